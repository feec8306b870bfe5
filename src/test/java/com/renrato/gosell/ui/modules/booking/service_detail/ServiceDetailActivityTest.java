/*
 * Loads a seeded service into ServiceDetailActivity, walks through its tabs and then books it,
 * after which book now must start the booking cart for that service with the BOOK_NOW action. A
 * product cart line is seeded first, so the badge and the final counts show that the product cart
 * and the booking cart stay separate. The static layout helper gives the views a real size and is
 * reused by the booking tests.
 */
package com.renrato.gosell.ui.modules.booking.service_detail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.enums.NetworkState;
import com.renrato.gosell.ui.modules.booking.service_booking_cart.ServiceBookingCartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.addLine;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailActivityTest {

    @Test
    public void showsASeededServiceWithItsTabsAndBookNowShowsItInTheBookingCart() throws Exception {
        ShopServer server = TestServer.start();
        // A two-unit product line, which the cart badge shows as "2".
        addLine(server, "productCart", 1, 11, 111, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("Detail_ItemId", 22L);
        ServiceDetailActivity activity = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        TestServer.settle();
        layout(activity);

        assertEquals("Massage 60 min", activity.tvTitle.getText().toString());
        assertEquals("250,000 VND", text(activity, R.id.item_market_product_detail_description_price));
        assertEquals("2", activity.tvCartBadge.getText().toString());
        // The similar services' load leaves the detail loaded.
        assertEquals(NetworkState.LOADED, new ViewModelProvider(activity).get(ServiceDetailViewModel.class).getNetworkState().getValue());
        // The similar list stays hidden until its tab is chosen.
        assertEquals(View.GONE, activity.similarServices.getVisibility());
        activity.findViewById(R.id.service_detail_content_tabs_2).performClick();
        assertEquals(View.VISIBLE, activity.tvLocations.getVisibility());
        assertEquals(View.GONE, activity.rvService.getVisibility());
        // Each location is shown on one line with its slots after a colon.
        assertEquals("District 1 Salon: 10:00, 16:00", activity.tvLocations.getText().toString());
        activity.findViewById(R.id.service_detail_content_tabs_3).performClick();
        // The similar list fills through posted work, so the looper is idled and the views laid
        // out again before its items are counted.
        shadowOf(getMainLooper()).idle();
        layout(activity);
        assertEquals(2, ((RecyclerView) activity.similarServices.findViewById(R.id.item_market_deal_product_the_same_segment_rc_list)).getAdapter().getItemCount());

        activity.findViewById(R.id.activity_service_detail_btn_book_now).performClick();
        TestServer.settle();
        Intent cartIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("BOOK_NOW", cartIntent.getStringExtra("SERVICE_ACTION_TYPE"));
        assertEquals(22, cartIntent.getLongExtra("SERVICE_ID", 0));
        // The cart is built from the exact intent the detail started, so it sees the same extras
        // that were just asserted.
        ServiceBookingCartActivity cart = Robolectric.buildActivity(ServiceBookingCartActivity.class, cartIntent).setup().get();
        TestServer.settle();
        layout(cart);
        assertEquals("Massage 60 min", text(cart, R.id.item_shopping_cart_tv_name));
        // Booking adds only to bookingCart; the product cart keeps its single line.
        assertEquals(1, server.state.getAsJsonArray("productCart").size());
        assertEquals(1, server.state.getAsJsonArray("bookingCart").size());
    }

    /**
     * Measures and lays out the whole window at a fixed 720 by 1280, so that RecyclerViews create
     * their rows before tests call getChildAt or findViewById on them.
     */
    public static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /**
     * Throws ClassCastException when the id does not belong to a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
