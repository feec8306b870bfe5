/*
 * Holds one branch record that Gson reads from JSON, using the serialized name on each field, and
 * lets it travel between Android components as a Parcel. The Parcel constructor and writeToParcel
 * form a pair. Both walk the fields in the same fixed order, so each value written is read back
 * into the same field. The fields are public and mutable, so any holder can change an instance
 * after it is parsed or unparcelled.
 */
package com.renrato.gosell.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-argument constructor, so Gson creates instances without running one. Fields
 * missing from the JSON keep Java defaults: null for strings, 0 for the longs and false for the
 * booleans.
 */
public class BranchModel implements Parcelable {
    @Expose
    @SerializedName("id")
    public long id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("createdBy")
    public String createdBy;
    @Expose
    @SerializedName("createdDate")
    public String createdDate;
    @Expose
    @SerializedName("lastModifiedBy")
    public String lastModifiedBy;
    @Expose
    @SerializedName("lastModifiedDate")
    public String lastModifiedDate;
    @Expose
    @SerializedName("storeId")
    public long storeId;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("fullAddress")
    public String fullAddress;
    @Expose
    @SerializedName("ward")
    public String ward;
    @Expose
    @SerializedName("district")
    public String district;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("phoneNumberFirst")
    public String phoneNumberFirst;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("isDefault")
    public boolean isDefault;
    @Expose
    @SerializedName("branchStatus")
    public String branchStatus;
    @Expose
    @SerializedName("branchType")
    public String branchType;
    @Expose
    @SerializedName("status")
    public boolean status;
    @Expose
    @SerializedName("expiryDate")
    public String expiryDate;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later read onto the wrong value.
     */
    protected BranchModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        lastModifiedBy = in.readString();
        lastModifiedDate = in.readString();
        storeId = in.readLong();
        code = in.readString();
        address = in.readString();
        fullAddress = in.readString();
        ward = in.readString();
        district = in.readString();
        city = in.readString();
        phoneNumberFirst = in.readString();
        email = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte is
        // read back as true.
        isDefault = in.readByte() != 0;
        branchStatus = in.readString();
        branchType = in.readString();
        status = in.readByte() != 0;
        expiryDate = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel. newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<BranchModel> CREATOR = new Creator<BranchModel>() {
        @Override
        public BranchModel createFromParcel(Parcel in) {
            return new BranchModel(in);
        }

        @Override
        public BranchModel[] newArray(int size) {
            return new BranchModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(createdBy);
        parcel.writeString(createdDate);
        parcel.writeString(lastModifiedBy);
        parcel.writeString(lastModifiedDate);
        parcel.writeLong(storeId);
        parcel.writeString(code);
        parcel.writeString(address);
        parcel.writeString(fullAddress);
        parcel.writeString(ward);
        parcel.writeString(district);
        parcel.writeString(city);
        parcel.writeString(phoneNumberFirst);
        parcel.writeString(email);
        parcel.writeByte((byte) (isDefault ? 1 : 0));
        parcel.writeString(branchStatus);
        parcel.writeString(branchType);
        parcel.writeByte((byte) (status ? 1 : 0));
        parcel.writeString(expiryDate);
    }
}
