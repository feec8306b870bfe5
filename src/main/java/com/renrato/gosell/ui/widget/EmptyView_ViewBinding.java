/*
 * Binds the title, subtitle, icon and retry button of an empty-state layout to fields of an
 * EmptyView. It throws at bind time if an id is missing or has another type, and nulls the fields
 * on unbind.
 */
package com.renrato.gosell.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  public EmptyView_ViewBinding(EmptyView target) {
    this(target, target);
  }

  /**
   * The ids carry an empty_view_ prefix, so a renamed layout id must be renamed here too.
   */
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_tvTitle, "field 'mTvTitle'", FontTextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_tvSubTitle, "field 'mTvSubTitle'", FontTextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.empty_view_ivIcon, "field 'mIvIcon'", ImageView.class);
    target.mBtnTryAgain = Utils.findRequiredViewAsType(source, R.id.empty_view_btnTryAgain, "field 'mBtnTryAgain'", Button.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    // unbind may run only once; target is cleared so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mIvIcon = null;
    target.mBtnTryAgain = null;
  }
}
