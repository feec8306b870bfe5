/*
 * Binds ItemDetail_Review to its views for ButterKnife.bind. The constructor finds the four child
 * views by id in the source view and assigns them to the target's package-private fields; it fails
 * if an id is absent or the view has the wrong type. unbind clears those fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.renrato.gosell.ui.general.item_details.including;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class ItemDetail_Review_ViewBinding implements Unbinder {
  private ItemDetail_Review target;

  public ItemDetail_Review_ViewBinding(ItemDetail_Review target) {
    // Uses the target itself as the view to search, for when the bound views are its own
    // descendants.
    this(target, target);
  }

  public ItemDetail_Review_ViewBinding(ItemDetail_Review target, View source) {
    this.target = target;

    target.rlvReviews = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_review_rlv_reviews, "field 'rlvReviews'", RecyclerView.class);
    target.rlReviewEmpty = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_review_rl_review_empty, "field 'rlReviewEmpty'", RelativeLayout.class);
    target.rlViewAll = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_review_rl_view_all, "field 'rlViewAll'", RelativeLayout.class);
    target.vViewAllDivider = Utils.findRequiredView(source, R.id.product_detail_content_include_review_v_view_all_divider, "field 'vViewAllDivider'");
  }

  @Override
  public void unbind() {
    ItemDetail_Review target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rlvReviews = null;
    target.rlReviewEmpty = null;
    target.rlViewAll = null;
    target.vViewAllDivider = null;
  }
}
