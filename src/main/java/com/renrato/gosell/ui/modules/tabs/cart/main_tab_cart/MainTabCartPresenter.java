/*
 * Contract for requesting a shop's product and service cart item counts.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

public interface MainTabCartPresenter {
    void getShoppingCartItemCount(long shopId);
}
