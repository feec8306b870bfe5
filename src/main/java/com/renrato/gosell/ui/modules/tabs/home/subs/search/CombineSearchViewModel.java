/*
 * Loads product suggestions for a store and publishes the loading state and the results as
 * one-shot LiveData events. getSuggestions first posts loading true. It then sends the keyword
 * with a fixed "VN" location and ascending price sort, and posts the list (or null on any failure)
 * followed by loading false. The pending request is held in a CompositeDisposable that is disposed
 * when the ViewModel is cleared.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CombineSearchViewModel extends ViewModel {
    /**
     * Receives true when a request starts and false after its outcome has been posted, on success
     * and error alike.
     */
    public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataSuggestionLoading = new MutableLiveData<>();
    /**
     * Carries the product list on success; null signals a failed call or a response with no body.
     */
    public MutableLiveData<MutableLiveDataEvent<List<GSProductModel>>> liveDataSuggestion = new MutableLiveData<>();

    private CompositeDisposable disposable = new CompositeDisposable();

    void getSuggestions(long storeId, String cateId, String keyword, int page, int limit) {
        // postValue can be called from any thread, and observers receive the value on the main
        // thread.
        liveDataSuggestionLoading.postValue(new MutableLiveDataEvent<>(true));
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("keyword", keyword.trim());
            jsonObj.put("locationCode", "VN");
            jsonObj.put("sort", "PRICE_ASC");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        disposable.add(GoSellApi.getGoSellService().getSuggestions(storeId, cateId, null, page, limit, requestBody)
                .compose(RxFunctions.<Response<List<GSProductModel>>>applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataSuggestion.postValue(new MutableLiveDataEvent<>(response.body()));
                        } else {
                            liveDataSuggestion.postValue(new MutableLiveDataEvent<>(null));
                        }
                        // Loading is posted as false only after the result, so observers get the
                        // outcome before the indicator turns off.
                        liveDataSuggestionLoading.postValue(new MutableLiveDataEvent<>(false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveDataSuggestion.postValue(new MutableLiveDataEvent<>(null));
                        liveDataSuggestionLoading.postValue(new MutableLiveDataEvent<>(false));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Disposing cancels any request still pending, so no callback posts to LiveData after the
        // ViewModel is gone.
        disposable.dispose();
        disposable.clear();
        super.onCleared();
    }
}
