package com.renrato.gosell.ui.modules.profile.account.login;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseDialogFragment;

/**
 * Placeholder for the dialog that asks a guest to sign in, which its own issue fills in.
 */
public class AskForLoginOrCreateNewAccountDialogFragment extends BaseDialogFragment {

    private String message;
    private AskForLoginOrCreateNewAccountDialogListener listener;

    public interface AskForLoginOrCreateNewAccountDialogListener {
        void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked();

        void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked();

        void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked();

        void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isAgreeTerms);
    }

    public static AskForLoginOrCreateNewAccountDialogFragment newInstance(String message, AskForLoginOrCreateNewAccountDialogListener listener) {
        AskForLoginOrCreateNewAccountDialogFragment fragment = new AskForLoginOrCreateNewAccountDialogFragment();
        fragment.message = message;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.activity_placeholder;
    }

    @Override
    protected void initView() {
    }
}
