/*
 * A count read by Gson. A missing itemCount reads as 0, the same as an empty cart.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many items a cart holds.
 */
public class ShoppingCartInfoModel {

    @SerializedName("itemCount")
    @Expose
    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
