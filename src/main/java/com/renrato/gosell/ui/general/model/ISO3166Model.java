/*
 * Holds a region code with two names, read by Gson from JSON. Which name is shown is decided anew
 * on every call to getDisplayName, so a change in AppUtils.isInCountry shows up at once.
 */
package com.renrato.gosell.ui.general.model;

import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.utils.AppUtils;

/**
 * A city, district or ward by its ISO 3166 style code, with its name in the country's own
 * language and in English.
 */
public class ISO3166Model {

    @SerializedName("code")
    private String code;

    @SerializedName("inCountry")
    private String inCountry;

    @SerializedName("outCountry")
    private String outCountry;

    public ISO3166Model() {
    }

    /**
     * A place known by one name only.
     */
    public ISO3166Model(String code, String name) {
        // Both names get the same text. For example, new ISO3166Model("X", "Hue").getDisplayName()
        // returns "Hue" whatever isInCountry says.
        this.code = code;
        this.inCountry = name;
        this.outCountry = name;
    }

    public String getCode() {
        return code;
    }

    public String getInCountry() {
        return inCountry;
    }

    public String getOutCountry() {
        return outCountry;
    }

    /**
     * The name in the user's language: the country's own, or else English.
     */
    public String getDisplayName() {
        // Either name can be null if the JSON lacked its key, and then null is returned.
        return AppUtils.isInCountry() ? inCountry : outCountry;
    }
}
