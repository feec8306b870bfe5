/*
 * Looks up the action bar and the WebView in the fragment's root view and stores them in the
 * fragment's fields. unbind clears both and throws if called twice. A missing or mistyped view
 * makes the constructor throw.
 */
package com.renrato.gosell.ui.general.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;

/**
 * ButterKnife binding for WebViewFragment.
 */
public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.fragment_web_view_action_bar, "field 'actionBar'", ActionBarBasic.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_web_view_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.actionBar = null;
    target.webView = null;
  }
}
