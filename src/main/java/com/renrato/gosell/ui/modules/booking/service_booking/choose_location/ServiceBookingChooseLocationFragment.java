/*
 * Shows the service's locations as a selectable vertical list in the booking flow and passes the
 * chosen location on. Location data comes either from setServiceLocationTimeSlot, which must be
 * called before initView to be used, or from the service LiveData of the activity-scoped
 * ServiceBookingParameterConfirmationViewModel. When the host is ServiceBookingActivity, each pick
 * is forwarded to that activity and Next opens the time-slot step. Under any other host, the pick
 * is kept in selectedLocation, and Next writes it to the shared view model and goes back.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.choose_location;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.modules.booking.service_booking.ServiceBookingActivity;
import com.renrato.gosell.ui.modules.booking.service_booking.choose_location.adapter.ServiceBookingChooseLocationAdapter;
import com.renrato.gosell.ui.modules.booking.service_booking.parameter_confirmation.ServiceBookingParameterConfirmationViewModel;
import com.renrato.gosell.ui.modules.tabs.home.widget.ActionBarBasic;
import com.renrato.gosell.ui.widget.VerticalSpaceItemDecoration;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceBookingChooseLocationFragment extends BaseFragment {
    @BindView(R.id.fragment_choose_service_location_action_bar)
    ActionBarBasic actionBarBasic;
    @BindView(R.id.fragment_choose_service_location_rlv_locations)
    RecyclerView rlvLocations;
    @BindView(R.id.fragment_choose_service_location_tv_next)
    TextView tvNext;
    /**
     * Maps each location name to its time slot strings; the keys become the list rows. It stays
     * null until the setter or the view model supplies it.
     */
    private Map<String, List<String>> serviceLocationTimeSlot;

    /**
     * Current pick. It is seeded from the selected_location argument, may be replaced by the first
     * map key, and is updated by the adapter listener only when the host is not
     * ServiceBookingActivity.
     */
    private String selectedLocation;

    @Override
    protected void initView(View view) {
        actionBarBasic.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
        // Set back btn click listener
        actionBarBasic.setBackBtnClicked(clickedView -> {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
        });
        // Set home btn icon
        actionBarBasic.setRightButtonIcon(R.mipmap.ic_home, clickedView -> {
            if (getLifecycleActivity() instanceof BaseActivity) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // The static flag is set before launch so MainActivity can see it. CLEAR_TOP
                // reuses a MainActivity already in the back stack and closes the activities above
                // it.
                MainActivity.backToHome = true;
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((BaseActivity) getLifecycleActivity()).openOtherActivityWithAnimation(intent);
            }
        });
        // Set title for action bar
        actionBarBasic.setTitle(getString(R.string.service_choose_location_title));
        if (getArguments() != null) {
            // Read with get and a cast, so a missing key leaves selectedLocation null and the
            // adapter gets no preselection.
            selectedLocation = (String) getArguments().get("selected_location");
        }
        // A map set before view creation takes priority over the view model. The map's keySet
        // iteration order decides which location counts as first.
        if (serviceLocationTimeSlot != null && serviceLocationTimeSlot.keySet().size() > 0) {
            if (getLifecycleActivity() instanceof ServiceBookingActivity) {
                // Under ServiceBookingActivity the first key replaces any location from the
                // arguments: with keys A then B and an argument of B, A ends up selected.
                selectedLocation = new ArrayList<>(serviceLocationTimeSlot.keySet()).get(0);
                ((ServiceBookingActivity) getLifecycleActivity()).setSelectedLocation(selectedLocation);
            }

            loadLocationsOnUI();
        } else {
            // Observed with the fragment as owner. The first emission builds the list, and each
            // later product emission takes the update branch of loadLocationsOnUI.
            ViewModelProviders.of(requireActivity()).get(ServiceBookingParameterConfirmationViewModel.class).getService()
                              .observe(this, gsProduct -> {
                                  serviceLocationTimeSlot = gsProduct.getServiceLocationTimeSlots();
                                  loadLocationsOnUI();
                              });
        }
        // SRC_ATOP tints the Next background with the theme's primary color while keeping the
        // drawable's own alpha.
        tvNext.getBackground()
              .setColorFilter(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt(),
                              PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Builds the list only once; later calls just swap the data. This keeps the layout manager and
     * item decoration from being added again, since a repeated decoration would stack extra
     * spacing.
     */
    private void loadLocationsOnUI() {
        if (rlvLocations.getAdapter() == null) {
            ServiceBookingChooseLocationAdapter adapter = new ServiceBookingChooseLocationAdapter();
            adapter.setLocationsTimeSlots(serviceLocationTimeSlot);
            if (!StringUtils.isEmpty(selectedLocation)) {
                adapter.setSelectedLocation(selectedLocation);
            }
            // The lambda parameter shadows the field, which is why the assignment below uses the
            // qualified this.
            adapter.setOnLocationSelectedListener(selectedLocation -> {
                if (getLifecycleActivity() instanceof ServiceBookingActivity) {
                    ((ServiceBookingActivity) getLifecycleActivity()).setSelectedLocation(selectedLocation);
                } else {
                    ServiceBookingChooseLocationFragment.this.selectedLocation = selectedLocation;
                }
            });
            rlvLocations.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rlvLocations.setLayoutManager(layoutManager);
            rlvLocations.setHasFixedSize(true);
            rlvLocations.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(4.0F, getContext()), true));
        } else {
            ((ServiceBookingChooseLocationAdapter) rlvLocations.getAdapter()).setLocationsTimeSlots(serviceLocationTimeSlot);
            rlvLocations.getAdapter().notifyDataSetChanged();
        }
    }

    public void setServiceLocationTimeSlot(Map<String, List<String>> serviceLocationTimeSlot) {
        this.serviceLocationTimeSlot = serviceLocationTimeSlot;
    }

    /**
     * Bound to the book-now layout rather than tvNext. The binding class debounces repeated taps.
     */
    @OnClick(R.id.fragment_choose_service_location_rl_book_now)
    public void onNextClick() {
        if (getLifecycleActivity() instanceof ServiceBookingActivity) {
            ((ServiceBookingActivity) getLifecycleActivity()).loadChooseTimeSlotFragment();
        } else {
            if (getLifecycleActivity() != null) {
                // Writes the locally held pick, which may be null, into the activity-scoped view
                // model before going back, so the previous screen can read it there.
                ViewModelProviders.of(requireActivity()).get(ServiceBookingParameterConfirmationViewModel.class).setSelectedLocation(selectedLocation);
                getLifecycleActivity().onBackPressed();
            }
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_choose_location;
    }
}
