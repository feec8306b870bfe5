/*
 * Shows the banner picture of a market item. The item must be a BaseMarketModel and the row view
 * an ImageCardView, or the casts throw ClassCastException.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.widget.ImageCardView;

/**
 * A promotion banner: its picture.
 */
public class BannerViewHolder extends BaseViewMultipleHolder {

    public BannerViewHolder(BaseActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public void bindView(IBaseItem item) {
        ((ImageCardView) itemView).loadImage(((BaseMarketModel) item).getBanner().getImage());
    }
}
