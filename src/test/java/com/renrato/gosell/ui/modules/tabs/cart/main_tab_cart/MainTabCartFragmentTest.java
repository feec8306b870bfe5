/*
 * Tests the Cart tab of MainActivity: the unit counts on the tab titles and the bottom-navigation
 * badge, the empty layout, reloading when the tab is reselected, and CartListingActivity handing a
 * reward code to the coupon dialog. It also holds two static helpers that the checkout and product
 * cart tests import. addLine writes straight into server.state, so it has to run after
 * TestServer.start() and before a screen loads or refreshes the cart. find searches fragments
 * depth first.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.modules.tabs.cart.dialog.ApplyDiscountDialog;
import com.renrato.gosell.ui.modules.tabs.cart.product.ProductShoppingCartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabCartFragmentTest {

    /** Adds a line {"id","itemId","modelId","quantity"} to a cart of the stand-in. */
    public static void addLine(ShopServer server, String cart, long id, long itemId, long modelId, int quantity) {
        // The ids are taken as given; a repeated id is not checked for.
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.addProperty("itemId", itemId);
        line.addProperty("modelId", modelId);
        line.addProperty("quantity", quantity);
        // The cart name must name an array that already exists in server.state, because
        // getAsJsonArray gives null for a missing member.
        server.state.getAsJsonArray(cart).add(line);
    }

    /** The first fragment of the type among the activity's fragments and their children. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // The search starts from the activity's top-level fragments.
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            // A fragment is checked before its children. A match anywhere under an earlier
            // fragment beats later siblings.
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing matches, so a caller that uses the result at once fails there.
        return null;
    }

    private static BadgeDrawable cartBadge(MainActivity activity) {
        // getBadge gives null while no badge has been created, which the empty-cart test relies
        // on.
        return ((BottomNavigationView) activity.findViewById(R.id.activity_main_bottom_navigation)).getBadge(R.id.navigation_cart);
    }

    @Test
    public void cartTabShowsBothCountsOnTheStripAndTheBadge() throws Exception {
        ShopServer server = TestServer.start();
        // The product lines hold 2 + 1 = 3 units and the booking line holds 1, so the badge
        // expects 3 + 1 = 4: it counts quantities, not lines.
        addLine(server, "productCart", 1, 11, 111, 2);
        addLine(server, "productCart", 3, 12, 0, 1);
        addLine(server, "bookingCart", 2, 21, 0, 1);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();

        MainTabCartFragment cart = find(activity, MainTabCartFragment.class);
        assertEquals(4, cartBadge(activity).getNumber());
        assertEquals(View.VISIBLE, cart.tabContainer.getVisibility());
        assertEquals(View.GONE, cart.emptyLayout.getVisibility());
        assertEquals("PRODUCTS (3)", cart.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("SERVICES (1)", cart.mTabLayout.getTabAt(1).getText().toString());

        // Lines deleted on the Cart tab: its title and badge follow at once.
        deleteFirstProductLine(activity);
        // The deleted first line held 2 units, leaving 1 product. The badge becomes 1 + 1 = 2.
        assertEquals("PRODUCTS (1)", cart.mTabLayout.getTabAt(0).getText().toString());
        assertEquals(2, cartBadge(activity).getNumber());
        deleteFirstProductLine(activity);
        assertEquals(1, cartBadge(activity).getNumber());
        // Once products are empty, the tab strip hides and the pager moves to the services page at
        // index 1.
        assertEquals(View.GONE, cart.tabContainer.getVisibility());
        assertEquals(1, cart.mViewPager.getCurrentItem());

        // A line added elsewhere: coming back to the tab shows the cart as the server holds it.
        addLine(server, "productCart", 4, 11, 111, 2);
        BottomNavigationView navigation = activity.findViewById(R.id.activity_main_bottom_navigation);
        navigation.setSelectedItemId(R.id.navigation_home);
        // Leaving the tab and selecting it again reloads both carts. The badge becomes 2 + 1 = 3,
        // and the strip returns.
        navigation.setSelectedItemId(R.id.navigation_cart);
        TestServer.settle();
        assertEquals(3, cartBadge(activity).getNumber());
        assertEquals(View.VISIBLE, cart.tabContainer.getVisibility());
    }

    private static void deleteFirstProductLine(MainActivity activity) throws Exception {
        // Idling lets the RecyclerView lay out its rows, because getChildAt(0) only sees rows that
        // are already attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) find(activity, ProductShoppingCartFragment.class).getView().findViewById(R.id.fragment_product_shopping_cart_rc_list)).getChildAt(0).findViewById(R.id.item_shopping_cart_btn_delete).performClick();
        TestServer.settle();
    }

    @Test
    public void bothCartsEmptyShowTheEmptyLayout() throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();

        MainTabCartFragment cart = find(activity, MainTabCartFragment.class);
        assertEquals(View.VISIBLE, cart.emptyLayout.getVisibility());
        assertEquals(View.GONE, cart.mViewPager.getVisibility());
        // With no units in either cart, no badge is created at all.
        assertNull(cartBadge(activity));
    }

    @Test
    public void cartListingPutsTheRewardCodeInTheProductCartsCouponDialog() throws Exception {
        ShopServer server = TestServer.start();
        addLine(server, "productCart", 1, 12, 0, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartListingActivity.class)
                .putExtra("From", 0).putExtra("RewardCode", "SALE10");
        CartListingActivity activity = Robolectric.buildActivity(CartListingActivity.class, intent).setup().get();
        TestServer.settle();

        activity.findViewById(R.id.llDiscountContainer).performClick();
        TestServer.settle();
        EditText code = find(activity, ApplyDiscountDialog.class).getDialog().findViewById(R.id.edtCouponCode);
        assertEquals("SALE10", code.getText().toString());
    }
}
