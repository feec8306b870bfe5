/*
 * Buyer profile shown at checkout, holding the id, display name, avatar image, language and
 * delivery details; it is mapped from JSON by Gson and passed around as a Parcelable. Both nested
 * objects go through Parcel.writeValue/readValue alongside the plain fields. writeToParcel and the
 * Parcel constructor must therefore keep the same field order: id, displayName, avatarURL,
 * langKey, deliveryInfo.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.general.model.AmazonImageModel;

public class CheckoutBuyerModel implements Parcelable {
    @Expose
    @SerializedName(value = "id")
    private Long id;
    @Expose
    @SerializedName("displayName")
    private String displayName;
    /**
     * Holds an AmazonImageModel object, not a URL string, so the JSON value must be an object for
     * Gson to map it.
     */
    @Expose
    @SerializedName(value = "avatarURL")
    private AmazonImageModel avatarURL;
    @Expose
    @SerializedName(value = "langKey")
    private String langKey;
    @Expose
    @SerializedName("deliveryInfo")
    private DeliveryInfoModel deliveryInfo;

    protected CheckoutBuyerModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        displayName = (String) in.readValue(String.class.getClassLoader());
        // readValue rebuilds nested objects using the given class loader. Parcel.writeValue throws
        // at write time for a type it cannot marshal, so these nested models must be of a kind it
        // supports, such as Parcelable.
        avatarURL = (AmazonImageModel) in.readValue(AmazonImageModel.class.getClassLoader());
        langKey = (String) in.readValue(String.class.getClassLoader());
        deliveryInfo = (DeliveryInfoModel) in.readValue(DeliveryInfoModel.class.getClassLoader());
    }

    public CheckoutBuyerModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public AmazonImageModel getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(AmazonImageModel avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public DeliveryInfoModel getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfoModel deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    /**
     * Nulls are written as typed null markers, so a buyer with no avatar or delivery info reads
     * back with those fields null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(displayName);
        dest.writeValue(avatarURL);
        dest.writeValue(langKey);
        dest.writeValue(deliveryInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckoutBuyerModel> CREATOR = new Creator<CheckoutBuyerModel>() {
        @Override
        public CheckoutBuyerModel createFromParcel(Parcel in) {
            return new CheckoutBuyerModel(in);
        }

        @Override
        public CheckoutBuyerModel[] newArray(int size) {
            return new CheckoutBuyerModel[size];
        }
    };
}
