/*
 * Passes the activity, view and listener unchanged to SubCategoryLv2ViewHolder and adds nothing of
 * its own, so a price range row binds and behaves exactly like that row type.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * A price range to filter by: its name, on the row of a second-level category.
 */
public class FilterPriceViewHolder extends SubCategoryLv2ViewHolder {

    public FilterPriceViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
    }
}
