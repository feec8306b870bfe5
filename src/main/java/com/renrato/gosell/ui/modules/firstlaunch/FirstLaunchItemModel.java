/*
 * A Parcelable holder so a chosen country or city can travel in fragment arguments. Gson can fill
 * it by the serialized names, and the parcel keeps all three fields.
 */
package com.renrato.gosell.ui.modules.firstlaunch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A country or a city to choose: its code, its name and, for a country, its flag.
 */
public class FirstLaunchItemModel implements Parcelable {

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * There is no getter; it only travels through the parcel.
     */
    @SerializedName("flagUrl")
    private String flagUrl;

    public FirstLaunchItemModel(String code, String name, String flagUrl) {
        this.code = code;
        this.name = name;
        this.flagUrl = flagUrl;
    }

    /**
     * Reads in the same order writeToParcel writes (code, name, flagUrl); changing one order means
     * changing the other.
     */
    protected FirstLaunchItemModel(Parcel in) {
        code = in.readString();
        name = in.readString();
        flagUrl = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(flagUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the parcel.
        return 0;
    }

    /**
     * getParcelable needs this CREATOR to rebuild the object.
     */
    public static final Creator<FirstLaunchItemModel> CREATOR = new Creator<FirstLaunchItemModel>() {
        @Override
        public FirstLaunchItemModel createFromParcel(Parcel in) {
            return new FirstLaunchItemModel(in);
        }

        @Override
        public FirstLaunchItemModel[] newArray(int size) {
            return new FirstLaunchItemModel[size];
        }
    };
}
