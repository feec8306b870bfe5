/*
 * Contract for loading a screen's main data by id, answered through onSuccess with untyped data or
 * through onError.
 */
package com.renrato.gosell.ui.modules.old_mvp;

/**
 * Interactor of the older screens: loads the screen's main data and answers through the listener.
 */
public interface ModulesBaseInteractor {

    void loadMainData(OnResponseListener onResponseListener, int id);

    interface OnResponseListener {
        void onSuccess(Object data);

        void onError();
    }
}
