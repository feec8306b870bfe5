/*
 * Immutable value pairing a RecyclerView view type with a theme component's code, id, title and
 * untyped data. It also holds the row factory. createItemViewHolder makes a fresh FontTextView for
 * each row whatever the view type, and HomeThemeItemsViewHolder then puts the title on it.
 */
package com.renrato.gosell.theme;

import android.view.ViewGroup;

import com.renrato.gosell.theme.home.HomeThemeAdapter;
import com.renrato.gosell.theme.home.HomeThemeItemsViewHolder;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.widget.FontTextView;

/**
 * One component of the shop's theme home (banner, collection, menu...): its view type, code, id,
 * title and data.
 */
public class ThemeComponent {

    private final int itemViewType;
    private final String componentCode;
    private final long componentId;
    private final String componentTitle;
    private final Object data;

    /**
     * All five values are fixed here, since no setters exist.
     */
    public ThemeComponent(int itemViewType, String componentCode, long componentId, String componentTitle, Object data) {
        this.itemViewType = itemViewType;
        this.componentCode = componentCode;
        this.componentId = componentId;
        this.componentTitle = componentTitle;
        this.data = data;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public String getComponentCode() {
        return componentCode;
    }

    public long getComponentId() {
        return componentId;
    }

    public String getComponentTitle() {
        return componentTitle;
    }

    /**
     * data is typed Object, so readers cast it to the type they expect; a wrong cast fails at run
     * time.
     */
    public Object getData() {
        return data;
    }

    /**
     * The row of a component: it shows the component's title.
     */
    public static HomeThemeItemsViewHolder createItemViewHolder(BaseActivity activity, HomeThemeAdapter adapter, ViewGroup parent, int viewType) {
        return new HomeThemeItemsViewHolder(new FontTextView(activity));
    }
}
