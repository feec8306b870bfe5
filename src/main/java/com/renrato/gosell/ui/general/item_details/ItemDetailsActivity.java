/*
 * Product detail screen driven by a presenter and a view model. initView reads the product id and
 * variant id from the intent, wires the presenter to this view, and sets up the row adapter, tabs
 * and popups. It then asks for the cart count and the product. Once the product arrives,
 * onLoadMainContentResponse fills the first rows and fires the side requests: same-shop items, the
 * banner that precedes similar items, wholesale tiers, reviews, chat page, flash sale and loyalty
 * settings. Each callback fills one part of the screen or hides it on failure, and the flash sale
 * arrives through LiveData as a one-time event.
 */
package com.renrato.gosell.ui.general.item_details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.shared.model.flash_sale.FlashSaleCampaignModel;
import com.renrato.gosell.ui.MainActivity;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_Review;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_SimilarItems;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_Tabs;
import com.renrato.gosell.ui.general.item_details.including.adapter.ReviewAdapter;
import com.renrato.gosell.ui.general.popup.ChatPopup;
import com.renrato.gosell.ui.general.popup.ContactPopup;
import com.renrato.gosell.ui.general.viewholder.MarketScreenHolderGenerator;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BannerFlatModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSStoreInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;
import com.renrato.gosell.ui.widget.FontEditText;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.BCNumberFormat;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

/**
 * A product of the shop, opened with Detail_ItemId (and Detail_VariationModeId, From): its
 * pictures, description, seller, latest comment and flash sale, its wholesale prices, reviews,
 * products of the same shop and similar ones, with the cart's count, chat, contact and buy now.
 * The tabs switch between the product, its reviews and the other products.
 */
public class ItemDetailsActivity extends BaseActivity implements ItemDetailsView {

    /**
     * The view type of the product detail screen, and its rows' columns, in
     * MarketScreenHolderGenerator; the service detail screen shows its first two rows too.
     */
    public static final int SCREEN_PRODUCT_DETAIL = 500;
    /**
     * Rows are kept sorted by column, so they appear as image, description, shop, comment and
     * countdown whatever order their data arrives in.
     */
    public static final int COLUMN_IMAGE = 9;
    public static final int COLUMN_DESCRIPTION = 10;
    public static final int COLUMN_SHOP = 11;
    public static final int COLUMN_COMMENT = 12;
    public static final int COLUMN_COUNT_DOWN = 13;

    @BindView(R.id.activity_item_details_title)
    FontTextView tvTitle;
    @BindView(R.id.activity_item_details_cart_badge)
    FontTextView tvCartBadge;
    @BindView(R.id.activity_item_details_content)
    LinearLayout llContent;
    @BindView(R.id.activity_item_details_tabs)
    ItemDetail_Tabs tabs;
    @BindView(R.id.activity_item_details_section_product)
    LinearLayout sectionProduct;
    @BindView(R.id.activity_item_details_rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.activity_item_details_wholesale)
    FontTextView tvWholesale;
    @BindView(R.id.activity_item_details_reviews)
    ItemDetail_Review reviews;
    @BindView(R.id.activity_item_details_section_other_products)
    LinearLayout sectionOtherProducts;
    @BindView(R.id.activity_item_details_same_shop_items)
    ItemDetail_SimilarItems sameShopItems;
    @BindView(R.id.activity_item_details_similar_items)
    ItemDetail_SimilarItems similarItems;
    @BindView(R.id.activity_item_details_not_found)
    FontTextView tvNotFound;
    @BindView(R.id.activity_item_details_no_internet)
    NoInternetConnectionView noInternet;
    @BindView(R.id.activity_item_details_et_quantity)
    FontEditText etQuantity;
    @BindView(R.id.activity_item_details_chat_popup)
    ChatPopup chatPopup;
    @BindView(R.id.activity_item_details_contact_popup)
    ContactPopup contactPopup;

