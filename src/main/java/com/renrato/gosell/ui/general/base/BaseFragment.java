/*
 * Base for the app's fragments. onAttach records the host when it is a BaseActivity and reads the
 * primary colour. onCreateView then inflates the subclass layout, binds it and calls initView with
 * the new view. The hooks for Back, refresh and notifications do nothing unless overridden, and
 * the loading dialog calls pass to the host.
 */
package com.renrato.gosell.ui.general.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.model.GSMobileThemeConfigModel;

/**
 * Base of the app's fragments: inflates the content view, binds its views, then calls initView.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    /**
     * The shop's primary colour, or the app's when the shop has none.
     */
    protected int colorPrimaryConfig;

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, which turns the loading dialog
        // calls below into no-ops.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
        GSMobileThemeConfigModel configs = GoSellApplication.getInstance().getMobileThemeConfigs();
        // Set here rather than in onCreateView, so the colour is ready by the time initView runs.
        colorPrimaryConfig = configs != null ? configs.getColorPrimaryInt() : ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * Returns true when the fragment handled Back itself.
     */
    public boolean onFragmentBackPress() {
        return false;
    }

    public void refreshData() {
    }

    public void handleNotification() {
    }

    public FragmentActivity getLifecycleActivity() {
        // May be null while the fragment is not attached.
        return getActivity();
    }

    public void showLoadingDialog() {
        if (mActivity != null) {
            mActivity.showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (mActivity != null) {
            mActivity.hideLoadingDialog();
        }
    }
}
