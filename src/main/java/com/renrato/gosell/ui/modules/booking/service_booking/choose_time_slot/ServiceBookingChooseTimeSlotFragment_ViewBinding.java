/*
 * Binds the time slot step's action bar and list, and routes clicks of its cash, bank transfer and
 * online buttons to onPayClick. The clicked button is passed along so onPayClick can tell the
 * three apart. unbind clears the fields and detaches the listeners, and may run only once.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.choose_time_slot;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;

/**
 * Binds the time slot step's views and its three payment buttons.
 */
public class ServiceBookingChooseTimeSlotFragment_ViewBinding implements Unbinder {
  private ServiceBookingChooseTimeSlotFragment target;

  private View viewBtnCash;

  private View viewBtnBankTransfer;

  private View viewBtnOnline;

  public ServiceBookingChooseTimeSlotFragment_ViewBinding(final ServiceBookingChooseTimeSlotFragment target, View source) {
    this.target = target;

    target.actionBarBasic = Utils.findRequiredViewAsType(source, R.id.fragment_choose_time_slot_action_bar, "field 'actionBarBasic'", ActionBarBasic.class);
    target.lvTimeSlots = Utils.findRequiredViewAsType(source, R.id.fragment_choose_time_slot_lv_time_slots, "field 'lvTimeSlots'", ListView.class);
    // One listener serves all three buttons; its debouncing drops a click that comes too quickly
    // after another, which helps keep a double tap from confirming twice.
    DebouncingOnClickListener pay = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPayClick(clickedView);
      }
    };
    // The button views are kept so unbind can remove their listeners later.
    viewBtnCash = Utils.findRequiredView(source, R.id.fragment_choose_time_slot_btn_cash, "method 'onPayClick'");
    viewBtnCash.setOnClickListener(pay);
    viewBtnBankTransfer = Utils.findRequiredView(source, R.id.fragment_choose_time_slot_btn_bank_transfer, "method 'onPayClick'");
    viewBtnBankTransfer.setOnClickListener(pay);
    viewBtnOnline = Utils.findRequiredView(source, R.id.fragment_choose_time_slot_btn_online, "method 'onPayClick'");
    viewBtnOnline.setOnClickListener(pay);
  }

  @Override
  public void unbind() {
    ServiceBookingChooseTimeSlotFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarBasic = null;
    target.lvTimeSlots = null;

    // Removing the listeners stops a late click from reaching the fragment after its views are
    // released.
    viewBtnCash.setOnClickListener(null);
    viewBtnCash = null;
    viewBtnBankTransfer.setOnClickListener(null);
    viewBtnBankTransfer = null;
    viewBtnOnline.setOnClickListener(null);
    viewBtnOnline = null;
  }
}
