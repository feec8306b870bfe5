/*
 * A TabLayout subclass that adds nothing beyond a constructor for inflation from layouts.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the shop's screens.
 */
public class ShopProfileTabLayout extends TabLayout {

    public ShopProfileTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
