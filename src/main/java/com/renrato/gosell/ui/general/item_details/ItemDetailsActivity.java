package com.renrato.gosell.ui.general.item_details;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * Placeholder for the product detail screen, which its own issue fills in.
 */
public class ItemDetailsActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
    }
}
