/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout, and
 * undoes that in unbind. The constructor fails at once if a required view is missing or has the
 * wrong type. unbind can succeed only once per binding.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.choose_location;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;

public class ServiceBookingChooseLocationFragment_ViewBinding implements Unbinder {
  private ServiceBookingChooseLocationFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View rlBookNowView;

  @UiThread
  public ServiceBookingChooseLocationFragment_ViewBinding(
      final ServiceBookingChooseLocationFragment target, View source) {
    this.target = target;

    View view;
    target.actionBarBasic = Utils.findRequiredViewAsType(source, R.id.fragment_choose_service_location_action_bar, "field 'actionBarBasic'", ActionBarBasic.class);
    target.rlvLocations = Utils.findRequiredViewAsType(source, R.id.fragment_choose_service_location_rlv_locations, "field 'rlvLocations'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.fragment_choose_service_location_tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_choose_service_location_rl_book_now, "method 'onNextClick'");
    rlBookNowView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled, so a double tap does not run onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBookingChooseLocationFragment target = this.target;
    // A second call throws because the first call clears target. Nulling the fields lets the
    // fragment drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarBasic = null;
    target.rlvLocations = null;
    target.tvNext = null;

    rlBookNowView.setOnClickListener(null);
    rlBookNowView = null;
  }
}
