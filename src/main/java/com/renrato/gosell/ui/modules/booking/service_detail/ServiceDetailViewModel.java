/*
 * Runs the data loads for the service detail screen and exposes each result as LiveData. Each load
 * method starts an RxJava Single from the API service, applies
 * RxFunctions.applyIOSchedulersSingle, and adds the subscription to one shared CompositeDisposable
 * that onCleared disposes. Results are published with postValue. The item detail and
 * similar-service loads each pair a data LiveData with a NetworkState LiveData. The chat page,
 * cart counter and loyalty settings loads publish data only. Callers start loads with ids they
 * already hold; loads run independently, and several may be in flight together.
 */
package com.renrato.gosell.ui.modules.booking.service_detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.shared.model.loyalty.LoyaltyPointSettingModel;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.ui.general.enums.NetworkState;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class ServiceDetailViewModel extends ViewModel {

    /**
     * Shared by every load method; once it is disposed in onCleared, a Disposable added later is
     * disposed immediately, so loads started after clearing never deliver.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private MutableLiveData<NetworkState> networkStateMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<NetworkState> similarServiceNetworkState = new MutableLiveData<>();
    private MutableLiveData<GSProductModel> productModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<GSProductModel>> similarServiceMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ChatPageModel> chatPageLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> shoppingCartCounterLiveData = new MutableLiveData<>();

    /**
     * Public, unlike the other LiveData fields, and wrapped in MutableLiveDataEvent; an event
     * carrying null means the settings could not be loaded.
     */
    public MutableLiveData<MutableLiveDataEvent<LoyaltyPointSettingModel>> liveDataLoyaltySettings = new MutableLiveData<>();

    public void loadServiceDetail(long itemId) {
        // LOADING is posted before the request starts, so observers can show progress even if the
        // request fails at once.
        networkStateMutableLiveData.postValue(NetworkState.LOADING);

        compositeDisposable.add(
                GoSellApi.getGoSellService().getItemDetails(itemId, true, AppUtils.getUserChangedLang())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<GSProductModel>>() {

                            @Override
                            public void onSuccess(Response<GSProductModel> response) {
                                // A non-2xx response leaves the product LiveData unchanged but
                                // still moves the state to LOADED; only a thrown error reaches the
                                // error state.
                                if (response.isSuccessful()) {
                                    productModelMutableLiveData.postValue(response.body());
                                }
                                networkStateMutableLiveData.postValue(NetworkState.LOADED);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // e.getMessage() may be null for exceptions without a message, so
                                // the error state can carry a null text.
                                networkStateMutableLiveData.postValue(NetworkState.error(e.getMessage()));
                            }
                        })
        );


    }

    public void loadSimilarService(long shopId, long categoryId) {

        similarServiceNetworkState.postValue(NetworkState.LOADING);

        compositeDisposable.add(
                GoSellApi.getGoSellService().getSimilarServiceItems(shopId, categoryId, AppUtils.getUserChangedLang())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<List<GSProductModel>>>() {

                            @Override
                            public void onSuccess(Response<List<GSProductModel>> response) {

                                // A null response, a non-2xx status or an empty body all count as
                                // failure: the state gets a fixed message and the list gets null.
                                if (response == null || !response.isSuccessful() || response.body() == null) {
                                    similarServiceNetworkState.postValue(NetworkState.error("Cannot get similar service"));
                                    // Posting null lets observers tell failure apart from an old
                                    // list left over from an earlier load.
                                    similarServiceMutableLiveData.postValue(null);
                                    return;
                                }


                                similarServiceNetworkState.postValue(NetworkState.LOADED);
                                similarServiceMutableLiveData.postValue(response.body());
                            }

                            @Override
                            public void onError(Throwable e) {
                                similarServiceNetworkState.postValue(NetworkState.error(e.getMessage()));
                                similarServiceMutableLiveData.postValue(null);
                            }
                        })
        );

    }

    /**
     * Only a successful response changes chatPageLiveData, and a 2xx response with no body posts
     * null; failures and errors leave it as it was.
     */
    public void getChatPage(long shopId) {
        compositeDisposable.add(
                GoSellApi.getGoSellService().getChatPage(shopId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<ChatPageModel>>() {

                            @Override
                            public void onSuccess(Response<ChatPageModel> chatPageModelResponse) {
                                if (chatPageModelResponse == null || !chatPageModelResponse.isSuccessful()) {
                                    return;
                                }

                                chatPageLiveData.postValue(chatPageModelResponse.body());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        })
        );
    }

    /**
     * Publishes the sum of product-cart and booking-cart item counts. Each SingleSource turns a
     * failed response, an empty response or a RestError into 0 instead of an error, so the zip
     * below still sums. For example, 3 product items and a failed booking lookup post 3 + 0 = 3.
     */
    public void getShoppingCartNumber(Long shopId) {


        // The lambda runs, and so the request starts, only when Single.zip subscribes to this
        // source.
        SingleSource<Integer> observableProduct = observer -> GoSellApi.getGoSellService()
                .getMyProductShoppingCartInfo(shopId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                    @Override
                    public void onData(Response<ShoppingCartInfoModel> response) {
                        if (response == null || !response.isSuccessful() || response.body() == null) {
                            observer.onSuccess(0);
                            return;
                        }

                        // getItemCount from the product cart info body is this source's single
                        // value.
                        observer.onSuccess(response.body().getItemCount());
                    }

                    @Override
                    public void onError(RestError restError) {
                        observer.onSuccess(0);
                    }
                });

        // Mirrors the product source, but for the booking cart.
        SingleSource<Integer> observableBooking = observer -> GoSellApi.getGoSellService()
                .getMyBookingShoppingCartInfo(shopId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                    @Override
                    public void onData(Response<ShoppingCartInfoModel> response) {
                        if (response == null || !response.isSuccessful() || response.body() == null) {
                            observer.onSuccess(0);
                            return;
                        }

                        // getItemCount from the booking cart info body is this source's single
                        // value.
                        observer.onSuccess(response.body().getItemCount());
                    }

                    @Override
                    public void onError(RestError restError) {
                        observer.onSuccess(0);
                    }
                });

        // Cart counter is the sum of product and booking cart items
        compositeDisposable.add(Single.zip(observableProduct, observableBooking, (productCount, bookingCount) -> {
            // The combiner publishes the total as a side effect; the returned "" has no use,
            // because subscribe() below takes no consumer.
            shoppingCartCounterLiveData.postValue(productCount + bookingCount);
            return "";
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * On success, the settings are both posted as an event and stored application-wide; a failure
     * posts a null event and leaves the stored application value untouched.
     */
    public void getLoyaltySettings(long shopId) {
        compositeDisposable.add(
                GoSellApi.getGoSellService().getLoyaltySettings(shopId)
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribeWith(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                            @Override
                            public void onSuccess(Response<LoyaltyPointSettingModel> loyaltyPointSettingModelResponse) {
                                // A non-2xx response or a missing body is handled like an error: a
                                // null event is posted and the method returns early.
                                if (!loyaltyPointSettingModelResponse.isSuccessful() || loyaltyPointSettingModelResponse.body() == null) {
                                    liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));
                                    return;
                                }

                                liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(loyaltyPointSettingModelResponse.body()));
                                // Runs after the event is posted, so the application-wide copy is
                                // set only for responses with a body.
                                GoSellApplication.getInstance().setLoyaltyPointSetting(loyaltyPointSettingModelResponse.body());
                            }

                            @Override
                            public void onError(Throwable e) {
                                liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));
                            }
                        })
        );
    }

    /**
     * Returns the mutable instance itself, so whatever observes it sees the LOADING, LOADED and
     * error values posted by loadServiceDetail.
     */
    public MutableLiveData<NetworkState> getNetworkState() {
        return networkStateMutableLiveData;
    }

    public MutableLiveData<GSProductModel> getProductModelMutableLiveData() {
        return productModelMutableLiveData;
    }

    public MutableLiveData<NetworkState> getSimilarServiceNetworkState() {
        return similarServiceNetworkState;
    }

    public MutableLiveData<List<GSProductModel>> getSimilarServiceMutableLiveData() {
        return similarServiceMutableLiveData;
    }

    public MutableLiveData<ChatPageModel> getChatPageLiveData() {
        return chatPageLiveData;
    }

    /**
     * Receives the product plus booking total from getShoppingCartNumber.
     */
    public MutableLiveData<Integer> getShoppingCartCounterLiveData() {
        return shoppingCartCounterLiveData;
    }

    @Override
    public void onCleared() {
        // dispose cancels every pending subscription; clear afterwards finds nothing left to
        // dispose.
        compositeDisposable.dispose();
        compositeDisposable.clear();
        super.onCleared();
    }
}
