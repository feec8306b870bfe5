/*
 * Server calls for the item detail screen. Each call returns nothing and reports its outcome
 * through its own listener: onSuccess carries the data and onError signals failure. The
 * implementation is built with the product's id, so loadProductDetail takes none.
 */
package com.renrato.gosell.ui.general.item_details;

import com.renrato.gosell.ui.modules.old_mvp.ModulesBaseInteractor;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BannerFlatModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

import java.util.List;

/**
 * The server calls of the item detail screen; each answers through its listener.
 */
public interface ItemDetailInteractor extends ModulesBaseInteractor {

    void createOrderImp(int quantity, OnCreateOrderListener listener);

    void createProductOrderImp(int quantity, OnCreateOrderListener listener);

    /**
     * Ends in one of three callbacks: the product, a general error, or product not found.
     */
    void loadProductDetail(OnLoadProductDetail listener);

    void getShoppingCartInfo(long shopId, OnShoppingCartInfoListener listener);

    void loadSameStoreItems(String lang, long storeId, long itemId, OnLoadSameStoreItemsListener listener);

    void loadSimilarItems(long itemId, long categoryId, OnLoadSimilarItemsListener listener);

    /**
     * Takes ids as strings, unlike the other calls. The screen passes the shop id, the product's
     * item type and the product id.
     */
    void loadBannerInDetail(String storeId, String promotionApplyProductType, String referId, OnLoadBannerInDetailListener listener);

    /**
     * Wholesale price tiers for one variant of the product at the given branch.
     */
    void checkProductWholesaleWithBranch(long storeId, long branchId, long productId, long variantId, OnLoadProductWholeSaleListener listener);

    void getReviewList(long itemId, OnLoadReviewListListener listener);

    /**
     * Answers through OnLoadFacebookChatPageListener, whose data the screen keeps for the chat
     * popup.
     */
    void getChatPage(long storeId, OnLoadFacebookChatPageListener listener);

    void getCartItemCount(long shopId, OnGetCartItemCountListener listener);

    interface OnCreateOrderListener {
        void onSuccess(OrderModel orderModel);

        void onError();
    }

    interface OnLoadProductDetail {
        void onSuccess(GSProductModel productModel);

        void onError();

        /**
         * Kept separate from onError so the screen can show a not-found message instead of the
         * offline view.
         */
        void onProductNotFound();
    }

    interface OnShoppingCartInfoListener {
        void onSuccess(ShoppingCartInfoModel shoppingCartInfo);

        void onError();
    }

    interface OnLoadSameStoreItemsListener {
        void onSuccess(List<GSProductModel> productModels);

        void onError();
    }

    interface OnLoadSimilarItemsListener {
        void onSuccess(List<GSProductModel> productModels);

        void onError();
    }

    interface OnLoadBannerInDetailListener {
        void onSuccess(BannerFlatModel bannerFlatModel);

        void onError();
    }

    interface OnLoadProductWholeSaleListener {
        void onSuccess(List<GSWholeSale> data);

        void onError();
    }

    interface OnLoadReviewListListener {
        void onSuccess(List<ProductReviewModel> data);

        void onError();
    }

    interface OnLoadFacebookChatPageListener {
        void onSuccess(ChatPageModel data);

        void onError();
    }

    interface OnGetCartItemCountListener {
        /**
         * There is no error callback, so a failed count leaves the cart badge as it was.
         */
        void onSuccess(int totalCartItem);
    }
}
