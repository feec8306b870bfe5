/*
 * The calls the item detail screen receives while loading a product and the data around it, and
 * while placing an order. Most results come as a success and failure pair. The success side
 * carries the loaded data, and the failure side takes no argument. Loading and disconnection are
 * each a show and hide pair, and the two calls of a pair are meant to follow each other.
 */
package com.renrato.gosell.ui.general.item_details;

import com.renrato.gosell.mvp.MvpView;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BannerFlatModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

import java.util.List;

/**
 * The item detail screen, as ItemDetailsPresenterImp tells it what came back.
 */
public interface ItemDetailsView extends MvpView {

    void onShowLoadingProgress();

    void onHideLoadingProgress();

    void onShowDisconnection();

    void onHideDisconnection();

    void onCreateOrderSuccess(OrderModel orderModel);

    void onCreateOrderError();

    void onLoadMainContentResponse(GSProductModel productModel);

    void onLoadMainContentError();

    /**
     * Kept apart from onLoadMainContentError, so the screen can tell a product that does not exist
     * from a load that failed.
     */
    void onLoadProductNotFound();

    void onShoppingCartInfoResponse(ShoppingCartInfoModel shoppingCartInfo);

    void onShoppingCartInfoError();

    void onLoadSameStoreItemsSuccess(List<GSProductModel> productModels);

    void onLoadSameStoreItemsError();

    void onLoadSimilarItemsSuccess(List<GSProductModel> productModels);

    void onLoadSimilarItemsError();

    void onLoadBannerSameShopSuccess(BannerFlatModel bannerFlatModel);

    void onLoadBannerSameShopError();

    void onLoadBannerSimilarSuccess(BannerFlatModel bannerFlatModel);

    void onLoadBannerSimilarError();

    void onLoadProductWholeSaleSuccess(List<GSWholeSale> data);

    void onLoadProductWholeSaleError();

    void onLoadReviewListSuccess(List<ProductReviewModel> data);

    void onLoadReviewListError();

    void onLoadChatPageSuccess(ChatPageModel data);

    /**
     * This is the failure call that follows onLoadChatPageSuccess, and it takes no data.
     */
    void onLoadFacebookChatError();

    /**
     * This takes a plain count, while onShoppingCartInfoResponse gets the whole
     * ShoppingCartInfoModel.
     */
    void onLoadCartItemCount(int totalCartItem);
}
