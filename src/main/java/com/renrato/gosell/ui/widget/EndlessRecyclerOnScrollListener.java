/*
 * Combines paging and toolbar hiding for a RecyclerView with a LinearLayoutManager. onScrolled
 * asks for the next page through onLoadMore once the last item comes within visibleThreshold items
 * of the screen. It then waits until the item count grows before asking again. It also tracks how
 * far the toolbar is pushed off, from 0 to the set toolbar height, and reports that through
 * onMoved. When scrolling stops, onScrollStateChanged snaps the toolbar fully shown or hidden,
 * calling onShow or onHide, which subclasses override.
 */
package com.renrato.gosell.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "EndlessRecyclerOnScrollListener";

    /**
     * Pixel thresholds on the toolbar offset. A shown toolbar hides when pushed up more than 10,
     * and a hidden one shows when more than 70 of it has come back.
     */
    private static final float HIDE_THRESHOLD = 10;
    private static final float SHOW_THRESHOLD = 70;

    private LinearLayoutManager mLinearLayoutManager;

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    /**
     * Starting as loading means nothing is requested until the first items arrive and raise the
     * count above 0.
     */
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 10; // The minimum amount of items to have below your current scroll position before loading more.
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int scrolledDistance = 0;
    private boolean controlsVisible = true;
    private int mToolbarHeight;
    private int mToolbarOffset = 0;
    private int mTotalScrolledDistance;
    private boolean mControlsVisible = true;
    /**
     * Raised before each onLoadMore, so after a reset the first request is page 1.
     */
    private int currentPage = 0;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;

    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);


        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (loading) {
            // A larger item count than at the last load means that load has finished.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: with 20 items, 5 on screen and the first visible at 5, 20 - 5 = 15 is not more
        // than 5 + 10, so the next page is asked for once.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage ++;
            onLoadMore(currentPage);

            loading = true;
        }

        // The offset is clipped before onMoved, so listeners get 0 to the toolbar height; the
        // change from dy below is reported on the next call.
        clipToolbarOffset();
        onMoved(mToolbarOffset);
        // The offset grows on downward scroll until fully hidden and shrinks on upward scroll
        // until fully shown; an overshoot is clipped on the next call.
        if ((mToolbarOffset < mToolbarHeight && dy > 0) || (mToolbarOffset > 0 && dy < 0)) {
            mToolbarOffset += dy;
        }

        // A total that went below 0 is reset to 0, and this dy is dropped.
        if (mTotalScrolledDistance < 0) {
            mTotalScrolledDistance = 0;
        } else {
            mTotalScrolledDistance += dy;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Near the top of the list, where less than a toolbar height has been scrolled, the
            // toolbar always shows.
            if (mTotalScrolledDistance < mToolbarHeight) {
                setVisible();
            } else {
                if (mControlsVisible) {
                    if (mToolbarOffset > HIDE_THRESHOLD) {
                        setInvisible();
                    } else {
                        setVisible();
                    }
                } else {
                    // Example with a 168 px toolbar: hidden at offset 100 leaves 68 shown, which
                    // is not over 70, so it hides again.
                    if ((mToolbarHeight - mToolbarOffset) > SHOW_THRESHOLD) {
                        setVisible();
                    } else {
                        setInvisible();
                    }
                }
            }
        }
    }

    public boolean isTop() {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // An empty or unlaid list has no first view, and counts as not at the top.
        View firstView = mLinearLayoutManager.findViewByPosition(firstItem);
        // The list counts as at the top only when item 0 is first and its top edge sits at least a
        // toolbar height down.
        return firstView != null && firstView.getTop() >= getToolbarHeight() && firstItem == 0;
    }

    /**
     * Starts paging over; loading is set so the next rise in item count counts as the first load.
     */
    public void resetState() {
        currentPage = 0;
        previousTotal = 0;
        totalItemCount = 0;
        loading = true;
        previousTotal = 0;
        setVisible();
    }

    private void clipToolbarOffset() {
        if (mToolbarOffset > mToolbarHeight) {
            mToolbarOffset = mToolbarHeight;
        } else if (mToolbarOffset < 0) {
            mToolbarOffset = 0;
        }
    }

    /**
     * onShow runs only when the toolbar was at least partly hidden; the offset then returns to 0.
     */
    private void setVisible() {
        if (mToolbarOffset > 0) {
            onShow();
            mToolbarOffset = 0;
        }
        mControlsVisible = true;
    }

    /**
     * onHide runs only when the toolbar was not already fully hidden.
     */
    private void setInvisible() {
        if (mToolbarOffset < mToolbarHeight) {
            onHide();
            mToolbarOffset = mToolbarHeight;
        }
        mControlsVisible = false;
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void onHide() {}

    public void onShow() {}

    public void onMoved(int distance) {}

    /**
     * Until this is set the height is 0, the offset stays at 0 and the toolbar logic has no
     * effect.
     */
    public void setToolbarHeight(int toolbarHeight) {
        mToolbarHeight = toolbarHeight;
    }

    public int getToolbarHeight() {
        return mToolbarHeight;
    }

    public void onLoadMore(int currentPage) {}
}
