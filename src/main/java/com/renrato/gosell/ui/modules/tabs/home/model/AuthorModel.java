/*
 * Carries a seller as Gson reads it from JSON, read-only through getters. Keys missing from the
 * JSON leave their fields null, 0 or false, so a missing hideChat reads as false and a missing
 * userId as 0.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.general.model.AmazonImageModel;

/**
 * The seller of a product: a shop (or a user), with its city, rating, avatar and chat setting.
 */
public class AuthorModel {

    @SerializedName("userId")
    @Expose
    private long userId;

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * The rating as shown, such as "4.8".
     */
    @SerializedName("rateString")
    @Expose
    private String rateString;

    /**
     * SHOP, or USER for a person selling.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Arrives as a nested image object, and stays null when the key is absent.
     */
    @SerializedName("avatarImage")
    @Expose
    private AmazonImageModel avatarImage;

    @SerializedName("hideChat")
    @Expose
    private boolean hideChat;

    /**
     * The shop's payment policy.
     */
    @SerializedName("policyTermId")
    @Expose
    private int policyTermId;

    public long getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCity() {
        return city;
    }

    public String getRateString() {
        return rateString;
    }

    public String getType() {
        return type;
    }

    public AmazonImageModel getAvatarImage() {
        return avatarImage;
    }

    public boolean getHideChat() {
        return hideChat;
    }

    public int getPolicyTermId() {
        return policyTermId;
    }
}
