/*
 * Receives what the search presenter reports: closing the progress dialog, a page of products to
 * show, or an empty result.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

/**
 * The search screen, as its presenter reports a page of results to it.
 */
public interface CombineSearchView {

    void hideProgressDialog();

    void bindPAD(List<GSProductModel> list);

    void onNoResultsFound();
}
