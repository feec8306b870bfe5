/*
 * Shows the text that getDataListNames gives for a market model as the whole content of its row,
 * so the row view itself must be a TextView.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.MainTabHomeFragment;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;

/**
 * The deals or the products of a category: their names.
 */
public class CategoryViewHolder extends BaseViewMultipleHolder {

    public CategoryViewHolder(BaseActivity activity, View view, MainTabHomeFragment.MarketType marketType) {
        super(activity, view);
    }

    /**
     * Both casts throw ClassCastException if the item is not a BaseMarketModel or the row view is
     * not a TextView.
     */
    @Override
    public void bindView(IBaseItem item) {
        ((TextView) itemView).setText(((BaseMarketModel) item).getDataListNames());
    }
}
