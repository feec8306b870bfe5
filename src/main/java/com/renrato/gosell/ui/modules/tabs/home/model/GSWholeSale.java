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

    public int getMinQuantity() {
        return minQuantity;
    }
}
