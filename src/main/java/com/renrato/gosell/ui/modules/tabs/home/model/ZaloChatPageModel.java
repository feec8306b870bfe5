/*
 * Gson fills the page id and the deleted flag from the keys pageId and deleted; a missing deleted
 * key leaves it false.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's Zalo page to chat on, unless deleted.
 */
public class ZaloChatPageModel {

    @SerializedName("pageId")
    @Expose
    private String pageId;

    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    public boolean isDeleted() {
        return deleted;
    }

    public String getPageId() {
        return pageId;
    }
}
