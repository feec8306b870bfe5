/*
 * Shows a user's rewards on two pages, active and past, in a tabbed pager under an action bar
 * colored with the shop's primary theme color. initView creates the activity-scoped
 * RewardViewModel, builds one RewardFragment per page with matching tab titles, and styles the
 * tabs. It then shows or hides a loading dialog from the view model's loading state and starts the
 * first fetch. The fragments get the same view model through this activity, so one fetch here
 * feeds both pages, and their refresh and retry actions call back into getRewards.
 */
package com.renrato.gosell.ui.modules.rewards;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.adapter.MainFragmentPagerAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.enums.RewardType;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.NonSwipeableViewPager;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends BaseActivity {

  @BindView(R.id.rlActionBar) RelativeLayout rlActionBar;
  @BindView(R.id.activity_reward_action_bar) ActionBarBasic actionBar;

  @BindView(R.id.activity_reward_tab_layout) TabLayout tabLayout;
  @BindView(R.id.activity_reward_vp_rewards) NonSwipeableViewPager viewPager;

  private RewardViewModel viewModel;
  private List<Fragment> fragmentList;
  private MainFragmentPagerAdapter fragmentPagerAdapter;

  @Override protected int getContentViewId() {
    return R.layout.activity_reward;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The window may draw under the system bars only on API 19 through 28; the status-bar padding
    // added in initView keeps the action bar content below the status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      this.getWindow()
          .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
              WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
  }

  @Override protected void initView() {
    // Scoped to this activity, so each RewardFragment that asks through its host activity receives
    // this same instance.
    viewModel = new ViewModelProvider(this).get(RewardViewModel.class);

    // Top padding equal to the status bar height keeps the bar's contents clear of the status bar
    // when the window draws beneath it.
    rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);

    rlActionBar.setBackgroundColor(
        GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());

    actionBar.setTitle(getString(R.string.reward_title));
    actionBar.setBackgroundColor(
        GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
    actionBar.setBackBtnClicked(new OnOneClickListener() {
      @Override public void onOneClick(View view) {
        onBackPressed();
      }
    });
    // List order sets page order: index 0 is active rewards and index 1 is past rewards, and the
    // titles below must follow the same order.
    this.fragmentList = new ArrayList<>();
    fragmentList.add(RewardFragment.getFragment(RewardType.ACTIVE_REWARD));
    fragmentList.add(RewardFragment.getFragment(RewardType.PAST_REWARD));

    fragmentPagerAdapter =
        new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);

    ArrayList<String> pageTitles = new ArrayList<>();
    pageTitles.add(getString(R.string.reward_tab_active_reward).toUpperCase());
    pageTitles.add(getString(R.string.reward_tab_past_reward).toUpperCase());
    fragmentPagerAdapter.setPageTitles(pageTitles);

    viewPager.setEnableSwipe(true);
    viewPager.setAdapter(fragmentPagerAdapter);
    // The limit equals the page count, here 2, so neither page is destroyed when off screen and
    // both keep observing their LiveData.
    viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());

    // Must run after the adapter is set, because setupWithViewPager creates one tab per adapter
    // page.
    setupTabLayout();

    viewModel.getLiveDataLoading().observe(this, isLoading -> {
      if (isLoading) {
        showLoadingDialog();
      } else {
        hideLoadingDialog();
      }
    });

    getRewards();
  }

  /**
   * Gives each tab a custom white 15dip TextView holding the adapter's title, semibold for the
   * first tab and regular for the rest; these weights are set once here and do not follow later
   * tab selection.
   */
  private void setupTabLayout() {
    tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
    tabLayout.setBackgroundColor(
        GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.postInvalidate();
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TextView tabTextView = new TextView(this);

      if (i == 0) {
        tabTextView.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
        tabTextView.setTextColor(Color.WHITE);
      } else {
        tabTextView.setTypeface(FontHelper.getInstance().getTypeface("regular"));
        tabTextView.setTextColor(Color.WHITE);
      }
      tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
      // The titles were already upper-cased when added, so no caps transform is needed.
      tabTextView.setAllCaps(false);

      if (viewPager.getAdapter() != null) {
        tabTextView.setText(viewPager.getAdapter().getPageTitle(i));
      }

      tabTextView.setGravity(Gravity.CENTER);
      // getTabAt can return null for an index outside the tab range, so the custom view is set
      // only when a tab exists.
      if (tabLayout.getTabAt(i) != null) {
        tabLayout.getTabAt(i).setCustomView(tabTextView);
      }
    }
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
  }

  /**
   * Public so each RewardFragment can request a reload; it passes the shop id from the theme
   * config and the cached user's id, and results reach the fragments through the shared view
   * model.
   */
  public void getRewards() {
    viewModel.getRewards(GoSellApplication.getInstance().getMobileThemeConfigs().getShopId(),
        AppUtils.getGoSellUserCache().getId());
  }
}
