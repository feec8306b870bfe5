/*
 * Declares the delivery page's one presenter action, which takes the whole checkout model and
 * returns nothing.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;

/**
 * Posts the checkout's delivery and payment info for the attached view.
 */
public interface PageDeliveryMethodPresenter {

    void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel model);
}
