/*
 * Describes one language the shop offers: its code, its display name and whether it is the
 * default. Values come either from JSON or from the three-argument constructor. It round-trips
 * through a Parcel as two tagged string values followed by one byte for the flag, and it is the
 * element type of the theme config's language list.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileConfigLanguageModel implements Parcelable {

    @SerializedName("langCode")
    @Expose
    private String langCode;

    @SerializedName("langName")
    @Expose
    private String langName;

    @SerializedName("isDefault")
    @Expose
    private boolean isDefault = false;

    /**
     * No no-argument constructor is declared, so every instance built in code must supply all
     * three values.
     */
    public MobileConfigLanguageModel(String langCode, String langName, boolean isDefault) {
        this.langCode = langCode;
        this.langName = langName;
        this.isDefault = isDefault;
    }

    /**
     * Reads in the same order that writeToParcel writes. Any nonzero byte counts as true, and the
     * writer only ever emits 1 or 0.
     */
    protected MobileConfigLanguageModel(Parcel in) {
        langCode = (String) in.readValue(String.class.getClassLoader());
        langName = (String) in.readValue(String.class.getClassLoader());
        isDefault = in.readByte() != 0;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(langCode);
        dest.writeValue(langName);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MobileConfigLanguageModel> CREATOR = new Creator<MobileConfigLanguageModel>() {
        @Override
        public MobileConfigLanguageModel createFromParcel(Parcel in) {
            return new MobileConfigLanguageModel(in);
        }

        @Override
        public MobileConfigLanguageModel[] newArray(int size) {
            return new MobileConfigLanguageModel[size];
        }
    };

    @Override
    public String toString() {
        return "MobileConfigLanguageModel{" +
                "langCode='" + langCode + "'" +
                "langName='" + langName + '\'' +
                ", isDefault='" + isDefault + '\'' +
                '}';
    }
}
