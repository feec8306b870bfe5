/*
 * Hosts the cart screen by theming the action-bar root and placing a MainTabCartFragment in the
 * container. The fragment receives the launch tab and reward code from the intent. On each resume
 * it clears PageConfirmationFragment.mData, which is shared. It also finishes itself when the
 * checkout activity has flagged a completed order, resetting that flag. An OK result carrying
 * NEED_TO_REFRESH makes the fragment reload.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.ShoppingCartCheckoutActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_confirmation.PageConfirmationFragment;

public class CartListingActivity extends BaseActivity {
	/**
	 * Only the presence of this extra is checked; its value is ignored.
	 */
	public static final String NEED_TO_REFRESH = "NEED_TO_REFRESH";
	@BindView(R.id.action_bar_home_root)
	RelativeLayout rlRootView;
	private MainTabCartFragment cartFragment;
	private int selectedTab = 0;
	private String rewardCode = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// From API 19 through 28 the window may draw under the system bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_shopping_cart_listing;
	}

	@Override
	protected void initView() {
		rlRootView.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
		// The tab defaults to 0 when "From" is missing; rewardCode becomes null when "RewardCode"
		// is missing, replacing the initial "".
		selectedTab = getIntent().getIntExtra("From", 0);
		rewardCode = getIntent().getStringExtra("RewardCode");
		cartFragment = MainTabCartFragment.newInstance();
		cartFragment.setSelectedTab(selectedTab, rewardCode);
		// replace keeps a single cart fragment in the container.
		getSupportFragmentManager().beginTransaction().replace(R.id.shopping_cart_container, cartFragment).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageConfirmationFragment.mData.clear();
		if (ShoppingCartCheckoutActivity.isCloseShoppingCartListingBecauseOrderCompleted) {
			// Reset before finishing so the flag closes this screen only once.
			ShoppingCartCheckoutActivity.isCloseShoppingCartListingBecauseOrderCompleted = false;
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; other result codes are ignored.
		switch (resultCode) {
			case Activity.RESULT_OK:
				if (data != null) {
					if (data.hasExtra(NEED_TO_REFRESH)) {
						cartFragment.onRefresh();
					}
				}
				break;
		}
	}
}
