/*
 * Holds one flash sale line item that Gson parses from JSON, with three getters that turn a stored
 * price into display text. Unlike the other models it is not Parcelable. It keeps several prices
 * side by side: orgPrice, merchantNewPrice and newPrice.
 */
package com.renrato.gosell.shared.model.flash_sale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.general.model.AmazonImageModel;
import com.renrato.gosell.utils.BCNumberFormat;

public class FlashSaleItem {
    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("itemModelId")
    public String itemModelId;

    @Expose
    @SerializedName("itemName")
    public String itemName;

    @Expose
    @SerializedName("currency")
    public String currency;

    @Expose
    @SerializedName("orgPrice")
    public double orgPrice;

    // price merchant create
    @Expose
    @SerializedName("merchantNewPrice")
    public double merchantNewPrice;

    // price has been discounted
    @Expose
    @SerializedName("newPrice")
    public double newPrice;

    // discount merchant used
    @Expose
    @SerializedName("merchantDiscount")
    public double merchantDiscount;

    @Expose
    @SerializedName("totalDiscount")
    public double totalDiscount;

    @Expose
    @SerializedName("purchaseLimitStock")
    public long purchaseLimitStock;

    @Expose
    @SerializedName("position")
    public long position;

    @Expose
    @SerializedName("itemType")
    public String itemType;

    @Expose
    @SerializedName("campaignId")
    public long campaignId;

    @Expose
    @SerializedName("saleStock")
    public long saleStock;

    @Expose
    @SerializedName("soldStock")
    public long soldStock;

    // number product can buy with flash sale price
    @Expose
    @SerializedName("remaining")
    public long remaining;

    /**
     * Nested object that Gson maps from the image key; it is null when the key is absent.
     */
    @Expose
    @SerializedName("image")
    public AmazonImageModel image;

    /**
     * Each price getter joins the output of BCNumberFormat.formatPrice, one space and the currency
     * string. Java string concatenation turns a null currency into the literal text null.
     */
    public String getFlashSaleNewPriceString() {
        return BCNumberFormat.formatPrice(newPrice) + " " + currency;
    }

    public String getMerchantNewPriceString() {
        return BCNumberFormat.formatPrice(merchantNewPrice) + " " + currency;
    }

    public String getOrgPriceString() {
        return BCNumberFormat.formatPrice(orgPrice) + " " + currency;
    }
}
