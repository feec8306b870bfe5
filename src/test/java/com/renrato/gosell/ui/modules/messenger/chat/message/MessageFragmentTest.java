/*
 * Follows the messages tab through a guest session, a sign-in, a logout and a new profile.
 * MainActivity is opened on the messages tab and its MessageFragment is picked out of the attached
 * fragments. The login screen is then built alongside it, and the user cache written by sign-in is
 * what switches the fragment from its not-logged view to the room list. LogoutEvent and
 * ProfileEvent are posted on the default EventBus while the main activity is still alive, and each
 * post is followed by idling the looper before the fragment is checked.
 */
package com.renrato.gosell.ui.modules.messenger.chat.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.modules.messenger.chat.message.roomlist.RoomListFragment;
import com.renrato.gosell.ui.modules.messenger.chat.search.SearchConversationActivity;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.messenger.model.event.LogoutEvent;
import com.renrato.gosell.ui.modules.messenger.model.event.ProfileEvent;
import com.renrato.gosell.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import com.renrato.gosell.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void guestSeesNotLoggedViewUntilSignedInThroughTheStandIn() throws Exception {
        TestServer.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.settle();
        main.get().findViewById(R.id.navigation_messages).performClick();
        MessageFragment fragment = null;
        // Keeps the last MessageFragment found; if none is attached it stays null and the next
        // line throws.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            fragment = tab instanceof MessageFragment ? (MessageFragment) tab : fragment;
        }
        assertEquals(View.VISIBLE, fragment.mLayoutNotLogin.getVisibility());
        assertEquals(View.GONE, fragment.flContainer.getVisibility());
        // Search is ignored for a guest.
        fragment.mActionBarHome.findViewById(R.id.home_action_bar_btn_search).performClick();
        // A guest's search click starts no activity.
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        ActivityController<LoginOrCreateAccountActivity> login = Robolectric.buildActivity(LoginOrCreateAccountActivity.class).setup();
        LoginOrCreateAccountActivity loginActivity = login.get();
        // Without an id nobody is signed in.
        loginActivity.findViewById(R.id.activity_login_btn_sign_in).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(loginActivity.isFinishing());
        assertFalse(AppUtils.getGoSellUserCache().isLogged());

        // An id and a display name are enough to sign in; the country code comes out as "VN"
        // without being entered.
        loginActivity.<EditText>findViewById(R.id.activity_login_et_user_id).setText("42");
        loginActivity.<EditText>findViewById(R.id.activity_login_et_display_name).setText("Lan");
        loginActivity.findViewById(R.id.activity_login_btn_sign_in).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(loginActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loginActivity).getResultCode());
        GoSellUser user = AppUtils.getGoSellUserCache();
        assertTrue(user.isLogged());
        assertEquals(42L, user.getId());
        assertEquals("Lan", user.getDisplayName());
        assertEquals("VN", user.getCountryCode());

        // The same fragment instance now shows its container, with a RoomListFragment as the
        // child.
        assertEquals(View.GONE, fragment.mLayoutNotLogin.getVisibility());
        assertEquals(View.VISIBLE, fragment.flContainer.getVisibility());
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.social_fragment_message_container) instanceof RoomListFragment);

        // One second of main-looper time passes before search is tried again for the signed-in
        // user.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.mActionBarHome.findViewById(R.id.home_action_bar_btn_search).performClick();
        Intent search = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SearchConversationActivity.class.getName(), search.getComponent().getClassName());
        // The started search carries SearchFull set to true.
        assertTrue(search.getBooleanExtra("SearchFull", false));

        // Logging out removes the room list and shows the not-logged view again.
        EventBus.getDefault().post(new LogoutEvent());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.mLayoutNotLogin.getVisibility());
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.social_fragment_message_container));

        // A profile arriving afterwards builds the room list again.
        EventBus.getDefault().post(new ProfileEvent());
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.social_fragment_message_container) instanceof RoomListFragment);
        // The main activity is taken through destroy at the end of the test.
        main.destroy();
    }
}
