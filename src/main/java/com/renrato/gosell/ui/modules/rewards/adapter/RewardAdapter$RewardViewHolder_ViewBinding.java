/*
 * Connects a reward row's holder to its views. The constructor looks up each of the five views by
 * resource id inside the row layout and stores it in the matching holder field. unbind sets those
 * fields back to null, so the holder no longer references the views.
 */
package com.renrato.gosell.ui.modules.rewards.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class RewardAdapter$RewardViewHolder_ViewBinding implements Unbinder {
  private RewardAdapter.RewardViewHolder target;

  public RewardAdapter$RewardViewHolder_ViewBinding(RewardAdapter.RewardViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_reward_iv_reward_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_expire_date, "field 'tvExpiryDate'", TextView.class);
    target.tvUseNow = Utils.findRequiredViewAsType(source, R.id.item_reward_tv_use_now, "field 'tvUseNow'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardAdapter.RewardViewHolder target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvQuantity = null;
    target.tvExpiryDate = null;
    target.tvUseNow = null;
  }
}
