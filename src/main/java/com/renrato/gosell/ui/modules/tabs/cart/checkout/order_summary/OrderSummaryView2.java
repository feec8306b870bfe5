/*
 * Shows the same price breakdown as OrderSummaryView, plus a grand total row that takes redeemed
 * points into account. Callers store the amounts with the set methods, call bindUsedPoints if
 * points were redeemed, and then call show, which fills each row, hides rows whose value is null
 * and writes the total. The subtotal is derived from totalPriceWithoutUsePoint by adding back the
 * discount and taking off VAT and shipping, and points do not enter it. Points are subtracted only
 * in the total, so bindUsedPoints must come before show or bindTotalPrice for the total to include
 * them.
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
import com.renrato.gosell.utils.BCNumberFormat;

public class OrderSummaryView2 extends RelativeLayout {

    /**
     * Appended after every formatted amount; change it before rendering, because rows already on
     * screen are not updated.
     */
    private String currency = "đ";
    /**
     * Order total before points, kept at 0 or above; it feeds both the derived subtotal and the
     * grand total.
     */
    private double totalPriceWithoutUsePoint;

    /**
     * A null amount hides its row; in the subtotal arithmetic a null vat, shippingFee or discount
     * counts as 0.
     */
    private Double subtotal = null;
    private Double discount = null;
    private Double vat = null;
    private Double shippingFee = null;

    @BindView(R.id.layout_order_summary_view_background)
    View backgroundView;
    @BindView(R.id.layout_order_summary_view_ll_order_summary_group)
    LinearLayout llSummaryGroup;

    @BindView(R.id.ivCollapse)
    ImageView icBtnCollapse;
    @BindView(R.id.layout_order_summary_view_tv_title)
    TextView tvTitle;

    @BindView(R.id.layout_order_summary_view_rl_subtotal)
    RelativeLayout rlSubtotal;
    @BindView(R.id.tvSubTotal)
    TextView tvSubtotal;

    @BindView(R.id.rlTotalDiscount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tvTotalDiscount)
    TextView tvDiscount;

    @BindView(R.id.rlVAT)
    RelativeLayout rlVat;
    @BindView(R.id.tvVAT)
    TextView tvVat;

    @BindView(R.id.rlShippingFee)
    RelativeLayout rlShippingFee;
    @BindView(R.id.tvShippingFee)
    TextView tvShippingFee;

    @BindView(R.id.rlRedeemedPointContainer)
    RelativeLayout rlRedeemedPointContainer;

    @BindView(R.id.tvPointTitle)
    TextView tvPointTitle;

    @BindView(R.id.tvUsedPointsToAmount)
    TextView tvUsedPointsToAmount;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    private OnOneClickListener onSelfCollapseListener = null;

    /**
     * -1 means no points redeemed and hides the points row; 0 or more shows it.
     */
    private double usedPoints = -1;
    /**
     * Subtracted from totalPriceWithoutUsePoint by bindTotalPrice; it is not clamped, so a
     * negative value raises the total.
     */
    private double usedPointAmount = 0;


    public OrderSummaryView2(Context context) {
        super(context);
        init();
    }

    public OrderSummaryView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderSummaryView2(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setTotalPriceWithoutUsePoint(double totalPriceWithoutUsePoint) {
        // Negative input is stored as 0.
        this.totalPriceWithoutUsePoint = totalPriceWithoutUsePoint < 0 ? 0 : totalPriceWithoutUsePoint;
    }

    public void bindTitle(String title) {
        tvTitle.setText(title);
    }

    public void bindSubtotal(Double subtotal) {
        this.subtotal = subtotal;
        if (subtotal != null) {
            rlSubtotal.setVisibility(VISIBLE);
            tvSubtotal.setText(BCNumberFormat.formatPrice(this.subtotal) + " " + currency);
        } else {
            rlSubtotal.setVisibility(GONE);
        }
    }

    /**
     * Shows the discount row and then replaces the subtotal, e.g. total 100000, discount 10000,
     * VAT 8000, shipping 20000 gives 100000 + 10000 - 8000 - 20000 = 82000.
     */
    public void bindDiscount(Double discount) {
        this.discount = discount;
        if (discount != null) {
            rlDiscount.setVisibility(VISIBLE);
            tvDiscount.setText("-" + BCNumberFormat.formatPrice(this.discount) + " " + currency);
        } else {
            rlDiscount.setVisibility(GONE);
        }
        double vat = (this.vat != null ? this.vat : 0d);
        double shippingFee = (this.shippingFee != null ? this.shippingFee : 0d);
        double discountOrZero = (this.discount != null ? this.discount : 0d);

        bindSubtotal(totalPriceWithoutUsePoint + discountOrZero - vat - shippingFee);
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
     * Only updates the points row and the two fields; neither the subtotal nor the total text
     * changes until bindTotalPrice or show runs.
     */
    public void bindUsedPoints(double usedPoints, double usedPointAmount) {
        this.usedPoints = usedPoints;
        this.usedPointAmount = usedPointAmount;
        if (this.usedPoints >= 0) {
            rlRedeemedPointContainer.setVisibility(View.VISIBLE);
            tvPointTitle.setText(getContext().getString(R.string.shopping_cart_use_point_title, BCNumberFormat.formatPrice(this.usedPoints)));
            tvUsedPointsToAmount.setText("-" + BCNumberFormat.formatPrice(usedPointAmount) + " " + currency);
        } else {
            rlRedeemedPointContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Total equals totalPriceWithoutUsePoint minus usedPointAmount, e.g. 100000 - 5000 = 95000;
     * usedPointAmount is still subtracted when usedPoints is -1.
     */
    public void bindTotalPrice() {
        tvTotal.setText(BCNumberFormat.formatPrice(totalPriceWithoutUsePoint - usedPointAmount) + " " + currency);
    }

    private void init() {
        // Inflates the second layout, whose ids differ from the first view's; binding has to
        // happen before the colour and listeners below are set.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_summary_view2, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        tvTitle.setTextColor(GoSellApplication.getInstance().getMobileThemeConfigs().getColorPrimaryInt());

        // On each tap the listener is notified first and the panel then collapses.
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
     * The subtotal from bindDiscount depends on the vat and shippingFee fields, which the setters
     * must have filled, since bindVat and bindShippingFee run after it. The total is written last,
     * using the points amount from any earlier bindUsedPoints call.
     */
    public void show() {
        bindSubtotal(subtotal);
        bindDiscount(discount);
        bindVat(vat);
        bindShippingFee(shippingFee);
        bindTotalPrice();

        // Visible before the fade-in and slide-in start.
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
     * GONE is applied only when the slide-out finishes, so the panel stays visible while it moves
     * away.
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
     * Called only for taps on the backdrop or the collapse icon, before the collapse starts.
     */
    public void setOnSelfCollapse(OnOneClickListener onSelfCollapse) {
        this.onSelfCollapseListener = onSelfCollapse;
    }
}
