/*
 * Shows an order's id inside a format string resource as the text of its row, which must be a
 * TextView; the listener goes to the base holder.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;

/**
 * An order of the user: its number.
 */
public class ProductOrderViewHolder extends BaseViewMultipleHolder {

    public ProductOrderViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
    }

    @Override
    public void bindView(IBaseItem item) {
        // The single data must be an OrderModel; its id becomes the only format argument of
        // item_detail_order_created.
        OrderModel order = (OrderModel) ((BaseMarketModel) item).getSingleData();
        ((TextView) itemView).setText(mBaseActivity.getString(R.string.item_detail_order_created, order.getId()));
    }
}
