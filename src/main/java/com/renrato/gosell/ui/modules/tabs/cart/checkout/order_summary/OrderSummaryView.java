/*
 * Shows an order's price breakdown (subtotal, discount, VAT, shipping fee and redeemed points) as
 * a panel that fades in over a backdrop and slides up from the bottom. Callers store values with
 * the set methods, may record redeemed points with bindUsedPoints, and then call show, which
 * writes each stored value into its row and hides any row whose value is null. The subtotal on
 * screen is derived by working back from totalPrice in bindDiscount and bindUsedPoints, so
 * totalPrice, vat and shippingFee must be set before those calls. Tapping the backdrop or the
 * collapse icon notifies an optional listener and then slides the panel away.
 */
package com.renrato.gosell.ui.modules.tabs.cart.checkout.order_summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.utils.BCNumberFormat;

public class OrderSummaryView extends RelativeLayout {

    /**
     * Suffix added after every formatted amount; it is read only when a row is rendered, so
     * setCurrency must come before bind or show calls to take effect.
     */
    private String currency = "đ";

    /**
     * A null amount hides its row instead of showing zero; in the subtotal arithmetic a null vat,
     * shippingFee or discount counts as 0.
     */
    private Double subtotal = null;
    private Double discount = null;
    private Double vat = null;
    private Double shippingFee = null;
    /**
     * Kept at 0 or above by setTotalPrice; it is the base from which bindDiscount and
     * bindUsedPoints derive the displayed subtotal.
     */
    private double totalPrice;

    @BindView(R.id.layout_order_summary_view_background)
    View backgroundView;
    @BindView(R.id.layout_order_summary_view_ll_order_summary_group)
    LinearLayout llSummaryGroup;
    @BindView(R.id.layout_order_summary_view_btn_collapse)
    ImageView icBtnCollapse;
    @BindView(R.id.layout_order_summary_view_tv_title)
    FontTextView tvTitle;

    @BindView(R.id.layout_order_summary_view_rl_subtotal)
    RelativeLayout rlSubtotal;
    @BindView(R.id.layout_order_summary_view_tv_subtotal)
    FontTextView tvSubtotal;

    @BindView(R.id.layout_order_summary_view_rl_total_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.layout_order_summary_view_tv_total_discount)
    FontTextView tvDiscount;

    @BindView(R.id.layout_order_summary_view_rl_vat)
    RelativeLayout rlVat;
    @BindView(R.id.layout_order_summary_view_tv_vat)
    FontTextView tvVat;

    @BindView(R.id.layout_order_summary_view_rl_shipping_fee)
    RelativeLayout rlShippingFee;
    @BindView(R.id.layout_order_summary_view_tv_shipping_fee)
    FontTextView tvShippingFee;

    @BindView(R.id.rlRedeemedPointContainer)
    RelativeLayout rlRedeemedPointContainer;

    @BindView(R.id.tvPointTitle)
    TextView tvPointTitle;

    @BindView(R.id.tvUsedPointsToAmount)
    TextView tvUsedPointsToAmount;

    private OnOneClickListener onSelfCollapseListener = null;

    /**
     * -1 means no points were redeemed; any value of 0 or more makes bindUsedPoints show the
     * redeemed-points row.
     */
    private double usedPoints = -1;
    /**
     * Money value of the redeemed points, added back into the derived subtotal; a negative value
     * is treated as 0 there.
     */
    private double usePointAmount = 0;


    public OrderSummaryView(Context context) {
        super(context);
        init();
    }

