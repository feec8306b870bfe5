/*
 * An ImageCardView that measures itself square.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.renrato.gosell.ui.widget.ImageCardView;

/**
 * An ImageCardView as tall as it is wide.
 */
public class SquareImageView extends ImageCardView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives the view the same constraint, and so the
        // same size, in both dimensions.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
