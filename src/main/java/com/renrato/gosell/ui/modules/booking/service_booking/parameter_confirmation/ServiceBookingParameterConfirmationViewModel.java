/*
 * Holds what the booking steps share: the service in LiveData, and the chosen location and time
 * slot as plain fields. It is scoped to ServiceBookingActivity, so the activity and its fragments
 * all read the same values, and these outlive a recreation of the activity.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.parameter_confirmation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * What the steps of a booking share: the service, its chosen location and time slot.
 */
public class ServiceBookingParameterConfirmationViewModel extends ViewModel {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final MutableLiveData<GSProductModel> service = new MutableLiveData<>();
    private String selectedLocation;
    private String selectedTimeSlot;

    /**
     * Posts the service with its locations and time slots; a failure leaves it unset.
     */
    public void loadService(long serviceId) {
        // Fetches the item details for this id; the request is kept in the composite so onCleared
        // can dispose it.
        disposable.add(GoSellApi.getGoSellService().getItemDetails(serviceId, true, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<GSProductModel>>() {
                    @Override
                    public void onSuccess(Response<GSProductModel> response) {
                        // A non-2xx answer or an empty body posts nothing, so observers never fire
                        // and the location step does not appear.
                        if (response.isSuccessful() && response.body() != null) {
                            // postValue hands the value to the main thread, whichever thread this
                            // callback runs on.
                            service.postValue(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    public MutableLiveData<GSProductModel> getService() {
        return service;
    }

    public String getSelectedLocation() {
        return selectedLocation;
    }

    public void setSelectedLocation(String selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public String getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    public void setSelectedTimeSlot(String selectedTimeSlot) {
        this.selectedTimeSlot = selectedTimeSlot;
    }

    @Override
    protected void onCleared() {
        // Disposing stops a pending request from posting into a view model that is gone.
        disposable.dispose();
        super.onCleared();
    }
}
