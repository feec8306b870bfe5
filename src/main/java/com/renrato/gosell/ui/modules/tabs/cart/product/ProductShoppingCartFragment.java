/*
 * Shows the whole product cart and lets each line's quantity be changed or the line be deleted.
 * initView gives the base class its views and a line listener, then observes the load, edit and
 * delete answers. All three carry the full cart and go through bindCart. A failed load shows the
 * no-connection view, whose retry loads again. Every line counts as chosen, so all of them feed
 * the totals, checks and checkout.
 */
package com.renrato.gosell.ui.modules.tabs.cart.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.ui.widget.HomeActionBar;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * The product cart: its lines with their quantities, which can be changed or deleted, and the
 * coupon, discounts, VAT, points and checkout of BaseShoppingCartFragment over all of them.
 */
public class ProductShoppingCartFragment extends BaseShoppingCartFragment {

    @BindView(R.id.fragment_product_shopping_cart_action_bar)
    HomeActionBar mActionBarHome;
    @BindView(R.id.fragment_product_shopping_cart_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_product_shopping_cart_rc_list)
    RecyclerView rcList;
    @BindView(R.id.fragment_product_shopping_cart_layout_checkout)
    LinearLayout rlLayoutCheckout;
    @BindView(R.id.llContinue)
    LinearLayout btnCheckout;
    @BindView(R.id.fragment_product_shopping_cart_tv_total)
    TextView tvTotal;
    @BindView(R.id.fragment_product_shopping_cart_no_internet_connection_view)
    NoInternetConnectionView noInternetConnectionView;
    @BindView(R.id.fragment_product_shopping_cart_group_checkout_price)
    RelativeLayout groupCheckoutPrice;
    @BindView(R.id.cart_empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.tvFreeshipLabel)
    TextView tvFreeshipLabel;

    /**
     * The ids of an item, its model and branch to open the cart with; -1 for none. The cart shows
     * all its lines either way.
     */
    public static ProductShoppingCartFragment newInstance(long itemId, long modelId, long branchId) {
        return new ProductShoppingCartFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_product_shopping_cart;
    }

    @Override
    protected void initView(View view) {
        // Passing a listener makes the quantity and delete buttons show on each line. The checkout
        // layout serves as the bottom bar and llContinue as the checkout button.
        initCart(rcList, swipeRefreshLayout, emptyLayout, rlLayoutCheckout, btnCheckout, tvTotal, new ShoppingCartAdapter.Listener() {
            @Override
            public void onChangeQuantity(ShoppingCartListItemData item, int quantity) {
                ShoppingCartItemModel line = item.getCartData();
                // Sends the line with its new quantity. The answer is the whole cart, which
                // onCartChanged binds again, so the list shows the server's quantity.
                viewModel.editCartItem(new EditShoppingCartItemModel(line.getId(), line.getItemId(), line.getModelId(), quantity, line.getPrice()));
            }

            @Override
            public void onDelete(ShoppingCartListItemData item) {
                viewModel.deleteCartItem(item);
            }
        });
        noInternetConnectionView.setListener(this::loadCart);
        observe(viewModel.liveDataShoppingCartResult, result -> {
            // Any answer that is not a cart, such as a failed load, shows the no-connection view
            // and keeps the old lines on screen.
            noInternetConnectionView.setVisibility(result instanceof MyShoppingCartModel ? View.GONE : View.VISIBLE);
            if (result instanceof MyShoppingCartModel) {
                bindCart(((MyShoppingCartModel) result).getItems());
            }
        });
        observe(viewModel.liveDataEditCartResult, this::onCartChanged);
        observe(viewModel.liveDataDeleteCartResult, this::onCartChanged);
        // The first load, sent once the observers for its answer are in place.
        loadCart();
    }

    /**
     * An edit or delete that does not return a cart leaves the lines as they were and shows a
     * toast.
     */
    private void onCartChanged(Object result) {
        if (result instanceof MyShoppingCartModel) {
            bindCart(((MyShoppingCartModel) result).getItems());
        } else {
            GoSellToast.shortMessage(R.string.error_toast_something_went_wrong);
        }
    }

    @Override
    protected void loadCart() {
        viewModel.loadMyShoppingCart(GoSellApplication.getInstance().getMobileThemeConfigs().getShopId());
    }

    @Override
    protected List<ShoppingCartItemModel> chosenLines() {
        // Builds a new list on each call, holding every line in display order; this cart has no
        // selection.
        List<ShoppingCartItemModel> lines = new ArrayList<>();
        for (ShoppingCartListItemData item : mData) {
            lines.add(item.getCartData());
        }
        return lines;
    }

    @Override
    public void refreshData() {
        // Ignored before initView has run or after the view is gone, because loading needs the
        // view model and the answer fills the views.
        if (viewModel != null && getView() != null) {
            loadCart();
        }
    }
}
