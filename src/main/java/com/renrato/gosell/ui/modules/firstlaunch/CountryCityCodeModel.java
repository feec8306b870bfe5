/*
 * Gson fills this from the "countries" entries of the settings file, and there are no setters, so
 * the values are read-only after parsing.
 */
package com.renrato.gosell.ui.modules.firstlaunch;

import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.general.model.AmazonImageModel;

import java.util.List;

/**
 * A country with its names (in English and in its own language), its flag and its cities.
 */
public class CountryCityCodeModel {

    @SerializedName("code")
    private String code;
    /**
     * Shown in the country list unless FirstLaunchActivity.isShowInCountryTitle is true, in which
     * case inCountry is used.
     */
    @SerializedName("outCountry")
    private String outCountry;
    @SerializedName("inCountry")
    private String inCountry;
    @SerializedName("flag")
    private AmazonImageModel flag;
    /**
     * The city fragment collects these from every entry whose code matches the chosen country.
     */
    @SerializedName("cities")
    private List<FirstLaunchItemModel> cities;

    public String getCode() {
        return code;
    }

    public String getOutCountry() {
        return outCountry;
    }

    public String getInCountry() {
        return inCountry;
    }

    public AmazonImageModel getFlag() {
        return flag;
    }

    public List<FirstLaunchItemModel> getCities() {
        return cities;
    }
}
