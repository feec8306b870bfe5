/*
 * Holds a reusable Single transformer that callers attach with compose to set the threads of a
 * server call.
 */
package com.renrato.gosell.rx;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFunctions {

    /**
     * Runs the call on an io thread and answers on the main thread.
     */
    public static <T> SingleTransformer<T, T> applyIOSchedulersSingle() {
        // subscribeOn makes the synchronous Retrofit call run on the io pool. observeOn moves the
        // result and any error to the main thread, so observers may touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
