/*
 * currency has no serialization annotations, unlike id, and gets its value only through
 * setCurrency. It stays null until that is called.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One created order. The server sends the currency on its group; the checkout copies it here.
 */
public class DeliveryMethodOrder {
    @Expose
    @SerializedName("id")
    private long id;
    private String currency;

    public long getId() {
        return id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
