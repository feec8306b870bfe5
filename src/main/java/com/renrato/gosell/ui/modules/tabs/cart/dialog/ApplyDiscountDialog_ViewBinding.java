/*
 * Binds ApplyDiscountDialog's view fields by looking up each resource ID in the given root view,
 * and clears them again on unbind. Every lookup is required, so the layout must contain all
 * thirteen IDs with matching widget types. Two fields differ from their IDs: tvApply uses
 * tvCouponApply and llFreeshipContainer uses llFreeshipInformationContainer. After unbind the
 * dialog's view fields are null, which is why clearCoupon checks them, and a second unbind throws.
 */
package com.renrato.gosell.ui.modules.tabs.cart.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class ApplyDiscountDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    private ApplyDiscountDialog target;

    @UiThread
    public ApplyDiscountDialog_ViewBinding(ApplyDiscountDialog target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws an exception naming the field when the ID is
        // missing or the view has a different type.
        target.llDiscountContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountContainer, "field 'llDiscountContainer'", LinearLayout.class);
        // Plain View, so no type check is needed.
        target.vBackground = Utils.findRequiredView(source, R.id.vBackground, "field 'vBackground'");
        target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.ivCloseDialog, "field 'ivCloseDialog'", ImageView.class);
        target.edtCouponCode = Utils.findRequiredViewAsType(source, R.id.edtCouponCode, "field 'edtCouponCode'", EditText.class);
        // The field name differs from the layout ID it reads.
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvCouponApply, "field 'tvApply'", TextView.class);
        target.tvFreeshipInformation = Utils.findRequiredViewAsType(source, R.id.tvFreeshipInformation, "field 'tvFreeshipInformation'", TextView.class);
        target.llFreeshipContainer = Utils.findRequiredViewAsType(source, R.id.llFreeshipInformationContainer, "field 'llFreeshipContainer'", LinearLayout.class);
        target.ivDiscountIcon = Utils.findRequiredViewAsType(source, R.id.ivDiscountIcon, "field 'ivDiscountIcon'", ImageView.class);
        target.llDiscountInformationContainer = Utils.findRequiredViewAsType(source, R.id.llDiscountInformationContainer, "field 'llDiscountInformationContainer'", LinearLayout.class);
        target.tvDiscountInformation = Utils.findRequiredViewAsType(source, R.id.tvDiscountInformation, "field 'tvDiscountInformation'", TextView.class);
        target.ivClearCoupon = Utils.findRequiredViewAsType(source, R.id.ivClearCoupon, "field 'ivClearCoupon'", ImageView.class);
        target.tvErrorCoupon = Utils.findRequiredViewAsType(source, R.id.tvErrorCoupon, "field 'tvErrorCoupon'", TextView.class);
        target.rlCouponCodeContainer = Utils.findRequiredViewAsType(source, R.id.rlCouponCodeContainer, "field 'rlCouponCodeContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDiscountDialog target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any dialog method that touches views without a null check would fail.
        target.llDiscountContainer = null;
        target.vBackground = null;
        target.ivCloseDialog = null;
        target.edtCouponCode = null;
        target.tvApply = null;
        target.tvFreeshipInformation = null;
        target.llFreeshipContainer = null;
        target.ivDiscountIcon = null;
        target.llDiscountInformationContainer = null;
        target.tvDiscountInformation = null;
        target.ivClearCoupon = null;
        target.tvErrorCoupon = null;
        target.rlCouponCodeContainer = null;
    }
}
