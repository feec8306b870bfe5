/*
 * A CountDownTimerView subclass with only the layout constructor; all counting and display come
 * from the parent class.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;

import com.renrato.gosell.ui.widget.CountDownTimerView;

/**
 * The countdown of a deal: hours, minutes and seconds left, as CountDownTimerView shows them.
 */
public class CountdownView extends CountDownTimerView {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
