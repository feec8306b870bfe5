/*
 * Takes the interactor at construction and keeps it in mInteractor for subclasses to load data
 * with. Attaching the view comes from BasePresenter.
 */
package com.renrato.gosell.ui.modules.old_mvp;

import com.renrato.gosell.mvp.BasePresenter;
import com.renrato.gosell.mvp.MvpView;

/**
 * Keeps the interactor and the attached view of an older screen.
 */
public class ModulesBasePresenterImp<V extends MvpView> extends BasePresenter<V> implements ModulesBasePresenter {

    protected ModulesBaseInteractor mInteractor;

    public ModulesBasePresenterImp(ModulesBaseInteractor interactor) {
        this.mInteractor = interactor;
    }
}
