/*
 * Fetches and submits the data behind an item detail screen by calling REST services and reporting
 * each outcome to a listener the caller passes in. Each method builds a Retrofit Single and
 * applies the shared IO scheduler transformer. Its subscriber sends a successful response that has
 * a body to onSuccess and any other result to onError; some methods add outcomes such as not-found
 * or stock toasts. The item id given at construction is the only state, and it feeds order
 * creation and the product detail request. Wholesale tiers are reordered by minimum quantity
 * before delivery, and the cart count merges two cart requests into one total.
 */
package com.renrato.gosell.ui.general.item_details;

import com.renrato.gosell.R;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.modules.old_mvp.ModulesBaseInteractor;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.ui.modules.tabs.home.model.BannerFlatModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ChatPageModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSProductModel;
import com.renrato.gosell.ui.modules.tabs.home.model.GSWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.GsProductWholeSale;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.ui.modules.tabs.home.model.ProductReviewModel;
import com.renrato.gosell.ui.widget.GoSellToast;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ItemDetailInteractorImp implements ItemDetailInteractor {

    /**
     * Fixed at construction and used only by createOrderImp and loadProductDetail;
     * loadSameStoreItems and loadSimilarItems take their own itemId argument, which hides this
     * field inside those methods.
     */
    private long itemId;

    public ItemDetailInteractorImp(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void loadMainData(ModulesBaseInteractor.OnResponseListener onResponseListener, int productId) {

    }

    @Override
    public void createOrderImp(int quantity, final OnCreateOrderListener listener) {
        // Stays empty if building the JSON fails, so in that case the order request goes out with
        // an empty body.
        String requestBody = "";
        try {
            JSONObject jsonBody = new JSONObject();
            // Produces a body such as {"itemId":12,"quantity":2} for item 12 and quantity 2.
            jsonBody.put("itemId", itemId);
            jsonBody.put("quantity", quantity);
            requestBody = jsonBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);

        GoSellApi.getMarketService().createOrder(body)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<OrderModel>>() {
                    @Override
                    public void onData(Response<OrderModel> response) {
                        // A response that arrives but is not successful or has no body still
                        // counts as a failed order.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(RestError error) {
                        // Toasts are shown first and the listener's onError runs afterwards for
                        // every error code; codes other than 409 and 404 show no toast.
                        if (error.getCode() == 409) {
                            GoSellToast.longMessage(R.string.message_out_of_stock);
                        } else if (error.getCode() == 404) {
                            try {
                                // For 404 the error message is parsed as JSON carrying the
                                // remaining stock. For example, remainingQuantity 3 shows the
                                // remain_deal_is_only text formatted with 3, while 0 or less shows
                                // the out-of-stock text. If the key is missing or null, or the
                                // message is not JSON, no toast appears.
                                JSONObject errJsonObj = new JSONObject(error.getMessage());
                                if (!errJsonObj.isNull("remainingQuantity")) {
                                    int remaining = errJsonObj.getInt("remainingQuantity");
                                    if (remaining > 0) {
                                        GoSellToast.longMessage(String.format(AppUtils.getString(R.string.remain_deal_is_only), remaining));
                                    } else {
                                        GoSellToast.longMessage(R.string.message_out_of_stock);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        listener.onError();
                    }
                });
    }

    @Override
    public void createProductOrderImp(int quantity, OnCreateOrderListener listener) {
    }

    @Override
    public void loadProductDetail(OnLoadProductDetail listener) {
        // Requests the detail for the stored itemId in the user's chosen language; the boolean
        // argument is passed through as given.
        GoSellApi.getGoSellService().getItemDetails(itemId, true, AppUtils.getUserChangedLang()).compose(RxFunctions.applyIOSchedulersSingle()).subscribe(new DisposableSingleObserver<Response<GSProductModel>>() {
            @Override
            public void onSuccess(@NonNull Response<GSProductModel> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body());
                } else if (response != null && response.code() == 404) {
                    listener.onProductNotFound();
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                listener.onError();
            }
        });
    }

    @Override
    public void getShoppingCartInfo(long shopId, OnShoppingCartInfoListener listener) {
        GoSellApi.getGoSellService().getMyProductShoppingCartInfo(shopId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                    @Override
                    public void onData(Response<ShoppingCartInfoModel> response) {
                        // The body is forwarded without a success or null check, and Retrofit
                        // gives a null body for unsuccessful responses, so the listener must
                        // handle null.
                        listener.onSuccess(response.body());
                    }

                    @Override
                    public void onError(RestError error) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void loadSameStoreItems(String lang, long storeId, long itemId, OnLoadSameStoreItemsListener listener) {
        // Unlike the other requests here, the language comes from the caller rather than from
        // AppUtils.
        GoSellApi.getMarketService().getSameStoreItems(lang, storeId, itemId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(@NonNull Response<List<GSProductModel>> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void loadSimilarItems(long itemId, long categoryId, OnLoadSimilarItemsListener listener) {
        GoSellApi.getGoSellService().getSimilarItems(itemId, categoryId, AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(@NonNull Response<List<GSProductModel>> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void loadBannerInDetail(String storeId, String promotionApplyProductType, String referId, OnLoadBannerInDetailListener listener) {
        GoSellApi.getMarketService().getBannerInDetail(storeId, promotionApplyProductType, referId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<BannerFlatModel>>() {
                    @Override
                    public void onSuccess(@NonNull Response<BannerFlatModel> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void checkProductWholesaleWithBranch(long storeId, long branchId, long productId, long variantId, OnLoadProductWholeSaleListener listener) {
        // Builds {"lstProduct":[{...}]} with one product entry whose ids are added only when
        // positive. For example, productId 5 and variantId 0 give {"lstProduct":[{"itemId":5}]},
        // and both ids at 0 or less leave an empty object in the array.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonProduct = new JSONObject();
            if (productId > 0) {
                jsonProduct.put("itemId", productId);
            }
            if (variantId > 0) {
                // The variant id is sent under the key "branchId", apart from the branchId that
                // travels as a path or query argument of the call.
                jsonProduct.put("branchId", variantId);
            }
            jsonArray.put(jsonProduct);
            jsonObject.put("lstProduct", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        GoSellApi.getGoSellService().checkProductWholesaleWithBranch(storeId, branchId, requestBody)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .map(gsProductWholeSaleResponse -> {
                    if (gsProductWholeSaleResponse.isSuccessful()) {
                        return sortWholesaleByMinQuantity(gsProductWholeSaleResponse.body());
                    }
                    return null;
                })
                .subscribe(new DisposableSingleObserver<List<GSWholeSale>>() {
                    @Override
                    public void onSuccess(@NonNull List<GSWholeSale> gsProductWholeSaleList) {
                        if (gsProductWholeSaleList != null) {
                            listener.onSuccess(gsProductWholeSaleList);
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.onError();
                    }
                });
    }

    @Override
    public void getReviewList(long itemId, OnLoadReviewListListener listener) {
        // Asks for the first page (index 0) of 4 reviews, sorted by review date with the newest
        // first.
        GoSellApi.getGoSellService().getAllReviews(itemId, 0, 4, "reviewDate,DESC")
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<ProductReviewModel>>>() {
                    @Override
                    public void onSuccess(@NonNull Response<List<ProductReviewModel>> response) {
                        // A null listener is tolerated; the result is then dropped.
                        if (listener == null) return;
                        if (response != null && response.isSuccessful()) {
                            // A successful response is passed on even when its body is null, so
                            // the listener may receive null.
                            listener.onSuccess(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (listener != null) listener.onError();
                    }
                });
    }

    /**
     * Uses only the first product's wholesale list, sorts it in place by ascending minimum
     * quantity and returns that same list; null or empty input gives null. For example, minimum
     * quantities 10, 2, 5 end as 2, 5, 10. Equal minimums keep their relative order because a swap
     * needs a strict greater-than.
     */
    private List<GSWholeSale> sortWholesaleByMinQuantity(List<GsProductWholeSale> gsProductWholeSale) {
        if (gsProductWholeSale == null || gsProductWholeSale.size() == 0) return null;

        List<GSWholeSale> gsWholeSaleList = gsProductWholeSale.get(0).getWholesales();

        // bubble sort by ascending minimum quantity
        for (int i = 0; i < gsWholeSaleList.size() - 1; i++) {
            // Each outer pass settles the largest remaining minimum at the end, so the inner range
            // shrinks by one per pass.
            for (int j = 0; j < gsWholeSaleList.size() - 1 - i; j++) {
                if (gsWholeSaleList.get(j).getMinQuantity() > gsWholeSaleList.get(j + 1).getMinQuantity()) {
                    GSWholeSale wholeSale = gsWholeSaleList.get(j);
                    gsWholeSaleList.set(j, gsWholeSaleList.get(j + 1));
                    gsWholeSaleList.set(j + 1, wholeSale);
                }
            }
        }

        return gsWholeSaleList;
    }

    @Override
    public void getChatPage(long storeId, OnLoadFacebookChatPageListener listener) {
        GoSellApi.getGoSellService().getChatPage(storeId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ChatPageModel>>() {
                    @Override
                    public void onSuccess(@NonNull Response<ChatPageModel> response) {
                        // Same null-listener guard and unchecked body as getReviewList.
                        if (listener == null) return;
                        if (response != null && response.isSuccessful()) {
                            listener.onSuccess(response.body());
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (listener != null) listener.onError();
                    }
                });
    }

    @Override
    public void getCartItemCount(long shopId, OnGetCartItemCountListener listener) {
        // Fetches the product cart and the booking cart of the same shop at the same time and
        // combines their item counts once both have answered.
        Single.zip(
                source ->
                        GoSellApi.getGoSellService()
                                .getMyProductShoppingCartInfo(shopId, AppUtils.getUserChangedLang())
                                .compose(RxFunctions.applyIOSchedulersSingle())
                                .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                                    @Override
                                    public void onData(Response<ShoppingCartInfoModel> response) {
                                        if (response != null && response.isSuccessful() && response.body() != null) {
                                            // Any failure resolves to 0 rather than an error, so
                                            // the zip always completes and a failing cart only
                                            // drops its own share of the count.
                                            source.onSuccess(response.body().getItemCount());
                                        } else {
                                            source.onSuccess(0);
                                        }
                                    }

                                    @Override
                                    public void onError(RestError error) {
                                        source.onSuccess(0);
                                    }
                                }),

                source ->
                GoSellApi.getGoSellService().getMyBookingShoppingCartInfo(shopId, AppUtils.getUserChangedLang())
                        .compose(RxFunctions.applyIOSchedulersSingle())
                        .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                            @Override
                            public void onData(Response<ShoppingCartInfoModel> response) {
                                // Same fallback to 0 as the product cart source above.
                                if (response != null && response.isSuccessful() && response.body() != null) {
                                    source.onSuccess(response.body().getItemCount());
                                } else {
                                    source.onSuccess(0);
                                }
                            }

                            @Override
                            public void onError(RestError error) {
                                source.onSuccess(0);
                            }
                        }),

                (BiFunction<Integer, Integer, String>) (productCount, bookingCount) -> {
                    // The listener receives the sum; for example, 3 product items and 2 bookings
                    // give 5. The empty string is returned only because zip needs a non-null
                    // result, and the bare subscribe ignores it.
                    listener.onSuccess(productCount + bookingCount);
                    return "";
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
