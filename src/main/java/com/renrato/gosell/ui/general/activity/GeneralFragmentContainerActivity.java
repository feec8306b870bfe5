/*
 * Hosts one sub-screen, chosen by an integer action passed in the launching intent, inside a
 * single fragment container. initView pads the root below the status bar, then switches on the
 * action to show a language, location, country, profile or web-page fragment. Unknown actions
 * close the activity. The fragment it shows is kept in mFragment, so that back presses go to it
 * first. The location screen is built only after the country and city list has loaded, through a
 * listener.
 */
package com.renrato.gosell.ui.general.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.fragment.WebViewFragment;
import com.renrato.gosell.ui.general.setting.fragment.ChangeLanguageFragment;
import com.renrato.gosell.ui.general.setting.fragment.EditBeecowProfileFragment;
import com.renrato.gosell.ui.modules.firstlaunch.FirstLaunchActivity;
import com.renrato.gosell.ui.modules.firstlaunch.FirstLaunchChooseCityFragment;
import com.renrato.gosell.ui.modules.firstlaunch.FirstLaunchChooseCountryFragment;
import com.renrato.gosell.ui.modules.firstlaunch.FirstLaunchItemModel;
import com.renrato.gosell.ui.modules.firstlaunch.OnLoadAllCountryCityCodeListener;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.home.model.GSUrl;
import com.renrato.gosell.utils.AppUtils;

public class GeneralFragmentContainerActivity extends BaseActivity {

    /**
     * This is the intent extra key for the action. Without it the action is -1, which reaches the
     * default case and finishes the activity.
     */
    public static final String ACTION_WHEN_OPEN = "action_when_open";

    // ============= Data key ===============
    public static final String PARAM_DATA = "data_pa";
    public static final String PARAM_DATA_TITLE = "data_pa_title";
    // ============= Action intent appointment ===============
    public static final int ACTION_OPEN_SCREEN_EDIT_PROFILE = 0;
    /**
     * 3 is unassigned and country uses 100.
     */
    public static final int ACTION_OPEN_SCREEN_CHANGE_LANGUAGE = 1;
    public static final int ACTION_OPEN_SCREEN_CHANGE_LOCATION = 2;
    public static final int ACTION_OPEN_ABOUT = 4;
    public static final int ACTION_OPEN_TERM_OF_USE = 5;
    public static final int ACTION_OPEN_PRIVACY_POLICY = 6;
    public static final int ACTION_OPEN_DETAILED_INFORMATION = 7;
    public static final int ACTION_OPEN_SUPPORT = 8;
    public static final int ACTION_OPEN_SCREEN_VIEW_PROFILE = 9;
    public static final int ACTION_OPEN_URL = 10;
    public static final int ACTION_OPEN_PAGE = 11;
    public static final int ACTION_OPEN_SCREEN_CHANGE_COUNTRY = 100;

    @BindView(R.id.rlRootView)
    RelativeLayout rlRootView;

