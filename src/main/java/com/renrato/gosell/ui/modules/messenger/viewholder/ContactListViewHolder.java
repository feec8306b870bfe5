/*
 * Shows one row of a multiple-type list as plain text, the display name of an author. The item
 * must be a BaseMarketModel whose single data is an AuthorModel, and the row's root view must
 * itself be a TextView.
 */
package com.renrato.gosell.ui.modules.messenger.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.viewholder.BaseViewMultipleHolder;
import com.renrato.gosell.ui.general.viewholder.IBaseItem;
import com.renrato.gosell.ui.modules.tabs.home.model.AuthorModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;

/**
 * A contact of the user: its name.
 */
public class ContactListViewHolder extends BaseViewMultipleHolder {

    /**
     * Passes the activity, row view and selection listener up unchanged.
     */
    public ContactListViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
    }

    /**
     * The casts are unchecked: an item of another type, or a root view that is not a TextView,
     * throws ClassCastException when the row is bound.
     */
    @Override
    public void bindView(IBaseItem item) {
        ((TextView) itemView).setText(((AuthorModel) ((BaseMarketModel) item).getSingleData()).getDisplayName());
    }
}
