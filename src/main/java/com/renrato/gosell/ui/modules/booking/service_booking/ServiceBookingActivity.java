/*
 * Drives a service booking in one container. initView loads the service into the shared parameter
 * view model, and its arrival adds the location step, which the time slot step later replaces. The
 * time slot step's buttons call confirmPayment, which builds the request from the intent extras
 * and the chosen location and slot, then hands it to the payment view model. Cash, bank transfer
 * and a finished online payment all end in onBooked. Both view models are scoped to this activity,
 * so the fragments share them and they survive recreation.
 */
package com.renrato.gosell.ui.modules.booking.service_booking;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.ui.general.enums.NetworkState;
import com.renrato.gosell.ui.modules.booking.model.RequestServiceConfirmPayment;
import com.renrato.gosell.ui.modules.booking.model.ServiceBookingCompleteResponseModel;
import com.renrato.gosell.ui.modules.booking.service_booking.choose_location.ServiceBookingChooseLocationFragment;
import com.renrato.gosell.ui.modules.booking.service_booking.choose_time_slot.ServiceBookingChooseTimeSlotFragment;
import com.renrato.gosell.ui.modules.booking.service_booking.parameter_confirmation.ServiceBookingParameterConfirmationViewModel;
import com.renrato.gosell.ui.modules.booking.service_booking.payment.ServiceBookingPaymentViewModel;
import com.renrato.gosell.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.GoSellToast;

/**
 * Books a service of the booking cart (SERVICE_ID, Detail_VariationModeId, QUANTITY): its
 * location, then a time slot of that location and the payment, in cash, by bank transfer or online
 * on the page whose URL the server answers. A booking taken opens its own screen.
 */
public class ServiceBookingActivity extends BaseActivity {

    /**
     * These strings go to the server as the payment method; confirmPayment treats any value other
     * than cash and bank transfer as online.
     */
    public static final String PAYMENT_CASH = "COD";
    public static final String PAYMENT_BANK_TRANSFER = "BANK_TRANSFER";
    public static final String PAYMENT_ONLINE = "ATM";

    private ServiceBookingParameterConfirmationViewModel viewModel;
    private ServiceBookingPaymentViewModel paymentViewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_booking;
    }

    @Override
    protected void initView() {
        // Both come from this activity's provider, so fragments asking with the activity get the
        // same instances.
        viewModel = ViewModelProviders.of(this).get(ServiceBookingParameterConfirmationViewModel.class);
        paymentViewModel = ViewModelProviders.of(this).get(ServiceBookingPaymentViewModel.class);
        viewModel.getService().observe(this, this::showLocations);
        // Every state other than LOADING hides the dialog, so success and failure both end the
        // loading indicator.
        paymentViewModel.getNetworkState().observe(this, event -> {
            if (event.peekContent() == NetworkState.LOADING) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });
        paymentViewModel.getLiveDataConfirmPaymentCashResult().observe(this, this::onBooked);
        paymentViewModel.getLiveDataConfirmPaymentBankTransferResult().observe(this, this::onBooked);
        paymentViewModel.getLiveDataFinishConfirmPaymentOnlineResult().observe(this, this::onBooked);
        paymentViewModel.getLiveDataConfirmPaymentOnlineResult().observe(this, event -> {
            // A null content means the online request failed; only a non-null content from
            // getContentIfNotHandled opens the payment page.
            if (event.peekContent() == null) {
                GoSellToast.shortMessage(R.string.error_toast_something_went_wrong);
                return;
            }
            ConfirmOnlineResponse online = event.getContentIfNotHandled();
            if (online != null) {
                showOnlinePayment(online);
            }
        });
        // Loads only when no service is held yet, so a recreated activity reuses the one already
        // loaded instead of fetching again.
        if (viewModel.getService().getValue() == null) {
            viewModel.loadService(getIntent().getLongExtra("SERVICE_ID", 0));
        }
    }

    /**
     * The first step, the service's locations, the first of them chosen.
     */
    private void showLocations(GSProductModel service) {
        // The container check keeps a second delivery of the service, such as after recreation
        // when the fragment is restored, from adding another location fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_service_booking_container) == null) {
            ServiceBookingChooseLocationFragment fragment = new ServiceBookingChooseLocationFragment();
            fragment.setServiceLocationTimeSlot(service.getServiceLocationTimeSlots());
            getSupportFragmentManager().beginTransaction().add(R.id.activity_service_booking_container, fragment).commit();
        }
    }

    /**
     * Stored in the shared view model, where the time slot step reads that location's slots and
     * confirmPayment reads the location itself.
     */
    public void setSelectedLocation(String location) {
        viewModel.setSelectedLocation(location);
    }

    /**
     * The next step: the time slots of the chosen location; back returns to the locations.
     */
    public void loadChooseTimeSlotFragment() {
        // Replacing with a back stack entry lets back pop the time slot step and bring the
        // location step back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_service_booking_container, new ServiceBookingChooseTimeSlotFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Books the service at the chosen location and time slot, paid by the method (one of the
     * PAYMENT_ constants).
     */
    public void confirmPayment(String paymentMethod) {
        // Missing extras default to service 0, variation 0 and quantity 1; the location and time
        // slot must already be in the view model, which the time slot step sets just before
        // calling.
        RequestServiceConfirmPayment request = new RequestServiceConfirmPayment(getIntent().getLongExtra("SERVICE_ID", 0),
                getIntent().getLongExtra("Detail_VariationModeId", 0), getIntent().getIntExtra("QUANTITY", 1),
                viewModel.getSelectedLocation(), viewModel.getSelectedTimeSlot());
        if (PAYMENT_CASH.equals(paymentMethod)) {
            paymentViewModel.confirmPaymentByCash(request);
        } else if (PAYMENT_BANK_TRANSFER.equals(paymentMethod)) {
            paymentViewModel.confirmPaymentByBankTransfer(request);
        } else {
            paymentViewModel.confirmPaymentOnline(request, paymentMethod);
        }
    }

    /**
     * Shows the payment page; once paid the booking is finished, else its session is cancelled.
     */
    private void showOnlinePayment(ConfirmOnlineResponse online) {
        // The dialog can't be dismissed by back or an outside tap, so the user must pick done or
        // cancel; both use the session id from the server's answer, and done's result comes back
        // through onBooked.
        WebView page = new WebView(this);
        page.loadUrl(online.getUrl());
        new AlertDialog.Builder(this)
                .setView(page)
                .setCancelable(false)
                .setPositiveButton(R.string.service_booking_online_done,
                        (dialog, which) -> paymentViewModel.finishServiceBookingConfirmOnline(online.getId(), PAYMENT_ONLINE))
                .setNegativeButton(R.string.service_booking_online_cancel,
                        (dialog, which) -> paymentViewModel.cancelCheckoutSession(online.getId()))
                .show();
    }

    private void onBooked(MutableLiveDataEvent<ServiceBookingCompleteResponseModel> event) {
        // A null result means the booking call failed and shows an error toast.
        if (event.peekContent() == null) {
            GoSellToast.shortMessage(R.string.error_toast_something_went_wrong);
            return;
        }
        ServiceBookingCompleteResponseModel booking = event.getContentIfNotHandled();
        if (booking != null) {
            // Opens the booking by its id and finishes this screen, so back does not return to the
            // completed booking steps.
            Intent intent = new Intent(this, ServiceBookingHistoryDetailActivity.class);
            intent.putExtra("BOOKING_ID", booking.getId());
            startActivity(intent);
            finish();
        }
    }
}
