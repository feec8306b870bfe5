/*
 * Each constructor fills one shape and leaves the other fields null, so readers tell the two apart
 * by checking singleData or dataList.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.renrato.gosell.ui.general.viewholder.IBaseItem;

import java.util.List;

/**
 * An item of a market screen's list: one piece of data (a product, its seller, a flash sale...) or
 * a list of products with an optional banner ahead of them.
 */
public class BaseMarketModel implements IBaseItem {

    private Object singleData;
    private List<GSProductModel> dataList;
    private BannerFlatModel banner;

    public BaseMarketModel(Object singleData) {
        this.singleData = singleData;
    }

    public BaseMarketModel(List<GSProductModel> dataList, BannerFlatModel banner) {
        this.dataList = dataList;
        this.banner = banner;
    }

    public Object getSingleData() {
        return singleData;
    }

    public List<GSProductModel> getDataList() {
        return dataList;
    }

    public BannerFlatModel getBanner() {
        return banner;
    }

    /**
     * The names of the list's products, one a line.
     */
    public String getDataListNames() {
        // Call this only on a list item, since a single-data item has a null dataList. A newline
        // goes before every name but the first, so products "Rice" and "Tea" give "Rice\nTea".
        StringBuilder names = new StringBuilder();
        for (GSProductModel product : dataList) {
            names.append(names.length() > 0 ? "\n" : "").append(product.getName());
        }
        return names.toString();
    }
}
