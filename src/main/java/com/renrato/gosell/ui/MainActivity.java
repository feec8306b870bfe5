/*
 * Hosts three tab fragments in a pager whose page index follows TAB_IDS, and lets the bottom
 * navigation switch pages and refresh the chosen tab. Other screens steer it through the static
 * backToHome flag, read on resume. The tabs report counts through showShoppingCartBadge and
 * showNotificationBadge, which draw or remove the navigation badges.
 */
package com.renrato.gosell.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.android.material.badge.BadgeDrawable;
import com.renrato.gosell.R;
import com.renrato.gosell.theme_engine.MainTabHomeWithThemeEngineFragment;
import com.renrato.gosell.ui.general.adapter.MainFragmentPagerAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import com.renrato.gosell.ui.modules.messenger.chat.message.MessageFragment;
import com.renrato.gosell.ui.widget.BottomNavigationViewEx;
import com.renrato.gosell.ui.widget.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the Home, Cart and Messages tabs in a pager under the bottom navigation.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set by screens that send the user home; the main screen then shows the Home tab on resume.
     */
    public static boolean backToHome = false;

    @BindView(R.id.activity_main_pager)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.activity_main_bottom_navigation)
    BottomNavigationViewEx mBottomNavigationView;
    @BindView(R.id.activity_view_bottom_navigation_cover)
    View mViewBottomNavigationCover;
    @BindDimen(R.dimen.default_margin_viewpager)
    int marginViewPager;

    /**
     * Position i pairs a navigation item with fragments.get(i), so this order must match the adds
     * in initView.
     */
    private static final int[] TAB_IDS = {R.id.navigation_home, R.id.navigation_cart, R.id.navigation_messages};

    /**
     * Filled once in initView; refreshShoppingCart relies on the cart being at index 1.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragments.add(new MainTabHomeWithThemeEngineFragment());
        fragments.add(MainTabCartFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit as large as the page count keeps all three fragments alive, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        // The pager ends where the bottom navigation begins.
        ((ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams()).bottomMargin = marginViewPager;
        // Finds the page whose id matches the chosen item, switches to it without a scroll
        // animation and refreshes it. Every selection therefore reloads that tab's data.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == item.getItemId()) {
                    mViewPager.setCurrentItem(i, false);
                    ((BaseFragment) fragments.get(i)).refreshData();
                }
            }
            // Returning true lets the navigation show the item as selected.
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before selecting, so one request moves to Home once. setSelectedItemId runs the
        // listener above, which also refreshes Home.
        if (backToHome) {
            backToHome = false;
            mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }
    }

    /**
     * Reloads the Cart tab; its badge then counts both carts.
     */
    public void refreshShoppingCart() {
        ((BaseFragment) fragments.get(1)).refreshData();
    }

    public void showShoppingCartBadge(int count) {
        showBadge(R.id.navigation_cart, count);
    }

    public void showNotificationBadge(int count) {
        showBadge(R.id.navigation_messages, count);
    }

    private void showBadge(int itemId, int count) {
        // e.g. 3 shows a badge reading 3, while 0 or a negative count removes the badge instead of
        // showing 0.
        if (count > 0) {
            // getOrCreateBadge reuses the item's badge if one exists, so repeated calls only
            // update the number.
            BadgeDrawable badge = mBottomNavigationView.getOrCreateBadge(itemId);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            mBottomNavigationView.removeBadge(itemId);
        }
    }
}
