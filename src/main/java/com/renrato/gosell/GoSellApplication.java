/*
 * Runs once at process start. It publishes this Application through the static getInstance, parses
 * the bundled settings asset with Gson into the nested Settings shape and keeps its theme config
 * and store info for the getters. Only when no user is cached yet, it also saves a guest user
 * built from the settings' country code and default language. The instance is set before the asset
 * is read, so getInstance works even when reading fails; the getters then return null.
 */
package com.renrato.gosell;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.shared.model.loyalty.LoyaltyPointSettingModel;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.home.model.GSMobileThemeConfigModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSStoreInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.MobileConfigLanguageModel;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.LogUtils;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the shop's settings (assets/settings.json) at start and caches a guest user on the first
 * start.
 */
public class GoSellApplication extends Application {

    /**
     * Set in onCreate and null before it, so GoSellApi.getRetrofit depends on onCreate having run.
     */
    private static GoSellApplication instance;

    private GSMobileThemeConfigModel mobileThemeConfigs;
    private GSStoreInfoModel storeInfo;
    private LoyaltyPointSettingModel loyaltyPointSetting;

    /**
     * The shape of assets/settings.json.
     */
    static class Settings {
        @SerializedName("mobileThemeConfig")
        GSMobileThemeConfigModel mobileThemeConfig;
        @SerializedName("storeInfo")
        GSStoreInfoModel storeInfo;
        @SerializedName("countryCode")
        String countryCode;
    }

    public static GoSellApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try (Reader reader = new InputStreamReader(getAssets().open("settings.json"), "UTF-8")) {
            // Gson fills fields by their SerializedName keys, and a key missing from the JSON
            // leaves its field null. An empty asset yields null settings, and the resulting
            // exception ends in the catch below.
            Settings settings = new Gson().fromJson(reader, Settings.class);
            mobileThemeConfigs = settings.mobileThemeConfig;
            storeInfo = settings.storeInfo;
            // Runs only on a start with no cached user, so a saved user, guest or not, is never
            // replaced here.
            if (AppUtils.getGoSellUserCache() == null) {
                GoSellUser guest = new GoSellUser();
                // The screens leave a "guest_" name out of the forms they prefill.
                guest.setDisplayName("guest_" + System.currentTimeMillis());
                guest.setCountryCode(settings.countryCode);
                // Needs mobileThemeConfigs, which is assigned a few lines above.
                guest.setLangKey(getDefaultLanguage());
                GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(guest);
            }
        } catch (Exception e) {
            // Any failure is only logged, whether a missing asset, bad JSON or a null section.
            // Fields assigned before the failure keep their values, the rest stay null, and the
            // guest may not be saved.
            LogUtils.e("Cannot read settings.json: " + e);
        }
    }

    private String getDefaultLanguage() {
        // Returns the code of the first language flagged default, in list order; e.g. [en, vi*]
        // gives vi. With none flagged it returns null and the guest gets no language key.
        for (MobileConfigLanguageModel language : mobileThemeConfigs.getLanguages()) {
            if (language.getIsDefault()) {
                return language.getLangCode();
            }
        }
        return null;
    }

    public GSMobileThemeConfigModel getMobileThemeConfigs() {
        return mobileThemeConfigs;
    }

    public GSStoreInfoModel getStoreInfo() {
        return storeInfo;
    }

    public void setLoyaltyPointSetting(LoyaltyPointSettingModel loyaltyPointSetting) {
        this.loyaltyPointSetting = loyaltyPointSetting;
    }
}
