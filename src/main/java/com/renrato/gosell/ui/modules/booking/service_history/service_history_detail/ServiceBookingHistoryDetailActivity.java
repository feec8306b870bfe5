package com.renrato.gosell.ui.modules.booking.service_history.service_history_detail;

import android.widget.TextView;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * A booking of the user. Only the booking the screen is opened with (BOOKING_ID) is shown.
 */
public class ServiceBookingHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.activity_destination_text)
    TextView tvDestination;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_destination;
    }

    @Override
    protected void initView() {
        tvDestination.setText(getString(R.string.destination_booking, getIntent().getLongExtra("BOOKING_ID", 0)));
    }
}
