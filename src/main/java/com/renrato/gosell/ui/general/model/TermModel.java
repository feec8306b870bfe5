/*
 * A node in a category tree read by Gson. children holds nodes of the same type, so a whole tree
 * arrives in one JSON object.
 */
package com.renrato.gosell.ui.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product category at its level of the category tree, with its sub-categories.
 */
public class TermModel {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("termLevel")
    private int termLevel;

    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("children")
    private List<TermModel> children;

    public long getId() {
        return id;
    }

    public int getTermLevel() {
        return termLevel;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * This is null, not empty, when the JSON has no children key.
     */
    public List<TermModel> getChildren() {
        return children;
    }
}
