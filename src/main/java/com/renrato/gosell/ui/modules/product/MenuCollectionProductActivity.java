/*
 * Fills the destination label of DestinationActivity with the name and id of the collection that
 * was passed in.
 */
package com.renrato.gosell.ui.modules.product;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.activity.DestinationActivity;
import com.renrato.gosell.ui.modules.tabs.home.model.CollapsibleMenuItem;

/**
 * The products of a collection. Only the collection the screen is opened with (SELECTED_MENU) is
 * shown.
 */
public class MenuCollectionProductActivity extends DestinationActivity {

    @Override
    protected void initView() {
        // getParcelableExtra returns null when the extra is missing, and the next line then
        // throws, so callers must always put SELECTED_MENU.
        CollapsibleMenuItem menu = getIntent().getParcelableExtra("SELECTED_MENU");
        // The format string receives the name first and the collection id second.
        tvDestination.setText(getString(R.string.destination_collection, menu.getName(), menu.getCollectionId()));
    }
}
