/*
 * Drives the service booking flow against the ShopServer stub: a seeded booking cart leads through
 * the cart's continue button into ServiceBookingActivity, where a location and a time slot are
 * chosen and the booking is paid in cash or online. Assertions read the server's JSON state
 * directly, so each check reflects what the app sent, not only what it shows. The helpers are
 * meant to be used in order: open builds and lays out the activity, next moves from the location
 * page to the time slots, and payOnline returns the dialog that the online button raises.
 */
package com.renrato.gosell.ui.modules.booking.service_booking;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.modules.booking.service_booking.payment.ServiceBookingPaymentViewModel;
import com.renrato.gosell.ui.modules.booking.service_booking_cart.ServiceBookingCartActivity;
import com.renrato.gosell.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static com.renrato.gosell.ui.modules.booking.service_detail.ServiceDetailActivityTest.layout;
import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.addLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceBookingActivityTest {

    @Test
    public void continuingABookingAtAChosenLocationAndTimeSlotPaidInCash() throws Exception {
        // The stub is started before any activity is built, so the requests made during setup
        // already reach it.
        ShopServer server = TestServer.start();
        addLine(server, "bookingCart", 1, 21, 0, 2);
        ServiceBookingCartActivity cart = Robolectric.buildActivity(ServiceBookingCartActivity.class).setup().get();
        TestServer.settle();
        // The booking screen is not built by this click; the cart only records the started intent,
        // which open then turns into a real activity.
        cart.findViewById(R.id.llContinue).performClick();
        ServiceBookingActivity activity = open(shadowOf(cart).getNextStartedActivity());

        // The first location is chosen; the second is picked and its slots follow.
        RecyclerView locations = activity.findViewById(R.id.fragment_choose_service_location_rlv_locations);
        assertEquals(2, locations.getAdapter().getItemCount());
        // Picking the second row replaces the preselected first location, and the book-now button
        // that next presses then lists that location's slots.
        locations.getChildAt(1).performClick();
        ListView slots = next(activity);
        assertEquals(2, slots.getCount());
        // The checked position shows that a slot is preselected, here "11:00"; checking row 1
        // moves the choice to "15:00", which is the slot the saved booking must carry.
        assertEquals("11:00", slots.getItemAtPosition(slots.getCheckedItemPosition()));
        slots.setItemChecked(1, true);
        activity.findViewById(R.id.fragment_choose_time_slot_btn_cash).performClick();
        // Settle before reading server state, because the request from the cash button has to
        // finish first.
        TestServer.settle();

        JsonObject booking = server.state.getAsJsonArray("bookings").get(0).getAsJsonObject();
        // The fields are joined into one string so that a single failure message shows all of them
        // at once.
        assertEquals("District 3 Salon 15:00 COD CONFIRMED 200000", booking.get("location").getAsString() + " " + booking.get("timeSlot").getAsString()
                + " " + booking.get("paymentMethod").getAsString() + " " + booking.get("status").getAsString() + " " + booking.get("total").getAsLong());
        // A cash booking also empties the booking cart on the server.
        assertEquals(0, server.state.getAsJsonArray("bookingCart").size());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceBookingHistoryDetailActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(booking.get("id").getAsLong(), done.getLongExtra("BOOKING_ID", 0));
        // The booking screen finishes after starting the history detail, so pressing back does not
        // return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payingOnlineShowsThePaymentPageThatIsCancelledOrFinished() throws Exception {
        ShopServer server = TestServer.start();
        addLine(server, "bookingCart", 1, 22, 0, 1);
        // Opened directly with SERVICE_ID instead of through the cart, so next can be called at
        // once.
        ServiceBookingActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ServiceBookingActivity.class).putExtra("SERVICE_ID", 22L));
        next(activity);

        AlertDialog page = payOnline(activity);
        // The negative button cancels the page, which leaves the first booking, index 0,
        // CANCELLED.
        page.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestServer.settle();
        assertEquals("CANCELLED", status(server, 0));

        // A second online attempt creates a new booking at index 1; the cancelled one is not
        // reused.
        page = payOnline(activity);
        // The payment URL is taken from the view model's last confirm result rather than from the
        // dialog's views.
        String url = ViewModelProviders.of(activity).get(ServiceBookingPaymentViewModel.class)
                .getLiveDataConfirmPaymentOnlineResult().getValue().peekContent().getUrl();
        assertTrue(url, url.endsWith("/api/bookings/1001/payment"));
        // Until the page is confirmed, the booking waits as PENDING_PAYMENT and its cart line is
        // kept.
        assertEquals("PENDING_PAYMENT", status(server, 1));
        assertEquals(1, server.state.getAsJsonArray("bookingCart").size());
        // Only the positive button turns the booking PAID, empties the cart and opens that
        // booking's detail.
        page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        assertEquals("PAID", status(server, 1));
        assertEquals(0, server.state.getAsJsonArray("bookingCart").size());
        assertEquals(1001, shadowOf(activity).getNextStartedActivity().getLongExtra("BOOKING_ID", 0));
    }

    /**
     * Builds the activity through its full lifecycle, lets its server calls finish, then lays it
     * out so that RecyclerView rows exist for getChildAt.
     */
    private static ServiceBookingActivity open(Intent intent) throws Exception {
        ServiceBookingActivity activity = Robolectric.buildActivity(ServiceBookingActivity.class, intent).setup().get();
        TestServer.settle();
        layout(activity);
        return activity;
    }

    private static ListView next(ServiceBookingActivity activity) {
        activity.findViewById(R.id.fragment_choose_service_location_rl_book_now).performClick();
        // Idling the main looper runs the posted page change before the time slot list is looked
        // up.
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.fragment_choose_time_slot_lv_time_slots);
    }

    private static AlertDialog payOnline(ServiceBookingActivity activity) throws Exception {
        activity.findViewById(R.id.fragment_choose_time_slot_btn_online).performClick();
        TestServer.settle();
        // The cast expects the latest dialog to be the payment page; any other dialog fails here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a booking's status by its position in the server's bookings array.
     */
    private static String status(ShopServer server, int index) {
        return server.state.getAsJsonArray("bookings").get(index).getAsJsonObject().get("status").getAsString();
    }
}
