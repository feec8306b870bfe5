/*
 * Connects the payment page's view to the interactor. Each public method starts one lookup and,
 * when it answers, forwards the result to the matching view callback. Every callback first checks
 * isViewAttached, so an answer that arrives after the view has detached is dropped. Single-region
 * lookups go through RegionListener, which ignores failure. The ward-list lookup forwards both
 * outcomes, and the cancel is passed through with nothing reported back.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method;

import com.renrato.gosell.mvp.BasePresenter;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.address.AddressUtils;

import java.util.List;

/**
 * Looks up the page's regions and hands each found one to the attached view; a region not found
 * leaves the page as it is, except a district's ward list.
 */
public class PagePaymentMethodPresenterImp extends BasePresenter<PagePaymentMethodView> {

    /**
     * Supplied by the caller and used for every lookup; the presenter holds no other state.
     */
    private final PagePaymentMethodInteractor mInteractor;

    public PagePaymentMethodPresenterImp(PagePaymentMethodInteractor interactor) {
        this.mInteractor = interactor;
    }

    public void loadCityByCode(String cityCode) {
        mInteractor.loadCityByCode(cityCode, new RegionListener() {
            @Override
            public void onSuccess(ISO3166Model model) {
                // Checked when the answer arrives, not when the call is made, because the view may
                // have detached while the lookup ran.
                if (isViewAttached()) {
                    getMvpView().onLoadCityByCodeSuccess(model);
                }
            }
        });
    }

    public void loadDistrictByCode(String districtCode) {
        mInteractor.loadDistrictByCode(districtCode, new RegionListener() {
            @Override
            public void onSuccess(ISO3166Model model) {
                if (isViewAttached()) {
                    getMvpView().onLoadDistrictByCodeSuccess(model);
                }
            }
        });
    }

    public void loadFirstDistrict(String cityCode) {
        mInteractor.loadFirstDistrict(cityCode, new RegionListener() {
            @Override
            public void onSuccess(ISO3166Model model) {
                if (isViewAttached()) {
                    // The city's first district goes to its own callback, distinct from
                    // onLoadDistrictByCodeSuccess, even though both carry a single district.
                    getMvpView().onLoadFirstDistrictSuccess(model);
                }
            }
        });
    }

    public void loadWardByCode(String wardCode) {
        mInteractor.loadWardByCode(wardCode, new RegionListener() {
            @Override
            public void onSuccess(ISO3166Model model) {
                if (isViewAttached()) {
                    getMvpView().onLoadWardByCodeSuccess(model);
                }
            }
        });
    }

    public void loadListWardOfDistrict(String districtCode) {
        mInteractor.loadListWardOfDistrict(districtCode, new AddressUtils.OnListISO3166ModelResponse() {
            @Override
            public void onSuccess(List<ISO3166Model> models) {
                if (isViewAttached()) {
                    getMvpView().onLoadWardByDistrictCodeSuccess(models);
                }
            }

            @Override
            public void onError() {
                // This is the only failure the presenter forwards, and it too is dropped when no
                // view is attached.
                if (isViewAttached()) {
                    getMvpView().onLoadWardByDistrictCodeFail();
                }
            }
        });
    }

    public void cancelCheckout(Long orderGroupId) {
        // Nothing is reported to the view, whether the cancel succeeds or not.
        mInteractor.cancelCheckout(orderGroupId);
    }

    /**
     * A lookup whose failure changes nothing on the page.
     */
    private abstract static class RegionListener implements AddressUtils.OnISO3166ModelResponse {
        /**
         * Left empty so that subclasses need only override onSuccess, and every single-region
         * failure is swallowed.
         */
        @Override
        public void onError() {
        }
    }
}
