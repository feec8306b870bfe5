/*
 * Callbacks the payment page's presenter calls. There is one callback per single-region lookup,
 * each carrying the found city, district or ward. A district's ward list gets a success and
 * failure pair.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method;

import com.renrato.gosell.mvp.MvpView;
import com.renrato.gosell.ui.general.model.ISO3166Model;

import java.util.List;

/**
 * The checkout's payment and delivery info page: it shows the regions the presenter looks up.
 */
public interface PagePaymentMethodView extends MvpView {

    void showLoading(boolean isShow);

    void onLoadFirstDistrictSuccess(ISO3166Model districtModel);

    void onLoadDistrictByCodeSuccess(ISO3166Model districtModel);

    void onLoadCityByCodeSuccess(ISO3166Model cityModel);

    void onLoadWardByCodeSuccess(ISO3166Model wardModel);

    void onLoadWardByDistrictCodeSuccess(List<ISO3166Model> models);

    void onLoadWardByDistrictCodeFail();
}
