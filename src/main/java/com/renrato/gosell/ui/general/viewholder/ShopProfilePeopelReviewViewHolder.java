/*
 * Shows one buyer's review of the shop as the whole row's text. The row view is itself the
 * TextView. bindView casts the item to BaseMarketModel and its single data to ProductReviewModel,
 * then lets ReviewAdapter.describe turn that review into the shown text.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.item_details.including.adapter.ReviewAdapter;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

/**
 * A buyer's review of the shop.
 */
public class ShopProfilePeopelReviewViewHolder extends BaseViewMultipleHolder {

    public ShopProfilePeopelReviewViewHolder(BaseActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public void bindView(IBaseItem item) {
        ((TextView) itemView).setText(ReviewAdapter.describe(mBaseActivity, (ProductReviewModel) ((BaseMarketModel) item).getSingleData()));
    }
}
