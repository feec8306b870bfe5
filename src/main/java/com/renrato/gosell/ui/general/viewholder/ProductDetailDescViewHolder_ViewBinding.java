/*
 * Butter Knife binding for the description holder. The constructor finds its four text views in
 * the source view and stores them in the holder, and unbind clears all four. unbind may run only
 * once.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * Binds the description holder's four texts.
 */
public class ProductDetailDescViewHolder_ViewBinding implements Unbinder {
  private ProductDetailDescViewHolder target;

  public ProductDetailDescViewHolder_ViewBinding(ProductDetailDescViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not a FontTextView;
    // the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_description_name, "field 'tvName'", FontTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_description_price, "field 'tvPrice'", FontTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_description_old_price, "field 'tvOldPrice'", FontTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_description_text, "field 'tvDescription'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailDescViewHolder target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no click listeners to remove, so clearing the fields is all unbind does.
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvDescription = null;
  }
}
