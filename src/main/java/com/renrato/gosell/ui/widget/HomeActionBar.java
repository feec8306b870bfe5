/*
 * Inflates the home action bar layout into itself and binds the title and search button. When the
 * app has theme settings, it tints the background with the theme's primary colour. Screens then
 * set the title, show or hide the search button, and give it a click listener.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;

/**
 * A tab's action bar in the shop's colour: the tab's title and an optional search button.
 */
public class HomeActionBar extends RelativeLayout {

    @BindView(R.id.home_action_bar_title)
    FontTextView mTitle;
    @BindView(R.id.home_action_bar_btn_search)
    ImageButton mBtnSearch;

    private BaseActivity mActivity;

    public HomeActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_action_bar, this, true);
        ButterKnife.bind(this);
        if (GoSellApplication.getInstance().getMobileThemeConfigs() != null) {
            // Without theme settings, the background stays as the layout defines it.
            setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
        }
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void showBtnIconSearch(boolean show) {
        // GONE frees the button's space instead of only hiding it.
        mBtnSearch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnSearchButtonClick(OnOneClickListener listener) {
        // Only an OnOneClickListener is accepted, so repeated taps on search within its interval
        // are dropped.
        mBtnSearch.setOnClickListener(listener);
    }
}
