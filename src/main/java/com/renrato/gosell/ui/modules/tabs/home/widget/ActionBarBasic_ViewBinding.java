/*
 * Fills and clears the view fields of an ActionBarBasic. The constructor looks each view up by id
 * in the source view and casts it, and unbind sets the fields back to null. Each lookup is
 * required, so a layout without one of the ids fails at binding time.
 */
package com.renrato.gosell.ui.modules.tabs.home.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * ButterKnife binding for ActionBarBasic.
 */
public class ActionBarBasic_ViewBinding implements Unbinder {
  private ActionBarBasic target;

  public ActionBarBasic_ViewBinding(ActionBarBasic target) {
    this(target, target);
  }

  public ActionBarBasic_ViewBinding(ActionBarBasic target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.action_bar_basic_btn_back, "field 'mBtnBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_basic_title, "field 'mTitle'", FontTextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.action_bar_basic_btn_right, "field 'mBtnRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionBarBasic target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTitle = null;
    target.mBtnRight = null;
  }
}
