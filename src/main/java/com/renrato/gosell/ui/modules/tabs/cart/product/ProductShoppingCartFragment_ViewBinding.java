/*
 * Connects a ProductShoppingCartFragment to the views of its inflated layout, and later lets go of
 * them. The constructor looks up each view by resource id under the given root view and stores it
 * in a field of the fragment. unbind sets those same fields back to null and drops its own
 * reference to the fragment. Each binding object is therefore built once and unbound once, because
 * a second unbind throws.
 */
package com.renrato.gosell.ui.modules.tabs.cart.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.order_summary.OrderSummaryView2;
import com.renrato.gosell.ui.widget.HomeActionBar;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;

public class ProductShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose view fields this binding fills. unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  private ProductShoppingCartFragment target;

  /**
   * Every lookup is required. Utils.findRequiredViewAsType fails if the id is not found under
   * source or if the view found is not of the given class, and the quoted field name goes into
   * that failure message. Each line writes a different field, so the order of the lookups does not
   * change the result. All of these fields are set once the constructor returns.
   */
  public ProductShoppingCartFragment_ViewBinding(ProductShoppingCartFragment target,
      View source) {
    this.target = target;

    target.mActionBarHome = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_action_bar, "field 'mActionBarHome'", HomeActionBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_rc_list, "field 'rcList'", RecyclerView.class);
    target.rlLayoutCheckout = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_layout_checkout, "field 'rlLayoutCheckout'", LinearLayout.class);
    // The checkout control is the container with id llContinue, typed as a LinearLayout rather
    // than a button widget. Click handling in the fragment must work with that type.
    target.btnCheckout = Utils.findRequiredViewAsType(source, R.id.llContinue, "field 'btnCheckout'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_tv_total, "field 'tvTotal'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_no_internet_connection_view, "field 'noInternetConnectionView'", NoInternetConnectionView.class);
    target.groupCheckoutPrice = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_group_checkout_price, "field 'groupCheckoutPrice'", RelativeLayout.class);
    target.orderSummaryView = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_order_summary_view, "field 'orderSummaryView'", OrderSummaryView2.class);
    target.ivToggleOrderSummaryView = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_iv_toggle_order_summary, "field 'ivToggleOrderSummaryView'", ImageView.class);
    target.rlToggleOrderSummary = Utils.findRequiredViewAsType(source, R.id.rlToggleOrderSummary, "field 'rlToggleOrderSummary'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.cart_empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.llDiscountContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
    target.layoutEarningPoint = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_group_earning_point, "field 'layoutEarningPoint'", RelativeLayout.class);
    target.tvEarningPoint = Utils.findRequiredViewAsType(source, R.id.fragment_product_shopping_cart_tv_earning_point, "field 'tvEarningPoint'", TextView.class);
    target.llRedeemPointContainer = Utils.findRequiredViewAsType(source, R.id.llRedeemPointContainer, "field 'llRedeemPointContainer'", LinearLayout.class);
    // This is the one view fetched with findRequiredView, which does no cast. Its field therefore
    // takes a plain View of whatever class the layout declares.
    target.vCoverUsePointContainer = Utils.findRequiredView(source, R.id.vCoverUsePointContainer, "field 'vCoverUsePointContainer'");
    target.tvAvailablePoints = Utils.findRequiredViewAsType(source, R.id.tvAvailablePoints, "field 'tvAvailablePoints'", TextView.class);
    target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", TextView.class);
    target.tvFreeshipLabel = Utils.findRequiredViewAsType(source, R.id.tvFreeshipLabel, "field 'tvFreeshipLabel'", TextView.class);
    target.ivDiscountIcon = Utils.findRequiredViewAsType(source, R.id.ivDiscountIcon, "field 'ivDiscountIcon'", ImageView.class);
    target.llWholesaleContainer = Utils.findRequiredViewAsType(source, R.id.llWholesaleContainer, "field 'llWholesaleContainer'", LinearLayout.class);
    target.tvWholesale = Utils.findRequiredViewAsType(source, R.id.tvWholesale, "field 'tvWholesale'", TextView.class);
    target.ivUsePointArrow = Utils.findRequiredViewAsType(source, R.id.ivUsePointArrow, "field 'ivUsePointArrow'", ImageView.class);
    target.ivIconUsePoint = Utils.findRequiredViewAsType(source, R.id.ivIconUsePoint, "field 'ivIconUsePoint'", ImageView.class);
    target.tvAvailablePointLabel = Utils.findRequiredViewAsType(source, R.id.tvAvailablePointLabel, "field 'tvAvailablePointLabel'", TextView.class);
    target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tvUsePoint, "field 'tvUsePoint'", TextView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tvDiscountTitle, "field 'tvDiscountTitle'", TextView.class);
    target.ivDiscountArrow = Utils.findRequiredViewAsType(source, R.id.ivDiscountArrow, "field 'ivDiscountArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared. This lets the view fields
    // below still be reached after this.target is null.
    ProductShoppingCartFragment target = this.target;
    // A second call finds target already null and throws here, so no field is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same set the constructor filled. After this, each of them
    // reads null until a new binding is constructed for the fragment.
    target.mActionBarHome = null;
    target.swipeRefreshLayout = null;
    target.rcList = null;
    target.rlLayoutCheckout = null;
    target.btnCheckout = null;
    target.tvTotal = null;
    target.noInternetConnectionView = null;
    target.groupCheckoutPrice = null;
    target.orderSummaryView = null;
    target.ivToggleOrderSummaryView = null;
    target.rlToggleOrderSummary = null;
    target.emptyLayout = null;
    target.llDiscountContainer = null;
    target.layoutEarningPoint = null;
    target.tvEarningPoint = null;
    target.llRedeemPointContainer = null;
    target.vCoverUsePointContainer = null;
    target.tvAvailablePoints = null;
    target.tvDiscountLabel = null;
    target.tvFreeshipLabel = null;
    target.ivDiscountIcon = null;
    target.llWholesaleContainer = null;
    target.tvWholesale = null;
    target.ivUsePointArrow = null;
    target.ivIconUsePoint = null;
    target.tvAvailablePointLabel = null;
    target.tvUsePoint = null;
    target.tvDiscountTitle = null;
    target.ivDiscountArrow = null;
  }
}
