/*
 * Turns an analytics-style event into a debug log line; viewSearchResults adds the category's
 * display name only when a category is given.
 */
package com.renrato.gosell.utils;

import com.renrato.gosell.ui.general.model.TermModel;

/**
 * Stand-in for the app's analytics events: the analytics service is not rebuilt, so an event is
 * only written to the log.
 */
public class AppEventHelper {

    private static AppEventHelper instance;

    /**
     * Synchronized so that two first calls from different threads still create a single instance.
     */
    public static synchronized AppEventHelper getInstance() {
        if (instance == null) {
            instance = new AppEventHelper();
        }
        return instance;
    }

    public void viewSearchResults(String keyword, TermModel category) {
        LogUtils.d("Event view_search_results: keyword=" + keyword
                + (category != null ? ", category=" + category.getDisplayName() : ""));
    }
}
