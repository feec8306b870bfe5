/*
 * Binds GoSellSearchBar's field and routes the cancel button's clicks to btnCancelClicked. Unbind
 * sets the field back to null and detaches that click listener.
 */
package com.renrato.gosell.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * ButterKnife binding for GoSellSearchBar: the field and the cancel button.
 */
public class GoSellSearchBar_ViewBinding implements Unbinder {
  private GoSellSearchBar target;

  /**
   * Kept so that unbind can remove the listener set here.
   */
  private View cancelView;

  public GoSellSearchBar_ViewBinding(GoSellSearchBar target) {
    this(target, target);
  }

  public GoSellSearchBar_ViewBinding(final GoSellSearchBar target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_bar_edit_text, "field 'mEditText'", FontEditText.class);
    View view = Utils.findRequiredView(source, R.id.search_bar_btn_cancel, "method 'btnCancelClicked'");
    cancelView = view;
    // ButterKnife's debouncing listener filters out clicks that follow too closely on a previous
    // one before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoSellSearchBar target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
