/*
 * Gson request body that groups a list of shop cart item ids, a store id and a user id, each sent
 * under its own JSON key.
 */
package com.renrato.gosell.shared.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestCheckMembershipDiscount {
    @Expose
    @SerializedName("shopCartItemIdList")
    private List<Long> shopCartItemIds;
    @Expose
    @SerializedName("storeId")
    private String storeId;
    /**
     * Because this is a primitive long, a user id that was never set is serialized as 0 instead of
     * being left out.
     */
    @Expose
    @SerializedName("userId")
    private long userId;

    public List<Long> getItems() {
        return shopCartItemIds;
    }

    /**
     * Fills the held list in place, creating it only on the first call, so the caller's list is
     * not kept. Passing null throws NullPointerException.
     */
    public void setItems(List<Long> items) {
        if (shopCartItemIds == null) {
            shopCartItemIds = new ArrayList<>();
        } else {
            shopCartItemIds.clear();
        }
        shopCartItemIds.addAll(items);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
