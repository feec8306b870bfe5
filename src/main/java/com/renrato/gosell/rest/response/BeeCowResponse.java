/*
 * Subclasses implement onData and may override onError(RestError); the Single's success and error
 * callbacks both funnel into these two. Without an override, errors are dropped.
 */
package com.renrato.gosell.rest.response;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * Observer of a server call: a successful answer goes to onData; an answer that is not 2xx goes
 * to onError with its code and raw error body, and so does a call that fails.
 */
public abstract class BeeCowResponse<T> implements SingleObserver<T> {

    public abstract void onData(T data);

    public void onError(RestError restError) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T data) {
        // T is usually a Retrofit Response, and any other T goes straight to onData. A 404 answer,
        // for instance, becomes onError with code 404 and the server's error text.
        if (data instanceof Response && !((Response<?>) data).isSuccessful()) {
            Response<?> response = (Response<?>) data;
            String body = null;
            try {
                body = response.errorBody() == null ? null : response.errorBody().string();
            } catch (Exception e) {
                // If reading the error body throws, the exception's message takes the body's
                // place.
                body = e.getMessage();
            }
            onError(new RestError(response.code(), body));
            return;
        }
        onData(data);
    }

    @Override
    public void onError(Throwable e) {
        // Transport failures carry code 0 and the throwable's message.
        onError(new RestError(0, e.getMessage()));
    }
}
