/*
 * Runs a one-shot camera barcode scan, and what it does with the result depends on the scan reason
 * given to newInstance. In one mode the raw text goes straight to the delegate. In the others the
 * text is looked up as a product barcode through the shop API. Each decode vibrates and then
 * pauses both the camera and the laser animation. A failed lookup or a review-mode lookup re-arms
 * scanning after a delay through rearmHandler, while product-detail mode hands the first match to
 * the delegate and stays paused. Camera permission is checked in initView before the first
 * decodeSingle call.
 */
package com.renrato.gosell.ui.modules.scanner;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.modules.tabs.product.MainTabProductServiceFragment;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.ui.widget.ImageCardView;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class BarCodeScannerFragment extends BaseFragment {
    /**
     * The three scan reasons are matched with equals against scanReason. Any other string leaves
     * the guide text unset, and a decoded barcode is then only shown, vibrated and paused on, with
     * no further action.
     */
    public static String SCANNING_FOR_BARCODE = "SCANNING_FOR_BARCODE";
    public static String SCANNING_FOR_PRODUCT_DETAIL = "SCANNING_FOR_PRODUCT_DETAIL";
    public static String SCANNING_FOR_REVIEW_PRODUCT = "SCANNING_FOR_REVIEW_PRODUCT";
    public static String KEY_PARAM_REASON = "KEY_PARAM_REASON";

    @BindView(R.id.vBarcodeScanner)
    BarcodeView vBarcodeScanner;
    @BindView(R.id.vLoading)
    ProgressBar vLoading;
    @BindView(R.id.vLaserLine)
    View vLaserLine;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnSwitchCamera)
    ImageView btnSwitchCamera;
    @BindView(R.id.tvScanGuide)
    FontTextView tvScanGuide;
    @BindView(R.id.layoutProductItem)
    LinearLayout layoutProductItem;
    @BindView(R.id.clearRect)
    View clearRect;

    @BindView(R.id.ivProductImage)
    ImageCardView ivProductImage;
    @BindView(R.id.tvProductName)
    FontTextView tvProductName;
    @BindView(R.id.tvProductVariations)
    FontTextView tvProductVariations;
    @BindView(R.id.tvProductOriginalPrice)
    FontTextView tvProductOriginalPrice;
    @BindView(R.id.tvDiscount)
    FontTextView tvDiscount;
    @BindView(R.id.tvProductPrice)
    FontTextView tvProductPrice;
    @BindView(R.id.tvScanResult)
    FontTextView tvScanResult;

    /**
     * Built once in setupLaserLine and reused by every start and stop of the laser, so it is null
     * until initView has run with an activity.
     */
    private ObjectAnimator objectAnimator;

    // Define
    private BarCodeScannerDelegate scanResultDelegate = null;
    /**
     * Starts as product-detail mode, but newInstance overwrites it with whatever it is given. A
     * null reason matches none of the three equals checks.
     */
    private String scanReason = SCANNING_FOR_PRODUCT_DETAIL;
    /**
     * The product currently shown in the result card. The card's click handler opens details only
     * while this is non-null, and showProductScanned(null) resets it.
     */
    private SearchProductModel productScanned = null;
    /**
     * Holds only the most recent lookup, because each searchProductByBarCode call overwrites it,
     * so onDestroy can dispose only that one.
     */
    private Disposable searchDisposable;
    /**
     * Bound to the Looper of the thread that constructs the fragment, so delayed re-arm runnables
     * run on that thread.
     */
    private Handler rearmHandler = new Handler();

    /**
     * Registered through decodeSingle, so it reports at most one barcode per arming.
     * startBarcodeScanner must register it again before the next read.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A result with no text is ignored, so nothing is vibrated, paused, looked up or
            // re-armed.
            if (result.getText() != null) {
                tvScanResult.setText(result.getText());

                makeVibrate();
                // The camera is paused before dispatching so no second read can arrive while the
                // lookup or delegate is working.
                pauseBarcodeScanner();

                if (SCANNING_FOR_BARCODE.equals(scanReason))
                    returnBarcodeScanned(result.getText());
                else if (SCANNING_FOR_REVIEW_PRODUCT.equals(scanReason) || SCANNING_FOR_PRODUCT_DETAIL.equals(scanReason))
                    searchProductByBarCode(result.getText(), true, false);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * Reason and delegate are set directly on the new instance's fields instead of through
     * fragment arguments.
     */
    public static BarCodeScannerFragment newInstance(String scanReason, BarCodeScannerDelegate scanResultDelegate) {
        BarCodeScannerFragment fragment = new BarCodeScannerFragment();
        fragment.scanReason = scanReason;
        fragment.scanResultDelegate = scanResultDelegate;
        return fragment;
    }

    @Override
    public void onResume() {
        // The camera preview is resumed and paused together with the fragment. A re-arm that fires
        // while the fragment is paused leaves resuming to this method.
        vBarcodeScanner.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        vBarcodeScanner.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A lookup still in flight and a pending re-arm are dropped with the screen.
        if (searchDisposable != null)
            searchDisposable.dispose();
        rearmHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    ////////////////////////////
    /// Request access Camera
    ////////////////////////////

    private boolean isPermissionGranted(Context context) {
        // Below Marshmallow, camera permission is granted at install time, so no runtime check is
        // needed.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Call Request access to Camera
     */
    private void requestAccessPermission(BaseActivity activity, final BaseActivity.BeecowRequestPermissionListener requestPermissionListener) {
        // With a null activity, no request is made and no listener fires, so the scanner is never
        // started.
        if (activity != null) {
            activity.setRequestPermissionListener(requestPermissionListener);
            activity.callRequestPermissions(new String[]{Manifest.permission.CAMERA});
        }
    }

    //////////////////////////////
    /// Call api get Product
    /////////////////////////////

    private void searchProductByBarCode(String barCode, boolean isGetAll, boolean includeVariation) {
        showLoadingProgress();

        // The shop id is read from the application's theme config on every call. The callback
        // passes isGetAll true and includeVariation false, and results arrive on the schedulers
        // applied by RxFunctions.
        searchDisposable = GoSellApi.getGoSellService().searchProductByBarCode(GoSellApplication.getInstance().getMobileThemeConfigs().getShopId(),
                barCode, isGetAll, includeVariation)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<List<SearchProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<SearchProductModel>> response) {
                        hideLoadingProgress();
                        // An unsuccessful response or an empty list falls through to the not-found
                        // branch. Only the first match in the body is ever used.
                        if (response.isSuccessful() && response.body().size() > 0) {
                            // Review mode shows the product and re-arms scanning after one second.
                            // Product-detail mode returns it to the delegate without re-arming, so
                            // the camera stays paused.
                            if (SCANNING_FOR_REVIEW_PRODUCT.equals(scanReason)) {
                                showProductScanned(response.body().get(0));
                                startBarcodeScannerDelay();
                            } else if (SCANNING_FOR_PRODUCT_DETAIL.equals(scanReason))
                                returnProductScanned(response.body().get(0));
                        } else {
                            // Hides the card and clears productScanned, so tapping the card area
                            // no longer opens a stale product.
                            showProductScanned(null);
                            startBarcodeScannerDelay();

                            GoSellToast.shortMessage(R.string.bar_code_scanner_toast_product_does_not_exist);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error is handled exactly like a product that was
                        // not found: the card is hidden, scanning is re-armed and the same toast
                        // is shown.
                        hideLoadingProgress();

                        showProductScanned(null);
                        startBarcodeScannerDelay();

                        GoSellToast.shortMessage(R.string.bar_code_scanner_toast_product_does_not_exist);
                    }
                });
    }

    ////////////////////////////////////
    /// UI and Handle view
    /////////////////////////////////


    @Override
    protected void initView(View view) {
        // Without an attached activity, nothing is set up: no laser, no guide text, no scanner and
        // no click handlers.
        if (mActivity != null) {
            setupLaserLine();

            if (SCANNING_FOR_BARCODE.equals(scanReason))
                tvScanGuide.setText(mActivity.getString(R.string.bar_code_scanner_scan_for_barcode));
            else if (SCANNING_FOR_REVIEW_PRODUCT.equals(scanReason) || SCANNING_FOR_PRODUCT_DETAIL.equals(scanReason))
                tvScanGuide.setText(mActivity.getString(R.string.bar_code_scanner_scan_for_review_product));

            // The scanner starts at once if permission is already held, or else from the grant
            // callback. A denial shows only a toast and leaves scanning unarmed.
            if (isPermissionGranted(mActivity))
                startBarcodeScanner();
            else {
                requestAccessPermission(mActivity, new BaseActivity.BeecowRequestPermissionListener() {
                    @Override
                    public void onRequestAccessCameraPermissionGranted() {
                        super.onRequestAccessCameraPermissionGranted();
                        startBarcodeScanner();
                    }

                    @Override
                    public void onRequestAccessCameraPermissionDenied() {
                        super.onRequestAccessCameraPermissionDenied();

                        GoSellToast.shortMessage(R.string.dialog_request_access_camera_button_denied_toast);
                    }
                });
            }

            btnBack.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if (mActivity != null)
                        mActivity.onBackPressed();
                }
            });

            layoutProductItem.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if (mActivity != null && productScanned != null)
                        openProductDetail(productScanned.getProductId(), productScanned.getVariationId());
                }
            });

            // The switch button is hidden here. Its handler below toggles the requested camera id
            // and restarts the preview.
            btnSwitchCamera.setVisibility(View.GONE);
            btnSwitchCamera.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View view) {
                    tvScanResult.setText("");
                    CameraSettings cameraSettings = vBarcodeScanner.getCameraInstance().getCameraSettings();

                    // The preview is paused before the settings change so that resume reopens the
                    // camera with the new requested id.
                    if (vBarcodeScanner.isPreviewActive())
                        vBarcodeScanner.pause();

                    int requestedCameraId = cameraSettings.getRequestedCameraId();
                    // Any id other than the front camera's, including the back camera's, switches
                    // to the front camera.
                    if (requestedCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT)
                        cameraSettings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
                    else
                        cameraSettings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);

                    vBarcodeScanner.setCameraSettings(cameraSettings);
                    vBarcodeScanner.resume();
                }
            });
        }
    }

    private void setupLaserLine() {
        if (mActivity != null) {
            // Animates the laser's background colour between two colour resources. With a 500 ms
            // duration and infinite reverse repeat, one full from-to-from cycle takes 1000 ms.
            objectAnimator = ObjectAnimator.ofObject(vLaserLine, "backgroundColor", new ArgbEvaluator(),
                    ContextCompat.getColor(mActivity, R.color.laserColorFrom), ContextCompat.getColor(mActivity, R.color.laserColorTo));
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.setDuration(500);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        }
    }

    private void startLaserAnimation() {
        if (mActivity != null) {
            // The line is shown and animated only while a decode is armed. stopLaserAnimation
            // hides it and cancels the animator.
            vLaserLine.setVisibility(View.VISIBLE);
            objectAnimator.start();
        }
    }

    private void stopLaserAnimation() {
        if (mActivity != null) {
            vLaserLine.setVisibility(View.GONE);
            objectAnimator.cancel();
        }
    }

    private void showLoadingProgress() {
        vLoading.setVisibility(View.VISIBLE);
        // The result card is hidden while a lookup runs, so a previous product is not shown next
        // to a new barcode.
        layoutProductItem.setVisibility(View.GONE);
    }

    private void hideLoadingProgress() {
        vLoading.setVisibility(View.GONE);
    }

    private void returnProductScanned(SearchProductModel productModelScanned) {
        // With a null delegate, the product is dropped silently and scanning stays paused.
        if (scanResultDelegate != null)
            scanResultDelegate.onScannedProduct(productModelScanned);
    }

    private void returnBarcodeScanned(String barcodeScanned) {
        if (scanResultDelegate != null)
            scanResultDelegate.onScannedBarcode(barcodeScanned);
    }

    private void showProductScanned(SearchProductModel productModelScanned) {
        productScanned = productModelScanned;

        if (productModelScanned != null) {
            layoutProductItem.setVisibility(View.VISIBLE);
            ivProductImage.loadImage(productModelScanned.getItemImage());
            tvProductName.setText(productModelScanned.getItemName());

            // A variation id above zero marks a variation and shows its model name. For example,
            // an id of 0 hides the variation line.
            if (productModelScanned.getVariationId() > 0) {
                tvProductVariations.setVisibility(View.VISIBLE);
                tvProductVariations.setText(productModelScanned.getModelName());
            } else
                tvProductVariations.setVisibility(View.GONE);

            // The original-price line is hidden for every product, whether or not it has a
            // promotion.
            tvProductOriginalPrice.setVisibility(View.GONE);

            if (productModelScanned.getPromotionPrice() != null) {
                // The promotion price and currency are joined with a space; for example, a
                // promotion price of 90 with currency USD shows "90 USD".
                tvDiscount.setText(productModelScanned.getPromotionPrice() + " " + productModelScanned.getCurrency());
                tvDiscount.setVisibility(View.VISIBLE);
            } else
                tvDiscount.setVisibility(View.GONE);

            tvProductPrice.setText(productModelScanned.getPrice() + " " + productModelScanned.getCurrency());
        } else
            layoutProductItem.setVisibility(View.GONE);
    }

    private void openProductDetail(long itemId, long variationId) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, ItemDetailsActivity.class);
            // The details screen receives the source class name and the item id. The variation id
            // is added only when it is positive, as in the card's variation check.
            intent.putExtra("From", MainTabProductServiceFragment.class.getSimpleName());
            intent.putExtra("Detail_ItemId", itemId);
            if (variationId > 0)
                intent.putExtra("Detail_VariationModeId", variationId);

            mActivity.openOtherActivityWithAnimation(intent);
        }
    }

    private void startBarcodeScanner() {
        // Sizes the clear area to the screen width minus AppUtils.dpToPixel(80, ...). For example,
        // if that call returns 240 on a 1080-pixel-wide screen, the width becomes 840.
        clearRect.getLayoutParams().width = AppUtils.getScreenWidth(mActivity) - AppUtils.dpToPixel(80, getContext());
        // This arms a single decode. The callback fires once, and this method must run again for
        // each further scan.
        vBarcodeScanner.decodeSingle(callback);
        startLaserAnimation();
    }

    private void pauseBarcodeScanner() {
        // The laser stops first, so the visible scan indicator disappears as soon as a barcode is
        // read.
        stopLaserAnimation();
        vBarcodeScanner.pause();
    }

    /**
     * Scanning re-arms after 1000 ms, leaving a one-second gap before the next read. The camera is
     * resumed only while the fragment is; otherwise onResume resumes it.
     */
    private void startBarcodeScannerDelay() {
        rearmHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isResumed())
                        vBarcodeScanner.resume();
                    // Decoding is re-armed even while the fragment is paused, so reading continues
                    // once onResume resumes the camera.
                    startBarcodeScanner();
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    private void makeVibrate() {
        if (mActivity != null) {
            Vibrator v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and above use a VibrationEffect one-shot; older versions use the plain
            // millisecond call. Both vibrate for 200 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(200);
            }
        }
    }

    //////////////////////////////
    /// Listen/CallBack/Interface
    //////////////////////////////

    public interface BarCodeScannerDelegate {
        /**
         * onScannedProduct is called only in product-detail mode with the first lookup match.
         * onScannedBarcode is called only in barcode mode with the raw decoded text.
         */
        void onScannedProduct(SearchProductModel searchProductModel);

        void onScannedBarcode(String data);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bar_code_scanner;
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }
}
