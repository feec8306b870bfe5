package com.renrato.gosell.rest;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.shared.model.flash_sale.FlashSaleCampaignModel;
import com.renrato.gosell.shared.model.loyalty.LoyaltyPointSettingModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BannerFlatModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GsProductWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;

import java.util.List;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shop's server, at the base URL of the base_url setting: GoSellService for the shop and its
 * carts, MarketService for the market, orders and regions.
 */
public class GoSellApi {

    private static Retrofit retrofit;

    public interface GoSellService {

        @GET("api/shops/{shopId}/cart/count")
        Single<Response<ShoppingCartInfoModel>> getMyProductShoppingCartInfo(@Path("shopId") long shopId, @Query("langKey") String langKey);

        @GET("api/shops/{shopId}/booking-cart/count")
        Single<Response<ShoppingCartInfoModel>> getMyBookingShoppingCartInfo(@Path("shopId") long shopId, @Query("langKey") String langKey);

        @GET("api/items/{id}")
        Single<Response<GSProductModel>> getItemDetails(@Path("id") long id, @Query("detail") boolean detail, @Query("langKey") String langKey);

        @GET("api/items/{id}/similar")
        Single<Response<List<GSProductModel>>> getSimilarItems(@Path("id") long id, @Query("categoryId") long categoryId, @Query("langKey") String langKey);

        @POST("api/shops/{shopId}/branches/{branchId}/wholesale")
        Single<Response<List<GsProductWholeSale>>> checkProductWholesaleWithBranch(@Path("shopId") long shopId, @Path("branchId") long branchId, @Body RequestBody body);

        @GET("api/items/{id}/reviews")
        Single<Response<List<ProductReviewModel>>> getAllReviews(@Path("id") long id, @Query("page") int page, @Query("size") int size, @Query("sort") String sort);

        @GET("api/shops/{shopId}/chat-page")
        Single<Response<ChatPageModel>> getChatPage(@Path("shopId") long shopId);

        @GET("api/items/{id}/flash-sale")
        Single<Response<FlashSaleCampaignModel>> checkProductFlashSale(@Path("id") long id, @Query("shopId") Long shopId, @Query("langKey") String langKey);

        @GET("api/shops/{shopId}/loyalty-settings")
        Single<Response<LoyaltyPointSettingModel>> getLoyaltySettings(@Path("shopId") long shopId);
    }

    public interface MarketService {

        @POST("api/cart/items")
        Single<Response<ShoppingCartInfoModel>> addToCard(@Body RequestBody body);

        @PUT("api/notifications/{id}/read")
        Single<Response<String>> markOneAsRead(@Path("id") String id);

        @GET("api/shops/{shopId}/items/{id}/same-shop")
        Single<Response<List<GSProductModel>>> getSameStoreItems(@Header("Accept-Language") String langKey, @Path("shopId") long shopId, @Path("id") long id);

        @GET("api/shops/{shopId}/detail-banner")
        Single<Response<BannerFlatModel>> getBannerInDetail(@Path("shopId") String shopId, @Query("promotionApplyProductType") String promotionApplyProductType, @Query("referId") String referId);

        @POST("api/orders")
        Single<Response<OrderModel>> createOrder(@Body RequestBody body);
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(GoSellApplication.getInstance().getString(R.string.base_url))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static GoSellService getGoSellService() {
        return getRetrofit().create(GoSellService.class);
    }

    public static MarketService getMarketService() {
        return getRetrofit().create(MarketService.class);
    }
}
