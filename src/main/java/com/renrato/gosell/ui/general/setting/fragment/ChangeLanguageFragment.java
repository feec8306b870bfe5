/*
 * Lists the languages from the app's mobile theme config by name. A tap stores the matching
 * language code on the cached user and closes the activity.
 */
package com.renrato.gosell.ui.general.setting.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.home.model.MobileConfigLanguageModel;
import com.renrato.gosell.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shop's languages; the one picked becomes the cached user's language.
 */
public class ChangeLanguageFragment extends BaseFragment {

    public static ChangeLanguageFragment showFragment(FragmentManager fragmentManager, int containerId) {
        ChangeLanguageFragment fragment = new ChangeLanguageFragment();
        // commit only schedules the transaction, so the returned fragment is not yet attached when
        // this method returns.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_choose_list;
    }

    @Override
    protected void initView(View view) {
        // The names are built from this list in the same order, so a row position indexes both
        // lists.
        List<MobileConfigLanguageModel> languages = GoSellApplication.getInstance().getMobileThemeConfigs().getLanguages();
        List<String> names = new ArrayList<>();
        for (MobileConfigLanguageModel language : languages) {
            names.add(language.getLangName());
        }
        // The root of fragment_choose_list must be a ListView, or this cast throws.
        ListView listView = (ListView) view;
        listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, item, position, id) -> {
            GoSellUser user = AppUtils.getGoSellUserCache();
            // Only the language key changes. The rest of the cached user is written back as it
            // was.
            user.setLangKey(languages.get(position).getLangCode());
            // The user is saved before the activity finishes, so the new language is stored by the
            // time this screen is gone.
            GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
            mActivity.finishActivityWithAnimation();
        });
    }
}
