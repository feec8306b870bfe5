/*
 * Binds and clears the text view of DestinationActivity. A constructor looks up
 * activity_destination_text in the given root and stores it in tvDestination, and unbind later
 * drops that reference; a second unbind throws.
 */
package com.renrato.gosell.ui.general.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * ButterKnife binding for DestinationActivity and the screens built on it.
 */
public class DestinationActivity_ViewBinding implements Unbinder {
  private DestinationActivity target;

  public DestinationActivity_ViewBinding(DestinationActivity target) {
    // Uses the window's decor view as the root, so the view is only found once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public DestinationActivity_ViewBinding(DestinationActivity target, View source) {
    this.target = target;

    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.activity_destination_text, "field 'tvDestination'", TextView.class);
  }

  @Override
  public void unbind() {
    DestinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDestination = null;
  }
}
