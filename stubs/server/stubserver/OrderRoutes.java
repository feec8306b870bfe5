/*
 * Part of the stand-in for the shop's server (see ShopServer): the checkout of an order group that
 * the cart's checkout created, which creates its order with the delivery info and payment method
 * sent, and the orders: fetched, read, cancelled once, and the notification bell of unread ones.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

class OrderRoutes {

    static final String[] DELIVERY_FIELDS = {"contactName", "phoneNumber", "address", "locationCode", "districtCode", "wardCode"};

    static void register(ShopServer server) {
        server.route("POST", "/api/checkout/delivery", request -> checkout(server, request.json()));
        server.route("DELETE", "/api/checkout/{id}", request -> cancelCheckout(server, request.pathLong("id")));
        server.route("GET", "/api/orders/{id}", request -> {
            JsonObject order = find(server, "orders", request.pathLong("id"));
            return order != null ? order : ShopServer.error(404, "error.order.notFound", null);
        });
        server.route("PUT", "/api/orders/{id}/cancel", request -> cancel(server, request.pathLong("id")));
        server.route("PUT", "/api/orders/{id}/read", request -> {
            JsonObject order = find(server, "orders", request.pathLong("id"));
            if (order == null) {
                return ShopServer.error(404, "error.order.notFound", null);
            }
            order.addProperty("read", true);
            return order;
        });
        server.route("DELETE", "/api/notifications/bell", request -> {
            int unread = 0;
            for (JsonElement order : server.state.getAsJsonArray("orders")) {
                if (!isRead(order.getAsJsonObject())) {
                    order.getAsJsonObject().addProperty("read", true);
                    unread++;
                }
            }
            return String.valueOf(unread);
        });
    }

    static JsonObject find(ShopServer server, String key, long id) {
        for (JsonElement element : server.state.getAsJsonArray(key)) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isRead(JsonObject order) {
        return order.has("read") && order.get("read").getAsBoolean();
    }

    /**
     * Creates the group's order from its lines, paid by one of the shop's payment options, to a
     * delivery info that has each of DELIVERY_FIELDS, and takes the lines out of the cart.
     */
    static Object checkout(ShopServer server, JsonObject body) {
        JsonObject group = find(server, "orderGroups", body.get("bcOrderGroupId").getAsLong());
        if (group == null) {
            return ShopServer.error(404, "error.orderGroup.notFound", null);
        }
        if (group.has("orderIds")) {
            return ShopServer.error(400, "error.orderGroup.checkedOut", null);
        }
        if (!body.has("paymentMethod") || !server.state.getAsJsonArray("paymentOptions").contains(body.get("paymentMethod"))) {
            return ShopServer.error(400, "error.paymentMethod.notAccepted", null);
        }
        JsonObject deliveryInfo = body.has("deliveryInfo") ? body.getAsJsonObject("deliveryInfo") : new JsonObject();
        for (String field : DELIVERY_FIELDS) {
            if (!deliveryInfo.has(field) || deliveryInfo.get(field).getAsString().trim().isEmpty()) {
                JsonObject params = new JsonObject();
                params.addProperty("field", field);
                return ShopServer.error(400, "error.deliveryInfo.invalid", params);
            }
        }
        long id = server.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("orderGroupId", group.get("id"));
        order.addProperty("status", "CREATED");
        order.add("paymentMethod", body.get("paymentMethod"));
        order.add("deliveryInfo", deliveryInfo);
        order.add("lines", group.get("lines"));
        order.add("total", group.get("total"));
        order.addProperty("read", false);
        server.state.getAsJsonArray("orders").add(order);
        JsonArray orderIds = new JsonArray();
        orderIds.add(id);
        group.add("orderIds", orderIds);
        for (JsonElement line : group.getAsJsonArray("lines")) {
            for (Iterator<JsonElement> cart = server.state.getAsJsonArray("productCart").iterator(); cart.hasNext(); ) {
                if (cart.next().getAsJsonObject().get("id").equals(line.getAsJsonObject().get("id"))) {
                    cart.remove();
                }
            }
        }

        JsonObject created = new JsonObject();
        created.add("id", order.get("id"));
        JsonArray deliveryOrders = new JsonArray();
        deliveryOrders.add(created);
        JsonObject deliveryGroup = new JsonObject();
        deliveryGroup.add("deliveryOrders", deliveryOrders);
        JsonArray deliveryGroups = new JsonArray();
        deliveryGroups.add(deliveryGroup);
        JsonObject info = new JsonObject();
        info.add("id", group.get("id"));
        info.add("currency", group.getAsJsonArray("lines").get(0).getAsJsonObject().get("currency"));
        info.add("deliveryOrderGroups", deliveryGroups);
        JsonArray orders = new JsonArray();
        orders.add(info);
        JsonObject reply = new JsonObject();
        reply.add("orders", orders);
        return reply;
    }

    /** Gives up an order group that has no order yet. */
    static Object cancelCheckout(ShopServer server, long id) {
        JsonObject group = find(server, "orderGroups", id);
        if (group == null) {
            return ShopServer.error(404, "error.orderGroup.notFound", null);
        }
        if (group.has("orderIds")) {
            return ShopServer.error(400, "error.orderGroup.checkedOut", null);
        }
        server.state.getAsJsonArray("orderGroups").remove(group);
        return group;
    }

    /** Only a created order may be cancelled, so a second cancel is refused. */
    static Object cancel(ShopServer server, long id) {
        JsonObject order = find(server, "orders", id);
        if (order == null) {
            return ShopServer.error(404, "error.order.notFound", null);
        }
        if (!"CREATED".equals(order.get("status").getAsString())) {
            JsonObject params = new JsonObject();
            params.add("status", order.get("status"));
            return ShopServer.error(400, "error.order.not.cancellable", params);
        }
        order.addProperty("status", "CANCELLED");
        return order;
    }
}
