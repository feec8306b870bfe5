/*
 * Loads one order by the id fixed at construction, fills in its delivery city name, and hands the
 * order to the caller's listener; it also cancels that order and marks an order as read. Every
 * server call goes through the same RxFunctions scheduler transformer and reports back only
 * through listener callbacks. After a successful load, checkNotificationBell runs alongside the
 * city lookup, and its outcome never reaches the listener. The delivery info is changed in place
 * on the same OrderModel object that is later passed to onSuccess.
 */
package com.renrato.gosell.ui.general.module.list_ordered.order_success_product;

import com.renrato.gosell.fcm.badge.BadgeController;
import com.renrato.gosell.rest.GoSellApi;
import com.renrato.gosell.rx.RxFunctions;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.general.model.ISO3166Model;
import com.renrato.gosell.ui.modules.old_mvp.ModulesBaseInteractor;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderDetailModel;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;
import com.renrato.gosell.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OrderProductSuccessInteractorImp implements OrderProductSuccessInteractor {
	
	/**
	 * Order id used by loadMainData and cancelOrderImp; it is set only in the constructor.
	 */
	private long id;
	
	public OrderProductSuccessInteractorImp(long id) {
		this.id = id;
	}
	
	@Override
	public void loadMainData(ModulesBaseInteractor.OnResponseListener listener, int userId) {
		// A null, unsuccessful or empty-body response and a transport error all end in
		// listener.onError, so each call produces one listener outcome.
		GoSellApi.getMarketService().getOrderById(id).compose(RxFunctions.applyIOSchedulersSingle())
				.subscribe(new DisposableSingleObserver<Response<OrderModel>>() {
					@Override
					public void onSuccess(Response<OrderModel> response) {
						if (response != null && response.isSuccessful() && response.body() != null) {
							loadCityName(listener, response.body());
							
							// Starts without waiting for loadCityName, so the two requests run
							// independently.
							checkNotificationBell();
						} else {
							listener.onError();
						}
					}
					
					@Override
					public void onError(Throwable e) {
						listener.onError();
					}
				});
	}
	
	/**
	 * An order with no delivery info or no location code is reported as an error instead of being
	 * passed on without a city name.
	 */
	private void loadCityName(ModulesBaseInteractor.OnResponseListener listener, OrderModel orderInfo) {
		if (orderInfo != null && orderInfo.getDeliveryInfo() != null && orderInfo.getDeliveryInfo().getLocationCode() != null) {
			// The code is looked up in upper case, so "abc" and "ABC" resolve the same way in both
			// the local and the server lookup.
			String cityCode = orderInfo.getDeliveryInfo().getLocationCode().toUpperCase();
			ISO3166Model cityModel = AppUtils.extractCityISO3166Model(cityCode);
			// With no local match the server is asked. An unsuccessful reply still delivers the
			// order with its city name unchanged, but a transport error reports onError and drops
			// the order.
			if (cityModel == null) {
				GoSellApi.getMarketService().getCityByCode(cityCode).compose(RxFunctions.applyIOSchedulersSingle())
						.subscribe(new DisposableSingleObserver<Response<ISO3166Model>>() {
							@Override
							public void onSuccess(Response<ISO3166Model> response) {
								if (response != null && response.isSuccessful() && response.body() != null) {
									orderInfo.getDeliveryInfo().setCityName(response.body().getDisplayName());
								}
								
								listener.onSuccess(orderInfo);
							}
							
							@Override
							public void onError(Throwable e) {
								listener.onError();
							}
						});
			} else {
				orderInfo.getDeliveryInfo().setCityName(cityModel.getDisplayName());
				listener.onSuccess(orderInfo);
			}
		} else {
			listener.onError();
		}
	}
	
	@Override
	public void cancelOrderImp(OnCancelOrderListener listener, long id) {
		GoSellApi.getMarketService().cancelOrder(this.id).compose(RxFunctions.applyIOSchedulersSingle())
				.subscribe(new DisposableSingleObserver<Response<OrderDetailModel>>() {
					@Override
					public void onSuccess(Response<OrderDetailModel> response) {
						if (response != null && response.isSuccessful() && response.body() != null) {
							listener.onCancelOrderSuccess();
						} else if (response.code() == 400) {
							try {
								String messageResponse = new JSONObject(response.errorBody().string()).getString("message");
								if (messageResponse.contains("cancellable")) {
									listener.onCannotCancel();
									return;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
							listener.onCancelOrderError();
						} else {listener.onCancelOrderError();}
					}
					
					@Override
					public void onError(Throwable e) {listener.onCancelOrderError();}
				});
	}
	
	@Override
	public void readOrder(OnReadOrder listener, long id) {
		// The app badge is set to 0 before the request is sent, whatever the request's outcome.
		BadgeController.setBadge(0);
		GoSellApi.getMarketService().readOrder(id).compose(RxFunctions.applyIOSchedulersSingle())
				.subscribe(new DisposableSingleObserver<Response<String>>() {
					@Override
					public void onSuccess(Response<String> response) {
						if (response != null && response.isSuccessful() && response.body() != null) {
							listener.onReadSuccess();
						} else if (response.code() == 400) {
							listener.onReadError();
						} else {listener.onReadError();}
					}
					
					@Override
					public void onError(Throwable e) {listener.onReadError();}
				});
	}
	
	/**
	 * The server bell is cleared only when the cached count is at most 1. With a count of 1 the
	 * request is sent and the cache is reset to 0 on success; with a count of 2 nothing happens. A
	 * failed request leaves the cache unchanged.
	 */
	private void checkNotificationBell() {
		if (GoSellCacheHelper.getMarketCache().getInt("NotificationCount") <= 1) {
			GoSellApi.getMarketService().clearNotificationBell().compose(RxFunctions.applyIOSchedulersSingle())
					.subscribe(new DisposableSingleObserver<Response<String>>() {
						@Override
						public void onSuccess(Response<String> response) {
							if (response.isSuccessful()) { GoSellCacheHelper.getMarketCache().putInt("NotificationCount", 0); }
						}
						
						@Override
						public void onError(Throwable e) {}
					});
		}
	}
	
}
