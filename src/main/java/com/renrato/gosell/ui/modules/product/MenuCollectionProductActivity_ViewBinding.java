package com.renrato.gosell.ui.modules.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * ButterKnife binding for MenuCollectionProductActivity.
 */
public class MenuCollectionProductActivity_ViewBinding implements Unbinder {
  private MenuCollectionProductActivity target;

  public MenuCollectionProductActivity_ViewBinding(MenuCollectionProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuCollectionProductActivity_ViewBinding(MenuCollectionProductActivity target, View source) {
    this.target = target;

    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.activity_destination_text, "field 'tvDestination'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuCollectionProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDestination = null;
  }
}
