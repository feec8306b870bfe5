/*
 * Robolectric tests for the address editor, its region picker SelectRegionDialogFragment, and the
 * AddressUtils helpers, all backed by the stub server's region and address data. open() taps a
 * chooser button and returns the picker dialog found by its tag. names() lays out the picker's
 * list so that rows exist and reads their text. pick() taps the row with a given name and then
 * settles. click() moves the clock forward before each tap, so repeated taps in one test are not
 * swallowed by the click guard.
 */
package com.renrato.gosell.ui.modules.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrato.gosell.R;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.model.CustomerProfileAddressModel;
import com.renrato.gosell.ui.general.model.ISO3166Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {

    @Test
    public void picksTheRegionsTypesTheStreetAndSaves() throws Exception {
        ShopServer server = TestServer.start();
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        // The district chooser stays disabled until a city is chosen.
        assertFalse(activity.btnChooseDistrict.isEnabled());

        // Saving with every field empty flags each of them and sends nothing.
        click(activity.btnSave);
        assertEquals(View.VISIBLE, activity.tvAddressError.getVisibility());
        assertEquals(View.VISIBLE, activity.tvCityError.getVisibility());
        assertEquals(View.VISIBLE, activity.tvDistrictError.getVisibility());
        assertEquals(View.VISIBLE, activity.tvWardError.getVisibility());
        // The server's state has no customerAddress key, which shows that no request was sent.
        assertFalse(server.state.has("customerAddress"));

        // The country's first "other" entry is dropped from the cities.
        assertEquals(Arrays.asList("Ho Chi Minh City", "Ha Noi", "Da Nang"), names(open(activity, activity.btnChooseCity)));
        // Each open() taps the button again and returns a new picker, so the list check above and
        // this pick use separate dialogs.
        pick(open(activity, activity.btnChooseCity), "Ho Chi Minh City");
        assertEquals("Ho Chi Minh City", activity.etCity.getText().toString());
        // Only the districts of the city just picked are listed.
        assertEquals(Arrays.asList("District 1", "District 3"), names(open(activity, activity.btnChooseDistrict)));
        pick(open(activity, activity.btnChooseDistrict), "District 1");
        pick(open(activity, activity.btnChooseWard), "Ben Thanh");
        assertEquals("Ben Thanh", activity.etWard.getText().toString());
        activity.etAddress.setText("12 Le Loi");
        click(activity.btnSave);
        TestServer.settle();

        // The address is saved as codes for city, district and ward, together with the typed
        // street.
        JsonObject saved = server.state.getAsJsonObject("customerAddress");
        assertEquals("12 Le Loi", saved.get("address").getAsString());
        assertEquals("VN-SG", saved.get("locationCode").getAsString());
        assertEquals("VN-SG-D1", saved.get("districtCode").getAsString());
        assertEquals("VN-SG-D1-BT", saved.get("wardCode").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved address is returned to the caller as the ADDRESS_DATA parcelable with the
        // result code set to RESULT_OK.
        CustomerProfileAddressModel result = shadowOf(activity).getResultIntent().getParcelableExtra("ADDRESS_DATA");
        assertEquals("VN-SG-D1-BT", result.getWardCode());
    }

    @Test
    public void showsTheNamesOfTheGivenAddressAndOpensThePickerItLacks() throws Exception {
        TestServer.start();
        CustomerProfileAddressModel address = new CustomerProfileAddressModel();
        address.setAddress("1 Dinh Tien Hoang");
        address.setLocationCode("VN-HN");
        address.setDistrictCode("VN-HN-HK");
        address.setWardCode("VN-HN-HK-HT");
        // With all three codes given, the screen looks up and shows each code's name.
        EditAddressActivity activity = start(address);
        assertEquals("1 Dinh Tien Hoang", activity.etAddress.getText().toString());
        assertEquals("Ha Noi", activity.etCity.getText().toString());
        assertEquals("Hoan Kiem", activity.etDistrict.getText().toString());
        assertEquals("Hang Trong", activity.etWard.getText().toString());

        // A city with no district yet: its district can be picked to complete the address.
        address.setDistrictCode(null);
        address.setWardCode(null);
        activity = start(address);
        // A known city with no district enables the district chooser, while the ward chooser stays
        // off until a district exists.
        assertTrue(activity.btnChooseDistrict.isEnabled());
        assertFalse(activity.btnChooseWard.isEnabled());
        assertEquals(Arrays.asList("Hoan Kiem"), names(open(activity, activity.btnChooseDistrict)));
    }

    @Test
    public void pickerSearchesItsListRetriesOfflineAndReportsAPick() throws Exception {
        TestServer.start();
        EditAddressActivity host = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later; setting null makes the app see
        // no connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<ISO3166Model> picked = new ArrayList<>();
        // The picker is built directly for the "vn" cities, with "City*" as its title text.
        SelectRegionDialogFragment dialog = new SelectRegionDialogFragment("vn", null, SelectRegionDialogFragment.SelectType.SELECT_CITY, "City*");
        dialog.setListener(picked::add);
        dialog.showDialog(host.getSupportFragmentManager());
        TestServer.settle();
        assertEquals(View.VISIBLE, dialog.mViewNoInternet.getVisibility());
        // The title "City*" is shown as "City", so the picker drops the asterisk.
        assertEquals("City", dialog.mTitle.getText().toString());
        // Offline, the list stays empty and the no-internet view is shown in its place.
        assertTrue(names(dialog).isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retrying after the network is back must hide the no-internet view and load the three
        // cities.
        dialog.mViewNoInternet.findViewById(R.id.no_internet_connection_btn_retry).performClick();
        TestServer.settle();
        assertEquals(View.GONE, dialog.mViewNoInternet.getVisibility());
        assertEquals(3, names(dialog).size());

        click(dialog.getView().findViewById(R.id.fragment_select_region_btn_search));
        assertEquals(View.VISIBLE, dialog.mSearchBar.getVisibility());
        EditText keyword = dialog.mSearchBar.findViewById(R.id.search_bar_edit_text);
        // "NANG" matches "Da Nang", so the search ignores case; settle() runs before the list is
        // read.
        keyword.setText("NANG");
        TestServer.settle();
        assertEquals(Arrays.asList("Da Nang"), names(dialog));
        keyword.setText("Paris");
        TestServer.settle();
        // A keyword that matches nothing shows the no-result text.
        assertEquals(View.VISIBLE, dialog.mTxtNoResult.getVisibility());
        // Clearing the keyword restores the full list of three.
        keyword.setText("");
        TestServer.settle();
        assertEquals(3, names(dialog).size());

        pick(dialog, "Ha Noi");
        // The listener receives the picked ISO3166Model itself, whose code is VN-HN, and picking
        // also closes the search bar.
        assertEquals("VN-HN", picked.get(0).getCode());
        assertEquals(View.GONE, dialog.mSearchBar.getVisibility());
    }

    @Test
    public void helpersLoadTheSavedAddressAndTheNamesOfThreeCodes() throws Exception {
        ShopServer server = TestServer.start();
        List<Object> got = new ArrayList<>();
        AddressUtils.OnGetAddressFromCustomerProfileResponse listener = new AddressUtils.OnGetAddressFromCustomerProfileResponse() {
            @Override
            public void onSuccess(CustomerProfileAddressModel model) {
                got.add(model.getAddress());
            }

            @Override
            public void onError() {
                got.add("error");
            }
        };
        // Before any address is saved, the profile lookup must call onError(); after one is added
        // to the state it returns that address.
        AddressUtils.getFromCustomerProfile("1001", "token", listener);
        TestServer.settle();
        JsonObject saved = new JsonObject();
        saved.addProperty("address", "5 Tran Phu");
        server.state.add("customerAddress", saved);
        AddressUtils.getFromCustomerProfile("1001", "token", listener);
        TestServer.settle();
        assertEquals(Arrays.asList("error", "5 Tran Phu"), got);

        // An unknown or missing code gives a blank model in its place.
        AddressUtils.loadFullAddressByCode("vn-dn", "vn-dn-hc", null, new AddressUtils.OnGroupISO3166ModelResponse() {
            @Override
            public void onSuccess(ISO3166Model city, ISO3166Model district, ISO3166Model ward) {
                got.add(city.getDisplayName() + "/" + district.getDisplayName() + "/" + ward.getCode());
            }

            @Override
            public void onError() {
                got.add("error");
            }
        });
        TestServer.settle();
        // The ward code was null, so a blank ward model arrives with a null code, while the city
        // and district names resolve from their codes.
        assertEquals("Da Nang/Hai Chau/null", got.get(2));
    }

    private static EditAddressActivity start(CustomerProfileAddressModel address) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("ADDRESS_DATA", address);
        EditAddressActivity activity = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /** A tap past the one-click guard of the previous one. */
    public static void click(View view) {
        // Robolectric's system clock is moved forward rather than waited on, which is enough to
        // get past the guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private static SelectRegionDialogFragment open(EditAddressActivity activity, View button) throws Exception {
        click(button);
        TestServer.settle();
        // settle() has run first, so the picker has been added and can be found by its tag.
        return (SelectRegionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectRegionDialogFragment");
    }

    public static List<String> names(SelectRegionDialogFragment dialog) {
        RecyclerView list = dialog.mRecyclerView;
        // The list is measured at 720 by 2000 so that it creates its rows; only attached children
        // are read, so rows that do not fit would be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's root view must be a TextView, or the cast fails.
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    public static void pick(SelectRegionDialogFragment dialog, String name) throws Exception {
        // names() is called first only to lay the list out so that rows exist to tap.
        names(dialog);
        // Every row whose text matches is tapped, not just the first, and a name with no match
        // taps nothing.
        for (int i = 0; i < dialog.mRecyclerView.getChildCount(); i++) {
            TextView item = (TextView) dialog.mRecyclerView.getChildAt(i);
            if (item.getText().toString().equals(name)) {
                item.performClick();
            }
        }
        TestServer.settle();
    }
}
