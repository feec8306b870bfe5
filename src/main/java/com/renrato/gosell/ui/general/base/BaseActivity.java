/*
 * Common base for the app's activities. onCreate reads the primary colour, sets the subclass's
 * layout, binds its views with ButterKnife and then calls initView, so subclasses do their setup
 * there rather than in onCreate. It also offers fade or slide transitions for opening and
 * finishing screens and a single reusable blocking progress dialog. A permission request reports
 * its result as granted or denied to one registered listener. onDestroy hides the dialog and
 * releases the screen from GoSellActionRedirectCenter.
 */
package com.renrato.gosell.ui.general.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.theme.GoSellActionRedirectCenter;
import com.renrato.gosell.ui.modules.tabs.home.model.GSMobileThemeConfigModel;

/**
 * Base of the app's screens: sets the content view, binds its views, then calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code that marks this class's permission requests; results with other codes are
     * ignored by the handler below.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    /**
     * The shop's primary colour, or the app's when the shop has none.
     */
    protected int colorPrimaryConfig;

    /**
     * Told when a sub screen changes its fragment; a screen clears it when it is destroyed.
     */
    protected Object mSubScreenFragmentTransitionListener;

    private Dialog mLoadingDialog;
    private BeecowRequestPermissionListener mRequestPermissionListener;

    protected abstract int getContentViewId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GSMobileThemeConfigModel configs = GoSellApplication.getInstance().getMobileThemeConfigs();
        // Read before initView runs, so subclasses can already colour their views there.
        colorPrimaryConfig = configs != null ? configs.getColorPrimaryInt() : ContextCompat.getColor(this, R.color.colorPrimary);
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        initView();
    }

    public void openOtherActivityWithAnimation(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void openOtherActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void finishActivityWithAnimation() {
        finish();
        overridePendingTransition(R.anim.override_pending_transition_slide_in_left, R.anim.override_pending_transition_slide_out_right);
    }

    public void showLoadingDialog() {
        // The dialog is built once and reused. It cannot be cancelled by the user, so only
        // hideLoadingDialog closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
            mLoadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setRequestPermissionListener(BeecowRequestPermissionListener listener) {
        mRequestPermissionListener = listener;
    }

    /**
     * Asks for the permissions the app lacks; the answer goes to the listener.
     */
    public void callRequestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || mRequestPermissionListener == null) {
            return;
        }
        // Starts true only if there are results, so an empty array, as for an interrupted request,
        // counts as denied. Every result must then be granted: [GRANTED, DENIED] gives denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mRequestPermissionListener.onRequestAccessCameraPermissionGranted();
        } else {
            mRequestPermissionListener.onRequestAccessCameraPermissionDenied();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog before the activity goes, so it is not left open on a destroyed window.
        hideLoadingDialog();
        GoSellActionRedirectCenter.release(this);
        super.onDestroy();
    }

    /**
     * The answer to callRequestPermissions.
     */
    public static class BeecowRequestPermissionListener {

        /**
         * Both callbacks are empty, so a listener overrides only the outcome it cares about.
         */
        public void onRequestAccessCameraPermissionGranted() {
        }

        public void onRequestAccessCameraPermissionDenied() {
        }
    }
}
