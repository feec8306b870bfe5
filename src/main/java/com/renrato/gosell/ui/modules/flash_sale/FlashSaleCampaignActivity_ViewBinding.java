package com.renrato.gosell.ui.modules.flash_sale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;

/**
 * ButterKnife binding for FlashSaleCampaignActivity.
 */
public class FlashSaleCampaignActivity_ViewBinding implements Unbinder {
  private FlashSaleCampaignActivity target;

  public FlashSaleCampaignActivity_ViewBinding(FlashSaleCampaignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashSaleCampaignActivity_ViewBinding(FlashSaleCampaignActivity target, View source) {
    this.target = target;

    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.activity_destination_text, "field 'tvDestination'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashSaleCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDestination = null;
  }
}
