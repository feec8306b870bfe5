/*
 * A three-tab header strip for the service detail screen. It inflates its own layout, binds the
 * three labels and underline bars, and keeps one tab highlighted at a time. A tap on a tab area
 * first restyles the strip through selectTab, then reports the index (0, 1 or 2) to the listener
 * set with setTabSelectedListener, if one is set. Tab 0 starts selected. The highlight colour is
 * resolved once, during construction: it comes from the application theme configs when they exist,
 * and from the colorSecondary resource otherwise.
 */
package com.renrato.gosell.ui.modules.booking.service_detail;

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

public class ServiceDetailTabs extends RelativeLayout {

    /**
     * Callback that receives the 0-based index of the tab the user tapped; selectTab itself never
     * calls it, so only taps are reported.
     */
    public interface TabSelected {
        void onTabSelected(int pos);
    }

    @BindView(R.id.service_detail_content_tabs_text_1)
    FontTextView mText1;
    @BindView(R.id.service_detail_content_tabs_text_2)
    FontTextView mText2;
    @BindView(R.id.service_detail_content_tabs_text_3)
    FontTextView mText3;
    @BindView(R.id.service_detail_content_tabs_bottom_bar_1)
    View bottomBar1;
    @BindView(R.id.service_detail_content_tabs_bottom_bar_2)
    View bottomBar2;
    @BindView(R.id.service_detail_content_tabs_bottom_bar_3)
    View bottomBar3;

    /**
     * Stays null until setTabSelectedListener is called; taps still restyle the tabs without it.
     */
    private TabSelected tabSelectedListener;

    /**
     * Colour for the selected bar background and the selected label text; it is read only in
     * initView, so later theme changes do not reach an existing strip.
     */
    private int colorSecondaryConfig;

    public ServiceDetailTabs(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public ServiceDetailTabs(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // Inflated with attachToRoot false so the layout can be bound and then added; the bound
        // fields must be set before the setBarSelected calls below, or those calls would hit null
        // views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_detail_content_tabs, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // The resource colour is the default; when theme configs are present, their
        // getColorPrimaryInt value replaces it.
        colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
        if (GoSellApplication.getInstance().getMobileThemeConfigs() != null)
            colorSecondaryConfig = GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt();

        // Same visual state as selectTab(0), set here without notifying any listener, because none
        // can be registered yet during construction.
        setBarSelected(bottomBar1, true);
        setBarSelected(bottomBar2, false);
        setBarSelected(bottomBar3, false);

        setTextSelected(mText1, true);
        setTextSelected(mText2, false);
        setTextSelected(mText3, false);
    }

    /**
     * Selects a tab from code without calling the listener; any pos other than 0, 1 or 2 matches
     * no branch and leaves the current highlight unchanged.
     */
    public void selectTab(int pos) {
        if (pos == 0) {
            setBarSelected(bottomBar1, true);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, false);

            setTextSelected(mText1, true);
            setTextSelected(mText2, false);
            setTextSelected(mText3, false);
        } else if (pos == 1) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, true);
            setBarSelected(bottomBar3, false);

            setTextSelected(mText1, false);
            setTextSelected(mText2, true);
            setTextSelected(mText3, false);
        } else if (pos == 2) {
            setBarSelected(bottomBar1, false);
            setBarSelected(bottomBar2, false);
            setBarSelected(bottomBar3, true);

            setTextSelected(mText1, false);
            setTextSelected(mText2, false);
            setTextSelected(mText3, true);
        }
    }
    /**
     * Only the selected bar is painted and shown; unselected bars are set to GONE and keep
     * whatever background they had.
     */
    private void setBarSelected (View view, boolean isSelected) {
        if (isSelected) {
            view.setVisibility(VISIBLE);
            view.setBackgroundColor(colorSecondaryConfig);
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * The "semibold" and "regular" typefaces are looked up by name in FontHelper on every call;
     * unselected labels use the home_tab_headline_text_unselected colour.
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

    @OnClick(R.id.service_detail_content_tabs_1)
    public void tab1Clicked(View view) {
        // Restyles before notifying, so the listener runs with the header already showing the new
        // tab.
        selectTab(0);
        if (tabSelectedListener != null)
            tabSelectedListener.onTabSelected(0);
    }

    @OnClick(R.id.service_detail_content_tabs_2)
    public void tab2Clicked(View view) {
        // Same order as tab 1: restyle to index 1, then notify.
        selectTab(1);
        if (tabSelectedListener != null)
            tabSelectedListener.onTabSelected(1);
    }

    @OnClick(R.id.service_detail_content_tabs_3)
    public void tab3Clicked(View view) {
        // Same order as tab 1: restyle to index 2, then notify.
        selectTab(2);
        if (tabSelectedListener != null)
            tabSelectedListener.onTabSelected(2);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setTabSelectedListener(TabSelected tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }
}
