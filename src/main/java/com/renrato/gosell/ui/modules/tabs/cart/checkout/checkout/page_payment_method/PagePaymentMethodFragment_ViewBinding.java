/*
 * Fills the payment page's view fields from its layout and clears them again. The constructor
 * looks up each id in the source view, checks the child's type, stores it on the target and keeps
 * the target for unbind. A missing id, or a view of another type, makes the constructor throw.
 * unbind nulls every field and the kept target, so the fields are valid only between the
 * constructor and unbind, and a second unbind throws.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.BeecowEditTextView;
import com.renrato.gosell.ui.widget.BeecowSelectList;
import com.renrato.gosell.ui.widget.FontRadioButton;

/**
 * Binds each view field of PagePaymentMethodFragment to a child found by id in the source view.
 */
public class PagePaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * The bound target. It is null once unbind has run, which is how a repeated unbind is detected.
   */
  private PagePaymentMethodFragment target;

  public PagePaymentMethodFragment_ViewBinding(PagePaymentMethodFragment target, View source) {
    this.target = target;

    // Every lookup is required. The quoted string names the field in the exception thrown when the
    // id is missing or the view has the wrong type, so a layout without one of these ids fails
    // here rather than later with a null field.
    target.mRadioCredit = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_chkbox_credit, "field 'mRadioCredit'", FontRadioButton.class);
    target.mRadioAtm = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_chkbox_atm, "field 'mRadioAtm'", FontRadioButton.class);
    target.mRadioCod = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_chkbox_cod, "field 'mRadioCod'", FontRadioButton.class);
    target.mRadioBankTransfer = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_chkbox_bank_transfer, "field 'mRadioBankTransfer'", FontRadioButton.class);
    target.mRadioZaloPay = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_chkbox_zalo_pay, "field 'mRadioZaloPay'", FontRadioButton.class);
    target.mRadioMoMo = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_chkbox_momo, "field 'mRadioMoMo'", FontRadioButton.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_input_name, "field 'mInputName'", BeecowEditTextView.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_input_phone, "field 'mInputPhone'", BeecowEditTextView.class);
    target.mInputAddress = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_address, "field 'mInputAddress'", BeecowEditTextView.class);
    // City, district and ward are bound as BeecowSelectList, unlike the name, phone and address
    // text fields above, so the layout must use that widget for these three ids.
    target.mInputCity = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_city, "field 'mInputCity'", BeecowSelectList.class);
    target.mInputDistrict = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_district, "field 'mInputDistrict'", BeecowSelectList.class);
    target.mInputWard = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_ward, "field 'mInputWard'", BeecowSelectList.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_page_shopping_cart_payment_method_scroller, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that the kept field can be cleared before the view
    // fields are nulled.
    PagePaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the kept target makes any later unbind hit the null check above and throw.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.mRadioCredit = null;
    target.mRadioAtm = null;
    target.mRadioCod = null;
    target.mRadioBankTransfer = null;
    target.mRadioZaloPay = null;
    target.mRadioMoMo = null;
    target.mInputName = null;
    target.mInputPhone = null;
    target.mInputAddress = null;
    target.mInputCity = null;
    target.mInputDistrict = null;
    target.mInputWard = null;
    target.mScrollView = null;
  }
}
