/*
 * Runs the server calls that confirm a service booking's payment by cash, by bank transfer or
 * online, plus one call that cancels a checkout session, and reports outcomes to the screen
 * through LiveData. Each confirm method first posts LOADING on the shared networkState stream and
 * sends its request through GoSellApi. It then posts one result event on its own stream and LOADED
 * on networkState. A failed call, an unsuccessful HTTP status or a missing body each become an
 * event holding null, so observers must treat a null payload as failure. Every subscription goes
 * into one CompositeDisposable, which onCleared disposes.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.ui.general.enums.NetworkState;
import com.renrato.gosell.ui.modules.booking.model.RequestServiceConfirmPayment;
import com.renrato.gosell.ui.modules.booking.model.ServiceBookingCompleteResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import com.renrato.gosell.utils.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

public class ServiceBookingPaymentViewModel extends ViewModel {
    /**
     * Collects every request subscription so onCleared can cancel them all in one call;
     * CompositeDisposable disposes anything added after it has itself been disposed.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Shared by all four confirm methods, so overlapping requests interleave their LOADING and
     * LOADED events on this one stream; cancelCheckoutSession never touches it.
     */
    private MutableLiveData<MutableLiveDataEvent<NetworkState>> networkState = new MutableLiveData<>();
    private MutableLiveData<MutableLiveDataEvent<ServiceBookingCompleteResponseModel>> liveDataConfirmPaymentCashResult = new MutableLiveData<>();
    /**
     * Carries the online-confirm response whose URL the screen needs; a null payload means no
     * usable URL came back.
     */
    private MutableLiveData<MutableLiveDataEvent<ConfirmOnlineResponse>> liveDataConfirmPaymentOnlineResult = new MutableLiveData<>();
    private MutableLiveData<MutableLiveDataEvent<ServiceBookingCompleteResponseModel>> liveDataFinishConfirmPaymentOnlineResult = new MutableLiveData<>();
    private MutableLiveData<MutableLiveDataEvent<ServiceBookingCompleteResponseModel>> liveDataConfirmPaymentBankTransferResult = new MutableLiveData<>();

    /**
     * Updates use postValue, which is valid from any thread, so the callbacks do not depend on
     * which thread the composed schedulers deliver on.
     */
    public void confirmPaymentByCash(RequestServiceConfirmPayment requestServiceConfirmPayment) {
        this.networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADING));
        this.disposable.add(GoSellApi.getGoSellService().serviceBookingConfirmPaymentCash(requestServiceConfirmPayment)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ServiceBookingCompleteResponseModel>>() {
                    public void onSuccess(Response<ServiceBookingCompleteResponseModel> response) {
                        // Success needs both a 2xx status and a non-null body; a 204 reply, whose
                        // body Retrofit leaves null, is therefore reported as a null result.
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataConfirmPaymentCashResult.postValue(new MutableLiveDataEvent(response.body()));
                        } else {
                            liveDataConfirmPaymentCashResult.postValue(new MutableLiveDataEvent(null));
                        }
                        // On this path the result is posted before LOADED.
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                    }

                    // A network or conversion error ends the same way as a rejected response: a
                    // null result and LOADED, so the loading state is cleared on both callbacks.
                    public void onError(Throwable e) {
                        liveDataConfirmPaymentCashResult.postValue(new MutableLiveDataEvent(null));
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                    }
                }));
    }

    /**
     * Same flow as confirmPaymentByCash, but against the bank-transfer endpoint and with its own
     * result stream.
     */
    public void confirmPaymentByBankTransfer(RequestServiceConfirmPayment requestServiceConfirmPayment) {
        this.networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADING));
        this.disposable.add(GoSellApi.getGoSellService().serviceBookingConfirmPaymentBankTransfer(requestServiceConfirmPayment)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ServiceBookingCompleteResponseModel>>() {
                    public void onSuccess(Response<ServiceBookingCompleteResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataConfirmPaymentBankTransferResult.postValue(new MutableLiveDataEvent(response.body()));
                        } else {
                            liveDataConfirmPaymentBankTransferResult.postValue(new MutableLiveDataEvent(null));
                        }
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                    }

                    public void onError(Throwable e) {
                        liveDataConfirmPaymentBankTransferResult.postValue(new MutableLiveDataEvent(null));
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                    }
                }));
    }

    /**
     * Sends paymentMethod alongside the request body; unlike the cash and bank paths, success here
     * also requires a non-empty URL in the response.
     */
    public void confirmPaymentOnline(RequestServiceConfirmPayment requestServiceConfirmPayment, String paymentMethod) {
        this.networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADING));
        this.disposable.add(GoSellApi.getGoSellService().serviceBookingConfirmOnline(requestServiceConfirmPayment, paymentMethod)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ConfirmOnlineResponse>>() {
                    public void onSuccess(Response<ConfirmOnlineResponse> response) {
                        // LOADED is posted before the result on this path, the reverse of the cash
                        // and bank-transfer order.
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                        // The conditions short-circuit left to right, so getUrl is only read once
                        // the status is successful and the body is non-null.
                        if (!response.isSuccessful() || response.body() == null || StringUtils.isEmpty(response.body().getUrl())) {
                            liveDataConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent(null));
                        } else {
                            liveDataConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent(response.body()));
                        }
                    }

                    public void onError(Throwable e) {
                        liveDataConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent(null));
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                    }
                }));
    }

    /**
     * Identifies the booking by id instead of sending a request body, and reports the resulting
     * ServiceBookingCompleteResponseModel on its own stream, with null meaning failure.
     */
    public void finishServiceBookingConfirmOnline(long bookingId, String paymentMethod) {
        this.networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADING));
        this.disposable.add(GoSellApi.getGoSellService().finishServiceBookingConfirmOnline(bookingId, paymentMethod)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<ServiceBookingCompleteResponseModel>>() {
                    public void onSuccess(Response<ServiceBookingCompleteResponseModel> response) {
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                        if (response.isSuccessful() && response.body() != null) {
                            liveDataFinishConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent(response.body()));
                        } else {
                            liveDataFinishConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent(null));
                        }
                    }

                    public void onError(Throwable e) {
                        liveDataFinishConfirmPaymentOnlineResult.postValue(new MutableLiveDataEvent(null));
                        networkState.postValue(new MutableLiveDataEvent(NetworkState.LOADED));
                    }
                }));
    }

    /**
     * Sends the cancel request without posting LOADING or any result; both callbacks are empty, so
     * the outcome and any error are dropped and callers get no feedback.
     */
    public void cancelCheckoutSession(long checkoutSessionId) {
        this.disposable.add(GoSellApi.getGoSellService().cancelCheckoutSession(checkoutSessionId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<String>>() {
                    public void onSuccess(Response<String> response) {
                    }

                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Each getter hands out the MutableLiveData object itself, so a caller can also post to it.
     */
    public MutableLiveData<MutableLiveDataEvent<NetworkState>> getNetworkState() {
        return this.networkState;
    }

    public MutableLiveData<MutableLiveDataEvent<ServiceBookingCompleteResponseModel>> getLiveDataConfirmPaymentCashResult() {
        return this.liveDataConfirmPaymentCashResult;
    }

    public MutableLiveData<MutableLiveDataEvent<ConfirmOnlineResponse>> getLiveDataConfirmPaymentOnlineResult() {
        return this.liveDataConfirmPaymentOnlineResult;
    }

    public MutableLiveData<MutableLiveDataEvent<ServiceBookingCompleteResponseModel>> getLiveDataFinishConfirmPaymentOnlineResult() {
        return this.liveDataFinishConfirmPaymentOnlineResult;
    }

    public MutableLiveData<MutableLiveDataEvent<ServiceBookingCompleteResponseModel>> getLiveDataConfirmPaymentBankTransferResult() {
        return this.liveDataConfirmPaymentBankTransferResult;
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared cancels in-flight requests, so their callbacks no
        // longer post to these streams.
        disposable.dispose();
        super.onCleared();
    }
}
