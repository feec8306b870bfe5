/*
 * Gson fills id from the JSON "id" field; when that field is absent, id stays 0.
 */
package com.renrato.gosell.ui.modules.barcode.model;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's profile at the shop; its id is the membership barcode.
 */
public class CustomerProfileModel {

    @SerializedName("id")
    private long id;

    public long getId() {
        return id;
    }
}
