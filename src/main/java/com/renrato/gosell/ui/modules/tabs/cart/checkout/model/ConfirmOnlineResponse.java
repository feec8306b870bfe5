/*
 * A read-only Gson model with no setters. id is a primitive, so a missing id reads as 0.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What an online payment is about (a booking) and the URL of the page that takes the payment.
 */
public class ConfirmOnlineResponse {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("url")
    @Expose
    private String url;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
