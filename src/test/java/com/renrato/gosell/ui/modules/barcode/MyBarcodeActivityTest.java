package com.renrato.gosell.ui.modules.barcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyBarcodeActivityTest {

    private static MyBarcodeActivity open() throws InterruptedException {
        MyBarcodeActivity activity = Robolectric.buildActivity(MyBarcodeActivity.class).setup().get();
        // The first layout sends the request: give it time to reach the stand-in.
        shadowOf(getMainLooper()).idle();
        Thread.sleep(300);
        TestServer.settle();
        return activity;
    }

    /** What a scanner reads from the barcode shown. */
    private static String read(MyBarcodeActivity activity) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) activity.icBarcode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void showsTheUsersNameAndTheBarcodeOfTheirProfileIdKeptForLater() throws Exception {
        ShopServer server = TestServer.start();
        GoSellUser user = AppUtils.getGoSellUserCache();
        user.setId(1L);
        user.setDisplayName("Lan Tran");
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        MyBarcodeActivity activity = open();
        assertEquals("Lan Tran", activity.tvUserName.getText().toString());
        assertEquals("5300117", activity.tvCode.getText().toString());
        assertEquals("5300117", read(activity));

        // The next opening shows the cached id without asking the server.
        server.state.remove("customerProfiles");
        assertEquals("5300117", read(open()));
    }

    @Test
    public void aGuestSeesTheirNameAndNoBarcode() throws Exception {
        TestServer.start();
        MyBarcodeActivity activity = open();
        assertTrue(activity.tvUserName.getText().toString().startsWith("guest_"));
        assertEquals("", activity.tvCode.getText().toString());
        assertNull(activity.icBarcode.getDrawable());
    }
}
