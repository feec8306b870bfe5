/*
 * Wraps one private SharedPreferences file per factory call. Values read with a default of 0 or
 * null, ints are written asynchronously, and objects are stored as Gson JSON keyed by their class
 * name.
 */
package com.renrato.gosell.ui.general.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renrato.gosell.GoSellApplication;

/**
 * The app's two SharedPreferences caches: the market cache (cart count, notification count) and
 * the social cache (the signed-in or guest user).
 */
public class GoSellCacheHelper {

    private final SharedPreferences preferences;

    private GoSellCacheHelper(String name) {
        preferences = GoSellApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static GoSellCacheHelper getMarketCache() {
        // Each call builds a new helper, but helpers with the same name share the same stored
        // values.
        return new GoSellCacheHelper("market_cache");
    }

    public static GoSellCacheHelper getSocialCache() {
        return new GoSellCacheHelper("social_cache");
    }

    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * Stores the object as JSON under its class name and waits until it is written.
     */
    public void putObjectToSharePreferenceSync(Object object) {
        // The key is the runtime class's full name, so a subclass instance is stored under the
        // subclass's name and is only found with that class.
        preferences.edit().putString(object.getClass().getName(), new Gson().toJson(object)).commit();
    }

    /**
     * The object stored for this class, or null.
     */
    public <T> T getObjectFromSharePreference(Class<T> type) {
        String json = preferences.getString(type.getName(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
