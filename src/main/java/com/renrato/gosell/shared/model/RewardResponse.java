/*
 * Gson model of the rewards answer; either list is null when its key is missing from the JSON.
 */
package com.renrato.gosell.shared.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's rewards, split by the server into those still active and those past their expiry.
 */
public class RewardResponse {
    @Expose
    @SerializedName("activeRewards")
    public List<RewardModel> activeRewards;
    @Expose
    @SerializedName("pastRewards")
    public List<RewardModel> pastRewards;
}
