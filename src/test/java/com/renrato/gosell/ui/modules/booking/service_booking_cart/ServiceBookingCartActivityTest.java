/*
 * Checks a booking cart opened with BOOK_NOW for one service: at first only that service's line is
 * chosen, select-all then chooses every line, and back starts the service detail screen. Both
 * lines are seeded before the activity is built, so its first load already sees them.
 */
package com.renrato.gosell.ui.modules.booking.service_booking_cart;

import android.content.Intent;
import android.view.View;

import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.modules.booking.service_detail.ServiceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShopServer;

import static com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragmentTest.addLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceBookingCartActivityTest {

    @Test
    public void bookNowChoosesTheServiceAndSelectAllChoosesEveryBooking() throws Exception {
        ShopServer server = TestServer.start();
        addLine(server, "bookingCart", 1, 21, 0, 1);
        addLine(server, "bookingCart", 2, 22, 0, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceBookingCartActivity.class)
                .putExtra("SERVICE_ACTION_TYPE", "BOOK_NOW").putExtra("SERVICE_ID", 22L);
        ServiceBookingCartActivity activity = Robolectric.buildActivity(ServiceBookingCartActivity.class, intent).setup().get();
        TestServer.settle();
        ServiceBookingCartFragment cart = (ServiceBookingCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frgServiceBookingCart);

        // Both lines are listed, even though only the BOOK_NOW service counts toward the first
        // total.
        assertEquals(2, cart.rlvServiceBooking.getAdapter().getItemCount());
        // The first row's delete button is hidden.
        assertEquals(View.GONE, cart.rlvServiceBooking.getChildAt(0).findViewById(R.id.item_shopping_cart_btn_delete).getVisibility());
        // The massage alone: 250,000 and 10 % VAT.
        assertEquals("275,000 VND", cart.tvTotalPrice.getText().toString());
        // Select-all goes through the server, so the test settles before it reads the totals.
        cart.rlSelectAllContainer.performClick();
        TestServer.settle();
        assertTrue(cart.ivSelectAll.isSelected());
        // Both lines with VAT: 385,000 minus 275,000 leaves 110,000 for the other line, that is
        // 100,000 plus 10 %.
        assertEquals("385,000 VND", cart.tvTotalPrice.getText().toString());

        // Back from this cart starts ServiceDetailActivity.
        activity.onBackPressed();
        assertEquals(ServiceDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
