/*
 * Runs two flows on one screen. While the user types, a view model fetches suggested products into
 * a second list. On submit, refresh or "display more", search restarts paging at page 0 through
 * the presenter, which answers through bindPAD, onNoResultsFound and hideProgressDialog. mPage and
 * mLoadingMore are the shared paging state: loadNextPage asks only when no request is out and the
 * end was not reached, and search resets both.
 */
package com.renrato.gosell.ui.modules.tabs.home.subs.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.theme.GoSellActionRedirectCenter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.viewholder.search_v2.PADSearchViewHolder;
import com.renrato.gosell.ui.general.viewholder.search_v2.ProgressBarSearchViewHolder;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.EndlessRecyclerOnScrollListener;
import com.renrato.gosell.ui.widget.GoSellSearchBar;
import com.renrato.gosell.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's product search: typing shows suggested products, submitting shows the products whose
 * name holds the keyword, cheapest first, a page at a time as the list is scrolled.
 */
public class CombineSearchActivity extends BaseActivity implements CombineSearchView {

    private static final int SUGGESTION_LIMIT = 5;

    @BindView(R.id.search_bar) GoSellSearchBar mSearchBar;
    @BindView(R.id.fl_main_content) RelativeLayout mFlMainContent;
    @BindView(R.id.srl_search_combine) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_search_results) RecyclerView mRvSearchResults;
    @BindView(R.id.rl_hash_tag_wrapper) RelativeLayout mHashTagWrapper;
    @BindView(R.id.lvSearchHistory) ListView lvSearchHistory;
    @BindView(R.id.btn_clear_all_hash_tag) TextView mBtnClearAllHashTags;
    @BindView(R.id.llNoSearchHistory) LinearLayout llNoSearchHistory;
    @BindView(R.id.rlSearchResultContainer) RelativeLayout rlSearchResultContainer;
    @BindView(R.id.rlSearchHistoryContainer) RelativeLayout rlSearchHistoryContainer;
    @BindView(R.id.rlvSuggestions) RecyclerView rlvSuggestions;
    @BindView(R.id.tvDisplayMore) TextView tvDisplayMore;
    @BindView(R.id.rlSearchSuggestionContainer) RelativeLayout rlSearchSuggestionContainer;
    @BindView(R.id.rlSearchSuggestionResultContainer) RelativeLayout rlSearchSuggestionResultContainer;
    @BindView(R.id.llNoResultFound) LinearLayout llNoResultFound;
    @BindView(R.id.ivSuggestionLoading) ImageView ivSuggestionLoading;
    @BindView(R.id.pbLoadingMore) ProgressBar pbLoadingMore;

    private long mStoreId;
    private CombineSearchPresenter mPresenter;
    private CombineSearchViewModel mViewModel;
    private SearchResultAdapter mResultAdapter;
    private SearchResultAdapter mSuggestionAdapter;
    private EndlessRecyclerOnScrollListener mScrollListener;

    /**
     * The text as last typed, kept apart from mKeyword. "Display more" searches what is typed,
     * while refresh repeats the last submitted search.
     */
    private String mTypedKeyword = "";
    private String mKeyword;
    /**
     * The page last asked for, or -1 once a page came back empty: the list then has no more.
     */
    private int mPage;
    private boolean mLoadingMore;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_combine_search;
    }

    @Override
    protected void initView() {
        // The shop id comes from the app's theme configs and is read once. Both the presenter and
        // the suggestion requests use it.
        mStoreId = GoSellApplication.getInstance().getMobileThemeConfigs().getShopId();
        mPresenter = new CombineSearchPresenterImp(mStoreId, this);
        mViewModel = new ViewModelProvider(this).get(CombineSearchViewModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mResultAdapter = new SearchResultAdapter();
        mRvSearchResults.setLayoutManager(layoutManager);
        mRvSearchResults.setAdapter(mResultAdapter);
        // currentPage from the listener is ignored: mPage alone decides which page is asked for,
        // and the listener only signals that the end of the list was reached.
        mScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Called during a layout, where the list's data must not change.
                mRvSearchResults.post(() -> loadNextPage());
            }
        };
        mRvSearchResults.addOnScrollListener(mScrollListener);
        // Refresh repeats the last submitted keyword from page 0, not the text now in the field.
        mRefreshLayout.setOnRefreshListener(() -> search(mKeyword));

        mSuggestionAdapter = new SearchResultAdapter();
        rlvSuggestions.setLayoutManager(new LinearLayoutManager(this));
        rlvSuggestions.setAdapter(mSuggestionAdapter);
        tvDisplayMore.setOnClickListener(v -> search(mTypedKeyword));

        mViewModel.liveDataSuggestionLoading.observe(this, event ->
                ivSuggestionLoading.setVisibility(event.peekContent() ? View.VISIBLE : View.GONE));
        mViewModel.liveDataSuggestion.observe(this, event -> {
            // A null list is a failed request.
            List<GSProductModel> suggestions = event.peekContent();
            // setData treats null as empty, so a failed request clears the list instead of leaving
            // old suggestions shown.
            mSuggestionAdapter.setData(suggestions);
            rlSearchSuggestionResultContainer.setVisibility(suggestions == null || suggestions.isEmpty() ? View.GONE : View.VISIBLE);
        });

        mSearchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onCancelSearch() {
                finishActivityWithAnimation();
            }

            @Override
            public void onSubmit(String content) {
                search(content);
            }

            @Override
            public void onSearchInTyping(String content) {
                showSuggestions(content);
            }
        });
        mSearchBar.requestFocusSearch();
        mSearchBar.showKeyboard();
    }

    private void showSuggestions(String keyword) {
        mTypedKeyword = keyword;
        // mTypedKeyword is updated before this check, so it always holds the field's current text.
        // Clearing the field hides the suggestions and sends no request.
        if (StringUtils.isEmpty(keyword)) {
            rlSearchSuggestionContainer.setVisibility(View.GONE);
            return;
        }
        // Results stay hidden while suggestions show; only search makes them visible again.
        rlSearchResultContainer.setVisibility(View.GONE);
        rlSearchSuggestionContainer.setVisibility(View.VISIBLE);
        // The answer arrives later through liveDataSuggestion and its loading flag, both observed
        // in initView.
        mViewModel.getSuggestions(mStoreId, null, keyword, 0, SUGGESTION_LIMIT);
    }

    /**
     * Shows the first page of the products matching the keyword, in place of anything shown.
     */
    private void search(String keyword) {
        mKeyword = keyword;
        // Resetting mPage from -1 reopens paging after a search that ran out of results. Clearing
        // mLoadingMore keeps a next-page request still out for the old keyword from blocking the
        // new one.
        mPage = 0;
        mLoadingMore = false;
        mSearchBar.clearFocusSearch();
        rlSearchSuggestionContainer.setVisibility(View.GONE);
        rlSearchResultContainer.setVisibility(View.VISIBLE);
        llNoResultFound.setVisibility(View.GONE);
        // Empties the list before the first page arrives, since bindPAD only appends.
        mResultAdapter.setData(null);
        // Restarts the scroll listener's own counting so that it can fire again for the new list.
        mScrollListener.resetState();
        showLoadingDialog();
        mPresenter.searchPAD(mPage, keyword);
    }

    /**
     * Asks for the next page, one at a time: the progress row lengthens the list, which makes the
     * scroll listener ask again.
     */
    private void loadNextPage() {
        // mPage < 0 means the last answer was empty, so reaching the end no longer asks for more.
        // mLoadingMore stops a second request while one is out.
        if (mLoadingMore || mPage < 0) {
            return;
        }
        mLoadingMore = true;
        mResultAdapter.setLoadingMore(true);
        // The pre-increment means the first call after page 0 asks for page 1. mPage then already
        // names the pending page when onNoResultsFound checks it.
        mPresenter.searchPAD(++mPage, mKeyword);
    }

    /**
     * Ends every kind of loading at once (first page, refresh or next page), which also frees
     * loadNextPage to ask again.
     */
    @Override
    public void hideProgressDialog() {
        hideLoadingDialog();
        mRefreshLayout.setRefreshing(false);
        mLoadingMore = false;
        mResultAdapter.setLoadingMore(false);
    }

    @Override
    public void bindPAD(List<GSProductModel> list) {
        // Always appends; the first page lands in the list that search emptied.
        mResultAdapter.addData(list);
    }

    @Override
    public void onNoResultsFound() {
        // Only an empty first page shows the no-results view. An empty later page, such as page 3,
        // just ends paging below the products already shown.
        if (mPage == 0) {
            llNoResultFound.setVisibility(View.VISIBLE);
        }
        mPage = -1;
    }

    /**
     * Product rows, and while the next page loads, a progress row after them.
     */
    private class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_PRODUCT = 0;
        private static final int TYPE_PROGRESS = 1;

        private final List<GSProductModel> mData = new ArrayList<>();
        /**
         * When true, one extra row sits at position mData.size(), after every product.
         */
        private boolean mShowProgress;

        void setData(List<GSProductModel> list) {
            mData.clear();
            if (list != null) {
                mData.addAll(list);
            }
            notifyDataSetChanged();
        }

        void addData(List<GSProductModel> list) {
            // Rows are inserted at the old end, which pushes the progress row down. With 20
            // products and the progress row at 20, adding 20 more puts them at 20 to 39 and the
            // progress row at 40.
            int start = mData.size();
            mData.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        void setLoadingMore(boolean showProgress) {
            // Notifies only on a real change, so repeated calls with the same value never insert
            // or remove a second progress row.
            if (showProgress != mShowProgress) {
                mShowProgress = showProgress;
                if (showProgress) {
                    notifyItemInserted(mData.size());
                } else {
                    // mData.size() is the progress row's current place, even after addData has
                    // moved it down.
                    notifyItemRemoved(mData.size());
                }
            }
        }

        @Override
        public int getItemCount() {
            return mData.size() + (mShowProgress ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < mData.size() ? TYPE_PRODUCT : TYPE_PROGRESS;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_PROGRESS) {
                return new ProgressBarSearchViewHolder(inflater.inflate(R.layout.item_search_progress_bar, parent, false));
            }
            return new PADSearchViewHolder(inflater.inflate(R.layout.adapter_hot_deal_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof PADSearchViewHolder) {
                ((PADSearchViewHolder) holder).bindView(mData.get(position));
                // The position is read at click time because rows inserted or removed after
                // binding shift it.
                holder.itemView.setOnClickListener(v -> GoSellActionRedirectCenter.getInstance(CombineSearchActivity.this)
                        .openProductOrServiceDetail(mData.get(holder.getAdapterPosition())));
            }
        }
    }
}
