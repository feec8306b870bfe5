/*
 * A Robolectric test that runs OrderProductSuccessInteractorImp against the stub shop server for
 * loading an order, cancelling it and marking it read. Both listener fields append a word to the
 * shared list got, so a single assertion can check every callback in the order it fired. Each call
 * is followed by TestServer.settle(), so one reply has arrived before the next request starts.
 */
package com.renrato.gosell.ui.general.module.list_ordered.order_success_product;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrato.gosell.TestServer;
import com.renrato.gosell.ui.general.cache.GoSellCacheHelper;
import com.renrato.gosell.ui.modules.firstlaunch.FirstLaunchActivity;
import com.renrato.gosell.ui.modules.old_mvp.ModulesBaseInteractor;
import com.renrato.gosell.ui.modules.tabs.home.model.OrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderProductSuccessInteractorImpTest {

    /**
     * Callbacks from every call in the test are collected here in arrival order.
     */
    private final List<String> got = new ArrayList<>();

    private final ModulesBaseInteractor.OnResponseListener loaded = new ModulesBaseInteractor.OnResponseListener() {
        @Override
        public void onSuccess(Object data) {
            // On success the interactor must hand back an OrderModel whose delivery info carries a
            // resolved city name.
            got.add(((OrderModel) data).getDeliveryInfo().getCityName());
        }

        @Override
        public void onError() {
            got.add("error");
        }
    };

    private final OrderProductSuccessInteractor.OnCancelOrderListener cancelled = new OrderProductSuccessInteractor.OnCancelOrderListener() {
        @Override
        public void onCancelOrderSuccess() {
            got.add("cancelled");
        }

        @Override
        public void onCannotCancel() {
            got.add("cannot cancel");
        }

        @Override
        public void onCancelOrderError() {
            got.add("cancel error");
        }
    };

    @Test
    public void loadsAnOrderWithItsCityCancelsItOnceAndReadsIt() throws Exception {
        ShopServer server = TestServer.start();
        // No countries loaded in the app: the city's name comes from the server.
        FirstLaunchActivity.allCountriesCitiesList = null;
        // Gson's JsonParser.parse() is lenient, so single-quoted JSON is accepted; the order
        // starts unread, with status CREATED, and has only a location code for its delivery.
        JsonObject order = new JsonParser().parse("{'id': 2001, 'status': 'CREATED', 'read': false, 'deliveryInfo': {'locationCode': 'vn-dn'}}").getAsJsonObject();
        server.state.getAsJsonArray("orders").add(order);
        // This interactor is bound to order 2001, and later calls on it also pass that id.
        OrderProductSuccessInteractorImp interactor = new OrderProductSuccessInteractorImp(2001);

        interactor.loadMainData(loaded, 0);
        TestServer.settle();
        // Order 2002 was never seeded, so this load must end in onError().
        new OrderProductSuccessInteractorImp(2002).loadMainData(loaded, 0);
        TestServer.settle();
        // Opening an order clears the bell: the unread order is read.
        assertEquals(true, order.get("read").getAsBoolean());

        // The first cancel must succeed; the second, on an order that is now CANCELLED, must
        // report onCannotCancel() and not an error.
        interactor.cancelOrderImp(cancelled, 2001);
        TestServer.settle();
        interactor.cancelOrderImp(cancelled, 2001);
        TestServer.settle();
        assertEquals("CANCELLED", order.get("status").getAsString());
        // Cancelling an order the server does not have must give onCancelOrderError().
        new OrderProductSuccessInteractorImp(2002).cancelOrderImp(cancelled, 2002);
        TestServer.settle();
        // The expected sequence is one entry per call above: load 2001, load 2002, cancel, cancel
        // again, cancel 2002.
        assertEquals(Arrays.asList("Da Nang", "error", "cancelled", "cannot cancel", "cancel error"), got);

        // The read flag and a cached notification count of 3 are reset so that readOrder() has
        // visible effects to check.
        order.addProperty("read", false);
        GoSellCacheHelper.getMarketCache().putInt("NotificationCount", 3);
        interactor.readOrder(new OrderProductSuccessInteractor.OnReadOrder() {
            @Override
            public void onReadSuccess() {
                got.add("read");
            }

            @Override
            public void onReadError() {
                got.add("read error");
            }
        }, 2001);
        TestServer.settle();
        assertEquals("read", got.get(got.size() - 1));
        assertEquals(true, order.get("read").getAsBoolean());
        // A successful read must bring the cached notification count from 3 down to 0.
        assertEquals(0, GoSellCacheHelper.getMarketCache().getInt("NotificationCount"));
    }
}
