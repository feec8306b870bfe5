/*
 * Builds a text diagram of a shop's ratings. It counts the reviews in the model's single data by
 * star rating, then writes one formatted row for each star count from 5 down to 1.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

import java.util.List;

/**
 * How many reviews of the shop give each number of stars, from 5 down to 1.
 */
public class ShopProfileDiagramViewHolder extends BaseViewMultipleHolder {

    public ShopProfileDiagramViewHolder(BaseActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public void bindView(IBaseItem item) {
        // Indexed by rating from 0 to 5; index 0 never appears in the output. A rating outside
        // 0..5 throws ArrayIndexOutOfBoundsException.
        int[] counts = new int[6];
        for (ProductReviewModel review : (List<ProductReviewModel>) ((BaseMarketModel) item).getSingleData()) {
            // Example: ratings 5, 5 and 3 give counts[5] = 2 and counts[3] = 1, so the rows read
            // 2, 0, 1, 0, 0.
            counts[review.getRating()]++;
        }
        StringBuilder diagram = new StringBuilder();
        // A star count with no reviews still gets a row, with zero.
        for (int stars = 5; stars >= 1; stars--) {
            diagram.append(mBaseActivity.getString(R.string.market_rating_row, stars, counts[stars]));
        }
        ((TextView) itemView).setText(diagram.toString().trim());
    }
}
