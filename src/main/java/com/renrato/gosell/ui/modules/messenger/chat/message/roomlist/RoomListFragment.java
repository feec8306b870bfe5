/*
 * Shows the empty-conversation layout as the messenger's room list. getContentViewId names that
 * layout, and initView has nothing to bind because the layout shows no data.
 */
package com.renrato.gosell.ui.modules.messenger.chat.message.roomlist;

import android.view.View;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.base.BaseFragment;

/**
 * A stand-in for the chat service's room list, which can't be had: a signed-in user has no rooms.
 */
public class RoomListFragment extends BaseFragment {

    public static RoomListFragment newInstance(MainActivity mainActivity) {
        return new RoomListFragment();
    }

    @Override
    protected int getContentViewId() {
        // This is the same layout the conversation search shows, so both screens look alike.
        return R.layout.social_no_conversation;
    }

    @Override
    protected void initView(View view) {
    }
}
