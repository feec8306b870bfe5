/*
 * Callbacks for the delivery page: a loading toggle, a success callback that takes the server's
 * completed order groups, and a failure callback that takes the RestError.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import com.renrato.gosell.mvp.MvpView;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;

/**
 * The screen that posts the checkout's delivery and payment info and shows the outcome.
 */
public interface PageDeliveryMethodView extends MvpView {

    void showLoading(boolean isShow);

    void checkoutDeliveryInfoSuccess(ConfirmOrderCompletedResponseModel model);

    void checkoutDeliveryInfoFailed(RestError restError);
}
