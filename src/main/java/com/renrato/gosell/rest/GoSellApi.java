/*
 * Declares the server's REST endpoints as two Retrofit interfaces and builds one shared Retrofit
 * on first use. Every method returns a Single of Response, so an answer with any HTTP status
 * arrives as a value and only transport failures signal an error; BeeCowResponse separates the
 * two. The calls run on the thread that subscribes, so callers pair them with
 * RxFunctions.applyIOSchedulersSingle. Both service getters share the one Retrofit with its base
 * URL, converters and call adapter.
 */
package com.renrato.gosell.rest;

import com.renrato.gosell.GoSellApplication;
import com.renrato.gosell.R;
import com.renrato.gosell.shared.model.RewardResponse;
import com.renrato.gosell.shared.model.flash_sale.FlashSaleCampaignModel;
import com.renrato.gosell.shared.model.loyalty.LoyaltyPointSettingModel;
import com.renrato.gosell.shared.model.request.CalculateEarnPointRequestModel;
import com.renrato.gosell.shared.model.request.CheckVatRequestModel;
import com.renrato.gosell.shared.model.request.CheckVatResponseModel;
import com.renrato.gosell.shared.model.request.RequestCheckMembershipDiscount;
import com.renrato.gosell.shared.model.response.CalculateEarnPointResponseModel;
import com.renrato.gosell.shared.model.response.ResponseMembershipDiscount;
import com.renrato.gosell.ui.general.model.CustomerProfileAddressModel;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.barcode.model.CustomerProfileModel;
import com.renrato.gosell.ui.modules.booking.model.RequestServiceConfirmPayment;
import com.renrato.gosell.ui.modules.booking.model.ServiceBookingCompleteResponseModel;
import com.renrato.gosell.ui.modules.scanner.SearchProductModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckCouponResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckCouponVM;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOnlineResponse;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemsModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.GetProductWholeSaleRequestModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BannerFlatModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GsProductWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderDetailModel;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;
import com.renrato.gosell.ui.modules.tabs.home.model.SearchSuggestionModel;
import com.renrato.gosell.ui.modules.tabs.home.model.WholesaleItem;

