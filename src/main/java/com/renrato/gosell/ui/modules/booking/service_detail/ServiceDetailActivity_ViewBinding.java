/*
 * Connects the service detail layout to ServiceDetailActivity. The constructor looks up each
 * required view by id into the activity's fields and gives the back, chat and book now buttons
 * debouncing listeners that call the matching handlers. unbind clears the fields and listeners,
 * and can run only once.
 */
package com.renrato.gosell.ui.modules.booking.service_detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_SimilarItems;
import com.renrato.gosell.ui.general.popup.ChatPopup;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;

/**
 * Binds the service detail screen's views and wires its back, chat and book now clicks.
 */
public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ServiceDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewBtnBack;

  private View viewBtnChat;

  private View viewBtnBookNow;

  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_title, "field 'tvTitle'", FontTextView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_cart_badge, "field 'tvCartBadge'", FontTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_content, "field 'llContent'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_tabs, "field 'tabs'", ServiceDetailTabs.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_rv_service, "field 'rvService'", RecyclerView.class);
    target.tvLocations = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_locations, "field 'tvLocations'", FontTextView.class);
    target.similarServices = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_similar_services, "field 'similarServices'", ItemDetail_SimilarItems.class);
    target.noInternet = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_no_internet, "field 'noInternet'", NoInternetConnectionView.class);
    target.chatPopup = Utils.findRequiredViewAsType(source, R.id.activity_service_detail_chat_popup, "field 'chatPopup'", ChatPopup.class);
    viewBtnBack = Utils.findRequiredView(source, R.id.activity_service_detail_btn_back, "method 'backClicked'");
    // The debouncing listener drops rapid repeat clicks before calling the handler.
    viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClicked();
      }
    });
    // The chat view is both the btnChat field and the click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.activity_service_detail_btn_chat, "field 'btnChat' and method 'chatClicked'");
    target.btnChat = view;
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chatClicked();
      }
    });
    viewBtnBookNow = Utils.findRequiredView(source, R.id.activity_service_detail_btn_book_now, "method 'bookNowClicked'");
    viewBtnBookNow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bookNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCartBadge = null;
    target.llContent = null;
    target.tabs = null;
    target.rvService = null;
    target.tvLocations = null;
    target.similarServices = null;
    target.noInternet = null;
    target.btnChat = null;
    target.chatPopup = null;

    // Removing the listeners stops the views from holding on to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewBtnBookNow.setOnClickListener(null);
    viewBtnBookNow = null;
  }
}
