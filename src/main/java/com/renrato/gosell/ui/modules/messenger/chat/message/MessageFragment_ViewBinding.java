/*
 * Connects MessageFragment's three view fields to the inflated layout and later clears them. The
 * constructor looks up each id in source and requires a view of the stated type. unbind nulls
 * those fields and drops its target.
 */
package com.renrato.gosell.ui.modules.messenger.chat.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.HomeActionBar;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mActionBarHome = Utils.findRequiredViewAsType(source, R.id.fragment_message_searchBoxView, "field 'mActionBarHome'", HomeActionBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.social_fragment_message_container, "field 'flContainer'", FrameLayout.class);
    target.mLayoutNotLogin = Utils.findRequiredViewAsType(source, R.id.social_fragment_message_not_login, "field 'mLayoutNotLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBarHome = null;
    target.flContainer = null;
    target.mLayoutNotLogin = null;
  }
}
