/*
 * Wraps the market and GoSell services behind callbacks for address screens. Each method starts
 * one request, composes it with RxFunctions.applyIOSchedulersSingle and reports to a listener
 * through onSuccess or onError. Null input, a failed HTTP status, a null body and a thrown error
 * all fold into the same argument-less onError. The list methods follow a city, district, ward
 * hierarchy in which each call takes the code of the level above, and they drop an entry whose
 * code contains VN-OTHER. loadFullAddressByCode resolves all three levels together, while the
 * profile methods read and save a customer's stored address; a null listener discards the outcome.
 */
package com.renrato.gosell.ui.modules.address;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.model.CustomerProfileAddressModel;
import com.renrato.gosell.ui.general.model.ISO3166Model;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddressUtils {

    /**
     * Codes are uppercased before the request, so "vn" and "VN" fetch the same list; a null code
     * skips the request and calls onError at once on the calling thread.
     */
    public static void getListCity(String countryCode, OnListISO3166ModelResponse listener) {
        if(countryCode != null) {
            GoSellApi.getMarketService().getListCity(countryCode.toUpperCase()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                @Override
                public void onSuccess(Response<List<ISO3166Model>> listResponse) {
                    if(listener != null) {
                        // Only a 2xx response with a non-null body counts as success; everything
                        // else, including an HTTP error status, reaches the listener as onError
                        // with no detail.
                        if(listResponse != null && listResponse.isSuccessful() && listResponse.body() != null && !listResponse.body().equals("")) {
                            List<ISO3166Model> listCity = listResponse.body();
                            for(ISO3166Model city: listCity){
                                // Removes only the first item whose code contains VN-OTHER,
                                // editing the response list in place. The break is needed because
                                // advancing a for-each after a remove throws
                                // ConcurrentModificationException. Example: codes VN-SG, VN-OTHER,
                                // VN-HN leave VN-SG, VN-HN. Every item must have a non-null code.
                                if(city.getCode().contains("VN-OTHER")) {
                                    listCity.remove(city);
                                    break;
                                }
                            }
                            listener.onSuccess(listCity);
                        }
                        else {
                            listener.onError();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network and parsing failures arrive here; the Throwable is dropped, so
                    // callers cannot tell them apart from a bad response.
                    if(listener != null) {
                        listener.onError();
                    }
                }
            });
        }
        else {
            if(listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Same flow as getListCity, one level down: cityCode picks the city whose districts are
     * returned, with the first VN-OTHER district removed.
     */
    public static void getListDistrict(String cityCode, OnListISO3166ModelResponse listener) {
        if(cityCode != null) {
            GoSellApi.getMarketService().getListDistrict(cityCode.toUpperCase()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                @Override
                public void onSuccess(Response<List<ISO3166Model>> listResponse) {
                    if(listener != null) {
                        if(listResponse != null && listResponse.isSuccessful() && listResponse.body() != null && !listResponse.body().equals("")) {
                            List<ISO3166Model> listDistrict = listResponse.body();
                            for(ISO3166Model district: listDistrict){
                                if(district.getCode().contains("VN-OTHER")) {
                                    listDistrict.remove(district);
                                    break;
                                }
                            }
                            listener.onSuccess(listDistrict);
                        }
                        else {
                            listener.onError();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(listener != null) {
                        listener.onError();
                    }
                }
            });
        }
        else {
            if(listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Same flow again for the wards of the given district; the three list methods differ only in
     * the service call.
     */
    public static void getListWard(String districtCode, OnListISO3166ModelResponse listener) {
        if(districtCode != null) {
            GoSellApi.getMarketService().getListWard(districtCode.toUpperCase()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<List<ISO3166Model>>>() {
                @Override
                public void onSuccess(Response<List<ISO3166Model>> listResponse) {
                    if(listener != null) {
                        if(listResponse != null && listResponse.isSuccessful() && listResponse.body() != null && !listResponse.body().equals("")) {
                            List<ISO3166Model> listWard = listResponse.body();
                            for(ISO3166Model ward: listWard){
                                if(ward.getCode().contains("VN-OTHER")) {
                                    listWard.remove(ward);
                                    break;
                                }
                            }
                            listener.onSuccess(listWard);
                        }
                        else {
                            listener.onError();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(listener != null) {
                        listener.onError();
                    }
                }
            });
        }
        else {
            if(listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Fetches one city by code; unlike the list methods, the result is passed on unfiltered, so a
     * VN-OTHER city is returned as is.
     */
    public static void loadCityByCode(String cityCode, OnISO3166ModelResponse listener) {
        if(cityCode != null) {
            GoSellApi.getMarketService().getCityByCode(cityCode.toUpperCase()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                @Override
                public void onSuccess(Response<ISO3166Model> iso3166ModelResponse) {
                    if(listener != null) {
                        if(iso3166ModelResponse != null && iso3166ModelResponse.isSuccessful() && iso3166ModelResponse.body() != null) {
                            listener.onSuccess(iso3166ModelResponse.body());
                        }
                        else {
                            listener.onError();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(listener != null) {
                        listener.onError();
                    }
                }
            });
        }
        else {
            if(listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * District counterpart of loadCityByCode, with the same null and error handling.
     */
    public static void loadDistrictByCode(String districtCode, OnISO3166ModelResponse listener) {
        if(districtCode != null) {
            GoSellApi.getMarketService().getDistrictByCode(districtCode.toUpperCase()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                @Override
                public void onSuccess(Response<ISO3166Model> iso3166ModelResponse) {
                    if(listener != null) {
                        if(iso3166ModelResponse != null && iso3166ModelResponse.isSuccessful() && iso3166ModelResponse.body() != null) {
                            listener.onSuccess(iso3166ModelResponse.body());
                        }
                        else {
                            listener.onError();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(listener != null) {
                        listener.onError();
                    }
                }
            });
        }
        else {
            if(listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Ward counterpart of loadCityByCode; a null wardCode reports onError without sending a
     * request.
     */
    public static void loadWardByCode(String wardCode, OnISO3166ModelResponse listener) {
        if(wardCode != null) {
            GoSellApi.getMarketService().getWardByCode(wardCode.toUpperCase()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
                @Override
                public void onSuccess(Response<ISO3166Model> iso3166ModelResponse) {
                    if(listener != null) {
                        if(iso3166ModelResponse != null && iso3166ModelResponse.isSuccessful() && iso3166ModelResponse.body() != null) {
                            listener.onSuccess(iso3166ModelResponse.body());
                        }
                        else {
                            listener.onError();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(listener != null) {
                        listener.onError();
                    }
                }
            });
        }
        else {
            if(listener != null) {
                listener.onError();
            }
        }
    }

    public static void loadFullAddressByCode(String cityCode, String districtCode, String wardCode, OnGroupISO3166ModelResponse listener) {
        // Unlike the single lookups, null codes are not rejected: they become empty strings, so
        // uppercasing cannot throw and the three requests are still built.
        cityCode = cityCode == null ? "" : cityCode;
        districtCode = districtCode == null ? "" : districtCode;
        wardCode = wardCode == null ? "" : wardCode;

        // zip emits only after all three responses arrive. A transport-level error in any of them
        // sends the whole call to onError, but a non-2xx status or null body on one level is
        // tolerated.
        Single.zip(
                GoSellApi.getMarketService().getCityByCode(cityCode.toUpperCase()),
                GoSellApi.getMarketService().getDistrictByCode(districtCode.toUpperCase()),
                GoSellApi.getMarketService().getWardByCode(wardCode.toUpperCase()),
                (cityResponse, districtResponse, wardResponse) -> {
                    // A fresh list is built for every call, so nothing is shared between
                    // concurrent lookups.
                    List<ISO3166Model> result = new ArrayList<>();
                    if(cityResponse.isSuccessful() && cityResponse.body() != null) {
                        result.add(cityResponse.body());
                    }
                    else {
                        // A blank ISO3166Model keeps the slot, so positions stay fixed: index 0
                        // city, 1 district, 2 ward. Example: city found, district 404, ward found
                        // gives (city, blank, ward) and still calls onSuccess.
                        result.add(new ISO3166Model());
                    }
                    if(districtResponse.isSuccessful() && districtResponse.body() != null) {
                        result.add(districtResponse.body());
                    }
                    else {
                        result.add(new ISO3166Model());
                    }
                    if(wardResponse.isSuccessful() && wardResponse.body() != null) {
                        result.add(wardResponse.body());
                    }
                    else {
                        result.add(new ISO3166Model());
                    }

                    return result;
                }
        ).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<List<ISO3166Model>>() {
            @Override
            public void onSuccess(List<ISO3166Model> listISO3166Model) {
                if(listener != null) {
                    // The zipper always adds exactly three entries, so this branch passes whenever
                    // zip succeeds. Callers must inspect the blank models, not rely on onError, to
                    // learn that a level was not found.
                    if(listISO3166Model != null && listISO3166Model.size() == 3) {
                        listener.onSuccess(listISO3166Model.get(0), listISO3166Model.get(1), listISO3166Model.get(2));
                    }
                    else {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * pageId and customerToken are passed through without null checks; a response with a null body
     * is treated as an error.
     */
    public static void getFromCustomerProfile(String pageId, String customerToken, OnGetAddressFromCustomerProfileResponse listener) {
        GoSellApi.getGoSellService().getCustomerAddress(pageId, customerToken).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<CustomerProfileAddressModel>>() {
            @Override
            public void onSuccess(Response<CustomerProfileAddressModel> customerProfileAddressModelResponse) {
                if(listener != null) {
                    if(customerProfileAddressModelResponse != null && customerProfileAddressModelResponse.isSuccessful() && customerProfileAddressModelResponse.body() != null) {
                        listener.onSuccess(customerProfileAddressModelResponse.body());
                    }
                    else {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(listener != null) {
                    listener.onError();
                }
            }
        });
    }

    public static void saveAddressToProfile(CustomerProfileAddressModel customerProfileAddressModel, OnSaveAddressToProfileResponse listener) {
        GoSellApi.getGoSellService().saveCustomerAddress(customerProfileAddressModel).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<String>>() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                if(listener != null) {
                    // Success depends only on the status code; the String body is ignored, so an
                    // empty 2xx reply still calls onSuccess.
                    if(stringResponse != null && stringResponse.isSuccessful()) {
                        listener.onSuccess();
                    }
                    else {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * Callback for the list methods; onSuccess receives the response list itself, already
     * filtered, so edits the caller makes act on that same list.
     */
    public interface OnListISO3166ModelResponse {
        void onSuccess(List<ISO3166Model> listISO3166Model);
        void onError();
    }

    /**
     * Callback for single-item lookups; onSuccess never receives null, since null bodies go to
     * onError.
     */
    public interface OnISO3166ModelResponse {
        void onSuccess(ISO3166Model model);
        void onError();
    }

    /**
     * Callback for loadFullAddressByCode; each argument is non-null but may be a blank model for a
     * level whose lookup failed.
     */
    public interface OnGroupISO3166ModelResponse {
        void onSuccess(ISO3166Model city, ISO3166Model district, ISO3166Model ward);
        void onError();
    }

    /**
     * Callback for getFromCustomerProfile; onSuccess receives the non-null response body.
     */
    public interface OnGetAddressFromCustomerProfileResponse {
        void onSuccess(CustomerProfileAddressModel customerProfileAddressModel);
        void onError();
    }

    /**
     * Callback for saveAddressToProfile; carries no data in either case.
     */
    public interface OnSaveAddressToProfileResponse {
        void onSuccess();
        void onError();
    }
}
