package com.renrato.gosell.ui.modules.tabs.home.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown of a deal's remaining time in the product rows; the layouts hold it hidden.
 */
public class CountdownView extends View {

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
