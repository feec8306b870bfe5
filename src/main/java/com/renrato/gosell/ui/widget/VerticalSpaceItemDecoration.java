/*
 * Adds bottom spacing to the items of a list, leaving the last item without it unless asked.
 */
package com.renrato.gosell.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a space of the given height below each item of a vertical list, the last one included or
 * not.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;
    private final boolean includeLastItem;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight, boolean includeLastItem) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.includeLastItem = includeLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With three items and includeLastItem false, positions 0 and 1 get the bottom space and
        // position 2 gets none. Top, left and right always stay 0.
        if (includeLastItem || parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
