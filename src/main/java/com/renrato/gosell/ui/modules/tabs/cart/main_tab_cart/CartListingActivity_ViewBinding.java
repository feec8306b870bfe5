/*
 * Binds CartListingActivity's rlRootView to action_bar_home_root, either through the window's
 * decor view or a given root. unbind nulls the field, and a second unbind throws.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class CartListingActivity_ViewBinding implements Unbinder {
  private CartListingActivity target;

  @UiThread
  public CartListingActivity_ViewBinding(CartListingActivity target) {
    // The decor view only contains the layout once the content view is set, so binding must come
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartListingActivity_ViewBinding(CartListingActivity target, View source) {
    this.target = target;

    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.action_bar_home_root, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListingActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRootView = null;
  }
}
