/*
 * Binds GeneralFragmentContainerActivity's root layout from its window, or from a given view, and
 * clears it again on a single unbind call.
 */
package com.renrato.gosell.ui.general.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class GeneralFragmentContainerActivity_ViewBinding implements Unbinder {
  private GeneralFragmentContainerActivity target;

  public GeneralFragmentContainerActivity_ViewBinding(
      GeneralFragmentContainerActivity target) {
    // Passing the decor view means the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralFragmentContainerActivity_ViewBinding(GeneralFragmentContainerActivity target,
      View source) {
    this.target = target;

    // The lookup throws if rlRootView is missing or is not a RelativeLayout.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GeneralFragmentContainerActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRootView = null;
  }
}
