/*
 * The base for every row type of a MultipleTypesAdapter. It stores the activity and an optional
 * selection listener, and it binds annotated views once, when the holder is created. Subclasses
 * then fill those views for each item in bindView.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;

/**
 * A row of a MultipleTypesAdapter: binds its views and shows the item it is given.
 */
public abstract class BaseViewMultipleHolder extends RecyclerView.ViewHolder {

    protected BaseActivity mBaseActivity;
    protected MultipleTypesAdapter.ItemSelected mListener;

    public BaseViewMultipleHolder(BaseActivity activity, View view) {
        // With this constructor mListener stays null.
        this(activity, view, null);
    }

    public BaseViewMultipleHolder(BaseActivity activity, View view, MultipleTypesAdapter.ItemSelected listener) {
        super(view);
        mBaseActivity = activity;
        mListener = listener;
        // This runs in the constructor, so a subclass's @BindView fields are set before bindView
        // is ever called.
        ButterKnife.bind(this, view);
    }

    public abstract void bindView(IBaseItem item);
}
