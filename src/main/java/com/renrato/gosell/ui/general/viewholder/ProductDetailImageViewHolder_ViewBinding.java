/*
 * Connects the three views of the product image holder to its fields by id with type checks, and
 * clears them in a one-time unbind.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.MarketSquareViewPager;
import com.renrato.gosell.ui.modules.tabs.home.widget.SquareImageView;

public class ProductDetailImageViewHolder_ViewBinding implements Unbinder {
  private ProductDetailImageViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is absent from the source or the view is of
   * another type.
   */
  public ProductDetailImageViewHolder_ViewBinding(ProductDetailImageViewHolder target, View source) {
    this.target = target;

    target.productImages = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_images, "field 'productImages'", MarketSquareViewPager.class);
    target.mImagePlaceHolder = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_image_place_holder, "field 'mImagePlaceHolder'", SquareImageView.class);
    target.mIconBeecowSuggest = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_image_icon_beecow_suggest, "field 'mIconBeecowSuggest'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailImageViewHolder target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder.
    target.productImages = null;
    target.mImagePlaceHolder = null;
    target.mIconBeecowSuggest = null;
  }
}