    private long itemId;
    private long variationModelId;
    private long shopId;
    private ItemDetailsPresenterImp presenter;
    private ItemDetailViewModel viewModel;
    private MultipleTypesAdapter productAdapter;
    private GSProductModel product;
    private BannerFlatModel similarBanner;
    private ChatPageModel chatPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_item_details;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, and the product is then requested with that id.
        itemId = getIntent().getLongExtra("Detail_ItemId", 0);
        variationModelId = getIntent().getLongExtra("Detail_VariationModeId", 0);
        // This shop id is used for the cart, related items, banner, wholesale, chat, flash sale
        // and loyalty requests.
        shopId = GoSellApplication.getInstance().getMobileThemeConfigs().getShopId();
        presenter = new ItemDetailsPresenterImp(new ItemDetailInteractorImp(itemId));
        // attachView runs before the requests at the end of initView, and detachView pairs with it
        // in onDestroy.
        presenter.attachView(this);
        viewModel = new ViewModelProvider(this).get(ItemDetailViewModel.class);
        // LiveData delivers only once the screen is started, after initView returns, so
        // productAdapter is set by then. getContentIfNotHandled lets each campaign event add its
        // row only once, even if the observer is registered again on a recreated screen.
        viewModel.liveDataFlashSale.observe(this, event -> {
            FlashSaleCampaignModel campaign = event.getContentIfNotHandled();
            if (campaign != null) {
                productAdapter.setItem(COLUMN_COUNT_DOWN, new BaseMarketModel(campaign));
            }
        });

        // A tap on the seller goes to the shop, which is the app's home.
        productAdapter = new MultipleTypesAdapter(this, MarketScreenHolderGenerator.getInstance(), SCREEN_PRODUCT_DETAIL, (view, position) -> {
            MainActivity.backToHome = true;
            finishActivityWithAnimation();
        });
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setAdapter(productAdapter);
        tabs.setTabSelectedListener(this::showSection);
        // Retrying from the offline view repeats only the product request, not the cart count.
        noInternet.setListener(() -> presenter.loadProductDetail());
        chatPopup.setListener(() -> chatPopup.setVisibility(View.GONE));
        contactPopup.setListener(() -> contactPopup.setVisibility(View.GONE));

