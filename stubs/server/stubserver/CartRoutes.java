/*
 * Part of the stand-in for the shop's server (see ShopServer): the product cart and the booking
 * cart, their coupons, wholesale tiers, membership discount, VAT, earned points and checkout, whose
 * reply carries the buyer's delivery info that the stand-in holds.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CartRoutes {

    static void register(ShopServer server) {
        server.route("GET", "/api/shops/{shopId}/cart/count", request -> count(server, "productCart"));
        server.route("GET", "/api/shops/{shopId}/booking-cart/count", request -> count(server, "bookingCart"));
        server.route("GET", "/api/shops/{shopId}/cart", request -> cart(server, "productCart"));
        server.route("GET", "/api/shops/{shopId}/booking-cart", request -> cart(server, "bookingCart"));
        server.route("PUT", "/api/cart/items", request -> editItem(server, request.json()));
        server.route("DELETE", "/api/cart/items", request -> deleteItem(server, request));
        server.route("POST", "/api/coupons/check", request -> checkCoupon(server, request.json()));
        server.route("POST", "/api/shops/{shopId}/cart/wholesale", request -> wholesale(server, request.json()));
        server.route("POST", "/api/cart/membership-discount", request -> {
            JsonObject body = request.json();
            boolean member = body.has("userId") && body.get("userId").getAsLong() > 0;
            return amountOf("discountAmount", member ? percentOf(server, body, "membershipDiscountPercent") : 0);
        });
        server.route("POST", "/api/cart/vat", request -> amountOf("totalVATAmount", percentOf(server, request.json(), "vatPercent")));
        server.route("POST", "/api/cart/earn-points", request -> earnPoints(server, request.json()));
        server.route("POST", "/api/cart/checkout", request -> checkout(server, request.json()));
    }

    /** itemCount: the quantities of the cart's lines, added up. */
    static JsonObject count(ShopServer server, String cart) {
        int count = 0;
        for (JsonElement line : server.state.getAsJsonArray(cart)) {
            count += line.getAsJsonObject().get("quantity").getAsInt();
        }
        JsonObject body = new JsonObject();
        body.addProperty("itemCount", count);
        return body;
    }

    /** The cart's lines with their product's name, model name, unit price and currency. */
    static JsonObject cart(ShopServer server, String cart) {
        JsonArray items = new JsonArray();
        for (JsonElement line : server.state.getAsJsonArray(cart)) {
            items.add(view(server, line.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    static JsonObject view(ShopServer server, JsonObject line) {
        JsonObject product = server.product(line.get("itemId").getAsLong());
        JsonObject model = model(product, line.get("modelId").getAsLong());
        JsonObject view = line.deepCopy();
        view.addProperty("name", product.get("name").getAsString());
        view.addProperty("modelName", model != null ? model.get("name").getAsString() : "");
        view.addProperty("price", (model != null ? model : product).get("newPrice").getAsDouble());
        view.add("currency", product.get("currency"));
        return view;
    }

    static JsonObject model(JsonObject product, long modelId) {
        for (JsonElement model : product.getAsJsonArray("models")) {
            if (model.getAsJsonObject().get("id").getAsLong() == modelId) {
                return model.getAsJsonObject();
            }
        }
        return null;
    }

    /** The line of either cart with this id, or null. */
    static JsonObject line(ShopServer server, long id) {
        for (String cart : new String[]{"productCart", "bookingCart"}) {
            for (JsonElement line : server.state.getAsJsonArray(cart)) {
                if (line.getAsJsonObject().get("id").getAsLong() == id) {
                    return line.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The views of the lines whose ids the request lists in shopCartItemIdList. */
    static List<JsonObject> chosen(ShopServer server, JsonObject body) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("shopCartItemIdList")) {
            JsonObject line = line(server, id.getAsLong());
            if (line != null) {
                lines.add(view(server, line));
            }
        }
        return lines;
    }

    static double amount(JsonObject view) {
        return view.get("price").getAsDouble() * view.get("quantity").getAsInt();
    }

    /** The seed's percentage (under key) of the chosen lines' amount. */
    static double percentOf(ShopServer server, JsonObject body, String key) {
        double total = 0;
        for (JsonObject view : chosen(server, body)) {
            total += amount(view);
        }
        return total * server.state.get(key).getAsDouble() / 100;
    }

    static JsonObject amountOf(String name, double amount) {
        JsonObject body = new JsonObject();
        body.addProperty(name, amount);
        return body;
    }

    /** A new quantity for a product cart line: from 1 to the stock and the item's maximum. */
    static Object editItem(ShopServer server, JsonObject body) {
        JsonObject line = line(server, body.get("id").getAsLong());
        if (line == null || !server.state.getAsJsonArray("productCart").contains(line)) {
            return ShopServer.error(404, "error.shopCartItem.notFound", null);
        }
        JsonObject product = server.product(line.get("itemId").getAsLong());
        JsonObject model = model(product, line.get("modelId").getAsLong());
        int max = Math.min((model != null ? model : product).get("stock").getAsInt(), product.get("maxQuantity").getAsInt());
        int quantity = body.get("quantity").getAsInt();
        if (quantity < 1 || quantity > max) {
            JsonObject params = new JsonObject();
            params.add("itemId", line.get("itemId"));
            params.add("modelId", line.get("modelId"));
            params.addProperty("quantity", quantity);
            params.addProperty("minQuantity", 1);
            params.addProperty("maxQuantity", max);
            return ShopServer.error(400, "error.shopCartItem.quantity.invalid", params);
        }
        line.addProperty("quantity", quantity);
        return cart(server, "productCart");
    }

    /** Deletes the product cart's lines of the item and model ("" for none) in the query. */
    static Object deleteItem(ShopServer server, ShopServer.Request request) {
        long itemId = Long.parseLong(request.query("itemId"));
        String modelId = request.query("modelId");
        long model = modelId == null || modelId.isEmpty() ? 0 : Long.parseLong(modelId);
        boolean deleted = false;
        for (Iterator<JsonElement> lines = server.state.getAsJsonArray("productCart").iterator(); lines.hasNext(); ) {
            JsonObject line = lines.next().getAsJsonObject();
            if (line.get("itemId").getAsLong() == itemId && line.get("modelId").getAsLong() == model) {
                lines.remove();
                deleted = true;
            }
        }
        return deleted ? cart(server, "productCart") : ShopServer.error(404, "error.shopCartItem.notFound", null);
    }

    static JsonObject coupon(ShopServer server, String code) {
        for (JsonElement coupon : server.state.getAsJsonArray("coupons")) {
            if (code != null && coupon.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return coupon.getAsJsonObject();
            }
        }
        return null;
    }

    /** A seed coupon by its code: free shipping, or a percentage off each chosen line. */
    static Object checkCoupon(ShopServer server, JsonObject body) {
        String code = body.has("coupon") ? body.get("coupon").getAsString() : null;
        JsonObject coupon = coupon(server, code);
        if (coupon == null) {
            JsonObject params = new JsonObject();
            params.addProperty("coupon", code);
            return ShopServer.error(400, "error.coupon.notFound", params);
        }
        String type = coupon.get("type").getAsString();
        JsonArray items = new JsonArray();
        if ("PERCENTAGE".equals(type)) {
            for (JsonObject view : chosen(server, body)) {
                JsonObject item = new JsonObject();
                item.add("itemId", view.get("itemId"));
                item.add("modelId", view.get("modelId"));
                item.add("couponCode", coupon.get("code"));
                item.addProperty("promoAmount", amount(view) * coupon.get("value").getAsDouble() / 100);
                items.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("couponId", coupon.get("id"));
        reply.add("couponCode", coupon.get("code"));
        reply.addProperty("couponType", type);
        reply.addProperty("freeShipping", "FREE_SHIPPING".equals(type));
        reply.add("couponItems", items);
        return reply;
    }

    /** For each chosen line, the highest wholesale tier its quantity reaches, with its discount. */
    static JsonArray wholesale(ShopServer server, JsonObject body) {
        JsonArray reply = new JsonArray();
        for (JsonObject view : chosen(server, body)) {
            JsonObject best = null;
            for (JsonElement element : server.state.getAsJsonArray("wholesales")) {
                JsonObject tier = element.getAsJsonObject();
                if (tier.get("itemId").equals(view.get("itemId")) && tier.get("modelId").equals(view.get("modelId"))
                        && tier.get("minQuantity").getAsInt() <= view.get("quantity").getAsInt()
                        && (best == null || tier.get("minQuantity").getAsInt() > best.get("minQuantity").getAsInt())) {
                    best = tier;
                }
            }
            if (best != null) {
                double value = best.get("value").getAsDouble();
                JsonObject item = new JsonObject();
                item.add("wholesaleId", best.get("id"));
                item.add("itemId", view.get("itemId"));
                item.add("modelId", view.get("modelId"));
                item.add("wholesaleType", best.get("type"));
                item.addProperty("wholesaleValue", best.get("value").getAsString());
                item.add("minimumQuantity", best.get("minQuantity"));
                item.addProperty("promoAmount", "PERCENTAGE".equals(best.get("type").getAsString())
                        ? amount(view) * value / 100 : value * view.get("quantity").getAsInt());
                reply.add(item);
            }
        }
        return reply;
    }

    /** The shop's earnPoint points for each whole earnAmount of each chosen line's amount. */
    static JsonObject earnPoints(ShopServer server, JsonObject body) {
        JsonObject settings = server.state.getAsJsonObject("loyaltySettings").getAsJsonObject(server.state.get("shopId").getAsString());
        double total = 0;
        JsonArray itemPoints = new JsonArray();
        for (JsonObject view : chosen(server, body)) {
            double points = Math.floor(amount(view) / settings.get("earnAmount").getAsDouble()) * settings.get("earnPoint").getAsInt();
            JsonObject item = new JsonObject();
            item.add("itemId", view.get("itemId"));
            item.add("modelId", view.get("modelId"));
            item.addProperty("point", points);
            itemPoints.add(item);
            total += points;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("earnPoint", total);
        reply.add("itemPoints", itemPoints);
        return reply;
    }

    /** Creates an order group of the listed lines (the items' JSON text) with the coupon, if any. */
    static Object checkout(ShopServer server, JsonObject body) {
        JsonArray items = new JsonParser().parse(body.get("items").getAsString()).getAsJsonArray();
        if (items.size() == 0) {
            return ShopServer.error(400, "error.shopCart.shopCartItems.size.invalid", null);
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement item : items) {
            JsonObject line = line(server, item.getAsJsonObject().get("id").getAsLong());
            if (line == null) {
                return ShopServer.error(404, "error.shopCartItem.notFound", null);
            }
            JsonObject view = view(server, line);
            total += amount(view);
            lines.add(view);
        }
        String code = body.has("coupon") ? body.get("coupon").getAsString() : null;
        if (code != null && coupon(server, code) == null) {
            return ShopServer.error(400, "error.coupon.notFound", null);
        }
        long id = server.nextId();
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.add("lines", lines);
        group.addProperty("coupon", code);
        group.addProperty("total", total);
        server.state.getAsJsonArray("orderGroups").add(group);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.add("paymentOptions", server.state.get("paymentOptions"));
        JsonObject deliveryInfo = deliveryInfo(server);
        if (deliveryInfo != null) {
            JsonObject buyer = new JsonObject();
            buyer.add("deliveryInfo", deliveryInfo);
            reply.add("buyer", buyer);
        }
        return reply;
    }

    /** The buyer's last order's delivery info, else their saved address with no name, else null. */
    static JsonObject deliveryInfo(ShopServer server) {
        JsonArray orders = server.state.getAsJsonArray("orders");
        if (orders.size() > 0) {
            return orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("deliveryInfo");
        }
        if (!server.state.has("customerAddress")) {
            return null;
        }
        JsonObject address = server.state.getAsJsonObject("customerAddress").deepCopy();
        address.addProperty("contactName", "");
        return address;
    }
}
