/*
 * Base for full-screen dialog fragments. onCreate sets a title-less AppTheme style. onCreateView
 * inflates the subclass layout, binds its views and calls initView before returning the view.
 * showDialog shows the dialog under its class name.
 */
package com.renrato.gosell.ui.general.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.renrato.gosell.R;

/**
 * Base of the app's full-screen dialogs: inflates getLayoutDialog, binds its views, then calls
 * initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected BaseActivity mActivity;

    protected abstract void initView();

    public abstract int getLayoutDialog();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null when the host is not a BaseActivity.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutDialog(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The tag is the simple class name, so every dialog of one class shares a tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
