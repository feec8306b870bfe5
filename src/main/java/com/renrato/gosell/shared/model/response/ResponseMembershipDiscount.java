/*
 * Read-only Gson answer; a missing discountAmount leaves 0.0, which reads as a zero discount.
 */
package com.renrato.gosell.shared.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The member's discount on the cart lines asked about.
 */
public class ResponseMembershipDiscount {
    @Expose
    @SerializedName("discountAmount")
    private double discountAmount;

    public double getDiscountAmount() {
        return discountAmount;
    }
}
