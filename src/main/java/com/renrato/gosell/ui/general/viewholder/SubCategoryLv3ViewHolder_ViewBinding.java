/*
 * Fills the holder's tvName from the view with id item_sub_category_lv3_tv_name and empties it
 * again on unbind; findRequiredViewAsType throws when that view is missing or is not a
 * FontTextView.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * Binds the name of the third-level category row.
 */
public class SubCategoryLv3ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryLv3ViewHolder target;

  public SubCategoryLv3ViewHolder_ViewBinding(SubCategoryLv3ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_sub_category_lv3_tv_name, "field 'tvName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryLv3ViewHolder target = this.target;
    // unbind works once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
