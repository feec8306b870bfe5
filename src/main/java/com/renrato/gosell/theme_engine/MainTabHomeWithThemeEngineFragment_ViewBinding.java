/*
 * Connects MainTabHomeWithThemeEngineFragment's view fields to views found by id under a given
 * root view, and clears them again. The constructor fills all seven fields at once, and unbind
 * sets the same seven fields to null. After unbind, this binder no longer references the fragment,
 * so unbind may be called only once.
 */
package com.renrato.gosell.theme_engine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.ImageCardView;

public class MainTabHomeWithThemeEngineFragment_ViewBinding implements Unbinder {
  private MainTabHomeWithThemeEngineFragment target;

  public MainTabHomeWithThemeEngineFragment_ViewBinding(MainTabHomeWithThemeEngineFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    // This one is looked up as a plain View, so any view type under this id is accepted.
    target.invisibleStatusBar = Utils.findRequiredView(source, R.id.invisible_status_bar, "field 'invisibleStatusBar'");
    target.icShopLogo = Utils.findRequiredViewAsType(source, R.id.action_bar_home_shop_logo, "field 'icShopLogo'", ImageCardView.class);
    target.ivLoadingGif = Utils.findRequiredViewAsType(source, R.id.iv_loading_gif, "field 'ivLoadingGif'", ImageView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MainTabHomeWithThemeEngineFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the target has already been
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.srlRefresh = null;
    target.loadingLayout = null;
    target.invisibleStatusBar = null;
    target.icShopLogo = null;
    target.ivLoadingGif = null;
    target.btnSearch = null;
  }
}
