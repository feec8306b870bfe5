/*
 * Shows the cities of one country as a plain list and stores the tapped city's code as the cached
 * user's location, then closes the activity. The country comes in through the arguments set by
 * showFragment, and the cities come from the static list that FirstLaunchActivity loads.
 */
package com.renrato.gosell.ui.modules.firstlaunch;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities of the given country (from FirstLaunchActivity.allCountriesCitiesList); the one
 * picked becomes the cached user's location.
 */
public class FirstLaunchChooseCityFragment extends BaseFragment {

    private static final String KEY_COUNTRY = "country";

    /**
     * Replaces whatever fragment is in the container; commit runs the transaction later, not
     * immediately.
     */
    public static FirstLaunchChooseCityFragment showFragment(FragmentManager fragmentManager, int containerId, FirstLaunchItemModel country) {
        FirstLaunchChooseCityFragment fragment = new FirstLaunchChooseCityFragment();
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
        // Put into the arguments by showFragment.
        FirstLaunchItemModel country = getArguments().getParcelable(KEY_COUNTRY);
        List<FirstLaunchItemModel> cities = new ArrayList<>();
        // Every entry whose code matches, ignoring case, adds its cities; no match leaves the list
        // empty.
        for (CountryCityCodeModel item : FirstLaunchActivity.allCountriesCitiesList) {
            if (item.getCode().equalsIgnoreCase(country.getCode())) {
                cities.addAll(item.getCities());
            }
        }
        List<String> names = new ArrayList<>();
        for (FirstLaunchItemModel city : cities) {
            names.add(city.getName());
        }
        // The layout's root must be a ListView for this cast to work.
        ListView listView = (ListView) view;
        listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, item, position, id) -> {
            GoSellUser user = AppUtils.getGoSellUserCache();
            // The position indexes cities because names was built in the same order.
            user.setLocationCode(cities.get(position).getCode());
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
            mActivity.finishActivityWithAnimation();
        });
    }
}
