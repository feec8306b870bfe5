/*
 * Stand-in for the com.zaihuishou:expandablerecycleradapter library, which no registry here serves:
 * only the members the app uses.
 */
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items where each ExpandableListItem shows its children below it while expanded. The
 * subclass names each item's type and makes the row for a type.
 */
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The rows shown: the items, each expanded one followed by its children. */
    private final List<Object> mDataList = new ArrayList<>();
    /** The item types met so far; a type's index is its view type. */
    private final List<Object> mTypes = new ArrayList<>();

    protected BaseExpandableAdapter(List data) {
        show(data);
    }

    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    public Object getItemViewType(Object t) {
        return -1;
    }

    /** Replaces the items; an empty list is ignored. */
    public void updateData(List<Object> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        show(data);
        notifyDataSetChanged();
    }

    /** Shows the children of a collapsed item, or hides those of an expanded one. */
    public void toggle(ExpandableListItem item) {
        int position = mDataList.indexOf(item);
        if (position < 0) {
            return;
        }
        List<?> children = item.getChildItemList() != null ? item.getChildItemList() : new ArrayList<>();
        if (item.isExpanded()) {
            mDataList.subList(position + 1, position + 1 + children.size()).clear();
            item.setExpanded(false);
            notifyItemRangeRemoved(position + 1, children.size());
        } else {
            mDataList.addAll(position + 1, children);
            item.setExpanded(true);
            notifyItemRangeInserted(position + 1, children.size());
        }
    }

    private void show(List<?> data) {
        mDataList.clear();
        if (data == null) {
            return;
        }
        for (Object item : data) {
            mDataList.add(item);
            if (item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded()
                    && ((ExpandableListItem) item).getChildItemList() != null) {
                mDataList.addAll(((ExpandableListItem) item).getChildItemList());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mDataList.get(position));
        if (!mTypes.contains(type)) {
            mTypes.add(type);
        }
        return mTypes.indexOf(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(mTypes.get(viewType));
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.onBindViews(view);
        item.onSetViews();
        return new ItemViewHolder(view, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbstractAdapterItem<Object> item = ((ItemViewHolder) holder).item;
        Object model = mDataList.get(position);
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).setExpandableListItem(this, (ExpandableListItem) model);
        }
        item.onUpdateViews(model, position);
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        ItemViewHolder(View view, AbstractAdapterItem<Object> item) {
            super(view);
            this.item = item;
        }
    }
}
