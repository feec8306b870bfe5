/*
 * Connects a PADSearchViewHolder to the views of one search-result row and later releases them.
 * The constructor receives the holder and the row's root view, looks up twenty child views by
 * resource id and stores each in a field of the holder. unbind reverses this by nulling the same
 * twenty fields. unbind may run only once after construction, since a second call finds target
 * already null and throws.
 */
package com.renrato.gosell.ui.general.viewholder.search_v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.SquareImageView;
import com.renrato.gosell.ui.modules.tabs.home.widget.countdownview.CountdownView;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;

public class PADSearchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set in the constructor and cleared by unbind, so null here means the
   * bindings are already gone.
   */
  private PADSearchViewHolder target;

  /**
   * Each lookup is Butter Knife's findRequiredViewAsType, which throws IllegalStateException
   * naming the quoted field if the id is absent under source or the view is not of the given
   * class. The inflated row layout must therefore contain every id below with a matching type.
   */
  public PADSearchViewHolder_ViewBinding(PADSearchViewHolder target, View source) {
    this.target = target;

    target.itemRootView = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_root, "field 'itemRootView'", LinearLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ivHourGlass = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_hour_glass, "field 'ivHourGlass'", ImageView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_countdown, "field 'countdownView'", CountdownView.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_name, "field 'tvDealName'", FontTextView.class);
    target.tvVouchers = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_vouchers, "field 'tvVouchers'", FontTextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_original_price, "field 'tvUnitPrice'", FontTextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_promotion_price, "field 'tvPromotionPrice'", FontTextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_likes, "field 'tvLikes'", FontTextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_comments, "field 'tvComments'", FontTextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_sold, "field 'tvSold'", FontTextView.class);
    target.tvDealPercent = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_percent, "field 'tvDealPercent'", FontTextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_days, "field 'tvDays'", FontTextView.class);
    target.groupOutOfStockLayout = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_group_out_of_stock_layout, "field 'groupOutOfStockLayout'", RelativeLayout.class);
    target.mIconBeecowSuggest = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_icon_beecow_suggest, "field 'mIconBeecowSuggest'", ImageView.class);
    target.mBorderBeecowSuggest = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_border_beecow_suggest, "field 'mBorderBeecowSuggest'", ImageView.class);
    target.mIconFreeShip = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_img_freeship, "field 'mIconFreeShip'", ImageView.class);
    target.rivBanner = Utils.findRequiredViewAsType(source, R.id.adapter_hot_deal_item_rivBanner, "field 'rivBanner'", ImageCardView.class);
    // These two ids lack the adapter_hot_deal_item_ prefix of the others but are still required
    // inside the same source view.
    target.rlFlashSaleBackground = Utils.findRequiredViewAsType(source, R.id.rlFlashSaleBackground, "field 'rlFlashSaleBackground'", RelativeLayout.class);
    target.rlFlashSaleContainer = Utils.findRequiredViewAsType(source, R.id.rlFlashSaleContainer, "field 'rlFlashSaleContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the member before touching the holder makes a
    // repeated unbind fail at the check below instead of clearing fields twice.
    PADSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its row without keeping the views
    // reachable; this list must stay in step with the assignments in the constructor.
    target.itemRootView = null;
    target.ivThumb = null;
    target.ivHourGlass = null;
    target.countdownView = null;
    target.tvDealName = null;
    target.tvVouchers = null;
    target.tvUnitPrice = null;
    target.tvPromotionPrice = null;
    target.tvLikes = null;
    target.tvComments = null;
    target.tvSold = null;
    target.tvDealPercent = null;
    target.tvDays = null;
    target.groupOutOfStockLayout = null;
    target.mIconBeecowSuggest = null;
    target.mBorderBeecowSuggest = null;
    target.mIconFreeShip = null;
    target.rivBanner = null;
    target.rlFlashSaleBackground = null;
    target.rlFlashSaleContainer = null;
  }
}
