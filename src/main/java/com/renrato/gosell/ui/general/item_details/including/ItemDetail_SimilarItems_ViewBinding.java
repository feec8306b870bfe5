/*
 * Binds ItemDetail_SimilarItems to its views for ButterKnife.bind. The constructor finds the
 * redirect button, title and list by id in the source view and assigns them to the target's
 * fields; it fails if an id is missing or the view has the wrong type. unbind clears the three
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.renrato.gosell.ui.general.item_details.including;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

public class ItemDetail_SimilarItems_ViewBinding implements Unbinder {
  private ItemDetail_SimilarItems target;

  public ItemDetail_SimilarItems_ViewBinding(ItemDetail_SimilarItems target) {
    // Uses the target itself as the view to search, for when the bound views are its own
    // descendants.
    this(target, target);
  }

  public ItemDetail_SimilarItems_ViewBinding(ItemDetail_SimilarItems target, View source) {
    this.target = target;

    target.btnRedirect = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_btn_redirect, "field 'btnRedirect'", RelativeLayout.class);
    target.tvRedirect = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_tv_redirect_title, "field 'tvRedirect'", FontTextView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemDetail_SimilarItems target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.btnRedirect = null;
    target.tvRedirect = null;
    target.rcList = null;
  }
}
