/*
 * Only the toolbar and the Next button are bound; the activity sets its own click listener, so
 * unbind just clears the two fields and refuses a second call.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * Binds each view field of ShoppingCartCheckoutActivity to a child found by id in the window.
 */
public class ShoppingCartCheckoutActivity_ViewBinding implements Unbinder {
  private ShoppingCartCheckoutActivity target;

  /**
   * Searches from the decor view, so it must run after the activity's content view is set.
   */
  public ShoppingCartCheckoutActivity_ViewBinding(ShoppingCartCheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartCheckoutActivity_ViewBinding(ShoppingCartCheckoutActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or the view has the wrong type; the quoted string names the
    // field in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_shopping_cart_checkout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.activity_shopping_cart_checkout_btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    ShoppingCartCheckoutActivity target = this.target;
    // A repeated unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btnNext = null;
  }
}
