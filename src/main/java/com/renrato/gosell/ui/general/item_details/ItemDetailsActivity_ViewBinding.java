/*
 * Connects the item detail screen to its layout and implements ButterKnife's Unbinder for it. The
 * constructor finds each required view under source, stores it in a field of the
 * ItemDetailsActivity, and sets the back, buy now and contact listeners that call the activity's
 * own methods. unbind reverses this. It can run only once, and it must run before the activity's
 * views are dropped, so that no listener still holds the activity.
 */
package com.renrato.gosell.ui.general.item_details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_Review;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_SimilarItems;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_Tabs;
import com.renrato.gosell.ui.general.popup.ChatPopup;
import com.renrato.gosell.ui.general.popup.ContactPopup;
import com.renrato.gosell.ui.widget.FontEditText;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;

/**
 * Binds the item detail screen's views and wires its back, buy now and contact clicks.
 */
public class ItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private ItemDetailsActivity target;

  /**
   * The three buttons are kept only so that unbind can remove their listeners. The activity itself
   * gets no field for them.
   */
  private View viewBtnBack;

  private View viewBtnBuyNow;

  private View viewBtnContact;

  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target) {
    // An activity is bound from its window's decor view, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ItemDetailsActivity_ViewBinding(final ItemDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong class. The quoted text names the field in that error, so a broken layout fails
    // here and not later with a NullPointerException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_item_details_title, "field 'tvTitle'", FontTextView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.activity_item_details_cart_badge, "field 'tvCartBadge'", FontTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.activity_item_details_content, "field 'llContent'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.activity_item_details_tabs, "field 'tabs'", ItemDetail_Tabs.class);
    target.sectionProduct = Utils.findRequiredViewAsType(source, R.id.activity_item_details_section_product, "field 'sectionProduct'", LinearLayout.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.activity_item_details_rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvWholesale = Utils.findRequiredViewAsType(source, R.id.activity_item_details_wholesale, "field 'tvWholesale'", FontTextView.class);
    target.reviews = Utils.findRequiredViewAsType(source, R.id.activity_item_details_reviews, "field 'reviews'", ItemDetail_Review.class);
    target.sectionOtherProducts = Utils.findRequiredViewAsType(source, R.id.activity_item_details_section_other_products, "field 'sectionOtherProducts'", LinearLayout.class);
    target.sameShopItems = Utils.findRequiredViewAsType(source, R.id.activity_item_details_same_shop_items, "field 'sameShopItems'", ItemDetail_SimilarItems.class);
    target.similarItems = Utils.findRequiredViewAsType(source, R.id.activity_item_details_similar_items, "field 'similarItems'", ItemDetail_SimilarItems.class);
    target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.activity_item_details_not_found, "field 'tvNotFound'", FontTextView.class);
    target.noInternet = Utils.findRequiredViewAsType(source, R.id.activity_item_details_no_internet, "field 'noInternet'", NoInternetConnectionView.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.activity_item_details_et_quantity, "field 'etQuantity'", FontEditText.class);
    target.chatPopup = Utils.findRequiredViewAsType(source, R.id.activity_item_details_chat_popup, "field 'chatPopup'", ChatPopup.class);
    target.contactPopup = Utils.findRequiredViewAsType(source, R.id.activity_item_details_contact_popup, "field 'contactPopup'", ContactPopup.class);
    // The text names the handler method, so a missing button is reported against backClicked.
    viewBtnBack = Utils.findRequiredView(source, R.id.activity_item_details_btn_back, "method 'backClicked'");
    // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
    // clicks. A fast double tap therefore calls the handler once.
    viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClicked();
      }
    });
    viewBtnBuyNow = Utils.findRequiredView(source, R.id.activity_item_details_btn_buy_now, "method 'buyNowClicked'");
    viewBtnBuyNow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buyNowClicked();
      }
    });
    viewBtnContact = Utils.findRequiredView(source, R.id.activity_item_details_btn_contact, "method 'contactClicked'");
    viewBtnContact.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.contactClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ItemDetailsActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means an exception in the steps below still leaves the binding marked as
    // unbound.
    this.target = null;

    target.tvTitle = null;
    target.tvCartBadge = null;
    target.llContent = null;
    target.tabs = null;
    target.sectionProduct = null;
    target.rvProduct = null;
    target.tvWholesale = null;
    target.reviews = null;
    target.sectionOtherProducts = null;
    target.sameShopItems = null;
    target.similarItems = null;
    target.tvNotFound = null;
    target.noInternet = null;
    target.etQuantity = null;
    target.chatPopup = null;
    target.contactPopup = null;

    // Removing each listener breaks the link from button to listener to activity. Nulling the
    // field then releases the view itself.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnBuyNow.setOnClickListener(null);
    viewBtnBuyNow = null;
    viewBtnContact.setOnClickListener(null);
    viewBtnContact = null;
  }
}
