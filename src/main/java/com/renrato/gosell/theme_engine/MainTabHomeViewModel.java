/*
 * Sends a one-unit add-to-cart request for an item and turns the reply into LiveData events for
 * the UI. addToCart builds a JSON body from the ids and the user's language, then subscribes to
 * the market service's addToCart call. On success, the returned cart's item count is cached and
 * the cart model is posted to liveDataAddToCartResult. On failure, the server's error JSON is
 * mapped to an AddToCartError with a localized message and posted to liveDataAddToCartError.
 */
package com.renrato.gosell.theme_engine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrato.gosell.R;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.error.AddToCartError;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import com.renrato.gosell.utils.AppUtils;
import com.renrato.gosell.utils.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MainTabHomeViewModel extends ViewModel {

    /**
     * Observers read the cart model from here after a successful add. postValue is used, so
     * observers receive it on the main thread whichever thread the reply arrives on.
     */
    MutableLiveData<MutableLiveDataEvent<ShoppingCartInfoModel>> liveDataAddToCartResult = new MutableLiveData<>();
    /**
     * Every error event carries a RestError whose message has been replaced with localized text.
     * The type and item fields are filled only for recognised error keys.
     */
    MutableLiveData<MutableLiveDataEvent<AddToCartError>> liveDataAddToCartError = new MutableLiveData<>();

    public void addToCart(long shopId, long itemId, long itemModelId) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("itemId", itemId);
            // Ids of zero or less are left out, so a call with itemModelId 0 sends no "modelId"
            // key at all.
            if (itemModelId > 0)
                jsonData.put("modelId", itemModelId);
            if (shopId > 0)
                jsonData.put("branchId", shopId);
            // The quantity is fixed at 1, so each call adds exactly one unit.
            jsonData.put("quantity", 1);
            jsonData.put("langKey", AppUtils.getUserChangedLang());
        } catch (JSONException e) {
            // If building the JSON fails, the request is still sent with whichever fields were
            // already added.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData.toString());
        GoSellApi.getMarketService().addToCart(body)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<ShoppingCartInfoModel>>() {
                    @Override
                    public void onData(Response<ShoppingCartInfoModel> shoppingCartResponse) {
                        // The count is cached under "QUANTITY" before the event is posted, so an
                        // observer that reads the cache sees the new count.
                        GoSellCacheHelper.getMarketCache().putInt("QUANTITY", shoppingCartResponse.body().getItemCount());
                        liveDataAddToCartResult.postValue(new MutableLiveDataEvent<>(shoppingCartResponse.body()));
                    }

                    @Override
                    public void onError(RestError restError) {
                        String message;
                        String type;
                        try {
                            // The error message is parsed as JSON. Text that is not JSON throws,
                            // is caught below, and a general error event is posted.
                            JSONObject jsonObject = new JSONObject(restError.getMessage());
                            // The server's "message" field is an error key, and it is used as the
                            // error type. optString gives an empty string when the field is
                            // missing.
                            type = jsonObject.optString("message");
                            // With no error key, the method returns without posting any event, so
                            // observers are not told about this failure.
                            if (StringUtils.isEmpty(type))
                                return;
                            AddToCartError addToCartError = new AddToCartError();
                            addToCartError.setType(type);
                            // This branch formats the maximum quantity into the message. For
                            // example, params with maxQuantity 5 produce the quantity-limit text
                            // built with 5.
                            if (type.equals("error.shopCartItem.quantity.invalid")) {
                                // A missing "params" object throws and posts the general error.
                                // Missing numeric fields inside it become 0 through optLong.
                                JSONObject params = jsonObject.getJSONObject("params");
                                addToCartError.setItemId(params.optLong("itemId"));
                                addToCartError.setQuantity(params.optLong("quantity"));
                                addToCartError.setMinQuantity(params.optLong("minQuantity"));
                                addToCartError.setMaxQuantity(params.optLong("maxQuantity"));
                                addToCartError.setModelId(params.optLong("modelId"));
                                message = AppUtils.getString(R.string.error_add_to_card_quantity, addToCartError.getMaxQuantity());
                            } else if (type.equals("error.shopCart.shopCartItems.size.invalid")) {
                                message = AppUtils.getString(R.string.error_add_to_card_size);
                            } else if (type.equals("error.item.outOfStock")) {
                                // Unlike the quantity branch, this records remainingQuantity and
                                // does not record the min and max quantities.
                                JSONObject params = jsonObject.getJSONObject("params");
                                addToCartError.setItemId(params.optLong("itemId"));
                                addToCartError.setQuantity(params.optLong("quantity"));
                                addToCartError.setRemainingQuantity(params.optLong("remainingQuantity"));
                                addToCartError.setModelId(params.optLong("modelId"));
                                message = AppUtils.getString(R.string.message_out_of_stock);
                            } else if (type.equals("error.item.expired")) {
                                message = AppUtils.getString(R.string.shopping_cart_checkout_item_error_expired);
                            } else if (type.equals("error.item.deleted")) {
                                message = AppUtils.getString(R.string.shopping_cart_checkout_item_error_deleted);
                            } else {
                                message = AppUtils.getString(R.string.error_toast_something_went_wrong);
                            }
                            // The localized text replaces the server's JSON message, so observers
                            // can show restError.getMessage() directly.
                            restError.setMessage(message);
                            addToCartError.setRestError(restError);
                            liveDataAddToCartError.postValue(new MutableLiveDataEvent<>(addToCartError));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // The fallback error has no type set, so observers can tell it apart
                            // from the mapped server errors.
                            AddToCartError addToCartError = new AddToCartError();
                            restError.setMessage(AppUtils.getString(R.string.error_toast_something_went_wrong));
                            addToCartError.setRestError(restError);
                            liveDataAddToCartError.postValue(new MutableLiveDataEvent<>(addToCartError));
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
