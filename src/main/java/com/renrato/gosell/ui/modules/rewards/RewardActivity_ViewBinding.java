/*
 * Binds RewardActivity's four annotated view fields to views found by id, and clears them again in
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if a view with that
 * id is missing or has another type, with the quoted field name in its message.
 */
package com.renrato.gosell.ui.modules.rewards;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;
import com.renrato.gosell.ui.widget.NonSwipeableViewPager;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  @UiThread public RewardActivity_ViewBinding(RewardActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    target.rlActionBar =
        Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'",
            RelativeLayout.class);
    target.actionBar =
        Utils.findRequiredViewAsType(source, R.id.activity_reward_action_bar, "field 'actionBar'",
            ActionBarBasic.class);
    target.tabLayout =
        Utils.findRequiredViewAsType(source, R.id.activity_reward_tab_layout, "field 'tabLayout'",
            TabLayout.class);
    target.viewPager =
        Utils.findRequiredViewAsType(source, R.id.activity_reward_vp_rewards, "field 'viewPager'",
            NonSwipeableViewPager.class);
  }

  /**
   * The target is nulled before the fields, so a second unbind call hits the check below and
   * throws rather than clearing twice.
   */
  @Override @CallSuper public void unbind() {
    RewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlActionBar = null;
    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
