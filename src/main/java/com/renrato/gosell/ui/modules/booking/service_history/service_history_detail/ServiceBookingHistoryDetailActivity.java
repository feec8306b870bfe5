/*
 * Sets the destination text from the booking id passed in the intent.
 */
package com.renrato.gosell.ui.modules.booking.service_history.service_history_detail;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.activity.DestinationActivity;

/**
 * A booking of the user. Only the booking the screen is opened with (BOOKING_ID) is shown.
 */
public class ServiceBookingHistoryDetailActivity extends DestinationActivity {

    @Override
    protected void initView() {
        // The id defaults to 0 when BOOKING_ID is missing and is formatted into
        // destination_booking.
        tvDestination.setText(getString(R.string.destination_booking, getIntent().getLongExtra("BOOKING_ID", 0)));
    }
}
