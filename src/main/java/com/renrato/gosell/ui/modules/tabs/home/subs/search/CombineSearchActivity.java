package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * Placeholder for the search screen, which its own issue fills in.
 */
public class CombineSearchActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
    }
}
