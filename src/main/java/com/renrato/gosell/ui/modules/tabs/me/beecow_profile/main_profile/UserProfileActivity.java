/*
 * Sets the destination text to the user id read from the intent that opened the screen.
 */
package com.renrato.gosell.ui.modules.tabs.me.beecow_profile.main_profile;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.activity.DestinationActivity;

/**
 * A user's profile. Only the user the screen is opened with (UserId, none for one's own) is shown.
 */
public class UserProfileActivity extends DestinationActivity {

    @Override
    protected void initView() {
        // An intent without UserId formats the id 0.
        tvDestination.setText(getString(R.string.destination_user, getIntent().getLongExtra("UserId", 0)));
    }
}
