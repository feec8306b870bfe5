/*
 * Connects the dialog's fields and its two buttons to the views inside its inflated layout, and
 * releases them later. The constructor looks up six views by id with Butter Knife's Utils, which
 * throws with a message naming the field when a view is missing or has the wrong type. It also
 * attaches debounced click handlers that call btnSearchClicked and btnCloseClicked. unbind undoes
 * all of this and may run only once.
 */
package com.renrato.gosell.ui.modules.address;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.GoSellSearchBar;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;

public class SelectRegionDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SelectRegionDialogFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View btnSearchView;
    private View btnCloseView;

    @UiThread
    public SelectRegionDialogFragment_ViewBinding(final SelectRegionDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_search_group, "field 'mSearchBar'", GoSellSearchBar.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_action_bar_group, "field 'mActionBar'", RelativeLayout.class);
        target.mTxtNoResult = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_no_result, "field 'mTxtNoResult'", FontTextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_title, "field 'mTitle'", FontTextView.class);
        target.mViewNoInternet = Utils.findRequiredViewAsType(source, R.id.fragment_select_region_no_internet, "field 'mViewNoInternet'", NoInternetConnectionView.class);
        view = Utils.findRequiredView(source, R.id.fragment_select_region_btn_search, "method 'btnSearchClicked'");
        btnSearchView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap opens the search bar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_select_region_btn_close, "method 'btnCloseClicked'");
        btnCloseView = view;
        // Close is debounced the same way, so one double tap does not request dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRegionDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields removes the dialog's references to its views.
        target.mRecyclerView = null;
        target.mSearchBar = null;
        target.mActionBar = null;
        target.mTxtNoResult = null;
        target.mTitle = null;
        target.mViewNoInternet = null;

        // Listeners are detached before the references are dropped, so the buttons no longer call
        // back into the dialog.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
