/*
 * Carries one discount entry that Gson parses from JSON into private fields, with getters, setters
 * and Parcelable support for passing it between Android components. The numeric fields use boxed
 * types so that an absent value can stay null. The Parcel constructor and writeToParcel keep that
 * null by placing a presence byte ahead of each such value. The two methods must walk the fields
 * in the same order for each read to land on the right field.
 */
package com.renrato.gosell.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountModel implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("couponCode")
    private String couponCode;

    @Expose
    @SerializedName("promoAmount")
    private Double promoAmount;

    @Expose
    @SerializedName("wholesaleId")
    private Integer wholesaleId;

    @Expose
    @SerializedName("itemId")
    private Integer itemId;

    @Expose
    @SerializedName("modelId")
    private Integer modelId;

    @Expose
    @SerializedName("wholesaleType")
    private String wholesaleType;

    @Expose
    @SerializedName("wholesaleValue")
    private String wholesaleValue;

    @Expose
    @SerializedName("minimumQuantity")
    private Integer minimumQuantity;

    /**
     * Each boxed field is preceded by a flag byte: 0 means null and nothing follows, and any other
     * value means the number comes next. For example, id = 5 is written as byte 1 then int 5. id =
     * null is written as a single byte 0, so the next read goes straight to couponCode.
     */
    protected DiscountModel(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // Strings need no flag byte, because Parcel's string methods carry null themselves.
        couponCode = in.readString();
        if (in.readByte() == 0) {
            promoAmount = null;
        } else {
            // promoAmount is the only double, so it uses readDouble; reading it with readInt would
            // misalign every later field.
            promoAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            wholesaleId = null;
        } else {
            wholesaleId = in.readInt();
        }
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readInt();
        }
        if (in.readByte() == 0) {
            modelId = null;
        } else {
            modelId = in.readInt();
        }
        wholesaleType = in.readString();
        wholesaleValue = in.readString();
        if (in.readByte() == 0) {
            minimumQuantity = null;
        } else {
            minimumQuantity = in.readInt();
        }
    }

    /**
     * Android uses this to rebuild DiscountModel instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<DiscountModel> CREATOR = new Creator<DiscountModel>() {
        @Override
        public DiscountModel createFromParcel(Parcel in) {
            return new DiscountModel(in);
        }

        @Override
        public DiscountModel[] newArray(int size) {
            return new DiscountModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Mirrors the constructor: it writes the flag, then writes the value only when it is not
        // null. Unboxing a null Integer here would throw a NullPointerException.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        parcel.writeString(couponCode);
        if (promoAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(promoAmount);
        }
        if (wholesaleId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(wholesaleId);
        }
        if (itemId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(itemId);
        }
        if (modelId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(modelId);
        }
        parcel.writeString(wholesaleType);
        parcel.writeString(wholesaleValue);
        if (minimumQuantity == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(minimumQuantity);
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Double getPromoAmount() {
        return promoAmount;
    }

    /**
     * Takes a primitive double, which is autoboxed, so this setter cannot put null into
     * promoAmount.
     */
    public void setPromoAmount(double promoAmount) {
        this.promoAmount = promoAmount;
    }

    public Integer getWholesaleId() {
        return wholesaleId;
    }

    public void setWholesaleId(Integer wholesaleId) {
        this.wholesaleId = wholesaleId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public String getWholesaleType() {
        return wholesaleType;
    }

    public void setWholesaleType(String wholesaleType) {
        this.wholesaleType = wholesaleType;
    }

    public String getWholesaleValue() {
        return wholesaleValue;
    }

    public void setWholesaleValue(String wholesaleValue) {
        this.wholesaleValue = wholesaleValue;
    }

    public Integer getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(Integer minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }
}
