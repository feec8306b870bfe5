/*
 * Filled by Gson from the checkout answer and passed between Android components as a Parcelable.
 * The parcel constructor reads the id, the payment options and the buyer in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The order group a checkout created, the payment options the shop offers for it and the buyer.
 */
public class CheckoutResponseModel implements Parcelable {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("paymentOptions")
    private List<String> paymentOptions = new ArrayList<>();
    @Expose
    @SerializedName("buyer")
    private CheckoutBuyerModel buyer;

    protected CheckoutResponseModel(Parcel in) {
        // readValue keeps a null id as null, which reading a primitive long could not do.
        id = (Long) in.readValue(Long.class.getClassLoader());
        paymentOptions = in.createStringArrayList();
        // The buyer is read with CheckoutBuyerModel's class loader. It may be null, because
        // writeParcelable accepts null.
        buyer = in.readParcelable(CheckoutBuyerModel.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public List<String> getPaymentOptions() {
        return paymentOptions;
    }

    public CheckoutBuyerModel getBuyer() {
        return buyer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeStringList(paymentOptions);
        dest.writeParcelable(buyer, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public static final Creator<CheckoutResponseModel> CREATOR = new Creator<CheckoutResponseModel>() {
        @Override
        public CheckoutResponseModel createFromParcel(Parcel in) {
            return new CheckoutResponseModel(in);
        }

        @Override
        public CheckoutResponseModel[] newArray(int size) {
            return new CheckoutResponseModel[size];
        }
    };
}
