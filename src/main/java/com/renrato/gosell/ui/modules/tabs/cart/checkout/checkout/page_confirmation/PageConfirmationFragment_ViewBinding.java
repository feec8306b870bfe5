/*
 * Looks up the two text views in the fragment's view and stores them on the fragment. unbind
 * clears them, and a second call throws. There are no listeners to remove.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * Binds each view field of PageConfirmationFragment to a child found by id in the source view.
 */
public class PageConfirmationFragment_ViewBinding implements Unbinder {
  private PageConfirmationFragment target;

  /**
   * source must contain both ids with TextView types, or findRequiredViewAsType throws and names
   * the field in the error.
   */
  public PageConfirmationFragment_ViewBinding(PageConfirmationFragment target, View source) {
    this.target = target;

    target.tvOrders = Utils.findRequiredViewAsType(source, R.id.fragment_page_confirmation_tv_orders, "field 'tvOrders'", TextView.class);
    target.tvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.fragment_page_confirmation_tv_delivery_info, "field 'tvDeliveryInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    PageConfirmationFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrders = null;
    target.tvDeliveryInfo = null;
  }
}
