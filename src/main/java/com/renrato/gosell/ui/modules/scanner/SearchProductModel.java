/*
 * Carries one barcode lookup result, filled from JSON by Gson through the SerializedName keys and
 * able to travel in an Intent or Bundle as a Parcelable. The parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, so the two must change together. promotionPrice
 * is a boxed Long written with writeValue so that null survives the trip. The primitive price
 * always has a value.
 */
package com.renrato.gosell.ui.modules.scanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A product, or one of its variations, found by its barcode: the price, and the promotion price
 * when it sells for less (null otherwise).
 */
public class SearchProductModel implements Parcelable {

    /**
     * There are no setters: instances get their values only from JSON parsing or from a parcel.
     */
    @SerializedName("productId")
    private long productId;

    /**
     * When the key is absent from the JSON, this stays 0.
     */
    @SerializedName("variationId")
    private long variationId;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("modelName")
    private String modelName;

    @SerializedName("itemImage")
    private String itemImage;

    /**
     * A missing JSON value leaves 0 here, not null, unlike promotionPrice.
     */
    @SerializedName("price")
    private long price;

    /**
     * Boxed so that a missing or null JSON value stays null, meaning no lower promotion price.
     */
    @SerializedName("promotionPrice")
    private Long promotionPrice;

    @SerializedName("currency")
    private String currency;

    /**
     * Reads the fields in writeToParcel's order: two longs, three strings, a long, a value, a
     * string. Any change in order or type misreads every field after it.
     */
    protected SearchProductModel(Parcel in) {
        productId = in.readLong();
        variationId = in.readLong();
        itemName = in.readString();
        modelName = in.readString();
        itemImage = in.readString();
        price = in.readLong();
        // readValue matches writeValue below, which writes a type tag first, and gives back null
        // when null was written.
        promotionPrice = (Long) in.readValue(Long.class.getClassLoader());
        currency = in.readString();
    }

    public long getProductId() {
        return productId;
    }

    public long getVariationId() {
        return variationId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public long getPrice() {
        return price;
    }

    public Long getPromotionPrice() {
        return promotionPrice;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeLong(variationId);
        dest.writeString(itemName);
        dest.writeString(modelName);
        dest.writeString(itemImage);
        dest.writeLong(price);
        dest.writeValue(promotionPrice);
        dest.writeString(currency);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * The platform finds CREATOR by name to rebuild instances, so it must stay public, static and
     * final.
     */
    public static final Creator<SearchProductModel> CREATOR = new Creator<SearchProductModel>() {
        @Override
        public SearchProductModel createFromParcel(Parcel in) {
            return new SearchProductModel(in);
        }

        @Override
        public SearchProductModel[] newArray(int size) {
            return new SearchProductModel[size];
        }
    };
}