    /**
     * This holds the fragment currently shown, so that onBackPressed can hand back presses to it.
     * It stays null for actions that show nothing.
     */
    BaseFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //let the layout extend under the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_left_menu_subscreen_container;
    }

    @Override
    protected void initView() {
        // The top padding equals the status bar height, so content starts below the bar even
        // though the window extends under it.
        rlRootView.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        // The padded strip behind the status bar shows the theme's primary color.
        rlRootView.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());

        GoSellUser user = AppUtils.getGoSellUserCache();
        // With no cached user, no fragment is shown and the activity is not finished, so the
        // screen stays empty.
        if (user == null) return;

        String url;
        Intent intent = getIntent();
        int actionID = intent.getIntExtra(ACTION_WHEN_OPEN, -1);
        String language = AppUtils.getGoSellUserCache().getLangKey();
        // Every case places its fragment in the same container,
        // activity_left_menu_subscreen_container_fl.
        switch (actionID) {
            case ACTION_OPEN_SCREEN_CHANGE_LANGUAGE:
                mFragment = ChangeLanguageFragment.showFragment(getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);
                break;
            case ACTION_OPEN_SCREEN_CHANGE_LOCATION:
                openChangeLocationScreen();
                break;
            case ACTION_OPEN_SCREEN_CHANGE_COUNTRY:
                // The country item is read from the PARAM_DATA extra and handed to the country
                // chooser.
                FirstLaunchItemModel countryItem = getIntent().getExtras().getParcelable(PARAM_DATA);
                mFragment = FirstLaunchChooseCountryFragment.showFragment(getSupportFragmentManager(),
                        R.id.activity_left_menu_subscreen_container_fl, countryItem);
                break;
            case ACTION_OPEN_TERM_OF_USE:
                String referenceUrl = "https://www.store.example/vi/app-terms-and-conditions";
                // The cached language key is lowercased and converted. Only a converted code of
                // "vi" keeps the first page, and every other language switches to the English one.
                if (!"vi".equalsIgnoreCase(AppUtils.convertToAndroidLangCode(AppUtils.getGoSellUserCache().getLangKey().toLowerCase())))
                    referenceUrl = "https://www.store.example/en/app-terms-and-conditions";

                // the store's own policy page takes precedence over the default one
                if (GoSellApplication.getInstance().getStoreInfo() != null) {
                    if (GoSellApplication.getInstance().getStoreInfo().getUrls() != null) {
                        // The first entry whose type is POLICY_PAGE, in any letter case, replaces
                        // the default URL. Later entries are ignored.
                        for (GSUrl urlItem : GoSellApplication.getInstance().getStoreInfo().getUrls()) {
                            if ("POLICY_PAGE".equalsIgnoreCase(urlItem.getUrlType())) {
                                referenceUrl = urlItem.getUrlValue();
                                break;
                            }
                        }
                    }
                }

                mFragment = WebViewFragment.showFragment(getResources().getString(R.string.social_des_create_account_label_term_of_use_and_privacy_policy),
                        referenceUrl,
                        getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);

                break;
            case ACTION_OPEN_PRIVACY_POLICY:

                // The privacy page follows the same language rule as the terms page, but it has no
                // store-specific override.
                referenceUrl = "https://www.store.example/vi/app-privacy-policy";
                if (!"vi".equalsIgnoreCase(AppUtils.convertToAndroidLangCode(AppUtils.getGoSellUserCache().getLangKey().toLowerCase())))
                    referenceUrl = "https://www.store.example/en/app-privacy-policy";
                mFragment = WebViewFragment.showFragment(getResources().getString(R.string.social_des_create_account_label_privacy_policy),
                        referenceUrl,
                        getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);
                break;
            case ACTION_OPEN_ABOUT:
                mFragment = WebViewFragment.showFragment(getResources().getString(R.string.fragment_general_more_settings_tv_about_gosell_title),
                        "https://www.store.example/gioithieu-mobile",
                        getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);
                break;
            case ACTION_OPEN_SUPPORT:
                // The user's language key is appended as the "l" query parameter. For example, a
                // key of "en" ends the URL with "?l=en".
                url = "https://www.help.example/FAQs/mobile?l=" + language;
                mFragment = WebViewFragment.showFragment(getResources().getString(R.string.fragment_general_more_settings_tv_beecow_support_title),
                        url,
                        getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);
                break;
            case ACTION_OPEN_SCREEN_EDIT_PROFILE:
                mFragment = EditBeecowProfileFragment.showFragment(getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);
                break;
            case ACTION_OPEN_SCREEN_VIEW_PROFILE:
                break;
            case ACTION_OPEN_DETAILED_INFORMATION:
                // The description extra is passed in the place where the other cases pass a URL.
                String desc = getIntent().getStringExtra("ProductDetailInformation");
                mFragment = WebViewFragment.showFragment(AppUtils.getString(R.string.market_title_detailed_info),
                        desc,
                        getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);
                break;
            case ACTION_OPEN_URL:
                url = getIntent().getStringExtra(PARAM_DATA);
                // A null or empty URL shows nothing and leaves mFragment null, so a back press
                // closes the activity.
                if (url != null && url.length() > 0) {
                    mFragment = WebViewFragment.showFragment(getIntent().getStringExtra(PARAM_DATA_TITLE),
                            url,
                            getSupportFragmentManager(),
                            R.id.activity_left_menu_subscreen_container_fl,
                            false);
                }
                break;
            case ACTION_OPEN_PAGE:
                url = getIntent().getStringExtra(PARAM_DATA);
                if (url != null && url.length() > 0) {
                    // This case uses showPageFragment instead of showFragment, with the same title
                    // and URL extras.
                    mFragment = WebViewFragment.showPageFragment(getIntent().getStringExtra(PARAM_DATA_TITLE),
                            url,
                            getSupportFragmentManager(),
                            R.id.activity_left_menu_subscreen_container_fl);
                }
                break;
            default:
                // An unrecognised action closes the activity right away.
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The fragment handles back first, and the activity closes only when it returns false.
        // With no fragment, the activity closes.
        if (mFragment == null || !mFragment.onFragmentBackPress()) {
            finishActivityWithAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is applied on every resume, so the window resizes for the keyboard and the keyboard
        // starts hidden each time the screen returns.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Shows the city chooser for the user's country. First the cached country and city list is
     * loaded, then the user's country is found in it and given a display name and flag URL. If
     * loading fails, the activity closes.
     */
    private void openChangeLocationScreen() {
        FirstLaunchActivity.loadAllCountryCityCodeFromCache(GoSellApplication.getInstance(), new OnLoadAllCountryCityCodeListener() {
            @Override
            public void OnLoadAllCountryCityCodeSuccess() {
                GoSellUser user = AppUtils.getGoSellUserCache();
                if (user == null)
                    return;

                String countryCode = user.getCountryCode();
                String langCode = user.getLangKey();

                if (FirstLaunchActivity.allCountriesCitiesList == null)
                    return;

                for (int i = 0; i < FirstLaunchActivity.allCountriesCitiesList.size(); i++) {
                    // Country codes are compared without regard to letter case.
                    if (FirstLaunchActivity.allCountriesCitiesList.get(i).getCode().equalsIgnoreCase(countryCode)) {

                        String code = FirstLaunchActivity.allCountriesCitiesList.get(i).getCode();
                        String outCountry = FirstLaunchActivity.allCountriesCitiesList.get(i).getOutCountry();
                        String inCountry = FirstLaunchActivity.allCountriesCitiesList.get(i).getInCountry();

                        String country = outCountry;
                        // The name in the country's own language is used when isShowInCountryTitle
                        // approves it for this code and language. Otherwise the name used outside
                        // the country is shown.
                        if (FirstLaunchActivity.isShowInCountryTitle(code, langCode))
                            country = inCountry;

                        String countryFlag = FirstLaunchActivity.allCountriesCitiesList.get(i).getFlag().getFullUrl();
                        // The model is built from the user's own country code, in its original
                        // letter case, and not from the list entry's code.
                        FirstLaunchItemModel countryData = new FirstLaunchItemModel(countryCode, country, countryFlag);

                        mFragment = FirstLaunchChooseCityFragment.showFragment(getSupportFragmentManager(),
                                R.id.activity_left_menu_subscreen_container_fl, countryData);
                        return;
                    }
                }
                // user's country not found: fall back to the first entry
                if (FirstLaunchActivity.allCountriesCitiesList.size() > 0) {

                    String code = FirstLaunchActivity.allCountriesCitiesList.get(0).getCode();
                    String outCountry = FirstLaunchActivity.allCountriesCitiesList.get(0).getOutCountry();
                    String inCountry = FirstLaunchActivity.allCountriesCitiesList.get(0).getInCountry();

                    String country = outCountry;
                    if (FirstLaunchActivity.isShowInCountryTitle(code, langCode))
                        country = inCountry;

                    String countryFlag = FirstLaunchActivity.allCountriesCitiesList.get(0).getFlag().getFullUrl();
                    // Here the code comes from the list entry, because the user's code was not
                    // found in the list.
                    FirstLaunchItemModel countryData = new FirstLaunchItemModel(code, country, countryFlag);

                    mFragment = FirstLaunchChooseCityFragment.showFragment(getSupportFragmentManager(),
                            R.id.activity_left_menu_subscreen_container_fl, countryData);
                }
            }

            @Override
            public void OnLoadAllCountryCityCodeFailed() {
                // When the list cannot be loaded, the activity closes without showing a screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both references are cleared before the base class is destroyed, so the activity no
        // longer holds the fragment or the listener.
        mFragment = null;
        mSubScreenFragmentTransitionListener = null;
        super.onDestroy();
    }
}
