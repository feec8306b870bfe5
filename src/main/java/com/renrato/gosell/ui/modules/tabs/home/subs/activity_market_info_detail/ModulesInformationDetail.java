/*
 * Fills the inherited tvDestination with a formatted string built from the title, type and id
 * extras of the opening intent. A missing id shows as 0.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.activity_market_info_detail;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.activity.DestinationActivity;

/**
 * Information of the shop, such as its payment policy. Only what the screen is opened with
 * (Detail_Title, Detail_Type, Detail_Id) is shown.
 */
public class ModulesInformationDetail extends DestinationActivity {

    @Override
    protected void initView() {
        tvDestination.setText(getString(R.string.destination_information, getIntent().getStringExtra("Detail_Title"),
                getIntent().getStringExtra("Detail_Type"), getIntent().getIntExtra("Detail_Id", 0)));
    }
}
