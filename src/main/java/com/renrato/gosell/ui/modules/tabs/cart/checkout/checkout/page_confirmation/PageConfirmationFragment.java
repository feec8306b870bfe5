/*
 * Builds two texts when its view is set up: one line per created order from the static mData list,
 * and the delivery contact and address from the payment page's static getDeliveryInfo. It keeps no
 * state of its own, so it shows whatever those static sources hold at that moment. The checkout
 * screen fills mData before swapping this page in.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_confirmation;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method.PagePaymentMethodFragment;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's last page: the orders it created and where they go.
 */
public class PageConfirmationFragment extends BaseFragment {

    /**
     * The created orders (DeliveryMethodOrder) this page shows; the cart listing clears them when
     * it comes back.
     */
    public static final List<Object> mData = new ArrayList<>();

    @BindView(R.id.fragment_page_confirmation_tv_orders)
    TextView tvOrders;
    @BindView(R.id.fragment_page_confirmation_tv_delivery_info)
    TextView tvDeliveryInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_page_confirmation;
    }

    @Override
    protected void initView(View view) {
        StringBuilder orders = new StringBuilder();
        for (Object order : mData) {
            // Every entry must be a DeliveryMethodOrder or the cast throws. For example, orders 11
            // and 12 give two lines, each followed by a newline.
            orders.append(getString(R.string.page_confirmation_order, ((DeliveryMethodOrder) order).getId())).append('\n');
        }
        // trim drops the final newline; an empty list gives an empty text.
        tvOrders.setText(orders.toString().trim());
        // Taken from a static method on the payment page, not from this fragment's arguments.
        DeliveryInfoModel info = PagePaymentMethodFragment.getDeliveryInfo();
        // The format string takes six values in this order: contact name, phone, address, ward,
        // district, city.
        tvDeliveryInfo.setText(getString(R.string.page_confirmation_delivery, info.getContactName(), info.getPhoneNumber(),
                info.getAddress(), info.getWardName(), info.getDistrictName(), info.getCityName()));
    }
}
