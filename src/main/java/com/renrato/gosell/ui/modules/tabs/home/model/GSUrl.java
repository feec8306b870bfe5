/*
 * Read from JSON by Gson and passed between screens as a Parcelable made of two strings. The only
 * constructor is the parcel one.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the shop's pages, by type (such as POLICY_PAGE) and its address.
 */
public class GSUrl implements Parcelable {

    @Expose
    @SerializedName("urlType")
    private String urlType;

    @Expose
    @SerializedName("urlValue")
    private String urlValue;

    /**
     * Reads urlType, then urlValue, in the same order writeToParcel writes them. Swapping either
     * side would swap the two values after the trip.
     */
    protected GSUrl(Parcel in) {
        urlType = in.readString();
        urlValue = in.readString();
    }

    public String getUrlType() {
        return urlType;
    }

    public String getUrlValue() {
        return urlValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlType);
        dest.writeString(urlValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GSUrl> CREATOR = new Creator<GSUrl>() {
        @Override
        public GSUrl createFromParcel(Parcel in) {
            return new GSUrl(in);
        }

        @Override
        public GSUrl[] newArray(int size) {
            return new GSUrl[size];
        }
    };
}
