/*
 * Built in code, not from JSON. The sort type is fixed at construction; only the selected flag
 * changes, and it starts as false.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

/**
 * One row of the price sort list: its sort type (a HomeSortPriceAdapter.SortPriceType name) and
 * whether it is the chosen one.
 */
public class SortPriceModel {

    private String priceSortType;

    private boolean selected;

    public SortPriceModel(String priceSortType) {
        this.priceSortType = priceSortType;
    }

    public String getPriceSortType() {
        return priceSortType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
