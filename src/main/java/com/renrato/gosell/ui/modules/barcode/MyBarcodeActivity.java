/*
 * Shows the signed-in customer's name and a CODE_128 barcode of their customer profile id. The
 * barcode is drawn only after the image view's first layout, because the view's width and height
 * become the bitmap size. If the cached user already stores the id, that id is used. Otherwise the
 * id is fetched from the API for the current shop and customer, saved into the cached user, and
 * then drawn. A failed request only shows a toast.
 */
package com.renrato.gosell.ui.modules.barcode;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.barcode.model.CustomerProfileModel;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.LogUtils;
import com.renrato.gosell.utils.StringUtils;

import retrofit2.Response;

public class MyBarcodeActivity extends BaseActivity {

    @BindView(R.id.activity_my_barcode_iv_code)
    ImageView icBarcode;
    @BindView(R.id.activity_my_barcode_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.activity_my_barcode_tv_code)
    FontTextView tvCode;
    @BindView(R.id.activity_my_barcode_tv_user_name)
    FontTextView tvUserName;

    /**
     * Stay 0 until the layout listener records the image view's size; showBarCode uses them as the
     * encoded matrix size.
     */
    private int barcodeWidth = 0;
    private int barcodeHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window draws under the status bar only from KITKAT up to, but not including, Q; the
        // action bar padding in initView makes room for the status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_barcode;
    }

    @Override
    protected void initView() {
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);

        mToolbar.setBackgroundColor(colorPrimaryConfig);
        mToolbar.setNavigationIcon(R.mipmap.ic_action_back);
        mToolbar.setNavigationOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });

        // The profile is requested from this listener and not directly in initView, so the view
        // has been measured before the barcode is encoded.
        icBarcode.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                barcodeWidth = icBarcode.getWidth();
                barcodeHeight = icBarcode.getHeight();
                // The listener is removed at once, so the profile is requested only once even if
                // the layout changes again.
                icBarcode.removeOnLayoutChangeListener(this);
                requestCustomerProfile();
            }
        });

        tvUserName.setText(AppUtils.getGoSellUserCache().getDisplayName());
    }

    private void requestCustomerProfile() {
        long shopId = GoSellApplication.getInstance().getMobileThemeConfigs().getShopId();
        long customerId = AppUtils.getGoSellUserCache().getId();
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        // A stored customerProfileId skips the network call entirely.
        if (goSellUser != null && !StringUtils.isEmpty(goSellUser.getCustomerProfileId())) {
            showBarCode(goSellUser.getCustomerProfileId());
        } else {
            GoSellApi.getGoSellService().getCustomerProfile(shopId, customerId)
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new BeeCowResponse<Response<CustomerProfileModel>>() {
                        @Override
                        public void onData(Response<CustomerProfileModel> customerProfile) {
                            // An empty response leaves the barcode blank, and onError says the
                            // profile could not be loaded.
                            if (customerProfile.isSuccessful() && customerProfile.body() != null) {
                                String id = String.valueOf(customerProfile.body().getId());
                                GoSellUser goSellUser = AppUtils.getGoSellUserCache();
                                // The id is written into the cached user and saved, so the next
                                // visit takes the cached branch above.
                                goSellUser.setCustomerProfileId(id);
                                GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                                showBarCode(id);
                            }
                        }

                        @Override
                        public void onError(RestError error) {
                            GoSellToast.shortMessage(R.string.error_toast_something_went_wrong);
                        }
                    });
        }
    }

    private void showBarCode(String id) {
        tvCode.setText(id);

        LogUtils.d("MyBarcodeActivity --> showBarCode(" + id + "): barcodeWidth = " + barcodeWidth + " | barcodeHeight: " + barcodeHeight);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // The measured view size is passed as the matrix size so that the bitmap matches the
            // image view.
            BitMatrix bitMatrix = multiFormatWriter.encode(id, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            icBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
