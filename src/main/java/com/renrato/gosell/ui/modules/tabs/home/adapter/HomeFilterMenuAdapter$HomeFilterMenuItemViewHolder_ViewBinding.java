/*
 * Binds the row views of one filter-menu item holder and clears them again. The constructor looks
 * up each view in the inflated row by its layout id, checks its type, and stores it in the
 * matching holder field. unbind() later sets all eight fields back to null so the holder no longer
 * points at the row views. The two calls form a pair: bind once, then unbind at most once.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * Holds the item holder between construction and unbind(); a null value marks the bindings as
 * already cleared.
 */
public class HomeFilterMenuAdapter$HomeFilterMenuItemViewHolder_ViewBinding implements Unbinder {
        private HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder target;

        /**
         * Each lookup must find its view in source. The quoted field name is the label used in the
         * error raised when a view is missing or has the wrong type. vIcon and both dividers are
         * kept as plain View, so they get no type check.
         */
        public HomeFilterMenuAdapter$HomeFilterMenuItemViewHolder_ViewBinding(HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder target, View source) {
                this.target = target;

                target.llNameContainer = Utils.findRequiredViewAsType(source, R.id.item_filter_menu_item_ll_name_container, "field 'llNameContainer'", LinearLayout.class);
                target.tvSubName = Utils.findRequiredViewAsType(source, R.id.item_filter_menu_item_tv_name, "field 'tvSubName'", FontTextView.class);
                target.vIcon = Utils.findRequiredView(source, R.id.item_filter_menu_item_v_icon, "field 'vIcon'");
                target.rlvChildren = Utils.findRequiredViewAsType(source, R.id.item_filter_menu_item_rlv_children, "field 'rlvChildren'", RecyclerView.class);
                target.ivExpandIcon = Utils.findRequiredViewAsType(source, R.id.item_filter_menu_item_iv_expand_icon, "field 'ivExpandIcon'", ImageView.class);
                target.rlExpandIconContainer = Utils.findRequiredViewAsType(source, R.id.item_filter_menu_item_rl_expand_icon_container, "field 'rlExpandIconContainer'", RelativeLayout.class);
                target.vItemLineDividerTop = Utils.findRequiredView(source, R.id.item_filter_menu_item_line_divider_top, "field 'vItemLineDividerTop'");
                target.vItemLineDividerBottom = Utils.findRequiredView(source, R.id.item_filter_menu_item_line_divider_bottom, "field 'vItemLineDividerBottom'");
        }

        @Override
        public void unbind() {
                // The target is copied to a local and the field is cleared before the views are
                // released. A second call then finds null and throws instead of running twice.
                HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder target = this.target;
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.llNameContainer = null;
                target.tvSubName = null;
                target.vIcon = null;
                target.rlvChildren = null;
                target.ivExpandIcon = null;
                target.rlExpandIconContainer = null;
                target.vItemLineDividerTop = null;
                target.vItemLineDividerBottom = null;
        }
}
