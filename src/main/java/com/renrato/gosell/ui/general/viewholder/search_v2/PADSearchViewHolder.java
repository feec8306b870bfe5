/*
 * Binds one product row of the search results. The constructor binds the views once. bindView then
 * fills the first picture, the name and the due price, plus the struck-through unit price and the
 * percentage off, but only when the product is discounted. Every visibility it touches is set both
 * ways, so a recycled row keeps nothing from the product it showed before.
 */
package com.renrato.gosell.ui.general.viewholder.search_v2;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.widget.SquareImageView;
import com.renrato.gosell.ui.modules.tabs.home.widget.countdownview.CountdownView;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;

/**
 * One product of the search results: its picture, name and price, with the original price and the
 * discount when it is on sale.
 */
public class PADSearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_hot_deal_item_root) LinearLayout itemRootView;
    @BindView(R.id.adapter_hot_deal_item_thumb) SquareImageView ivThumb;
    @BindView(R.id.adapter_hot_deal_item_hour_glass) ImageView ivHourGlass;
    @BindView(R.id.adapter_hot_deal_item_countdown) CountdownView countdownView;
    @BindView(R.id.adapter_hot_deal_item_name) FontTextView tvDealName;
    @BindView(R.id.adapter_hot_deal_item_vouchers) FontTextView tvVouchers;
    @BindView(R.id.adapter_hot_deal_item_original_price) FontTextView tvUnitPrice;
    @BindView(R.id.adapter_hot_deal_item_promotion_price) FontTextView tvPromotionPrice;
    @BindView(R.id.adapter_hot_deal_item_likes) FontTextView tvLikes;
    @BindView(R.id.adapter_hot_deal_item_comments) FontTextView tvComments;
    @BindView(R.id.adapter_hot_deal_item_sold) FontTextView tvSold;
    @BindView(R.id.adapter_hot_deal_item_percent) FontTextView tvDealPercent;
    @BindView(R.id.adapter_hot_deal_item_days) FontTextView tvDays;
    @BindView(R.id.adapter_hot_deal_item_group_out_of_stock_layout) RelativeLayout groupOutOfStockLayout;
    @BindView(R.id.adapter_hot_deal_item_icon_beecow_suggest) ImageView mIconBeecowSuggest;
    @BindView(R.id.adapter_hot_deal_item_border_beecow_suggest) ImageView mBorderBeecowSuggest;
    @BindView(R.id.adapter_hot_deal_item_img_freeship) ImageView mIconFreeShip;
    @BindView(R.id.adapter_hot_deal_item_rivBanner) ImageCardView rivBanner;
    @BindView(R.id.rlFlashSaleBackground) RelativeLayout rlFlashSaleBackground;
    @BindView(R.id.rlFlashSaleContainer) RelativeLayout rlFlashSaleContainer;

    public PADSearchViewHolder(View view) {
        super(view);
        // Views are bound once here, so bindView can run again and again on the same holder as
        // rows are recycled.
        ButterKnife.bind(this, view);
    }

    public void bindView(GSProductModel product) {
        // Only the first image is shown; a null or empty list passes null to loadImage.
        ivThumb.loadImage(product.getLstImages() == null || product.getLstImages().isEmpty() ? null : product.getLstImages().get(0));
        tvDealName.setText(product.getName());
        tvPromotionPrice.setText(product.getTotalDueString());
        // Only a discount above zero counts as a sale; zero or a negative value hides both the
        // unit price and the percentage.
        boolean onSale = product.getDiscount() > 0;
        tvUnitPrice.setText(product.getUnitPriceString());
        // OR-ing the flag keeps the view's other paint flags and changes nothing when the holder
        // is rebound.
        tvUnitPrice.setPaintFlags(tvUnitPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvUnitPrice.setVisibility(onSale ? View.VISIBLE : View.GONE);
        // The text is set even when it will be hidden; a discount of 20 reads "-20%".
        tvDealPercent.setText("-" + product.getDiscount() + "%");
        tvDealPercent.setVisibility(onSale ? View.VISIBLE : View.GONE);
        // The suggestion icon follows the product's suggest flag alone, whatever the sale state.
        mIconBeecowSuggest.setVisibility(product.isBeecowSuggest() ? View.VISIBLE : View.GONE);
    }
}
