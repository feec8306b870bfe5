/*
 * Read-only Gson model: fields are filled by reflection and read only through getters.
 */
package com.renrato.gosell.shared.model.flash_sale;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A flash sale running now: its name, its end and its items at their sale prices.
 */
public class FlashSaleCampaignModel {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * When it ends, in milliseconds since the epoch.
     */
    @SerializedName("endTime")
    @Expose
    private long endTime;

    @SerializedName("items")
    @Expose
    private List<FlashSaleItem> items;

    public String getName() {
        return name;
    }

    /**
     * Subtract the current time to get what is left, e.g. an endTime 90000 ms past now means 90
     * seconds remain. A missing key leaves 0.
     */
    public long getEndTime() {
        return endTime;
    }

    public List<FlashSaleItem> getItems() {
        return items;
    }
}
