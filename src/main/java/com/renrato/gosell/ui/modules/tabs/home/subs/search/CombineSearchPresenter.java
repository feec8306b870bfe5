package com.renrato.gosell.ui.modules.tabs.home.subs.search;

/**
 * Runs the product search of the search screen.
 */
public interface CombineSearchPresenter {

    /**
     * Asks for one page (from 0) of the products matching the keyword.
     */
    void searchPAD(int page, String keyword);
}
