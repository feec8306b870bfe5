package com.renrato.gosell.ui.modules.profile.account.login;

import android.view.View;
import android.widget.TextView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskForLoginOrCreateNewAccountDialogFragmentTest {

    @Test
    public void eachButtonTellsTheListenerAndCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<String> calls = new ArrayList<>();
        AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener listener = new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                calls.add("login");
            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                calls.add("create");
            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {
                calls.add("cancel");
            }

            @Override
            public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isAgreeTerms) {
                calls.add("continue " + isAgreeTerms);
            }
        };
        int[] buttons = {R.id.dialog_ask_for_login_btn_login, R.id.dialog_ask_for_login_btn_create_new_account,
                R.id.dialog_ask_for_login_btn_cancel, R.id.dialog_ask_for_login_btn_continue_without_account};
        for (int button : buttons) {
            AskForLoginOrCreateNewAccountDialogFragment dialog = AskForLoginOrCreateNewAccountDialogFragment.newInstance("Please sign in", listener);
            dialog.showDialog(activity.getSupportFragmentManager());
            shadowOf(getMainLooper()).idle();
            View view = dialog.getView();
            assertEquals("Please sign in", ((TextView) view.findViewById(R.id.dialog_ask_for_login_tv_message)).getText().toString());
            if (button == R.id.dialog_ask_for_login_btn_continue_without_account) {
                view.findViewById(R.id.dialog_ask_for_login_cb_agree_terms).performClick();
            }
            view.findViewById(button).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        }
        assertEquals("[login, create, cancel, continue true]", calls.toString());
    }
}
