/*
 * Carries one total VAT amount read from JSON by Gson, and lets it move between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle that single field in the same
 * way.
 */
package com.renrato.gosell.shared.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVatResponseModel implements Parcelable {
    /**
     * A boxed Double that stays null when the JSON has no totalVATAmount key, so callers must
     * check it for null before unboxing.
     */
    @Expose
    @SerializedName("totalVATAmount")
    private Double totalVATAmount = null;

    public CheckVatResponseModel() {
    }

    public Double getTotalVATAmount() {
        return totalVATAmount;
    }

    public void setTotalVATAmount(Double totalVATAmount) {
        this.totalVATAmount = totalVATAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a Serializable rather than with writeDouble, so a null total survives the
        // parcel round trip.
        dest.writeSerializable(this.totalVATAmount);
    }

    protected CheckVatResponseModel(Parcel in) {
        // The cast matches the Serializable written above, and a null written there is read back
        // as null.
        this.totalVATAmount = (Double) in.readSerializable();
    }

    public static final Creator<CheckVatResponseModel> CREATOR = new Creator<CheckVatResponseModel>() {
        @Override
        public CheckVatResponseModel createFromParcel(Parcel source) {
            return new CheckVatResponseModel(source);
        }

        @Override
        public CheckVatResponseModel[] newArray(int size) {
            return new CheckVatResponseModel[size];
        }
    };
}
