/*
 * Connects MainActivity's navigation views to views in its window and reads one dimension from
 * resources. The single-argument constructor searches the activity's decor view, which holds the
 * whole window. unbind clears only the view fields and may run once.
 */
package com.renrato.gosell.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.BottomNavigationViewEx;
import com.renrato.gosell.ui.widget.NonSwipeableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws as the binding is made.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_navigation, "field 'mBottomNavigationView'", BottomNavigationViewEx.class);
    target.mViewBottomNavigationCover = Utils.findRequiredView(source, R.id.activity_view_bottom_navigation_cover, "field 'mViewBottomNavigationCover'");

    Context context = source.getContext();
    Resources res = context.getResources();

    // The margin is read from the source view's context, and unbind leaves it set because it is a
    // plain int.
    target.marginViewPager = res.getDimensionPixelSize(R.dimen.default_margin_viewpager);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBottomNavigationView = null;
    target.mViewBottomNavigationCover = null;
  }
}
