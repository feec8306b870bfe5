/*
 * Declares the payment page's region lookups by city, district or ward code. Each lookup answers
 * through an AddressUtils listener rather than a return value. A cancel call takes no listener at
 * all.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method;

import com.renrato.gosell.ui.modules.address.AddressUtils;

/**
 * The region lookups of the payment page and the cancel of its order group.
 */
public interface PagePaymentMethodInteractor {

    void loadCityByCode(String cityCode, AddressUtils.OnISO3166ModelResponse listener);

    void loadDistrictByCode(String districtCode, AddressUtils.OnISO3166ModelResponse listener);

    void loadWardByCode(String wardCode, AddressUtils.OnISO3166ModelResponse listener);

    /**
     * The first of the city's districts.
     */
    void loadFirstDistrict(String cityCode, AddressUtils.OnISO3166ModelResponse listener);

    /**
     * Unlike the other lookups, this one answers with the whole list of the district's wards, not
     * a single region.
     */
    void loadListWardOfDistrict(String districtCode, AddressUtils.OnListISO3166ModelResponse listener);

    /**
     * Gives the order group up; nothing waits for the answer.
     */
    void cancelCheckout(Long orderGroupId);
}
