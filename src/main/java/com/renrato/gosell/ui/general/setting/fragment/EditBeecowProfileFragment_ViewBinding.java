/*
 * Connects EditBeecowProfileFragment to its view and implements ButterKnife's Unbinder. It sets
 * the three edit fields, and it sends Save taps, debounced, to saveClicked. unbind clears all of
 * this and can run only once.
 */
package com.renrato.gosell.ui.general.setting.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontEditText;

/**
 * ButterKnife binding for EditBeecowProfileFragment: its three fields and the Save click.
 */
public class EditBeecowProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null on unbind, which marks the binding as used.
   */
  private EditBeecowProfileFragment target;

  private View view_save;

  public EditBeecowProfileFragment_ViewBinding(final EditBeecowProfileFragment target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_et_name, "field 'etName'", FontEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_et_phone, "field 'etPhone'", FontEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragment_edit_profile_et_email, "field 'etEmail'", FontEditText.class);
    // This throws IllegalStateException, naming saveClicked, if the layout has no save button.
    view_save = Utils.findRequiredView(source, R.id.fragment_edit_profile_btn_save, "method 'saveClicked'");
    view_save.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditBeecowProfileFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    // Removing the listener stops the button from holding the fragment through the anonymous
    // listener.
    view_save.setOnClickListener(null);
    view_save = null;
  }
}
