/*
 * Connects ChatPopup's two chat rows to views found by id in the source view, and clears them
 * again on unbind.
 */
package com.renrato.gosell.ui.general.popup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

public class ChatPopup_ViewBinding implements Unbinder {
	private ChatPopup target;
	
	public ChatPopup_ViewBinding(ChatPopup target) { this(target, target); }
	
	public ChatPopup_ViewBinding(ChatPopup target, View source) {
		this.target = target;
		
		target.llZaloChat = Utils.findRequiredViewAsType(source, R.id.popup_chat_ll_zalo_chat, "field 'llZaloChat'", LinearLayout.class);
		target.llFacebookChat = Utils.findRequiredViewAsType(source, R.id.popup_chat_ll_facebook_chat, "field 'llFacebookChat'", LinearLayout.class);
	}
	
	@Override
	public void unbind() {
		ChatPopup target = this.target;
		// A second unbind throws, because the target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.llZaloChat = null;
		target.llFacebookChat = null;
	}
}
