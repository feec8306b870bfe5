/*
 * Gson fills both fields from the minQuantity and price keys and leaves 0 for any missing one.
 * There are no setters.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wholesale tier of a product: its price applies from minQuantity items on.
 */
public class GSWholeSale {

    @SerializedName("minQuantity")
    @Expose
    private int minQuantity;

    @SerializedName("price")
    @Expose
    private double price;

    public int getMinQuantity() {
        return minQuantity;
    }

    public double getPrice() {
        return price;
    }
}
