/*
 * Checkout confirmation request: the order group id plus the list of per-order delivery choices,
 * sent as JSON with a fixed client type and app bundle id, and parcelable for passing between
 * components. The Parcel format writes the id, clientType and appBundleId as tagged values and the
 * order list last. The Parcel constructor reads them back in that exact order.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckoutConfirmModel implements Parcelable {
    @Expose
    @SerializedName("bcOrderGroupId")
    private Long bcOrderGroupId;
    /**
     * Serialized under the JSON key "orders". It starts empty so that readList in the Parcel
     * constructor has a target to fill.
     */
    @Expose
    @SerializedName("orders")
    private List<CheckoutConfirmDeliverOrderModel> deliverOrders = new ArrayList<>();
    @Expose
    @SerializedName("clientType")
    private String clientType = "MOBILE";
    /**
     * Has no getter or setter, so it keeps this default unless a parcel supplies another value.
     * Gson still writes it.
     */
    @Expose
    @SerializedName("appBundleId")
    private String appBundleId = "com.renrato.shop244";

    public CheckoutConfirmModel() {
    }

    protected CheckoutConfirmModel(Parcel in) {
        bcOrderGroupId = (Long) in.readValue(Long.class.getClassLoader());
        clientType = (String) in.readValue(String.class.getClassLoader());
        appBundleId = (String) in.readValue(String.class.getClassLoader());
        // The list comes last in both methods. Moving it in only one of them would make the
        // preceding readValue casts fail.
        in.readList(deliverOrders, CheckoutConfirmDeliverOrderModel.class.getClassLoader());
    }

    public Long getBcOrderGroupId() {
        return bcOrderGroupId;
    }

    public void setBcOrderGroupId(Long bcOrderGroupId) {
        this.bcOrderGroupId = bcOrderGroupId;
    }

    public List<CheckoutConfirmDeliverOrderModel> getDeliverOrders() {
        return deliverOrders;
    }

    public void setDeliverOrders(List<CheckoutConfirmDeliverOrderModel> deliverOrders) {
        this.deliverOrders = deliverOrders;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bcOrderGroupId);
        dest.writeValue(clientType);
        dest.writeValue(appBundleId);
        dest.writeList(deliverOrders);
    }

    public static final Creator<CheckoutConfirmModel> CREATOR = new Creator<CheckoutConfirmModel>() {
        @Override
        public CheckoutConfirmModel createFromParcel(Parcel in) {
            return new CheckoutConfirmModel(in);
        }

        @Override
        public CheckoutConfirmModel[] newArray(int size) {
            return new CheckoutConfirmModel[size];
        }
    };
}
