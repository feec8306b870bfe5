/*
 * Defines the one server call of the checkout's delivery step and its two outcomes. The caller
 * passes the info model together with a listener, which gets either the
 * ConfirmOrderCompletedResponseModel holding the created orders or the RestError describing the
 * failure.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;

/**
 * The server call behind PageDeliveryMethodPresenter.
 */
public interface PageDeliveryMethodInteractor {

    /**
     * Posts the info; the server creates the order group's orders.
     */
    void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel model, OnCheckoutDeliveryInfoListener listener);

    interface OnCheckoutDeliveryInfoListener {
        void onSuccess(ConfirmOrderCompletedResponseModel model);

        void onRestError(RestError restError);
    }
}
