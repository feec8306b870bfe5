/*
 * Declares the two server calls of the search screen, each answering through its own listener with
 * a success or an error callback. One returns a page of products for the given store, keyword,
 * category and price order. The other returns the suggestions for a keyword.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import com.renrato.gosell.ui.general.model.TermModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.SearchSuggestionModel;

import java.util.List;

/**
 * The server calls of the search screen.
 */
public interface CombineSearchInteractor {

    interface OnSearchPADFinishedListener {
        void onSuccess(List<GSProductModel> list);

        void onError();
    }

    interface OnSuggestionSearchListener {
        void onSuccess(SearchSuggestionModel suggestion);

        void onError();
    }

    void searchPAD(long storeId, int page, String keyword, TermModel category, String priceSort, OnSearchPADFinishedListener listener);

    void suggestion(String keyword, OnSuggestionSearchListener listener);
}
