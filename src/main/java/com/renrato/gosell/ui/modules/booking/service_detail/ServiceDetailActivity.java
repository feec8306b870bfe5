/*
 * Shows one shop service and lets the user book it. initView reads the ids from the intent, wires
 * the views, subscribes to the ServiceDetailViewModel LiveData, then asks for the cart count and
 * the service. When the service arrives, showService fills the rows and the location text and
 * starts three more loads: similar services, chat page and loyalty settings. The tab strip
 * switches between three sections through showSection, and the stored index is applied again when
 * similar services arrive. Book now posts a JSON body to addToCart and opens
 * ServiceBookingCartActivity when the call succeeds.
 */
package com.renrato.gosell.ui.modules.booking.service_detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.adapter.MultipleTypesAdapter;
import com.renrato.gosell.ui.general.base.BaseActivity;
import com.renrato.gosell.ui.general.enums.NetworkState;
import com.renrato.gosell.ui.general.item_details.ItemDetailsActivity;
import com.renrato.gosell.ui.general.item_details.including.ItemDetail_SimilarItems;
import com.renrato.gosell.ui.general.popup.ChatPopup;
import com.renrato.gosell.ui.general.viewholder.MarketScreenHolderGenerator;
import com.renrato.gosell.ui.modules.booking.service_booking_cart.ServiceBookingCartActivity;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BaseMarketModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.widget.FontTextView;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.ui.widget.NoInternetConnectionView;
import com.renrato.gosell.utils.AppUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * A service of the shop, opened with Detail_ItemId (and Detail_VariationModeId, From): its
 * pictures, price and description, its locations with their time slots, and similar services,
 * with the cart's count and chat. Book now puts it in the booking cart and shows it there.
 */
public class ServiceDetailActivity extends BaseActivity {

    @BindView(R.id.activity_service_detail_title)
    FontTextView tvTitle;
    @BindView(R.id.activity_service_detail_cart_badge)
    FontTextView tvCartBadge;
    @BindView(R.id.activity_service_detail_content)
    LinearLayout llContent;
    @BindView(R.id.activity_service_detail_tabs)
    ServiceDetailTabs tabs;
    @BindView(R.id.activity_service_detail_rv_service)
    RecyclerView rvService;
    @BindView(R.id.activity_service_detail_locations)
    FontTextView tvLocations;
    @BindView(R.id.activity_service_detail_similar_services)
    ItemDetail_SimilarItems similarServices;
    @BindView(R.id.activity_service_detail_no_internet)
    NoInternetConnectionView noInternet;
    @BindView(R.id.activity_service_detail_btn_chat)
    View btnChat;
    @BindView(R.id.activity_service_detail_chat_popup)
    ChatPopup chatPopup;

