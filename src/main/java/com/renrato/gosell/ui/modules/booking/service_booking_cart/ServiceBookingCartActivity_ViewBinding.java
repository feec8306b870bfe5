/*
 * Looks up the activity's two action-bar views by id, assigns them to its fields, and clears them
 * again on unbind.
 */
package com.renrato.gosell.ui.modules.booking.service_booking_cart;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;

public class ServiceBookingCartActivity_ViewBinding implements Unbinder {
    private ServiceBookingCartActivity target;

    @UiThread
    public ServiceBookingCartActivity_ViewBinding(ServiceBookingCartActivity serviceBookingCartActivity) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be in place before binding.
        this(serviceBookingCartActivity, serviceBookingCartActivity.getWindow().getDecorView());
    }

    @UiThread
    public ServiceBookingCartActivity_ViewBinding(ServiceBookingCartActivity serviceBookingCartActivity, View view) {
        this.target = serviceBookingCartActivity;
        // findRequiredViewAsType fails if the id is missing or the view has another type, naming
        // the field in its message.
        serviceBookingCartActivity.actionBar = Utils.findRequiredViewAsType(view, R.id.activity_service_booking_cart_action_bar, "field 'actionBar'", ActionBarBasic.class);
        serviceBookingCartActivity.rlActionBar = Utils.findRequiredViewAsType(view, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    }

    /**
     * Can run only once: it drops the target and nulls both fields, and a second call finds no
     * target and throws.
     */
    @CallSuper
    public void unbind() {
        ServiceBookingCartActivity serviceBookingCartActivity = this.target;
        if (serviceBookingCartActivity != null) {
            this.target = null;
            serviceBookingCartActivity.actionBar = null;
            serviceBookingCartActivity.rlActionBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
