/*
 * One order's delivery choice inside the checkout confirmation request: which order, which
 * delivery service, its fee and currency, a note, and a delete flag. Gson writes it as JSON. As a
 * Parcelable, every field goes through writeValue/readValue in one shared order so that nulls
 * survive. Any new field must go in at the same position in writeToParcel and the Parcel
 * constructor.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutConfirmDeliverOrderModel implements Parcelable {
    /**
     * The boxed Long ids stay null when they are absent from the JSON, because Gson leaves a field
     * at its initial value when its key is missing.
     */
    @Expose
    @SerializedName("bcOrderId")
    private Long bcOrderId;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("deliveryServiceId")
    private Long deliveryServiceId;
    /**
     * A boxed Double, so a missing fee stays null rather than 0.0 in both JSON and Parcel.
     */
    @Expose
    @SerializedName("fee")
    private Double fee;
    @Expose
    @SerializedName("note")
    private String note;
    /**
     * Defaults to false, so Gson sends "delete": false unless it is set. A parcel written after
     * setDelete(null) restores null, not false, because the readValue assignment in the
     * constructor runs after this initializer.
     */
    @Expose
    @SerializedName("delete")
    private Boolean delete = false;

    public CheckoutConfirmDeliverOrderModel() {
    }

    protected CheckoutConfirmDeliverOrderModel(Parcel in) {
        bcOrderId = (Long) in.readValue(Long.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        deliveryServiceId = (Long) in.readValue(Long.class.getClassLoader());
        fee = (Double) in.readValue(Double.class.getClassLoader());
        note = (String) in.readValue(String.class.getClassLoader());
        delete = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Long getBcOrderId() {
        return bcOrderId;
    }

    public void setBcOrderId(Long bcOrderId) {
        this.bcOrderId = bcOrderId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Long getDeliveryServiceId() {
        return deliveryServiceId;
    }

    public void setDeliveryServiceId(Long deliveryServiceId) {
        this.deliveryServiceId = deliveryServiceId;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Boolean getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bcOrderId);
        dest.writeValue(currency);
        dest.writeValue(deliveryServiceId);
        dest.writeValue(fee);
        dest.writeValue(note);
        dest.writeValue(delete);
    }

    public static final Creator<CheckoutConfirmDeliverOrderModel> CREATOR = new Creator<CheckoutConfirmDeliverOrderModel>() {
        @Override
        public CheckoutConfirmDeliverOrderModel createFromParcel(Parcel in) {
            return new CheckoutConfirmDeliverOrderModel(in);
        }

        @Override
        public CheckoutConfirmDeliverOrderModel[] newArray(int size) {
            return new CheckoutConfirmDeliverOrderModel[size];
        }
    };
}
