/*
 * Passes count requests to the interactor and forwards each result to the attached view; it drops
 * the result when no view is attached.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import com.renrato.gosell.mvp.BasePresenter;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.utils.LogUtils;

public class MainTabCartPresenterImp extends BasePresenter<MainTabCartView> implements MainTabCartPresenter {

    private MainTabCartInteractor mMainTabCartInteractor;

    public MainTabCartPresenterImp(MainTabCartInteractor interactor) {
        this.mMainTabCartInteractor = interactor;
    }

    @Override
    public void getShoppingCartItemCount(long shopId) {
        mMainTabCartInteractor.loadShoppingCartItemCount(shopId, new MainTabCartInteractor.OnShoppingCartItemCountListener() {
            @Override
            public void onSuccess(int productCount, int serviceCount) {
                try {
                    // Results arrive asynchronously and may come after detachView, so the
                    // attachment is checked at callback time; exceptions thrown by the view are
                    // logged, not propagated.
                    if (isViewAttached()) {
                        getMvpView().onGetShoppingCartItemCountSuccess(productCount, serviceCount);
                    }
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
            }

            @Override
            public void onError(RestError restError) {
                try {
                    if (isViewAttached()) {
                        getMvpView().onGetShoppingCartItemCountError(restError);
                    }
                } catch (Exception ex) {
                    LogUtils.e(ex.toString());
                }
            }
        });
    }
}
