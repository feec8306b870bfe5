/*
 * Holds one store id, readable but with no setter.
 */
package com.renrato.gosell.ui.modules.messenger.model;

/**
 * The store a user owns, if any.
 */
public class BeeCowUserStore {

    private long storeId;

    public long getStoreId() {
        return storeId;
    }
}
