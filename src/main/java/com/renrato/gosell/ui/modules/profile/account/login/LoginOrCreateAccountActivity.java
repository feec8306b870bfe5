package com.renrato.gosell.ui.modules.profile.account.login;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * Placeholder for the sign-in screen, which its own issue fills in.
 */
public class LoginOrCreateAccountActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
    }
}
