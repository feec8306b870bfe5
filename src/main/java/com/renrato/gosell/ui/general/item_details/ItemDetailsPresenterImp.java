/*
 * Presenter for an item-details screen that turns each view request into one call on the
 * interactor and routes that call's callback to matching view methods. Each request method casts
 * the inherited mInteractor to ItemDetailInteractor and passes an anonymous listener. Most
 * requests show the loading indicator and hide the disconnection notice before calling, then hide
 * the loading indicator when the callback fires. Failures of the main content loads also show the
 * disconnection notice. Callbacks check for a view before using it, because they can fire after
 * the screen has gone.
 */
package com.renrato.gosell.ui.general.item_details;

import com.renrato.gosell.ui.modules.old_mvp.ModulesBasePresenter;
import com.renrato.gosell.ui.modules.old_mvp.ModulesBasePresenterImp;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BannerFlatModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;
import com.renrato.gosell.utils.LogUtils;

import java.util.List;

/**
 * Binding the base presenter to ItemDetailsView gives getMvpView() the view type, so every
 * callback below can call the screen's specific success and error methods without a cast.
 */
public class ItemDetailsPresenterImp extends ModulesBasePresenterImp<ItemDetailsView> implements ModulesBasePresenter {


    /**
     * The interactor is handed to the base class, and every request method later reaches it
     * through mInteractor cast to ItemDetailInteractor.
     */
    public ItemDetailsPresenterImp(ItemDetailInteractorImp interactor) {
        super(interactor);
    }

    /**
     * Calls getMvpView() before the request with no null check, so it must only be called while a
     * view is attached. Both outcomes hide the loading indicator and then report the result.
     */
    public void createOrder(int quantity) {
        getMvpView().onShowLoadingProgress();
        ((ItemDetailInteractor) mInteractor).createOrderImp(quantity, new ItemDetailInteractor.OnCreateOrderListener() {
            @Override
            public void onSuccess(OrderModel orderModel) {
                // The order request can finish after the view has detached, so the callback drops
                // the result rather than calling into a missing view.
                if (!isViewAttached())
                    return;
                getMvpView().onHideLoadingProgress();
                getMvpView().onCreateOrderSuccess(orderModel);
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                getMvpView().onHideLoadingProgress();
                getMvpView().onCreateOrderError();
            }
        });
    }

    /**
     * Uses a different interactor call from createOrder but the same listener type and the same
     * view callbacks, so the view cannot tell which of the two created the order.
     */
    public void createProductOrder(int quantity) {
        getMvpView().onShowLoadingProgress();
        ((ItemDetailInteractor) mInteractor).createProductOrderImp(quantity, new ItemDetailInteractor.OnCreateOrderListener() {
            @Override
            public void onSuccess(OrderModel orderModel) {
                if (!isViewAttached())
                    return;
                getMvpView().onHideLoadingProgress();
                getMvpView().onCreateOrderSuccess(orderModel);
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                getMvpView().onHideLoadingProgress();
                getMvpView().onCreateOrderError();
            }
        });
    }

    /**
     * Unlike the order methods, this one tolerates a missing view at the start. It still sends the
     * request, so the callbacks repeat both checks.
     */
    public void loadProductDetail() {
        if (getMvpView() != null) {
            getMvpView().onShowLoadingProgress();
            getMvpView().onHideDisconnection();
        }
        ((ItemDetailInteractor) mInteractor).loadProductDetail(new ItemDetailInteractor.OnLoadProductDetail() {
            @Override
            public void onSuccess(GSProductModel productModel) {
                if (!isViewAttached())
                    return;
                if (getMvpView() != null) {
                    // The content is delivered before the loading indicator is hidden, so the view
                    // has the product by the time the spinner disappears.
                    getMvpView().onLoadMainContentResponse(productModel);
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onHideDisconnection();
                }
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;

                if (getMvpView() != null) {
                    getMvpView().onLoadMainContentError();
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onShowDisconnection();
                }
            }

            // A product that does not exist gets its own view callback, separate from a general
            // error. The disconnection notice is still shown, the same as for an error.
            @Override
            public void onProductNotFound() {
                if (!isViewAttached())
                    return;

                if (getMvpView() != null) {
                    getMvpView().onLoadProductNotFound();
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onShowDisconnection();
                }
            }
        });
    }

