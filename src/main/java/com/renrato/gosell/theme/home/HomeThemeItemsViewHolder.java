/*
 * Wraps the TextView that ThemeComponent.createItemViewHolder makes and binds a component's title
 * to it.
 */
package com.renrato.gosell.theme.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrato.gosell.theme.ThemeComponent;

/**
 * A row of HomeThemeAdapter: shows its component's title.
 */
public class HomeThemeItemsViewHolder extends RecyclerView.ViewHolder {

    public HomeThemeItemsViewHolder(TextView itemView) {
        super(itemView);
    }

    /**
     * The cast holds because the constructor only accepts a TextView. A null title leaves the text
     * empty.
     */
    public void onBindView(ThemeComponent component) {
        ((TextView) itemView).setText(component.getComponentTitle());
    }
}
