/*
 * Stand-in for the com.zaihuishou:expandablerecycleradapter library, which no registry here serves:
 * only the members the app uses.
 */
package com.zaihuishou.expandablerecycleradapter.viewholder;

import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

/**
 * A row whose item is an ExpandableListItem; it can show or hide the item's children.
 */
public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    private BaseExpandableAdapter mAdapter;
    private ExpandableListItem mItem;

    /** Called by the adapter before each onUpdateViews. */
    public void setExpandableListItem(BaseExpandableAdapter adapter, ExpandableListItem item) {
        mAdapter = adapter;
        mItem = item;
    }

    /** Expands a collapsed row, its children showing below it, or collapses an expanded one. */
    public void doExpandOrUnexpand() {
        if (mAdapter != null && mItem != null) {
            mAdapter.toggle(mItem);
        }
    }
}
