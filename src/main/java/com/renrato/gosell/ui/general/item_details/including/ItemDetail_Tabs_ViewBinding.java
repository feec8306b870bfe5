/*
 * Binds ItemDetail_Tabs to its views for ButterKnife.bind. It assigns the three bars and three
 * labels by id, and attaches a debouncing click listener to each of the three tab containers that
 * calls the matching click method on the target. The container views are kept in fields so unbind
 * can remove those listeners as well as clear the view fields. After unbind the target is dropped,
 * and a second unbind throws IllegalStateException.
 */
package com.renrato.gosell.ui.general.item_details.including;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.FontTextView;

public class ItemDetail_Tabs_ViewBinding implements Unbinder {
  private ItemDetail_Tabs target;

  /**
   * Held only so unbind can detach the click listener; the target has no field for these
   * containers.
   */
  private View tab1View;

  private View tab2View;

  private View tab3View;

  public ItemDetail_Tabs_ViewBinding(ItemDetail_Tabs target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ItemDetail_Tabs_ViewBinding(final ItemDetail_Tabs target, View source) {
    this.target = target;

    View view;
    target.bottomBar1 = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_bottom_bar_1, "field 'bottomBar1'");
    target.bottomBar2 = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_bottom_bar_2, "field 'bottomBar2'");
    target.bottomBar3 = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_bottom_bar_3, "field 'bottomBar3'");
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_text_1, "field 'mText1'", FontTextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_text_2, "field 'mText2'", FontTextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.product_detail_content_include_tabs_text_3, "field 'mText3'", FontTextView.class);
    // The description names the method, so a missing container view is reported against
    // tab1Clicked.
    view = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_1, "method 'tab1Clicked'");
    tab1View = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches tab1Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tab1Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_2, "method 'tab2Clicked'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tab2Clicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_content_include_tabs_3, "method 'tab3Clicked'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tab3Clicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ItemDetail_Tabs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.bottomBar1 = null;
    target.bottomBar2 = null;
    target.bottomBar3 = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;

    // Listeners are removed before the references are dropped, so the containers stop calling into
    // the cleared target.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
