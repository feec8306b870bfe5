package com.renrato.gosell.ui.modules.old_mvp;

/**
 * Keeps the interactor and the attached view of an older screen.
 */
public class ModulesBasePresenterImp<V> implements ModulesBasePresenter {

    protected ModulesBaseInteractor mInteractor;
    private V mMvpView;

    public ModulesBasePresenterImp(ModulesBaseInteractor interactor) {
        this.mInteractor = interactor;
    }

    public void attachView(V view) {
        mMvpView = view;
    }

    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }
}
