/*
 * Request body for a coupon check, holding the coupon code, the cart item ids it should apply to,
 * the store, the language and the platform; it is serialized by Gson and is also parcelable. Each
 * value is written with Parcel.writeValue, which tags it with its type so that a null reads back
 * as null. The Parcel constructor reads the same fields in the same order.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckCouponVM implements Parcelable {
    @Expose
    @SerializedName("userId")
    private Long userId;
    @Expose
    @SerializedName("shopCartItemIdList")
    private List<Long> shopCartItemIdList = new ArrayList<>();
    @Expose
    @SerializedName("coupon")
    private String coupon;
    @Expose
    @SerializedName("langKey")
    private String langKey;
    @Expose
    @SerializedName("platform")
    private String platform;
    @Expose
    @SerializedName("storeId")
    private Long storeId;

    public CheckCouponVM() {
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public List<Long> getShopCartItemIdList() {
        return shopCartItemIdList;
    }

    public void setShopCartItemIdList(List<Long> shopCartItemIdList) {
        this.shopCartItemIdList = shopCartItemIdList;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    protected CheckCouponVM(Parcel in) {
        // The order coupon, langKey, platform, list, storeId must mirror writeToParcel. A mismatch
        // would make these casts fail with a ClassCastException.
        coupon = (String) in.readValue(String.class.getClassLoader());
        langKey = (String) in.readValue(String.class.getClassLoader());
        platform = (String) in.readValue(String.class.getClassLoader());
        // readList appends the decoded Long values to the list created by the field initializer,
        // which runs before this constructor body.
        in.readList(shopCartItemIdList, Long.class.getClassLoader());
        storeId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(coupon);
        dest.writeValue(langKey);
        dest.writeValue(platform);
        dest.writeList(shopCartItemIdList);
        dest.writeValue(storeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckCouponVM> CREATOR = new Creator<CheckCouponVM>() {
        @Override
        public CheckCouponVM createFromParcel(Parcel in) {
            return new CheckCouponVM(in);
        }

        @Override
        public CheckCouponVM[] newArray(int size) {
            return new CheckCouponVM[size];
        }
    };
}
