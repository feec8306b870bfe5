/*
 * Connects the fields of the product detail countdown holder to views in its row. The constructor
 * finds each view by id in the source view, checks its type and assigns it to the holder's field.
 * unbind later clears those fields and can run only once per binding.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.countdownview.CountdownView;
import com.renrato.gosell.ui.widget.FontTextView;

public class ProductDetailCountDownViewHolder_ViewBinding implements Unbinder {
  private ProductDetailCountDownViewHolder target;

  /**
   * Butterknife's findRequiredViewAsType throws, naming the quoted field, when the id is missing
   * from the source or the view has another type, so the layout must contain all seven ids.
   */
  public ProductDetailCountDownViewHolder_ViewBinding(ProductDetailCountDownViewHolder target, View source) {
    this.target = target;

    target.ivHourGlass = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_hour_glass, "field 'ivHourGlass'", ImageView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_countdown, "field 'countdownView'", CountdownView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_days, "field 'tvDays'", FontTextView.class);
    target.tvVouchers = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_vouchers, "field 'tvVouchers'", FontTextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_sold, "field 'tvSold'", FontTextView.class);
    target.mViewSold = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_sold_view, "field 'mViewSold'", RelativeLayout.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_dot, "field 'mDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailCountDownViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means any later unbind hits the check
    // above.
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive after unbinding.
    target.ivHourGlass = null;
    target.countdownView = null;
    target.tvDays = null;
    target.tvVouchers = null;
    target.tvSold = null;
    target.mViewSold = null;
    target.mDot = null;
  }
}
