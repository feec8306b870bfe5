/*
 * Wires the sign-in screen. Both edit fields are looked up by id and stored on the activity. The
 * sign-in button gets a debounced listener that calls signIn. unbind clears the fields and the
 * listener, and a second call throws.
 */
package com.renrato.gosell.ui.modules.profile.account.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontEditText;

/**
 * ButterKnife binding for LoginOrCreateAccountActivity.
 */
public class LoginOrCreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which is how a repeated unbind is detected.
   */
  private LoginOrCreateAccountActivity target;

  private View signInView;

  /**
   * Searches the whole window through its decor view, so it works only after the activity's
   * content view is set.
   */
  public LoginOrCreateAccountActivity_ViewBinding(LoginOrCreateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrCreateAccountActivity_ViewBinding(final LoginOrCreateAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or the view is not a FontEditText; the quoted string names
    // the field in the error.
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.activity_login_et_user_id, "field 'etUserId'", FontEditText.class);
    target.etDisplayName = Utils.findRequiredViewAsType(source, R.id.activity_login_et_display_name, "field 'etDisplayName'", FontEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_btn_sign_in, "method 'signIn'");
    signInView = view;
    // The anonymous listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signIn();
      }
    });
  }

  @Override
  public void unbind() {
    LoginOrCreateAccountActivity target = this.target;
    // Guards against a second unbind touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserId = null;
    target.etDisplayName = null;

    signInView.setOnClickListener(null);
    signInView = null;
  }
}
