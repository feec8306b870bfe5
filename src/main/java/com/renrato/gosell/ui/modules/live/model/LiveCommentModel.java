/*
 * A live stream comment read by Gson, with read-only getters.
 */
package com.renrato.gosell.ui.modules.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * A comment posted during a live stream, by the seller or a buyer.
 */
public class LiveCommentModel {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("content")
    private String content;

    /**
     * A boxed Boolean, so it stays null when the JSON has no isSeller value; the getter returns
     * that null as is.
     */
    @SerializedName("isSeller")
    private Boolean isSeller;

    public String getDisplayName() {
        return displayName;
    }

    public String getContent() {
        return content;
    }

    public Boolean getIsSeller() {
        return isSeller;
    }
}
