/*
 * Base for factories that turn a row's view type and column into a holder. Subclasses decide which
 * holder to build, and the getView helpers inflate the row's layout with the activity's inflater.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * Makes the holder of a screen's row from the screen's view type and the row's column.
 */
public abstract class ScreenHolderGenerator {

    /**
     * The listener is passed so the created holder can report selections.
     */
    public abstract BaseViewMultipleHolder createHolderByType(BaseActivity activity, ViewGroup parent, int column, int viewType, MultipleTypesAdapter.ItemSelected listener);

    public View getView(BaseActivity activity, ViewGroup parent, int layoutId, boolean attachToRoot) {
        // Inflating against parent gives the view that parent's layout params; RecyclerView rows
        // must use attachToRoot false.
        return activity.getLayoutInflater().inflate(layoutId, parent, attachToRoot);
    }

    /**
     * The view is tagged with what it shows.
     */
    public View getView(BaseActivity activity, ViewGroup parent, int layoutId, boolean attachToRoot, String tag) {
        // With attachToRoot true, inflate returns the root rather than the new view, so the tag
        // would land on the parent instead.
        View view = getView(activity, parent, layoutId, attachToRoot);
        view.setTag(tag);
        return view;
    }
}
