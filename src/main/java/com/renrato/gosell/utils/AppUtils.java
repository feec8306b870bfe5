/*
 * Static helpers that screens share: the cached user and its language, city lookup in the list
 * loaded at first launch, app strings, screen sizes, network and keyboard. The language calls
 * chain together: getUserChangedLang reads the cached user, convertToAndroidLangCode drops the
 * region, and isInCountry tests the result against "vi".
 */
package com.renrato.gosell.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.firstlaunch.CountryCityCodeModel;
import com.renrato.gosell.ui.modules.firstlaunch.FirstLaunchActivity;
import com.renrato.gosell.ui.modules.firstlaunch.FirstLaunchItemModel;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;

public class AppUtils {

    /**
     * Reads the user from the social cache on every call, and the callers here allow for a null
     * result.
     */
    public static GoSellUser getGoSellUserCache() {
        return GoSellCacheHelper.getSocialCache().getObjectFromSharePreference(GoSellUser.class);
    }

    /**
     * The language the user chose, as the server's language key ("vi", "en").
     */
    public static String getUserChangedLang() {
        GoSellUser user = getGoSellUserCache();
        // A blank key counts as missing, the same as a null user, so both fall back to "vi".
        return user == null || StringUtils.isEmpty(user.getLangKey()) ? "vi" : user.getLangKey();
    }

    /**
     * "vi-VN" and "vi_VN" give "vi".
     */
    public static String convertToAndroidLangCode(String langKey) {
        // The regex splits at either a hyphen or an underscore and keeps the first piece, so a key
        // with neither comes back whole.
        return langKey == null ? "" : langKey.split("[-_]")[0];
    }

    /**
     * Whether regions show their names in the country's own language.
     */
    public static boolean isInCountry() {
        // Case is ignored, so "VI-vn" passes as well.
        return "vi".equalsIgnoreCase(convertToAndroidLangCode(getUserChangedLang()));
    }

    /**
     * The city of this code among the countries' cities the app has loaded, or null, and the
     * caller then asks the server.
     */
    public static ISO3166Model extractCityISO3166Model(String cityCode) {
        // The list is a static field on FirstLaunchActivity; while it is null nothing is searched
        // and the result is null.
        if (FirstLaunchActivity.allCountriesCitiesList != null) {
            for (CountryCityCodeModel country : FirstLaunchActivity.allCountriesCitiesList) {
                for (FirstLaunchItemModel city : country.getCities()) {
                    // Codes match without regard to case, and the first match in list order wins.
                    if (city.getCode().equalsIgnoreCase(cityCode)) {
                        return new ISO3166Model(city.getCode(), city.getName());
                    }
                }
            }
        }
        return null;
    }

    public static String getString(int resId, Object... formatArgs) {
        // Goes through the application object, so it works where no activity is at hand.
        return GoSellApplication.getInstance().getString(resId, formatArgs);
    }

    /**
     * Two objects are the same when they have the same JSON.
     */
    public static boolean compareTwoObjects(Object first, Object second) {
        Gson gson = new Gson();
        // Two nulls both serialize to "null" and so compare equal; fields that Gson leaves out,
        // such as transient ones, play no part.
        return gson.toJson(first).equals(gson.toJson(second));
    }

    public static int dpToPixel(float dp, Context context) {
        // Density scales and then rounds: 16 dp at density 1.5 gives 24 px, and 1.5 dp at density
        // 1.5 gives 2.25, which rounds to 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeightInPixel(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void moveCursorToLast(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}
