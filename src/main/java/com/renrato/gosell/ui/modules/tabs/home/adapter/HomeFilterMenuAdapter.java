/*
 * Shows a tree of collapsible filter menu items as nested RecyclerViews, with one adapter per
 * depth. Each row's look depends on the adapter's level. If an item has children and is expanded,
 * a child adapter one level deeper is created inside that row's own RecyclerView and given the
 * children. Each adapter tracks the one row it has expanded, so opening a row collapses the row
 * opened before it. A tap on an item's name goes to the shared OnItemSelectedListener, which is
 * handed down to every child adapter.
 */
package com.renrato.gosell.ui.modules.tabs.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.model.CollapsibleMenuItem;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.utils.StringUtils;

import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

public class HomeFilterMenuAdapter extends RecyclerView.Adapter<HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(CollapsibleMenuItem item);
    }

    /**
     * The list is owned by the caller and is not copied. Expand flags and tree positions are
     * written into its items during binding.
     */
    private List<CollapsibleMenuItem> mData;

    private Context mContext;
    /**
     * Depth of this adapter in the menu tree: 0 for the top list, and one more for each nested
     * child adapter. It controls indent, background and which row parts are shown.
     */
    private int mLevel = 0;

    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * Set from the tapped row's tag before the listener is called; it is not read anywhere else.
     */
    private int selectedPosition = 0;
    /**
     * Position of the row this adapter currently shows expanded, or -1 when none is. It is updated
     * by binding and by expand taps so that only one row per adapter stays open.
     */
    private int currentExpandedPosition = -1;

    public HomeFilterMenuAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public HomeFilterMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_menu_item, parent, false);
        return new HomeFilterMenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeFilterMenuItemViewHolder holder, int position) {
        // Passing the adapter position also records it on the item as its position in the tree,
        // which the expand click handler reads later.
        holder.renderDataForLevel(mData.get(position), position);
    }

    private void setMenuItemName(TextView tvView, CollapsibleMenuItem menuItem) {
        tvView.setText(StringUtils.trimString(menuItem.getName()));
        // A selected item's name is drawn in one color and every other item in another.
        if (menuItem.getSelected()) {
            tvView.setTextColor(Color.parseColor("#FC776E"));
        } else {
            tvView.setTextColor(Color.parseColor("#4A4A4A"));
        }
    }

    /**
     * Collapses the row recorded in currentExpandedPosition, but only if that index is still
     * inside mData and the item is still expanded. With collapseChildren set, it also folds every
     * nested submenu of that item. The row is rebound so its child list hides, and the record goes
     * back to -1. A stale index beyond the list is ignored.
     */
    private void collapseOldMenu(boolean collapseChildren) {
        if (currentExpandedPosition > -1 && mData != null
            && mData.size() > currentExpandedPosition) {
            if (mData.get(currentExpandedPosition).isExpanded()) {
                mData.get(currentExpandedPosition).setExpanded(false);
                if (collapseChildren) {
                    mData.get(currentExpandedPosition).collapseAllSubMenuItems();
                }
                notifyItemChanged(currentExpandedPosition);
                currentExpandedPosition = -1;
            }
        }
    }

    class HomeFilterMenuItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_filter_menu_item_ll_name_container) LinearLayout llNameContainer;
        @BindView(R.id.item_filter_menu_item_tv_name) FontTextView tvSubName;
        @BindView(R.id.item_filter_menu_item_v_icon) View vIcon;
        @BindView(R.id.item_filter_menu_item_rlv_children) RecyclerView rlvChildren;
        @BindView(R.id.item_filter_menu_item_iv_expand_icon) ImageView ivExpandIcon;
        @BindView(R.id.item_filter_menu_item_rl_expand_icon_container) RelativeLayout rlExpandIconContainer;
        @BindView(R.id.item_filter_menu_item_line_divider_top) View vItemLineDividerTop;
        @BindView(R.id.item_filter_menu_item_line_divider_bottom) View vItemLineDividerBottom;

        public CollapsibleMenuItem itemData;

        HomeFilterMenuItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Resets every per-level view property on each bind, because holders are reused across
         * rows. After the level switch, the expand icon's visibility is chosen again from
         * hasChildren, so that later check wins over what each case set. A null item leaves the
         * recycled views unchanged.
         */
        public void renderDataForLevel(CollapsibleMenuItem menuItemData, int positionInTree) {
            if (menuItemData == null) {
                return;
            }

            menuItemData.setPositionInTree(positionInTree);
            this.itemData = menuItemData;

            // Indent is level × 12 dp. For example, level 2 gives dp2px(24) of left padding and
            // level 1 gives 12 dp. The top level has no indent, shows the icon and hides the
            // bottom divider.
            switch (mLevel) {
                case 2: {
                    vIcon.setVisibility(View.INVISIBLE);
                    rlvChildren.setVisibility(View.GONE);
                    ivExpandIcon.setVisibility(View.GONE);
                    llNameContainer.setPadding(DisplayUtil.dp2px(mContext, mLevel * 12), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#E9E9E9"));
                    break;
                }

                case 1: {
                    vIcon.setVisibility(View.INVISIBLE);
                    llNameContainer.setPadding(DisplayUtil.dp2px(mContext, mLevel * 12), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#F6F6F6"));
                    break;
                }

                case 0: {
                    vIcon.setVisibility(View.VISIBLE);
                    vItemLineDividerBottom.setVisibility(View.GONE);
                    llNameContainer.setPadding(DisplayUtil.dp2px(mContext, 0), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    break;
                }

                // Levels deeper than 2 are styled like level 2, with their indent still growing by
                // 12 dp per level.
                default: {
                    vIcon.setVisibility(View.INVISIBLE);
                    rlvChildren.setVisibility(View.GONE);
                    ivExpandIcon.setVisibility(View.GONE);
                    llNameContainer.setPadding(DisplayUtil.dp2px(mContext, mLevel * 12), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#E9E9E9"));
                    break;
                }
            }

            setMenuItemName(tvSubName, menuItemData);

            if (menuItemData.hasChildren()) {
                ivExpandIcon.setVisibility(View.VISIBLE);
            } else {
                ivExpandIcon.setVisibility(View.GONE);
            }

            if (menuItemData.hasChildren() && menuItemData.isExpanded()) {
                rlvChildren.setVisibility(View.VISIBLE);
                // The child list lives inside this row, so its adapter is given level + 1, and
                // this row becomes the one recorded as expanded.
                loadChildrenData(this, menuItemData.getChildren(), mLevel + 1, positionInTree);

                ivExpandIcon.setImageResource(R.drawable.ic_minus_black);
                currentExpandedPosition = positionInTree;
            } else {
                rlvChildren.setVisibility(View.GONE);
                ivExpandIcon.setImageResource(R.drawable.ic_plus_black);
            }

            // The handler reads itemData when it runs, not when it was set, so it acts on the item
            // most recently bound to this holder. After the flag is flipped, opening a row first
            // collapses the previously expanded row and its subtree. Expanded is then set to true
            // again, so this item stays open even if collapseOldMenu acted on the same position.
            rlExpandIconContainer.setOnClickListener(v -> {
                if (itemData != null) {
                    int position = itemData.getPositionInTree();
                    itemData.setExpanded(!itemData.isExpanded());

                    if (itemData.isExpanded()) {
                        collapseOldMenu(true);

                        itemData.setExpanded(true);
                        currentExpandedPosition = position;
                    } else {
                        currentExpandedPosition = -1;
                    }

                    notifyItemChanged(position);
                }
            });

            // The position is stored in the view tag at bind time, and the click reads it back to
            // choose the item from mData.
            llNameContainer.setTag(positionInTree);
            llNameContainer.setOnClickListener(v -> {
                if (mOnItemSelectedListener != null && mData != null && mData.size() > 0) {
                    selectedPosition = (Integer) llNameContainer.getTag();
                    mOnItemSelectedListener.onItemSelected(mData.get(selectedPosition));
                }
            });
        }

        /**
         * The child adapter is built only the first time this holder needs one. Later binds of a
         * reused holder replace that adapter's data instead of creating a new adapter.
         */
        private void loadChildrenData(HomeFilterMenuItemViewHolder holder, List<CollapsibleMenuItem> lstChildren, int level, int positionInParent) {
            if (holder == null) {
                return;
            }

            if (rlvChildren.getAdapter() == null) {
                setupRecyclerView(holder, level);
            }

            updateMenuList(holder, lstChildren);
        }

        private void setupRecyclerView(HomeFilterMenuItemViewHolder holder, int level) {
            if (holder == null) {
                return;
            }

            // The child adapter gets the same selection listener, so a tap at any depth reaches
            // the one listener set on the top adapter.
            HomeFilterMenuAdapter childMenuAdapter = new HomeFilterMenuAdapter(mContext);
            childMenuAdapter.setLevel(level);
            childMenuAdapter.setOnItemSelectedListener(mOnItemSelectedListener);
            rlvChildren.setAdapter(childMenuAdapter);

            rlvChildren.setLayoutManager(new LinearLayoutManager(mContext));
        }

        /**
         * The new list is handed over as is, and the whole child list is redrawn because no
         * per-item changes are computed.
         */
        private void updateMenuList(HomeFilterMenuItemViewHolder holder, List<CollapsibleMenuItem> newData) {
            if (rlvChildren.getAdapter() instanceof HomeFilterMenuAdapter) {
                ((HomeFilterMenuAdapter) rlvChildren.getAdapter()).setData(newData);
                rlvChildren.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public List<CollapsibleMenuItem> getData() {
        return mData;
    }

    public void setData(List<CollapsibleMenuItem> mData) {
        this.mData = mData;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    /**
     * Returns null instead of throwing when there is no data or the position is past the end.
     */
    public CollapsibleMenuItem getItem(int position) {
        if (mData != null && mData.size() > position) {
            return mData.get(position);
        }

        return null;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemSelectedListener = onItemSelectedListener;
    }
}
