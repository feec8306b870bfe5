/*
 * A ViewPager that measures itself square, taking its height constraint from its width.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of pictures, as high as it is wide.
 */
public class MarketSquareViewPager extends ViewPager {

    public MarketSquareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so an exact width of 1080 px also yields a
        // height of 1080 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
