/*
 * Fills three text fields from the cached user and, on Save, writes the edited values back to the
 * cache before closing the activity. The fields are set by EditBeecowProfileFragment_ViewBinding,
 * and they are null once it unbinds.
 */
package com.renrato.gosell.ui.general.setting.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.widget.FontEditText;
import com.renrato.gosell.utils.AppUtils;

/**
 * The cached user's name, phone and email; Save keeps the edits in the cache.
 */
public class EditBeecowProfileFragment extends BaseFragment {

    @BindView(R.id.fragment_edit_profile_et_name)
    FontEditText etName;
    @BindView(R.id.fragment_edit_profile_et_phone)
    FontEditText etPhone;
    @BindView(R.id.fragment_edit_profile_et_email)
    FontEditText etEmail;

    public static EditBeecowProfileFragment showFragment(FragmentManager fragmentManager, int containerId) {
        EditBeecowProfileFragment fragment = new EditBeecowProfileFragment();
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    protected void initView(View view) {
        // Each field is filled from the cache as it stands when the view is created.
        GoSellUser user = AppUtils.getGoSellUserCache();
        etName.setText(user.getDisplayName());
        etPhone.setText(user.getPhoneNumber());
        etEmail.setText(user.getEmail());
    }

    @OnClick(R.id.fragment_edit_profile_btn_save)
    void saveClicked() {
        // A fresh copy is read from the cache, and only the three fields below are changed on it.
        GoSellUser user = AppUtils.getGoSellUserCache();
        // trim removes spaces at both ends, for example "  abc  " becomes "abc". A field that is
        // all blank is stored as an empty string.
        user.setDisplayName(etName.getText().toString().trim());
        user.setPhoneNumber(etPhone.getText().toString().trim());
        user.setEmail(etEmail.getText().toString().trim());
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        mActivity.finishActivityWithAnimation();
    }
}
