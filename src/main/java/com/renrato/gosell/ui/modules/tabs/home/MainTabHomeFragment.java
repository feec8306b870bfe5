/*
 * Holds only the MarketType enum: deal rows or product rows.
 */
package com.renrato.gosell.ui.modules.tabs.home;

/**
 * The market's home: what a category row of it lists.
 */
public class MainTabHomeFragment {

    public enum MarketType {
        DEAL, PRODUCT
    }
}
