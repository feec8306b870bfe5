/*
 * A plain RelativeLayout with only the attribute constructor, so it is created by layout
 * inflation.
 */
package com.renrato.gosell.ui.modules.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The live stream window's video container.
 */
public class GestureRelativeLayout extends RelativeLayout {

    public GestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
