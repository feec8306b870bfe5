/*
 * Butter Knife binding for the seller card. The constructor finds six views in the source view and
 * casts them into the holder's fields. It also sets debounced click listeners on four of them that
 * call the holder's handlers. Those four views are kept in this binding's own fields so unbind can
 * still remove their listeners after the holder's fields are nulled. unbind may run only once.
 */
package com.renrato.gosell.ui.general.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.ImageCardView;

/**
 * Binds the seller card's views and wires its payment policy, avatar, name and chat clicks.
 */
public class ProductDetailShopViewHolder_ViewBinding implements Unbinder {
  private ProductDetailShopViewHolder target;

  /**
   * This and the next three fields keep the clicked views apart from the holder's fields, so
   * unbind can still reach them.
   */
  private View viewPaymentPolicy;

  private View viewImage;

  private View viewName;

  private View viewBtnChat;

  public ProductDetailShopViewHolder_ViewBinding(final ProductDetailShopViewHolder target, View source) {
    this.target = target;

    View view;
    // The view is looked up once with findRequiredView and used for both the field and the click.
    // A missing id throws, and castView throws if the type is wrong; the quoted text names the
    // field and method in those errors.
    view = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_image, "field 'imgShop' and method 'avatarClicked'");
    target.imgShop = Utils.castView(view, R.id.item_market_product_detail_shop_info_image, "field 'imgShop'", ImageCardView.class);
    viewImage = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only the avatar handler receives the clicked view; the other three handlers take no
        // arguments.
        target.avatarClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_name, "field 'mTxtName' and method 'shopNameClicked'");
    target.mTxtName = Utils.castView(view, R.id.item_market_product_detail_shop_info_name, "field 'mTxtName'", FontTextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shopNameClicked();
      }
    });
    // Location and rating get no click handling, so no view is kept for them.
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_shop_info_location, "field 'mTxtLocation'", FontTextView.class);
    target.mTxtRating = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_shop_info_rating, "field 'mTxtRating'", FontTextView.class);
    // The payment policy row is a LinearLayout, and the whole row is the click target.
    view = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_payment_policy, "field 'mPaymentPolicy' and method 'paymentPolicyClicked'");
    target.mPaymentPolicy = Utils.castView(view, R.id.item_market_product_detail_shop_info_payment_policy, "field 'mPaymentPolicy'", LinearLayout.class);
    viewPaymentPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.paymentPolicyClicked();
      }
    });
    // The chat button is an ImageView; its listener calls btnChatClicked.
    view = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_btn_chat, "field 'mBtnChat' and method 'btnChatClicked'");
    target.mBtnChat = Utils.castView(view, R.id.item_market_product_detail_shop_info_btn_chat, "field 'mBtnChat'", ImageView.class);
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnChatClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailShopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws above; clearing target first keeps that check valid.
    this.target = null;

    target.imgShop = null;
    target.mTxtName = null;
    target.mTxtLocation = null;
    target.mTxtRating = null;
    target.mPaymentPolicy = null;
    target.mBtnChat = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the holder.
    viewPaymentPolicy.setOnClickListener(null);
    viewPaymentPolicy = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
  }
}
