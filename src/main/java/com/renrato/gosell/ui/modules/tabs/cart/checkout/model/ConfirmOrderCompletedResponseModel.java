/*
 * Gson fills the list. With no initializer, orders is null when the JSON has no orders field, so
 * callers must check it before iterating.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to the posted delivery and payment info: the order groups it completed.
 */
public class ConfirmOrderCompletedResponseModel {
    @Expose
    @SerializedName("orders")
    private List<OrderGroupInfoModel> orders;

    public List<OrderGroupInfoModel> getOrders() {
        return orders;
    }
}
