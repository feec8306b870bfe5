/*
 * Sends product searches and keyword suggestion requests to the backend and reports the outcome
 * through listener callbacks. searchPAD builds a JSON body from the keyword, the country code, an
 * optional sort and an optional category, then posts it for the given store and page. It signals
 * success only for a non-empty list. suggestion forwards the keyword as is and accepts any
 * successful non-null body. Both run through the shared IO scheduler transform and map every
 * failure, thrown errors included, to the listener's onError.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.model.TermModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.SearchSuggestionModel;
import com.renrato.gosell.utils.AppEventHelper;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.StringUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CombineSearchInteractorImp implements CombineSearchInteractor {

    /**
     * Starts as "VN", but the constructor replaces it with the cached user's country code; it is
     * upper-cased when sent.
     */
    private String locationCode = "VN";

    public CombineSearchInteractorImp() {
        locationCode = AppUtils.getGoSellUserCache().getCountryCode();
    }

    @Override
    public void searchPAD(long storeId, int page, String keyword, TermModel category, String priceSort, final OnSearchPADFinishedListener listener) {
        JSONObject jsonObj = new JSONObject();
        try {
            // keyword must be non-null because it is trimmed here, so surrounding spaces are never
            // sent.
            jsonObj.put("keyword", keyword.trim());
            jsonObj.put("locationCode", locationCode.toUpperCase());
            // The sort key is omitted when priceSort is empty; otherwise its value, such as
            // "PRICE_ASC", is sent unchanged.
            if (!StringUtils.isEmpty(priceSort)) {
                jsonObj.put("sort", priceSort);
            }
            // A category with id 1 adds no category filter; any other sends its id with a level
            // one above its term level, so term level 2 is sent as level 3.
            if (category != null && category.getId() != 1) {
                JSONObject categoryObject = new JSONObject();
                categoryObject.put("cateId", category.getId());
                categoryObject.put("level", category.getTermLevel() + 1);
                jsonObj.put("category", categoryObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        GoSellApi.getGoSellService().searchPSAD(storeId, page, AppUtils.getUserChangedLang(), requestBody)
                .compose(RxFunctions.<Response<List<GSProductModel>>>applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> listResponse) {
                        // An empty list goes to onError just like a failed response, so callers
                        // cannot tell no results from an error; the search-results event is logged
                        // only for non-empty results.
                        if (listResponse != null && listResponse.isSuccessful() && listResponse.body() != null && !listResponse.body().isEmpty()) {
                            //log search results event
                            AppEventHelper.getInstance().viewSearchResults(keyword, category);
                            listener.onSuccess(listResponse.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void suggestion(String keyword, OnSuggestionSearchListener listener) {
        GoSellApi.getMarketService().suggestSearch(keyword)
                .compose(RxFunctions.<Response<SearchSuggestionModel>>applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<SearchSuggestionModel>>() {
                    @Override
                    public void onSuccess(Response<SearchSuggestionModel> searchSuggestionModelResponse) {
                        // Unlike searchPAD, an empty suggestion body still counts as success.
                        if (searchSuggestionModelResponse != null && searchSuggestionModelResponse.isSuccessful() && searchSuggestionModelResponse.body() != null) {
                            listener.onSuccess(searchSuggestionModelResponse.body());
                        } else {
                            listener.onError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }
}
