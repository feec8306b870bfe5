/*
 * Shows the text that getDataListNames gives for a market model as the content of its row, which
 * must be a TextView; the selection listener is handed to the base holder.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;

/**
 * The products of a category on the home screen: their names.
 */
public class ItemByCategoryHomeViewHolder extends BaseViewMultipleHolder {

    public ItemByCategoryHomeViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
    }

    /**
     * Throws ClassCastException for any item that is not a BaseMarketModel, or if the row view is
     * not a TextView.
     */
    @Override
    public void bindView(IBaseItem item) {
        ((TextView) itemView).setText(((BaseMarketModel) item).getDataListNames());
    }
}
