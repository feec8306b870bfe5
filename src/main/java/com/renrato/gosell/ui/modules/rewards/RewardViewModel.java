/*
 * Loads a store customer's rewards from the GoSell REST service and exposes them to the UI as
 * three LiveData streams: active rewards, past rewards and a loading flag. Each getRewards call
 * starts one request and adds its subscription to a shared CompositeDisposable, and onCleared
 * disposes that container so a finished screen gets no later updates. Both outcomes of the request
 * set loading back to false. A failed or empty response is signalled by posting null to both lists
 * rather than an empty list.
 */
package com.renrato.gosell.ui.modules.rewards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.shared.model.RewardModel;
import com.renrato.gosell.shared.model.RewardResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class RewardViewModel extends ViewModel {
    private CompositeDisposable disposable;
    private MutableLiveData<List<RewardModel>> liveDataActiveRewards;
    private MutableLiveData<List<RewardModel>> liveDataPastRewards;
    private MutableLiveData<Boolean> liveDataLoading;

    public RewardViewModel() {
        disposable = new CompositeDisposable();
        liveDataActiveRewards = new MutableLiveData<>();
        liveDataPastRewards = new MutableLiveData<>();
        liveDataLoading = new MutableLiveData<>();
    }

    public void getRewards(Long storeId, Long customerId) {
        // postValue is used throughout so these updates can be made from any thread; LiveData
        // hands the values to observers on the main thread.
        liveDataLoading.postValue(true);
        disposable.add(GoSellApi.getGoSellService()
                .getRewards(storeId, customerId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<RewardResponse>>() {
                    @Override
                    public void onSuccess(Response<RewardResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            RewardResponse rewardResponse = response.body();
                            liveDataActiveRewards.postValue(rewardResponse.activeRewards);
                            liveDataPastRewards.postValue(rewardResponse.pastRewards);
                        } else {
                            // A non-2xx status or a missing body clears both lists with null, the
                            // same signal onError sends, so observers can treat null as a failed
                            // load.
                            liveDataActiveRewards.postValue(null);
                            liveDataPastRewards.postValue(null);
                        }
                        liveDataLoading.postValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataLoading.postValue(false);
                        liveDataActiveRewards.postValue(null);
                        liveDataPastRewards.postValue(null);
                    }
                }));
    }

    public MutableLiveData<Boolean> getLiveDataLoading() {
        return liveDataLoading;
    }

    public MutableLiveData<List<RewardModel>> getLiveDataActiveRewards() {
        return liveDataActiveRewards;
    }

    public MutableLiveData<List<RewardModel>> getLiveDataPastRewards() {
        return liveDataPastRewards;
    }

    @Override
    protected void onCleared() {
        // Disposing cancels any request still running, so its callbacks cannot post into this
        // cleared model.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
