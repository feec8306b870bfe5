/*
 * Stores the caller's list without copying it, so changes the caller makes before serialization
 * show in the request.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart lines whose wholesale prices are asked for.
 */
public class GetProductWholeSaleRequestModel {
    @Expose
    @SerializedName("shopCartItemIdList")
    private List<Long> shopCartItemIdList;

    public GetProductWholeSaleRequestModel(List<Long> shopCartItemIdList) {
        this.shopCartItemIdList = shopCartItemIdList;
    }
}
