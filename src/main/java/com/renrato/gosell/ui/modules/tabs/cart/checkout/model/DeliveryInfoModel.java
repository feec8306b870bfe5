/*
 * A mutable model used both as a Gson body, through its exposed fields, and as a Parcelable
 * between screens. Every field is a nullable String, written and read with writeString and
 * readString in one fixed order. A field added to writeToParcel must be added at the same position
 * in the parcel constructor. The public no-argument constructor leaves every field null for the
 * caller to fill through the setters.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where an order goes: the contact, the street address and the city, district and ward by code
 * and by name.
 */
public class DeliveryInfoModel implements Parcelable {
    @Expose
    @SerializedName("contactName")
    private String contactName;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * The only code field without a matching name field next to it. It is paired in order with
     * cityName, both in the JSON names and in the parcel order.
     */
    @Expose
    @SerializedName("locationCode")
    private String locationCode;
    @Expose
    @SerializedName("cityName")
    private String cityName;
    @Expose
    @SerializedName("districtCode")
    private String districtCode;
    @Expose
    @SerializedName("districtName")
    private String districtName;
    @Expose
    @SerializedName("wardCode")
    private String wardCode;
    @Expose
    @SerializedName("wardName")
    private String wardName;

    /**
     * Used to build a fresh model field by field; Gson can also use it, so unset fields stay null.
     */
    public DeliveryInfoModel() {
    }

    /**
     * Reads follow the order of writeToParcel.
     */
    protected DeliveryInfoModel(Parcel in) {
        contactName = in.readString();
        phoneNumber = in.readString();
        // The email is written and read like the other fields, even though the class offers only a
        // setter for it.
        email = in.readString();
        address = in.readString();
        locationCode = in.readString();
        cityName = in.readString();
        districtCode = in.readString();
        districtName = in.readString();
        wardCode = in.readString();
        wardName = in.readString();
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getWardCode() {
        return wardCode;
    }

    public void setWardCode(String wardCode) {
        this.wardCode = wardCode;
    }

    public String getWardName() {
        return wardName;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip rather
        // than as empty strings.
        dest.writeString(contactName);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(locationCode);
        dest.writeString(cityName);
        dest.writeString(districtCode);
        dest.writeString(districtName);
        dest.writeString(wardCode);
        dest.writeString(wardName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings.
        return 0;
    }

    public static final Creator<DeliveryInfoModel> CREATOR = new Creator<DeliveryInfoModel>() {
        @Override
        public DeliveryInfoModel createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which must read exactly the ten
            // strings written above.
            return new DeliveryInfoModel(in);
        }

        @Override
        public DeliveryInfoModel[] newArray(int size) {
            // Only sizes the array; every slot starts as null.
            return new DeliveryInfoModel[size];
        }
    };
}
