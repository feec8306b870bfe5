/*
 * Shows the messenger tab, which is either a room list in a child container or a not-logged-in
 * panel, chosen from the cached user's login state. initView picks the first state. EventBus
 * login, profile and logout events later switch between the two states. mCurrentFragment is the
 * shared marker: when it is null no room list is shown, so the login and profile handlers add one
 * only then, and logout resets it. EventBus registration starts in initView and ends in
 * onDestroyView, so the handlers only fire while the view exists.
 */
package com.renrato.gosell.ui.modules.messenger.chat.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.messenger.chat.message.roomlist.RoomListFragment;
import com.renrato.gosell.ui.modules.messenger.chat.search.SearchConversationActivity;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.messenger.model.event.LoginSuccessEvent;
import com.renrato.gosell.ui.modules.messenger.model.event.LogoutEvent;
import com.renrato.gosell.ui.modules.messenger.model.event.ProfileEvent;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.HomeActionBar;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.fragment_message_searchBoxView)
    HomeActionBar mActionBarHome;
    @BindView(R.id.social_fragment_message_container)
    FrameLayout flContainer;
    @BindView(R.id.social_fragment_message_not_login)
    LinearLayout mLayoutNotLogin;

    /**
     * Cached user snapshot, reloaded on login and profile events; the search click handler reads
     * it at click time.
     */
    private GoSellUser goSellUser;
    /**
     * Child fragment now in the container, or null when none is shown; login and profile handlers
     * test it so a second room list is not stacked on the first.
     */
    private BaseFragment mCurrentFragment = null;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already placed by the host or other fragments, so only
        // chat_menu entries remain.
        menu.clear();
        inflater.inflate(R.menu.chat_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        this.goSellUser = AppUtils.getGoSellUserCache();
        setupActionBar();
        // Logged in: the room list replaces the container contents and switchFragment shows the
        // container; otherwise the panel is shown and the container hidden.
        if (goSellUser.isLogged()) {
            // The cast requires the host to be MainActivity, which RoomListFragment.newInstance
            // takes.
            MainActivity mainActivity = (MainActivity) getLifecycleActivity();
            RoomListFragment roomListFragment = RoomListFragment.newInstance(mainActivity);
            switchFragment(roomListFragment, null, false);
        } else {
            mLayoutNotLogin.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.GONE);
        }

    }

    private void setupActionBar() {
        // When the host is not a BaseActivity, the whole action bar setup is skipped.
        if (getLifecycleActivity() != null && getLifecycleActivity() instanceof BaseActivity) {
            mActionBarHome.showBtnIconSearch(true);
            mActionBarHome.setTitle(R.string.general_tab_message);
            mActionBarHome.setActivity((BaseActivity) getLifecycleActivity());
            mActionBarHome.setOnSearchButtonClick(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // Login is checked at click time, not at setup, because events may have
                    // replaced goSellUser since then.
                    if (goSellUser != null && goSellUser.isLogged()) {
                        Intent intent = new Intent(mActivity, SearchConversationActivity.class);
                        intent.putExtra("SearchFull", true);
                        mActivity.openOtherActivityWithAnimation(intent);
                    }
                }
            });
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.social_fragment_message;
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    /**
     * Puts content into the container, hands it the given bundle as arguments (null in every call
     * here) and records it as mCurrentFragment; a null content only logs.
     */
    private void switchFragment(final BaseFragment content, final Bundle bundle, boolean addWithTagName) {
        if (content != null) {
            mLayoutNotLogin.setVisibility(View.GONE);
            flContainer.setVisibility(View.VISIBLE);
            mCurrentFragment = content;
            LogUtils.d("TAG_COMMIT_FRAGMENT | switchFragment --> " + mCurrentFragment.getClass().getName());
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            mCurrentFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.social_fragment_message_container, mCurrentFragment);
            // A true flag names the back stack entry after the fragment class; otherwise the entry
            // is unnamed.
            if (addWithTagName) {
                fragmentTransaction.addToBackStack(mCurrentFragment.getClass().getName());
            } else {
                fragmentTransaction.addToBackStack(null);
            }
            // commitAllowingStateLoss does not throw if the host state was already saved, so event
            // callbacks can switch fragments late, at the risk of the change not surviving a
            // restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            LogUtils.d("TAG_COMMIT_FRAGMENT | switchFragment --> NULL");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        this.goSellUser = AppUtils.getGoSellUserCache();

        // A room list is built only when none is current, so repeated login events keep the
        // existing one.
        if (mCurrentFragment == null) {
            MainActivity mainActivity = (MainActivity) getLifecycleActivity();
            RoomListFragment roomListFragment = RoomListFragment.newInstance(mainActivity);
            switchFragment(roomListFragment, null, false);
        }
        // Visibility is reset even when the current fragment was kept, as switchFragment did not
        // run.
        mLayoutNotLogin.setVisibility(View.GONE);
        flContainer.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileReceived(ProfileEvent profileEvent) {
        this.goSellUser = AppUtils.getGoSellUserCache();

        // Same check as the login handler, but visibility changes only through switchFragment.
        if (mCurrentFragment == null) {
            MainActivity mainActivity = (MainActivity) getLifecycleActivity();
            RoomListFragment roomListFragment = RoomListFragment.newInstance(mainActivity);
            switchFragment(roomListFragment, null, false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEventReceived(LogoutEvent logoutSuccessEvent) {
        try {
            mLayoutNotLogin.setVisibility(View.VISIBLE);
            flContainer.setVisibility(View.GONE);
            mCurrentFragment = null;
            // Pops the back stack entry pushed by switchFragment, undoing the replace and removing
            // the room list; any exception here is only logged.
            getChildFragmentManager().popBackStack();
        } catch (Exception e){
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void handleNotification() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }
}
