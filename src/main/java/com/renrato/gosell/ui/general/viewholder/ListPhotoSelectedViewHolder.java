/*
 * Hands a market model's single data, which must be an AmazonImageModel, to the row's
 * ImageCardView to load; the row view itself must be that card.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.model.AmazonImageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.widget.ImageCardView;

/**
 * A photo picked for a product being posted.
 */
public class ListPhotoSelectedViewHolder extends BaseViewMultipleHolder {

    public ListPhotoSelectedViewHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(activity, view, listener);
    }

    /**
     * All loading is left to ImageCardView.loadImage. A wrong item, data or view type throws
     * ClassCastException.
     */
    @Override
    public void bindView(IBaseItem item) {
        ((ImageCardView) itemView).loadImage((AmazonImageModel) ((BaseMarketModel) item).getSingleData());
    }
}
