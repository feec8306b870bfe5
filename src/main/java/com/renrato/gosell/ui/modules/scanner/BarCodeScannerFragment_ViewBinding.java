/*
 * Binds the scanner fragment's view fields to the views with matching ids in the inflated layout,
 * and nulls them again on unbind. The required-view helpers fail when an id is missing or has the
 * wrong type, so every field is set once construction completes.
 */
package com.renrato.gosell.ui.modules.scanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;

public class BarCodeScannerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the bindings as already cleared.
     */
    private BarCodeScannerFragment target;

    public BarCodeScannerFragment_ViewBinding(BarCodeScannerFragment target, View source) {
        this.target = target;

        target.vBarcodeScanner = Utils.findRequiredViewAsType(source, R.id.vBarcodeScanner, "field 'vBarcodeScanner'", BarcodeView.class);
        target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", ProgressBar.class);
        // vLaserLine and clearRect are bound as plain Views with no type cast, matching their
        // declared field types.
        target.vLaserLine = Utils.findRequiredView(source, R.id.vLaserLine, "field 'vLaserLine'");
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.btnSwitchCamera = Utils.findRequiredViewAsType(source, R.id.btnSwitchCamera, "field 'btnSwitchCamera'", ImageView.class);
        target.tvScanGuide = Utils.findRequiredViewAsType(source, R.id.tvScanGuide, "field 'tvScanGuide'", FontTextView.class);
        target.layoutProductItem = Utils.findRequiredViewAsType(source, R.id.layoutProductItem, "field 'layoutProductItem'", LinearLayout.class);
        target.clearRect = Utils.findRequiredView(source, R.id.clearRect, "field 'clearRect'");
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", ImageCardView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", FontTextView.class);
        target.tvProductVariations = Utils.findRequiredViewAsType(source, R.id.tvProductVariations, "field 'tvProductVariations'", FontTextView.class);
        target.tvProductOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvProductOriginalPrice, "field 'tvProductOriginalPrice'", FontTextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", FontTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", FontTextView.class);
        target.tvScanResult = Utils.findRequiredViewAsType(source, R.id.tvScanResult, "field 'tvScanResult'", FontTextView.class);
    }

    @Override
    public void unbind() {
        BarCodeScannerFragment target = this.target;
        // A second unbind throws instead of silently clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the fragment.
        this.target = null;

        // After unbind, the fragment holds no references to its old views. Any fragment code that
        // touches these fields afterwards sees null.
        target.vBarcodeScanner = null;
        target.vLoading = null;
        target.vLaserLine = null;
        target.btnBack = null;
        target.btnSwitchCamera = null;
        target.tvScanGuide = null;
        target.layoutProductItem = null;
        target.clearRect = null;
        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvProductVariations = null;
        target.tvProductOriginalPrice = null;
        target.tvDiscount = null;
        target.tvProductPrice = null;
        target.tvScanResult = null;
    }
}
