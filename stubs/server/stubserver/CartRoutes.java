/*
 * Part of the stand-in for the shop's server (see ShopServer): the product cart and the booking
 * cart.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CartRoutes {

    static void register(ShopServer server) {
        server.route("GET", "/api/shops/{shopId}/cart/count", request -> count(server, "productCart"));
        server.route("GET", "/api/shops/{shopId}/booking-cart/count", request -> count(server, "bookingCart"));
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
}
