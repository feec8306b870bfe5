/*
 * Loads the country and city list once into a static field that both chooser fragments share. The
 * country fragment calls loadAllCountryCityCodeFromCache before reading it, and the city fragment
 * expects the list to be loaded already. isShowInCountryTitle decides which country name the list
 * shows.
 */
package com.renrato.gosell.ui.modules.firstlaunch;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.LogUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * The countries and cities a user chooses from, as the app's settings file
 * (assets/settings.json, "countries") lists them.
 */
public class FirstLaunchActivity {

    /**
     * Null until a load succeeds; read directly by both fragments.
     */
    public static List<CountryCityCodeModel> allCountriesCitiesList;

    /**
     * Fills allCountriesCitiesList; fails when the settings list no country.
     */
    public static void loadAllCountryCityCodeFromCache(Context context, OnLoadAllCountryCityCodeListener listener) {
        // try-with-resources closes the reader; any read or parse exception is only logged, and
        // the outcome is then judged from the list.
        try (Reader reader = new InputStreamReader(context.getAssets().open("settings.json"), "UTF-8")) {
            allCountriesCitiesList = new Gson().fromJson(new JsonParser().parse(reader).getAsJsonObject().get("countries"),
                    new TypeToken<List<CountryCityCodeModel>>() {}.getType());
        } catch (Exception e) {
            LogUtils.e("Cannot read the countries: " + e);
        }
        // The listener is called on the calling thread before the method returns.
        if (allCountriesCitiesList == null || allCountriesCitiesList.isEmpty()) {
            listener.OnLoadAllCountryCityCodeFailed();
        } else {
            listener.OnLoadAllCountryCityCodeSuccess();
        }
    }

    /**
     * A country's own name is shown to the users of its language: Vietnam's to Vietnamese users.
     */
    public static boolean isShowInCountryTitle(String countryCode, String langCode) {
        // "vn" with a language that converts to "vi" gives true; every other country, or Vietnam
        // with another language, gives false.
        return "VN".equalsIgnoreCase(countryCode) && "vi".equalsIgnoreCase(AppUtils.convertToAndroidLangCode(langCode));
    }
}
