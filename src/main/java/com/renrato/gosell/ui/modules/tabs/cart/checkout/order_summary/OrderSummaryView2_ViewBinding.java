/*
 * Links the view fields of OrderSummaryView2 to views found by id in a source view, and clears
 * those fields again on unbind. The constructor looks up all sixteen fields, checking each one's
 * type where a specific class is required. unbind releases the target and nulls the same fields,
 * and it refuses to run a second time.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.order_summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class OrderSummaryView2_ViewBinding implements Unbinder {
  /**
   * Holds the view being bound; it is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private OrderSummaryView2 target;

  /**
   * Uses the target itself as the root to search, for when the views are already its descendants.
   */
  public OrderSummaryView2_ViewBinding(OrderSummaryView2 target) {
    this(target, target);
  }

  /**
   * Each lookup fails with an error that names the field if its id is missing from source or
   * belongs to a view of another type, so the ids here must match those in
   * layout_order_summary_view2.
   */
  public OrderSummaryView2_ViewBinding(OrderSummaryView2 target, View source) {
    this.target = target;

    target.backgroundView = Utils.findRequiredView(source, R.id.layout_order_summary_view_background, "field 'backgroundView'");
    target.llSummaryGroup = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_ll_order_summary_group, "field 'llSummaryGroup'", LinearLayout.class);
    // The collapse icon is looked up under ivCollapse, not the id that OrderSummaryView uses.
    target.icBtnCollapse = Utils.findRequiredViewAsType(source, R.id.ivCollapse, "field 'icBtnCollapse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_title, "field 'tvTitle'", TextView.class);
    target.rlSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_subtotal, "field 'rlSubtotal'", RelativeLayout.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubtotal'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rlTotalDiscount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvTotalDiscount, "field 'tvDiscount'", TextView.class);
    target.rlVat = Utils.findRequiredViewAsType(source, R.id.rlVAT, "field 'rlVat'", RelativeLayout.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVat'", TextView.class);
    target.rlShippingFee = Utils.findRequiredViewAsType(source, R.id.rlShippingFee, "field 'rlShippingFee'", RelativeLayout.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tvShippingFee, "field 'tvShippingFee'", TextView.class);
    target.rlRedeemedPointContainer = Utils.findRequiredViewAsType(source, R.id.rlRedeemedPointContainer, "field 'rlRedeemedPointContainer'", RelativeLayout.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tvPointTitle, "field 'tvPointTitle'", TextView.class);
    target.tvUsedPointsToAmount = Utils.findRequiredViewAsType(source, R.id.tvUsedPointsToAmount, "field 'tvUsedPointsToAmount'", TextView.class);
    // tvTotal is the one field here that OrderSummaryView has no counterpart for; it backs the
    // grand total row.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSummaryView2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even the first unbind marks the object as
    // used.
    this.target = null;

    target.backgroundView = null;
    target.llSummaryGroup = null;
    target.icBtnCollapse = null;
    target.tvTitle = null;
    target.rlSubtotal = null;
    target.tvSubtotal = null;
    target.rlDiscount = null;
    target.tvDiscount = null;
    target.rlVat = null;
    target.tvVat = null;
    target.rlShippingFee = null;
    target.tvShippingFee = null;
    target.rlRedeemedPointContainer = null;
    target.tvPointTitle = null;
    target.tvUsedPointsToAmount = null;
    target.tvTotal = null;
  }
}
