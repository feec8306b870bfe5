/*
 * Holds one reward or coupon record that Gson parses from JSON, and makes it Parcelable for
 * passing between Android components. The Parcel constructor and writeToParcel copy the same
 * twelve fields in the same order, so the two must change together.
 */
package com.renrato.gosell.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardModel implements Parcelable {
    @Expose
    @SerializedName("id")
    public long id;
    @Expose
    @SerializedName("couponTotal")
    public long couponTotal;
    @Expose
    @SerializedName("couponRemain")
    public long couponRemain;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("couponCode")
    public String couponCode;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("rewardsDescription")
    public String rewardsDescription;
    @Expose
    @SerializedName("couponLimitedUsage")
    public boolean couponLimitedUsage;
    @Expose
    @SerializedName("couponLimitToOne")
    public boolean couponLimitToOne;
    @Expose
    @SerializedName("couponType")
    public String couponType;
    @Expose
    @SerializedName("couponValue")
    public String couponValue;
    /**
     * The JSON key is expiredDate while the Java field is expiryDate. The serialized name decides
     * which key Gson reads, so renaming the field leaves parsing unchanged.
     */
    @Expose
    @SerializedName("expiredDate")
    public String expiryDate;

    /**
     * A string written as null reads back as null. The long counts have no null form and arrive
     * exactly as written.
     */
    protected RewardModel(Parcel in) {
        id = in.readLong();
        couponTotal = in.readLong();
        couponRemain = in.readLong();
        type = in.readString();
        couponCode = in.readString();
        title = in.readString();
        rewardsDescription = in.readString();
        // Each of the two flags is one byte, and any nonzero byte is read as true, matching the 1
        // or 0 that writeToParcel writes.
        couponLimitedUsage = in.readByte() != 0;
        couponLimitToOne = in.readByte() != 0;
        couponType = in.readString();
        couponValue = in.readString();
        expiryDate = in.readString();
    }

    public static final Creator<RewardModel> CREATOR = new Creator<RewardModel>() {
        @Override
        public RewardModel createFromParcel(Parcel in) {
            return new RewardModel(in);
        }

        @Override
        public RewardModel[] newArray(int size) {
            return new RewardModel[size];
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
        parcel.writeLong(couponTotal);
        parcel.writeLong(couponRemain);
        parcel.writeString(type);
        parcel.writeString(couponCode);
        parcel.writeString(title);
        parcel.writeString(rewardsDescription);
        parcel.writeByte((byte) (couponLimitedUsage ? 1 : 0));
        parcel.writeByte((byte) (couponLimitToOne ? 1 : 0));
        parcel.writeString(couponType);
        parcel.writeString(couponValue);
        parcel.writeString(expiryDate);
    }
}
