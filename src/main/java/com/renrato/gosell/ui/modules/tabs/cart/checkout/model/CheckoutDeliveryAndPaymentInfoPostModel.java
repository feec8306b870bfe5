/*
 * Request body that posts the delivery details and payment method chosen for an order group, along
 * with an installment id, the platform and a checkNoDimension flag. Gson serializes the exposed
 * fields to JSON. As a Parcelable, all six fields are written with writeValue and read back in the
 * same order by the Parcel constructor. The primitive fields always hold a value, so the JSON
 * always carries them even when they were never set.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutDeliveryAndPaymentInfoPostModel implements Parcelable {
    @Expose
    @SerializedName("bcOrderGroupId")
    private Long bcOrderGroupId;
    @Expose
    @SerializedName("deliveryInfo")
    private DeliveryInfoModel deliveryInfo;
    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;
    /**
     * A primitive long, so an unset id is sent as 0 rather than omitted. writeValue boxes it to a
     * Long, and the Parcel constructor unboxes the Long it reads.
     */
    @Expose
    @SerializedName("installmentId")
    private long installmentId;
    /**
     * These defaults are sent unless overwritten: platform "ANDROID" and checkNoDimension true.
     */
    @Expose
    @SerializedName("platform")
    private String platform = "ANDROID";
    @Expose
    @SerializedName("checkNoDimension")
    private boolean checkNoDimension = true;


    public CheckoutDeliveryAndPaymentInfoPostModel() {
    }

    protected CheckoutDeliveryAndPaymentInfoPostModel(Parcel in) {
        bcOrderGroupId = (Long) in.readValue(Long.class.getClassLoader());
        deliveryInfo = (DeliveryInfoModel) in.readValue(DeliveryInfoModel.class.getClassLoader());
        paymentMethod = (String) in.readValue(String.class.getClassLoader());
        // writeToParcel always writes a boxed, non-null Long in this slot, so the cast and
        // unboxing into the primitive have a value.
        installmentId = (Long) in.readValue(Long.class.getClassLoader());
        platform = (String) in.readValue(String.class.getClassLoader());
        checkNoDimension = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }

    public void setBcOrderGroupId(Long bcOrderGroupId) {
        this.bcOrderGroupId = bcOrderGroupId;
    }

    /**
     * The accessor names differ from the field's JSON key "deliveryInfo". Gson maps the field
     * directly, so renaming these methods does not change the JSON.
     */
    public DeliveryInfoModel getDeliveryInfoModel() {
        return deliveryInfo;
    }

    public void setDeliveryInfoModel(DeliveryInfoModel deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isCheckNoDimension() {
        return checkNoDimension;
    }

    public void setCheckNoDimension(boolean checkNoDimension) {
        this.checkNoDimension = checkNoDimension;
    }

    public long getInstallmentId() {
        return installmentId;
    }

    public void setInstallmentId(long installmentId) {
        this.installmentId = installmentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bcOrderGroupId);
        dest.writeValue(deliveryInfo);
        dest.writeValue(paymentMethod);
        dest.writeValue(installmentId);
        dest.writeValue(platform);
        dest.writeValue(checkNoDimension);
    }

    public static final Creator<CheckoutDeliveryAndPaymentInfoPostModel> CREATOR = new Creator<CheckoutDeliveryAndPaymentInfoPostModel>() {
        @Override
        public CheckoutDeliveryAndPaymentInfoPostModel createFromParcel(Parcel in) {
            return new CheckoutDeliveryAndPaymentInfoPostModel(in);
        }

        @Override
        public CheckoutDeliveryAndPaymentInfoPostModel[] newArray(int size) {
            return new CheckoutDeliveryAndPaymentInfoPostModel[size];
        }
    };
}
