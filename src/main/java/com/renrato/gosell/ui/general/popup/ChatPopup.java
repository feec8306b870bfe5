/*
 * A popup view with Zalo and Facebook chat rows. The host supplies the chat pages with setChatPage
 * and a close callback with setListener. Tapping a row opens that page's link with ACTION_VIEW and
 * then asks the host to close. Only the constructors that take an AttributeSet inflate the layout
 * and bind the rows.
 */
package com.renrato.gosell.ui.general.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.FacebookChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ZaloChatPageModel;

public class ChatPopup extends RelativeLayout {
    /**
     * Set by setChatPage; while it is null, taps on either row do nothing.
     */
    private ChatPageModel chatPage;
    private CallBackListener listener;

    @BindView(R.id.popup_chat_ll_zalo_chat)
    LinearLayout llZaloChat;
    @BindView(R.id.popup_chat_ll_facebook_chat)
    LinearLayout llFacebookChat;


    public ChatPopup(Context context) {
        super(context);
    }

    public ChatPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChatPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ChatPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated without attaching it, bound, and then added as the single child.
        // The fields must be bound before the click listeners below dereference them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_chat, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        llZaloChat.setOnClickListener(v -> {
            if (chatPage != null) {
                openZaloChat(chatPage.getZaloChatPage(), context);
            }
        });

        llFacebookChat.setOnClickListener(v -> {
            if (chatPage != null) {
                openFacebookChat(chatPage.getFacebookChatPage(), context);
            }
        });


    }



    public void openFacebookChat(FacebookChatPageModel model, Context context) {
        // A page that is absent or flagged deleted is ignored, and the popup stays open.
        if (model != null && !model.isDeleted()) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/" + chatPage.getFacebookChatPage().getPageId())));
            closePopup();
        }
    }

    public void openZaloChat(ZaloChatPageModel model, Context context) {
        if (model != null && !model.isDeleted()) {
            // The link is the page id appended to the zalo.me address, opened by whatever app
            // handles ACTION_VIEW for it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://zalo.me/" + model.getPageId())));
            closePopup();
        }
    }


    public interface CallBackListener {
        void onExitClick();
    }

    public void setChatPage(ChatPageModel chatPage) {
        this.chatPage = chatPage;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Closing is left to the host; with no listener set, the popup stays visible.
     */
    private void closePopup() {
        if (listener != null) {
            listener.onExitClick();
        }
    }
}
