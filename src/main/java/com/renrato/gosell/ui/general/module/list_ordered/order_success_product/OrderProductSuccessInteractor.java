/*
 * The data calls behind the screen for a single order. Each call reports through its own listener,
 * which gets one success or one failure callback.
 */
package com.renrato.gosell.ui.general.module.list_ordered.order_success_product;

import com.renrato.gosell.ui.modules.old_mvp.ModulesBaseInteractor;

/**
 * One placed order: load it (with its city's name), cancel it and mark it read.
 */
public interface OrderProductSuccessInteractor {

    /**
     * This call takes an int user id, while the other two take the long id of an order.
     */
    void loadMainData(ModulesBaseInteractor.OnResponseListener listener, int userId);

    void cancelOrderImp(OnCancelOrderListener listener, long id);

    void readOrder(OnReadOrder listener, long id);

    interface OnCancelOrderListener {
        void onCancelOrderSuccess();

        /**
         * The order is past the point where it may be cancelled.
         */
        void onCannotCancel();

        void onCancelOrderError();
    }

    interface OnReadOrder {
        void onReadSuccess();

        void onReadError();
    }
}
