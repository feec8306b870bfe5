/*
 * Shows one list of rewards, active or past, as a page of RewardActivity's pager. initView reads
 * the page's RewardType from its arguments and observes the matching LiveData on the
 * activity-scoped RewardViewModel. Each time a list arrives, loadRewards shows the list, an empty
 * message or a no-connection widget. Swipe-to-refresh and the widget's retry both ask the host
 * RewardActivity to fetch again, which updates both pages.
 */
package com.renrato.gosell.ui.modules.rewards;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.shared.model.RewardModel;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.enums.RewardType;
import com.renrato.gosell.ui.modules.rewards.adapter.RewardAdapter;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;
import com.renrato.gosell.ui.widget.VerticalSpaceItemDecoration;
import com.renrato.gosell.utils.AppUtils;

import java.util.List;

public class RewardFragment extends BaseFragment {
  @BindView(R.id.fragment_reward_rlv_rewards) RecyclerView rlvRewards;
  @BindView(R.id.fragment_reward_pb_loading_more) ProgressBar pbLoadingMore;
  @BindView(R.id.fragment_reward_rfl_refresh) SwipeRefreshLayout rflRefresh;
  @BindView(R.id.fragment_reward_widget_no_internet) NoInternetConnectionView noInternetWidget;
  @BindView(R.id.fragment_reward_ll_recycler_view_container) LinearLayout llRecyclerViewContainer;
  @BindView(R.id.fragment_reward_rl_no_order) RelativeLayout rlNoOrder;
  @BindView(R.id.tvNoRewards) TextView tvNoRewards;

  private RewardAdapter rewardAdapter;
  private RewardViewModel viewModel;

  /**
   * Stays ACTIVE_REWARD unless getFragment, setRewardType or the arguments read in initView set
   * another type.
   */
  private RewardType rewardType = RewardType.ACTIVE_REWARD;

  /**
   * The type is also kept in the arguments, so a page restored through the no-arg constructor
   * keeps it. An instance made without them keeps ACTIVE_REWARD.
   */
  public static RewardFragment getFragment(final RewardType rewardType){
    RewardFragment fragment = new RewardFragment();
    fragment.rewardType = rewardType;
    Bundle arguments = new Bundle();
    arguments.putSerializable("RewardType", rewardType);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override protected int getContentViewId() {
    return R.layout.fragment_reward;
  }

  @Override protected void initView(View view) {
    // Uses the host activity as scope, so this is the same view model RewardActivity fetches into.
    viewModel = new ViewModelProvider(getLifecycleActivity()).get(RewardViewModel.class);
    // Arguments override the field, so a page recreated by the system without getFragment still
    // gets its type.
    if (getArguments() != null && getArguments().containsKey("RewardType")) {
      rewardType = (RewardType) getArguments().getSerializable("RewardType");
    }

    // Must run after the type is read, since the adapter is built with it, and before observing,
    // since loadRewards uses the adapter.
    initRecyclerView();
    initRetryListenerForNoConnection();
    initSwipeDownToRefresh();

    if (rewardType == RewardType.ACTIVE_REWARD) {
      viewModel.getLiveDataActiveRewards().observe(this, rewards -> {
        loadRewards(rewards);
      });
    } else {
      viewModel.getLiveDataPastRewards().observe(this, rewards -> {
        loadRewards(rewards);
      });
    }
  }

  /**
   * Chooses the state after updating the adapter: a null list with no network shows the
   * no-connection widget; a null list with network, or an empty list, shows the empty message;
   * otherwise the list shows. For example, null while online shows the empty message. The refresh
   * spinner stops in every case.
   */
  private void loadRewards(List<RewardModel> rewards) {
    rewardAdapter.setRewards(rewards);
    rewardAdapter.notifyDataSetChanged();
    if (rewards == null && getContext() != null && !AppUtils.isNetworkAvailable(getContext())) {
      showErrorNetwork();
    } else if (rewards == null || rewards.size() == 0) {
      showEmptyCase();
    } else {
      showRewardsRecyclerView();
    }
    rflRefresh.setRefreshing(false);
  }

  private void initRecyclerView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

    rlvRewards.setLayoutManager(linearLayoutManager);
    rewardAdapter = new RewardAdapter(rewardType);

    rlvRewards.setAdapter(rewardAdapter);
    // Adds 6dp of vertical space between items, converted to pixels for this context.
    rlvRewards.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(6F, getContext()), true));
  }

  private void initRetryListenerForNoConnection() {
    noInternetWidget.setListener(() -> getRewards());
  }

  private void initSwipeDownToRefresh(){
    rflRefresh.setOnRefreshListener(() -> getRewards());
  }

  /**
   * Only a RewardActivity host can fetch; under any other host this call does nothing.
   */
  private void getRewards() {
    if (getLifecycleActivity() instanceof RewardActivity) {
      ((RewardActivity) getLifecycleActivity()).getRewards();
    }
  }

  /**
   * Sets only the field; initView replaces it from the arguments whenever the "RewardType" key is
   * present.
   */
  public void setRewardType(RewardType rewardType){
    this.rewardType = rewardType;
  }
  /*
   *  Make the list visible, hide the no rewards message and the no internet widget
   */
  private void showRewardsRecyclerView() {
    rflRefresh.setVisibility(View.VISIBLE);
    llRecyclerViewContainer.setVisibility(View.VISIBLE);
    rlNoOrder.setVisibility(View.GONE);
    noInternetWidget.setVisibility(View.GONE);
  }

  /*
   *  Make the list invisible, show no rewards message
   */
  private void showEmptyCase() {
    rflRefresh.setVisibility(View.VISIBLE);
    llRecyclerViewContainer.setVisibility(View.GONE);
    rlNoOrder.setVisibility(View.VISIBLE);
    noInternetWidget.setVisibility(View.GONE);
    // The empty message text follows the page type.
    if (rewardType == RewardType.ACTIVE_REWARD) {
      tvNoRewards.setText(getString(R.string.reward_no_active_reward));
    } else {
      tvNoRewards.setText(getString(R.string.reward_no_past_reward));
    }

  }

  /**
   * Hides the swipe layout as well, so while offline a reload comes only from the widget's retry.
   */
  private void showErrorNetwork() {
    rflRefresh.setVisibility(View.GONE);
    llRecyclerViewContainer.setVisibility(View.GONE);
    rlNoOrder.setVisibility(View.GONE);
    noInternetWidget.setVisibility(View.VISIBLE);
  }

  @Override public boolean onFragmentBackPress() {
    return false;
  }
}
