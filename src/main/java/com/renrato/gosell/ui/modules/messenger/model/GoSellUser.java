/*
 * Plain bean for the current user's profile, kept in and read back from the social cache. The
 * sign-in screen takes the cached copy, sets id and display name, sets logged to true and writes
 * the whole object back. The other fields keep whatever the cached copy held. The store has only a
 * getter, so nothing in this class can change it.
 */
package com.renrato.gosell.ui.modules.messenger.model;

/**
 * The app's user as cached in the social cache: a guest until signed in.
 */
public class GoSellUser {

    /**
     * Zero until set; sign-in fills it from the typed user id, parsed as a long.
     */
    private long id;
    private String displayName;
    private String email;
    private String phoneNumber;
    private String countryCode;
    private String locationCode;
    private String langKey;
    /**
     * False by default; sign-in sets it true before the object is saved.
     */
    private boolean logged;
    private String customerProfileId;
    /**
     * There is no setter, so this is null unless the object was built with it already set.
     */
    private BeeCowUserStore beeCowUserStore;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public String getCustomerProfileId() {
        return customerProfileId;
    }

    public void setCustomerProfileId(String customerProfileId) {
        this.customerProfileId = customerProfileId;
    }

    public BeeCowUserStore getBeeCowUserStore() {
        return beeCowUserStore;
    }
}
