/*
 * Holds the four image references a shop uses for its app logo, favicon, shop logo and splash
 * image, mapped from JSON keys of the same names. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the four fields as tagged values in
 * one fixed order, and CREATOR rebuilds an instance from that stream. The no-argument constructor
 * leaves all four fields null.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.general.model.AmazonImageModel;

@SuppressWarnings("WeakerAccess")
public class GSLogos implements Parcelable {
    @Expose
    @SerializedName("appLogo")
    private AmazonImageModel appLogo;

    @Expose
    @SerializedName("favicon")
    private AmazonImageModel favicon;

    @Expose
    @SerializedName("shopLogo")
    private AmazonImageModel shopLogo;

    @Expose
    @SerializedName("splashImage")
    private AmazonImageModel splashImage;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * without the other would assign each image to the wrong field.
     */
    protected GSLogos(Parcel in) {
        appLogo = (AmazonImageModel) in.readValue(AmazonImageModel.class.getClassLoader());
        favicon = (AmazonImageModel) in.readValue(AmazonImageModel.class.getClassLoader());
        shopLogo = (AmazonImageModel) in.readValue(AmazonImageModel.class.getClassLoader());
        splashImage = (AmazonImageModel) in.readValue(AmazonImageModel.class.getClassLoader());
    }

    public static final Creator<GSLogos> CREATOR = new Creator<GSLogos>() {
        @Override
        public GSLogos createFromParcel(Parcel in) {
            return new GSLogos(in);
        }

        @Override
        public GSLogos[] newArray(int size) {
            return new GSLogos[size];
        }
    };

    public GSLogos() {
    }

    public AmazonImageModel getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(AmazonImageModel appLogo) {
        this.appLogo = appLogo;
    }

    public AmazonImageModel getFavicon() {
        return favicon;
    }

    public void setFavicon(AmazonImageModel favicon) {
        this.favicon = favicon;
    }

    public AmazonImageModel getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(AmazonImageModel logo) {
        this.shopLogo = logo;
    }

    public AmazonImageModel getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(AmazonImageModel splashImage) {
        this.splashImage = splashImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so a null image is written as a null marker
        // and read back as null.
        dest.writeValue(appLogo);
        dest.writeValue(favicon);
        dest.writeValue(shopLogo);
        dest.writeValue(splashImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
