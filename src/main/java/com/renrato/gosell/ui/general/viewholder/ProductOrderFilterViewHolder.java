/*
 * Passes the activity, view and listener unchanged to SubCategoryLv2ViewHolder and adds nothing of
 * its own, so an order filter row binds and behaves exactly like that row type.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * A filter of the user's orders: its name, on the row of a second-level category.
 */
public class ProductOrderFilterViewHolder extends SubCategoryLv2ViewHolder {

    public ProductOrderFilterViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
    }
}
