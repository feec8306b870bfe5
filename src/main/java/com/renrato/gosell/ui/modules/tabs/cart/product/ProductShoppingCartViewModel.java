/*
 * Runs the shopping cart screen's network requests and hands each outcome to the UI through
 * LiveData. Each request method builds one call through GoSellApi and schedules it with
 * RxFunctions.applyIOSchedulersSingle. It then posts the result into its own result LiveData,
 * wrapped in a MutableLiveDataEvent. The posted value is the response body on success, the HTTP
 * status code as a String for an unsuccessful response, or an error object or text on failure.
 * Every handler also posts false to liveDataLoadingEvent, but only loadMyShoppingCart posts true
 * first.
 */
package com.renrato.gosell.ui.modules.tabs.cart.product;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rest.response.BeeCowResponse;
import com.renrato.gosell.rest.response.RestError;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.shared.model.request.CalculateEarnPointRequestModel;
import com.renrato.gosell.shared.model.request.CheckVatRequestModel;
import com.renrato.gosell.shared.model.request.CheckVatResponseModel;
import com.renrato.gosell.shared.model.request.RequestCheckMembershipDiscount;
import com.renrato.gosell.shared.model.response.CalculateEarnPointResponseModel;
import com.renrato.gosell.shared.model.response.ResponseMembershipDiscount;
import com.renrato.gosell.ui.general.common.MutableLiveDataEvent;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckCouponResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckCouponVM;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemsModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.GetProductWholeSaleRequestModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import com.renrato.gosell.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import com.renrato.gosell.ui.modules.tabs.home.model.WholesaleItem;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class ProductShoppingCartViewModel extends ViewModel {

  /**
   * Each result stream is typed Object because one stream carries three kinds of value: a model
   * body, a status-code String, or an error. Observers must branch on the runtime type to tell
   * success from failure.
   */
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataCheckCouponResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataCheckWholesaleResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataShoppingCartResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataMembershipDiscountResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataEditCartResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataDeleteCartResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataCheckVATResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataCalculateEarnPointResult = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Object>> liveDataCheckoutShoppingCartResult = new MutableLiveData<>();
  /**
   * Only loadMyShoppingCart posts true here. Every success and error handler in this class posts
   * false when its request finishes.
   */
  public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataLoadingEvent = new MutableLiveData<>();
  public MutableLiveData<MutableLiveDataEvent<Boolean>> liveDataRefreshLoadingEvent = new MutableLiveData<>();

  /**
   * For a reply that is not successful, the status code is posted as text. For example, a 404
   * reply becomes the String "404". A transport or parsing failure instead reaches onError, which
   * posts the RestError itself.
   */
  public void checkCouponCode(CheckCouponVM checkCouponVM) {
    GoSellApi.getGoSellService()
        .checkCouponCode(checkCouponVM)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new BeeCowResponse<Response<CheckCouponResponseModel>>() {
          @Override
          public void onData(Response<CheckCouponResponseModel> data) {
            if (data != null && data.isSuccessful()) {
              liveDataCheckCouponResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else {
              liveDataCheckCouponResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(RestError error) {
            liveDataCheckCouponResult.postValue(new MutableLiveDataEvent<Object>(error));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * storeID is passed to checkWholesaleDiscount together with the request model. On success, the
   * body posted is a List<WholesaleItem>, which may be empty, rather than a single model.
   */
  public void checkWholesaleDiscount(long storeID, GetProductWholeSaleRequestModel model) {
    GoSellApi.getGoSellService()
        .checkWholesaleDiscount(storeID, model)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new BeeCowResponse<Response<List<WholesaleItem>>>() {
          @Override
          public void onData(Response<List<WholesaleItem>> data) {
            if (data != null && data.isSuccessful()) {
              liveDataCheckWholesaleResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else {
              liveDataCheckWholesaleResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(RestError error) {
            liveDataCheckWholesaleResult.postValue(new MutableLiveDataEvent<Object>(error));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * This method requests the cart in the language returned by AppUtils.getUserChangedLang(). It
   * subscribes with a plain DisposableSingleObserver instead of BeeCowResponse, so a failure
   * arrives as a Throwable and is posted as its toString() text. That text is a String, like a
   * status code, so observers cannot tell the two apart by type alone.
   */
  public void loadMyShoppingCart(long storeID) {
    // The loading flag is set before the request starts. Either handler below clears it again.
    liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(true));
    GoSellApi.getGoSellService()
        .getMyShopCart(storeID, AppUtils.getUserChangedLang())
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new DisposableSingleObserver<Response<MyShoppingCartModel>>() {
          @Override
          public void onSuccess(Response<MyShoppingCartModel> data) {
            if (data != null && data.isSuccessful()) {
              liveDataShoppingCartResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else {
              liveDataShoppingCartResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(Throwable e) {
            liveDataShoppingCartResult.postValue(new MutableLiveDataEvent<Object>(e.toString()));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * Unlike the coupon and cart handlers, a null response here posts nothing to
   * liveDataMembershipDiscountResult. It still clears the loading flag.
   */
  public void checkMembershipDiscount(RequestCheckMembershipDiscount checkMembershipDiscount) {
    GoSellApi.getGoSellService()
        .checkMembershipDiscount(checkMembershipDiscount)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new BeeCowResponse<Response<ResponseMembershipDiscount>>() {
          @Override
          public void onData(Response<ResponseMembershipDiscount> data) {
            if (data != null && data.isSuccessful()) {
              liveDataMembershipDiscountResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else if (data != null) {
              liveDataMembershipDiscountResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(RestError error) {
            liveDataMembershipDiscountResult.postValue(new MutableLiveDataEvent<Object>(error));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * This method is package-private, so it can only be called from within this package. The server
   * replies with the updated cart, and that reply is posted to liveDataEditCartResult.
   */
  void editCartItem(EditShoppingCartItemModel model) {
    // The language key is written into the caller's model object before the request is sent, so
    // the caller sees that change too.
    model.setLangkey(AppUtils.getUserChangedLang());

    // A negative model id is replaced with null so that no model id is sent. For example, -1
    // becomes null, while 0 or 7 are sent unchanged.
    if (model != null && model.getModelId() != null && model.getModelId() < 0) model.setModelId(null);

    // Cart edits and deletes go through the market service, not the GoSell service used by the
    // other requests here.
    GoSellApi.getMarketService()
        .editShoppingCartItem(model)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new BeeCowResponse<Response<MyShoppingCartModel>>() {
          @Override
          public void onData(Response<MyShoppingCartModel> response) {
            if (response.isSuccessful()) {
              liveDataEditCartResult.postValue(new MutableLiveDataEvent<Object>(response.body()));
            } else {
              liveDataEditCartResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(response.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(RestError error) {
            liveDataEditCartResult.postValue(new MutableLiveDataEvent<Object>(error));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });

  }

  void deleteCartItem(ShoppingCartListItemData shoppingCartListItemData) {
    String itemID = "";
    String modelID = "";
    // Only a positive item id or model id is sent. A zero or negative id leaves its parameter as
    // an empty string. For example, item id 12 with model id 0 sends "12" and "". The branch id is
    // always converted to text, whatever its value.
    if (shoppingCartListItemData.getCartData().getItemId() > 0) {
      itemID = String.valueOf(shoppingCartListItemData.getCartData().getItemId());
    }
    if (shoppingCartListItemData.getCartData().getModelId() > 0) {
      modelID = String.valueOf(shoppingCartListItemData.getCartData().getModelId());
    }
    GoSellApi.getMarketService()
        .deleteShoppingCartItem(itemID, modelID, String.valueOf(shoppingCartListItemData.getCartData().getBranchId()))
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new DisposableSingleObserver<Response<MyShoppingCartModel>>() {
          @Override
          public void onSuccess(Response<MyShoppingCartModel> data) {
            if (data != null && data.isSuccessful()) {
              liveDataDeleteCartResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else {
              liveDataDeleteCartResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(Throwable e) {
            // As in loadMyShoppingCart, a failure is posted as the exception's toString() text
            // rather than as a RestError.
            liveDataDeleteCartResult.postValue(new MutableLiveDataEvent<Object>(e.toString()));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * This follows the same null rule as checkMembershipDiscount: a null response posts no result
   * and only resets the loading flag.
   */
  public void checkVAT(CheckVatRequestModel requestModel) {
    GoSellApi.getGoSellService()
        .checkVAT(requestModel)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new BeeCowResponse<Response<CheckVatResponseModel>>() {
          @Override
          public void onData(Response<CheckVatResponseModel> data) {
            if (data != null && data.isSuccessful()) {
              liveDataCheckVATResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else if (data != null) {
              liveDataCheckVATResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(RestError error) {
            liveDataCheckVATResult.postValue(new MutableLiveDataEvent<Object>(error));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * On success, the body posted is the CalculateEarnPointResponseModel. A null response posts no
   * result, and the loading flag is still reset.
   */
  public void calculateEarnPoint(CalculateEarnPointRequestModel calculateEarnPointRequestModel) {
    GoSellApi.getGoSellService()
        .calculateEarnPoint(calculateEarnPointRequestModel)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new BeeCowResponse<Response<CalculateEarnPointResponseModel>>() {
          @Override
          public void onData(Response<CalculateEarnPointResponseModel> data) {
            if (data != null && data.isSuccessful()) {
              liveDataCalculateEarnPointResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else if (data != null) {
              liveDataCalculateEarnPointResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(RestError error) {
            liveDataCalculateEarnPointResult.postValue(new MutableLiveDataEvent<Object>(error));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * The whole edited cart is sent in one checkoutWithCouponCode request. Its outcome goes to
   * liveDataCheckoutShoppingCartResult as a CheckoutResponseModel, a status-code String, or a
   * RestError.
   */
  public void checkoutShoppingCart(EditShoppingCartItemsModel model) {
    GoSellApi.getGoSellService()
        .checkoutWithCouponCode(model)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new BeeCowResponse<Response<CheckoutResponseModel>>() {
          @Override
          public void onData(Response<CheckoutResponseModel> data) {
            if (data != null && data.isSuccessful()) {
              liveDataCheckoutShoppingCartResult.postValue(new MutableLiveDataEvent<Object>(data.body()));
            } else {
              liveDataCheckoutShoppingCartResult.postValue(new MutableLiveDataEvent<Object>(String.valueOf(data.code())));
            }
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }

          @Override
          public void onError(RestError error) {
            liveDataCheckoutShoppingCartResult.postValue(new MutableLiveDataEvent<Object>(error));
            liveDataLoadingEvent.postValue(new MutableLiveDataEvent<>(false));
          }
        });
  }

  /**
   * Builds a JSON array text with one object per item, in list order. Each object holds the item's
   * id, quantity and item_price. For example, two items give an array of two such objects, and an
   * empty list gives "[]". This method makes no request and posts nothing to any LiveData.
   */
  public String convertCheckoutItemsToJson(List<EditShoppingCartItemModel> items) {
    JsonArray itemsJson = new JsonArray();
    for (int i = 0; i < items.size(); i++) {
      JsonObject itemJson = new JsonObject();
      itemJson.addProperty("id",items.get(i).getId());
      itemJson.addProperty("quantity",items.get(i).getQuantity());
      itemJson.addProperty("item_price",items.get(i).getItemPrice());
      itemsJson.add(itemJson);
    }
    return itemsJson.toString();
  }

  @Override
  protected void onCleared() {
    super.onCleared();
  }
}
