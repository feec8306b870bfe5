/*
 * Holds a product or service as Gson reads it from JSON, with getters only. The one writable field
 * is banner, which is set in code and skipped by Gson because it is transient. The two price
 * strings join a BCNumberFormat price to the currency code.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrato.gosell.ui.general.model.AmazonImageModel;
import com.renrato.gosell.utils.BCNumberFormat;

import java.util.List;
import java.util.Map;

/**
 * A product or a service of the shop (itemType "SERVICE"), with its prices and images.
 */
public class GSProductModel {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("itemType")
    @Expose
    private String itemType;

    @SerializedName("categoryId")
    @Expose
    private long categoryId;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The seller.
     */
    @SerializedName("author")
    @Expose
    private AuthorModel author;

    /**
     * Set on a product that only carries a banner to show in a list of products.
     */
    private transient BannerFlatModel banner;

    /**
     * Prices, discount and flags missing from the JSON stay at 0 or false, so a product without
     * prices has its 0 formatted by the string getters.
     */
    @SerializedName("orgPrice")
    @Expose
    private double orgPrice;

    @SerializedName("newPrice")
    @Expose
    private double newPrice;

    @SerializedName("discount")
    @Expose
    private int discount;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("lstImages")
    @Expose
    private List<AmazonImageModel> lstImages;

    @SerializedName("beecowSuggest")
    @Expose
    private boolean beecowSuggest;

    /**
     * For a service: each location with its time slots.
     */
    @SerializedName("serviceLocationTimeSlots")
    @Expose
    private Map<String, List<String>> serviceLocationTimeSlots;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getItemType() {
        return itemType;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public AuthorModel getAuthor() {
        return author;
    }

    public BannerFlatModel getBanner() {
        return banner;
    }

    public void setBanner(BannerFlatModel banner) {
        this.banner = banner;
    }

    /**
     * The percentage taken off the original price.
     */
    public int getDiscount() {
        return discount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The price to pay, with its currency.
     */
    public String getTotalDueString() {
        // With newPrice 120000 and currency "VND", the result is BCNumberFormat's text for 120000,
        // then a space, then "VND". Nothing else is done to the number here.
        return BCNumberFormat.formatPrice(newPrice) + " " + currency;
    }

    /**
     * The original price, with its currency.
     */
    public String getUnitPriceString() {
        // Built the same way as getTotalDueString but from orgPrice, so both strings carry the
        // same currency text.
        return BCNumberFormat.formatPrice(orgPrice) + " " + currency;
    }

    public List<AmazonImageModel> getLstImages() {
        return lstImages;
    }

    public boolean isBeecowSuggest() {
        return beecowSuggest;
    }

    public Map<String, List<String>> getServiceLocationTimeSlots() {
        return serviceLocationTimeSlots;
    }
}