    public OrderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }

    public void setShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setTotalPrice(double totalPrice) {
        // Negative totals are stored as 0, so -500 becomes 0 and cannot push the derived subtotal
        // below -(vat + shippingFee).
        this.totalPrice = totalPrice < 0 ? 0 : totalPrice;
    }

    /**
     * The title text also picks the subtotal formula in bindDiscount and bindUsedPoints, which
     * compare it with the reservation summary string, so set the title before those calls.
     */
    public void bindTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Stores the value as well as showing it, so a later show call re-renders whatever was bound
     * last, including a subtotal derived by bindDiscount.
     */
    public void bindSubtotal(Double subtotal) {
        this.subtotal = subtotal;
        if (subtotal != null) {
            rlSubtotal.setVisibility(VISIBLE);
            tvSubtotal.setText(BCNumberFormat.formatPrice(this.subtotal) + " " + currency);
        } else {
            rlSubtotal.setVisibility(GONE);
        }
    }

    public void bindDiscount(Double discount) {
        this.discount = discount;
        if (discount != null) {
            rlDiscount.setVisibility(VISIBLE);
            tvDiscount.setText("-" + BCNumberFormat.formatPrice(this.discount) + " " + currency);
        } else {
            rlDiscount.setVisibility(GONE);
        }
        // Rebuilds the subtotal from the total, e.g. totalPrice 100000, discount 10000, points
        // 5000, VAT 8000, shipping 20000 gives 100000 + 10000 + 5000 - 8000 - 20000 = 87000.
        double vat = (this.vat != null ? this.vat : 0d);
        double shippingFee = (this.shippingFee != null ? this.shippingFee : 0d);
        double discountOrZero = (this.discount != null ? this.discount : 0d);
        double usePointAmount = this.usePointAmount < 0 ? 0 : this.usePointAmount;
        // For a reservation summary the discount and points are not added back, so the same
        // numbers give 100000 - 8000 - 20000 = 72000.
        if (getContext().getString(R.string.reservation_summary_title).equals(tvTitle.getText().toString())) {
            bindSubtotal(totalPrice - vat - shippingFee);
        } else {
            bindSubtotal(totalPrice + discountOrZero + usePointAmount - vat - shippingFee);
        }
    }

    public void bindVat(Double vat) {
        this.vat = vat;
        if (vat != null) {
            rlVat.setVisibility(VISIBLE);
            tvVat.setText(BCNumberFormat.formatPrice(this.vat) + " " + currency);
        } else {
            rlVat.setVisibility(GONE);
        }
    }

    public void bindShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
        if (shippingFee != null) {
            rlShippingFee.setVisibility(VISIBLE);
            tvShippingFee.setText(BCNumberFormat.formatPrice(this.shippingFee) + " " + currency);
        } else {
            rlShippingFee.setVisibility(GONE);
        }
    }

    /**
     * Shows the redeemed-points row when usedPoints is 0 or more and then derives the subtotal the
     * same way bindDiscount does; the row text uses the raw amount, while the arithmetic clamps a
     * negative amount to 0.
     */
    public void bindUsedPoints(double usedPoints, double usePointAmount) {
        this.usedPoints = usedPoints;
        this.usePointAmount = usePointAmount;
        if (this.usedPoints >= 0) {
            rlRedeemedPointContainer.setVisibility(View.VISIBLE);
            tvPointTitle.setText(getContext().getString(R.string.shopping_cart_use_point_title, BCNumberFormat.formatPrice(this.usedPoints)));
            tvUsedPointsToAmount.setText("-" + BCNumberFormat.formatPrice(usePointAmount) + " " + currency);
        } else {
            rlRedeemedPointContainer.setVisibility(View.GONE);
        }
        double vat = (this.vat != null ? this.vat : 0d);
        double shippingFee = (this.shippingFee != null ? this.shippingFee : 0d);
        double discount = (this.discount != null ? this.discount : 0d);
        double usePointAmountOrZero = this.usePointAmount < 0 ? 0 : this.usePointAmount;
        if (getContext().getString(R.string.reservation_summary_title).equals(tvTitle.getText().toString())) {
            bindSubtotal(totalPrice - vat - shippingFee);
        } else {
            bindSubtotal(totalPrice + discount + usePointAmountOrZero - vat - shippingFee);
        }
    }

    /**
     * Binding must run before the title colour and click listeners below are set, because those
     * fields are null until ButterKnife fills them from the inflated tree.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_summary_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        tvTitle.setTextColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());

        // The listener is told first and the collapse then runs on every tap, whether or not a
        // listener is set.
        backgroundView.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (onSelfCollapseListener != null) {
                    onSelfCollapseListener.onOneClick(v);
                }
                collapse();
            }
        });

        icBtnCollapse.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (onSelfCollapseListener != null) {
                    onSelfCollapseListener.onOneClick(v);
                }
                collapse();
            }
        });
    }

    /**
     * bindSubtotal first shows the stored subtotal, then bindDiscount replaces it with one derived
     * from the vat and shippingFee fields as the setters left them; bindVat and bindShippingFee
     * that follow refresh only their own rows. The points row is not redrawn here.
     */
    public void show() {
        bindSubtotal(subtotal);
        bindDiscount(discount);
        bindVat(vat);
        bindShippingFee(shippingFee);

        // Made visible before the animations start so that they can be seen.
        setVisibility(VISIBLE);

        Animation fadeInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        backgroundView.startAnimation(fadeInAnim);

        Animation groupAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        groupAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        llSummaryGroup.startAnimation(groupAnimation);
    }

    /**
     * The view stays VISIBLE until the slide-out ends and only then becomes GONE, so the panel can
     * be seen moving away.
     */
    public void collapse() {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        backgroundView.startAnimation(fadeOutAnim);

        Animation groupAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_down_to_bottom);
        groupAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llSummaryGroup.startAnimation(groupAnimation);
    }

    /**
     * The listener runs only when the backdrop or the icon is tapped, before the collapse; a
     * direct call to collapse does not notify it.
     */
    public void setOnSelfCollapse(OnOneClickListener onSelfCollapse) {
        this.onSelfCollapseListener = onSelfCollapse;
    }
}
