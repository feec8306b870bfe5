/*
 * Sends a CheckoutDeliveryAndPaymentInfoPostModel through the GoSell service's
 * checkoutDeliveryInfo call and reports the outcome through the listener. The response body goes
 * to onSuccess and a RestError goes to onRestError. No state is kept, so each call is independent
 * and the caller's listener is the only channel for the result.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;

import retrofit2.Response;

/**
 * Posts the checkout's delivery and payment info to the server.
 */
public class PageDeliveryMethodInteractorImp implements PageDeliveryMethodInteractor {

    @Override
    public void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel model, OnCheckoutDeliveryInfoListener listener) {
        GoSellApi.getGoSellService().checkoutDeliveryInfo(model).compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ConfirmOrderCompletedResponseModel>>() {
                    @Override
                    public void onData(Response<ConfirmOrderCompletedResponseModel> response) {
                        // Only the body is passed on; the Response's status and headers are
                        // dropped. Retrofit's body() is null when nothing was parsed, so onSuccess
                        // may receive null.
                        listener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(RestError restError) {
                        listener.onRestError(restError);
                    }
                });
    }
}
