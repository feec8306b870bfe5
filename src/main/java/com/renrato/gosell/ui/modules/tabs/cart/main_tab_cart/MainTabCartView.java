/*
 * Callbacks the presenter uses to deliver both cart counts, or a request error, to the cart
 * screen.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import com.renrato.gosell.mvp.MvpView;
import com.renrato.gosell.rest.response.RestError;

public interface MainTabCartView extends MvpView {
    void onGetShoppingCartItemCountSuccess(int productCount, int serviceCount);
    void onGetShoppingCartItemCountError(RestError restError);
}
