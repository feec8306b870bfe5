/*
 * Fills a product detail block from a GSProductModel held as a market model's single data. Name,
 * current price and description are always set. The old price is set every time but shown only for
 * a discounted product, and its strike-through is applied once when the holder is made.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.graphics.Paint;
import android.view.View;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * A product's name, price (with the original one struck through when discounted) and description.
 */
public class ProductDetailDescViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_market_product_detail_description_name)
    FontTextView tvName;
    @BindView(R.id.item_market_product_detail_description_price)
    FontTextView tvPrice;
    @BindView(R.id.item_market_product_detail_description_old_price)
    FontTextView tvOldPrice;
    @BindView(R.id.item_market_product_detail_description_text)
    FontTextView tvDescription;

    public ProductDetailDescViewHolder(BaseActivity activity, View view) {
        super(activity, view);
        // The paint flag stays on the view across binds, so it is set once here. OR-ing keeps the
        // flags already present.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bindView(IBaseItem item) {
        GSProductModel product = (GSProductModel) ((BaseMarketModel) item).getSingleData();
        tvName.setText(product.getName());
        // The total due is shown as the current price, and the unit price as the struck-through
        // old one.
        tvPrice.setText(product.getTotalDueString());
        tvOldPrice.setText(product.getUnitPriceString());
        // Hidden when the discount is zero or less, so an undiscounted product shows a single
        // price.
        tvOldPrice.setVisibility(product.getDiscount() > 0 ? View.VISIBLE : View.GONE);
        tvDescription.setText(product.getDescription());
    }
}
