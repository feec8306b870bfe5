/*
 * Fills a cart line holder's seven text views from its item layout by id and clears them on
 * unbind. Each lookup requires the view to exist and to be a TextView, and names the field in the
 * error it raises otherwise. unbind can run only once: a second call throws because the target has
 * already been dropped.
 */
package com.renrato.gosell.ui.modules.tabs.cart.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * Binds the views of a cart line by id.
 */
public class ShoppingCartAdapter$CartViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.CartViewHolder target;

  public ShoppingCartAdapter$CartViewHolder_ViewBinding(ShoppingCartAdapter.CartViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when this lookup fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_tv_name, "field 'tvName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_tv_model, "field 'tvModel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_tv_quantity, "field 'tvQuantity'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_btn_minus, "field 'btnMinus'", TextView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_btn_plus, "field 'btnPlus'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_btn_delete, "field 'btnDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartAdapter.CartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind fail at the check
    // above.
    this.target = null;

    target.tvName = null;
    target.tvModel = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.btnMinus = null;
    target.btnPlus = null;
    target.btnDelete = null;
  }
}
