/*
 * Shows a second-level category name in tvName, which SubCategoryLv2ViewHolder_ViewBinding fills;
 * the listener is handed to BaseViewMultipleHolder, and bindView expects a BaseMarketModel whose
 * single data is the name as a String.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * A second-level category: its name.
 */
public class SubCategoryLv2ViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_sub_category_lv2_tv_name)
    FontTextView tvName;

    public SubCategoryLv2ViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
    }

    @Override
    public void bindView(IBaseItem item) {
        // A null name shows as empty text; single data that is not a String throws
        // ClassCastException.
        tvName.setText((String) ((BaseMarketModel) item).getSingleData());
    }
}
