/*
 * Butter Knife binding for the level-2 row. The constructor finds the name view in the source view
 * and stores it in the holder, and unbind clears the field. unbind may run only once.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * Binds the name view of a level-2 category row into its ListCategoryLV2ViewHolder.
 */
public class ListCategoryLV2ViewHolder_ViewBinding implements Unbinder {
  private ListCategoryLV2ViewHolder target;

  public ListCategoryLV2ViewHolder_ViewBinding(ListCategoryLV2ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a FontTextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_sub_category_lv2_tv_name, "field 'tvName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ListCategoryLV2ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
