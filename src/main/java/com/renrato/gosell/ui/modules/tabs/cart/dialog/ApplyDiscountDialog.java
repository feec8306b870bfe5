/*
 * Runs a full-screen coupon dialog where the user types a code, and the host reports the outcome
 * back through bindAppliedCoupon or bindErrorCoupon. The host sets the prefill code and a
 * CallBackListener before showing it. Apply and clear taps are forwarded to that listener.
 * couponType and discountMessage are stored even while the fragment is not added, so initView can
 * replay an applied coupon once the views exist. The panel slides in over a fading background, and
 * the back key, the close icon and background taps all go through dismissDialogWithAnimation,
 * which dismisses only after the slide-out ends.
 */
package com.renrato.gosell.ui.modules.tabs.cart.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.StringUtils;

public class ApplyDiscountDialog extends DialogFragment {
    @BindView(R.id.llDiscountContainer)
    LinearLayout llDiscountContainer;
    @BindView(R.id.vBackground)
    View vBackground;
    @BindView(R.id.ivCloseDialog)
    ImageView ivCloseDialog;
    @BindView(R.id.edtCouponCode)
    EditText edtCouponCode;
    @BindView(R.id.tvCouponApply)
    TextView tvApply;
    @BindView(R.id.tvFreeshipInformation)
    TextView tvFreeshipInformation;
    @BindView(R.id.llFreeshipInformationContainer)
    LinearLayout llFreeshipContainer;
    @BindView(R.id.ivDiscountIcon)
    ImageView ivDiscountIcon;
    @BindView(R.id.llDiscountInformationContainer)
    LinearLayout llDiscountInformationContainer;
    @BindView(R.id.tvDiscountInformation)
    TextView tvDiscountInformation;
    @BindView(R.id.ivClearCoupon)
    ImageView ivClearCoupon;
    @BindView(R.id.tvErrorCoupon)
    TextView tvErrorCoupon;
    @BindView(R.id.rlCouponCodeContainer)
    RelativeLayout rlCouponCodeContainer;

