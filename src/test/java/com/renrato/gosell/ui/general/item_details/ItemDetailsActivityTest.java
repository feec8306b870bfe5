/*
 * Robolectric tests that drive ItemDetailsActivity against the stub shop server returned by
 * TestServer.start(); each test seeds or reads that server's JSON state. open() passes the item id
 * as the "Detail_ItemId" extra, runs the activity through setup, waits for server replies with
 * TestServer.settle() and then lays the window out. click() taps a view, drains the main looper
 * and lays out again, so assertions see whatever the tap revealed. texts() and find() walk the
 * view tree to read on-screen text or to fetch the first view of a given class.
 */
package com.renrato.gosell.ui.general.item_details;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.subs.activity_market_info_detail.ModulesInformationDetail;
import com.renrato.gosell.ui.modules.tabs.home.widget.MarketSquareViewPager;
import com.renrato.gosell.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailsActivityTest {

    @Test
    public void showsASeededProductWithItsShopReviewsAndOtherProducts() throws Exception {
        ShopServer server = TestServer.start();
        // The two cart entries have quantities 2 and 1, and the badge assertion below expects "3",
        // so the badge sums quantities across the product and booking carts rather than counting
        // entries.
        server.state.getAsJsonArray("productCart").add(new JsonParser().parse("{\"id\": 1, \"itemId\": 12, \"modelId\": 0, \"quantity\": 2}"));
        server.state.getAsJsonArray("bookingCart").add(new JsonParser().parse("{\"id\": 2, \"itemId\": 21, \"modelId\": 0, \"quantity\": 1}"));
        ItemDetailsActivity activity = open(11);
        List<String> texts = texts(activity);
        // texts() keeps only TextViews that are themselves VISIBLE, so each string must be showing
        // and not just set on a hidden view; order is not checked.
        assertTrue(texts.containsAll(listOf("Cotton T-Shirt", "120,000 VND", "150,000 VND", "Soft cotton T-shirt.", "GoSell Demo Shop", "4.8",
                "Latest comment: Dung · 5/5 · Bought two more.")));
        assertEquals("3", activity.tvCartBadge.getText().toString());
        // find() returns the first MarketSquareViewPager under the product list, so this counts
        // the pages of that first pager only.
        assertEquals(2, ((MarketSquareViewPager) find(activity.rvProduct, MarketSquareViewPager.class)).getAdapter().getCount());

        // Four reviews of five show, newest first, with "view all" listing the five.
        click(activity, R.id.product_detail_content_include_tabs_2);
        // The count is read after click() has laid the screen out; the reviews tab must also hide
        // the product section, as the next line checks.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.product_detail_content_include_review_rlv_reviews)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.sectionProduct.getVisibility());
        click(activity, R.id.product_detail_content_include_review_rl_view_all);
        // The full list arrives through the stub server, so settle() must run before the latest
        // dialog is read.
        TestServer.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog has its own window, so the search starts at that window's decor view, not the
        // activity's.
        assertEquals(5, ((RecyclerView) find(dialog.getWindow().getDecorView(), RecyclerView.class)).getAdapter().getItemCount());
        dialog.dismiss();

        // The similar products come after the shop's banner; a tap opens one.
        click(activity, R.id.product_detail_content_include_tabs_3);
        // Both lists sit inside container views, and find() digs out the first RecyclerView under
        // each one.
        RecyclerView similar = (RecyclerView) find(activity.similarItems, RecyclerView.class);
        assertEquals(4, similar.getAdapter().getItemCount());
        RecyclerView sameShop = (RecyclerView) find(activity.sameShopItems, RecyclerView.class);
        assertEquals(7, sameShop.getAdapter().getItemCount());
        // A later delivery replaces the shop's products instead of adding to them.
        activity.onLoadSameStoreItemsSuccess(Arrays.asList(new GSProductModel(), new GSProductModel()));
        assertEquals(2, sameShop.getAdapter().getItemCount());
        // Child 1 exists only because click() laid the list out; the started intent must carry
        // item 12 under the same key that open() uses.
        similar.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(12, next.getLongExtra("Detail_ItemId", 0));
    }

    @Test
    public void anUnknownProductShowsTheNotFoundView() throws Exception {
        TestServer.start();
        ItemDetailsActivity activity = open(999);
        // An id the stub does not know must give the not-found view and must not fall back to the
        // offline view, which stays hidden.
        assertEquals(View.VISIBLE, activity.tvNotFound.getVisibility());
        assertEquals(View.GONE, activity.llContent.getVisibility());
        assertEquals(View.GONE, activity.noInternet.getVisibility());
    }

    @Test
    public void showsWholesaleTiersAndTheFlashSale() throws Exception {
        TestServer.start();
        ItemDetailsActivity activity = open(12);
        // The exact text, including the line break, is compared, so the heading and each tier line
        // form one string.
        assertEquals("Wholesale prices\nFrom 3 items: 427,500 VND each", activity.tvWholesale.getText().toString());
        assertTrue(texts(activity).containsAll(listOf("Daily flash sale: 399,000 VND", "8 of 20 sold")));
        // ViewModelProvider on the same activity returns the view model the screen already holds,
        // and peekContent() reads the loyalty settings without consuming the event.
        assertNotNull(new ViewModelProvider(activity).get(ItemDetailViewModel.class).liveDataLoyaltySettings.getValue().peekContent());
    }

    @Test
    public void buyNowOrdersWithinTheStock() throws Exception {
        ShopServer server = TestServer.start();
        ItemDetailsActivity activity = open(12);
        activity.etQuantity.setText("2");
        click(activity, R.id.activity_item_details_btn_buy_now);
        TestServer.settle();
        assertEquals("Order #1000 created", ShadowToast.getTextOfLatestToast());
        // products[1] is this item; 28 left after buying 2 means it started with 30.
        assertEquals(28, server.state.getAsJsonArray("products").get(1).getAsJsonObject().get("stock").getAsInt());

        // Asking for 29 when 28 remain must be refused, and the order count stays at the one order
        // made above.
        activity.etQuantity.setText("29");
        click(activity, R.id.activity_item_details_btn_buy_now);
        TestServer.settle();
        assertEquals("This product is out of stock", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state.getAsJsonArray("orders").size());
    }

    @Test
    public void chatAsksAGuestToSignInAndOpensThePopupOnceSignedIn() throws Exception {
        TestServer.start();
        ItemDetailsActivity activity = open(11);
        click(activity, R.id.item_market_product_detail_shop_info_btn_chat);
        // The sign-in prompt is a DialogFragment found by its tag, and its button is tapped
        // directly on the fragment's view.
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AskForLoginOrCreateNewAccountDialogFragment");
        ask.getView().findViewById(R.id.dialog_ask_for_login_btn_login).performClick();
        // Idling the main looper lets the click's work run so the started login activity is
        // recorded before it is read.
        shadowOf(getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginOrCreateAccountActivity.class.getName(), login.getComponent().getClassName());
        // A guest must never see the chat popup, even after choosing to sign in.
        assertEquals(View.GONE, activity.chatPopup.getVisibility());

        GoSellUser user = AppUtils.getGoSellUserCache();
        user.setLogged(true);
        // The logged-in user is written back synchronously so the next tap on chat reads the
        // updated cache.
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        click(activity, R.id.item_market_product_detail_shop_info_btn_chat);
        assertEquals(View.VISIBLE, activity.chatPopup.getVisibility());

        click(activity, R.id.item_market_product_detail_shop_info_payment_policy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModulesInformationDetail.class.getName(), policy.getComponent().getClassName());
        // The payment-policy link must open the information screen with detail id 3.
        assertEquals(3, policy.getIntExtra("Detail_Id", 0));
        click(activity, R.id.activity_item_details_btn_contact);
        assertEquals(View.VISIBLE, activity.contactPopup.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popup_contact_btn_zalo).getVisibility());
    }

    /**
     * The item id is passed as a long, which matches the getLongExtra() read in the first test.
     */
    private static ItemDetailsActivity open(long itemId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailsActivity.class).putExtra("Detail_ItemId", itemId);
        ItemDetailsActivity activity = Robolectric.buildActivity(ItemDetailsActivity.class, intent).setup().get();
        TestServer.settle();
        layout(activity);
        return activity;
    }

    /**
     * The window is measured and laid out at a fixed 720 by 1280 so that RecyclerViews and pagers
     * create their children; without this, getChildAt() and the child counts would find nothing.
     */
    private static void layout(ItemDetailsActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void click(ItemDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        layout(activity);
    }

    private static List<String> texts(ItemDetailsActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Recursive pre-order walk: a TextView's own visibility decides whether it is kept, so a
     * visible TextView inside a GONE parent is still collected.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Depth-first search that checks the given view first, so passing a view of the wanted class
     * returns that view; it returns null when no match exists.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a plain ArrayList for containsAll() from the given strings.
     */
    private static List<String> listOf(String... texts) {
        List<String> list = new ArrayList<>();
        java.util.Collections.addAll(list, texts);
        return list;
    }
}
