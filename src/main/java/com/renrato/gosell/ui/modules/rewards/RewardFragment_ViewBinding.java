/*
 * Binds RewardFragment's seven annotated view fields to views found by id under a given root view,
 * and clears them again in unbind. The one constructor takes that root explicitly. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws if a view with that id is missing or has
 * another type, naming the field in the message.
 */
package com.renrato.gosell.ui.modules.rewards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  /**
   * The source is the fragment's view hierarchy; every id below must exist in it, including the
   * loading-more progress bar.
   */
  @UiThread public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    target.llRecyclerViewContainer =
        Utils.findRequiredViewAsType(source, R.id.fragment_reward_ll_recycler_view_container,
            "field 'llRecyclerViewContainer'", LinearLayout.class);
    target.noInternetWidget =
        Utils.findRequiredViewAsType(source, R.id.fragment_reward_widget_no_internet, "field 'noInternetWidget'",
            NoInternetConnectionView.class);
    target.rlvRewards =
        Utils.findRequiredViewAsType(source, R.id.fragment_reward_rlv_rewards, "field 'rlvRewards'",
            RecyclerView.class);
    target.rlNoOrder =
        Utils.findRequiredViewAsType(source, R.id.fragment_reward_rl_no_order, "field 'rlNoOrder'",
            RelativeLayout.class);
    target.tvNoRewards =
        Utils.findRequiredViewAsType(source, R.id.tvNoRewards, "field 'tvNoRewards'", TextView.class);
    // The progress bar is bound like every other field, so the layout must contain it.
    target.pbLoadingMore =
        Utils.findRequiredViewAsType(source, R.id.fragment_reward_pb_loading_more, "field 'pbLoadingMore'",
            ProgressBar.class);
    target.rflRefresh =
        Utils.findRequiredViewAsType(source, R.id.fragment_reward_rfl_refresh, "field 'rflRefresh'",
            SwipeRefreshLayout.class);
  }

  /**
   * The target is nulled before its fields, so a second unbind call reaches the check below and
   * throws instead of running again.
   */
  @Override @CallSuper public void unbind() {
    RewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the old views, so a later view
    // can be bound to the fields again.
    target.llRecyclerViewContainer = null;
    target.noInternetWidget = null;
    target.rlvRewards = null;
    target.rlNoOrder = null;
    target.tvNoRewards = null;
    target.pbLoadingMore = null;
    target.rflRefresh = null;
  }
}
