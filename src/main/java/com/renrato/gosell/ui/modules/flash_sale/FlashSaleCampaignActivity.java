/*
 * Sets the destination text from the date string passed in the intent.
 */
package com.renrato.gosell.ui.modules.flash_sale;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.activity.DestinationActivity;

/**
 * The shop's flash sale campaigns. Only the date the screen is opened with (SELECTED_DATE) is
 * shown.
 */
public class FlashSaleCampaignActivity extends DestinationActivity {

    @Override
    protected void initView() {
        // getStringExtra gives null when SELECTED_DATE is missing, and that null is passed to the
        // format.
        tvDestination.setText(getString(R.string.destination_flash_sale, getIntent().getStringExtra("SELECTED_DATE")));
    }
}
