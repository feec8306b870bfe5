/*
 * Runs checkout in two steps inside one container: first the payment page built from the
 * CHECKOUT_RESPONSE extra, then the confirmation page once the server accepts the info. The Next
 * button drives both steps. While the order is open, it asks the presenter to post the page's
 * info; once the order is complete, it closes the screen. The presenter answers through the
 * PageDeliveryMethodView callbacks. On success, the created orders reach the confirmation page
 * through its static list, and the static flag the cart listing reads is set.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_confirmation.PageConfirmationFragment;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method.PageDeliveryMethodInteractorImp;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method.PageDeliveryMethodPresenterImp;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method.PageDeliveryMethodView;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method.PagePaymentMethodFragment;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrderGroup;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.OrderGroupInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.GoSellToast;

import org.json.JSONObject;

/**
 * The checkout of the order group the cart's checkout created: the payment and delivery info
 * page, whose Next posts the info, then the confirmation of the created orders.
 */
public class ShoppingCartCheckoutActivity extends BaseActivity implements PageDeliveryMethodView {

    /**
     * Intent extra key for the CheckoutResponseModel that initView reads to build the payment
     * page.
     */
    public static final String CHECKOUT_RESPONSE = "CHECKOUT_RESPONSE";

    /**
     * Set when an order is completed; the cart listing then closes itself on resume.
     */
    public static boolean isCloseShoppingCartListingBecauseOrderCompleted = false;

    @BindView(R.id.activity_shopping_cart_checkout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_shopping_cart_checkout_btn_next)
    Button btnNext;

    /**
     * Read from the intent in initView and handed to the payment page.
     */
    CheckoutResponseModel checkoutResponse;
    /**
     * The first page; Next asks it whether its info is complete and for the model to post.
     */
    private PagePaymentMethodFragment paymentPage;
    private PageDeliveryMethodPresenterImp presenter;
    /**
     * Set to true only in checkoutDeliveryInfoSuccess and never back, so after success Next closes
     * the screen and back no longer cancels.
     */
    private boolean isOrderCompleted = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_cart_checkout;
    }

    @Override
    protected void initView() {
        checkoutResponse = getIntent().getParcelableExtra(CHECKOUT_RESPONSE);
        mToolbar.setBackgroundColor(colorPrimaryConfig);
        // Created and attached before the Next listener exists, so every click finds a ready
        // presenter; onDestroy detaches it.
        presenter = new PageDeliveryMethodPresenterImp(new PageDeliveryMethodInteractorImp());
        presenter.attachView(this);
        paymentPage = PagePaymentMethodFragment.newInstance(checkoutResponse);
        // replace keeps one page in the container at a time; on success the confirmation page
        // replaces this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_shopping_cart_checkout_container, paymentPage).commit();
        btnNext.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                // After success the button reads done, and this branch ends the screen.
                if (isOrderCompleted) {
                    finish();
                } else if (paymentPage.isCanBeNextStep()) {
                    presenter.checkoutDeliveryInfo(paymentPage.getInfoForNextStep());
                }
            }
        });
    }

    /**
     * Leaving before the order is placed gives the order group up.
     */
    @Override
    public void onBackPressed() {
        // Once the orders exist there is nothing to cancel, so cancellation runs only while the
        // order is still open.
        if (!isOrderCompleted) {
            paymentPage.cancelCheckout();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initView.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void checkoutDeliveryInfoSuccess(ConfirmOrderCompletedResponseModel model) {
        // The list is static and shared, so leftovers from an earlier checkout are cleared before
        // it is refilled.
        PageConfirmationFragment.mData.clear();
        // Flattens order groups, then their delivery groups, into one list of delivery orders. For
        // example, delivery groups holding 2 and 1 orders give mData three entries, in that order.
        for (OrderGroupInfoModel orderGroup : model.getOrders()) {
            for (DeliveryMethodOrderGroup group : orderGroup.getDeliveryOrderGroups()) {
                PageConfirmationFragment.mData.addAll(group.getDeliveryOrders());
            }
        }
        // Set before the page swap, so Next and back already behave as completed.
        isOrderCompleted = true;
        isCloseShoppingCartListingBecauseOrderCompleted = true;
        btnNext.setText(R.string.checkout_done);
        // The confirmation page reads mData in its initView, so mData has to be filled before this
        // swap, as it is above.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_shopping_cart_checkout_container, new PageConfirmationFragment()).commit();
    }

    /**
     * Shows the message of the server's error body, or the error as it came.
     */
    @Override
    public void checkoutDeliveryInfoFailed(RestError restError) {
        String message = restError.getMessage();
        try {
            // For example, an error text of {"message":"Out of stock"} becomes Out of stock; a
            // JSON body without a message key also falls back to the raw text.
            message = new JSONObject(message).getString("message");
        } catch (Exception e) {
            // Not a JSON error body: shown as it is.
        }
        GoSellToast.longMessage(message);
    }
}
