/*
 * Hosts the service booking cart fragment under a themed action bar. On a BOOK_NOW launch it
 * passes the chosen service and variation ids to that fragment and asks it to reload. On some API
 * levels the window may draw under the status bar, which is why the action bar is padded by the
 * status-bar height. Back and the home button both leave by starting a target screen with
 * FLAG_ACTIVITY_CLEAR_TOP instead of simply finishing.
 */
package com.renrato.gosell.ui.modules.booking.service_booking_cart;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.booking.service_detail.ServiceDetailActivity;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;
import com.renrato.gosell.utils.AppUtils;

public class ServiceBookingCartActivity extends BaseActivity {
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.activity_service_booking_cart_action_bar)
    ActionBarBasic actionBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_booking_cart;
    }

    /**
     * Applies the theme primary colour from GoSellApplication to both the outer container and the
     * action bar, then wires the back and home buttons.
     */
    protected void initView() {

        // Pushes the action bar content down by the status-bar height so it is not covered when
        // the layout extends under the status bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);

        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());

        actionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());

        actionBar.setTitle(getString(R.string.activity_shopping_cart_listing_title));

        actionBar.setBackBtnClicked(view -> onBackPressed());


        // If MainActivity is already in the task, CLEAR_TOP closes the screens stacked above it,
        // this one included.
        actionBar.setRightButtonIcon(R.mipmap.ic_home, v -> {
            Intent intent = new Intent(ServiceBookingCartActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.override_pending_transition_slide_in_left, R.anim.override_pending_transition_slide_out_right);
        });

        String actionType = getIntent().getStringExtra("SERVICE_ACTION_TYPE");
        // Only BOOK_NOW triggers the preselection; any other or missing action type leaves the
        // fragment untouched, and missing id extras default to 0.
        if ("BOOK_NOW".equals(actionType)) {
            long serviceId = getIntent().getLongExtra("SERVICE_ID", 0L);
            long serviceVariationId = getIntent().getLongExtra("Detail_VariationModeId", 0L);

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frgServiceBookingCart);
            // The instanceof check also rejects a null lookup result, so a layout without this
            // fragment is skipped silently.
            if(fragment instanceof ServiceBookingCartFragment){
                ServiceBookingCartFragment serviceBookingCartFragment = (ServiceBookingCartFragment) fragment;
                serviceBookingCartFragment.setActionType(actionType);
                serviceBookingCartFragment.setSelectedServiceCartItem(serviceId, serviceVariationId);
                // refreshData comes last so the reload sees the action type and selection set just
                // above.
                serviceBookingCartFragment.refreshData();
            }

        }

    }

    /**
     * Does not call super, so back never just pops this activity; it starts ServiceDetailActivity,
     * and if one is already in the task CLEAR_TOP closes everything above it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ServiceDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.override_pending_transition_slide_in_left, R.anim.override_pending_transition_slide_out_right);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS is applied only from KitKat up to, but not including, Android 10
        // (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
