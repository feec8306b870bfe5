/*
 * Wires NoInternetConnectionView's retry button to btnRetryClicked through a debouncing listener,
 * and removes that listener on unbind.
 */
package com.renrato.gosell.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * ButterKnife binding for NoInternetConnectionView: wires the retry button.
 */
public class NoInternetConnectionView_ViewBinding implements Unbinder {
  private NoInternetConnectionView target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View retryView;

  public NoInternetConnectionView_ViewBinding(NoInternetConnectionView target) {
    this(target, target);
  }

  public NoInternetConnectionView_ViewBinding(final NoInternetConnectionView target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.no_internet_connection_btn_retry, "method 'btnRetryClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws. The target is cleared on the first call, so the second call sees
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
