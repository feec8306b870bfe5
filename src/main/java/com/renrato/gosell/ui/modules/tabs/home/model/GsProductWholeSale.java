/*
 * Pairs a product id with its wholesale entries and a list of wholesale ids, mapped from JSON.
 * Only productId is carried through the Parcel, preceded by a presence byte, so an instance
 * rebuilt from a Parcel has both lists null.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GsProductWholeSale implements Parcelable {

    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("wholesales")
    @Expose
    private List<GSWholeSale> wholesales = null;
    @SerializedName("lstWholesaleIds")
    @Expose
    private List<Integer> lstWholesaleIds = null;

    protected GsProductWholeSale(Parcel in) {
        // A zero byte marks a null id; otherwise the int follows. writeToParcel writes the same
        // byte-then-int layout.
        if (in.readByte() == 0) {
            productId = null;
        } else {
            productId = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 42 is written as byte 1 followed by int 42, while null is written as the
        // single byte 0 with no int after it.
        if (productId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GsProductWholeSale> CREATOR = new Creator<GsProductWholeSale>() {
        @Override
        public GsProductWholeSale createFromParcel(Parcel in) {
            return new GsProductWholeSale(in);
        }

        @Override
        public GsProductWholeSale[] newArray(int size) {
            return new GsProductWholeSale[size];
        }
    };

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public List<GSWholeSale> getWholesales() {
        return wholesales;
    }

    public void setWholesales(List<GSWholeSale> wholesales) {
        this.wholesales = wholesales;
    }

    public List<Integer> getLstWholesaleIds() {
        return lstWholesaleIds;
    }

    public void setLstWholesaleIds(List<Integer> lstWholesaleIds) {
        this.lstWholesaleIds = lstWholesaleIds;
    }
}
