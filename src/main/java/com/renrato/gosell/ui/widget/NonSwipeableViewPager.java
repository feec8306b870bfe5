/*
 * Blocks the pager's own touch handling while swiping is off, so pages change only through code
 * such as setCurrentItem.
 */
package com.renrato.gosell.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that changes page only from code until swiping is enabled.
 */
public class NonSwipeableViewPager extends ViewPager {

    /**
     * Off by default; setEnableSwipe turns drag paging on or off at any time.
     */
    private boolean enableSwipe = false;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, the parent's method isn't called at all and false is returned, so
        // touches go on to the pages and to the views around the pager.
        return enableSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableSwipe && super.onTouchEvent(ev);
    }
}
