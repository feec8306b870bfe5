/*
 * Gson response model for earned points: a total plus a list of per-item entries, with both levels
 * being Parcelable so the whole result can travel in an Intent or Bundle. In each class,
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order. Adding or reordering a field means changing both methods together, or every
 * later field is read from the wrong bytes. The typed list of PointItemModel is written and read
 * through PointItemModel.CREATOR, so the nested class's order has to stay consistent as well. Both
 * toString methods print every field.
 */
package com.renrato.gosell.shared.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalculateEarnPointResponseModel implements Parcelable {
    /**
     * This is a primitive, so it stays 0 when the JSON has no earnPoint key.
     */
    @Expose
    @SerializedName("earnPoint")
    public double earnPoint = 0;

    @Expose
    @SerializedName("itemPoints")
    public List<PointItemModel> itemPoints;

    protected CalculateEarnPointResponseModel(Parcel in) {
        earnPoint = in.readDouble();
        // createTypedArrayList pairs with writeTypedList below. A null list written there comes
        // back as null rather than as an empty list.
        itemPoints = in.createTypedArrayList(PointItemModel.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(earnPoint);
        dest.writeTypedList(itemPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CalculateEarnPointResponseModel> CREATOR = new Creator<CalculateEarnPointResponseModel>() {
        @Override
        public CalculateEarnPointResponseModel createFromParcel(Parcel in) {
            return new CalculateEarnPointResponseModel(in);
        }

        @Override
        public CalculateEarnPointResponseModel[] newArray(int size) {
            return new CalculateEarnPointResponseModel[size];
        }
    };

    @Override
    public String toString() {
        return "CalculateEarnPointResponseModel{" +
                "earnPoint=" + earnPoint +
                ", itemPoints=" + itemPoints +
                '}';
    }

    /**
     * One entry of itemPoints: branch, item and model ids, three point-related doubles, and a date
     * that is kept as the raw JSON string.
     */
    public static class PointItemModel implements Parcelable {
        @Expose
        @SerializedName("branchId")
        public long branchId;
        @Expose
        @SerializedName("missingAmount")
        public double missingAmount;
        @Expose
        @SerializedName("point")
        public double point;
        @Expose
        @SerializedName("ratePoint")
        public double ratePoint;
        @Expose
        @SerializedName("itemId")
        public long itemId;
        @Expose
        @SerializedName("modelId")
        public long modelId;
        @Expose
        @SerializedName("date")
        public String date;

        /**
         * The read order must mirror writeToParcel exactly: a long, three doubles, two longs, then
         * the string. For example, swapping point and ratePoint in only one of the two methods
         * would silently swap their values after every round trip.
         */
        protected PointItemModel(Parcel in) {
            branchId = in.readLong();
            missingAmount = in.readDouble();
            point = in.readDouble();
            ratePoint = in.readDouble();
            itemId = in.readLong();
            modelId = in.readLong();
            date = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(branchId);
            dest.writeDouble(missingAmount);
            dest.writeDouble(point);
            dest.writeDouble(ratePoint);
            dest.writeLong(itemId);
            dest.writeLong(modelId);
            // writeString accepts null, and readString in the constructor returns it as null, so a
            // missing date survives the round trip.
            dest.writeString(date);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PointItemModel> CREATOR = new Creator<PointItemModel>() {
            @Override
            public PointItemModel createFromParcel(Parcel in) {
                return new PointItemModel(in);
            }

            @Override
            public PointItemModel[] newArray(int size) {
                return new PointItemModel[size];
            }
        };

        @Override
        public String toString() {
            return "PointItemModel{" +
                    "branchId=" + branchId +
                    ", missingAmount=" + missingAmount +
                    ", point=" + point +
                    ", ratePoint=" + ratePoint +
                    ", itemId=" + itemId +
                    ", modelId=" + modelId +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
}
