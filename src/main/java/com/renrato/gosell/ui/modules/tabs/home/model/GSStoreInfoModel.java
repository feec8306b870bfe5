/*
 * Holds a shop's storefront information: contact details, logos, banners, URLs, guest checkout and
 * tax display flags, and the product and service listing contact settings for phone, Zalo and
 * email. It is filled from JSON through the serialized names and travels between Android
 * components as a Parcelable. Across that hop, writeToParcel and the Parcel constructor must move
 * every field in the same order. getFullGoSellShopUrl derives a full storefront address from the
 * stored url.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GSStoreInfoModel implements Parcelable {
    @Expose
    @SerializedName("banners")
    private List<GSBannerModel> banners = null;

    @Expose
    @SerializedName("urls")
    private List<GSUrl> urls = null;

    /**
     * Carries no Expose annotation, unlike its neighbours, but it is still parceled as the very
     * last value.
     */
    @SerializedName("addressList")
    private String addressList;

    /**
     * These listing flags and strings start as false and empty, so an instance made through the
     * no-argument constructor has values for them before any are set.
     */
    @Expose
    @SerializedName("enabledProductListing")
    private Boolean enabledProductListing = false;

    @Expose
    @SerializedName("phoneProductListing")
    private String phoneProductListing = "";

    @Expose
    @SerializedName("zaloProductListing")
    private String zaloProductListing = "";

    @Expose
    @SerializedName("emailProductListing")
    private String emailProductListing = "";

    @Expose
    @SerializedName("enabledPhoneProductListing")
    private Boolean enabledPhoneProductListing = false;

    @Expose
    @SerializedName("enabledZaloProductListing")
    private Boolean enabledZaloProductListing = false;

    @Expose
    @SerializedName("enabledEmailProductListing")
    private Boolean enabledEmailProductListing = false;

    @Expose
    @SerializedName("enabledServiceListing")
    private Boolean enabledServiceListing = false;

    @Expose
    @SerializedName("zaloServiceListing")
    private String zaloServiceListing = "";

    @Expose
    @SerializedName("phoneServiceListing")
    private String phoneServiceListing = "";

    @Expose
    @SerializedName("emailServiceListing")
    private String emailServiceListing = "";

    @Expose
    @SerializedName("enabledPhoneServiceListing")
    private Boolean enabledPhoneServiceListing = false;

    @Expose
    @SerializedName("enabledZaloServiceListing")
    private Boolean enabledZaloServiceListing = false;

    @Expose
    @SerializedName("enabledEmailServiceListing")
    private Boolean enabledEmailServiceListing = false;
    
    @Expose
    @SerializedName("showTax")
    private Boolean showTax = false;

    /**
     * Unboxes the Boolean field. The three is-getters return a primitive boolean, while the
     * per-channel getters below return the boxed value as stored.
     */
    public boolean isEnableProductWebListing() {
        return enabledProductListing;
    }

    public boolean isEnableServiceWebListing() {
        return enabledServiceListing;
    }
    
    public boolean isShowTax() {
        return showTax;
    }

    public Boolean getEnabledEmailProductListing() {
        return enabledEmailProductListing;
    }

    public Boolean getEnabledEmailServiceListing() {
        return enabledEmailServiceListing;
    }

    public Boolean getEnabledPhoneProductListing() {
        return enabledPhoneProductListing;
    }

    public Boolean getEnabledPhoneServiceListing() {
        return enabledPhoneServiceListing;
    }

    public Boolean getEnabledZaloProductListing() {
        return enabledZaloProductListing;
    }

    public Boolean getEnabledZaloServiceListing() {
        return enabledZaloServiceListing;
    }

    public String getPhoneProductListing() {
        return phoneProductListing;
    }

    public String getPhoneServiceListing() {
        return phoneServiceListing;
    }

    public String getZaloProductListing() {
        return zaloProductListing;
    }

    public String getZaloServiceListing() {
        return zaloServiceListing;
    }

    public String getEmailProductListing() {
        return emailProductListing;
    }

    public String getEmailServiceListing() {
        return emailServiceListing;
    }

    /**
     * Read from the JSON key guestCheckout under a different field name. Being a primitive, it is
     * false until set.
     */
    @SerializedName("guestCheckout")
    private boolean allowCheckoutWithoutAccount;

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("logos")
    private GSLogos logos;
    @Expose
    @SerializedName("shopName")
    private String shopName;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Leaves banners, urls and the contact fields null, while the listing fields keep their
     * declared false or empty defaults.
     */
    public GSStoreInfoModel() {
    }

    /**
     * Mirrors writeToParcel field by field: address, banners, contact number, email, logos, shop
     * name, url, urls, description, guest checkout, the fourteen listing values, showTax and
     * finally addressList. Adding a field means inserting its read and its write at the same
     * position on both sides.
     */
    protected GSStoreInfoModel(Parcel in) {
        address = (String) in.readValue(String.class.getClassLoader());
        // Fresh lists are created because readList fills an existing list rather than returning
        // one.
        banners = new ArrayList<>();
        in.readList(banners, GSBannerModel.class.getClassLoader());
        contactNumber = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        // The GSLogos class loader lets readValue find GSLogos.CREATOR, which consumes the four
        // image values GSLogos wrote into the middle of this stream.
        logos = (GSLogos) in.readValue(GSLogos.class.getClassLoader());
        shopName = (String) in.readValue(String.class.getClassLoader());
        url = (String) in.readValue(String.class.getClassLoader());
        urls = new ArrayList<>();
        in.readList(urls, GSUrl.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        // writeValue stored a boxed Boolean at this position, so the cast succeeds and the value
        // unboxes into the primitive field.
        allowCheckoutWithoutAccount = (Boolean) in.readValue(String.class.getClassLoader());
        
        emailProductListing = (String) in.readValue(String.class.getClassLoader());
        emailServiceListing = (String) in.readValue(String.class.getClassLoader());
        enabledEmailProductListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabledEmailServiceListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabledPhoneProductListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabledPhoneServiceListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabledProductListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabledServiceListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabledZaloProductListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabledZaloServiceListing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        phoneProductListing = (String) in.readValue(String.class.getClassLoader());
        phoneServiceListing = (String) in.readValue(String.class.getClassLoader());
        zaloProductListing = (String) in.readValue(String.class.getClassLoader());
        zaloServiceListing = (String) in.readValue(String.class.getClassLoader());
        
        showTax = (Boolean) in.readValue(Boolean.class.getClassLoader());
        addressList = (String) in.readValue(String.class.getClassLoader());
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<GSBannerModel> getBanners() {
        return banners;
    }

    public void setBanners(List<GSBannerModel> banners) {
        this.banners = banners;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public GSLogos getGSLogos() {
        return logos;
    }

    public void setGSLogos(GSLogos logos) {
        this.logos = logos;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<GSUrl> getUrls() { return urls; }

    public void setGSUrls(List<GSUrl> urls) { this.urls = urls; }

    public String getAddressList() { return addressList; }

    public void setAddressList(String addressList) { this.addressList = addressList; }

    public boolean isAllowCheckoutWithoutAccount() {
        return allowCheckoutWithoutAccount;
    }

    public void setAllowCheckoutWithoutAccount(boolean allowCheckoutWithoutAccount) {
        this.allowCheckoutWithoutAccount = allowCheckoutWithoutAccount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first ten values are the general shop fields. The listing values follow in
        // alphabetical order of field name, and the constructor repeats that order.
        dest.writeValue(address);
        // A null list is written as a null marker, and readList then adds nothing, so null banners
        // or urls come back as empty lists rather than null.
        dest.writeList(banners);
        dest.writeValue(contactNumber);
        dest.writeValue(email);
        dest.writeValue(logos);
        dest.writeValue(shopName);
        dest.writeValue(url);
        dest.writeList(urls);
        dest.writeValue(description);
        dest.writeValue(allowCheckoutWithoutAccount);
        
        dest.writeValue(emailProductListing);
        dest.writeValue(emailServiceListing);
        dest.writeValue(enabledEmailProductListing);
        dest.writeValue(enabledEmailServiceListing);
        dest.writeValue(enabledPhoneProductListing);
        dest.writeValue(enabledPhoneServiceListing);
        dest.writeValue(enabledProductListing);
        dest.writeValue(enabledServiceListing);
        dest.writeValue(enabledZaloProductListing);
        dest.writeValue(enabledZaloServiceListing);
        dest.writeValue(phoneProductListing);
        dest.writeValue(phoneServiceListing);
        dest.writeValue(zaloProductListing);
        dest.writeValue(zaloServiceListing);
        
        dest.writeValue(showTax);
        dest.writeValue(addressList);
    }

    public static final Creator<GSStoreInfoModel> CREATOR = new Creator<GSStoreInfoModel>() {
        @Override
        public GSStoreInfoModel createFromParcel(Parcel in) {
            return new GSStoreInfoModel(in);
        }

        @Override
        public GSStoreInfoModel[] newArray(int size) {
            return new GSStoreInfoModel[size];
        }
    };
    
    public String getFullGoSellShopUrl() {
        if (url == null) {
            return "https://www.storefront.example";
        }
        // A bare shop name is expanded to its subdomain
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "https://" + url + ".storefront.example";
        }
        return url;
    }
}
