/*
 * Gson fills the keywords list from the "keywords" key. The list stays null when that key is
 * absent.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Keywords the market suggests for what the user has typed.
 */
public class SearchSuggestionModel {

    @Expose
    @SerializedName("keywords")
    private List<String> keywords;
}
