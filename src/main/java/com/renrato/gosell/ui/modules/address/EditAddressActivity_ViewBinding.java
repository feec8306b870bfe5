/*
 * Connects EditAddressActivity's annotated view fields to the views in its layout, and disconnects
 * them again. The one-argument constructor searches the activity's window decor view and delegates
 * to the two-argument one, which assigns each field by resource id and expected view class. unbind
 * clears the target reference and every field, so it can succeed only once per instance.
 */
package com.renrato.gosell.ui.modules.address;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontEditText;
import com.renrato.gosell.ui.widget.FontTextView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the whole window's view tree as the search root, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is used in the failure message when the id is
    // absent or the view has a different type.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_action_bar, "field 'mActionBar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_save, "field 'btnSave'", FontTextView.class);
    target.tvAddressTextCount = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_address_text_count, "field 'tvAddressTextCount'", FontTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_address, "field 'etAddress'", FontEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_city, "field 'etCity'", FontEditText.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_district, "field 'etDistrict'", FontEditText.class);
    target.etWard = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_ward, "field 'etWard'", FontEditText.class);
    target.btnChooseCity = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_city, "field 'btnChooseCity'", Button.class);
    target.btnChooseDistrict = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_district, "field 'btnChooseDistrict'", Button.class);
    target.btnChooseWard = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_ward, "field 'btnChooseWard'", Button.class);
    target.tvAddressError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_address_error, "field 'tvAddressError'", FontTextView.class);
    target.tvCityError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_city_error, "field 'tvCityError'", FontTextView.class);
    target.tvDistrictError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_district_error, "field 'tvDistrictError'", FontTextView.class);
    target.tvWardError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_ward_error, "field 'tvWardError'", FontTextView.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Because the first call nulls target, a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Any code that touches these fields after
    // unbinding sees null.
    target.mActionBar = null;
    target.mToolbar = null;
    target.btnSave = null;
    target.tvAddressTextCount = null;
    target.etAddress = null;
    target.etCity = null;
    target.etDistrict = null;
    target.etWard = null;
    target.btnChooseCity = null;
    target.btnChooseDistrict = null;
    target.btnChooseWard = null;
    target.tvAddressError = null;
    target.tvCityError = null;
    target.tvDistrictError = null;
    target.tvWardError = null;
  }
}
