/*
 * Built once through the constructor with boxed values, so any of them may be null. Only modelId
 * and the language key can change afterwards.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cart line with a new quantity (the edit request), or a line to check out at its price.
 */
public class EditShoppingCartItemModel {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("itemId")
    private Long itemId;
    @Expose
    @SerializedName("modelId")
    private Long modelId;
    /**
     * A boxed Integer. When it is null, Gson leaves the key out of the JSON by default.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("itemPrice")
    private Double itemPrice;
    /**
     * Serialized under the key langKey. The constructor does not set it, so it stays null unless
     * setLangkey is called.
     */
    @Expose
    @SerializedName("langKey")
    private String langkey;

    public EditShoppingCartItemModel(Long id, Long itemId, Long modelId, Integer quantity, Double itemPrice) {
        this.id = id;
        this.itemId = itemId;
        this.modelId = modelId;
        this.quantity = quantity;
        this.itemPrice = itemPrice;
    }

    public Long getId() {
        return id;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public void setLangkey(String langkey) {
        this.langkey = langkey;
    }
}
