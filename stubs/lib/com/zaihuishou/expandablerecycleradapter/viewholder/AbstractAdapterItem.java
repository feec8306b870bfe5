/*
 * Stand-in for the com.zaihuishou:expandablerecycleradapter library, which no registry here serves:
 * only the members the app uses.
 */
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

/**
 * One row of a BaseExpandableAdapter: its layout, its views and how an item fills them.
 */
public abstract class AbstractAdapterItem<T> {

    public abstract int getLayoutResId();

    /** Called once with the inflated row, to look up its views. */
    public abstract void onBindViews(View root);

    /** Called once after onBindViews, to set the views up. */
    public abstract void onSetViews();

    /** Called each time the row shows the item at the position. */
    public abstract void onUpdateViews(T model, int position);
}
