/*
 * A read-only Gson model with only getters. The ids and the quantity are primitives, so absent
 * JSON values read as 0, which is also how a line without a model shows.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a cart as the server sends it: the item (and its model, 0 for none), how many, and
 * the unit price.
 */
public class ShoppingCartItemModel {
    /**
     * The cart line's own id, separate from itemId and modelId.
     */
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("itemId")
    private long itemId;
    @Expose
    @SerializedName("modelId")
    private long modelId;
    @Expose
    @SerializedName("branchId")
    private long branchId;
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("modelName")
    private String modelName;
    /**
     * price is a double, so sums of prices can carry binary rounding. The currency code comes
     * separately, in the field below.
     */
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("currency")
    private String currency;

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public long getModelId() {
        return modelId;
    }

    public long getBranchId() {
        return branchId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getModelName() {
        return modelName;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }
}
