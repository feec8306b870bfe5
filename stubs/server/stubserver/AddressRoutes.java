/*
 * Part of the stand-in for the shop's server (see ShopServer): the regions (cities of a country,
 * districts of a city, wards of a district) and the customer's saved address.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AddressRoutes {

    static void register(ShopServer server) {
        server.route("GET", "/api/countries/{code}/cities", request -> children(server, "cities", request.path("code")));
        server.route("GET", "/api/cities/{code}/districts", request -> children(server, "districts", request.path("code")));
        server.route("GET", "/api/districts/{code}/wards", request -> children(server, "wards", request.path("code")));
        server.route("GET", "/api/cities/{code}", request -> byCode(server, "cities", request.path("code")));
        server.route("GET", "/api/districts/{code}", request -> byCode(server, "districts", request.path("code")));
        server.route("GET", "/api/wards/{code}", request -> byCode(server, "wards", request.path("code")));
        server.route("PUT", "/api/customer/address", request -> {
            server.state.add("customerAddress", request.json());
            return server.state.get("customerAddress");
        });
        server.route("GET", "/api/pages/{pageId}/customer/address", request -> server.state.has("customerAddress")
                ? server.state.get("customerAddress") : ShopServer.error(404, "error.address.notFound", null));
    }

    /** The regions of one level whose parent has the code, in the seed's order. */
    static JsonArray children(ShopServer server, String level, String parentCode) {
        JsonArray result = new JsonArray();
        for (JsonElement region : server.state.getAsJsonObject("regions").getAsJsonArray(level)) {
            if (region.getAsJsonObject().get("parentCode").getAsString().equalsIgnoreCase(parentCode)) {
                result.add(region);
            }
        }
        return result;
    }

    static Object byCode(ShopServer server, String level, String code) {
        for (JsonElement region : server.state.getAsJsonObject("regions").getAsJsonArray(level)) {
            if (region.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return region;
            }
        }
        JsonObject params = new JsonObject();
        params.addProperty("code", code);
        return ShopServer.error(404, "error.region.notFound", params);
    }
}
