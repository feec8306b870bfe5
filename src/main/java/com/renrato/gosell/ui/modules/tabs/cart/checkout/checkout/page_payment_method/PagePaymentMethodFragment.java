/*
 * Shows the checkout step where the buyer picks a payment method and enters contact and delivery
 * details, then turns them into a post model for the next step. On setup, initView attaches a
 * presenter, and fillData seeds the radio buttons from the checkout response's payment options and
 * the text fields from that response or the cached user. City, district and ward are resolved by
 * code through the presenter, whose onLoad callbacks write back the selected codes and display
 * names. The select dialogs update the same codes directly. Callers validate with isCanBeNextStep
 * and build the request with getInfoForNextStep, which also stores the delivery info in a static
 * field read by getDeliveryInfo.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.page_payment_method;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindView;

import com.renrato.gosell.R;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.address.SelectRegionDialogFragment;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DeliveryInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.adapter.RegionAdapter;
import com.renrato.gosell.ui.modules.tabs.home.widget.BeecowEditTextView;
import com.renrato.gosell.ui.widget.BeecowSelectList;
import com.renrato.gosell.ui.widget.FontRadioButton;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.StringUtils;
import com.renrato.gosell.utils.ValidationUtils;

import java.util.List;

public class PagePaymentMethodFragment extends BaseFragment implements PagePaymentMethodView {

    /**
     * Static, so all instances share it and it outlives this one. It stays null until
     * getInfoForNextStep builds a request, and each call overwrites it.
     */
    private static DeliveryInfoModel deliveryInfo;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_chkbox_credit)
    FontRadioButton mRadioCredit;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_chkbox_atm)
    FontRadioButton mRadioAtm;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_chkbox_cod)
    FontRadioButton mRadioCod;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_chkbox_bank_transfer)
    FontRadioButton mRadioBankTransfer;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_chkbox_zalo_pay)
    FontRadioButton mRadioZaloPay;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_chkbox_momo)
    FontRadioButton mRadioMoMo;

    @BindView(R.id.fragment_page_shopping_cart_payment_method_input_name)
    BeecowEditTextView mInputName;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_input_phone)
    BeecowEditTextView mInputPhone;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_address)
    BeecowEditTextView mInputAddress;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_city)
    BeecowSelectList mInputCity;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_district)
    BeecowSelectList mInputDistrict;
    @BindView(R.id.fragment_page_shopping_cart_payment_method_ward)
    BeecowSelectList mInputWard;

    @BindView(R.id.fragment_page_shopping_cart_payment_method_scroller)
    ScrollView mScrollView;

    /**
     * Set through newInstance before the view exists. When it is null, every option is disabled
     * and getInfoForNextStep returns null.
     */
    private CheckoutResponseModel checkoutResponse;
    private boolean isOrderProduct = false;
    /**
     * Read from AppUtils at the end of initCountry and handed to each select dialog.
     */
    private boolean isInCountry;
    private GoSellUser goSellUser;
    private PagePaymentMethodPresenterImp presenter;
    /**
     * Kept as the cached user gave it, without the uppercasing used for the label switch, and
     * passed as the parent code of the city dialog.
     */
    private String countryCode;
    /**
     * The three codes form a chain: the city dialog lists regions under countryCode, the district
     * dialog under citySelectedCode, and the ward dialog under districtSelectedCode. Each is
     * written either by a dialog pick or by a presenter callback.
     */
    private String citySelectedCode;
    private String districtSelectedCode;
    private String wardSelectedCode;

    /**
     * The response goes in through setCheckoutResponse so that initPaymentMethod, initContactInfo
     * and initCountry can read it when the view is built.
     */
    public static PagePaymentMethodFragment newInstance(CheckoutResponseModel checkoutResponse) {
        PagePaymentMethodFragment fragment = new PagePaymentMethodFragment();
        fragment.setCheckoutResponse(checkoutResponse);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_page_shopping_cart_payment_method;
    }

    @Override
    protected void initView(View view) {
        // The presenter must exist and be attached before fillData, because initCountry asks it to
        // load the city, district and ward by code.
        presenter = new PagePaymentMethodPresenterImp(new PagePaymentMethodInteractorImp());
        presenter.attachView(this);
        fillData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attachView call in initView.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void fillData() {
        // Read first because initContactInfo and initCountry both depend on the cached user.
        goSellUser = AppUtils.getGoSellUserCache();
        initPaymentMethod();
        initContactInfo();
        initAddress();
        initCountry();
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    private void initPaymentMethod() {
        // Each listener switches only its own button between the bold and regular font, so the
        // checked option stands out in bold.
        mRadioCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    mRadioCredit.setFont("bold");
                else {
                    mRadioCredit.setFont("regular");
                }
            }
        });
        mRadioAtm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    mRadioAtm.setFont("bold");
                else {
                    mRadioAtm.setFont("regular");
                }
            }
        });
        mRadioCod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    mRadioCod.setFont("bold");
                else {
                    mRadioCod.setFont("regular");
                }
            }
        });
        mRadioBankTransfer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    mRadioBankTransfer.setFont("bold");
                else {
                    mRadioBankTransfer.setFont("regular");
                }
            }
        });
        mRadioZaloPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    mRadioZaloPay.setFont("bold");
                else {
                    mRadioZaloPay.setFont("regular");
                }
            }
        });
        mRadioMoMo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    mRadioMoMo.setFont("bold");
                else {
                    mRadioMoMo.setFont("regular");
                }
            }
        });
        // Only four of the six buttons are tied to payment option strings. The other two keep
        // their layout state in this branch.
        if (checkoutResponse != null) {
            setEnableRadioButton(mRadioCredit, checkoutResponse.getPaymentOptions().contains("VISA"));
            setEnableRadioButton(mRadioAtm, checkoutResponse.getPaymentOptions().contains("ATM"));
            setEnableRadioButton(mRadioCod, checkoutResponse.getPaymentOptions().contains("COD"));
            setEnableRadioButton(mRadioBankTransfer, checkoutResponse.getPaymentOptions().contains("BANK_TRANSFER"));


            // The default pick follows a fixed preference: BANK_TRANSFER, then COD, then VISA,
            // then ATM. With options containing VISA and COD, COD is checked and VISA stays
            // enabled, while ATM and bank transfer turn grey and disabled. If none of the four is
            // offered, nothing is checked.
            if (checkoutResponse.getPaymentOptions().contains("BANK_TRANSFER"))
                mRadioBankTransfer.setChecked(true);
            else if (checkoutResponse.getPaymentOptions().contains("COD"))
                mRadioCod.setChecked(true);
            else if (checkoutResponse.getPaymentOptions().contains("VISA"))
                mRadioCredit.setChecked(true);
            else if (checkoutResponse.getPaymentOptions().contains("ATM"))
                mRadioAtm.setChecked(true);
        } else {
            // Without a checkout response, every option is greyed and disabled, including the two
            // not mapped above.
            setEnableRadioButton(mRadioCredit, false);
            setEnableRadioButton(mRadioAtm, false);
            setEnableRadioButton(mRadioCod, false);
            setEnableRadioButton(mRadioBankTransfer, false);
            setEnableRadioButton(mRadioZaloPay, false);
            setEnableRadioButton(mRadioMoMo, false);
        }

    }

    /**
     * The text colour follows the enabled state: black when enabled, grey when disabled.
     */
    private void setEnableRadioButton(RadioButton button, boolean isEnable) {
        if (isEnable)
            button.setTextColor(Color.BLACK);
        else
            button.setTextColor(Color.parseColor("#808080"));
        button.setEnabled(isEnable);
    }

    private void initContactInfo() {
        // Nothing is prefilled without a cached user, even when the checkout response holds
        // delivery info.
        if (goSellUser != null) {
            // Delivery info on the checkout response wins over the cached profile. The address is
            // prefilled only from it.
            if (checkoutResponse != null && checkoutResponse.getBuyer() != null && checkoutResponse.getBuyer().getDeliveryInfo() != null) {
                // A name containing "guest_" is not copied in. The field then stays empty and
                // fails the name check in isCanBeNextStep unless the buyer types one.
                if (!checkoutResponse.getBuyer().getDeliveryInfo().getContactName().contains("guest_"))
                    mInputName.getEditText().setText(checkoutResponse.getBuyer().getDeliveryInfo().getContactName());
                // The stored phone has its country code removed by StringUtils before it is shown.
                mInputPhone.getEditText().setText(StringUtils.removePhoneCountryCode(checkoutResponse.getBuyer().getDeliveryInfo().getPhoneNumber()));
                mInputAddress.getEditText().setText(checkoutResponse.getBuyer().getDeliveryInfo().getAddress());
            } else {
                if (!goSellUser.getDisplayName().contains("guest_"))
                    mInputName.getEditText().setText(goSellUser.getDisplayName());
                mInputPhone.getEditText().setText(StringUtils.removePhoneCountryCode(goSellUser.getPhoneNumber()));
            }
        }

    }

    private void initAddress() {
        // Each list opens its own select dialog. The district and ward dialogs return early until
        // their parent has been chosen.
        mInputCity.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectCity();
            }
        });
        mInputDistrict.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectDistrict();
            }
        });

        mInputWard.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectWard();
            }
        });
    }

    private void initCountry() {
        // A cached user needs a country code. Without a cached user, as in initContactInfo,
        // nothing is taken from it.
        String country = "";
        if (goSellUser != null) {
            // Uppercased for the label switch below.
            country = goSellUser.getCountryCode().toUpperCase();
            this.countryCode = goSellUser.getCountryCode();
            // The profile's location code is the starting city. Delivery info below overrides it
            // when present.
            citySelectedCode = goSellUser.getLocationCode();
        }

        if (checkoutResponse != null && checkoutResponse.getBuyer() != null && checkoutResponse.getBuyer().getDeliveryInfo() != null) {
            citySelectedCode = checkoutResponse.getBuyer().getDeliveryInfo().getLocationCode();
            // District and ward codes are taken together, and only when a district code exists, so
            // a ward code is never restored without its district.
            if (checkoutResponse.getBuyer().getDeliveryInfo().getDistrictCode() != null) {
                this.districtSelectedCode = checkoutResponse.getBuyer().getDeliveryInfo().getDistrictCode();
                this.wardSelectedCode = checkoutResponse.getBuyer().getDeliveryInfo().getWardCode();
            }
        }

        // Only the first two characters decide the labels. A longer code is cut, so "VNM" becomes
        // "VN".
        if (country.length() > 2) {
            country = country.substring(0, 2);

        }

        // Only VN and MM change the titles and error texts. Any other country keeps the layout's
        // labels.
        switch (country) {
            case "VN":
                mInputCity.setTitle(AppUtils.getString(R.string.hint_city_province_require));
                mInputCity.setError(AppUtils.getString(R.string.error_city_province));

                mInputDistrict.setTitle(AppUtils.getString(R.string.hint_district_require));
                mInputDistrict.setError(AppUtils.getString(R.string.error_district));


                mInputWard.setTitle(AppUtils.getString(R.string.hint_ward_require));
                mInputWard.setError(AppUtils.getString(R.string.error_ward));
                break;
            case "MM":
                mInputCity.setTitle(AppUtils.getString(R.string.hint_state_region));
                mInputCity.setError(AppUtils.getString(R.string.error_state_region));

                // For MM, the middle list is labelled as a city rather than a district.
                mInputDistrict.setTitle(AppUtils.getString(R.string.market_text_city_vn));
                mInputDistrict.setError(AppUtils.getString(R.string.error_city));

                mInputWard.setTitle(AppUtils.getString(R.string.hint_ward_require));
                mInputWard.setError(AppUtils.getString(R.string.error_ward));
                break;
        }

        // A city code containing "VN-OTHER" is not looked up, so the city field keeps whatever
        // text the layout gave it.
        if (citySelectedCode != null && !citySelectedCode.contains("VN-OTHER"))
            presenter.loadCityByCode(citySelectedCode);

        // A known district is loaded directly; otherwise the first district of the city is
        // requested. The ward is loaded only when a ward code was stored.
        if (districtSelectedCode != null) {
            presenter.loadDistrictByCode(districtSelectedCode);
        } else {
            if (citySelectedCode != null)
                presenter.loadFirstDistrict(citySelectedCode);
        }

        if (wardSelectedCode != null)
            presenter.loadWardByCode(wardSelectedCode);

        // Read last. Every dialog opened afterwards uses this value.
        isInCountry = AppUtils.isInCountry();
    }

    private void showSelectCity() {
        // The dialog lists regions under countryCode and marks citySelectedCode as the current
        // one.
        final SelectRegionDialogFragment dialog = new SelectRegionDialogFragment(countryCode,
                citySelectedCode, SelectRegionDialogFragment.SelectType.SELECT_CITY,
                mInputCity.getTitle());
        dialog.setInCountry(isInCountry);
        dialog.setListener(new RegionAdapter.RegionSelectedListener() {
            @Override
            public void onSelected(ISO3166Model regionModel) {
                // Picking the current city again only closes the dialog and keeps the district and
                // ward. A different city clears both, since they belong to the old city.
                if (citySelectedCode != null && citySelectedCode.equalsIgnoreCase(regionModel.getCode())) {
                    dialog.dismiss();
                    return;
                }
                presenter.loadFirstDistrict(regionModel.getCode());
                citySelectedCode = regionModel.getCode();
                // Cleared to empty strings. Because the district text is also cleared,
                // showSelectWard returns early until a new district is picked.
                districtSelectedCode = "";
                mInputDistrict.setTextSelected("");
                mInputWard.setTextSelected("");
                wardSelectedCode = "";
                mInputCity.setTextSelected(regionModel.getDisplayName());
                // After a pick, focus moves to the address field, as it does for district and
                // ward.
                mInputAddress.getEditText().requestFocus();
                dialog.dismiss();

            }
        });

        dialog.showDialog(getChildFragmentManager());

    }

    private void showSelectDistrict() {
        // No district list opens until a city code is set.
        if (StringUtils.isEmpty(citySelectedCode))
            return;
        final SelectRegionDialogFragment dialog = new SelectRegionDialogFragment(citySelectedCode,
                districtSelectedCode, SelectRegionDialogFragment.SelectType.SELECT_DISTRICT,
                mInputDistrict.getTitle());
        dialog.setInCountry(isInCountry);
        dialog.setListener(new RegionAdapter.RegionSelectedListener() {
            @Override
            public void onSelected(ISO3166Model regionModel) {
                // Picking the current district again only closes the dialog and keeps the ward. A
                // new district starts a ward-list load, whose callbacks clear the ward.
                if (districtSelectedCode != null && districtSelectedCode.equalsIgnoreCase(regionModel.getCode())) {
                    dialog.dismiss();
                    return;
                }

                districtSelectedCode = regionModel.getCode();
                mInputDistrict.setTextSelected(regionModel.getDisplayName());

                mInputAddress.getEditText().requestFocus();

                presenter.loadListWardOfDistrict(regionModel.getCode());


                dialog.dismiss();

            }
        });
        dialog.showDialog(getChildFragmentManager());

    }

    private void showSelectWard() {
        // Gated on the district's displayed text rather than its code. The ward list therefore
        // opens both for a district restored by onLoadDistrictByCodeSuccess and for one picked in
        // the dialog.
        String districtSelected = mInputDistrict.getText();

        if (StringUtils.isEmpty(districtSelected))
            return;
        final SelectRegionDialogFragment dialog = new SelectRegionDialogFragment(districtSelectedCode, wardSelectedCode,
                SelectRegionDialogFragment.SelectType.SELECT_WARD, mInputWard.getTitle());
        dialog.setInCountry(isInCountry);
        dialog.setListener(new RegionAdapter.RegionSelectedListener() {
            @Override
            public void onSelected(ISO3166Model regionModel) {
                // Unlike the city and district pickers, choosing the same ward again still
                // rewrites the code and the text.
                wardSelectedCode = regionModel.getCode();
                mInputWard.setTextSelected(regionModel.getDisplayName());

                mInputAddress.getEditText().requestFocus();

                dialog.dismiss();

            }
        });

        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Puts the caret at the end of any prefilled name.
     */
    public void scrollToContactInfo() {
        mInputName.getEditText().requestFocus();
        mInputName.getEditText().setSelection(mInputName.getEditText().getText().length());
    }

    public void scrollToPaymentMethod() {
        // Focuses the first option and scrolls the scroller to its top.
        mRadioCredit.requestFocus();
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Every check runs, so all invalid fields show their errors at once. Focus is requested in the
     * order address, phone, name, so the last failing one of these keeps it: with an empty name
     * and a bad phone, focus ends on the name. District and ward show errors but take no focus,
     * and the city is not checked.
     */
    public boolean isCanBeNextStep() {
        boolean isCanBeNextStep = true;

        if (StringUtils.isEmpty(mInputAddress.getText())) {
            isCanBeNextStep = false;
            mInputAddress.showError();
            mInputAddress.getEditText().requestFocus();
        }

        if (!ValidationUtils.isValidPhone(mInputPhone.getText())) {
            isCanBeNextStep = false;
            mInputPhone.showError();
            mInputPhone.getEditText().requestFocus();
        }

        if (StringUtils.isEmpty(mInputName.getText())) {
            isCanBeNextStep = false;
            mInputName.showError();
            mInputName.getEditText().requestFocus();
        }

        if (StringUtils.isEmpty(mInputDistrict.getText())) {
            isCanBeNextStep = false;
            mInputDistrict.showError();
        }

        if (StringUtils.isEmpty(mInputWard.getText())) {
            isCanBeNextStep = false;
            mInputWard.showError();
        }

        if (!isCanBeNextStep) {
            // Posted so the scroll to the bottom runs after the current focus and error changes
            // have been processed.
            mScrollView.post(new Runnable() {
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        return isCanBeNextStep;
    }

    public static DeliveryInfoModel getDeliveryInfo() {
        return deliveryInfo;
    }

    /**
     * Returns null without a checkout response. Otherwise it builds the request from the current
     * field values without validating them; validation happens separately in isCanBeNextStep.
     */
    public CheckoutDeliveryAndPaymentInfoPostModel getInfoForNextStep() {
        if (checkoutResponse != null) {
            CheckoutDeliveryAndPaymentInfoPostModel info = new CheckoutDeliveryAndPaymentInfoPostModel();
            info.setBcOrderGroupId(this.checkoutResponse.getId());
            // The first checked button in this order sets the method. If none is checked, no
            // method is set.
            if (mRadioAtm.isChecked())
                info.setPaymentMethod("ATM");
            else if (mRadioCod.isChecked())
                info.setPaymentMethod("COD");
            else if (mRadioCredit.isChecked())
                info.setPaymentMethod("VISA");
            else if (mRadioBankTransfer.isChecked())
                info.setPaymentMethod("BANK_TRANSFER");
            else if (mRadioZaloPay.isChecked())
                info.setPaymentMethod("ZALO");
            else if (mRadioMoMo.isChecked())
                info.setPaymentMethod("MOMO");

            // Each call replaces the static instance with a new one, so getDeliveryInfo returns
            // the delivery info from the most recently built request.
            deliveryInfo = new DeliveryInfoModel();
            deliveryInfo.setContactName(mInputName.getText());
            deliveryInfo.setPhoneNumber(mInputPhone.getText());
            deliveryInfo.setAddress(mInputAddress.getText());
            deliveryInfo.setLocationCode(citySelectedCode);

            // String.valueOf passes the codes through as strings. An empty code left by a city
            // change stays empty.
            deliveryInfo.setDistrictCode(String.valueOf(districtSelectedCode));
            deliveryInfo.setWardCode(String.valueOf(wardSelectedCode));
            deliveryInfo.setDistrictName(mInputDistrict.getText());
            deliveryInfo.setCityName(mInputCity.getText());
            deliveryInfo.setWardName(mInputWard.getText());
            // The email is read from the cached user at call time and is set only when it is
            // non-empty.
            if (!StringUtils.isEmpty(AppUtils.getGoSellUserCache().getEmail()))
                deliveryInfo.setEmail(AppUtils.getGoSellUserCache().getEmail());

            info.setDeliveryInfoModel(deliveryInfo);

            return info;
        }
        return null;
    }

    public void cancelCheckout() {

        // Passes the checkout response's id to the presenter's cancelCheckout.
        if (presenter != null)
            presenter.cancelCheckout(checkoutResponse.getId());
    }


    @Override
    public void showLoading(boolean isShow) {
        // Maps the view callback onto BaseFragment's loading dialog.
        if (isShow)
            showLoadingDialog();
        else
            hideLoadingDialog();
    }

    @Override
    public void onLoadFirstDistrictSuccess(ISO3166Model districtModel) {

    }

    @Override
    public void onLoadDistrictByCodeSuccess(ISO3166Model districtModel) {
        // The stored code is replaced by the loaded model's code and its display name is shown.
        // This is how codes restored in initCountry get their text.
        this.districtSelectedCode = districtModel.getCode();
        mInputDistrict.setTextSelected(districtModel.getDisplayName());
    }

    @Override
    public void onLoadCityByCodeSuccess(ISO3166Model cityModel) {
        this.citySelectedCode = cityModel.getCode();
        mInputCity.setTextSelected(cityModel.getDisplayName());
    }

    @Override
    public void onLoadWardByDistrictCodeSuccess(List<ISO3166Model> models) {
        // A newly loaded ward list clears the chosen ward to an empty code; the list itself is not
        // kept here.
        mInputWard.setTextSelected("");
        wardSelectedCode = "";

    }

    @Override
    public void onLoadWardByCodeSuccess(ISO3166Model wardModel) {
        this.wardSelectedCode = wardModel.getCode();
        mInputWard.setTextSelected(wardModel.getDisplayName());
    }

    @Override
    public void onLoadWardByDistrictCodeFail() {
        // Failure also clears the ward text, but it sets the code to null rather than to an empty
        // string.
        mInputWard.setTextSelected("");
        wardSelectedCode = null;
    }

    /**
     * Called by newInstance. It must run before the view is built to affect the prefilled options
     * and fields.
     */
    public void setCheckoutResponse(CheckoutResponseModel checkoutResponse) {
        this.checkoutResponse = checkoutResponse;
    }
}
