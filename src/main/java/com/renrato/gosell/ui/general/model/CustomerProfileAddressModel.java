/*
 * Holds an address line and three region codes, read by Gson from JSON keys of the same names. The
 * setters let the screen change a copy. It is Parcelable, so the four strings can travel between
 * screens.
 */
package com.renrato.gosell.ui.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A customer's address: the street, and the codes of its city, district and ward.
 */
public class CustomerProfileAddressModel implements Parcelable {

    @SerializedName("address")
    private String address;

    @SerializedName("locationCode")
    private String locationCode;

    @SerializedName("districtCode")
    private String districtCode;

    @SerializedName("wardCode")
    private String wardCode;

    /**
     * Gson can build the object through this empty constructor and then fill the fields.
     */
    public CustomerProfileAddressModel() {
    }

    /**
     * This must read the four strings in exactly the order writeToParcel writes them: address,
     * location, district, ward. Changing the order on only one side would silently put each value
     * in the wrong field. A null string comes back as null.
     */
    protected CustomerProfileAddressModel(Parcel in) {
        address = in.readString();
        locationCode = in.readString();
        districtCode = in.readString();
        wardCode = in.readString();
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

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getWardCode() {
        return wardCode;
    }

    public void setWardCode(String wardCode) {
        this.wardCode = wardCode;
    }

    /**
     * The writing order here and the reading order in the Parcel constructor must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(locationCode);
        dest.writeString(districtCode);
        dest.writeString(wardCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a parcel and to size arrays of it.
     */
    public static final Creator<CustomerProfileAddressModel> CREATOR = new Creator<CustomerProfileAddressModel>() {
        @Override
        public CustomerProfileAddressModel createFromParcel(Parcel in) {
            return new CustomerProfileAddressModel(in);
        }

        @Override
        public CustomerProfileAddressModel[] newArray(int size) {
            return new CustomerProfileAddressModel[size];
        }
    };
}
