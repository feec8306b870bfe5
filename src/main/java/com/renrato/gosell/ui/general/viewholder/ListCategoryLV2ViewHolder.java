/*
 * Level-2 row of the expandable category list. onBindViews binds the name view and sets the tap
 * handler, and onUpdateViews stores the row's model and colours its name. The handler reads that
 * stored model, so it relies on onUpdateViews having run first. The selected term is set only in
 * the constructor, so the highlight always reflects the term given when the holder was made.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.model.TermModel;
import com.renrato.gosell.ui.modules.tabs.home.adapter.ListCategoryLV23Adapter;
import com.renrato.gosell.ui.widget.FontTextView;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

/**
 * A level-2 category row: a tap shows or hides its level-3 rows and reports the category. The
 * selected category is highlighted.
 */
public class ListCategoryLV2ViewHolder extends AbstractExpandableAdapterItem {

    @BindView(R.id.item_sub_category_lv2_tv_name) FontTextView tvName;

    private ListCategoryLV23Adapter.OnSubCategoryItemSelected mListener;
    private TermModel mItemSelected;

    /**
     * Model last passed to onUpdateViews; the tap handler reads its term.
     */
    private ListCategoryLV2 mItem;

    public ListCategoryLV2ViewHolder(ListCategoryLV23Adapter.OnSubCategoryItemSelected listener, TermModel itemSelected) {
        this.mListener = listener;
        this.mItemSelected = itemSelected;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sub_category_lv2;
    }

    @Override
    public void onBindViews(View root) {
        ButterKnife.bind(this, root);
        root.setOnClickListener(v -> {
            // The row's children are toggled before the listener is told, on every tap.
            doExpandOrUnexpand();
            if (mListener != null) {
                // The position is asked of the parent RecyclerView at tap time, so it is current
                // even after items move; it is RecyclerView.NO_POSITION (-1) if the row is no
                // longer in the adapter. The cast requires the row to sit directly in a
                // RecyclerView.
                mListener.onSubCategorySelectedLV2(mItem.getTermsLV2(), ((RecyclerView) v.getParent()).getChildAdapterPosition(v));
            }
        });
    }

    @Override
    public void onSetViews() {
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        mItem = (ListCategoryLV2) model;
        tvName.setText(mItem.getName());
        // Matches by term id; with no selected term, no row is highlighted.
        boolean selected = mItemSelected != null && mItemSelected.getId() == mItem.getTermsLV2().getId();
        tvName.setTextColor(Color.parseColor(selected ? "#FC776E" : "#4A4A4A"));
    }
}
