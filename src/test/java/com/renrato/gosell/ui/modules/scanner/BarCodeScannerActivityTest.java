/*
 * Drives BarCodeScannerActivity without a camera frame: send draws a string as a CODE_128 image,
 * decodes it with zxing, and posts the result to the BarcodeView's private result handler. The
 * reason extra decides what a scan does: SCANNING_FOR_REVIEW_PRODUCT shows a product card from the
 * stub server, SCANNING_FOR_BARCODE returns the text, and SCANNING_FOR_PRODUCT_DETAIL returns the
 * product. Camera permission is either granted before setup or answered afterwards through answer.
 * The tests also check that an unknown code re-arms scanning after a second, that a paused screen
 * keeps its camera closed, and that a reply arriving after the screen closed shows nothing.
 */
package com.renrato.gosell.ui.modules.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BarCodeScannerActivityTest {

    /** Opens the scanner for the reason as a caller does, the camera already allowed or not yet. */
    private static ActivityController<BarCodeScannerActivity> open(String reason, boolean cameraAllowed) throws Exception {
        // The stub is started before setup so the fragment's first requests reach it.
        TestServer.start();
        if (cameraAllowed) {
            // Granting before setup means the activity asks for nothing; otherwise answer replies
            // to the request it makes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarCodeScannerActivity.class)
                .putExtra(BarCodeScannerFragment.KEY_PARAM_REASON, reason);
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(BarCodeScannerActivity.class, intent).setup();
    }

    private static BarCodeScannerFragment fragment(BarCodeScannerActivity activity) {
        return (BarCodeScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
    }

    /** The user's answer to the camera permission request. */
    private static void answer(BarCodeScannerActivity activity, int result) {
        // Replays the last permission request with one result, since only the camera is requested.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private static void scan(BarCodeScannerActivity activity, String text) throws Exception {
        send(activity, text);
        TestServer.settle();
    }

    /**
     * Draws the text as a CODE_128 image, decodes it with zxing and hands the result to the scanner
     * view as its decoder thread does; the view passes it on only while a scan is armed.
     */
    private static void send(BarCodeScannerActivity activity, String text) throws Exception {
        // The pixel array and the luminance source below reuse these sizes, so all three must stay
        // 400 by 60.
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 60);
        int[] pixels = new int[400 * 60];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are in row-major order: index i is column i % 400 and row i / 400; set
            // modules become opaque black, the rest opaque white.
            pixels[i] = matrix.get(i % 400, i / 400) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // Decoding the drawn image, rather than building a Result by hand, yields the same format
        // and text a real decode gives; no source frame is attached.
        BarcodeResult result = new BarcodeResult(new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 60, pixels)))), null);
        // resultHandler is private, so it is read by reflection; a renamed field in the library
        // makes getDeclaredField throw here.
        Field field = BarcodeView.class.getDeclaredField("resultHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(fragment(activity).vBarcodeScanner);
        // zxing_decode_succeeded is the message the view's handler takes for a found code, with
        // the result as its object.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
        // The handler runs on the main looper, so idling it delivers the result before the caller
        // settles the server.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void reviewShowsTheSeededProductsCardAndATapOpensItsDetail() throws Exception {
        BarCodeScannerActivity activity = open(BarCodeScannerFragment.SCANNING_FOR_REVIEW_PRODUCT, true).get();
        BarCodeScannerFragment fragment = fragment(activity);
        assertEquals("Point the camera at a product's barcode", fragment.tvScanGuide.getText().toString());
        scan(activity, "8930000000011");

        assertEquals(View.VISIBLE, fragment.layoutProductItem.getVisibility());
        assertEquals("Cotton T-Shirt", fragment.tvProductName.getText().toString());
        // Both prices are shown without digit grouping.
        assertEquals("120000 VND", fragment.tvDiscount.getText().toString());
        assertEquals("150000 VND", fragment.tvProductPrice.getText().toString());
        fragment.layoutProductItem.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11L, detail.getLongExtra("Detail_ItemId", 0));
        // No variation id extra is added for this product.
        assertFalse(detail.hasExtra("Detail_VariationModeId"));
    }

    @Test
    public void anUnknownCodeShowsTheMessageAndScansAgain() throws Exception {
        BarCodeScannerActivity activity = open(BarCodeScannerFragment.SCANNING_FOR_REVIEW_PRODUCT, true).get();
        BarCodeScannerFragment fragment = fragment(activity);
        scan(activity, "4006381333931");
        // An unknown code shows this toast and no product card.
        assertEquals("No product has this barcode.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.layoutProductItem.getVisibility());

        // A second of looper time lets the scanner re-arm before the next scan.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        scan(activity, "8930000000012");
        assertEquals("Denim Jeans", fragment.tvProductName.getText().toString());
        assertEquals(View.GONE, fragment.tvDiscount.getVisibility());
        assertEquals("450000 VND", fragment.tvProductPrice.getText().toString());
    }

    @Test
    public void aPausedScannerKeepsItsCameraClosedAndAClosedOneDropsItsLookup() throws Exception {
        // Registers camera 0 so the view has a camera to open, and to keep closed while paused.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<BarCodeScannerActivity> controller = open(BarCodeScannerFragment.SCANNING_FOR_REVIEW_PRODUCT, true);
        ShopServer server = TestServer.start();
        BarCodeScannerFragment fragment = fragment(controller.get());
        // Paused before the re-arm after an unknown code, the camera opens again only on resume.
        scan(controller.get(), "4006381333931");
        // Pausing before the one-second re-arm runs; when that delay passes during the pause, the
        // camera must stay closed.
        controller.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A null camera instance shows that nothing reopened while the screen was paused.
        assertNull(fragment.vBarcodeScanner.getCameraInstance());
        // After resume the scanner takes the next code as usual.
        controller.resume();
        scan(controller.get(), "8930000000012");
        assertEquals("Denim Jeans", fragment.tvProductName.getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The server answers only once the screen is closed, and nothing shows.
        int toasts = ShadowToast.shownToastCount();
        // The scan is sent and the activity torn down while the server's monitor is held, and
        // settle afterwards lets the reply reach a destroyed screen.
        synchronized (server) {
            send(controller.get(), "4006381333931");
            controller.pause().stop().destroy();
        }
        TestServer.settle();
        // An unchanged toast count shows the late reply for the unknown code displayed nothing.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void scanningForABarcodeReturnsItsTextOnceTheCameraIsAllowed() throws Exception {
        BarCodeScannerActivity activity = open(BarCodeScannerFragment.SCANNING_FOR_BARCODE, false).get();
        // Permission is granted in reply to the request rather than beforehand, so scanning must
        // start only after the answer.
        answer(activity, PackageManager.PERMISSION_GRANTED);
        scan(activity, "GS-2024-0042");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The scanned text comes back under the reason key itself.
        assertEquals("GS-2024-0042", shadowOf(activity).getResultIntent().getStringExtra(BarCodeScannerFragment.SCANNING_FOR_BARCODE));
    }

    @Test
    public void scanningForProductDetailReturnsTheProductEvenSoldOut() throws Exception {
        BarCodeScannerActivity activity = open(BarCodeScannerFragment.SCANNING_FOR_PRODUCT_DETAIL, true).get();
        scan(activity, "8930000000013");

        // The product comes back as a parcelable SearchProductModel, also under the reason key.
        SearchProductModel product = shadowOf(activity).getResultIntent().getParcelableExtra(BarCodeScannerFragment.SCANNING_FOR_PRODUCT_DETAIL);
        assertEquals(13L, product.getProductId());
        assertEquals("Canvas Sneakers", product.getItemName());
    }

    @Test
    public void aDeniedCameraShowsItsToastAndScansNothing() throws Exception {
        BarCodeScannerActivity activity = open(BarCodeScannerFragment.SCANNING_FOR_BARCODE, false).get();
        answer(activity, PackageManager.PERMISSION_DENIED);
        // Denying the camera shows this toast.
        assertEquals("Allow the camera to scan barcodes.", ShadowToast.getTextOfLatestToast());

        // A scan after the denial is not passed on, so the activity keeps running.
        scan(activity, "GS-2024-0042");
        assertFalse(activity.isFinishing());
    }
}
