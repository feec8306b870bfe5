/*
 * Checks how GoSellActionRedirectCenter turns a destination type and value into a started screen.
 * It covers each type's target and extras, a missing id that starts nothing, launching from the
 * latest context once an activity is gone, and marking a message read. Each test starts TestServer
 * and settles after MainActivity comes up, so the startup calls are answered first.
 */
package com.renrato.gosell.theme;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.activity.GeneralFragmentContainerActivity;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.modules.booking.service_detail.ServiceDetailActivity;
import com.renrato.gosell.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import com.renrato.gosell.ui.modules.flash_sale.FlashSaleCampaignActivity;
import com.renrato.gosell.ui.modules.product.MenuCollectionProductActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.CollapsibleMenuItem;
import com.renrato.gosell.ui.widget.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoSellActionRedirectCenterTest {

    @Test
    public void eachDestinationOpensItsScreenWithItsExtras() throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.settle();
        // getInstance gets one context here and other ones later; the final assertions show that
        // launches go through the context given most recently.
        GoSellActionRedirectCenter center = GoSellActionRedirectCenter.getInstance(activity);

        // A PRODUCT value splits at the hyphen, so "11-111" gives item 11 and model 111.
        Intent intent = open(activity, center, "PRODUCT", "11-111", ItemDetailsActivity.class);
        assertEquals(11, intent.getLongExtra("Detail_ItemId", 0));
        assertEquals(111, intent.getLongExtra("Detail_VariationModeId", 0));
        assertEquals(21, open(activity, center, "SERVICE", "21", ServiceDetailActivity.class).getLongExtra("Detail_ItemId", 0));
        // A PAGE sends its key as data_pa with open action 11, while a URL below sends action 10.
        intent = open(activity, center, "PAGE", "about", GeneralFragmentContainerActivity.class);
        assertEquals(11, intent.getIntExtra("action_when_open", 0));
        assertEquals("about", intent.getStringExtra("data_pa"));
        intent = open(activity, center, "URL", "http://127.0.0.1:8089/pages/policy", GeneralFragmentContainerActivity.class);
        assertEquals(10, intent.getIntExtra("action_when_open", 0));
        // BOOKING's value arrives as a long, and FLASH_SALE's is passed on as the same string.
        assertEquals(5, open(activity, center, "BOOKING", "5", ServiceBookingHistoryDetailActivity.class).getLongExtra("BOOKING_ID", 0));
        assertEquals("2026-12-20", open(activity, center, "FLASH_SALE", "2026-12-20", FlashSaleCampaignActivity.class).getStringExtra("SELECTED_DATE"));
        intent = open(activity, center, "COLLECTION", "7", MenuCollectionProductActivity.class);
        // A COLLECTION hides the filter menu and carries a menu item with collection id 7.
        assertTrue(intent.getBooleanExtra("HideFilterMenu", false));
        assertEquals(7, ((CollapsibleMenuItem) intent.getParcelableExtra("SELECTED_MENU")).getCollectionId());

        // The opened screen shows what it is given.
        MenuCollectionProductActivity collection = Robolectric.buildActivity(MenuCollectionProductActivity.class, intent).setup().get();
        // The screen's text joins the title given to clickWithDestination with the collection id.
        assertEquals("Title (collection 7)", ((TextView) collection.findViewById(R.id.activity_destination_text)).getText().toString());

        center.clickWithDestination("Title", "PRODUCT", "");
        // A PRODUCT with no id launches nothing, so the queue of started activities is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the activity is gone, a launch starts from the context given after it.
        ActivityController<ServiceDetailActivity> other = Robolectric.buildActivity(ServiceDetailActivity.class).setup();
        GoSellActionRedirectCenter.getInstance(other.get());
        other.pause().stop().destroy();
        Application application = RuntimeEnvironment.getApplication();
        GoSellActionRedirectCenter.getInstance(application).clickWithDestination("Title", "SERVICE", "21");
        // The launch went through the application, so the application's shadow holds the intent,
        // not MainActivity's.
        intent = shadowOf(application).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        // An activity started from an application context needs a new task, so that flag, and only
        // that flag, is set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void markReadMessageLowersTheBadgeAndMarksItOnTheServer() throws Exception {
        ShopServer server = TestServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The mark is called before any settle, so one settle answers the startup calls and the
        // mark's call together.
        GoSellActionRedirectCenter.getInstance(activity).markReadMessage("n2", 2);
        TestServer.settle();
        BottomNavigationViewEx navigation = activity.findViewById(R.id.activity_main_bottom_navigation);
        assertEquals(1, navigation.getBadge(R.id.navigation_messages).getNumber());
        // On the server, the notification at index 1 of the stored list is now read.
        assertTrue(server.state.getAsJsonArray("notifications").get(1).getAsJsonObject().get("read").getAsBoolean());
    }

    private static Intent open(MainActivity activity, GoSellActionRedirectCenter center, String type, String value, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each check sees only its own
        // launch; if nothing started, the next line fails.
        center.clickWithDestination("Title", type, value);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
