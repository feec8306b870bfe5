/*
 * A vertical DividerItemDecoration that draws the drawable with the given resource id between
 * rows, in place of the default divider.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The given drawable as the line between the rows of a vertical list.
 */
public class ListDividerItemDecoration extends DividerItemDecoration {

    public ListDividerItemDecoration(Context context, int drawableId) {
        super(context, VERTICAL);
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}
