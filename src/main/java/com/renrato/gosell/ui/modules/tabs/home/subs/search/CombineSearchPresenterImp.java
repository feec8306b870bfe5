package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

/**
 * Runs paged product searches for one store and hands the outcome to the view, always sorting by
 * ascending price with no category filter.
 */
public class CombineSearchPresenterImp implements CombineSearchPresenter {

    private CombineSearchView mSearchView;
    private long mStoreId;

    private CombineSearchInteractor mCombineSearchInteractor;

    public CombineSearchPresenterImp(long storeId, CombineSearchView searchView) {
        this.mStoreId = storeId;
        this.mSearchView = searchView;
        this.mCombineSearchInteractor = new CombineSearchInteractorImp();
    }

    @Override
    public void searchPAD(int page, String keyword) {
        mCombineSearchInteractor.searchPAD(mStoreId, page, keyword, null, "PRICE_ASC", new CombineSearchInteractor.OnSearchPADFinishedListener() {
            @Override
            public void onSuccess(List<GSProductModel> products) {
                // Both paths hide the progress dialog before showing products or the no-results
                // state; any interactor error, including an empty list, shows no results.
                mSearchView.hideProgressDialog();
                mSearchView.bindPAD(products);
            }

            @Override
            public void onError() {
                mSearchView.hideProgressDialog();
                mSearchView.onNoResultsFound();
            }
        });
    }
}
