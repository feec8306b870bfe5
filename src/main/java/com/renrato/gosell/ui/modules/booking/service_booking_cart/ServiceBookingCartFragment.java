/*
 * Shows the booking cart and starts a booking from it. initView hands the views to
 * BaseShoppingCartFragment and loads the cart, whose lines bindCart puts into mData. chosenLines
 * filters them by the selected service and variation, and continue opens ServiceBookingActivity
 * for the first chosen line. setSelectedServiceCartItem may run before the view exists; initView
 * and refreshData then mark Select all from it, and Select all resets the choice to every line.
 */
package com.renrato.gosell.ui.modules.booking.service_booking_cart;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.modules.booking.service_booking.ServiceBookingActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import com.renrato.gosell.ui.modules.tabs.cart.product.BaseShoppingCartFragment;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The booking cart: the booked services, with the coupon, discounts, VAT and points of
 * BaseShoppingCartFragment over the chosen ones; continue books the first of them.
 * "BOOK_NOW" with a service chooses only that service's lines; Select all chooses them all again.
 */
public class ServiceBookingCartFragment extends BaseShoppingCartFragment {

    @BindView(R.id.fragment_service_booking_cart_srl_refresh_data)
    SwipeRefreshLayout srlRefreshData;
    @BindView(R.id.fragment_service_booking_cart_rlv_booking_cart)
    RecyclerView rlvServiceBooking;
    @BindView(R.id.cart_empty_layout)
    RelativeLayout cartEmptyLayout;
    @BindView(R.id.fragment_service_booking_cart_ll_booking_cart_container)
    LinearLayout llBookingCartContainer;
    @BindView(R.id.llBottomContainer)
    LinearLayout llBottomContainer;
    @BindView(R.id.fragment_service_booking_cart_rl_select_all_container)
    RelativeLayout rlSelectAllContainer;
    @BindView(R.id.fragment_service_booking_cart_iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tvErrorUsePoint)
    TextView tvErrorUsePoint;
    @BindView(R.id.llContinue)
    LinearLayout llContinue;
    @BindView(R.id.fragment_product_shopping_cart_tv_total)
    TextView tvTotalPrice;

    private String actionType;
    private long selectedServiceId;
    private long selectedServiceVariationId;

    public static ServiceBookingCartFragment newInstance() {
        return new ServiceBookingCartFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_cart;
    }

    @Override
    protected void initView(View view) {
        initCart(rlvServiceBooking, srlRefreshData, cartEmptyLayout, llBottomContainer, llContinue, tvTotalPrice, null);
        rlSelectAllContainer.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Zero for both clears the filter, so chosenLines returns every line.
                setSelectedServiceCartItem(0, 0);
                ivSelectAll.setSelected(true);
                // Called after the filter changes so it sees the new choice.
                checkChosenLines();
            }
        });
        llContinue.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                book();
            }
        });
        // Select all shows as selected whenever no service is chosen (an id of 0 or less).
        ivSelectAll.setSelected(selectedServiceId <= 0);
        loadCart();
    }

    /**
     * Continue books the first chosen service: its location, time slot and payment.
     */
    private void book() {
        List<ShoppingCartItemModel> lines = chosenLines();
        // An empty choice, such as an empty cart or a chosen service that isn't in it, starts
        // nothing.
        if (lines.isEmpty()) {
            return;
        }
        Intent intent = new Intent(getContext(), ServiceBookingActivity.class);
        // Only the first chosen line is booked; its ids and quantity become the extras
        // ServiceBookingActivity reads to build the payment request.
        intent.putExtra("SERVICE_ID", lines.get(0).getItemId());
        intent.putExtra("Detail_VariationModeId", lines.get(0).getModelId());
        intent.putExtra("QUANTITY", lines.get(0).getQuantity());
        startActivity(intent);
    }

    @Override
    protected void loadCart() {
        GoSellApi.getGoSellService()
                .getMyBookingShopCart(GoSellApplication.getInstance().getMobileThemeConfigs().getShopId(), AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<MyShoppingCartModel>>() {
                    @Override
                    public void onData(Response<MyShoppingCartModel> data) {
                        // The answer can arrive after the view is gone; the view check keeps
                        // bindCart from touching released views.
                        if (getView() != null && data.body() != null) {
                            bindCart(data.body().getItems());
                        }
                    }

                    @Override
                    public void onError(RestError restError) {
                        // A failed load binds an empty list, the same as an empty cart.
                        if (getView() != null) {
                            bindCart(new ArrayList<>());
                        }
                    }
                });
    }

    @Override
    protected List<ShoppingCartItemModel> chosenLines() {
        List<ShoppingCartItemModel> lines = new ArrayList<>();
        for (ShoppingCartListItemData item : mData) {
            ShoppingCartItemModel line = item.getCartData();
            // With service 12 and variation 0, every line of item 12 is kept whatever its model;
            // with variation 5, only the line of item 12, model 5; with service 0, all lines.
            if (selectedServiceId <= 0 || (line.getItemId() == selectedServiceId
                    && (selectedServiceVariationId <= 0 || line.getModelId() == selectedServiceVariationId))) {
                lines.add(line);
            }
        }
        return lines;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Chooses the lines of this service (and variation, when above 0); 0 chooses all lines.
     */
    public void setSelectedServiceCartItem(long serviceId, long serviceVariationId) {
        // Nothing is redrawn here; initView or refreshData applies the new choice.
        this.selectedServiceId = serviceId;
        this.selectedServiceVariationId = serviceVariationId;
    }

    /**
     * Reloads the cart once the view exists; before that, initView loads it.
     */
    @Override
    public void refreshData() {
        // Before the view exists, the bound views are not there yet, so only the fields above are
        // kept until initView applies them.
        if (getView() != null) {
            ivSelectAll.setSelected(selectedServiceId <= 0);
            loadCart();
        }
    }
}
