/*
 * Butter Knife view binding for the strip holder. The constructor looks up the RecyclerView in the
 * source view and stores it in the holder, and unbind clears that field. unbind may run only once.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * Binds the strip's list.
 */
public class DealProductDetailTheSameSegmentViewHolder_ViewBinding implements Unbinder {
  private DealProductDetailTheSameSegmentViewHolder target;

  public DealProductDetailTheSameSegmentViewHolder_ViewBinding(DealProductDetailTheSameSegmentViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView; the quoted
    // text names the field in that error.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DealProductDetailTheSameSegmentViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
