/*
 * Checks the state the application sets up before any screen, then how MainActivity's bottom
 * navigation, pager and cart badge work together. The first checks need no server, so TestServer
 * starts only before the activity is built.
 */
package com.renrato.gosell.ui;

import android.os.Parcel;
import android.view.View;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.modules.tabs.home.model.GSStoreInfoModel;
import com.renrato.gosell.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithBottomNavigationOverThePager() throws Exception {
        // The manifest's application read the settings and cached a guest user.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoSellApplication);
        // The shop id comes from the settings the application read when it started.
        assertEquals(1001, GoSellApplication.getInstance().getMobileThemeConfigs().getShopId());
        GSStoreInfoModel store = GoSellApplication.getInstance().getStoreInfo();
        // The store info keeps its address list through a parcel, as in an intent.
        store.setAddressList("12 Le Loi");
        Parcel parcel = Parcel.obtain();
        store.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes createFromParcel read from where writing began.
        parcel.setDataPosition(0);
        assertEquals("12 Le Loi", GSStoreInfoModel.CREATOR.createFromParcel(parcel).getAddressList());
        // Before any login, the cached user is a guest with country "VN".
        assertFalse(AppUtils.getGoSellUserCache().isLogged());
        assertEquals("VN", AppUtils.getGoSellUserCache().getCountryCode());

        TestServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        // Three menu items match three pager pages, with Cart second.
        assertEquals(3, activity.mBottomNavigationView.getMenu().size());
        assertEquals("Cart", activity.mBottomNavigationView.getMenu().getItem(1).getTitle().toString());
        assertEquals(3, activity.mViewPager.getAdapter().getCount());

        activity.mBottomNavigationView.setSelectedItemId(R.id.navigation_messages);
        // Picking Messages, the third item, moves the pager to index 2.
        assertEquals(2, activity.mViewPager.getCurrentItem());

        activity.showShoppingCartBadge(4);
        assertEquals(4, activity.mBottomNavigationView.getBadge(R.id.navigation_cart).getNumber());
        activity.showShoppingCartBadge(0);
        // A count of 0 removes the badge rather than showing 0.
        assertEquals(null, activity.mBottomNavigationView.getBadge(R.id.navigation_cart));

        // A screen that sends the user home: the Home tab shows on resume.
        MainActivity.backToHome = true;
        activity.onResume();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertEquals(View.GONE, activity.mViewBottomNavigationCover.getVisibility());
    }
}
