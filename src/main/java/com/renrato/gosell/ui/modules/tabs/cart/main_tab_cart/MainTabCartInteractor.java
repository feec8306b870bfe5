/*
 * Lets a caller ask for a shop's two cart counts and get them back through a listener.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import com.renrato.gosell.rest.response.RestError;

/**
 * Loads how many items the product cart and the booking cart of a shop hold.
 */
public interface MainTabCartInteractor {

    void loadShoppingCartItemCount(long shopId, OnShoppingCartItemCountListener listener);

    interface OnShoppingCartItemCountListener {
        /**
         * Both counts come back together in one callback; onError is the only other outcome.
         */
        void onSuccess(int productCount, int serviceCount);

        void onError(RestError restError);
    }
}
