/*
 * Shows the caller's message in a dialog with four choices and routes each choice to one listener
 * callback. newInstance stores the message and the listener on the new instance, and initView then
 * puts the message into the bound text view. Each click handler closes the dialog before it calls
 * its callback. Only the continue-without-account path carries data: whether the terms box is
 * ticked at that moment.
 */
package com.renrato.gosell.ui.modules.profile.account.login;

import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseDialogFragment;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * Asks a guest to sign in, create an account or go on without one; each button tells the listener
 * and closes the dialog.
 */
public class AskForLoginOrCreateNewAccountDialogFragment extends BaseDialogFragment {

    /**
     * Bound by AskForLoginOrCreateNewAccountDialogFragment_ViewBinding; it is null until binding
     * runs and again after unbind.
     */
    @BindView(R.id.dialog_ask_for_login_tv_message)
    FontTextView tvMessage;
    @BindView(R.id.dialog_ask_for_login_cb_agree_terms)
    CheckBox cbAgreeTerms;

    private String message;
    private AskForLoginOrCreateNewAccountDialogListener listener;

    /**
     * Implemented by the screen that opens the dialog; each button press calls exactly one of
     * these methods.
     */
    public interface AskForLoginOrCreateNewAccountDialogListener {
        void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked();

        void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked();

        void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked();

        /**
         * isAgreeTerms is the checkbox state read when the button is pressed, not when the dialog
         * opened.
         */
        void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isAgreeTerms);
    }

    /**
     * Both values go straight onto fields. A dialog made without this factory has a null listener,
     * and any button press then throws NullPointerException.
     */
    public static AskForLoginOrCreateNewAccountDialogFragment newInstance(String message, AskForLoginOrCreateNewAccountDialogListener listener) {
        AskForLoginOrCreateNewAccountDialogFragment fragment = new AskForLoginOrCreateNewAccountDialogFragment();
        fragment.message = message;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.dialog_ask_for_login_or_create_new_account;
    }

    @Override
    protected void initView() {
        // A null message leaves the text view blank.
        tvMessage.setText(message);
    }

    @OnClick(R.id.dialog_ask_for_login_btn_login)
    void btnLoginClicked() {
        // Dismiss runs before the callback, so the dialog is already closing when the listener
        // acts.
        dismiss();
        listener.onAskForLoginOrCreateNewAccountDialogBtnLoginClicked();
    }

    @OnClick(R.id.dialog_ask_for_login_btn_create_new_account)
    void btnCreateNewAccountClicked() {
        dismiss();
        listener.onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked();
    }

    @OnClick(R.id.dialog_ask_for_login_btn_cancel)
    void btnCancelClicked() {
        dismiss();
        listener.onAskForLoginOrCreateNewAccountDialogBtnCancelClicked();
    }

    @OnClick(R.id.dialog_ask_for_login_btn_continue_without_account)
    void btnContinueWithoutAccountClicked() {
        dismiss();
        // The checkbox is read after dismiss, but the bound view is still set at this point, so
        // its state is still available.
        listener.onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(cbAgreeTerms.isChecked());
    }
}
