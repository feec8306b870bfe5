/*
 * Adds nothing to DiscountModel. Its only constructor hands the whole Parcel to the parent to
 * read.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;

import com.renrato.gosell.shared.model.DiscountModel;

/**
 * The wholesale tier a cart line reaches and its discount on the line (promoAmount), in the shape
 * of DiscountModel.
 */
public class WholesaleItem extends DiscountModel {

    protected WholesaleItem(Parcel in) {
        super(in);
    }
}
