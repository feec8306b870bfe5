/*
 * Shows the text that getDataListNames gives for a market model in its row, which must be a
 * TextView. A flag fixed at construction chooses whether that text is wrapped in the "All" string
 * resource.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;

/**
 * A list of categories: their names, after an "All" entry when asked for.
 */
public class ListCategoryViewHolder extends BaseViewMultipleHolder {

    /**
     * Fixed per holder, so every bind of this holder uses the same form.
     */
    private final boolean showBtnAll;

    public ListCategoryViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener, boolean showBtnAll) {
        super(activity, view, listener);
        this.showBtnAll = showBtnAll;
    }

    @Override
    public void bindView(IBaseItem item) {
        // When showBtnAll is set, the names become the format argument of market_category_all;
        // otherwise they are shown unchanged.
        String names = ((BaseMarketModel) item).getDataListNames();
        ((TextView) itemView).setText(showBtnAll ? mBaseActivity.getString(R.string.market_category_all, names) : names);
    }
}
