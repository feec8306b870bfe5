/*
 * Fills a flash sale panel from a campaign model. The sale price and the sold counts go into
 * format strings. The time left is split into whole days, shown as text, and the remainder under a
 * day, which is handed to the countdown view. The countdown is started again on every bind.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.shared.model.flash_sale.FlashSaleCampaignModel;
import com.renrato.gosell.shared.model.flash_sale.FlashSaleItem;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.widget.countdownview.CountdownView;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * The flash sale of a product: its price in the sale, how many were sold, and the days and time
 * left until it ends.
 */
public class ProductDetailCountDownViewHolder extends BaseViewMultipleHolder {

    /**
     * 86400 seconds; splits the time left into whole days and the part under a day.
     */
    private static final long SECONDS_A_DAY = 24 * 60 * 60;

    @BindView(R.id.item_market_product_detail_count_down_hour_glass)
    ImageView ivHourGlass;
    @BindView(R.id.item_market_product_detail_count_down_countdown)
    CountdownView countdownView;
    @BindView(R.id.item_market_product_detail_count_down_days)
    FontTextView tvDays;
    @BindView(R.id.item_market_product_detail_count_down_vouchers)
    FontTextView tvVouchers;
    @BindView(R.id.item_market_product_detail_count_down_sold)
    FontTextView tvSold;
    @BindView(R.id.item_market_product_detail_count_down_sold_view)
    RelativeLayout mViewSold;
    @BindView(R.id.item_market_product_detail_count_down_dot)
    ImageView mDot;

    public ProductDetailCountDownViewHolder(BaseActivity activity, View view) {
        super(activity, view);
    }

    /**
     * The item's single data is the campaign; its first item is the product's.
     */
    @Override
    public void bindView(IBaseItem item) {
        FlashSaleCampaignModel campaign = (FlashSaleCampaignModel) ((BaseMarketModel) item).getSingleData();
        // Only the first sale item is read; an empty item list throws IndexOutOfBoundsException.
        FlashSaleItem saleItem = campaign.getItems().get(0);
        tvVouchers.setText(mBaseActivity.getString(R.string.item_detail_flash_sale_price, campaign.getName(), saleItem.getFlashSaleNewPriceString()));
        // Sold stock and sale stock are passed as format arguments in that order.
        tvSold.setText(mBaseActivity.getString(R.string.item_detail_flash_sale_sold, saleItem.soldStock, saleItem.saleStock));
        // End time and current time are subtracted in milliseconds and divided down to seconds.
        // The result is clamped at zero, so a sale that has already ended shows no days and a zero
        // countdown rather than a negative time.
        long secondsLeft = Math.max(0, (campaign.getEndTime() - System.currentTimeMillis()) / 1000);
        // Example: 90061 s left gives 1 whole day, so the plural form for 1 is chosen. The int
        // cast only picks the plural form; the shown number stays a long.
        tvDays.setText(mBaseActivity.getResources().getQuantityString(R.plurals.item_detail_flash_sale_days, (int) (secondsLeft / SECONDS_A_DAY), secondsLeft / SECONDS_A_DAY));
        // Days show only when at least one full day is left; at 86399 s the text is hidden and the
        // countdown carries all of the time.
        tvDays.setVisibility(secondsLeft >= SECONDS_A_DAY ? View.VISIBLE : View.GONE);
        // Example: 90061 % 86400 = 3661 s, so the countdown starts at 1 hour, 1 minute and 1
        // second.
        countdownView.setDuration(secondsLeft % SECONDS_A_DAY);
        countdownView.startCountDown();
    }
}
