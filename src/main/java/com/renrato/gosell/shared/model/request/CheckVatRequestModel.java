/*
 * Gson request body holding a list of shop cart item ids, sent under the JSON key
 * shopCartItemIdList.
 */
package com.renrato.gosell.shared.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckVatRequestModel {
    @Expose
    @SerializedName("shopCartItemIdList")
    private List<Long> shopCartItemIds;

    public List<Long> getItems() {
        return shopCartItemIds;
    }

    /**
     * Copies the given ids into its own list, creating it on the first call and clearing it after
     * that, so later changes to the caller's list do not show here. A null items argument throws
     * NullPointerException from addAll.
     */
    public void setItems(List<Long> items) {
        if (shopCartItemIds == null) {
            shopCartItemIds = new ArrayList<>();
        } else {
            shopCartItemIds.clear();
        }
        shopCartItemIds.addAll(items);
    }
}
