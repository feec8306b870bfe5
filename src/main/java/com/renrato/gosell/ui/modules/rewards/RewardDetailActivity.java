/*
 * Shows one reward passed in the launching Intent: title, coupon code, an icon chosen by coupon
 * type, an expiry line and an HTML description rendered in a WebView. The "IsActiveReward" extra,
 * true when absent, decides whether the use-now button is enabled. When pressed, that button opens
 * CartListingActivity with the coupon code and a cart tab chosen by the reward's type. Both the
 * action bar's back button and a separate image button go back.
 */
package com.renrato.gosell.ui.modules.rewards;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.shared.model.RewardModel;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.CartListingActivity;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.utils.DateHelper;

public class RewardDetailActivity extends BaseActivity {

  @BindView(R.id.activity_reward_details_action_bar) ActionBarBasic actionBar;

  @BindView(R.id.rewardBackButton) ImageButton rewardBackButton;
  @BindView(R.id.rewardTypeImage) ImageView rewardTypeImage;
  @BindView(R.id.expireDateLabel) TextView expireDateLabel;
  @BindView(R.id.rewardBriefLabel) TextView tvRewardTitle;

  @BindView(R.id.rewardCodeLabel) TextView tvRewardCode;
  @BindView(R.id.useNowButton) Button useNowButton;
  @BindView(R.id.webViewDetail) WebView webViewDetail;

  private boolean isActiveReward = true;
  private RewardModel reward;

  @Override protected void initView() {
    // Keeps this window inside the system bars on API 19 and above, unlike the reward list screen,
    // which sets this flag on API 19 to 28.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    actionBar.setTitle(getString(R.string.reward_details_title));
    actionBar.setBackgroundColor(
        GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
    actionBar.setBackBtnClicked(new OnOneClickListener() {
      @Override public void onOneClick(View view) {
        onBackPressed();
      }
    });

    // Tints the back button's icon black by drawing the color over the icon's opaque pixels only.
    rewardBackButton.getDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

    rewardBackButton.setOnClickListener(new OnOneClickListener() {
      @Override public void onOneClick(View v) {
        onBackPressed();
      }
    });

    // The launcher must supply "REWARD"; without it reward is null and the next line throws a
    // NullPointerException.
    reward = getIntent().getParcelableExtra("REWARD");
    tvRewardTitle.setText(reward.title);

    tvRewardCode.setText(reward.couponCode);

    // Comparing from the constant side means a null couponType falls to the percentage icon
    // instead of throwing.
    if ("FREE_SHIPPING".equals(reward.couponType)) {
      rewardTypeImage.setImageResource(R.mipmap.ic_header_reward_free_ship);
    } else {
      rewardTypeImage.setImageResource(R.mipmap.ic_header_reward_percentage);
    }

    useNowButton.setOnClickListener(new OnOneClickListener() {
      @Override public void onOneClick(View v) {
        Intent intent = new Intent(RewardDetailActivity.this, CartListingActivity.class);
        // "From" tells CartListingActivity which cart tab to open: products for type "COUPON",
        // services for any other type, including null.
        if ("COUPON".equals(reward.type)) {
          intent.putExtra("From", MainTabCartFragment.TAB_PRODUCT);
        } else {
          intent.putExtra("From", MainTabCartFragment.TAB_SERVICE);
        }
        // Carries the coupon code to the cart screen under "RewardCode".
        intent.putExtra("RewardCode", reward.couponCode);
        startActivity(intent);
      }
    });

    // Returning false lets the WebView load tapped links itself instead of handing them to another
    // app.
    webViewDetail.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
      }
    });

    webViewDetail.setVerticalScrollBarEnabled(true);
    webViewDetail.getSettings().setJavaScriptEnabled(true);
    webViewDetail.setLongClickable(false);
    // Returning true consumes every long press, so the description shows no selection or context
    // menu.
    webViewDetail.setOnLongClickListener(v -> true);
    webViewDetail.getSettings().setDomStorageEnabled(true);

    loadHtmlString(reward.rewardsDescription);

    // A missing extra counts as an active reward.
    isActiveReward = getIntent().getBooleanExtra("IsActiveReward", true);

    // Both branches set the same expiry text; only the button's enabled state, background and
    // label differ.
    if (isActiveReward) {
      useNowButton.setEnabled(true);
      useNowButton.setBackgroundResource(R.drawable.background_ping_r4);
      useNowButton.setText(R.string.reward_use_now);

      // The expiry date is formatted from a UTC date string with the format_date_at_time pattern.
      expireDateLabel.setText(getString(R.string.reward_valid_till, DateHelper.formatDateFromStringDateUTC(reward.expiryDate, getString(R.string.format_date_at_time))));
    } else {
      useNowButton.setEnabled(false);
      useNowButton.setBackgroundResource(R.drawable.background_light_gray_r4);
      useNowButton.setText(R.string.market_expired);

      expireDateLabel.setText(getString(R.string.reward_valid_till, DateHelper.formatDateFromStringDateUTC(reward.expiryDate, getString(R.string.format_date_at_time))));
    }
  }

  /**
   * Wraps the description HTML in a page whose viewport matches the
   * device width. Its CSS caps images and iframes at the screen width.
   */
  private void loadHtmlString(String descriptionHtml) {
    String stringFormatHtml =
        "<html><head><meta name=\"viewport\" "
            + "content=\"width=device-width, initial-scale=1.0, maximum-scale=1\">"
            + "<style>img {width:auto;height:auto;max-width:100%;max-height:90%;}"
            + "iframe {width:auto;height:auto;max-width:100%;max-height:90%;}"
            + "</style></head>" + "<body>" + descriptionHtml + "</body></html>";
    // With a null base URL, relative paths in the description have no site to resolve against, so
    // only absolute image and link URLs load.
    webViewDetail.loadDataWithBaseURL(null, stringFormatHtml, "text/html", "UTF-8", null);
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_reward_details;
  }
}
