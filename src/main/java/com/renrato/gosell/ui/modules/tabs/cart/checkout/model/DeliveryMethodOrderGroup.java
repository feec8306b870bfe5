/*
 * Gson fills deliveryOrders from the JSON. The getter returns that same list, or null when the
 * field was absent.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The orders of an order group that go by one delivery method.
 */
public class DeliveryMethodOrderGroup {
    @Expose
    @SerializedName("deliveryOrders")
    private List<DeliveryMethodOrder> deliveryOrders;

    public List<DeliveryMethodOrder> getDeliveryOrders() {
        return deliveryOrders;
    }
}
