/*
 * Shows the shop's rating as the row's only text: the row view is itself the TextView, filled with
 * the rate string of the AuthorModel that the BaseMarketModel item carries as its single data; any
 * other type throws ClassCastException.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.AuthorModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;

/**
 * The shop's rating.
 */
public class ShopProfileRatingViewHolder extends BaseViewMultipleHolder {

    public ShopProfileRatingViewHolder(BaseActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public void bindView(IBaseItem item) {
        ((TextView) itemView).setText(((AuthorModel) ((BaseMarketModel) item).getSingleData()).getRateString());
    }
}
