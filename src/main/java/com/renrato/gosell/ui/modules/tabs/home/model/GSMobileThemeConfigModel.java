/*
 * Carries a shop's mobile theme settings (name, id, primary and secondary color strings, a theme
 * engine URL and the offered languages) and turns the color strings into Android color ints. The
 * int getters parse the stored hex text and fall back to a fixed color when that text is empty or
 * unparsable. The alpha and reduce variants build on those getters. Parceling writes and reads six
 * fields in one shared order, and CREATOR uses the Parcel constructor to rebuild the object.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GSMobileThemeConfigModel implements Parcelable {

    @SerializedName("shopName")
    @Expose
    private String shopName;

    @SerializedName("shopId")
    @Expose
    private long shopId;

    @SerializedName("colorPrimary")
    @Expose
    private String colorPrimary;

    @SerializedName("colorSecondary")
    @Expose
    private String colorSecondary;

    @SerializedName("newThemeEngineUrl")
    @Expose
    private String newThemeEngineUrl = "";

    /**
     * Has no JSON mapping annotations and is not written to the parcel, so an instance rebuilt
     * from a Parcel holds the empty default here.
     */
    private String newThemeEngineUrlBackup = "";

    @SerializedName("languages")
    @Expose
    private List<MobileConfigLanguageModel> languages = new ArrayList<>();

    public GSMobileThemeConfigModel() {
    }

    /**
     * The field order here must match writeToParcel. shopId comes back as the boxed Long that
     * writeValue stored, and is unboxed into the long field.
     */
    protected GSMobileThemeConfigModel(Parcel in) {
        shopName = (String) in.readValue(String.class.getClassLoader());
        shopId = (Long) in.readValue(String.class.getClassLoader());
        colorPrimary = (String) in.readValue(String.class.getClassLoader());
        colorSecondary = (String) in.readValue(String.class.getClassLoader());
        newThemeEngineUrl = in.readString();
        // readList appends into the empty list already created by the field initializer, which
        // runs before this constructor body.
        in.readList(languages, MobileConfigLanguageModel.class.getClassLoader());
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    /**
     * Example: "#1a2b3c" becomes "1A2B3C", gets the alpha prefix to become "FF1A2B3C", and parses
     * as an opaque color; an eight-digit value keeps its own alpha. Null, empty or unparsable text
     * yields the app's colorPrimary resource, and parse errors are logged first.
     */
    public int getColorPrimaryInt() {
        if (colorPrimary != null && !"".equals(colorPrimary)) {
            try {
                String hexColor = colorPrimary.toUpperCase().replace("#", "");
                // Six-digit colors get a fully opaque alpha channel
                if (hexColor.length() == 6) {
                    hexColor = "FF" + hexColor;
                }
                return Color.parseColor("#" + hexColor);
            }
            catch (Exception e) {
                LogUtils.e("Wrong colorPrimary: " + e.toString());
            }
        }
        return GoSellApplication
                .getInstance().getResources().getColor(R.color.colorPrimary);
    }

    /**
     * alpha is expected in 0..1 and is scaled to 0..255 by truncation, so 0.5 gives 127. The red,
     * green and blue channels come unchanged from getColorPrimaryInt.
     */
    public int getColorPrimaryIntWithAlpha(float alpha) {
        int colorInt = getColorPrimaryInt();
        return Color.argb((int) (alpha * 255), Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt));
    }

    /**
     * Blends each channel toward white: degree 1 keeps the color and degree 0 gives white. For a
     * red channel of 100 and degree 0.5, 255 + (100 - 255) * 0.5 = 177.5, which truncates to 177.
     * Color.rgb makes the result opaque whatever alpha the source had.
     */
    public int getColorPrimaryIntReduce(float degree) {
        int colorInt = getColorPrimaryInt();
        int r = (int) (255 + (Color.red(colorInt) - 255) * degree);
        int g = (int) (255 + (Color.green(colorInt) - 255) * degree);
        int b = (int) (255 + (Color.blue(colorInt) - 255) * degree);
        return Color.rgb(r, g, b);
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public String getColorSecondary() {
        return colorSecondary;
    }

    /**
     * Unlike the primary getter, this one adds no alpha prefix. Its fallback for null, empty or
     * unparsable text is a fixed constant rather than a resource.
     */
    public int getColorSecondaryInt() {
        if (colorSecondary == null || "".equals(colorSecondary)) {
            return 0xFFFFB000;
        }
        else {
            try {
                return Color.parseColor("#" + colorSecondary.toUpperCase().replace("#", ""));
            }
            catch (Exception e) {
                LogUtils.e("Wrong colorSecondary: " + e.toString());
            }
        }
        // Reached only when parseColor threw; the error has already been logged.
        return 0xFFFFB000;
    }

    /**
     * Same alpha scaling as getColorPrimaryIntWithAlpha, applied to the secondary color or its
     * fallback.
     */
    public int getColorSecondaryIntAlpha(float alpha) {
        int colorInt = getColorSecondaryInt();
        return Color.argb((int) (alpha * 255), Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt));
    }

    /**
     * Same blend toward white as getColorPrimaryIntReduce, applied to the secondary color.
     */
    public int getColorSecondaryIntReduce(float degree) {
        int colorInt = getColorSecondaryInt();
        int r = (int) (255 + (Color.red(colorInt) - 255) * degree);
        int g = (int) (255 + (Color.green(colorInt) - 255) * degree);
        int b = (int) (255 + (Color.blue(colorInt) - 255) * degree);
        return Color.rgb(r, g, b);
    }

    public void setColorSecondary(String colorSecondary) {
        this.colorSecondary = colorSecondary;
    }

    public String getNewThemeEngineUrlBackup() {
        return newThemeEngineUrlBackup;
    }

    public void setNewThemeEngineUrlBackup(String newThemeEngineUrlBackup) {
        this.newThemeEngineUrlBackup = newThemeEngineUrlBackup;
    }

    public String getNewThemeEngineUrl() {
        return newThemeEngineUrl;
    }

    public void setNewThemeEngineUrl(String newThemeEngineUrl) {
        this.newThemeEngineUrl = newThemeEngineUrl;
    }

    public List<MobileConfigLanguageModel> getLanguages() {
        return languages;
    }

    public void setLanguages(List<MobileConfigLanguageModel> languages) {
        this.languages = languages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(shopName);
        dest.writeValue(shopId);
        dest.writeValue(colorPrimary);
        dest.writeValue(colorSecondary);
        dest.writeString(newThemeEngineUrl);
        dest.writeList(languages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GSMobileThemeConfigModel{" +
                "shopName='" + shopName + '\'' +
                ", shopId='" + shopId + '\'' +
                ", colorPrimary='" + colorPrimary + '\'' +
                ", colorSecondary='" + colorSecondary + '\'' +
                ", languages='" + languages.toString() + '\'' +
                '}';
    }

    public static final Creator<GSMobileThemeConfigModel> CREATOR = new Creator<GSMobileThemeConfigModel>() {
        @Override
        public GSMobileThemeConfigModel createFromParcel(Parcel in) {
            return new GSMobileThemeConfigModel(in);
        }

        @Override
        public GSMobileThemeConfigModel[] newArray(int size) {
            return new GSMobileThemeConfigModel[size];
        }
    };

}