import java.util.List;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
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

    /**
     * Built lazily by getRetrofit and then reused for the life of the process.
     */
    private static Retrofit retrofit;

    /**
     * Retrofit rejects a null path value, so boxed Long path parameters such as cancelCheckout's
     * orderGroupId or getRewards' shopId must be set. A null query value, by contrast, is simply
     * left out of the URL.
     */
    public interface GoSellService {

        /**
         * The paths have no leading slash, so Retrofit resolves them against the full base URL
         * path, which must end in a slash.
         */
        @GET("api/shops/{shopId}/cart/count")
        Single<Response<ShoppingCartInfoModel>> getMyProductShoppingCartInfo(@Path("shopId") long shopId, @Query("langKey") String langKey);

        /**
         * Same shape as the product cart count, on the booking cart's path.
         */
        @GET("api/shops/{shopId}/booking-cart/count")
        Single<Response<ShoppingCartInfoModel>> getMyBookingShoppingCartInfo(@Path("shopId") long shopId, @Query("langKey") String langKey);

        /**
         * {id} becomes the decimal item id, e.g. id 42 gives api/items/42. detail is sent as
         * detail=true or detail=false.
         */
        @GET("api/items/{id}")
        Single<Response<GSProductModel>> getItemDetails(@Path("id") long id, @Query("detail") boolean detail, @Query("langKey") String langKey);

        /**
         * categoryId is a primitive long and is always sent, so every caller passes some number.
         */
        @GET("api/items/{id}/similar")
        Single<Response<List<GSProductModel>>> getSimilarItems(@Path("id") long id, @Query("categoryId") long categoryId, @Query("langKey") String langKey);

        /**
         * A RequestBody is sent byte for byte with its own media type; no converter touches it.
         */
        @POST("api/shops/{shopId}/branches/{branchId}/wholesale")
        Single<Response<List<GsProductWholeSale>>> checkProductWholesaleWithBranch(@Path("shopId") long shopId, @Path("branchId") long branchId, @Body RequestBody body);

        /**
         * page and size are always sent, while a null sort is left out of the query.
         */
        @GET("api/items/{id}/reviews")
        Single<Response<List<ProductReviewModel>>> getAllReviews(@Path("id") long id, @Query("page") int page, @Query("size") int size, @Query("sort") String sort);

        @GET("api/shops/{shopId}/chat-page")
        Single<Response<ChatPageModel>> getChatPage(@Path("shopId") long shopId);

        /**
         * shopId is a boxed Long here, so passing null drops the shopId parameter; the path id is
         * still required.
         */
        @GET("api/items/{id}/flash-sale")
        Single<Response<FlashSaleCampaignModel>> checkProductFlashSale(@Path("id") long id, @Query("shopId") Long shopId, @Query("langKey") String langKey);

        @GET("api/shops/{shopId}/loyalty-settings")
        Single<Response<LoyaltyPointSettingModel>> getLoyaltySettings(@Path("shopId") long shopId);
        /**
         * Gives the whole product cart, while the count endpoint above gives only its totals.
         */
        @GET("api/shops/{shopId}/cart")
        Single<Response<MyShoppingCartModel>> getMyShopCart(@Path("shopId") long shopId, @Query("langKey") String langKey);

        /**
         * Same shape as getMyShopCart, fetched from the booking cart's path.
         */
        @GET("api/shops/{shopId}/booking-cart")
        Single<Response<MyShoppingCartModel>> getMyBookingShopCart(@Path("shopId") long shopId, @Query("langKey") String langKey);

        /**
         * The scalars converter only handles strings, primitives and their boxes, so model bodies
         * like CheckCouponVM pass on to the Gson converter and go out as JSON.
         */
        @POST("api/coupons/check")
        Single<Response<CheckCouponResponseModel>> checkCouponCode(@Body CheckCouponVM checkCouponVM);

        /**
         * The shop id travels in the path, while the lines to check travel in the JSON body.
         */
        @POST("api/shops/{shopId}/cart/wholesale")
        Single<Response<List<WholesaleItem>>> checkWholesaleDiscount(@Path("shopId") long shopId, @Body GetProductWholeSaleRequestModel model);

        @POST("api/cart/membership-discount")
        Single<Response<ResponseMembershipDiscount>> checkMembershipDiscount(@Body RequestCheckMembershipDiscount model);

        @POST("api/cart/vat")
        Single<Response<CheckVatResponseModel>> checkVAT(@Body CheckVatRequestModel model);

        /**
         * The body serializes as a single shopCartItemIdList array, e.g.
         * {"shopCartItemIdList":[5,7]}.
         */
        @POST("api/cart/earn-points")
        Single<Response<CalculateEarnPointResponseModel>> calculateEarnPoint(@Body CalculateEarnPointRequestModel model);

        /**
         * Answers the checkout totals computed for the edited cart items in the body.
         */
        @POST("api/cart/checkout")
        Single<Response<CheckoutResponseModel>> checkoutWithCouponCode(@Body EditShoppingCartItemsModel model);

        /** Creates the orders of the body's order group, to the body's delivery info, paid by its method. */
        @POST("api/checkout/delivery")
        Single<Response<ConfirmOrderCompletedResponseModel>> checkoutDeliveryInfo(@Body CheckoutDeliveryAndPaymentInfoPostModel model);

        /** Gives up an order group whose orders are not created yet. */
        @DELETE("api/checkout/{orderGroupId}")
        Single<Response<String>> cancelCheckout(@Path("orderGroupId") Long orderGroupId);

        /** A page of the shop's products whose name holds the body's keyword, in the body's sort. */
        @POST("api/shops/{shopId}/products/search")
        Single<Response<List<GSProductModel>>> searchPSAD(@Path("shopId") long shopId, @Query("page") int page, @Query("langKey") String langKey, @Body RequestBody body);

        /**
         * categoryId is a String query, so null leaves that filter out. page and size are
         * primitives and always sent, and the RequestBody goes unchanged.
         */
        @POST("api/shops/{shopId}/products/suggestions")
        Single<Response<List<GSProductModel>>> getSuggestions(@Path("shopId") long shopId, @Query("categoryId") String categoryId, @Query("langKey") String langKey,
                                                              @Query("page") int page, @Query("size") int size, @Body RequestBody body);

        /**
         * For Response<String>, the scalars converter, registered before Gson, reads the body as
         * plain text instead of parsing JSON.
         */
        @PUT("api/customer/address")
        Single<Response<String>> saveCustomerAddress(@Body CustomerProfileAddressModel address);

        /**
         * Retrofit URL-encodes pageId into the path, and the customer token goes as the token
         * query parameter.
         */
        @GET("api/pages/{pageId}/customer/address")
        Single<Response<CustomerProfileAddressModel>> getCustomerAddress(@Path("pageId") String pageId, @Query("token") String customerToken);

        /** The customer's rewards at the shop; a guest (id 0) has none. */
        @GET("api/shops/{shopId}/rewards")
        Single<Response<RewardResponse>> getRewards(@Path("shopId") Long shopId, @Query("customerId") Long customerId);

        /** The shop's services of that category. */
        @GET("api/shops/{shopId}/services/similar")
        Single<Response<List<GSProductModel>>> getSimilarServiceItems(@Path("shopId") long shopId, @Query("categoryId") long categoryId, @Query("langKey") String langKey);

        /** Books the service at its location and time slot, paid in cash there. */
        @POST("api/bookings/cash")
        Single<Response<ServiceBookingCompleteResponseModel>> serviceBookingConfirmPaymentCash(@Body RequestServiceConfirmPayment request);

        /** Books the service, paid by bank transfer. */
        @POST("api/bookings/bank-transfer")
        Single<Response<ServiceBookingCompleteResponseModel>> serviceBookingConfirmPaymentBankTransfer(@Body RequestServiceConfirmPayment request);

        /** Opens a booking to be paid online by the method; answers its id and the payment page's URL. */
        @POST("api/bookings/online")
        Single<Response<ConfirmOnlineResponse>> serviceBookingConfirmOnline(@Body RequestServiceConfirmPayment request, @Query("paymentMethod") String paymentMethod);

        /** Completes the booking once it is paid online. */
        @PUT("api/bookings/{id}/finish")
        Single<Response<ServiceBookingCompleteResponseModel>> finishServiceBookingConfirmOnline(@Path("id") long bookingId, @Query("paymentMethod") String paymentMethod);

        /** Gives up a booking whose online payment is not finished. */
        @DELETE("api/bookings/{id}")
        Single<Response<String>> cancelCheckoutSession(@Path("id") long checkoutSessionId);

        /** The customer's profile at the shop; a guest (id 0) has none. */
        @GET("api/shops/{shopId}/customer-profile")
        Single<Response<CustomerProfileModel>> getCustomerProfile(@Path("shopId") long shopId, @Query("customerId") Long customerId);

        /** The shop's products with that barcode; getAll keeps those out of stock, includeVariation lists each variation. */
        @GET("api/shops/{shopId}/products/barcode/{barcode}")
        Single<Response<List<SearchProductModel>>> searchProductByBarCode(@Path("shopId") long shopId, @Path("barcode") String barcode,
                                                                          @Query("getAll") boolean getAll, @Query("includeVariation") boolean includeVariation);
    }

    /**
     * Shares getRetrofit's instance and base URL with GoSellService; the split between the two is
     * by interface only.
     */
    public interface MarketService {

        /**
         * Answers the updated cart totals, in the same model as the count endpoints of
         * GoSellService.
         */
        @POST("api/cart/items")
        Single<Response<ShoppingCartInfoModel>> addToCart(@Body RequestBody body);

        /**
         * Notification ids are strings here, unlike the numeric order ids below.
         */
        @PUT("api/notifications/{id}/read")
        Single<Response<String>> markOneAsRead(@Path("id") String id);

        /**
         * Takes the language in the Accept-Language header rather than a langKey query, and
         * Retrofit omits the header when langKey is null.
         */
        @GET("api/shops/{shopId}/items/{id}/same-shop")
        Single<Response<List<GSProductModel>>> getSameStoreItems(@Header("Accept-Language") String langKey, @Path("shopId") long shopId, @Path("id") long id);

        /**
         * shopId is a String path here, while the other shop paths take a long. Null query values
         * are left out.
         */
        @GET("api/shops/{shopId}/detail-banner")
        Single<Response<BannerFlatModel>> getBannerInDetail(@Path("shopId") String shopId, @Query("promotionApplyProductType") String promotionApplyProductType, @Query("referId") String referId);

        /**
         * Creates an order from a prebuilt RequestBody, sent unchanged.
         */
        @POST("api/orders")
        Single<Response<OrderModel>> createOrder(@Body RequestBody body);
        /**
         * Editing and deleting a line both answer the whole cart after the change.
         */
        @PUT("api/cart/items")
        Single<Response<MyShoppingCartModel>> editShoppingCartItem(@Body EditShoppingCartItemModel model);

        /**
         * The line is identified by item, model and branch ids as query strings, and any null one
         * is dropped from the query.
         */
        @DELETE("api/cart/items")
        Single<Response<MyShoppingCartModel>> deleteShoppingCartItem(@Query("itemId") String itemId, @Query("modelId") String modelId, @Query("branchId") String branchId);

        /**
         * Retrofit URL-encodes the keyword into the query.
         */
        @GET("api/search/suggestions")
        Single<Response<SearchSuggestionModel>> suggestSearch(@Query("keyword") String keyword);

        /**
         * Each level takes the parent's code in its path: country code for cities, city code for
         * districts and district code for wards.
         */
        @GET("api/countries/{countryCode}/cities")
        Single<Response<List<ISO3166Model>>> getListCity(@Path("countryCode") String countryCode);

        @GET("api/cities/{cityCode}/districts")
        Single<Response<List<ISO3166Model>>> getListDistrict(@Path("cityCode") String cityCode);

        @GET("api/districts/{districtCode}/wards")
        Single<Response<List<ISO3166Model>>> getListWard(@Path("districtCode") String districtCode);

        /**
         * These single lookups mirror the three list levels and return one ISO3166Model each for a
         * known code.
         */
        @GET("api/cities/{cityCode}")
        Single<Response<ISO3166Model>> getCityByCode(@Path("cityCode") String cityCode);

        @GET("api/districts/{districtCode}")
        Single<Response<ISO3166Model>> getDistrictByCode(@Path("districtCode") String districtCode);

        @GET("api/wards/{wardCode}")
        Single<Response<ISO3166Model>> getWardByCode(@Path("wardCode") String wardCode);

        /**
         * The order calls take the numeric order id in the path.
         */
        @GET("api/orders/{id}")
        Single<Response<OrderModel>> getOrderById(@Path("id") long id);

        /**
         * Cancelling answers the order's detail model, while marking read below answers plain
         * text.
         */
        @PUT("api/orders/{id}/cancel")
        Single<Response<OrderDetailModel>> cancelOrder(@Path("id") long id);

        @PUT("api/orders/{id}/read")
        Single<Response<String>> readOrder(@Path("id") long id);

        /** Marks every order read; answers how many were unread. */
        @DELETE("api/notifications/bell")
        Single<Response<String>> clearNotificationBell();
    }

    /**
     * Synchronized, so callers on several threads at once still get one instance; the check and
     * the build run under the class lock.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Reads the base URL from a string resource through the Application. Converters are
            // tried in the order added: scalars claims String and primitive types, and Gson takes
            // every other model.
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
        // create builds a fresh proxy on each call. The proxies hold no state of their own, so
        // keeping one or asking again behaves the same.
        return getRetrofit().create(GoSellService.class);
    }

    public static MarketService getMarketService() {
        return getRetrofit().create(MarketService.class);
    }
}
