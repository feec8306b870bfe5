/*
 * Drives checkout end to end under Robolectric. Each test seeds ShopServer with one product cart
 * line, sets up MainActivity, taps Continue on the product cart, then starts
 * ShoppingCartCheckoutActivity from the intent MainActivity recorded. Assertions read two things:
 * the payment and confirmation pages' views, and the orders, productCart and orderGroups arrays in
 * server.state. Every server-bound action is followed by TestServer.settle() so responses arrive
 * before the asserts. Whether a cached user exists in shared preferences decides the prefilled
 * name and the language of the region names.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.address.SelectRegionDialogFragment;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_confirmation.PageConfirmationFragment;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method.PagePaymentMethodFragment;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.CartListingActivity;
import com.renrato.gosell.ui.modules.tabs.cart.product.ProductShoppingCartFragment;
import com.renrato.gosell.ui.modules.tabs.home.widget.BeecowEditTextView;
import com.renrato.gosell.ui.widget.BeecowSelectList;
import com.renrato.gosell.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;

import static com.renrato.gosell.ui.modules.address.EditAddressActivityTest.click;
import static com.renrato.gosell.ui.modules.address.EditAddressActivityTest.pick;
import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.addLine;
import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartCheckoutActivityTest {

    @Test
    public void placesACashOnDeliveryOrderFromTheCartAndConfirmsIt() throws Exception {
        ShopServer server = TestServer.start();
        // One cart line (id 1, item 11, model 111, quantity 2), so Continue has something to check
        // out.
        addLine(server, "productCart", 1, 11, 111, 2);
        GoSellUser user = AppUtils.getGoSellUserCache();
        user.setDisplayName("Lan");
        // The change is written synchronously so the checkout page finds the display name when it
        // opens.
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        // Continue does not open the checkout screen itself here: the started intent is taken from
        // MainActivity's shadow and run through start().
        view(find(main, ProductShoppingCartFragment.class), R.id.llContinue).performClick();
        TestServer.settle();
        ShoppingCartCheckoutActivity activity = start(shadowOf(main).getNextStartedActivity());
        PagePaymentMethodFragment page = find(activity, PagePaymentMethodFragment.class);

        // The shop takes cash on delivery and bank transfer, bank transfer first.
        assertFalse(view(page, R.id.fragment_page_shopping_cart_payment_method_chkbox_credit).isEnabled());
        assertTrue(((RadioButton) view(page, R.id.fragment_page_shopping_cart_payment_method_chkbox_bank_transfer)).isChecked());
        assertEquals("Lan", ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_input_name)).getText());
        // Each open() taps the field, settles so the region list is loaded, and returns the dialog
        // that pick() chooses from.
        pick(open(page, R.id.fragment_page_shopping_cart_payment_method_city), "Ho Chi Minh City");
        pick(open(page, R.id.fragment_page_shopping_cart_payment_method_district), "District 1");
        pick(open(page, R.id.fragment_page_shopping_cart_payment_method_ward), "Ben Thanh");
        ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_address)).getEditText().setText("12 Le Loi");
        view(page, R.id.fragment_page_shopping_cart_payment_method_chkbox_cod).performClick();

        // Without a phone number nothing is posted.
        click(activity.findViewById(R.id.activity_shopping_cart_checkout_btn_next));
        TestServer.settle();
        assertEquals("Please enter a valid phone number", ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_input_phone)).getEditText().getError().toString());
        // An empty orders array proves the phone check ran before any request was sent.
        assertEquals(0, server.state.getAsJsonArray("orders").size());

        ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_input_phone)).getEditText().setText("0901234567");
        click(activity.findViewById(R.id.activity_shopping_cart_checkout_btn_next));
        TestServer.settle();
        JsonObject order = server.state.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("COD", order.get("paymentMethod").getAsString());
        JsonObject info = order.getAsJsonObject("deliveryInfo");
        // The six delivery fields are joined so one assert shows every mismatch at once; the three
        // codes are those of the city, district and ward picked above.
        assertEquals("Lan/0901234567/12 Le Loi/VN-SG/VN-SG-D1/VN-SG-D1-BT", info.get("contactName").getAsString() + "/"
                + info.get("phoneNumber").getAsString() + "/" + info.get("address").getAsString() + "/" + info.get("locationCode").getAsString()
                + "/" + info.get("districtCode").getAsString() + "/" + info.get("wardCode").getAsString());
        // Placing the order also empties the server's product cart.
        assertEquals(0, server.state.getAsJsonArray("productCart").size());

        PageConfirmationFragment confirmation = find(activity, PageConfirmationFragment.class);
        // The heading is built from the id the server gave the order, so it is read back rather
        // than fixed.
        assertEquals("Order #" + order.get("id").getAsLong(), ((TextView) view(confirmation, R.id.fragment_page_confirmation_tv_orders)).getText().toString());
        assertEquals("Deliver to Lan, 0901234567\n12 Le Loi, Ben Thanh, District 1, Ho Chi Minh City", ((TextView) view(confirmation, R.id.fragment_page_confirmation_tv_delivery_info)).getText().toString());
        // The cart listing closes when it comes back, and Next now leaves.
        assertTrue(Robolectric.buildActivity(CartListingActivity.class).setup().get().isFinishing());
        // No settle follows, so leaving from the confirmation page does not wait on the server.
        click(activity.findViewById(R.id.activity_shopping_cart_checkout_btn_next));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void prefillsTheBuyersLastDeliveryInfoShowsARefusalAndBackGivesTheGroupUp() throws Exception {
        ShopServer server = TestServer.start();
        addLine(server, "productCart", 1, 11, 111, 2);
        // Gson's lenient parsing accepts the single quotes. The seeded order is what the page
        // reads as the buyer's last delivery info.
        JsonObject order = new Gson().fromJson("{'id': 900, 'deliveryInfo': {'contactName': 'Lan', 'phoneNumber': '+84901234567',"
                + " 'address': '1 Dinh Tien Hoang', 'locationCode': 'VN-HN', 'districtCode': 'VN-HN-HK', 'wardCode': 'VN-HN-HK-HT'}}", JsonObject.class);
        server.state.getAsJsonArray("orders").add(order);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        view(find(main, ProductShoppingCartFragment.class), R.id.llContinue).performClick();
        TestServer.settle();
        ShoppingCartCheckoutActivity activity = start(shadowOf(main).getNextStartedActivity());
        PagePaymentMethodFragment page = find(activity, PagePaymentMethodFragment.class);
        assertEquals("Lan", ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_input_name)).getText());
        // The stored number carries the +84 prefix, but the field shows it in local form:
        // "+84901234567" becomes "0901234567".
        assertEquals("0901234567", ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_input_phone)).getText());
        assertEquals("1 Dinh Tien Hoang", ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_address)).getText());
        // The last order's three codes come back as names. The user cache is untouched here, so
        // the names are the English ones; the third test clears the cache and gets the in-country
        // names instead.
        assertEquals("Ha Noi/Hoan Kiem/Hang Trong", text(page, R.id.fragment_page_shopping_cart_payment_method_city) + "/" + text(page, R.id.fragment_page_shopping_cart_payment_method_district) + "/" + text(page, R.id.fragment_page_shopping_cart_payment_method_ward));

        // MoMo is not among the shop's options: the server refuses it and its message shows.
        view(page, R.id.fragment_page_shopping_cart_payment_method_chkbox_momo).performClick();
        click(activity.findViewById(R.id.activity_shopping_cart_checkout_btn_next));
        TestServer.settle();
        // The toast shows the server's message key as it came, not a translated text.
        assertEquals("error.paymentMethod.notAccepted", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Continue created an order group on the server (the free-shipping cart test reads one).
        // Going back removes it, so the array is empty afterwards, and the activity finishes.
        activity.onBackPressed();
        TestServer.settle();
        assertEquals(0, server.state.getAsJsonArray("orderGroups").size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithoutACachedUserAndFillsTheLastDeliveryRegion() throws Exception {
        ShopServer server = TestServer.start();
        addLine(server, "productCart", 1, 11, 111, 2);
        // This last order has only a name and region codes, with no phone or address.
        server.state.getAsJsonArray("orders").add(new Gson().fromJson("{'id': 900, 'deliveryInfo': {'contactName': 'Lan',"
                + " 'locationCode': 'VN-HN', 'districtCode': 'VN-HN-HK', 'wardCode': 'VN-HN-HK-HT'}}", JsonObject.class));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        view(find(main, ProductShoppingCartFragment.class), R.id.llContinue).performClick();
        TestServer.settle();
        // The cache is cleared after the cart loaded but before the checkout activity is built, so
        // only the checkout screen runs without a user.
        RuntimeEnvironment.getApplication().getSharedPreferences("social_cache", 0).edit().clear().commit();
        PagePaymentMethodFragment page = find(start(shadowOf(main).getNextStartedActivity()), PagePaymentMethodFragment.class);
        // The last order's contactName is not used when no user is cached, so the name stays
        // empty.
        assertEquals("", ((BeecowEditTextView) view(page, R.id.fragment_page_shopping_cart_payment_method_input_name)).getText());
        // With no user to tell the language, the names are the in-country ones.
        assertEquals("Hà Nội/Hoàn Kiếm/Hàng Trống", text(page, R.id.fragment_page_shopping_cart_payment_method_city) + "/" + text(page, R.id.fragment_page_shopping_cart_payment_method_district) + "/" + text(page, R.id.fragment_page_shopping_cart_payment_method_ward));
    }

    /**
     * Runs the full create-start-resume lifecycle, then settles so the requests the activity sends
     * on opening are answered before it is returned.
     */
    private static ShoppingCartCheckoutActivity start(Intent intent) throws Exception {
        ShoppingCartCheckoutActivity activity = Robolectric.buildActivity(ShoppingCartCheckoutActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /**
     * The result type is inferred from the caller. The fragment's view must already exist, or
     * getView() yields null.
     */
    private static <T extends View> T view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /**
     * Region fields are BeecowSelectList, whose own getText() returns the chosen name.
     */
    private static String text(Fragment page, int id) {
        return ((BeecowSelectList) view(page, id)).getText();
    }

    /**
     * Returns null when no dialog was shown under that tag.
     */
    private static SelectRegionDialogFragment open(PagePaymentMethodFragment page, int id) throws Exception {
        click(view(page, id));
        TestServer.settle();
        return (SelectRegionDialogFragment) page.getChildFragmentManager().findFragmentByTag("SelectRegionDialogFragment");
    }
}
