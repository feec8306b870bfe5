package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;

/**
 * An order the buyer placed.
 */
public class OrderModel {

    @SerializedName("deliveryInfo")
    @Expose
    private DeliveryInfoModel deliveryInfo;

    public DeliveryInfoModel getDeliveryInfo() {
        return deliveryInfo;
    }
}
