/*
 * Shows the cart screen as two pages, product cart and service booking cart, in a pager the user
 * cannot swipe, with a tab strip shown only when both carts hold items. initView registers for
 * logout events, styles the action bar, builds the pager and then asks the presenter for both item
 * counts using the shop id from the application's mobile theme configs. Count results come back
 * through the MainTabCartView callbacks and all end in showTabViewPager. That method sets the main
 * activity's cart badge to the total and chooses between the empty layout, a single page or the
 * tabs. refreshData reloads the counts and both child carts, and runs on logout events and
 * onRefresh.
 */
package com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.adapter.MainFragmentPagerAdapter;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.booking.service_booking_cart.ServiceBookingCartFragment;
import com.renrato.gosell.ui.modules.messenger.model.event.LogoutEvent;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import com.renrato.gosell.ui.modules.tabs.cart.product.ProductShoppingCartFragment;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.NonSwipeableViewPager;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.FontHelper;
import com.renrato.gosell.utils.LogUtils;
import com.renrato.gosell.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabCartFragment extends BaseFragment implements MainTabCartView {

    private final ArrayList<ShoppingCartListItemData> mData = new ArrayList<>();

    @BindView(R.id.fragment_main_tab_cart_view_pager)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.fragment_main_tab_cart_tab)
    ShopProfileTabLayout mTabLayout;

    @BindView(R.id.fragment_main_tab_cart_tab_container)
    RelativeLayout tabContainer;

    @BindView(R.id.fragment_main_tab_cart_empty_layout)
    RelativeLayout emptyLayout;

    @BindView(R.id.fragment_main_tab_cart_btn_back)
    ImageButton btnBack;

    @BindView(R.id.invisible_status_bar)
    View invisibleStatusBar;

    @BindView(R.id.fragment_main_tab_cart_action_bar)
    RelativeLayout actionBar;

    @BindView(R.id.fragment_main_tab_cart_title)
    FontTextView actionBarTitle;

    /**
     * Pager pages in order: index 0 is the product cart and index 1 the service cart, matching
     * TAB_PRODUCT and TAB_SERVICE.
     */
    private List<Fragment> mFragmentList;

    private MainFragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Both child carts are built in the constructor, so setSelectedTab, refreshData and
     * hideKeyboard can reach them before the view exists.
     */
    private ProductShoppingCartFragment productShoppingCart;

    private ServiceBookingCartFragment serviceShoppingCart;

    private MainTabCartPresenterImp presenter;

    /**
     * Last known counts; each setter replaces one and redraws with the other cached value.
     */
    private int productItemCount = 0;
    private int serviceItemCount = 0;

    /**
     * Page indices, valid only while initViewPager adds the fragments in this order.
     */
    public static final int TAB_PRODUCT = 0;
    public static final int TAB_SERVICE = 1;
    /**
     * Page shown when the pager is first built; it is read only in initViewPager.
     */
    private int selectedTab = TAB_PRODUCT;

    private String rewardCode = "";

    public static MainTabCartFragment newInstance() {
        return new MainTabCartFragment();
    }

    public MainTabCartFragment() {
        // Passes -1L for each of the three ids.
        productShoppingCart = ProductShoppingCartFragment.newInstance(-1L, -1L, -1L);
        serviceShoppingCart = ServiceBookingCartFragment.newInstance();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_tab_cart;
    }

    @Override
    protected void initView(View view) {
        // The check prevents a second registration if initView runs again, since EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The pager and adapter must exist before any count result arrives, because
        // showTabViewPager uses both.
        initActionBar();
        initViewPager();

        presenter = new MainTabCartPresenterImp(new MainTabCartInteractorImp());
        presenter.attachView(this);
        // With no theme configs no count request is made, and the layout stays as inflated until
        // refreshData succeeds.
        if (GoSellApplication.getInstance().getMobileThemeConfigs() != null) {
            presenter.getShoppingCartItemCount(GoSellApplication.getInstance().getMobileThemeConfigs().getShopId());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and detaching before super stops later logout events and count results
        // from reaching this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroy();
    }

    /**
     * Init Action Bar
     */
    private void initActionBar(){
        // Sizes the placeholder view to the status bar height so the action bar is drawn below the
        // status bar.
        invisibleStatusBar.getLayoutParams().height = AppUtils.getStatusBarHeightInPixel(getContext());
        actionBar.setBackgroundColor(this.colorPrimaryConfig);

        btnBack.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().onBackPressed();
                }
            }
        });

        // Hosted by MainActivity, the back button is hidden and the title centered; in any other
        // activity the back button calls onBackPressed.
        if (getLifecycleActivity() instanceof MainActivity) {
            actionBarTitle.setGravity(Gravity.CENTER);
            btnBack.setVisibility(View.GONE);
        } else {
            actionBarTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: setProductItemCount(2) while serviceItemCount is 0 shows only the product page,
     * with no tab strip.
     */
    public void setProductItemCount(int productItemCount) {
        this.productItemCount = productItemCount;
        showTabViewPager(productItemCount, serviceItemCount);
    }

    public void setServiceItemCount(int serviceItemCount) {
        this.serviceItemCount = serviceItemCount;
        showTabViewPager(productItemCount, serviceItemCount);
    }

    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(productShoppingCart);
        mFragmentList.add(serviceShoppingCart);
        fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        // Titles start empty; showTabViewPager replaces them once the counts are known.
        fragmentPagerAdapter.setPageTitles(new ArrayList<>());
        mViewPager.setEnableSwipe(false);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count (2) keeps both child carts attached while switching
        // pages.
        mViewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());

        mTabLayout.setSelectedTabIndicatorColor(this.colorPrimaryConfig);
        mTabLayout.setTabTextColors(Color.parseColor("#BBBBBB"), this.colorPrimaryConfig);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.postInvalidate();

        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());

                // The custom view is the TextView set by setupCustomTabLayout; it is null before
                // that runs, hence the check.
                TextView textSelectedTab = (TextView) tab.getCustomView();
                if (textSelectedTab != null) {
                    textSelectedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textSelectedTab.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
                    textSelectedTab.setTextColor(colorPrimaryConfig);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textUnSelectedTab = (TextView) tab.getCustomView();
                if (textUnSelectedTab != null) {
                    textUnSelectedTab.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                    textUnSelectedTab.setTextColor(Color.parseColor("#BBBBBB"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // selectedTab is applied only here, so setSelectedTab must be called before the view is
        // built to change the first page shown.
        mViewPager.setCurrentItem(selectedTab);
    }

    /**
     * Example: product 3 and service 0 give a badge of 3 and the pager on TAB_PRODUCT with no
     * tabs; 3 and 2 show the tab strip; 0 and 0 show only the empty layout.
     */
    private void showTabViewPager(int productCount, int serviceCount) {
        // Any exception during the update is logged and the rest of the update is skipped.
        try {
            productItemCount = productCount;
            serviceItemCount = serviceCount;
            int count = productCount + serviceCount;
            // The badge is updated even when both counts are zero.
            updateTabCartBadge(count);
            if (productItemCount == 0 && serviceItemCount == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                tabContainer.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);

                ArrayList<String> namePages = new ArrayList<>();
                if (productItemCount > 0 && serviceItemCount > 0) {
                    tabContainer.setVisibility(View.VISIBLE);
                } else {
                    if (productItemCount > 0) {
                        mViewPager.setCurrentItem(TAB_PRODUCT);
                    } else if (serviceItemCount > 0) {
                        mViewPager.setCurrentItem(TAB_SERVICE);
                    }
                    tabContainer.setVisibility(View.GONE);
                }

                // Titles carry the current counts as format arguments and are upper-cased here.
                namePages.add(getResources().getString(R.string.tab_label_product, productItemCount).toUpperCase());
                namePages.add(getResources().getString(R.string.tab_label_service, serviceItemCount).toUpperCase());
                fragmentPagerAdapter.setPageTitles(namePages);
                // Running setupWithViewPager again rebuilds the tabs from the new titles and drops
                // their custom views, so setupCustomTabLayout must follow it.
                mTabLayout.setupWithViewPager(mViewPager);
                setupCustomTabLayout();
            }
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
    }

    /**
     * Gives each tab a new TextView styled for the pager's current page (semibold, primary color)
     * or as unselected (regular, unselected color), using the adapter's titles.
     */
    private void setupCustomTabLayout() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TextView view = new TextView(getContext());
            if (i == mViewPager.getCurrentItem()) {
                view.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
                view.setTextColor(colorPrimaryConfig);
            } else {
                view.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                view.setTextColor(getResources().getColor(R.color.home_tab_headline_text_unselected));
            }

            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Caps are turned off so the TextView keeps the title text as given.
            view.setAllCaps(false);
            view.setText(fragmentPagerAdapter.getPageTitle(i));
            view.setGravity(Gravity.CENTER);
            mTabLayout.getTabAt(i).setCustomView(view);
        }
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void refreshData() {
        if (presenter != null && GoSellApplication.getInstance().getMobileThemeConfigs() != null) {
            presenter.getShoppingCartItemCount(GoSellApplication.getInstance().getMobileThemeConfigs().getShopId());
            productShoppingCart.refreshData();
            serviceShoppingCart.refreshData();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so refreshData can touch views even
     * when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(LogoutEvent event) {
        if (event != null) {
            refreshData();
        }
    }

    @Override
    public void onGetShoppingCartItemCountSuccess(int productCount, int serviceCount) {
        showTabViewPager(productCount, serviceCount);
    }

    @Override
    public void onGetShoppingCartItemCountError(RestError e) {
        // On error both counts are treated as zero, which sets the badge to 0 and shows the empty
        // layout.
        showTabViewPager(0, 0);
    }

    public void onRefresh() {
        refreshData();
    }

    public void hideKeyboard() {
        // Any exception from either child is swallowed; if the product cart throws, the service
        // cart's call is skipped.
        try {
            productShoppingCart.hideKeyboard();
            serviceShoppingCart.hideKeyboard();
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    private void updateTabCartBadge(int count) {
        // mActivity comes from BaseFragment; the badge is updated only when the host is
        // MainActivity.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).showShoppingCartBadge(count);
        }
    }

    public void setSelectedTab(int selectedTab, String rewardCode) {
        this.selectedTab = selectedTab;
        // The reward code goes only to the child cart that matches selectedTab; a code that
        // StringUtils.isEmpty rejects, or any other tab value, passes no code on.
        if (!StringUtils.isEmpty(rewardCode)) {
            if (selectedTab == TAB_PRODUCT) {
                productShoppingCart.setRewardCode(rewardCode);
            } else if (selectedTab == TAB_SERVICE) {
                serviceShoppingCart.setRewardCode(rewardCode);
            }

        }
    }
}
