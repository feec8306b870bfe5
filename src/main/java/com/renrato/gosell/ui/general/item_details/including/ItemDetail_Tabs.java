/*
 * A custom RelativeLayout with three tabs, each drawn as a label over an underline bar. initView
 * picks the accent colour, preferring the mobile theme config over the colour resource, and starts
 * with the first tab selected. A tab click goes through selectTab, which restyles all three bars
 * and labels, then reports the position to the listener. That listener must be set with
 * setTabSelectedListener before the first click, since the click methods call it without a check.
 */
package com.renrato.gosell.ui.general.item_details.including;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.utils.FontHelper;

public class ItemDetail_Tabs extends RelativeLayout {
    @BindView(R.id.product_detail_content_include_tabs_bottom_bar_1)
    View bottomBar1;
    @BindView(R.id.product_detail_content_include_tabs_bottom_bar_2)
    View bottomBar2;
    @BindView(R.id.product_detail_content_include_tabs_bottom_bar_3)
    View bottomBar3;
    @BindView(R.id.product_detail_content_include_tabs_text_1)
    FontTextView mText1;
    @BindView(R.id.product_detail_content_include_tabs_text_2)
    FontTextView mText2;
    @BindView(R.id.product_detail_content_include_tabs_text_3)
    FontTextView mText3;

    /**
     * The accent colour for the selected bar background and the selected label; it is fixed at
     * construction.
     */
    private int colorSecondaryConfig;

    private TabSelected tabSelectedListener;

    public interface TabSelected {
        void onTabSelected(int position);
    }

    public ItemDetail_Tabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_Tabs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        final View view =
                LayoutInflater.from(getContext()).inflate(R.layout.product_detail_content_include_tabs, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // The resource colour is read first, so a null theme config still leaves a usable colour.
        colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
        if (GoSellApplication.getInstance().getMobileThemeConfigs() != null) {
            colorSecondaryConfig =
                    GoSellApplication.getInstance().getMobileThemeConfigs().getColorSecondaryInt();
        }

        setBarSelected(bottomBar1, true);
        setBarSelected(bottomBar2, false);
        setBarSelected(bottomBar3, false);
        setTextSelected(mText1, true);
        setTextSelected(mText2, false);
        setTextSelected(mText3, false);
    }

    /**
     * Positions other than 0, 1 and 2 change nothing. This method does not call the listener; only
     * the three click handlers report a selection.
     */
    public void selectTab(int tabPosition) {
        if (tabPosition==0) {
            setBarSelected(bottomBar1, true);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, false);
            setTextSelected(mText1, true);
            setTextSelected(mText2, false);
            setTextSelected(mText3, false);
        } else if (tabPosition==1) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, true);
            setBarSelected(bottomBar3, false);
            setTextSelected(mText1, false);
            setTextSelected(mText2, true);
            setTextSelected(mText3, false);
        } else if (tabPosition==2) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, true);
            setTextSelected(mText1, false);
            setTextSelected(mText2, false);
            setTextSelected(mText3, true);
        }
    }

    /**
     * Unselected bars are GONE rather than INVISIBLE, so they take no space in the layout.
     */
    private void setBarSelected(View view, boolean isSelected) {
        if (isSelected) {
            view.setVisibility(VISIBLE);
            view.setBackgroundColor(colorSecondaryConfig);
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * Typefaces come from FontHelper by the names semibold and regular. The unselected colour is a
     * fixed resource and does not follow the theme config.
     */
    private void setTextSelected(FontTextView textView, boolean isSelected) {
        if (isSelected) {
            textView.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
            textView.setTextColor(colorSecondaryConfig);
        } else {
            textView.setTypeface(FontHelper.getInstance().getTypeface("regular"));
            textView.setTextColor(getResources().getColor(R.color.home_tab_headline_text_unselected));
        }
    }

    /**
     * Clicks arrive through the debouncing listeners that ItemDetail_Tabs_ViewBinding attaches to
     * the tab containers.
     */
    @OnClick(R.id.product_detail_content_include_tabs_1)
    public void tab1Clicked(View view) {
        selectTab(0);
        tabSelectedListener.onTabSelected(0);
    }

    @OnClick(R.id.product_detail_content_include_tabs_2)
    public void tab2Clicked(View view) {
        selectTab(1);
        tabSelectedListener.onTabSelected(1);
    }

    @OnClick(R.id.product_detail_content_include_tabs_3)
    public void tab3Clicked(View view) {
        selectTab(2);
        tabSelectedListener.onTabSelected(2);
    }

    public void setTabSelectedListener(TabSelected tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }
}
