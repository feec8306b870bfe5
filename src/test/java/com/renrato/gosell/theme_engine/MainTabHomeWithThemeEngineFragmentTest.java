/*
 * Drives the theme home page the way its script would, by calling the JavaScript interface that
 * the fragment registers on its WebView as "GoSell". It then checks the cart badge, the server's
 * cart in ShopServer.state, the toasts and the started screens. The cart helpers addLine and find
 * are shared with MainTabCartFragmentTest.
 */
package com.renrato.gosell.theme_engine;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import com.renrato.gosell.ui.modules.tabs.cart.product.ProductShoppingCartFragment;
import com.renrato.gosell.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import com.renrato.gosell.ui.widget.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.addLine;
import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabHomeWithThemeEngineFragmentTest {

    @Test
    public void themePageAddsToCartAndOpensScreens() throws Exception {
        ShopServer server = TestServer.start();
        // A booking line is put on the server before the activity starts, so the first cart count
        // already includes it.
        addLine(server, "bookingCart", 2, 21, 0, 1);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainTabHomeWithThemeEngineFragment home = null;
        // If no home fragment is attached, home stays null and the next line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainTabHomeWithThemeEngineFragment) {
                home = (MainTabHomeWithThemeEngineFragment) fragment;
            }
        }
        // This is checked without settling, so the page is loaded during setup.
        assertEquals("http://127.0.0.1:8089/theme/1001", shadowOf(home.webView).getLastLoadedUrl());
        MainTabHomeWithThemeEngineFragment.ThemeEngineInterface page =
                (MainTabHomeWithThemeEngineFragment.ThemeEngineInterface) shadowOf(home.webView).getJavascriptInterface("GoSell");
        BottomNavigationViewEx navigation = activity.findViewById(R.id.activity_main_bottom_navigation);

        // The same item and model twice: one cart line that grows, and the badge counts it with the booking.
        page.addToCart(1001, 11, 111);
        // Settling between the two adds lets the second add see the first line on the server, and
        // it raises that line's quantity instead of adding a new line.
        TestServer.settle();
        page.addToCart(1001, 11, 111);
        TestServer.settle();
        // Two product units plus the one booking line give a badge of 3.
        assertEquals(3, navigation.getBadge(R.id.navigation_cart).getNumber());
        assertEquals(1, server.state.getAsJsonArray("productCart").size());
        navigation.setSelectedItemId(R.id.navigation_cart);
        TestServer.settle();
        RecyclerView lines = find(activity, ProductShoppingCartFragment.class).getView().findViewById(R.id.fragment_product_shopping_cart_rc_list);
        assertEquals(1, lines.getAdapter().getItemCount());
        TabLayout tabs = find(activity, MainTabCartFragment.class).getView().findViewById(R.id.fragment_main_tab_cart_tab);
        // The tab counts units, 2, while the list shows a single line.
        assertEquals("PRODUCTS (2)", tabs.getTabAt(0).getText().toString());

        page.addToCart(1001, 13, 0);
        TestServer.settle();
        // Item 13 is refused, with an out-of-stock toast once the server answers.
        assertEquals("This product is out of stock", ShadowToast.getTextOfLatestToast());

        JsonObject line = new JsonParser().parse("{\"id\": 1, \"itemId\": 12, \"modelId\": 0, \"quantity\": 5}").getAsJsonObject();
        // This goes straight into the server's state without passing through the app, so the app
        // learns of it only from the server.
        server.state.getAsJsonArray("productCart").add(line);
        page.addToCart(1001, 12, 0);
        TestServer.settle();
        assertEquals("You can add at most 5 of this product to the cart", ShadowToast.getTextOfLatestToast());
        // The add is refused with a limit toast and the line stays at 5; the test holds the same
        // JsonObject it added, so this reads the server's line directly.
        assertEquals(5, line.get("quantity").getAsInt());

        // A click from the page opens item details for item 11, the same as a click through the
        // redirect center.
        page.clickWithDestination("Cotton T-Shirt", "PRODUCT", "11");
        TestServer.settle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getLongExtra("Detail_ItemId", 0));

        home.btnSearch.performClick();
        assertEquals(CombineSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
