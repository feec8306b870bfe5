/*
 * Connects ContactPopup's close, next-time, phone, email and Zalo buttons and its button row to
 * views found by id in the source view. The required lookups fail during construction if any view
 * is missing or has another type. Unbind clears all six fields, so the popup must not touch them
 * afterwards.
 */
package com.renrato.gosell.ui.general.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class ContactPopup_ViewBinding implements Unbinder {
	private ContactPopup target;

	public ContactPopup_ViewBinding(ContactPopup target) {this(target, target);}

	public ContactPopup_ViewBinding(ContactPopup target, View source) {
		this.target = target;

		target.btnClose = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_close, "field 'btnClose'", RelativeLayout.class);
		target.btnNextTime = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_next_time, "field 'btnNextTime'", LinearLayout.class);
		target.btnPhone = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_phone, "field 'btnPhone'", LinearLayout.class);
		target.btnEmail = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_email, "field 'btnEmail'", LinearLayout.class);
		target.btnZalo = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_zalo, "field 'btnZalo'", LinearLayout.class);
		target.stackGroup = Utils.findRequiredViewAsType(source, R.id.popup_contact_stack_group, "field 'stackGroup'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ContactPopup target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first, so a repeated unbind hits the check above and throws
		// instead of clearing the fields twice.
		this.target = null;

		target.btnClose = null;
		target.btnNextTime = null;
		target.btnPhone = null;
		target.btnEmail = null;
		target.btnZalo = null;
		target.stackGroup = null;
	}
}
