/*
 * Request body built once from the cart line ids, serialized by Gson as a single list field.
 */
package com.renrato.gosell.shared.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart lines whose loyalty points are asked for.
 */
public class CalculateEarnPointRequestModel {
    @Expose
    @SerializedName("shopCartItemIdList")
    private List<Long> shopCartItemIdList;

    /**
     * Keeps the given list itself rather than a copy; e.g. ids 5 and 7 serialize as
     * {"shopCartItemIdList":[5,7]}.
     */
    public CalculateEarnPointRequestModel(List<Long> shopCartItemIdList) {
        this.shopCartItemIdList = shopCartItemIdList;
    }
}
