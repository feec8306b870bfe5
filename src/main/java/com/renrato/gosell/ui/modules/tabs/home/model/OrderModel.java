/*
 * Gson fills the order id and its nested DeliveryInfoModel from JSON. The class has only getters,
 * and deliveryInfo is null when its key is missing.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;

/**
 * An order the buyer placed.
 */
public class OrderModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfoModel deliveryInfo;

    public long getId() {
        return id;
    }

    public DeliveryInfoModel getDeliveryInfo() {
        return deliveryInfo;
    }
}
