/*
 * Carries the server's answer to a coupon check: the code, id, type, discounted items and
 * free-shipping terms. Gson fills it from JSON, and it is passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share one wire format: each field is
 * written and read in the same fixed order, and the nullable boxed fields get a marker byte first
 * so that null survives the round trip. A new field must go in at the same position in both
 * methods.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCouponResponseModel implements Parcelable {
    /**
     * These are the values couponType is compared against. The field is a plain String, so the
     * setter and Gson accept any other value as well.
     */
    public static final String COUPON_TYPE_FREE_SHIPPING = "FREE_SHIPPING";
    public static final String COUPON_TYPE_PERCENTAGE = "PERCENTAGE";
    public static final String COUPON_TYPE_FIXED_AMOUNT = "FIXED_AMOUNT";

    @Expose
    @SerializedName(value = "couponCode")
    private String couponCode;
    @Expose
    @SerializedName(value = "couponId")
    private Long couponId;
    @Expose
    @SerializedName(value = "couponItems")
    private List<DiscountItem> couponItems = null;
    /*
    * FREE_SHIPPING
    * PERCENTAGE
    * FIXED_AMOUNT
    * */
    @Expose
    @SerializedName(value = "couponType")
    private String couponType;
    @Expose
    @SerializedName(value = "freeShipping")
    private Boolean freeShipping;
    @Expose
    @SerializedName(value = "freeShippingProvider")
    private List<String> freeShippingProvider = null;
    @Expose
    @SerializedName(value = "feeShippingType")
    private String feeShippingType;
    @Expose
    @SerializedName(value = "feeShippingValue")
    private String feeShippingValue;

    public CheckCouponResponseModel() {
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public List<DiscountItem> getCouponItems() {
        return couponItems;
    }

    public void setCouponItems(List<DiscountItem> couponItems) {
        this.couponItems = couponItems;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public Boolean getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public List<String> getFreeShippingProvider() {
        return freeShippingProvider;
    }

    public void setFreeShippingProvider(List<String> freeShippingProvider) {
        this.freeShippingProvider = freeShippingProvider;
    }

    public String getFeeShippingType() {
        return feeShippingType;
    }

    public void setFeeShippingType(String feeShippingType) {
        this.feeShippingType = feeShippingType;
    }

    public String getFeeShippingValue() {
        return feeShippingValue;
    }

    public void setFeeShippingValue(String feeShippingValue) {
        this.feeShippingValue = feeShippingValue;
    }


    protected CheckCouponResponseModel(Parcel in) {
        couponCode = in.readString();
        // Reads the presence byte written by writeToParcel: 0 means the id was null and no long
        // follows, and 1 means a long follows. Reading the long unconditionally would shift every
        // later field.
        if (in.readByte() == 0) {
            couponId = null;
        } else {
            couponId = in.readLong();
        }
        couponItems = in.createTypedArrayList(DiscountItem.CREATOR);
        couponType = in.readString();
        // Decodes the Boolean from three states: 0 is null, 1 is true, and any other value is
        // false. For example, freeShipping false is written as 2, and 2 == 1 yields false.
        byte tmpFreeShipping = in.readByte();
        freeShipping = tmpFreeShipping == 0 ? null : tmpFreeShipping == 1;
        freeShippingProvider = in.createStringArrayList();
        feeShippingType = in.readString();
        feeShippingValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        dest.writeString(couponCode);
        if (couponId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(couponId);
        }
        dest.writeTypedList(couponItems);
        dest.writeString(couponType);
        dest.writeByte((byte) (freeShipping == null ? 0 : freeShipping ? 1 : 2));
        dest.writeStringList(freeShippingProvider);
        dest.writeString(feeShippingType);
        dest.writeString(feeShippingValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckCouponResponseModel> CREATOR = new Creator<CheckCouponResponseModel>() {
        @Override
        public CheckCouponResponseModel createFromParcel(Parcel in) {
            return new CheckCouponResponseModel(in);
        }

        @Override
        public CheckCouponResponseModel[] newArray(int size) {
            return new CheckCouponResponseModel[size];
        }
    };
}
