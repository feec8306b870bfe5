/*
 * Holds one image address that Gson reads from the fullUrl key. It is Parcelable, so it can be put
 * in an Intent or Bundle and come back out unchanged.
 */
package com.renrato.gosell.ui.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An image stored on the server, by its address.
 */
public class AmazonImageModel implements Parcelable {

    @SerializedName("fullUrl")
    private String fullUrl;

    public AmazonImageModel() {
    }

    /**
     * Reads back the single string that writeToParcel wrote. A null fullUrl comes back as null.
     */
    protected AmazonImageModel(Parcel in) {
        fullUrl = in.readString();
    }

    public String getFullUrl() {
        return fullUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullUrl);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AmazonImageModel> CREATOR = new Creator<AmazonImageModel>() {
        @Override
        public AmazonImageModel createFromParcel(Parcel in) {
            return new AmazonImageModel(in);
        }

        @Override
        public AmazonImageModel[] newArray(int size) {
            return new AmazonImageModel[size];
        }
    };
}
