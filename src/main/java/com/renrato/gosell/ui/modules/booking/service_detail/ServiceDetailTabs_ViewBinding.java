/*
 * Connects ServiceDetailTabs' annotated fields and click methods to views found under a source
 * view, and undoes that in unbind. The constructor looks up each required id, stores the three
 * bars and three FontTextView labels on the target, and wires the three tab containers to
 * tab1Clicked, tab2Clicked and tab3Clicked through debouncing listeners. The container views are
 * kept here only so unbind can remove their listeners later. unbind may run once per binding.
 */
package com.renrato.gosell.ui.modules.booking.service_detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

public class ServiceDetailTabs_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ServiceDetailTabs target;

  private View tab1View;
  private View tab2View;
  private View tab3View;

  /**
   * Uses the target itself as the root to search, for the case where its views are already its
   * children.
   */
  public ServiceDetailTabs_ViewBinding(ServiceDetailTabs target) {
    this(target, target);
  }

  /**
   * In ServiceDetailTabs.initView, ButterKnife.bind(this, view) passes the freshly inflated layout
   * as source. findRequiredView throws when an id is absent, and the message names the field or
   * method, so every id used here must exist in that layout.
   */
  public ServiceDetailTabs_ViewBinding(final ServiceDetailTabs target, View source) {
    this.target = target;

    View view;
    target.bottomBar1 = Utils.findRequiredView(source, R.id.service_detail_content_tabs_bottom_bar_1, "field 'bottomBar1'");
    target.bottomBar2 = Utils.findRequiredView(source, R.id.service_detail_content_tabs_bottom_bar_2, "field 'bottomBar2'");
    target.bottomBar3 = Utils.findRequiredView(source, R.id.service_detail_content_tabs_bottom_bar_3, "field 'bottomBar3'");
    // findRequiredViewAsType also fails if the view found is not a FontTextView.
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.service_detail_content_tabs_text_1, "field 'mText1'", FontTextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.service_detail_content_tabs_text_2, "field 'mText2'", FontTextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.service_detail_content_tabs_text_3, "field 'mText3'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.service_detail_content_tabs_1, "method 'tab1Clicked'");
    tab1View = view;
    // The debouncing listener forwards the click to doClick and drops rapid repeat clicks, so one
    // tap selects a tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab1Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_detail_content_tabs_2, "method 'tab2Clicked'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab2Clicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_detail_content_tabs_3, "method 'tab3Clicked'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab3Clicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailTabs target = this.target;
    // Checked and cleared before any other work, so a second call throws instead of touching
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar1 = null;
    target.bottomBar2 = null;
    target.bottomBar3 = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;

    // Removing the click listeners means the container views no longer hold the anonymous
    // listeners that reference the target.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
