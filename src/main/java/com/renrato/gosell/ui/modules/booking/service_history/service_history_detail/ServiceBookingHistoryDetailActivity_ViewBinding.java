package com.renrato.gosell.ui.modules.booking.service_history.service_history_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * ButterKnife binding for ServiceBookingHistoryDetailActivity.
 */
public class ServiceBookingHistoryDetailActivity_ViewBinding implements Unbinder {
  private ServiceBookingHistoryDetailActivity target;

  public ServiceBookingHistoryDetailActivity_ViewBinding(ServiceBookingHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceBookingHistoryDetailActivity_ViewBinding(ServiceBookingHistoryDetailActivity target, View source) {
    this.target = target;

    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.activity_destination_text, "field 'tvDestination'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceBookingHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDestination = null;
  }
}
