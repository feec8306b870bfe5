/*
 * Part of the stand-in for the shop's server (see ShopServer): product search and suggestions over
 * the catalog.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SearchRoutes {

    /** Products in a page of search results. */
    static final int PAGE_SIZE = 2;

    static void register(ShopServer server) {
        server.route("POST", "/api/shops/{shopId}/products/search", request ->
                page(find(server, request.json(), null), Integer.parseInt(request.query("page")), PAGE_SIZE));
        server.route("POST", "/api/shops/{shopId}/products/suggestions", request ->
                page(find(server, request.json(), request.query("categoryId")), Integer.parseInt(request.query("page")),
                        Integer.parseInt(request.query("size"))));
        server.route("GET", "/api/search/suggestions", request -> {
            JsonObject keyword = new JsonObject();
            keyword.addProperty("keyword", request.query("keyword"));
            JsonArray names = new JsonArray();
            for (JsonObject product : find(server, keyword, null)) {
                names.add(product.get("name"));
            }
            JsonObject body = new JsonObject();
            body.add("keywords", names);
            return body;
        });
    }

    /**
     * The catalog's products, deleted ones left out, whose name holds the keyword (ignoring case),
     * of the category when one is given, by price when the sort is PRICE_ASC or PRICE_DESC.
     */
    static List<JsonObject> find(ShopServer server, JsonObject query, String categoryId) {
        String keyword = query.get("keyword").getAsString().trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.state.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (!(product.has("deleted") && product.get("deleted").getAsBoolean())
                    && product.get("name").getAsString().toLowerCase().contains(keyword)
                    && (categoryId == null || categoryId.equals(product.get("categoryId").getAsString()))) {
                found.add(product);
            }
        }
        String sort = query.has("sort") ? query.get("sort").getAsString() : "";
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(product -> product.get("newPrice").getAsDouble());
        if ("PRICE_ASC".equals(sort)) {
            found.sort(byPrice);
        } else if ("PRICE_DESC".equals(sort)) {
            found.sort(byPrice.reversed());
        }
        return found;
    }

    /** The page (from 0) of the list, in pages of the size. */
    static JsonArray page(List<JsonObject> list, int page, int size) {
        JsonArray body = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
            body.add(list.get(i));
        }
        return body;
    }
}