        // Both first requests go out here; everything else waits for the product in
        // onLoadMainContentResponse.
        presenter.getCartItemCount(shopId);
        presenter.loadProductDetail();
    }

    private void showSection(int position) {
        // Exactly one section is visible for positions 0 to 2, and any other position hides all
        // three.
        sectionProduct.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        reviews.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        sectionOtherProducts.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the chat pages of the shop, for a signed-in user.
     */
    public void startChat() {
        // chatPage is whatever getChatPage last returned, or null if that failed or has not
        // answered yet.
        chatPopup.setChatPage(chatPage);
        chatPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Lists all the reviews of the product.
     */
    public void openFullReviewList() {
        // Page 0 with Integer.MAX_VALUE as the size asks for every review in one page, newest
        // first.
        GoSellApi.getGoSellService().getAllReviews(itemId, 0, Integer.MAX_VALUE, "reviewDate,DESC")
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<ProductReviewModel>>>() {
                    @Override
                    public void onSuccess(Response<List<ProductReviewModel>> response) {
                        // A failed HTTP status or an empty body shows nothing, and a screen
                        // already finishing gets no dialog.
                        if (!response.isSuccessful() || response.body() == null || isFinishing()) {
                            return;
                        }
                        ReviewAdapter adapter = new ReviewAdapter();
                        adapter.setReviewList(response.body());
                        // The list is built in code and used as the dialog's only content.
                        RecyclerView list = new RecyclerView(ItemDetailsActivity.this);
                        list.setLayoutManager(new LinearLayoutManager(ItemDetailsActivity.this));
                        list.setAdapter(adapter);
                        new AlertDialog.Builder(ItemDetailsActivity.this).setTitle(R.string.item_detail_all_reviews).setView(list).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures land here; an HTTP error status arrives in
                        // onSuccess as an unsuccessful response.
                        GoSellToast.longMessage(R.string.error_toast_something_went_wrong);
                    }
                });
    }

    @OnClick(R.id.activity_item_details_btn_back)
    void backClicked() {
        finishActivityWithAnimation();
    }

    @OnClick(R.id.activity_item_details_btn_buy_now)
    void buyNowClicked() {
        // Examples: "5" orders 5, and "0" or "-2" orders 1. An empty field, "abc" or a number past
        // int range throws, resets the field to 1 and orders 1.
        int quantity = 1;
        try {
            quantity = Math.max(1, Integer.parseInt(etQuantity.getText().toString().trim()));
        } catch (NumberFormatException e) {
            etQuantity.setText(String.valueOf(quantity));
        }
        presenter.createOrder(quantity);
    }

    /**
     * The shop's phone, Zalo and email, those it lists for its products.
     */
    @OnClick(R.id.activity_item_details_btn_contact)
    void contactClicked() {
        GSStoreInfoModel store = GoSellApplication.getInstance().getStoreInfo();
        // A channel the shop has not enabled is passed as an empty string.
        contactPopup.bindView(this, store.getEnabledPhoneProductListing() ? store.getPhoneProductListing() : "",
                store.getEnabledZaloProductListing() ? store.getZaloProductListing() : "",
                store.getEnabledEmailProductListing() ? store.getEmailProductListing() : "");
        contactPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowLoadingProgress() {
        showLoadingDialog();
    }

    @Override
    public void onHideLoadingProgress() {
        hideLoadingDialog();
    }

    /**
     * Only a product that could not be loaded leaves nothing to show.
     */
    @Override
    public void onShowDisconnection() {
        // For example, a failed wholesale or review request after the product is shown does not
        // cover the screen.
        if (product == null && tvNotFound.getVisibility() != View.VISIBLE) {
            noInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideDisconnection() {
        noInternet.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOrderSuccess(OrderModel orderModel) {
        // The toast message is filled with the new order's id.
        GoSellToast.longMessage(getString(R.string.item_detail_order_created, orderModel.getId()));
    }

    @Override
    public void onCreateOrderError() {
        // The interactor has told why.
    }

    @Override
    public void onLoadMainContentResponse(GSProductModel productModel) {
        product = productModel;
        tvTitle.setText(product.getName());
        llContent.setVisibility(View.VISIBLE);
        // Image and description each get their own model around the product; the shop row wraps
        // the product's author.
        productAdapter.setItem(COLUMN_IMAGE, new BaseMarketModel(product));
        productAdapter.setItem(COLUMN_DESCRIPTION, new BaseMarketModel(product));
        productAdapter.setItem(COLUMN_SHOP, new BaseMarketModel(product.getAuthor()));
        String lang = AppUtils.getUserChangedLang();
        // These requests all need the product's id, so they wait until it has loaded.
        presenter.loadSameStoreItems(lang, shopId, product.getId());
        // The banner answer, success or error, is what starts the similar-items request.
        presenter.loadBannerInDetail(String.valueOf(shopId), product.getItemType(), String.valueOf(product.getId()));
        presenter.checkProductWholesaleWithBranch(shopId, shopId, product.getId(), variationModelId);
        presenter.getReviewList(product.getId());
        presenter.getChatPage(shopId);
        // The flash sale answer comes back through liveDataFlashSale, observed in initView.
        viewModel.checkFlashSale(product.getId(), shopId);
        viewModel.getLoyaltySettings(shopId);
    }

    @Override
    public void onLoadMainContentError() {
        // Hides the content but leaves the not-found text hidden, so onShowDisconnection can still
        // show the offline view.
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void onLoadProductNotFound() {
        // Showing tvNotFound also stops onShowDisconnection from covering this message.
        llContent.setVisibility(View.GONE);
        tvNotFound.setVisibility(View.VISIBLE);
    }

    /**
     * Cart info answers are ignored; the badge comes from onLoadCartItemCount.
     */
    @Override
    public void onShoppingCartInfoResponse(ShoppingCartInfoModel shoppingCartInfo) {
    }

    @Override
    public void onShoppingCartInfoError() {
    }

    @Override
    public void onLoadSameStoreItemsSuccess(List<GSProductModel> productModels) {
        // Same-shop items get no banner.
        sameShopItems.bindView(new BaseMarketModel(productModels, null));
    }

    @Override
    public void onLoadSameStoreItemsError() {
        sameShopItems.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSimilarItemsSuccess(List<GSProductModel> productModels) {
        similarItems.bindView(new BaseMarketModel(productModels, similarBanner));
    }

    @Override
    public void onLoadSimilarItemsError() {
        similarItems.setVisibility(View.GONE);
    }

    /**
     * The presenter sends every banner to the similar-items callbacks: the interactor reads its
     * first argument as the shop, never as the "SAME_SHOP" position.
     */
    @Override
    public void onLoadBannerSameShopSuccess(BannerFlatModel bannerFlatModel) {
    }

    @Override
    public void onLoadBannerSameShopError() {
    }

    /**
     * The banner comes first in the similar items, which load once it is known.
     */
    @Override
    public void onLoadBannerSimilarSuccess(BannerFlatModel bannerFlatModel) {
        similarBanner = bannerFlatModel;
        // product is already set here, because the banner is only requested from
        // onLoadMainContentResponse.
        presenter.loadSimilarItems(product.getId(), product.getCategoryId());
    }

    @Override
    public void onLoadBannerSimilarError() {
        // Without a banner, similar items still load and bind with similarBanner left as it was,
        // which is null on a first load.
        presenter.loadSimilarItems(product.getId(), product.getCategoryId());
    }

    @Override
    public void onLoadProductWholeSaleSuccess(List<GSWholeSale> data) {
        // Builds the title line followed by one line per tier from the tier string, filled with
        // the minimum quantity, formatted price and product currency. An empty list leaves only
        // the title, which is still shown.
        StringBuilder text = new StringBuilder(getString(R.string.item_detail_wholesale_title));
        for (GSWholeSale wholesale : data) {
            text.append('\n').append(getString(R.string.item_detail_wholesale_tier, wholesale.getMinQuantity(),
                    BCNumberFormat.formatPrice(wholesale.getPrice()), product.getCurrency()));
        }
        tvWholesale.setText(text);
        tvWholesale.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadProductWholeSaleError() {
        tvWholesale.setVisibility(View.GONE);
    }

    @Override
    public void onLoadReviewListSuccess(List<ProductReviewModel> data) {
        // The review section gets the full list, while the product section's comment row shows
        // only the first review.
        reviews.bindView(data);
        // With no reviews, no comment row is added, and one added earlier stays.
        if (data != null && !data.isEmpty()) {
            productAdapter.setItem(COLUMN_COMMENT, new BaseMarketModel(data.get(0)));
        }
    }

    @Override
    public void onLoadReviewListError() {
        // Passes null rather than an empty list and leaves the comment row untouched.
        reviews.bindView(null);
    }

    @Override
    public void onLoadChatPageSuccess(ChatPageModel data) {
        chatPage = data;
    }

    @Override
    public void onLoadFacebookChatError() {
        // Clearing it makes startChat show the popup without a chat page.
        chatPage = null;
    }

    @Override
    public void onLoadCartItemCount(int totalCartItem) {
        tvCartBadge.setText(String.valueOf(totalCartItem));
        // A count of 0 or less hides the badge.
        tvCartBadge.setVisibility(totalCartItem > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before BaseActivity's teardown hides the loading dialog.
        presenter.detachView();
        super.onDestroy();
    }
}
