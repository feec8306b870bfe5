/*
 * A write-only request body: the constructor sets every field and there are no getters. items
 * already holds serialized JSON, so Gson sends it as a quoted string, not as a nested array.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The checkout request: the lines as the JSON text of ProductShoppingCartViewModel
 * .convertCheckoutItemsToJson, the applied coupon code (or null) and the shop.
 */
public class EditShoppingCartItemsModel {
    @Expose
    @SerializedName("items")
    private String items;
    @Expose
    @SerializedName("coupon")
    private String coupon;
    @Expose
    @SerializedName("storeId")
    private long storeId;

    public EditShoppingCartItemsModel(String items, String coupon, long storeId) {
        this.items = items;
        this.coupon = coupon;
        this.storeId = storeId;
    }
}
