/*
 * Wires the views of a CombineSearchActivity layout into the activity's fields and releases them
 * again. The constructors look up each view by resource id under a root view and assign it, typed,
 * to the matching field. unbind later sets every one of those fields back to null. Binding must
 * come first, and unbind may run only once, because the binding keeps its target until unbind
 * forgets it.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.widget.GoSellSearchBar;

public class CombineSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private CombineSearchActivity target;

  public CombineSearchActivity_ViewBinding(CombineSearchActivity target) {
    // Uses the window's decor view as the root so lookups search the whole activity layout; the
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CombineSearchActivity_ViewBinding(CombineSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException, quoting the field
    // description, when the id is absent under source or the view is not of the given class.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", GoSellSearchBar.class);
    target.mFlMainContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'mFlMainContent'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search_combine, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvSearchResults = Utils.findRequiredViewAsType(source, R.id.rv_search_results, "field 'mRvSearchResults'", RecyclerView.class);
    target.mHashTagWrapper = Utils.findRequiredViewAsType(source, R.id.rl_hash_tag_wrapper, "field 'mHashTagWrapper'", RelativeLayout.class);
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lvSearchHistory, "field 'lvSearchHistory'", ListView.class);
    target.mBtnClearAllHashTags = Utils.findRequiredViewAsType(source, R.id.btn_clear_all_hash_tag, "field 'mBtnClearAllHashTags'", TextView.class);
    target.llNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.llNoSearchHistory, "field 'llNoSearchHistory'", LinearLayout.class);
    target.rlSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchResultContainer, "field 'rlSearchResultContainer'", RelativeLayout.class);
    target.rlSearchHistoryContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchHistoryContainer, "field 'rlSearchHistoryContainer'", RelativeLayout.class);
    target.rlvSuggestions = Utils.findRequiredViewAsType(source, R.id.rlvSuggestions, "field 'rlvSuggestions'", RecyclerView.class);
    target.tvDisplayMore = Utils.findRequiredViewAsType(source, R.id.tvDisplayMore, "field 'tvDisplayMore'", TextView.class);
    target.rlSearchSuggestionContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchSuggestionContainer, "field 'rlSearchSuggestionContainer'", RelativeLayout.class);
    target.rlSearchSuggestionResultContainer = Utils.findRequiredViewAsType(source, R.id.rlSearchSuggestionResultContainer, "field 'rlSearchSuggestionResultContainer'", RelativeLayout.class);
    target.llNoResultFound = Utils.findRequiredViewAsType(source, R.id.llNoResultFound, "field 'llNoResultFound'", LinearLayout.class);
    target.ivSuggestionLoading = Utils.findRequiredViewAsType(source, R.id.ivSuggestionLoading, "field 'ivSuggestionLoading'", ImageView.class);
    target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pbLoadingMore, "field 'pbLoadingMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the views can still be nulled
    // after the binding is marked cleared.
    CombineSearchActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding the view tree after unbinding.
    target.mSearchBar = null;
    target.mFlMainContent = null;
    target.mRefreshLayout = null;
    target.mRvSearchResults = null;
    target.mHashTagWrapper = null;
    target.lvSearchHistory = null;
    target.mBtnClearAllHashTags = null;
    target.llNoSearchHistory = null;
    target.rlSearchResultContainer = null;
    target.rlSearchHistoryContainer = null;
    target.rlvSuggestions = null;
    target.tvDisplayMore = null;
    target.rlSearchSuggestionContainer = null;
    target.rlSearchSuggestionResultContainer = null;
    target.llNoResultFound = null;
    target.ivSuggestionLoading = null;
    target.pbLoadingMore = null;
  }
}
