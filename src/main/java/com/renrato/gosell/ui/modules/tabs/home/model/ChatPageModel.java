/*
 * Groups the two chat pages that Gson reads from one JSON object. Each getter returns null when
 * its key was absent, and each page has its own deleted flag to check before use.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's chat pages on Zalo and Facebook; either may be missing.
 */
public class ChatPageModel {

    @SerializedName("zaloChatPage")
    @Expose
    private ZaloChatPageModel zaloChatPage;

    @SerializedName("facebookChatPage")
    @Expose
    private FacebookChatPageModel facebookChatPage;

    public ZaloChatPageModel getZaloChatPage() {
        return zaloChatPage;
    }

    public FacebookChatPageModel getFacebookChatPage() {
        return facebookChatPage;
    }
}
