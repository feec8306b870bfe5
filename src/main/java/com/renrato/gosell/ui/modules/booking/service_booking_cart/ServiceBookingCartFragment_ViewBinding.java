/*
 * Binds the cart fragment's views, found under a given root view, to its fields by resource id,
 * and releases them on unbind. The constructor must run once the layout exists. Each lookup is
 * required and fails when its id is absent or the view has a different type. unbind reverses every
 * assignment so the fragment keeps no references to these views, and it can run only once per
 * binding.
 */
package com.renrato.gosell.ui.modules.booking.service_booking_cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.order_summary.OrderSummaryView2;
import com.renrato.gosell.ui.widget.FontTextView;

public class ServiceBookingCartFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ServiceBookingCartFragment target;

    @UiThread
    public ServiceBookingCartFragment_ViewBinding(ServiceBookingCartFragment serviceBookingCartFragment, View view) {
        this.target = serviceBookingCartFragment;
        serviceBookingCartFragment.srlRefreshData = Utils.findRequiredViewAsType(view, R.id.fragment_service_booking_cart_srl_refresh_data, "field 'srlRefreshData'", SwipeRefreshLayout.class);
        serviceBookingCartFragment.rlvServiceBooking = Utils.findRequiredViewAsType(view, R.id.fragment_service_booking_cart_rlv_booking_cart, "field 'rlvServiceBooking'", RecyclerView.class);
        serviceBookingCartFragment.cartEmptyLayout = Utils.findRequiredViewAsType(view, R.id.cart_empty_layout, "field 'cartEmptyLayout'", RelativeLayout.class);
        serviceBookingCartFragment.layoutEarningPoint = Utils.findRequiredViewAsType(view, R.id.fragment_service_booking_cart_group_earning_point, "field 'layoutEarningPoint'", RelativeLayout.class);
        // The typed lookup requires the view at this id to be a FontTextView, not just any
        // TextView.
        serviceBookingCartFragment.tvEarningPoint = Utils.findRequiredViewAsType(view, R.id.fragment_service_booking_cart_tv_earning_point, "field 'tvEarningPoint'", FontTextView.class);
        serviceBookingCartFragment.llBookingCartContainer = Utils.findRequiredViewAsType(view, R.id.fragment_service_booking_cart_ll_booking_cart_container, "field 'llBookingCartContainer'", LinearLayout.class);
        serviceBookingCartFragment.llBottomContainer = Utils.findRequiredViewAsType(view, R.id.llBottomContainer, "field 'llBottomContainer'", LinearLayout.class);
        serviceBookingCartFragment.rlSelectAllContainer = Utils.findRequiredViewAsType(view, R.id.fragment_service_booking_cart_rl_select_all_container, "field 'rlSelectAllContainer'", RelativeLayout.class);
        serviceBookingCartFragment.ivSelectAll = Utils.findRequiredViewAsType(view, R.id.fragment_service_booking_cart_iv_select_all, "field 'ivSelectAll'", ImageView.class);
        // These points-redemption text fields are typed as plain TextView, so any TextView
        // subclass in the layout satisfies the cast.
        serviceBookingCartFragment.tvAvailablePoints = Utils.findRequiredViewAsType(view, R.id.tvAvailablePoints, "field 'tvAvailablePoints'", TextView.class);
        serviceBookingCartFragment.llRedeemPointContainer = Utils.findRequiredViewAsType(view, R.id.llRedeemPointContainer, "field 'llRedeemPointContainer'", LinearLayout.class);
        serviceBookingCartFragment.tvErrorUsePoint = Utils.findRequiredViewAsType(view, R.id.tvErrorUsePoint, "field 'tvErrorUsePoint'", TextView.class);
        // The view at this id must be an OrderSummaryView2, or the typed lookup throws.
        serviceBookingCartFragment.orderSummaryView = Utils.findRequiredViewAsType(view, R.id.orderSummary, "field 'orderSummaryView'", OrderSummaryView2.class);
        serviceBookingCartFragment.ivToggleOrderSummaryView = Utils.findRequiredViewAsType(view, R.id.ivToggleSummary, "field 'ivToggleOrderSummaryView'", ImageView.class);
        // Bound with findRequiredView and no type, so any View at this id is accepted.
        serviceBookingCartFragment.vCoverUsePointContainer = Utils.findRequiredView(view, R.id.vCoverUsePointContainer, "field 'vCoverUsePointContainer'");
        serviceBookingCartFragment.ivUsePointArrow = Utils.findRequiredViewAsType(view, R.id.ivUsePointArrow, "field 'ivUsePointArrow'", ImageView.class);
        serviceBookingCartFragment.ivIconUsePoint = Utils.findRequiredViewAsType(view, R.id.ivIconUsePoint, "field 'ivIconUsePoint'", ImageView.class);
        serviceBookingCartFragment.tvAvailablePointLabel = Utils.findRequiredViewAsType(view, R.id.tvAvailablePointLabel, "field 'tvAvailablePointLabel'", TextView.class);
        serviceBookingCartFragment.tvUsePoint = Utils.findRequiredViewAsType(view, R.id.tvUsePoint, "field 'tvUsePoint'", TextView.class);
        serviceBookingCartFragment.llContinue = Utils.findRequiredViewAsType(view, R.id.llContinue, "field 'llContinue'", LinearLayout.class);
        serviceBookingCartFragment.rlToggleOrderSummary = Utils.findRequiredViewAsType(view, R.id.rlToggleOrderSummary, "field 'rlToggleOrderSummary'", RelativeLayout.class);
        // tvTotalPrice is found through an id named for the product shopping cart, so that id must
        // be present in this fragment's layout too.
        serviceBookingCartFragment.tvTotalPrice = Utils.findRequiredViewAsType(view, R.id.fragment_product_shopping_cart_tv_total, "field 'tvTotalPrice'", TextView.class);
        // Discount row: container, icon, label, arrow and title, each checked against its declared
        // widget type.
        serviceBookingCartFragment.llDiscountContainer = Utils.findRequiredViewAsType(view, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
        serviceBookingCartFragment.ivDiscountIcon = Utils.findRequiredViewAsType(view, R.id.ivDiscountIcon, "field 'ivDiscountIcon'", ImageView.class);
        serviceBookingCartFragment.tvDiscountLabel = Utils.findRequiredViewAsType(view, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", TextView.class);
        serviceBookingCartFragment.ivDiscountArrow = Utils.findRequiredViewAsType(view, R.id.ivDiscountArrow, "field 'ivDiscountArrow'", ImageView.class);
        serviceBookingCartFragment.tvDiscountTitle = Utils.findRequiredViewAsType(view, R.id.tvDiscountTitle, "field 'tvDiscountTitle'", TextView.class);
        // The wholesale row ends the list; any new bound field needs both a lookup here and a
        // matching reset in unbind.
        serviceBookingCartFragment.llWholesaleContainer = Utils.findRequiredViewAsType(view, R.id.llWholesaleContainer, "field 'llWholesaleContainer'", LinearLayout.class);
        serviceBookingCartFragment.tvWholesale = Utils.findRequiredViewAsType(view, R.id.tvWholesale, "field 'tvWholesale'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        ServiceBookingCartFragment serviceBookingCartFragment = this.target;
        if (serviceBookingCartFragment != null) {
            this.target = null;
            // Every field assigned in the constructor is reset here, in the same order, so the two
            // lists must stay in step.
            serviceBookingCartFragment.srlRefreshData = null;
            serviceBookingCartFragment.rlvServiceBooking = null;
            serviceBookingCartFragment.cartEmptyLayout = null;
            serviceBookingCartFragment.layoutEarningPoint = null;
            serviceBookingCartFragment.tvEarningPoint = null;
            serviceBookingCartFragment.llBookingCartContainer = null;
            serviceBookingCartFragment.llBottomContainer = null;
            serviceBookingCartFragment.rlSelectAllContainer = null;
            serviceBookingCartFragment.ivSelectAll = null;
            serviceBookingCartFragment.tvAvailablePoints = null;
            serviceBookingCartFragment.llRedeemPointContainer = null;
            serviceBookingCartFragment.tvErrorUsePoint = null;
            serviceBookingCartFragment.orderSummaryView = null;
            serviceBookingCartFragment.ivToggleOrderSummaryView = null;
            serviceBookingCartFragment.vCoverUsePointContainer = null;
            serviceBookingCartFragment.ivUsePointArrow = null;
            serviceBookingCartFragment.ivIconUsePoint = null;
            serviceBookingCartFragment.tvAvailablePointLabel = null;
            serviceBookingCartFragment.tvUsePoint = null;
            serviceBookingCartFragment.llContinue = null;
            serviceBookingCartFragment.rlToggleOrderSummary = null;
            serviceBookingCartFragment.tvTotalPrice = null;
            serviceBookingCartFragment.llDiscountContainer = null;
            serviceBookingCartFragment.ivDiscountIcon = null;
            serviceBookingCartFragment.tvDiscountLabel = null;
            serviceBookingCartFragment.ivDiscountArrow = null;
            serviceBookingCartFragment.tvDiscountTitle = null;
            serviceBookingCartFragment.llWholesaleContainer = null;
            serviceBookingCartFragment.tvWholesale = null;
            return;
        }
        // Reached only when target is already null, that is, after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
