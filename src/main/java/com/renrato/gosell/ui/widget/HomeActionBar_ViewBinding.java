/*
 * Sets HomeActionBar's title and search button fields from views looked up by id in the source,
 * and sets them back to null on unbind. A missing id makes the lookup fail during binding.
 */
package com.renrato.gosell.ui.widget;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * ButterKnife binding for HomeActionBar.
 */
public class HomeActionBar_ViewBinding implements Unbinder {
  private HomeActionBar target;

  public HomeActionBar_ViewBinding(HomeActionBar target) {
    this(target, target);
  }

  public HomeActionBar_ViewBinding(HomeActionBar target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.home_action_bar_title, "field 'mTitle'", FontTextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.home_action_bar_btn_search, "field 'mBtnSearch'", ImageButton.class);
  }

  @Override
  public void unbind() {
    HomeActionBar target = this.target;
    // Unbinding twice throws, since the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBtnSearch = null;
  }
}