    /**
     * Runs without a loading indicator or disconnection handling, so the cart info is refreshed
     * quietly.
     */
    public void getShoppingCartInfo(long shopId) {
        ((ItemDetailInteractor) mInteractor).getShoppingCartInfo(shopId, new ItemDetailInteractor.OnShoppingCartInfoListener() {
            @Override
            public void onSuccess(ShoppingCartInfoModel shoppingCartInfo) {
                // Any exception thrown by the view while it handles the result is caught and
                // logged here, so it cannot escape the interactor's callback.
                try {
                    if (isViewAttached())
                        getMvpView().onShoppingCartInfoResponse(shoppingCartInfo);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }

            @Override
            public void onError() {
                try {
                    if (isViewAttached())
                        getMvpView().onShoppingCartInfoError();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        });
    }

    /**
     * Calls getMvpView() directly before the request, so this method needs an attached view. The
     * callbacks guard with isViewAttached() and also a null check.
     */
    public void loadSameStoreItems(String lang, long shopId, long productId) {
        getMvpView().onShowLoadingProgress();
        getMvpView().onHideDisconnection();
        ((ItemDetailInteractor) mInteractor).loadSameStoreItems(lang, shopId, productId, new ItemDetailInteractor.OnLoadSameStoreItemsListener() {
            @Override
            public void onSuccess(List<GSProductModel> productModels) {
                if (!isViewAttached())
                    return;
                if (getMvpView() != null) {
                    getMvpView().onLoadSameStoreItemsSuccess(productModels);
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onHideDisconnection();
                }
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                if (getMvpView() != null) {
                    getMvpView().onLoadSameStoreItemsError();
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onShowDisconnection();
                }
            }
        });
    }

    /**
     * Follows the same show-then-hide pattern as loadProductDetail. Success hides the
     * disconnection notice again, and error shows it.
     */
    public void loadSimilarItems(long productId, long categoryId) {
        if (getMvpView() != null) {
            getMvpView().onShowLoadingProgress();
            getMvpView().onHideDisconnection();
        }
        ((ItemDetailInteractor) mInteractor).loadSimilarItems(productId, categoryId, new ItemDetailInteractor.OnLoadSimilarItemsListener() {
            @Override
            public void onSuccess(List<GSProductModel> productModels) {
                if (!isViewAttached())
                    return;

                if (getMvpView() != null) {
                    getMvpView().onLoadSimilarItemsSuccess(productModels);
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onHideDisconnection();
                }
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                if (getMvpView() != null) {
                    getMvpView().onLoadSimilarItemsError();
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onShowDisconnection();
                }
            }
        });
    }


    /**
     * positionEnum is final because both anonymous callbacks read it to choose which banner slot
     * gets the result.
     */
    public void loadBannerInDetail(final String positionEnum, String langKey, String currencyKey) {
        getMvpView().onShowLoadingProgress();
        getMvpView().onHideDisconnection();
        ((ItemDetailInteractor) mInteractor).loadBannerInDetail(positionEnum, langKey, currencyKey, new ItemDetailInteractor.OnLoadBannerInDetailListener() {
            @Override
            public void onSuccess(BannerFlatModel bannerFlatModel) {
                if (!isViewAttached())
                    return;

                if (getMvpView() != null) {
                    // Only the exact string SAME_SHOP goes to the same-shop slot. Any other value
                    // goes to the similar-items slot, including a null one, because equals on the
                    // literal does not throw. For example, SAME_SHOP calls
                    // onLoadBannerSameShopSuccess, while SIMILAR or null calls
                    // onLoadBannerSimilarSuccess.
                    if ("SAME_SHOP".equals(positionEnum))
                        getMvpView().onLoadBannerSameShopSuccess(bannerFlatModel);
                    else
                        getMvpView().onLoadBannerSimilarSuccess(bannerFlatModel);
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onHideDisconnection();
                }
            }

            @Override
            public void onError() {
                if (!isViewAttached())
                    return;
                if (getMvpView() != null) {
                    // The error path uses the same SAME_SHOP test as the success path, so a failed
                    // banner is reported for the slot that requested it.
                    if ("SAME_SHOP".equals(positionEnum))
                        getMvpView().onLoadBannerSameShopError();
                    else
                        getMvpView().onLoadBannerSimilarError();
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onShowDisconnection();
                }
            }
        });
    }

    /**
     * No loading indicator is shown here, though both callbacks hide it. A wholesale check that
     * runs alongside another load can therefore clear that load's spinner early.
     */
    public void checkProductWholesaleWithBranch(long shopId, long branchId, long productId, long currentVariantId) {
        if (getMvpView() != null)
            getMvpView().onHideDisconnection();
        ((ItemDetailInteractor) mInteractor).checkProductWholesaleWithBranch(shopId, branchId, productId, currentVariantId, new ItemDetailInteractor.OnLoadProductWholeSaleListener() {
            @Override
            public void onSuccess(List<GSWholeSale> data) {
                // The wholesale callbacks check only that getMvpView() is non-null, not
                // isViewAttached(). The loading indicator is hidden before the data or error is
                // passed on.
                if (getMvpView() != null) {
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onLoadProductWholeSaleSuccess(data);
                }
            }

            @Override
            public void onError() {
                // A failed wholesale check does not show the disconnection notice, so the rest of
                // the page stays usable.
                if (getMvpView() != null) {
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onLoadProductWholeSaleError();
                }
            }
        });
    }

    /**
     * The loading indicator is hidden before the review list is delivered, which is the reverse of
     * the main content loads. Errors here leave the disconnection notice hidden.
     */
    public void getReviewList(long productId) {
        if (getMvpView() != null) {
            getMvpView().onShowLoadingProgress();
            getMvpView().onHideDisconnection();
        }
        ((ItemDetailInteractor) mInteractor).getReviewList(productId, new ItemDetailInteractor.OnLoadReviewListListener() {
            @Override
            public void onSuccess(List<ProductReviewModel> data) {
                if (getMvpView() != null) {
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onLoadReviewListSuccess(data);
                }
            }

            @Override
            public void onError() {
                if (getMvpView() != null) {
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onLoadReviewListError();
                }
            }
        });
    }

    /**
     * Loads the shop's chat page and reports failure through onLoadFacebookChatError, which is the
     * error callback paired with onLoadChatPageSuccess.
     */
    public void getChatPage(long shopId) {
        if (getMvpView() != null) {
            getMvpView().onShowLoadingProgress();
            getMvpView().onHideDisconnection();
        }
        ((ItemDetailInteractor) mInteractor).getChatPage(shopId, new ItemDetailInteractor.OnLoadFacebookChatPageListener() {
            @Override
            public void onSuccess(ChatPageModel data) {
                if (getMvpView() != null) {
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onLoadChatPageSuccess(data);
                }
            }

            @Override
            public void onError() {
                if (getMvpView() != null) {
                    getMvpView().onHideLoadingProgress();
                    getMvpView().onLoadFacebookChatError();
                }
            }
        });
    }

    /**
     * Runs with no loading indicator and no disconnection handling. The listener only reacts to
     * success, so a failed count produces no call to the view from this presenter.
     */
    public void getCartItemCount(long shopId) {
        ((ItemDetailInteractor) mInteractor).getCartItemCount(shopId, new ItemDetailInteractor.OnGetCartItemCountListener() {
            @Override
            public void onSuccess(int totalCartItem) {
                if (getMvpView() != null) {
                    // The view receives the total as a plain int. A count of zero is passed
                    // through like any other value.
                    getMvpView().onLoadCartItemCount(totalCartItem);
                }
            }
        });
    }
}
