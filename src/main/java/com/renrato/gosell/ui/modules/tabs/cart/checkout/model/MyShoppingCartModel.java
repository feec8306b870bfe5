/*
 * items starts as an empty list, so a new cart iterates without a null check. The getter returns
 * the stored list itself.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A cart's lines.
 */
public class MyShoppingCartModel {
    @Expose
    @SerializedName("items")
    private List<ShoppingCartItemModel> items = new ArrayList<>();

    public List<ShoppingCartItemModel> getItems() {
        return items;
    }
}
