/*
 * Puts a time gate in front of onClick, so subclasses get onOneClick at most once per 500 ms. The
 * last accepted time belongs to the listener instance and is shared by every view the instance is
 * set on.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one click and ignores the taps that follow within half a second.
 */
public abstract class OnOneClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime = 0;

    public abstract void onOneClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 lets the first click through. Ignored taps don't move it, so of
        // clicks at 1000, 1300 and 1600 ms the first and third are delivered.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onOneClick(view);
    }
}
