/*
 * Loads a shop's product cart and booking cart item counts with two requests and reports both to
 * the listener in one callback.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import com.renrato.gosell.mvp.BasePresenter;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class MainTabCartInteractorImp extends BasePresenter<MainTabCartView> implements MainTabCartInteractor {

    @Override
    public void loadShoppingCartItemCount(long shopId, OnShoppingCartItemCountListener listener) {
        // Single.zip waits for both inner Singles. Each one emits the response body's item count,
        // or 0 when the response is unsuccessful, the body is null or a RestError arrives, so a
        // failure shows up as a zero count and not as an error.
        Single.zip(observer -> GoSellApi.getGoSellService().getMyProductShoppingCartInfo(shopId, AppUtils.getUserChangedLang()).compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                            @Override
                            public void onData(Response<ShoppingCartInfoModel> data) {
                                if (data != null && data.isSuccessful() && data.body() != null) {
                                    observer.onSuccess(data.body().getItemCount());
                                } else {
                                    observer.onSuccess(0);
                                }
                            }

                            @Override
                            public void onError(RestError restError) {
                                observer.onSuccess(0);
                            }
                        }),
                observer -> GoSellApi.getGoSellService().getMyBookingShoppingCartInfo(shopId, AppUtils.getUserChangedLang()).compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                            @Override
                            public void onData(Response<ShoppingCartInfoModel> data) {
                                if (data != null && data.isSuccessful() && data.body() != null) {
                                    observer.onSuccess(data.body().getItemCount());
                                } else {
                                    observer.onSuccess(0);
                                }
                            }

                            @Override
                            public void onError(RestError restError) {
                                observer.onSuccess(0);
                            }
                        }),
                (Integer productCount, Integer serviceCount) -> {
                    listener.onSuccess(productCount, serviceCount);
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

}
