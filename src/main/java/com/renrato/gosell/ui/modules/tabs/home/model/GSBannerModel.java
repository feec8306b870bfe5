/*
 * Implements Parcelable with nothing to write or read, so any instance restored from a Parcel is
 * empty. The protected constructor means only CREATOR, the package or a subclass can build one.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A banner of the shop's store info. Nothing reads its content.
 */
public class GSBannerModel implements Parcelable {

    protected GSBannerModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GSBannerModel> CREATOR = new Creator<GSBannerModel>() {
        @Override
        public GSBannerModel createFromParcel(Parcel in) {
            return new GSBannerModel(in);
        }

        @Override
        public GSBannerModel[] newArray(int size) {
            return new GSBannerModel[size];
        }
    };
}
