/*
 * Runs the item detail screen's flash-sale and loyalty-settings lookups and publishes each result
 * as an event on LiveData for the view to observe. Both requests are added to one
 * CompositeDisposable, which is disposed when the ViewModel is cleared. A failed, unsuccessful or
 * bodyless response is published as an event wrapping null rather than being left silent.
 */
package com.renrato.gosell.ui.general.item_details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.shared.model.flash_sale.FlashSaleCampaignModel;
import com.renrato.gosell.shared.model.loyalty.LoyaltyPointSettingModel;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class ItemDetailViewModel extends ViewModel {

    /**
     * Collects both subscriptions so that onCleared can stop any request still running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    public MutableLiveData<MutableLiveDataEvent<FlashSaleCampaignModel>> liveDataFlashSale = new MutableLiveData<>();
    public MutableLiveData<MutableLiveDataEvent<LoyaltyPointSettingModel>> liveDataLoyaltySettings = new MutableLiveData<>();

    public void checkFlashSale(long itemId, Long storeId) {
        disposable.add(GoSellApi.getGoSellService().checkProductFlashSale(itemId, storeId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<FlashSaleCampaignModel>>() {
                    @Override
                    public void onSuccess(@NonNull Response<FlashSaleCampaignModel> response) {
                        // Unlike the interactor, this code does not null-check the response
                        // itself, only its success and body.
                        if (response.isSuccessful() && response.body() != null) {
                            // postValue hands the value to the main thread, so it can be called
                            // from whatever thread runs this callback.
                            liveDataFlashSale.postValue(new MutableLiveDataEvent<>(response.body()));
                        } else {
                            // Observers must handle a null payload, which stands for either no
                            // flash sale or a failed lookup.
                            liveDataFlashSale.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        //no data
                        liveDataFlashSale.postValue(new MutableLiveDataEvent<>(null));

                    }
                }));
    }

    public void getLoyaltySettings(long shopId) {
        disposable.add(GoSellApi.getGoSellService().getLoyaltySettings(shopId).compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoyaltyPointSettingModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(response.body()));
                            // The setting is stored application-wide only on success, so a failed
                            // fetch keeps whatever setting was stored before.
                            GoSellApplication.getInstance().setLoyaltyPointSetting(response.body());
                        } else {
                            liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataLoyaltySettings.postValue(new MutableLiveDataEvent<>(null));

                    }
                })

        );
    }

    @Override
    protected void onCleared() {
        // Disposing cancels requests still in flight, so their callbacks no longer post to this
        // ViewModel's LiveData after it is cleared.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
