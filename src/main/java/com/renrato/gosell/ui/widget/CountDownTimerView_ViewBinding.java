/*
 * Assigns the views of an inflated countdown layout to the matching fields of a
 * CountDownTimerView, and clears them again on unbind. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType. It throws when an id is missing or its view has another type, so a
 * layout that no longer matches fails at bind time rather than later.
 */
package com.renrato.gosell.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class CountDownTimerView_ViewBinding implements Unbinder {
  private CountDownTimerView target;

  /**
   * Uses the view itself as the place to search for ids.
   */
  public CountDownTimerView_ViewBinding(CountDownTimerView target) {
    this(target, target);
  }

  /**
   * source is the view searched for the ids; CountDownTimerView.init passes its inflated child
   * here through ButterKnife.bind.
   */
  public CountDownTimerView_ViewBinding(CountDownTimerView target, View source) {
    this.target = target;

    target.tsHour1 = Utils.findRequiredViewAsType(source, R.id.tsHour1, "field 'tsHour1'", TextSwitcher.class);
    target.tsHour2 = Utils.findRequiredViewAsType(source, R.id.tsHour2, "field 'tsHour2'", TextSwitcher.class);
    target.tsMinute1 = Utils.findRequiredViewAsType(source, R.id.tsMinute1, "field 'tsMinute1'", TextSwitcher.class);
    target.tsMinute2 = Utils.findRequiredViewAsType(source, R.id.tsMinute2, "field 'tsMinute2'", TextSwitcher.class);
    target.tsSecond1 = Utils.findRequiredViewAsType(source, R.id.tsSecond1, "field 'tsSecond1'", TextSwitcher.class);
    target.tsSecond2 = Utils.findRequiredViewAsType(source, R.id.tsSecond2, "field 'tsSecond2'", TextSwitcher.class);
    target.llHourContainer = Utils.findRequiredViewAsType(source, R.id.llHourContainer, "field 'llHourContainer'", LinearLayout.class);
    target.llMinuteContainer = Utils.findRequiredViewAsType(source, R.id.llMinuteContainer, "field 'llMinuteContainer'", LinearLayout.class);
    target.llSecondContainer = Utils.findRequiredViewAsType(source, R.id.llSecondContainer, "field 'llSecondContainer'", LinearLayout.class);
    target.tvColon1 = Utils.findRequiredViewAsType(source, R.id.tvColon1, "field 'tvColon1'", TextView.class);
    target.tvColon2 = Utils.findRequiredViewAsType(source, R.id.tvColon2, "field 'tvColon2'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownTimerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    // After this the view's bound fields are null, so its methods that use them must not run.
    target.tsHour1 = null;
    target.tsHour2 = null;
    target.tsMinute1 = null;
    target.tsMinute2 = null;
    target.tsSecond1 = null;
    target.tsSecond2 = null;
    target.llHourContainer = null;
    target.llMinuteContainer = null;
    target.llSecondContainer = null;
    target.tvColon1 = null;
    target.tvColon2 = null;
  }
}
