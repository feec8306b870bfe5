/*
 * Hosts BarCodeScannerFragment and turns its scan callbacks into an activity result. The caller's
 * reason extra is passed to the fragment. For product scans it is also used as the result key, so
 * the caller reads the product back under the same string it sent. A plain barcode comes back
 * under SCANNING_FOR_BARCODE, and either callback sets RESULT_OK and finishes.
 */
package com.renrato.gosell.ui.modules.scanner;

import android.content.Intent;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

public class BarCodeScannerActivity extends BaseActivity implements BarCodeScannerFragment.BarCodeScannerDelegate {

    @Override
    protected void initView() {
        BarCodeScannerFragment barCodeScannerFragment = BarCodeScannerFragment.newInstance(getIntent().getStringExtra(BarCodeScannerFragment.KEY_PARAM_REASON), this);
        // commitNowAllowingStateLoss attaches the fragment immediately and does not throw if the
        // activity's state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_container, barCodeScannerFragment).commitNowAllowingStateLoss();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bar_code_scanner;
    }

    @Override
    public void onScannedBarcode(String barcode) {
        Intent intent = new Intent();
        intent.putExtra(BarCodeScannerFragment.SCANNING_FOR_BARCODE, barcode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScannedProduct(SearchProductModel product) {
        Intent intent = new Intent();
        intent.putExtra(getIntent().getStringExtra(BarCodeScannerFragment.KEY_PARAM_REASON), product);
        setResult(RESULT_OK, intent);
        finish();
    }
}
