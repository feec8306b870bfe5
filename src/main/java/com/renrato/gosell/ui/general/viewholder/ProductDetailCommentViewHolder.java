/*
 * Shows one product review in its row, which must be a TextView. The review's text comes from
 * ReviewAdapter.describe and is placed inside a format string resource.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.item_details.including.adapter.ReviewAdapter;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

/**
 * The latest comment on a product.
 */
public class ProductDetailCommentViewHolder extends BaseViewMultipleHolder {

    public ProductDetailCommentViewHolder(BaseActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public void bindView(IBaseItem item) {
        // The single data must be a ProductReviewModel; its description becomes the only format
        // argument of item_detail_latest_comment.
        ProductReviewModel review = (ProductReviewModel) ((BaseMarketModel) item).getSingleData();
        ((TextView) itemView).setText(mBaseActivity.getString(R.string.item_detail_latest_comment, ReviewAdapter.describe(mBaseActivity, review)));
    }
}
