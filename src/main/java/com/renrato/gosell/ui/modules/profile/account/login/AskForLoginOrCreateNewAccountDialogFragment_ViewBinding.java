/*
 * Connects the dialog's fields and button handlers to views in its layout, and undoes that on
 * unbind. The constructor looks up the message text and the terms checkbox by id and stores them
 * on the target. It then finds each of the four buttons, keeps it in a field and gives it a
 * debounced click listener that calls the matching handler. unbind clears the target's fields and
 * removes the listeners, and it may run only once.
 */
package com.renrato.gosell.ui.modules.profile.account.login;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * ButterKnife binding for AskForLoginOrCreateNewAccountDialogFragment.
 */
public class AskForLoginOrCreateNewAccountDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value here is how a second unbind is detected.
   */
  private AskForLoginOrCreateNewAccountDialogFragment target;

  /**
   * The buttons are kept so that unbind can remove their listeners without looking them up again.
   */
  private View loginView;
  private View createNewAccountView;
  private View cancelView;
  private View continueWithoutAccountView;

  public AskForLoginOrCreateNewAccountDialogFragment_ViewBinding(final AskForLoginOrCreateNewAccountDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted string names the field in that error.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_ask_for_login_tv_message, "field 'tvMessage'", FontTextView.class);
    target.cbAgreeTerms = Utils.findRequiredViewAsType(source, R.id.dialog_ask_for_login_cb_agree_terms, "field 'cbAgreeTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.dialog_ask_for_login_btn_login, "method 'btnLoginClicked'");
    loginView = view;
    // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
    // thread runs the posted re-enable, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ask_for_login_btn_create_new_account, "method 'btnCreateNewAccountClicked'");
    createNewAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnCreateNewAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ask_for_login_btn_cancel, "method 'btnCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ask_for_login_btn_continue_without_account, "method 'btnContinueWithoutAccountClicked'");
    continueWithoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnContinueWithoutAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AskForLoginOrCreateNewAccountDialogFragment target = this.target;
    // A second unbind stops here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.cbAgreeTerms = null;

    // The anonymous listeners capture target, so removing them stops the button views from holding
    // the dialog.
    loginView.setOnClickListener(null);
    loginView = null;
    createNewAccountView.setOnClickListener(null);
    createNewAccountView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    continueWithoutAccountView.setOnClickListener(null);
    continueWithoutAccountView = null;
  }
}
