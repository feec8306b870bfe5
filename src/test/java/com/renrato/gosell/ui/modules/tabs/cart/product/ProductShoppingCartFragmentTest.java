/*
 * Tests ProductShoppingCartFragment's prices and actions on two seeded lines: item 11, model 111
 * with quantity 2, and item 12 with quantity 3. setUp gives each test a fresh server and a loaded
 * MainActivity. Tests change server.state directly and call refreshData() to make the fragment see
 * it. The totals follow subtotal minus discounts plus VAT, where VAT is 10 % of the undiscounted
 * subtotal: 1,590,000 − 67,500 + 159,000 = 1,681,500. Helpers idle or settle before reading views,
 * so rows and responses are in place.
 */
package com.renrato.gosell.ui.modules.tabs.cart.product;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.ShoppingCartCheckoutActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.dialog.ApplyDiscountDialog;
import com.renrato.gosell.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ShopServer;

import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.addLine;
import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product cart as the Cart tab shows it, with a T-shirt (model Red / M, 120,000) twice and
 * jeans (450,000) three times, which reach the jeans' wholesale tier of 5 %.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ProductShoppingCartFragmentTest {

    /**
     * Tests edit server.state directly to change what the next refresh or request sees.
     */
    private ShopServer server;
    private MainActivity activity;
    private ProductShoppingCartFragment cart;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        addLine(server, "productCart", 1, 11, 111, 2);
        addLine(server, "productCart", 2, 12, 0, 3);
        activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        // Found after settling, so the cart lines are already loaded.
        cart = find(activity, ProductShoppingCartFragment.class);
    }

    /** A view of a line, once the list has been laid out again. */
    private View line(int position, int id) {
        // A second of idling lets rebinds from earlier actions finish.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return cart.rcList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private ApplyDiscountDialog applyCoupon(String code) throws Exception {
        // Opens the coupon dialog and settles before the dialog fragment is looked up.
        cart.llDiscountContainer.performClick();
        TestServer.settle();
        ApplyDiscountDialog dialog = find(activity, ApplyDiscountDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.edtCouponCode)).setText(code);
        dialog.getDialog().findViewById(R.id.tvCouponApply).performClick();
        TestServer.settle();
        return dialog;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLinesWithWholesaleMembershipVatAndPoints() throws Exception {
        assertEquals(2, cart.rcList.getAdapter().getItemCount());
        assertEquals("Red / M", ((TextView) cart.rcList.getChildAt(0).findViewById(R.id.item_shopping_cart_tv_model)).getText().toString());
        // 240,000 + 1,350,000 = 1,590,000; wholesale 5 % of 1,350,000; VAT 10 %; a guest is no member.
        assertEquals(View.VISIBLE, cart.llWholesaleContainer.getVisibility());
        assertEquals("Wholesale discount: -67,500 VND", cart.tvWholesale.getText().toString());
        // 1,590,000 − 67,500 + 159,000 = 1,681,500: the wholesale tier counts only on the jeans
        // line.
        assertEquals("1,681,500 VND", cart.tvTotal.getText().toString());
        assertEquals("You earn 159 points with this order", cart.tvEarningPoint.getText().toString());

        cart.rlToggleOrderSummary.performClick();
        assertEquals("1,590,000 VND", text(cart.orderSummaryView, R.id.tvSubTotal));
        assertEquals("-67,500 VND", text(cart.orderSummaryView, R.id.tvTotalDiscount));
        // VAT is 10 % of the subtotal before any discount.
        assertEquals("159,000 VND", text(cart.orderSummaryView, R.id.tvVAT));
        // The shipping row is hidden in the summary on this screen.
        assertEquals(View.GONE, cart.orderSummaryView.findViewById(R.id.rlShippingFee).getVisibility());

        // A member (a user with an id) gets 5 % off.
        GoSellUser user = AppUtils.getGoSellUserCache();
        user.setId(7L);
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        cart.refreshData();
        TestServer.settle();
        // The member discount is 5 % of the 1,590,000 subtotal, or 79,500, so 1,681,500 − 79,500 =
        // 1,602,000.
        assertEquals("1,602,000 VND", cart.tvTotal.getText().toString());
    }

    @Test
    public void changesQuantitiesWithinTheStockAndDeletesLines() throws Exception {
        line(0, R.id.item_shopping_cart_btn_plus).performClick();
        TestServer.settle();
        // The plus tap is sent to the server: the stored quantity goes from 2 to 3.
        assertEquals(3, server.state.getAsJsonArray("productCart").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("3", ((TextView) line(0, R.id.item_shopping_cart_tv_quantity)).getText().toString());

        // The jeans may be bought 5 at a time at most: the server refuses a sixth.
        server.state.getAsJsonArray("productCart").get(1).getAsJsonObject().addProperty("quantity", 5);
        cart.refreshData();
        TestServer.settle();
        line(1, R.id.item_shopping_cart_btn_plus).performClick();
        TestServer.settle();
        // The refusal shows a generic message, not the server's reason, and the quantity stays at
        // 5.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, server.state.getAsJsonArray("productCart").get(1).getAsJsonObject().get("quantity").getAsInt());

        line(0, R.id.item_shopping_cart_btn_delete).performClick();
        TestServer.settle();
        assertEquals(1, server.state.getAsJsonArray("productCart").size());
        // After the delete, both the server array and the adapter hold one line.
        assertEquals(1, cart.rcList.getAdapter().getItemCount());
    }

    @Test
    public void appliesAPriceOffCouponAndRefusesUnknownAndEmptyCodes() throws Exception {
        ApplyDiscountDialog dialog = applyCoupon("SALE10");
        View sheet = dialog.getDialog().getWindow().getDecorView();
        // The coupon takes 10 % of the 1,590,000 subtotal, which is 159,000.
        assertEquals("-159,000 VND", text(sheet, R.id.tvDiscountInformation));
        assertEquals("SALE10", cart.tvDiscountTitle.getText().toString());
        // 1,590,000 - 159,000 coupon - 67,500 wholesale + 159,000 VAT
        assertEquals("1,522,500 VND", cart.tvTotal.getText().toString());

        sheet.findViewById(R.id.ivClearCoupon).performClick();
        // No settle follows, so clearing the coupon restores the total without waiting on the
        // server.
        assertEquals("1,681,500 VND", cart.tvTotal.getText().toString());
        for (String code : new String[]{"NOPE", ""}) {
            ((EditText) sheet.findViewById(R.id.edtCouponCode)).setText(code);
            sheet.findViewById(R.id.tvCouponApply).performClick();
            TestServer.settle();
            // An unknown code and an empty code both give the same error.
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvErrorCoupon).getVisibility());
            assertEquals("This coupon code is not valid", text(sheet, R.id.tvErrorCoupon));
        }
    }

    @Test
    public void appliesAFreeShippingCouponAndChecksOutWithIt() throws Exception {
        View sheet = applyCoupon("freeship").getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.llFreeshipInformationContainer).getVisibility());
        assertEquals("Free shipping", text(sheet, R.id.tvFreeshipInformation));

        cart.btnCheckout.performClick();
        // Checkout creates an order group on the server and starts the checkout screen with the
        // server's response.
        TestServer.settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingCartCheckoutActivity.class.getName(), next.getComponent().getClassName());
        CheckoutResponseModel order = next.getParcelableExtra(ShoppingCartCheckoutActivity.CHECKOUT_RESPONSE);
        JsonObject group = server.state.getAsJsonArray("orderGroups").get(0).getAsJsonObject();
        assertEquals(group.get("id").getAsLong(), (long) order.getId());
        // The code was typed in lower case, but the group stores it in upper case.
        assertEquals("FREESHIP", group.get("coupon").getAsString());
        assertEquals(2, group.getAsJsonArray("lines").size());
    }
}
