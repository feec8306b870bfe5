/*
 * Shows the display name of an AuthorModel, held as a market model's single data, as the text of
 * its row; the row view must be a TextView.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.AuthorModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;

/**
 * A shop of a list of shops: its name.
 */
public class ShopListViewHolder extends BaseViewMultipleHolder {

    public ShopListViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener, int column) {
        super(activity, view, listener);
    }

    /**
     * A wrong item, data or view type throws ClassCastException; a null single data throws
     * NullPointerException at getDisplayName.
     */
    @Override
    public void bindView(IBaseItem item) {
        ((TextView) itemView).setText(((AuthorModel) ((BaseMarketModel) item).getSingleData()).getDisplayName());
    }
}
