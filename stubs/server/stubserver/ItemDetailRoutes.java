/*
 * Part of the stand-in for the shop's server (see ShopServer): a product's details, the products
 * of the same shop and similar ones, its banner, wholesale prices, reviews and flash sale, the
 * shop's chat pages and loyalty settings, and buying a product now.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ItemDetailRoutes {

    static void register(ShopServer server) {
        server.route("GET", "/api/items/{id}", request -> item(server, request.pathLong("id")));
        server.route("GET", "/api/items/{id}/similar", request -> similar(server, request.pathLong("id"), Long.parseLong(request.query("categoryId"))));
        server.route("GET", "/api/shops/{shopId}/items/{id}/same-shop", request -> sameShop(server, request.pathLong("shopId"), request.pathLong("id")));
        server.route("GET", "/api/shops/{shopId}/detail-banner", request -> banner(server, request.pathLong("shopId"),
                request.query("promotionApplyProductType"), Long.parseLong(request.query("referId"))));
        server.route("POST", "/api/shops/{shopId}/branches/{branchId}/wholesale", request -> wholesale(server, request.json()));
        server.route("GET", "/api/items/{id}/reviews", request -> reviews(server, request.pathLong("id"),
                Integer.parseInt(request.query("page")), Integer.parseInt(request.query("size")), request.query("sort")));
        server.route("GET", "/api/items/{id}/flash-sale", request -> flashSale(server, request.pathLong("id")));
        server.route("GET", "/api/shops/{shopId}/chat-page", request -> ofShop(server, "chatPages", request.path("shopId")));
        server.route("GET", "/api/shops/{shopId}/loyalty-settings", request -> ofShop(server, "loyaltySettings", request.path("shopId")));
        server.route("POST", "/api/orders", request -> createOrder(server, request.json()));
    }

    /** The product with its seller, the shop; a deleted or unknown one is not found. */
    static Object item(ShopServer server, long id) {
        JsonObject product = onSale(server, id);
        if (product == null) {
            return ShopServer.error(404, "error.item.notFound", null);
        }
        JsonObject item = product.deepCopy();
        item.add("author", server.state.get("shopProfile"));
        return item;
    }

    /** The other products of that category. */
    static Object similar(ShopServer server, long id, long categoryId) {
        JsonArray items = new JsonArray();
        for (JsonObject product : others(server, id)) {
            if (product.get("categoryId").getAsLong() == categoryId) {
                items.add(product);
            }
        }
        return items;
    }

    /** The shop's other products; another shop has none here. */
    static Object sameShop(ShopServer server, long shopId, long id) {
        JsonArray items = new JsonArray();
        if (shopId == server.state.get("shopId").getAsLong()) {
            others(server, id).forEach(items::add);
        }
        return items;
    }

    /** The shop's first banner for that type of item that names the item. */
    static Object banner(ShopServer server, long shopId, String type, long referId) {
        if (shopId == server.state.get("shopId").getAsLong()) {
            for (JsonElement element : server.state.getAsJsonArray("banners")) {
                JsonObject banner = element.getAsJsonObject();
                if (banner.get("promotionApplyProductType").getAsString().equals(type) && contains(banner.getAsJsonArray("referIds"), referId)) {
                    return banner;
                }
            }
        }
        return ShopServer.error(404, "error.notFound", null);
    }

    /**
     * The wholesale prices of each asked product that has wholesale tiers (those of the product
     * itself, not of a model): from each tier's minimum quantity, its price less the tier's
     * percentage or amount.
     */
    static Object wholesale(ShopServer server, JsonObject body) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("lstProduct")) {
            JsonObject asked = element.getAsJsonObject();
            JsonObject product = asked.has("itemId") ? onSale(server, asked.get("itemId").getAsLong()) : null;
            JsonArray prices = new JsonArray();
            for (JsonElement tierElement : server.state.getAsJsonArray("wholesales")) {
                JsonObject tier = tierElement.getAsJsonObject();
                if (product != null && tier.get("itemId").equals(product.get("id")) && tier.get("modelId").getAsLong() == 0) {
                    double price = product.get("newPrice").getAsDouble();
                    double value = tier.get("value").getAsDouble();
                    JsonObject wholesale = new JsonObject();
                    wholesale.add("minQuantity", tier.get("minQuantity"));
                    wholesale.addProperty("price", "PERCENTAGE".equals(tier.get("type").getAsString()) ? price * (100 - value) / 100 : price - value);
                    prices.add(wholesale);
                }
            }
            if (prices.size() > 0) {
                JsonObject answered = new JsonObject();
                answered.add("productId", product.get("id"));
                answered.add("wholesales", prices);
                answer.add(answered);
            }
        }
        return answer;
    }

    /** One page of the product's reviews, sorted by a field ("reviewDate,DESC"). */
    static Object reviews(ShopServer server, long id, int page, int size, String sort) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("reviews")) {
            if (element.getAsJsonObject().get("itemId").getAsLong() == id) {
                reviews.add(element.getAsJsonObject());
            }
        }
        String[] order = sort.split(",");
        Comparator<JsonObject> comparator = Comparator.comparing(review -> review.get(order[0]).getAsString());
        reviews.sort(order.length > 1 && "DESC".equalsIgnoreCase(order[1]) ? comparator.reversed() : comparator);
        JsonArray answer = new JsonArray();
        long from = (long) page * size;
        for (long i = from; i < reviews.size() && i < from + size; i++) {
            answer.add(reviews.get((int) i));
        }
        return answer;
    }

    /**
     * The campaign running now (each runs daily, between its times in UTC) that sells the product,
     * with only its sale item and today's end.
     */
    static Object flashSale(ShopServer server, long id) {
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (JsonElement element : server.state.getAsJsonArray("flashSaleCampaigns")) {
            JsonObject campaign = element.getAsJsonObject();
            long start = today.atTime(LocalTime.parse(campaign.get("startTime").getAsString())).toInstant(ZoneOffset.UTC).toEpochMilli();
            long end = today.atTime(LocalTime.parse(campaign.get("endTime").getAsString())).toInstant(ZoneOffset.UTC).toEpochMilli();
            for (JsonElement item : campaign.getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsLong() == id && start <= now && now < end) {
                    JsonObject answer = new JsonObject();
                    answer.add("name", campaign.get("name"));
                    answer.addProperty("endTime", end);
                    JsonArray items = new JsonArray();
                    items.add(item);
                    answer.add("items", items);
                    return answer;
                }
            }
        }
        return ShopServer.error(404, "error.notFound", null);
    }

    /** The entry of the shop under that key of the state. */
    static Object ofShop(ShopServer server, String key, String shopId) {
        JsonElement entry = server.state.getAsJsonObject(key).get(shopId);
        return entry == null ? ShopServer.error(404, "error.notFound", null) : entry;
    }

    /** Buys the quantity of the product, out of its stock; more than the stock is a conflict. */
    static Object createOrder(ShopServer server, JsonObject body) {
        long itemId = body.get("itemId").getAsLong();
        int quantity = body.get("quantity").getAsInt();
        JsonObject product = onSale(server, itemId);
        if (product == null) {
            return ShopServer.error(404, "error.item.notFound", null);
        }
        int stock = product.get("stock").getAsInt();
        if (quantity < 1 || quantity > stock) {
            JsonObject params = new JsonObject();
            params.addProperty("remainingQuantity", stock);
            return ShopServer.error(409, "error.item.outOfStock", params);
        }
        product.addProperty("stock", stock - quantity);
        JsonObject line = new JsonObject();
        line.addProperty("itemId", itemId);
        line.addProperty("modelId", 0);
        line.addProperty("quantity", quantity);
        JsonObject view = CartRoutes.view(server, line);
        JsonArray lines = new JsonArray();
        lines.add(view);
        JsonObject order = new JsonObject();
        order.addProperty("id", server.nextId());
        order.addProperty("status", "CREATED");
        order.add("lines", lines);
        order.addProperty("total", CartRoutes.amount(view));
        order.addProperty("read", false);
        server.state.getAsJsonArray("orders").add(order);
        return order;
    }

    private static JsonObject onSale(ShopServer server, long id) {
        JsonObject product = server.product(id);
        return product == null || product.has("deleted") && product.get("deleted").getAsBoolean() ? null : product;
    }

    private static List<JsonObject> others(ShopServer server, long id) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("id").getAsLong() != id && onSale(server, product.get("id").getAsLong()) != null) {
                others.add(product);
            }
        }
        return others;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement element : ids) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }
}
