/*
 * Connects OrderSummaryView's fields to the children of a view and disconnects them again. The
 * one-argument constructor searches the target's own hierarchy, so it fits when the view is itself
 * the root. The two-argument form searches any given source. unbind nulls every field and the kept
 * target, and a second call throws.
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
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * Binds each view field of OrderSummaryView to a child found by id in the source view.
 */
public class OrderSummaryView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private OrderSummaryView target;

  public OrderSummaryView_ViewBinding(OrderSummaryView target) {
    // Passes the view as its own source, so every id must be found in the view itself or among its
    // descendants.
    this(target, target);
  }

  public OrderSummaryView_ViewBinding(OrderSummaryView target, View source) {
    this.target = target;

    // backgroundView alone is bound as a plain View with no type check; every other field is
    // checked against its declared class.
    target.backgroundView = Utils.findRequiredView(source, R.id.layout_order_summary_view_background, "field 'backgroundView'");
    target.llSummaryGroup = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_ll_order_summary_group, "field 'llSummaryGroup'", LinearLayout.class);
    target.icBtnCollapse = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_btn_collapse, "field 'icBtnCollapse'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_title, "field 'tvTitle'", FontTextView.class);
    // Each row container is bound alongside its value text, so the subtotal, discount, VAT and
    // shipping rows have both a container field and a text field.
    target.rlSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_subtotal, "field 'rlSubtotal'", RelativeLayout.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_subtotal, "field 'tvSubtotal'", FontTextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_total_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_total_discount, "field 'tvDiscount'", FontTextView.class);
    target.rlVat = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_vat, "field 'rlVat'", RelativeLayout.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_vat, "field 'tvVat'", FontTextView.class);
    target.rlShippingFee = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_rl_shipping_fee, "field 'rlShippingFee'", RelativeLayout.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.layout_order_summary_view_tv_shipping_fee, "field 'tvShippingFee'", FontTextView.class);
    // These three ids have no layout prefix, unlike the rest, but they must still be in the same
    // source hierarchy; a missing one throws like any other required view.
    target.rlRedeemedPointContainer = Utils.findRequiredViewAsType(source, R.id.rlRedeemedPointContainer, "field 'rlRedeemedPointContainer'", RelativeLayout.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tvPointTitle, "field 'tvPointTitle'", TextView.class);
    target.tvUsedPointsToAmount = Utils.findRequiredViewAsType(source, R.id.tvUsedPointsToAmount, "field 'tvUsedPointsToAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSummaryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field by field, so a field added to one must also be added to the
    // other.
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
  }
}
