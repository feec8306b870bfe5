/*
 * Holds the list, totals and checks that a cart screen shares, while each subclass decides how
 * lines load and which lines count. A subclass calls initCart from its initView, which connects
 * the view model's result streams to handlers. The answer to loadCart comes back through bindCart,
 * which refills the list and calls checkChosenLines to send the wholesale, membership, VAT and
 * point requests. Each answer sets one field, and bindTotal works out the shown total again from
 * the chosen lines and those fields. Coupon state lives in couponCode, appliedCoupon and
 * couponDiscount, and checkout sends the chosen lines with the applied coupon.
 */
package com.renrato.gosell.ui.modules.tabs.cart.product;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.shared.model.request.CalculateEarnPointRequestModel;
import com.renrato.gosell.shared.model.request.CheckVatRequestModel;
import com.renrato.gosell.shared.model.request.CheckVatResponseModel;
import com.renrato.gosell.shared.model.request.RequestCheckMembershipDiscount;
import com.renrato.gosell.shared.model.response.CalculateEarnPointResponseModel;
import com.renrato.gosell.shared.model.response.ResponseMembershipDiscount;
import com.renrato.gosell.ui.general.base.BaseFragment;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.ui.modules.messenger.model.GoSellUser;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.checkout.ShoppingCartCheckoutActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckCouponResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckCouponVM;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.DiscountItem;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemsModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.GetProductWholeSaleRequestModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.order_summary.OrderSummaryView2;
import com.renrato.gosell.ui.modules.tabs.cart.dialog.ApplyDiscountDialog;
import com.renrato.gosell.ui.modules.tabs.cart.main_tab_cart.MainTabCartFragment;
import com.renrato.gosell.ui.modules.tabs.home.model.WholesaleItem;
import com.renrato.gosell.ui.modules.tabs.home.widget.OnOneClickListener;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.BCNumberFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * What the product cart and the booking cart share: the list of lines, the coupon, wholesale,
 * membership, VAT and earned-point checks over the chosen lines, the order summary and the
 * checkout. The views below are bound by each cart's own ViewBinding, in its own package.
 */
public abstract class BaseShoppingCartFragment extends BaseFragment {

    public OrderSummaryView2 orderSummaryView;
    public ImageView ivToggleOrderSummaryView;
    public RelativeLayout rlToggleOrderSummary;
    public LinearLayout llDiscountContainer;
    public ImageView ivDiscountIcon;
    public TextView tvDiscountLabel;
    public ImageView ivDiscountArrow;
    public TextView tvDiscountTitle;
    public LinearLayout llWholesaleContainer;
    public TextView tvWholesale;
    public RelativeLayout layoutEarningPoint;
    public TextView tvEarningPoint;
    public LinearLayout llRedeemPointContainer;
    public View vCoverUsePointContainer;
    public TextView tvAvailablePoints;
    public TextView tvAvailablePointLabel;
    public TextView tvUsePoint;
    public ImageView ivUsePointArrow;
    public ImageView ivIconUsePoint;

    /**
     * Created in initCart, so it stays null until a subclass's initView has run.
     */
    protected ProductShoppingCartViewModel viewModel;
    /**
     * The adapter shows this same list object, and bindCart clears and refills it in place. Being
     * final, it is never replaced, so the adapter keeps seeing every change.
     */
    protected final List<ShoppingCartListItemData> mData = new ArrayList<>();

    private ShoppingCartAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private View bottomBar;
    private TextView tvTotalView;
    /**
     * The last discount dialog shown, kept so that a coupon answer arriving later can update it;
     * null until the dialog first opens.
     */
    private ApplyDiscountDialog discountDialog;
    /**
     * The code last typed, or the one set by setRewardCode. It fills in the dialog when no coupon
     * is applied and is emptied when the coupon is cleared.
     */
    private String couponCode = "";
    /**
     * The server's answer for the coupon in force, or null. Only this, not couponCode, is sent to
     * checkout.
     */
    private CheckCouponResponseModel appliedCoupon;
    /**
     * The sum of the applied coupon's item promo amounts. Unlike the three fields below it,
     * checkChosenLines does not set it to zero.
     */
    private double couponDiscount;
    private double wholesaleDiscount;
    private double membershipDiscount;
    private double vat;
    /**
     * Shown after every amount, and replaced by the first line's currency whenever bindCart finds
     * one.
     */
    private String currency = "đ";
    /**
     * False until the first bindCart after initCart; bindCart uses it to skip reporting counts on
     * that first bind.
     */
    private boolean loaded;

