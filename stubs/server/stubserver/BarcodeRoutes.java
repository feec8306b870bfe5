/*
 * Part of the stand-in for the shop's server (see ShopServer): the customer's profile at the shop,
 * whose id is the membership barcode, and the shop's products looked up by their barcode.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BarcodeRoutes {

    static void register(ShopServer server) {
        server.route("GET", "/api/shops/{shopId}/customer-profile", request -> profile(server, request.pathLong("shopId"), request.query("customerId")));
        server.route("GET", "/api/shops/{shopId}/products/barcode/{barcode}", request -> byBarcode(server, request.pathLong("shopId"),
                request.path("barcode"), Boolean.parseBoolean(request.query("getAll")), Boolean.parseBoolean(request.query("includeVariation"))));
    }

    /** The seed's profile of that user at this shop; a guest (id 0) or an unknown one has none. */
    static Object profile(ShopServer server, long shopId, String customerId) {
        JsonObject profiles = server.state.getAsJsonObject("customerProfiles");
        if (shopId == server.state.get("shopId").getAsLong() && customerId != null && profiles.has(customerId)) {
            return profiles.get(customerId);
        }
        return ShopServer.error(404, "error.customerProfile.notFound", null);
    }

    /**
     * The shop's products, deleted ones left out, with that barcode: one row per product, or per
     * variation with includeVariation; those out of stock only with getAll.
     */
    static JsonArray byBarcode(ShopServer server, long shopId, String barcode, boolean getAll, boolean includeVariation) {
        JsonArray rows = new JsonArray();
        if (shopId != server.state.get("shopId").getAsLong()) {
            return rows;
        }
        for (JsonElement element : server.state.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!product.has("barcode") || !product.get("barcode").getAsString().equals(barcode)
                    || product.has("deleted") && product.get("deleted").getAsBoolean()) {
                continue;
            }
            JsonArray models = product.getAsJsonArray("models");
            if (includeVariation && models.size() > 0) {
                for (JsonElement model : models) {
                    addRow(rows, product, model.getAsJsonObject(), getAll);
                }
            } else {
                addRow(rows, product, product, getAll);
            }
        }
        return rows;
    }

    /** A row of the product, priced and stocked by the product itself or by one of its models. */
    private static void addRow(JsonArray rows, JsonObject product, JsonObject priced, boolean getAll) {
        if (!getAll && priced.get("stock").getAsLong() <= 0) {
            return;
        }
        JsonObject row = new JsonObject();
        row.add("productId", product.get("id"));
        if (priced != product) {
            row.add("variationId", priced.get("id"));
            row.add("modelName", priced.get("name"));
        }
        row.add("itemName", product.get("name"));
        JsonArray images = product.getAsJsonArray("lstImages");
        if (images.size() > 0) {
            row.add("itemImage", images.get(0).getAsJsonObject().get("fullUrl"));
        }
        long price = priced.get("orgPrice").getAsLong();
        long newPrice = priced.get("newPrice").getAsLong();
        row.addProperty("price", price);
        if (newPrice < price) {
            row.addProperty("promotionPrice", newPrice);
        }
        row.add("currency", product.get("currency"));
        rows.add(row);
    }
}
