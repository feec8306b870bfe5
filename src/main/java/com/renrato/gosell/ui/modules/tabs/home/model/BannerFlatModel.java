/*
 * Gson fills the single image field from the "image" key. The field stays null when that key is
 * absent, and there is no setter.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.general.model.AmazonImageModel;

/**
 * A promotion banner shown beside a product: its picture.
 */
public class BannerFlatModel {

    @SerializedName("image")
    @Expose
    private AmazonImageModel image;

    public AmazonImageModel getImage() {
        return image;
    }
}
