/*
 * Binds the barcode activity's five view fields by id and clears them again in unbind. The
 * one-argument constructor searches from the window's decor view, and unbind throws if called
 * twice.
 */
package com.renrato.gosell.ui.modules.barcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

public class MyBarcodeActivity_ViewBinding implements Unbinder {
    private MyBarcodeActivity target;

    @UiThread
    public MyBarcodeActivity_ViewBinding(MyBarcodeActivity target) {
        // The decor view is the window's root, so every view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBarcodeActivity_ViewBinding(MyBarcodeActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is missing or the view
        // is not the expected type.
        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_my_barcode_toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.activity_my_barcode_tv_user_name, "field 'tvUserName'", FontTextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.activity_my_barcode_tv_code, "field 'tvCode'", FontTextView.class);
        target.icBarcode = Utils.findRequiredViewAsType(source, R.id.activity_my_barcode_iv_code, "field 'icBarcode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBarcodeActivity target = this.target;
        // Nulling target first makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes the activity's references to its bound views.
        target.rlActionBar = null;
        target.mToolbar = null;
        target.tvUserName = null;
        target.tvCode = null;
        target.icBarcode = null;
    }
}
