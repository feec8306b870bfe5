/*
 * Fills the four views of a deal product holder from its cell layout by id, the picture as an
 * ImageCardView and the texts as FontTextViews, and clears them on unbind. A missing view, or one
 * of another type, fails the lookup at bind time. A second unbind throws because the target was
 * already dropped.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;

/**
 * Binding for the product cell holder of DealProductAdapter.
 */
public class DealProductAdapter$DealProductViewHolder_ViewBinding implements Unbinder {
  private DealProductAdapter.DealProductViewHolder target;

  public DealProductAdapter$DealProductViewHolder_ViewBinding(DealProductAdapter.DealProductViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_deal_product_image, "field 'ivImage'", ImageCardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_deal_product_name, "field 'tvName'", FontTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_deal_product_price, "field 'tvPrice'", FontTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.item_deal_product_old_price, "field 'tvOldPrice'", FontTextView.class);
  }

  @Override
  public void unbind() {
    DealProductAdapter.DealProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
  }
}