    /**
     * Read from Detail_ItemId and 0 when the extra is missing; used for the first load, the retry,
     * the booking body and the cart screen extras.
     */
    private long serviceId;
    /**
     * 0 when Detail_VariationModeId is missing; then bookNowClicked leaves modelId out of the
     * body.
     */
    private long variationModelId;
    /**
     * The shop from the theme configs; used for every ViewModel load and sent as branchId when
     * booking.
     */
    private long shopId;
    /** The selected tab: 0 the service, 1 its locations, 2 similar services. */
    private int section;
    private ServiceDetailViewModel viewModel;
    /**
     * Holds two rows, image and description, set by the ItemDetailsActivity column indexes once
     * the service loads.
     */
    private MultipleTypesAdapter serviceAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initView() {
        serviceId = getIntent().getLongExtra("Detail_ItemId", 0);
        variationModelId = getIntent().getLongExtra("Detail_VariationModeId", 0);
        shopId = GoSellApplication.getInstance().getMobileThemeConfigs().getShopId();
        serviceAdapter = new MultipleTypesAdapter(this, MarketScreenHolderGenerator.getInstance(), ItemDetailsActivity.SCREEN_PRODUCT_DETAIL, null);
        rvService.setLayoutManager(new LinearLayoutManager(this));
        rvService.setNestedScrollingEnabled(false);
        rvService.setAdapter(serviceAdapter);
        // The selected tab index (0 to 2) goes straight to showSection.
        tabs.setTabSelectedListener(this::showSection);
        // Retry reloads the service by id. The lambda reads viewModel only when clicked, so
        // viewModel can be assigned below it.
        noInternet.setListener(() -> viewModel.loadServiceDetail(serviceId));
        // Closing the popup only hides it; chatClicked shows it again.
        chatPopup.setListener(() -> chatPopup.setVisibility(View.GONE));

        viewModel = new ViewModelProvider(this).get(ServiceDetailViewModel.class);
        viewModel.getNetworkState().observe(this, this::onNetworkState);
        viewModel.getProductModelMutableLiveData().observe(this, this::showService);
        // A null list skips binding but still applies the section again, so the strip is never
        // left showing on another tab.
        viewModel.getSimilarServiceMutableLiveData().observe(this, services -> {
            if (services != null) {
                similarServices.bindView(new BaseMarketModel(services, null));
            }
            // bindView shows the strip; only the selected tab's section stays shown.
            showSection(section);
        });
        // A count of 3 shows the badge with "3"; 0 hides it.
        viewModel.getShoppingCartCounterLiveData().observe(this, count -> {
            tvCartBadge.setText(String.valueOf(count));
            tvCartBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
        viewModel.getChatPageLiveData().observe(this, chatPage -> {
            chatPopup.setChatPage(chatPage);
            // The chat button exists only while a chat page is known.
            btnChat.setVisibility(chatPage != null ? View.VISIBLE : View.GONE);
        });

        // Both results come back through the observers above, so they must be registered first.
        viewModel.getShoppingCartNumber(shopId);
        viewModel.loadServiceDetail(serviceId);
    }

    /**
     * RUNNING hides the no-internet view and shows the loading dialog; any other status hides the
     * dialog.
     */
    private void onNetworkState(NetworkState state) {
        if (state.getStatus() == NetworkState.Status.RUNNING) {
            noInternet.setVisibility(View.GONE);
            showLoadingDialog();
            return;
        }
        hideLoadingDialog();
        // A failure shows the no-internet view only while no service is loaded, so a failed
        // request after loading leaves the content visible.
        if (state.getStatus() == NetworkState.Status.FAILED && viewModel.getProductModelMutableLiveData().getValue() == null) {
            noInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every new service value, and each run starts the three follow-up loads again.
     */
    private void showService(GSProductModel service) {
        tvTitle.setText(service.getName());
        llContent.setVisibility(View.VISIBLE);
        // Both rows wrap the same service; each holder picks the part it shows.
        serviceAdapter.setItem(ItemDetailsActivity.COLUMN_IMAGE, new BaseMarketModel(service));
        serviceAdapter.setItem(ItemDetailsActivity.COLUMN_DESCRIPTION, new BaseMarketModel(service));
        StringBuilder locations = new StringBuilder();
        if (service.getServiceLocationTimeSlots() != null) {
            // Each location gives one formatted string, with its slots joined by ", ". A key "A"
            // with slots ["9:00","10:00"] is passed as "A" and "9:00, 10:00".
            for (Map.Entry<String, List<String>> location : service.getServiceLocationTimeSlots().entrySet()) {
                locations.append(getString(R.string.service_detail_location, location.getKey(), TextUtils.join(", ", location.getValue())));
            }
        }
        // trim drops leading and trailing whitespace from the joined text; with no slots the text
        // is empty.
        tvLocations.setText(locations.toString().trim());
        // Similar services are looked up by the service's category within the same shop.
        viewModel.loadSimilarService(shopId, service.getCategoryId());
        viewModel.getChatPage(shopId);
        viewModel.getLoyaltySettings(shopId);
    }

    /**
     * The index is stored for reuse; a value outside 0 to 2 hides all three sections.
     */
    private void showSection(int position) {
        section = position;
        rvService.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvLocations.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        similarServices.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.activity_service_detail_btn_back)
    void backClicked() {
        finishActivityWithAnimation();
    }

    @OnClick(R.id.activity_service_detail_btn_chat)
    void chatClicked() {
        chatPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one booking of the service to the booking cart, then shows that cart with the service
     * chosen.
     */
    @OnClick(R.id.activity_service_detail_btn_book_now)
    void bookNowClicked() {
        // Built by string concatenation. For serviceId 12, no variation, shopId 5 and language
        // "en", the body is {"itemId":12,"branchId":5,"quantity":1,"langKey":"en"}.
        String body = "{\"itemId\":" + serviceId + (variationModelId > 0 ? ",\"modelId\":" + variationModelId : "")
                + ",\"branchId\":" + shopId + ",\"quantity\":1,\"langKey\":\"" + AppUtils.getUserChangedLang() + "\"}";
        showLoadingDialog();
        // Sent as a JSON RequestBody; applyIOSchedulersSingle sets the threads and BeeCowResponse
        // splits the result into onData and onError.
        GoSellApi.getMarketService().addToCart(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                    @Override
                    public void onData(Response<ShoppingCartInfoModel> response) {
                        // Any onData opens the cart, and the response body is not read.
                        hideLoadingDialog();
                        Intent intent = new Intent(ServiceDetailActivity.this, ServiceBookingCartActivity.class);
                        // The booking cart screen receives the action, the service id and the
                        // variation id.
                        intent.putExtra("SERVICE_ACTION_TYPE", "BOOK_NOW");
                        intent.putExtra("SERVICE_ID", serviceId);
                        intent.putExtra("Detail_VariationModeId", variationModelId);
                        openOtherActivityWithAnimation(intent);
                    }

                    @Override
                    public void onError(RestError restError) {
                        hideLoadingDialog();
                        // On failure the user stays on this screen with a generic toast.
                        GoSellToast.shortMessage(R.string.error_toast_something_went_wrong);
                    }
                });
    }
}
