package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where an order goes. The checkout's pages fill in its fields.
 */
public class DeliveryInfoModel implements Parcelable {

    public DeliveryInfoModel() {
    }

    protected DeliveryInfoModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryInfoModel> CREATOR = new Creator<DeliveryInfoModel>() {
        @Override
        public DeliveryInfoModel createFromParcel(Parcel in) {
            return new DeliveryInfoModel(in);
        }

        @Override
        public DeliveryInfoModel[] newArray(int size) {
            return new DeliveryInfoModel[size];
        }
    };
}