    /**
     * Cached so a repeated onCreateDialog call reuses the same Dialog, with its back-key override,
     * instead of building a new one.
     */
    private Dialog dialog;
    /**
     * Set through setListener; the clear path checks for null, but the Apply click calls it
     * directly, so the host must set it before the user can tap Apply.
     */
    private ApplyDiscountDialog.CallBackListener listener;
    /**
     * Kept with discountMessage so a coupon bound before the views exist is shown by initView;
     * clearCoupon resets both to "".
     */
    private String couponType;
    private String discountMessage;
    /**
     * Prefill value from setCouponCode, read only once in initView.
     */
    private String couponCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_apply_discount, container, false);
        ButterKnife.bind(this, view);
        ((GradientDrawable) tvApply.getBackground()).setColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
        ((GradientDrawable) rlCouponCodeContainer.getBackground()).setStroke(AppUtils.dpToPixel(1f, getContext()), GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());
        // Safe to animate here because ButterKnife.bind above has already filled vBackground and
        // llDiscountContainer.
        showWithAnimation();
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Empty full-size placeholder content; DialogFragment later installs the view returned by
        // onCreateView as the dialog content.
        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        if (dialog == null) {
            // Back is routed to the animated dismissal so it plays the same slide-out as the close
            // icon instead of closing at once.
            dialog = new Dialog(getActivity()) {
                @Override
                public void onBackPressed() {
                    dismissDialogWithAnimation();
                }
            };
        }

        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // A transparent, full-screen window lets vBackground cover the whole screen, draw its
            // own fade and catch taps outside the panel.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after onCreateView, because it needs the bound views.
        initView();
    }

    protected void initView() {
        if (!StringUtils.isEmpty(couponCode)) {
            edtCouponCode.setText(couponCode);
        }
        // A non-empty message means a coupon was already applied, so its info row is restored and
        // the input is locked again.
        if (!StringUtils.isEmpty(discountMessage)) {
            bindAppliedCoupon(couponType, discountMessage);
        }
        vBackground.setOnClickListener(v -> dismissDialogWithAnimation());
        ivCloseDialog.setOnClickListener(v -> dismissDialogWithAnimation());
        // The raw text is sent without checks; the host answers through bindAppliedCoupon or
        // bindErrorCoupon.
        tvApply.setOnClickListener(v -> {
            listener.applyCoupon(edtCouponCode.getText().toString());
        });
        // The local UI is reset first, then the host is told so it can drop the coupon on its
        // side.
        ivClearCoupon.setOnClickListener(v -> {
            clearCoupon();
            if (listener != null) {
                listener.clearCoupon();
            }
        });
        edtCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides a stale error from the previous attempt.
                tvErrorCoupon.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The values are stored before the isAdded check, so a call made before the fragment is
     * attached still shows up later through initView. For example, a type of "FREE_SHIPPING" fills
     * the free-shipping row, while any other type fills the discount row with the price-off icon.
     */
    public void bindAppliedCoupon(String couponType, String discountMessage) {
        this.couponType = couponType;
        this.discountMessage = discountMessage;

        if (isAdded()) {
            if ("FREE_SHIPPING".equals(couponType)) {
                tvFreeshipInformation.setText(discountMessage);
                llFreeshipContainer.setVisibility(View.VISIBLE);
            } else {
                llFreeshipContainer.setVisibility(View.GONE);
                llDiscountInformationContainer.setVisibility(View.VISIBLE);
                ivDiscountIcon.setImageResource(R.mipmap.ic_discount_price_off);
                tvDiscountInformation.setText(discountMessage);
            }
            ivClearCoupon.setVisibility(View.VISIBLE);
            tvErrorCoupon.setVisibility(View.GONE);
            // Locks the field so the visible code stays the applied one until clear is tapped.
            edtCouponCode.setEnabled(false);
        }
    }

    /**
     * Leaves couponType, discountMessage and the input's enabled state as they are; only the info
     * rows and the error text change.
     */
    public void bindErrorCoupon(String errorMessage) {
        if (isAdded()) {
            llFreeshipContainer.setVisibility(View.GONE);
            llDiscountInformationContainer.setVisibility(View.GONE);
            tvErrorCoupon.setVisibility(View.VISIBLE);
            tvErrorCoupon.setText(errorMessage);
        }
    }

    /**
     * The null checks let the host call this before the views are bound or after they are unbound;
     * the stored state is reset either way.
     */
    public void clearCoupon() {
        discountMessage = "";
        couponType = "";
        if (edtCouponCode != null) {
            // Setting the text fires the TextWatcher, which also hides any error message.
            edtCouponCode.setText("");
            edtCouponCode.setEnabled(true);
        }
        if (llDiscountInformationContainer != null) {
            llDiscountInformationContainer.setVisibility(View.GONE);
        }
        if (llFreeshipContainer != null) {
            llFreeshipContainer.setVisibility(View.GONE);
        }
        if (ivClearCoupon != null) {
            ivClearCoupon.setVisibility(View.GONE);
        }
    }

    public void showWithAnimation() {
        // The background fades in while the panel slides up from the bottom; the listener does
        // nothing.
        Animation fadeInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        vBackground.startAnimation(fadeInAnim);
        Animation slideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llDiscountContainer.startAnimation(slideInAnim);
    }

    public void dismissDialogWithAnimation() {
        // The keyboard is hidden first so it does not stay over the closing animation.
        AppUtils.hideKeyboard(edtCouponCode);
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        vBackground.startAnimation(fadeOutAnim);
        Animation slideOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_down_to_bottom);
        slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // dismiss waits for the end of the slide-out; calling it earlier would cut the
                // animation off.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        llDiscountContainer.startAnimation(slideOutAnim);
    }

    public interface CallBackListener {
        void applyCoupon(String code);

        void clearCoupon();
    }

    /**
     * Must be called before initView runs; later calls do not update the field.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}
