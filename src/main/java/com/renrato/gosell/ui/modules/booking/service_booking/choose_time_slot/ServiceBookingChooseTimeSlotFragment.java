/*
 * Shows the time slots of the location chosen earlier and books one of them. initView reads the
 * service and the location from the activity's shared view model, lists that location's slots and
 * checks the first. Each of the three payment buttons calls onPayClick. It stores the checked slot
 * in the view model, then calls the activity's confirmPayment with the matching PAYMENT_ constant,
 * so the slot is set before the request reads it.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.choose_time_slot;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.booking.service_booking.ServiceBookingActivity;
import com.renrato.gosell.ui.modules.booking.service_booking.parameter_confirmation.ServiceBookingParameterConfirmationViewModel;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;

import java.util.ArrayList;
import java.util.List;

/**
 * The time slots of the location chosen in ServiceBookingActivity, the first one chosen; a payment
 * button books the chosen slot, paid that way.
 */
public class ServiceBookingChooseTimeSlotFragment extends BaseFragment {
    @BindView(R.id.fragment_choose_time_slot_action_bar)
    ActionBarBasic actionBarBasic;
    @BindView(R.id.fragment_choose_time_slot_lv_time_slots)
    ListView lvTimeSlots;

    private ServiceBookingParameterConfirmationViewModel viewModel;

    @Override
    protected void initView(View view) {
        actionBarBasic.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
        // Back goes through the activity's back handling, which pops this step and shows the
        // locations again.
        actionBarBasic.setBackBtnClicked(clickedView -> requireActivity().onBackPressed());
        actionBarBasic.setTitle(getString(R.string.service_choose_time_slot_title));
        // Scoped to the activity, so it is the instance the activity filled; the service must
        // already be loaded, which holds because the location step appears only once it is.
        viewModel = ViewModelProviders.of(requireActivity()).get(ServiceBookingParameterConfirmationViewModel.class);
        List<String> timeSlots = viewModel.getService().getValue().getServiceLocationTimeSlots().get(viewModel.getSelectedLocation());
        // A location with no slots shows an empty list.
        lvTimeSlots.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice,
                timeSlots != null ? timeSlots : new ArrayList<>()));
        if (lvTimeSlots.getCount() > 0) {
            lvTimeSlots.setItemChecked(0, true);
        }
    }

    @OnClick({R.id.fragment_choose_time_slot_btn_cash, R.id.fragment_choose_time_slot_btn_bank_transfer, R.id.fragment_choose_time_slot_btn_online})
    void onPayClick(View button) {
        int position = lvTimeSlots.getCheckedItemPosition();
        // INVALID_POSITION means no row is checked, such as with an empty list, and then no
        // booking starts.
        if (position == ListView.INVALID_POSITION) {
            return;
        }
        viewModel.setSelectedTimeSlot((String) lvTimeSlots.getItemAtPosition(position));
        // Any button other than cash or bank transfer pays online.
        String method = button.getId() == R.id.fragment_choose_time_slot_btn_cash ? ServiceBookingActivity.PAYMENT_CASH
                : button.getId() == R.id.fragment_choose_time_slot_btn_bank_transfer ? ServiceBookingActivity.PAYMENT_BANK_TRANSFER
                : ServiceBookingActivity.PAYMENT_ONLINE;
        ((ServiceBookingActivity) requireActivity()).confirmPayment(method);
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_choose_time_slot;
    }
}
