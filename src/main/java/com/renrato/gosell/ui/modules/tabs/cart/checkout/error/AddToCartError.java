/*
 * A plain holder filled field by field through setters. Of the figures, only the maximum quantity
 * has a getter.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.error;

import com.renrato.gosell.rest.response.RestError;

/**
 * Why the server refused to add an item to the cart: the error's type, the figures it gave and
 * the error with the text to show.
 */
public class AddToCartError {

    private String type;
    private long itemId;
    /**
     * Counts are long and default to 0 when their setter is never called, so 0 cannot be told
     * apart from a value that was not given.
     */
    private long quantity;
    private long minQuantity;
    private long maxQuantity;
    private long modelId;
    private long remainingQuantity;
    /**
     * Null until setRestError is called. The getter returns the stored object itself, not a copy.
     */
    private RestError restError;

    public void setType(String type) {
        this.type = type;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setMinQuantity(long minQuantity) {
        this.minQuantity = minQuantity;
    }

    public long getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(long maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public void setRemainingQuantity(long remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
    }

    /**
     * The error, its message replaced by the text to show.
     */
    public RestError getRestError() {
        return restError;
    }

    public void setRestError(RestError restError) {
        this.restError = restError;
    }
}
