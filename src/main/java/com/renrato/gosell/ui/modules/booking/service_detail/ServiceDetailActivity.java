package com.renrato.gosell.ui.modules.booking.service_detail;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * Placeholder for the service detail screen, which its own issue fills in.
 */
public class ServiceDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
    }
}
