/*
 * Checks only that a user id was typed; an empty display name is accepted and stored. The cached
 * GoSellUser is changed in place rather than replaced, so its other fields carry over into the
 * saved copy.
 */
package com.renrato.gosell.ui.modules.profile.account.login;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.messenger.model.event.LoginSuccessEvent;
import com.renrato.gosell.ui.widget.FontEditText;
import com.renrato.gosell.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A stand-in for the sign-in service, which can't be had: the form takes the user's id and display
 * name, marks the cached user logged in with them, posts LoginSuccessEvent and returns RESULT_OK.
 */
public class LoginOrCreateAccountActivity extends BaseActivity {

    @BindView(R.id.activity_login_et_user_id)
    FontEditText etUserId;
    @BindView(R.id.activity_login_et_display_name)
    FontEditText etDisplayName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_or_create_account;
    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.activity_login_btn_sign_in)
    void signIn() {
        // Text is trimmed, so an id made only of spaces counts as empty.
        String id = etUserId.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            // Shows the user-id string as the field's error and keeps the screen open.
            etUserId.setError(getString(R.string.login_user_id));
            return;
        }
        GoSellUser user = AppUtils.getGoSellUserCache();
        // Long.parseLong accepts only an optional sign and digits within the long range; other
        // text, such as "12a", throws NumberFormatException.
        user.setId(Long.parseLong(id));
        user.setDisplayName(etDisplayName.getText().toString().trim());
        user.setLogged(true);
        // The write is synchronous and finishes before the event is posted, so subscribers that
        // reload the cache see the new values.
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        EventBus.getDefault().post(new LoginSuccessEvent());
        // Tells a caller that started this screen for a result that sign-in happened; backing out
        // leaves the default RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
