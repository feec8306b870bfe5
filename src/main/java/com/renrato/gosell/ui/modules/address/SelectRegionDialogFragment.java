/*
 * Shows a full-screen list of cities, districts or wards under a parent code and reports the row
 * the user picks. initView wires the views, then loadMainData asks AddressUtils for the list that
 * matches mSelectType, and the reply comes back through onSuccess or onError. The first non-empty
 * reply is kept in listData. Typing in the search bar filters that kept copy off the main thread
 * and sends the result through the same onSuccess and onError. A tapped row reaches onSelected,
 * which closes the search bar and passes the model to the listener set with setListener.
 */
package com.renrato.gosell.ui.modules.address;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.base.BaseDialogFragment;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.tabs.home.adapter.RegionAdapter;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.GoSellSearchBar;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionDialogFragment extends BaseDialogFragment implements RegionAdapter.RegionSelectedListener, AddressUtils.OnListISO3166ModelResponse {

    /**
     * Chooses which AddressUtils lookup loadMainData runs; parentCode is passed to that lookup
     * unchanged.
     */
    public enum SelectType {
        SELECT_CITY, SELECT_DISTRICT, SELECT_WARD
    }

    @BindView(R.id.fragment_select_region_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_select_region_title)
    FontTextView mTitle;
    @BindView(R.id.fragment_select_region_search_group)
    GoSellSearchBar mSearchBar;
    @BindView(R.id.fragment_select_region_action_bar_group)
    RelativeLayout mActionBar;
    @BindView(R.id.fragment_select_region_no_result)
    FontTextView mTxtNoResult;
    @BindView(R.id.fragment_select_region_no_internet)
    NoInternetConnectionView mViewNoInternet;
    private RegionAdapter mAdapter;
    /**
     * Receives the chosen region; onSelected calls it directly, so it must be set with setListener
     * before any row can be tapped.
     */
    private RegionAdapter.RegionSelectedListener mListener;
    private final String currentSelectedCode;
    private final String parentCode;
    private final SelectType mSelectType;
    /**
     * Read only once, when initRecyclerView builds the adapter, so setInCountry must be called
     * before the view is created to have any effect.
     */
    private boolean isInCountry;
    /**
     * Holds the first non-empty list from AddressUtils; searchLocal filters this copy, so
     * searching never goes back to the network.
     */
    private List<ISO3166Model> listData = new ArrayList<>();
    private String titleName;

    public void setInCountry(boolean inCountry) {
        isInCountry = inCountry;
    }

    /**
     * Leaves titleName null, so initTitle keeps the layout's own title and search hint.
     */
    public SelectRegionDialogFragment(String parentCode, String currentSelectedCode, SelectType selectType) {
        this.currentSelectedCode = currentSelectedCode;
        this.parentCode = parentCode;
        this.mSelectType = selectType;
    }

    public SelectRegionDialogFragment(String parentCode, String currentSelectedCode, SelectType selectType, String titleName) {
        this.currentSelectedCode = currentSelectedCode;
        this.parentCode = parentCode;
        this.mSelectType = selectType;
        // Asterisks are removed, so a label such as "City*" becomes "City" for both the title and
        // the search hint.
        this.titleName = titleName.replace("*", "");
    }

    @Override
    protected void initView() {
        initActionBar();
        initSearchView();
        initNoInternetConnection();
        initRecyclerView();
        initTitle();
        // Runs last because its reply lands in onSuccess or onError, which write to mAdapter, and
        // initRecyclerView creates mAdapter.
        loadMainData();
    }

    private void initActionBar() {
        // Padding by the status bar height keeps the bar's contents clear of the status bar; the
        // colour comes from the shop theme.
        mActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(getContext()), 0, 0);
        mActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
    }

    private void initNoInternetConnection() {
        mViewNoInternet.setListener(new NoInternetConnectionView.NoInternetConnectionViewListener() {
            @Override
            public void onNoInternetConnectionViewRetry() {
                // Retry repeats the whole network check, so the view stays visible while there is
                // still no connection.
                loadMainData();
            }
        });
    }

    private void loadMainData() {
        // Without a network nothing is requested, and the list keeps whatever it showed before.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            mViewNoInternet.setVisibility(View.VISIBLE);
            return;
        }
        mViewNoInternet.setVisibility(View.GONE);
        switch (mSelectType) {

            case SELECT_CITY:
                AddressUtils.getListCity(parentCode, this);
                break;
            case SELECT_DISTRICT:
                AddressUtils.getListDistrict(parentCode, this);
                break;
            case SELECT_WARD:
                AddressUtils.getListWard(parentCode, this);
                break;
            default:
                break;
        }
    }

    private void initSearchView() {
        mSearchBar.changeSearchBarBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
        mSearchBar.setListener(new GoSellSearchBar.OnBeecowSearchBarListener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onCancelSearch() {
                btnCancelClicked();
            }

            @Override
            public void onSubmit(String content) {

            }

            @Override
            public void onSearchInTyping(String content) {
                // Each keystroke starts a separate filter over the cached listData.
                searchLocal(content);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter receives currentSelectedCode and isInCountry here, when it is built.
        mAdapter = new RegionAdapter((BaseActivity) getLifecycleActivity(), currentSelectedCode, isInCountry);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.fragment_select_region_btn_search)
    public void btnSearchClicked() {
        // The search bar only opens while the device is online, the same condition loadMainData
        // checks.
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            return;
        }

        mSearchBar.setVisibility(View.VISIBLE);
        mActionBar.setVisibility(View.GONE);
        mSearchBar.requestFocusSearch();
        mSearchBar.showKeyboard();
    }

    /**
     * Swaps the search bar back for the action bar and sets the window to hide the soft keyboard;
     * getContext() has to be an Activity for the cast to hold.
     */
    public void btnCancelClicked() {
        mSearchBar.setVisibility(View.GONE);
        mSearchBar.clearFocusSearch();
        mActionBar.setVisibility(View.VISIBLE);
        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @OnClick(R.id.fragment_select_region_btn_close)
    public void btnCloseClicked() {
        dismiss();
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_select_region_dialog;
    }

    public void setListener(RegionAdapter.RegionSelectedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSuccess(List<ISO3166Model> listData) {
        if (listData != null) {
            // The kept copy is filled only while it is empty. Search results also pass through
            // here but never replace it, and a repeat load after a retry adds no duplicates.
            if (this.listData.size() == 0)
                this.listData.addAll(listData);
            mAdapter.setData(listData);
            // A non-null but empty list still shows the no-result text.
            if (listData.size() > 0)
                mTxtNoResult.setVisibility(View.GONE);
            else
                mTxtNoResult.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setData(new ArrayList<>());
            mTxtNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        // A failed load and a search with no match both end here and show an empty list with the
        // no-result text.
        mAdapter.setData(new ArrayList<>());
        mTxtNoResult.setVisibility(View.VISIBLE);
    }

    private void searchLocal(final String keyword) {
        // The filter runs on an io thread and the result is delivered on the main thread, where
        // onSuccess and onError change views.
        Observable.create((ObservableOnSubscribe<List<ISO3166Model>>) e -> {
            if (listData == null) {
                e.onError(new NullPointerException());
                return;
            }
            final List<ISO3166Model> listFilter = new ArrayList<>();
            for (ISO3166Model iso3166Model : listData) {
                // Matching ignores case and checks both getOutCountry and getInCountry. For
                // example, keyword "ha" matches a model whose name is "Hanoi", because "hanoi"
                // contains "ha".
                if (iso3166Model.getOutCountry().toLowerCase().contains(keyword.toLowerCase())
                        || iso3166Model.getInCountry().toLowerCase().contains(keyword.toLowerCase())) {
                    listFilter.add(iso3166Model);
                }
            }
            // No match is reported as an error, so the observer's onError shows the empty state.
            if (listFilter.size() > 0)
                e.onNext(listFilter);
            else
                e.onError(new NullPointerException());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<ISO3166Model>>() {
                    @Override
                    public void onNext(List<ISO3166Model> iso3166Models) {
                        onSuccess(iso3166Models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SelectRegionDialogFragment.this.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onSelected(ISO3166Model model) {
        // The search bar is closed before the model is handed over, so the dialog is back in its
        // normal state when the listener acts.
        btnCancelClicked();
        mListener.onSelected(model);
    }

    private void initTitle() {
        if (!StringUtils.isEmpty(titleName)) {
            mTitle.setText(titleName);
            mSearchBar.setHintSearchIn(titleName.toLowerCase());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
