/*
 * Binds RewardDetailActivity's eight annotated view fields to views found by id, and clears them
 * again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if a view
 * with that id is missing or has another type. The quoted field name in each call appears in that
 * error message.
 */
package com.renrato.gosell.ui.modules.rewards;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  @UiThread public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller choose the root view that is searched; every id below must
   * exist under it.
   */
  @UiThread public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
    this.target = target;

    target.actionBar =
        Utils.findRequiredViewAsType(source, R.id.activity_reward_details_action_bar, "field 'actionBar'",
            ActionBarBasic.class);
    target.rewardBackButton =
        Utils.findRequiredViewAsType(source, R.id.rewardBackButton, "field 'rewardBackButton'",
            ImageButton.class);
    target.rewardTypeImage =
        Utils.findRequiredViewAsType(source, R.id.rewardTypeImage, "field 'rewardTypeImage'",
            ImageView.class);
    target.expireDateLabel =
        Utils.findRequiredViewAsType(source, R.id.expireDateLabel, "field 'expireDateLabel'",
            TextView.class);
    // The title field is bound to the rewardBriefLabel view, so the field name and the layout id
    // differ.
    target.tvRewardTitle =
        Utils.findRequiredViewAsType(source, R.id.rewardBriefLabel, "field 'tvRewardTitle'",
            TextView.class);
    // The coupon code field is bound to the rewardCodeLabel view.
    target.tvRewardCode =
        Utils.findRequiredViewAsType(source, R.id.rewardCodeLabel, "field 'tvRewardCode'",
            TextView.class);
    target.useNowButton =
        Utils.findRequiredViewAsType(source, R.id.useNowButton, "field 'useNowButton'",
            Button.class);
    target.webViewDetail =
        Utils.findRequiredViewAsType(source, R.id.webViewDetail, "field 'webViewDetail'",
            WebView.class);
  }

  /**
   * The target reference is cleared first, so a second unbind call reaches the check below and
   * throws.
   */
  @Override @CallSuper public void unbind() {
    RewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views, and the WebView among them,
    // after unbinding.
    target.actionBar = null;
    target.rewardBackButton = null;
    target.rewardTypeImage = null;
    target.expireDateLabel = null;
    target.tvRewardTitle = null;
    target.tvRewardCode = null;
    target.useNowButton = null;
    target.webViewDetail = null;
  }
}
