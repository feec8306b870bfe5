/*
 * Lets a user edit a postal address made of a free-text line plus a city, district and ward chosen
 * from region pickers, then saves it to the profile and hands it back to the caller. initView
 * loads the incoming model from the "ADDRESS_DATA" extra, fills each field and wires the
 * listeners, and every later edit writes straight into the shared mAddressModel. The three pickers
 * form a chain: choosing a city clears the district and ward, choosing a district clears the ward,
 * and each picker is opened with its parent's code. Save checks all four parts, calls
 * AddressUtils.saveAddressToProfile, and returns the model with RESULT_OK only when that call
 * succeeds.
 */
package com.renrato.gosell.ui.modules.address;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.model.CustomerProfileAddressModel;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.tabs.home.adapter.RegionAdapter;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.FontEditText;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.StringUtils;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.activity_edit_address_action_bar)
    RelativeLayout mActionBar;
    @BindView(R.id.activity_edit_address_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_edit_address_btn_save)
    FontTextView btnSave;
    @BindView(R.id.activity_edit_address_tv_address_text_count)
    FontTextView tvAddressTextCount;
    @BindView(R.id.activity_edit_address_et_address)
    FontEditText etAddress;
    @BindView(R.id.activity_edit_address_et_city)
    FontEditText etCity;
    @BindView(R.id.activity_edit_address_et_district)
    FontEditText etDistrict;
    @BindView(R.id.activity_edit_address_et_ward)
    FontEditText etWard;
    @BindView(R.id.activity_edit_address_btn_choose_city)
    Button btnChooseCity;
    @BindView(R.id.activity_edit_address_btn_choose_district)
    Button btnChooseDistrict;
    @BindView(R.id.activity_edit_address_btn_choose_ward)
    Button btnChooseWard;
    @BindView(R.id.activity_edit_address_tv_address_error)
    FontTextView tvAddressError;
    @BindView(R.id.activity_edit_address_tv_city_error)
    FontTextView tvCityError;
    @BindView(R.id.activity_edit_address_tv_district_error)
    FontTextView tvDistrictError;
    @BindView(R.id.activity_edit_address_tv_ward_error)
    FontTextView tvWardError;

    /**
     * Holds the form's state, and all validation and saving read from it. It starts empty, so a
     * launch without an "ADDRESS_DATA" extra gives a blank form in which every part fails
     * validation on save.
     */
    private CustomerProfileAddressModel mAddressModel = new CustomerProfileAddressModel();
    /**
     * Read once in initView and passed to each region dialog through setInCountry.
     */
    private boolean isInCountry = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 to 28 the window may draw under the status bar. initActionBar pads the action
        // bar by the status bar height so that its content still sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void initView() {
        isInCountry = AppUtils.isInCountry();
        // A missing extra keeps the empty default model. The result sent back on save uses the
        // same key, so the caller reads the edited address the way it passed the original.
        CustomerProfileAddressModel addressModel = getIntent().getParcelableExtra("ADDRESS_DATA");
        if (addressModel != null) {
            mAddressModel = addressModel;
        }

        initActionBar();
        initAddress();
        initCity();
        initDistrict();
        initWard();

        // The error labels start hidden even for an empty model. They appear only after a save
        // attempt, or when the address text is cleared.
        tvAddressError.setVisibility(View.GONE);
        tvCityError.setVisibility(View.GONE);
        tvDistrictError.setVisibility(View.GONE);
        tvWardError.setVisibility(View.GONE);
    }

    private boolean isAllFieldsValid() {
        // Every check runs instead of stopping at the first failure, so one tap on save shows the
        // label for each missing part at once. For example, with an address and a city but no
        // district or ward, both the district and ward labels become visible and false is
        // returned.
        boolean valid = true;

        if (StringUtils.isEmpty(mAddressModel.getAddress())) {
            tvAddressError.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            tvAddressError.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(mAddressModel.getLocationCode())) {
            tvCityError.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            tvCityError.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(mAddressModel.getDistrictCode())) {
            tvDistrictError.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            tvDistrictError.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(mAddressModel.getWardCode())) {
            tvWardError.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            tvWardError.setVisibility(View.GONE);
        }

        return valid;
    }

    private void initActionBar() {
        // Top padding equal to the status bar height pairs with the window flag set in onCreate.
        mActionBar.setPadding(0,AppUtils.getStatusBarHeightInPixel(this),0,0);
        mActionBar.setBackgroundColor(colorPrimaryConfig);
        mToolbar.setBackgroundColor(colorPrimaryConfig);
        mToolbar.setNavigationIcon(R.mipmap.ic_action_back);
        mToolbar.setNavigationOnClickListener((View v) -> onBackPressed());

        btnSave.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                AppUtils.hideKeyboard(etAddress);
                // Nothing is sent when a part is missing, and the error labels set by the check
                // tell the user what to fill in.
                if (isAllFieldsValid()) {
                    // The loading dialog stays up until one of the two save callbacks hides it.
                    showLoadingDialog();
                    AddressUtils.saveAddressToProfile(mAddressModel, new AddressUtils.OnSaveAddressToProfileResponse() {
                        @Override
                        public void onSuccess() {
                            hideLoadingDialog();
                            Intent addressIntent = new Intent();
                            addressIntent.putExtra("ADDRESS_DATA", mAddressModel);
                            // Only a successful save returns RESULT_OK with the edited model.
                            setResult(RESULT_OK, addressIntent);
                            finish();
                        }

                        @Override
                        public void onError() {
                            // On failure the screen stays open and the edits stay in
                            // mAddressModel, so the user can tap save again.
                            hideLoadingDialog();
                            GoSellToast.shortMessage(R.string.general_please_try_again);
                        }
                    });
                }
            }
        });
    }

    private void initAddress() {
        // Prefills the text and the counter, so "12 Main St" shows "10/255". The watcher is added
        // after setText, so this prefill does not pass through it.
        if (!StringUtils.isEmpty(mAddressModel.getAddress())) {
            etAddress.setText(mAddressModel.getAddress());
            tvAddressTextCount.setText(mAddressModel.getAddress().length() + "/255");
            AppUtils.moveCursorToLast(etAddress);
        }

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field stores null rather than an empty string, so isAllFieldsValid
                // treats the address as missing. The error label also toggles live while typing.
                if (charSequence.length() > 0) {
                    mAddressModel.setAddress(charSequence.toString());
                    tvAddressError.setVisibility(View.GONE);
                } else {
                    mAddressModel.setAddress(null);
                    tvAddressError.setVisibility(View.VISIBLE);
                }
                tvAddressTextCount.setText(charSequence.length() + "/255");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initCity() {
        // A null code, or one containing "VN-OTHER", shows a blank city. Any other code is looked
        // up asynchronously, and a failed lookup leaves the text blank while the code stays set.
        if (mAddressModel.getLocationCode() == null || mAddressModel.getLocationCode().contains("VN-OTHER")) {
            etCity.setText("");
        } else {
            AddressUtils.loadCityByCode(mAddressModel.getLocationCode(), new AddressUtils.OnISO3166ModelResponse() {
                @Override
                public void onSuccess(ISO3166Model model) {
                    etCity.setText(model.getDisplayName());
                }

                @Override
                public void onError() {

                }
            });
        }

        btnChooseCity.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showSelectCity();
            }
        });
    }

    private void initDistrict() {
        // Without a district code the district picker starts enabled only when a city code is set.
        if (mAddressModel.getDistrictCode() == null) {
            etDistrict.setText("");
            btnChooseDistrict.setEnabled(mAddressModel.getLocationCode() != null);
        } else {
            // With a saved district code the picker is enabled and the name is fetched. If the
            // lookup fails the text stays blank, but the code still passes validation.
            btnChooseDistrict.setEnabled(true);
            AddressUtils.loadDistrictByCode(mAddressModel.getDistrictCode(), new AddressUtils.OnISO3166ModelResponse() {
                @Override
                public void onSuccess(ISO3166Model model) {
                    etDistrict.setText(model.getDisplayName());
                }

                @Override
                public void onError() {

                }
            });
        }

        btnChooseDistrict.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showSelectDistrict();
            }
        });
    }

    private void initWard() {
        // Without a ward code the ward picker starts enabled only when a district code is set.
        if (mAddressModel.getWardCode() == null) {
            etWard.setText("");
            btnChooseWard.setEnabled(mAddressModel.getDistrictCode() != null);
        } else {
            // Same as the district case: a failed ward lookup leaves the text blank, but the
            // stored code still satisfies validation.
            btnChooseWard.setEnabled(true);
            AddressUtils.loadWardByCode(mAddressModel.getWardCode(), new AddressUtils.OnISO3166ModelResponse() {
                @Override
                public void onSuccess(ISO3166Model model) {
                    etWard.setText(model.getDisplayName());
                }

                @Override
                public void onError() {

                }
            });
        }

        btnChooseWard.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showSelectWard();
            }
        });
    }

    private void showSelectCity() {
        // Without a cached country code the city picker is simply not shown.
        String countryCode = AppUtils.getGoSellUserCache().getCountryCode();
        if (countryCode == null) {
            return;
        }
        // Select City
        SelectRegionDialogFragment dialog = new SelectRegionDialogFragment(
                countryCode,
                mAddressModel.getLocationCode(),
                SelectRegionDialogFragment.SelectType.SELECT_CITY,
                getString(R.string.edit_address_city_province));
        dialog.setInCountry(isInCountry);
        dialog.setListener(new RegionAdapter.RegionSelectedListener() {
            @Override
            public void onSelected(ISO3166Model model) {
                // Picking the city that is already set does nothing and leaves the dialog open. A
                // different city clears the district and ward codes, because they belong to the
                // old city, so save flags both until they are chosen again.
                if (model != null && !model.getCode().equalsIgnoreCase(mAddressModel.getLocationCode())) {
                    mAddressModel.setLocationCode(model.getCode());
                    // reset
                    mAddressModel.setDistrictCode(null);
                    mAddressModel.setWardCode(null);
                    // set city
                    etCity.setText(model.getDisplayName());
                    tvCityError.setVisibility(View.GONE);
                    // reset district and ward
                    etDistrict.setText(null);
                    // The district picker opens for the new city, and the ward picker stays
                    // disabled until a district is chosen.
                    btnChooseDistrict.setEnabled(true);
                    etWard.setText(null);
                    btnChooseWard.setEnabled(false);
                    dialog.dismiss();
                }
            }
        });

        dialog.showDialog(getSupportFragmentManager());
    }

    private void showSelectDistrict() {
        // The district dialog is keyed by the city code, so it does not open until a city is set.
        if (StringUtils.isEmpty(mAddressModel.getLocationCode())) {
            return;
        }
        // Select District
        SelectRegionDialogFragment dialog = new SelectRegionDialogFragment(
                mAddressModel.getLocationCode(),
                mAddressModel.getDistrictCode(),
                SelectRegionDialogFragment.SelectType.SELECT_DISTRICT,
                getString(R.string.edit_address_district));
        dialog.setInCountry(isInCountry);
        dialog.setListener(new RegionAdapter.RegionSelectedListener() {
            @Override
            public void onSelected(ISO3166Model model) {
                // Same pattern one level down: a new district clears the ward code and enables the
                // ward picker, while picking the current district again is ignored and keeps the
                // dialog open.
                if (model != null && !model.getCode().equalsIgnoreCase(mAddressModel.getDistrictCode())) {
                    mAddressModel.setDistrictCode(model.getCode());
                    // reset ward
                    mAddressModel.setWardCode(null);
                    // set district
                    etDistrict.setText(model.getDisplayName());
                    tvDistrictError.setVisibility(View.GONE);
                    // reset ward
                    etWard.setText(null);
                    btnChooseWard.setEnabled(true);
                    dialog.dismiss();
                }
            }
        });

        dialog.showDialog(getSupportFragmentManager());
    }

    private void showSelectWard() {
        // This guard checks the displayed district name, not the stored code. The ward picker
        // therefore stays closed while the district text is blank, for example after a failed
        // district lookup at start-up.
        if (StringUtils.isEmpty(etDistrict.getText().toString())) {
            return;
        }
        // Select Ward
        SelectRegionDialogFragment dialog = new SelectRegionDialogFragment(
                mAddressModel.getDistrictCode(),
                mAddressModel.getWardCode(),
                SelectRegionDialogFragment.SelectType.SELECT_WARD,
                getString(R.string.edit_address_ward));
        dialog.setInCountry(isInCountry);
        dialog.setListener(new RegionAdapter.RegionSelectedListener() {
            @Override
            public void onSelected(ISO3166Model model) {
                // Unlike the other two pickers, any non-null selection is stored, including the
                // current ward, and the dialog is dismissed in every case, even for null.
                if (model != null) {
                    mAddressModel.setWardCode(model.getCode());
                    etWard.setText(model.getDisplayName());
                    tvWardError.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }
        });

        dialog.showDialog(getSupportFragmentManager());
    }
}
