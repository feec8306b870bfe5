/*
 * Binds MainTabCartFragment's ButterKnife-annotated fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.NonSwipeableViewPager;

public class MainTabCartFragment_ViewBinding implements Unbinder {
    private MainTabCartFragment target;

    public MainTabCartFragment_ViewBinding(MainTabCartFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in the layout, and findRequiredViewAsType also
        // casts to the given class, so all eight fields are set once the constructor returns.
        target.invisibleStatusBar = Utils.findRequiredView(source, R.id.invisible_status_bar, "field 'invisibleStatusBar'");
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_cart_action_bar, "field 'actionBar'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_cart_btn_back, "field 'btnBack'", ImageButton.class);
        target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_cart_title, "field 'actionBarTitle'", FontTextView.class);
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_cart_tab_container, "field 'tabContainer'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_cart_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_cart_view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_tab_cart_tab, "field 'mTabLayout'", ShopProfileTabLayout.class);
    }

    @Override
    public void unbind() {
        MainTabCartFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so fragment code that touches them must
        // not run after unbind.
        target.invisibleStatusBar = null;
        target.actionBar = null;
        target.btnBack = null;
        target.actionBarTitle = null;
        target.tabContainer = null;
        target.emptyLayout = null;
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
