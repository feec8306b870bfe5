/*
 * A relative layout that inflates its action bar layout into itself and binds the back button,
 * title and right button, then lets the screen set the title and the click handlers. The right
 * button stays as the layout declares it until setRightButtonIcon gives it an icon and a listener
 * and makes it visible.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * A screen's action bar: back button, title and an optional right button.
 */
public class ActionBarBasic extends RelativeLayout {

    @BindView(R.id.action_bar_basic_btn_back)
    ImageView mBtnBack;
    @BindView(R.id.action_bar_basic_title)
    FontTextView mTitle;
    @BindView(R.id.action_bar_basic_btn_right)
    ImageView mBtnRight;

    public ActionBarBasic(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_action_bar_basic, this, true);
        // Binding must follow the inflate, because the views it looks up are the children just
        // attached to this layout.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setBackBtnClicked(View.OnClickListener listener) {
        mBtnBack.setOnClickListener(listener);
    }

    public void setRightButtonIcon(int iconResId, View.OnClickListener listener) {
        mBtnRight.setImageResource(iconResId);
        mBtnRight.setOnClickListener(listener);
        mBtnRight.setVisibility(View.VISIBLE);
    }
}
