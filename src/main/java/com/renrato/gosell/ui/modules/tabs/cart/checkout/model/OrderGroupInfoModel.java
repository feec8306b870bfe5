/*
 * A read-only Gson model for one completed group. Its currency applies to every order under it,
 * and DeliveryMethodOrder receives a copy of it through setCurrency.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A completed order group: its currency and its orders, grouped by delivery method.
 */
public class OrderGroupInfoModel {
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("deliveryOrderGroups")
    private List<DeliveryMethodOrderGroup> deliveryOrderGroups;

    public String getCurrency() {
        return currency;
    }

    public List<DeliveryMethodOrderGroup> getDeliveryOrderGroups() {
        return deliveryOrderGroups;
    }
}