    /**
     * Asks the server for the cart's lines; the answer goes to bindCart.
     */
    protected abstract void loadCart();

    /**
     * The lines that the checks, the total and the checkout are about.
     */
    protected abstract List<ShoppingCartItemModel> chosenLines();

    /**
     * Called from the cart's initView with its own views: the list, its refresh layout, the empty
     * layout, the bottom bar, the checkout button and the total. A null listener hides the
     * quantity and delete buttons of the lines.
     */
    protected void initCart(RecyclerView list, SwipeRefreshLayout refresh, View empty, View bottom, View checkoutButton,
                            TextView total, ShoppingCartAdapter.Listener listener) {
        refreshLayout = refresh;
        // Reset with each new view, so that view's first bind does not report counts to the Cart
        // tab.
        loaded = false;
        emptyView = empty;
        bottomBar = bottom;
        tvTotalView = total;
        // Scoped to this fragment, so the same view model and its pending answers outlive a
        // rebuilt view.
        viewModel = new ViewModelProvider(this).get(ProductShoppingCartViewModel.class);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShoppingCartAdapter(mData, listener);
        list.setAdapter(adapter);
        // Pulling down loads the cart again. The spinner stops in bindCart, or when the loading
        // event reports that loading has ended.
        refresh.setOnRefreshListener(this::loadCart);
        // Point redemption is hidden here, and nothing in this class shows it again.
        llRedeemPointContainer.setVisibility(View.GONE);

        observe(viewModel.liveDataCheckCouponResult, this::onCouponResult);
        // A list answer is summed over the promo amounts of its WholesaleItem entries; for
        // example, 5000 and 3000 give 8000 and make the wholesale row show. Any other answer
        // counts as no wholesale discount.
        observe(viewModel.liveDataCheckWholesaleResult, result -> {
            wholesaleDiscount = 0;
            if (result instanceof List) {
                for (Object item : (List<?>) result) {
                    wholesaleDiscount += ((WholesaleItem) item).getPromoAmount();
                }
            }
            bindTotal();
        });
        observe(viewModel.liveDataMembershipDiscountResult, result -> {
            // An answer that is not a ResponseMembershipDiscount counts as no membership discount.
            membershipDiscount = result instanceof ResponseMembershipDiscount ? ((ResponseMembershipDiscount) result).getDiscountAmount() : 0;
            bindTotal();
        });
        observe(viewModel.liveDataCheckVATResult, result -> {
            // The VAT total is a Double that may be null; both null and a non-model answer count
            // as zero VAT.
            Double amount = result instanceof CheckVatResponseModel ? ((CheckVatResponseModel) result).getTotalVATAmount() : null;
            vat = amount != null ? amount : 0;
            bindTotal();
        });
        observe(viewModel.liveDataCalculateEarnPointResult, result -> {
            // The points row shows only for a positive earn, after checkChosenLines hid it while
            // the answer was pending.
            double points = result instanceof CalculateEarnPointResponseModel ? ((CalculateEarnPointResponseModel) result).earnPoint : 0;
            layoutEarningPoint.setVisibility(points > 0 ? View.VISIBLE : View.GONE);
            tvEarningPoint.setText(getString(R.string.shopping_cart_earn_point, BCNumberFormat.formatPrice(points)));
        });
        observe(viewModel.liveDataCheckoutShoppingCartResult, result -> {
            // A checkout answer opens the checkout screen with that answer; anything else only
            // shows a toast, and the cart stays as it is.
            if (result instanceof CheckoutResponseModel) {
                Intent intent = new Intent(getContext(), ShoppingCartCheckoutActivity.class);
                intent.putExtra(ShoppingCartCheckoutActivity.CHECKOUT_RESPONSE, (CheckoutResponseModel) result);
                startActivity(intent);
            } else {
                GoSellToast.shortMessage(R.string.error_toast_something_went_wrong);
            }
        });
        // Uses peekContent rather than getContentIfNotHandled and acts only on a false value. It
        // then ends both the pull-down spinner and the loading dialog that checkout opens.
        viewModel.liveDataLoadingEvent.observe(getViewLifecycleOwner(), event -> {
            if (!event.peekContent()) {
                refreshLayout.setRefreshing(false);
                hideLoadingDialog();
            }
        });

        llDiscountContainer.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showDiscountDialog();
            }
        });
        rlToggleOrderSummary.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showOrderSummary();
            }
        });
        checkoutButton.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                checkout();
            }
        });
        // Fills the coupon row from whatever coupon the fragment already holds, or shows the
        // default title when there is none.
        bindDiscountRow();
    }

    /**
     * Runs the handler once for each result that the LiveData posts while the view lives.
     */
    protected void observe(MutableLiveData<MutableLiveDataEvent<Object>> liveData, ResultHandler handler) {
        // Bound to the view's lifecycle owner, so the observers stop with the view and the next
        // initCart adds them again.
        liveData.observe(getViewLifecycleOwner(), event -> {
            Object result = event.getContentIfNotHandled();
            // Handlers receive any non-null result, not only their own model type. That is why
            // each handler tests instanceof and falls back to zero or a toast.
            if (result != null) {
                handler.onResult(result);
            }
        });
    }

    /**
     * Receives the raw result; the handler decides from its type whether the call succeeded.
     */
    protected interface ResultHandler {
        void onResult(Object result);
    }

    /**
     * Shows the cart's lines, then asks for the discounts, the VAT and the points of the chosen
     * ones.
     */
    protected void bindCart(List<ShoppingCartItemModel> items) {
        // The spinner stops here too, because a bind can come from an edit or delete as well as
        // from a pull-down.
        refreshLayout.setRefreshing(false);
        mData.clear();
        for (ShoppingCartItemModel item : items) {
            mData.add(new ShoppingCartListItemData(item));
        }
        // The currency comes from the first line only. An empty cart or a null currency keeps the
        // currency shown before.
        if (!items.isEmpty() && items.get(0).getCurrency() != null) {
            currency = items.get(0).getCurrency();
        }
        // The whole list is redrawn because lines may have been added, removed or changed.
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        // Runs after the list is refilled, because a subclass's chosenLines may read mData.
        checkChosenLines();
        // On the Cart tab, each bind after the first hands the quantities, added up as the count
        // request adds them, to the tab. The first runs beside the tab's own count request.
        if (loaded && getParentFragment() instanceof MainTabCartFragment) {
            // For lines with quantities 2 and 3, the tab receives 5, not 2.
            int count = 0;
            for (ShoppingCartItemModel item : items) {
                count += item.getQuantity();
            }
            MainTabCartFragment cartTab = (MainTabCartFragment) getParentFragment();
            // Only the product cart is identified by its type; any other subclass is treated as
            // the booking cart.
            if (this instanceof ProductShoppingCartFragment) {
                cartTab.setProductItemCount(count);
            } else {
                cartTab.setServiceItemCount(count);
            }
        }
        // Set last, so the bind that just ran is the one that counted as the first.
        loaded = true;
    }

    /**
     * The chosen lines changed: their discounts, VAT and points are asked again, and an applied
     * coupon is checked again against them.
     */
    protected void checkChosenLines() {
        // Wholesale, membership and VAT are set to zero and the total is redrawn at once. Until
        // the answers arrive, the total shows the subtotal less the coupon only, and the earn row
        // is hidden in the same way.
        wholesaleDiscount = 0;
        membershipDiscount = 0;
        vat = 0;
        layoutEarningPoint.setVisibility(View.GONE);
        bindTotal();
        List<Long> ids = chosenIds();
        // With no chosen lines, nothing is requested and an applied coupon is not checked again,
        // for example after the last line is deleted.
        if (ids.isEmpty()) {
            return;
        }
        long shopId = shopId();
        viewModel.checkWholesaleDiscount(shopId, new GetProductWholeSaleRequestModel(ids));
        RequestCheckMembershipDiscount membership = new RequestCheckMembershipDiscount();
        membership.setItems(ids);
        membership.setStoreId(String.valueOf(shopId));
        GoSellUser user = AppUtils.getGoSellUserCache();
        // A missing cached user is sent as user id 0.
        membership.setUserId(user != null ? user.getId() : 0);
        viewModel.checkMembershipDiscount(membership);
        CheckVatRequestModel vatRequest = new CheckVatRequestModel();
        vatRequest.setItems(ids);
        viewModel.checkVAT(vatRequest);
        viewModel.calculateEarnPoint(new CalculateEarnPointRequestModel(ids));
        // The coupon is checked again against the new ids. If the server now rejects it,
        // onCouponResult drops the coupon and its discount.
        if (appliedCoupon != null) {
            applyCoupon(appliedCoupon.getCouponCode());
        }
    }

    /**
     * Keeps the order of chosenLines; the same id list feeds every check and the coupon request.
     */
    private List<Long> chosenIds() {
        List<Long> ids = new ArrayList<>();
        for (ShoppingCartItemModel line : chosenLines()) {
            ids.add(line.getId());
        }
        return ids;
    }

    /**
     * Every request in this class uses the configured shop id rather than one passed in.
     */
    private long shopId() {
        return GoSellApplication.getInstance().getMobileThemeConfigs().getShopId();
    }

    /**
     * Builds a new dialog each time. It is filled in with the applied coupon's code, or else the
     * last typed or reward code, and shows the applied coupon's result when there is one.
     */
    private void showDiscountDialog() {
        discountDialog = new ApplyDiscountDialog();
        discountDialog.setCouponCode(appliedCoupon != null ? appliedCoupon.getCouponCode() : couponCode);
        if (appliedCoupon != null) {
            discountDialog.bindAppliedCoupon(appliedCoupon.getCouponType(), couponMessage());
        }
        discountDialog.setListener(new ApplyDiscountDialog.CallBackListener() {
            @Override
            public void applyCoupon(String code) {
                // Stored so that a reopened dialog shows what was typed, even if the server
                // rejects it.
                couponCode = code;
                BaseShoppingCartFragment.this.applyCoupon(code);
            }

            @Override
            public void clearCoupon() {
                // Clearing needs no request: the coupon and its discount are removed at once.
                couponCode = "";
                setAppliedCoupon(null);
            }
        });
        discountDialog.show(getChildFragmentManager(), ApplyDiscountDialog.class.getSimpleName());
    }

    /**
     * Checks the code against the lines chosen now. The answer arrives through onCouponResult,
     * which decides whether the coupon is kept.
     */
    private void applyCoupon(String code) {
        CheckCouponVM request = new CheckCouponVM();
        request.setCoupon(code);
        request.setShopCartItemIdList(chosenIds());
        request.setLangKey(AppUtils.getUserChangedLang());
        request.setPlatform("ANDROID");
        request.setStoreId(shopId());
        viewModel.checkCouponCode(request);
    }

    /**
     * Any answer that is not a coupon removes the applied coupon, even one applied earlier, and
     * tells an open dialog that the code is invalid.
     */
    private void onCouponResult(Object result) {
        if (result instanceof CheckCouponResponseModel) {
            setAppliedCoupon((CheckCouponResponseModel) result);
            if (discountDialog != null) {
                // appliedCoupon was just set from this answer, so the dialog shows the new
                // coupon's type and amount.
                discountDialog.bindAppliedCoupon(appliedCoupon.getCouponType(), couponMessage());
            }
        } else {
            setAppliedCoupon(null);
            if (discountDialog != null) {
                discountDialog.bindErrorCoupon(getString(R.string.shopping_cart_coupon_invalid));
            }
        }
    }

    /**
     * Sets the coupon and its discount together. For example, items with promo amounts 10000 and
     * 5000 give 15000, while a null coupon or null items give 0. It then redraws the coupon row
     * and the total.
     */
    private void setAppliedCoupon(CheckCouponResponseModel coupon) {
        appliedCoupon = coupon;
        couponDiscount = 0;
        if (coupon != null && coupon.getCouponItems() != null) {
            for (DiscountItem item : coupon.getCouponItems()) {
                couponDiscount += item.getPromoAmount();
            }
        }
        bindDiscountRow();
        bindTotal();
    }

    /**
     * Called only while appliedCoupon is set. A free-shipping coupon shows a fixed text; any other
     * coupon shows the discount, for example 15000 as a minus sign, the formatted amount and the
     * currency.
     */
    private String couponMessage() {
        if (CheckCouponResponseModel.COUPON_TYPE_FREE_SHIPPING.equals(appliedCoupon.getCouponType())) {
            return getString(R.string.shopping_cart_coupon_free_shipping);
        }
        return "-" + BCNumberFormat.formatPrice(couponDiscount) + " " + currency;
    }

    private void bindDiscountRow() {
        tvDiscountTitle.setText(appliedCoupon != null ? appliedCoupon.getCouponCode() : getString(R.string.shopping_cart_coupon_title));
        tvDiscountLabel.setText(appliedCoupon != null ? couponMessage() : "");
    }

    /**
     * Price times quantity over the chosen lines; for example, 2 × 30000 plus 1 × 40000 gives
     * 100000.
     */
    private double subtotal() {
        double subtotal = 0;
        for (ShoppingCartItemModel line : chosenLines()) {
            subtotal += line.getPrice() * line.getQuantity();
        }
        return subtotal;
    }

    private double discount() {
        return couponDiscount + wholesaleDiscount + membershipDiscount;
    }

    /**
     * Discounts are taken off before VAT is added, and the result never drops below zero. For
     * example, a subtotal of 100000 with discounts of 30000 and VAT of 8000 gives 78000, while a
     * subtotal of 50000 with discounts of 60000 gives 0.
     */
    private double total() {
        return Math.max(0, subtotal() - discount() + vat);
    }

    /**
     * Called after every change to a discount, the VAT or the coupon; the wholesale row shows only
     * for a positive amount.
     */
    private void bindTotal() {
        llWholesaleContainer.setVisibility(wholesaleDiscount > 0 ? View.VISIBLE : View.GONE);
        tvWholesale.setText(getString(R.string.shopping_cart_wholesale, BCNumberFormat.formatPrice(wholesaleDiscount) + " " + currency));
        tvTotalView.setText(BCNumberFormat.formatPrice(total()) + " " + currency);
    }

    /**
     * Built from the current fields each time it opens. A zero discount or VAT is passed as null
     * rather than 0.
     */
    private void showOrderSummary() {
        orderSummaryView.setCurrency(currency);
        orderSummaryView.setTotalPriceWithoutUsePoint(total());
        orderSummaryView.setDiscount(discount() > 0 ? discount() : null);
        orderSummaryView.setVat(vat > 0 ? vat : null);
        orderSummaryView.bindTitle(getString(R.string.shopping_cart_order_summary_title));
        orderSummaryView.show();
    }

    /**
     * Sends only the chosen lines, with their current quantity and price. When there are none,
     * nothing is sent and no loading dialog appears.
     */
    private void checkout() {
        List<EditShoppingCartItemModel> items = new ArrayList<>();
        for (ShoppingCartItemModel line : chosenLines()) {
            items.add(new EditShoppingCartItemModel(line.getId(), line.getItemId(), line.getModelId(), line.getQuantity(), line.getPrice()));
        }
        if (items.isEmpty()) {
            return;
        }
        // Shown before the request; the loading event observer hides it when loading ends.
        showLoadingDialog();
        // Only an applied coupon is sent, never a code that was typed but not accepted.
        String coupon = appliedCoupon != null ? appliedCoupon.getCouponCode() : null;
        viewModel.checkoutShoppingCart(new EditShoppingCartItemsModel(viewModel.convertCheckoutItemsToJson(items), coupon, shopId()));
    }

    /**
     * Only fills in the dialog's code. The coupon is not checked or applied until it is applied
     * from the dialog.
     */
    public void setRewardCode(String rewardCode) {
        couponCode = rewardCode;
    }

    public void hideKeyboard() {
        // Does nothing once the view is gone.
        if (getView() != null) {
            AppUtils.hideKeyboard(getView());
        }
    }
}
