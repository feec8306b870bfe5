/*
 * Shows the countries as a single-choice list with the current one checked, and stores the tapped
 * country's code in the cached user. initView first loads the shared list through
 * FirstLaunchActivity; only on success is the list shown, and on failure the activity closes. Each
 * name is chosen per country by language.
 */
package com.renrato.gosell.ui.modules.firstlaunch;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries, the current one checked; the one picked becomes the cached user's country.
 */
public class FirstLaunchChooseCountryFragment extends BaseFragment {

    private static final String KEY_COUNTRY = "country";

    public static FirstLaunchChooseCountryFragment showFragment(FragmentManager fragmentManager, int containerId, FirstLaunchItemModel country) {
        FirstLaunchChooseCountryFragment fragment = new FirstLaunchChooseCountryFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COUNTRY, country);
        fragment.setArguments(args);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_choose_list;
    }

    @Override
    protected void initView(View view) {
        // Uses the application context for the asset read; the listener runs before initView
        // returns.
        FirstLaunchActivity.loadAllCountryCityCodeFromCache(GoSellApplication.getInstance(), new OnLoadAllCountryCityCodeListener() {
            @Override
            public void OnLoadAllCountryCityCodeSuccess() {
                showCountries((ListView) view);
            }

            @Override
            public void OnLoadAllCountryCityCodeFailed() {
                mActivity.finishActivityWithAnimation();
            }
        });
    }

    private void showCountries(ListView listView) {
        List<CountryCityCodeModel> countries = FirstLaunchActivity.allCountriesCitiesList;
        FirstLaunchItemModel current = getArguments().getParcelable(KEY_COUNTRY);
        // The user's chosen language decides between inCountry and outCountry for each row.
        String langCode = AppUtils.getUserChangedLang();
        List<String> names = new ArrayList<>();
        for (CountryCityCodeModel country : countries) {
            // For "VN" with Vietnamese, the row shows inCountry; every other row shows outCountry.
            names.add(FirstLaunchActivity.isShowInCountryTitle(country.getCode(), langCode) ? country.getInCountry() : country.getOutCountry());
        }
        // In single-choice mode, checking one row unchecks the others, so if several codes match,
        // the last one stays checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < countries.size(); i++) {
            // With no current country, no row is checked.
            if (current != null && countries.get(i).getCode().equalsIgnoreCase(current.getCode())) {
                listView.setItemChecked(i, true);
            }
        }
        // The position indexes countries directly because names follows the same order.
        listView.setOnItemClickListener((parent, item, position, id) -> {
            GoSellUser user = AppUtils.getGoSellUserCache();
            user.setCountryCode(countries.get(position).getCode());
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
            mActivity.finishActivityWithAnimation();
        });
    }
}
