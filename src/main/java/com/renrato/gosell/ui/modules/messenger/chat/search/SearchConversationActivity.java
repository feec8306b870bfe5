/*
 * Opens the conversation search on the empty-conversation layout it shares with the room list;
 * initView sets up no views or listeners.
 */
package com.renrato.gosell.ui.modules.messenger.chat.search;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * A stand-in for the chat service's conversation search, which can't be had: there are no
 * conversations to find.
 */
public class SearchConversationActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.social_no_conversation;
    }

    @Override
    protected void initView() {
    }
}
