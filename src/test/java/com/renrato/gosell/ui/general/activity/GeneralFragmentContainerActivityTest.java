/*
 * One activity hosts many screens, chosen by the int extra action_when_open, with data_pa and
 * data_pa_title as input. The tests open it through open() and read the result from the web view's
 * last URL or from the cached user. Setting screens finish once a row is picked.
 */
package com.renrato.gosell.ui.general.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeneralFragmentContainerActivityTest {

    @Test
    public void webActionsLoadTheirAddress() {
        assertEquals("http://127.0.0.1:8089/pages/about", loaded(open(10, "http://127.0.0.1:8089/pages/about")));
        // Action 10 takes a full address, and action 11 takes a page key and loads the same
        // address.
        assertEquals("http://127.0.0.1:8089/pages/about", loaded(open(11, "about")));
        // The store's own policy page replaces the default terms.
        assertEquals("http://127.0.0.1:8089/pages/policy", loaded(open(5, null)));
        // An action it does not know makes the activity finish at once.
        assertTrue(open(-1, null).isFinishing());
    }

    @Test
    public void settingActionsSaveThePickToTheCachedUser() {
        // Action 1's first row saves the language "vi", and action 100's second row saves the
        // country "SG".
        pick(open(1, null), 0);
        assertEquals("vi", AppUtils.getUserChangedLang());
        pick(open(100, null), 1);
        assertEquals("SG", AppUtils.getGoSellUserCache().getCountryCode());

        // A country missing from the list falls back to the first country's cities.
        GoSellUser user = AppUtils.getGoSellUserCache();
        user.setCountryCode("XX");
        // Saved synchronously, so the location screen opened next reads the unknown code.
        GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(user);
        GeneralFragmentContainerActivity location = open(2, null);
        // The list then holds the first country's three cities, and its second row has the code
        // "VN-HN".
        assertEquals(3, ((ListView) location.findViewById(android.R.id.list)).getCount());
        pick(location, 1);
        assertEquals("VN-HN", AppUtils.getGoSellUserCache().getLocationCode());

        GeneralFragmentContainerActivity profile = open(0, null);
        ((EditText) profile.findViewById(R.id.fragment_edit_profile_et_name)).setText("An Nguyen");
        // Saving the profile writes the display name to the cached user and closes the screen.
        profile.findViewById(R.id.fragment_edit_profile_btn_save).performClick();
        // ButterKnife takes clicks again once the main looper has run.
        shadowOf(getMainLooper()).idle();
        assertEquals("An Nguyen", AppUtils.getGoSellUserCache().getDisplayName());
        assertTrue(profile.isFinishing());
    }

    private static GeneralFragmentContainerActivity open(int action, String data) {
        // setup() takes the activity through resume, so its screen is ready when open returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralFragmentContainerActivity.class)
                .putExtra("action_when_open", action).putExtra("data_pa", data).putExtra("data_pa_title", "Title");
        return Robolectric.buildActivity(GeneralFragmentContainerActivity.class, intent).setup().get();
    }

    private static String loaded(GeneralFragmentContainerActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.fragment_web_view_web_view)).getLastLoadedUrl();
    }

    private static void pick(GeneralFragmentContainerActivity activity, int position) {
        ListView list = activity.findViewById(android.R.id.list);
        // No child view is passed, and the position doubles as the item id.
        list.performItemClick(null, position, position);
        assertTrue(activity.isFinishing());
    }
}
