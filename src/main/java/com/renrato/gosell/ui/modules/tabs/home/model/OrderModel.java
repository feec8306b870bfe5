package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order the buyer placed.
 */
public class OrderModel {

    @SerializedName("id")
    @Expose
    private long id;

    public long getId() {
        return id;
    }
}
