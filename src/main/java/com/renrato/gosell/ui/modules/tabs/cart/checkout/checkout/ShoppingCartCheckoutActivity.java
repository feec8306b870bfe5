package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;

/**
 * Placeholder for the checkout screen, which the checkout issue fills in: it receives the order
 * group that the cart's checkout created.
 */
public class ShoppingCartCheckoutActivity extends BaseActivity {

    public static final String CHECKOUT_RESPONSE = "CHECKOUT_RESPONSE";

    /**
     * Set when an order is completed; the cart listing then closes itself on resume.
     */
    public static boolean isCloseShoppingCartListingBecauseOrderCompleted = false;

    CheckoutResponseModel checkoutResponse;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
        checkoutResponse = getIntent().getParcelableExtra(CHECKOUT_RESPONSE);
    }
}
