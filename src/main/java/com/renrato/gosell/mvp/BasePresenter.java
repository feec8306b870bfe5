/*
 * Presenters call attachView when their view appears and detachView when it goes. In between they
 * check isViewAttached before using getMvpView, since the reference is then null.
 */
package com.renrato.gosell.mvp;

/**
 * Holds the attached view. Results that arrive after detachView find no view and are dropped by
 * the presenters.
 */
public class BasePresenter<V extends MvpView> {

    private V mMvpView;

    public void attachView(V mvpView) {
        mMvpView = mvpView;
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
