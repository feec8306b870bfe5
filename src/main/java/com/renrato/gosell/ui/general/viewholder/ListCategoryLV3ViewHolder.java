/*
 * Level-3 row of the expandable category list. onBindViews binds the name view and sets a tap
 * handler that reports the row's term. onUpdateViews stores that term and colours the name. The
 * selected term is set only in the constructor, so the highlight always reflects the term given
 * when the holder was made.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.model.TermModel;
import com.renrato.gosell.ui.modules.tabs.home.adapter.ListCategoryLV23Adapter;
import com.renrato.gosell.ui.widget.FontTextView;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

/**
 * A level-3 category row: a tap reports the category. The selected category is highlighted.
 */
public class ListCategoryLV3ViewHolder extends AbstractAdapterItem<Object> {

    @BindView(R.id.item_sub_category_lv3_tv_name) FontTextView tvName;

    private ListCategoryLV23Adapter.OnSubCategoryItemSelected mListener;
    private TermModel mItemSelected;

    /**
     * Term last passed to onUpdateViews; the tap handler reports it, so it relies on an update
     * having run first.
     */
    private TermModel mItem;

    public ListCategoryLV3ViewHolder(ListCategoryLV23Adapter.OnSubCategoryItemSelected listener, TermModel itemSelected) {
        this.mListener = listener;
        this.mItemSelected = itemSelected;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sub_category_lv3;
    }

    @Override
    public void onBindViews(View root) {
        ButterKnife.bind(this, root);
        root.setOnClickListener(v -> {
            if (mListener != null) {
                // Unlike level 2, a tap reports only the term itself, with no position and no
                // expanding.
                mListener.onSubCategorySelectedLV3(mItem);
            }
        });
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        // The model must be a TermModel, or the cast throws ClassCastException.
        mItem = (TermModel) model;
        tvName.setText(mItem.getDisplayName());
        // Matches by term id; with no selected term, no row is highlighted.
        boolean selected = mItemSelected != null && mItemSelected.getId() == mItem.getId();
        tvName.setTextColor(Color.parseColor(selected ? "#FC776E" : "#4A4A4A"));
    }
}
