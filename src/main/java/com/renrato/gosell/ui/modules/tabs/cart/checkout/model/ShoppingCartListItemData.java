/*
 * An immutable wrapper that holds one cart line exactly as given, with no copy.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.model;

/**
 * A row of a cart list: the cart line it shows.
 */
public class ShoppingCartListItemData {

    private final ShoppingCartItemModel cartData;

    public ShoppingCartListItemData(ShoppingCartItemModel cartData) {
        this.cartData = cartData;
    }

    public ShoppingCartItemModel getCartData() {
        return cartData;
    }
}
