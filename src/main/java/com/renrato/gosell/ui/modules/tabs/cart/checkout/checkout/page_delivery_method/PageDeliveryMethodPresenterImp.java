/*
 * Sends delivery and payment checkout info through the interactor and reports the result to the
 * attached view. The loading indicator is switched on before the request and off in either
 * callback, before the response or error is passed on. Callbacks that arrive after the view has
 * detached are dropped.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import com.renrato.gosell.mvp.BasePresenter;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrderGroup;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.OrderGroupInfoModel;

public class PageDeliveryMethodPresenterImp extends BasePresenter<PageDeliveryMethodView> implements PageDeliveryMethodPresenter {

    protected PageDeliveryMethodInteractor mInteractor;

    public PageDeliveryMethodPresenterImp(PageDeliveryMethodInteractor interactor) {
        this.mInteractor = interactor;
    }

    @Override
    public void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel model) {
        if (isViewAttached()) {
            getMvpView().showLoading(true);
        }
        // The request goes out even when no view is attached; only the view updates are guarded.
        mInteractor.checkoutDeliveryInfo(model,new PageDeliveryMethodInteractor.OnCheckoutDeliveryInfoListener() {
            @Override
            public void onSuccess(ConfirmOrderCompletedResponseModel response) {
                // The view may detach while the request is in flight; returning here also skips
                // the currency copying, so the response is simply discarded.
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showLoading(false);
                // Copy each order group's currency down to its delivery orders
                if (response.getOrders() != null) {
                    for (OrderGroupInfoModel orderInfo : response.getOrders()) {
                        String currency = orderInfo.getCurrency();
                        if (orderInfo.getDeliveryOrderGroups() != null) {
                            for (DeliveryMethodOrderGroup group : orderInfo.getDeliveryOrderGroups()) {
                                if (group.getDeliveryOrders() != null) {
                                    for (DeliveryMethodOrder order : group.getDeliveryOrders()) {
                                        // Every delivery order is overwritten, even if it already
                                        // had a currency; a group whose currency is null gives
                                        // null to each of its delivery orders.
                                        order.setCurrency(currency);
                                    }
                                }
                            }
                        }
                    }
                }
                // The view receives the response only after the currency copying, so each delivery
                // order already carries its group's currency.
                getMvpView().checkoutDeliveryInfoSuccess(response);
            }

            @Override
            public void onRestError(RestError restError) {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().showLoading(false);
                getMvpView().checkoutDeliveryInfoFailed(restError);
            }
        });
    }
}
