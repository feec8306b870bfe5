/*
 * Binds the two views of a price-sort row holder and releases them again. The constructor finds
 * the name container and the name text in the row by id, checks their types, and stores them in
 * the holder. unbind() clears both fields and marks the binding as spent, so a second call throws.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

public class HomeSortPriceAdapter$HomeSortPriceViewHolder_ViewBinding implements Unbinder {
        private HomeSortPriceAdapter.HomeSortPriceViewHolder target;

        /**
         * A missing or wrongly typed view fails at once, and the quoted field name identifies it
         * in the error.
         */
        public HomeSortPriceAdapter$HomeSortPriceViewHolder_ViewBinding(HomeSortPriceAdapter.HomeSortPriceViewHolder target, View source) {
                this.target = target;

                target.llNameContainer = Utils.findRequiredViewAsType(source, R.id.item_sort_ll_name_container, "field 'llNameContainer'", LinearLayout.class);
                target.tvName = Utils.findRequiredViewAsType(source, R.id.item_sort_price_tv_name, "field 'tvName'", FontTextView.class);
        }

        @Override
        public void unbind() {
                // The target field is cleared first, so a repeated unbind() call throws instead of
                // clearing twice.
                HomeSortPriceAdapter.HomeSortPriceViewHolder target = this.target;
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.llNameContainer = null;
                target.tvName = null;
        }
}
