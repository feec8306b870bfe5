/*
 * Gives each cell half the spacing on each side, so two neighbours add up to the full space, and
 * puts the edge space at the list's two ends.
 */
package com.renrato.gosell.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the cells of a horizontal list, and before its first and after its last cell.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mEdgeSpace;

    public HorizontalDividerItemDecoration(int space, int edgeSpace) {
        mSpace = space;
        mEdgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With a space of 16 and an edge of 24, the first cell gets 24 on the left and 8 on the
        // right, inner cells get 8 on each side, and cells end up 16 apart. An odd space of 15
        // gives 7 per side, so cells end up 14 apart.
        outRect.left = position == 0 ? mEdgeSpace : mSpace / 2;
        outRect.right = position == state.getItemCount() - 1 ? mEdgeSpace : mSpace / 2;
    }
}
