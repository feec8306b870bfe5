/*
 * Gson fills the reviewer name, rating and comment, and the getters return them unchanged. A
 * missing rating reads as 0.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A buyer's review of a product.
 */
public class ProductReviewModel {

    @SerializedName("reviewerName")
    @Expose
    private String reviewerName;

    /**
     * From 1 to 5 stars.
     */
    @SerializedName("rating")
    @Expose
    private int rating;

    @SerializedName("comment")
    @Expose
    private String comment;

    public String getReviewerName() {
        return reviewerName;
    }

    public int getRating() {
        return rating;
    }

    public String getComment() {
        return comment;
    }
}
