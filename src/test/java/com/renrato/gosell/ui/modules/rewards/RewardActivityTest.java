/*
 * Tests the rewards screen's two pages, active and past, against the stub server with either a
 * signed-in user or a guest. signIn writes an id into the cached user, so RewardActivity reads it
 * during setup. page finds each page by the tag the pager gives it, and row lays out a page's list
 * so its rows can be read. The tests cover row text and icons, a rebuild by recreate, the empty
 * texts for a guest, the no-internet view with retry, and the intents that open a reward's detail
 * and the cart with its code.
 */
package com.renrato.gosell.ui.modules.rewards;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.CartListingActivity;
import com.renrato.gosell.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    /** Caches the user as the sign-in stand-in does; id 0 stays a guest. */
    private static void signIn(long id) {
        // The cached user is changed in place and written back synchronously, so the activity
        // built next reads the new id.
        GoSellUser user = AppUtils.getGoSellUserCache();
        user.setId(id);
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
    }

    private static RewardFragment page(RewardActivity activity, int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages; position 0 is the active page and 1 the past page.
        return (RewardFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_reward_vp_rewards + ":" + position);
    }

    /** The page's rows, laid out. */
    private static View row(RewardFragment page, int position) {
        // A list 2000 pixels tall gives every seeded row room, since getChildAt only returns rows
        // that were laid out.
        page.rlvRewards.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.rlvRewards.layout(0, 0, 720, 2000);
        // Returns null when the page has fewer rows than position.
        return page.rlvRewards.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsActiveAndPastRewardsWithQuantitiesAndExpiryAlsoAfterARestore() throws Exception {
        TestServer.start();
        signIn(1L);
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class).setup();
        TestServer.settle();

        RewardFragment active = page(controller.get(), 0);
        assertEquals(2, active.rlvRewards.getAdapter().getItemCount());
        View coupon = row(active, 0);
        assertEquals("10% off your order", text(coupon, R.id.item_reward_tv_title));
        assertEquals("Quantity: 3", text(coupon, R.id.item_reward_tv_quantity));
        // The expiry reads as day/month/year followed by "at" and the hour.
        assertEquals("Valid till 31/12/2099 at 10:00", text(coupon, R.id.item_reward_tv_expire_date));
        View freeShip = row(active, 1);
        // The free-ship reward shows an empty count with a drawable instead; index 2 of the
        // compound drawables is the right-hand one.
        assertEquals("Quantity: ", text(freeShip, R.id.item_reward_tv_quantity));
        assertNotNull(((TextView) freeShip.findViewById(R.id.item_reward_tv_quantity)).getCompoundDrawables()[2]);
        assertEquals(R.drawable.ic_reward_active_free_ship,
                shadowOf(((ImageView) freeShip.findViewById(R.id.item_reward_iv_reward_icon)).getDrawable()).getCreatedFromResId());

        // The past page keeps its type when the screen is rebuilt.
        controller.recreate();
        TestServer.settle();
        RewardFragment past = page(controller.get(), 1);
        assertEquals(2, past.rlvRewards.getAdapter().getItemCount());
        View expired = row(past, 0);
        assertEquals("Summer sale 20% off", text(expired, R.id.item_reward_tv_title));
        assertEquals("Quantity: 1", text(expired, R.id.item_reward_tv_quantity));
        // A past reward's action button reads "Expired" and is disabled.
        assertEquals("Expired", text(expired, R.id.item_reward_tv_use_now));
        assertFalse(expired.findViewById(R.id.item_reward_tv_use_now).isEnabled());
        // The second past row hides its quantity with INVISIBLE, which keeps the space it takes.
        assertEquals(View.INVISIBLE, row(past, 1).findViewById(R.id.item_reward_tv_quantity).getVisibility());
    }

    @Test
    public void aGuestSeesTheEmptyTexts() throws Exception {
        TestServer.start();
        // Id 0 leaves the user a guest, so both pages show their own empty text.
        signIn(0);
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        TestServer.settle();

        assertEquals(View.VISIBLE, page(activity, 0).rlNoOrder.getVisibility());
        assertEquals("You have no active rewards yet.", page(activity, 0).tvNoRewards.getText().toString());
        assertEquals("You have no past rewards.", page(activity, 1).tvNoRewards.getText().toString());
    }

    @Test
    public void offlineShowsTheNoInternetViewAndRetryLoads() throws Exception {
        ShopServer server = TestServer.start();
        signIn(1L);
        // The rewards are removed from the server state while the device reports no network.
        server.state.remove("rewards");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is what makes the screen offline; the earlier NetworkInfo is kept
        // so it can be restored for the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        TestServer.settle();
        RewardFragment active = page(activity, 0);
        assertEquals(View.VISIBLE, active.noInternetWidget.getVisibility());
        assertEquals(View.GONE, active.rflRefresh.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After reset and the restored network, the retry click finds two active rewards and hides
        // the no-internet view.
        server.reset();
        active.noInternetWidget.findViewById(R.id.no_internet_connection_btn_retry).performClick();
        TestServer.settle();
        assertEquals(View.GONE, active.noInternetWidget.getVisibility());
        assertEquals(2, active.rlvRewards.getAdapter().getItemCount());
    }

    @Test
    public void aRewardOpensItsDetailAndUseNowOpensTheCartWithItsCode() throws Exception {
        TestServer.start();
        signIn(1L);
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        TestServer.settle();

        View coupon = row(page(activity, 0), 0);
        // Use now on a list row starts the cart directly with the reward's code.
        coupon.findViewById(R.id.item_reward_tv_use_now).performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartListingActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("SALE10", cart.getStringExtra("RewardCode"));

        // Clicking the row itself opens the detail, which is then built from the started intent.
        coupon.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        RewardDetailActivity detail = Robolectric.buildActivity(RewardDetailActivity.class, open).setup().get();
        assertEquals("10% off your order", detail.tvRewardTitle.getText().toString());
        assertEquals("SALE10", detail.tvRewardCode.getText().toString());
        // The expected text is computed from the UTC instant in the default zone, so the check is
        // the same in any machine time zone.
        String expiry = DateTimeFormatter.ofPattern("dd/MM/yyyy 'at' HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse("2099-12-31T10:00:00Z"));
        assertEquals("Valid till " + expiry, detail.expireDateLabel.getText().toString());
        // The detail's HTML description is loaded into the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(detail.webViewDetail).getLastLoadDataWithBaseURL().data.contains("<b>10%</b>"));
        detail.useNowButton.performClick();
        cart = shadowOf(detail).getNextStartedActivity();
        // Use now in the detail passes From as 0 along with the code.
        assertEquals(0, cart.getIntExtra("From", -1));
        assertEquals("SALE10", cart.getStringExtra("RewardCode"));

        // A past reward's detail can't be used.
        row(page(activity, 1), 0).performClick();
        detail = Robolectric.buildActivity(RewardDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertFalse(detail.useNowButton.isEnabled());
        assertEquals("Expired", detail.useNowButton.getText().toString());
    }
}
