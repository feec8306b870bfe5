/*
 * Implements the payment page's lookups mostly by handing the code and listener straight to
 * AddressUtils. Only the first-district lookup adapts a list answer into a single-region one. The
 * cancel posts to the GoSell service with the RxFunctions scheduler transform and ignores the
 * reply. No state is kept between calls.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.address.AddressUtils;

import java.util.List;

import retrofit2.Response;

/**
 * Region lookups through AddressUtils, and the order group's cancel.
 */
public class PagePaymentMethodInteractorImp implements PagePaymentMethodInteractor {

    @Override
    public void loadCityByCode(String cityCode, AddressUtils.OnISO3166ModelResponse listener) {
        AddressUtils.loadCityByCode(cityCode, listener);
    }

    @Override
    public void loadDistrictByCode(String districtCode, AddressUtils.OnISO3166ModelResponse listener) {
        AddressUtils.loadDistrictByCode(districtCode, listener);
    }

    @Override
    public void loadWardByCode(String wardCode, AddressUtils.OnISO3166ModelResponse listener) {
        AddressUtils.loadWardByCode(wardCode, listener);
    }

    @Override
    public void loadFirstDistrict(String cityCode, AddressUtils.OnISO3166ModelResponse listener) {
        AddressUtils.getListDistrict(cityCode, new AddressUtils.OnListISO3166ModelResponse() {
            @Override
            public void onSuccess(List<ISO3166Model> listISO3166Model) {
                // An empty district list is reported as onError, so a city with no districts looks
                // the same to the caller as a failed request.
                if (listISO3166Model.isEmpty()) {
                    listener.onError();
                } else {
                    // Only the list's first entry is used, in the order AddressUtils returned it.
                    listener.onSuccess(listISO3166Model.get(0));
                }
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    @Override
    public void loadListWardOfDistrict(String districtCode, AddressUtils.OnListISO3166ModelResponse listener) {
        AddressUtils.getListWard(districtCode, listener);
    }

    @Override
    public void cancelCheckout(Long orderGroupId) {
        GoSellApi.getGoSellService().cancelCheckout(orderGroupId).compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<String>>() {
                    // The reply is discarded, and no error callback is overridden here, so
                    // whatever happens on failure is left to BeeCowResponse.
                    @Override
                    public void onData(Response<String> response) {
                    }
                });
    }
}
