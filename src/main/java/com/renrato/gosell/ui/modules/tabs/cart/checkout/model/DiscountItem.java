/*
 * Adds no state of its own: the parcel constructor passes the parcel straight to DiscountModel.
 * CREATOR exists so that unparcelling yields a DiscountItem rather than a plain DiscountModel.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;

import com.renrato.gosell.shared.model.DiscountModel;

/**
 * A coupon's discount on one cart line (promoAmount), in the shape of DiscountModel.
 */
public class DiscountItem extends DiscountModel {

    protected DiscountItem(Parcel in) {
        super(in);
    }

    public static final Creator<DiscountItem> CREATOR = new Creator<DiscountItem>() {
        @Override
        public DiscountItem createFromParcel(Parcel in) {
            return new DiscountItem(in);
        }

        @Override
        public DiscountItem[] newArray(int size) {
            return new DiscountItem[size];
        }
    };
}
