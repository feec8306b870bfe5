/*
 * Part of the stand-in for the shop's server (see ShopServer): the customer's rewards, split into
 * active and past by their expiry date against the current time.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

class RewardRoutes {

    static void register(ShopServer server) {
        server.route("GET", "/api/shops/{shopId}/rewards", request -> rewards(server, request.query("customerId")));
    }

    /** The seed's rewards of the customer (none for a guest or an unknown id), split by expiry. */
    static JsonObject rewards(ShopServer server, String customerId) {
        JsonArray active = new JsonArray();
        JsonArray past = new JsonArray();
        JsonObject rewards = server.state.getAsJsonObject("rewards");
        if (customerId != null && rewards.has(customerId)) {
            Instant now = Instant.now();
            for (JsonElement reward : rewards.getAsJsonArray(customerId)) {
                Instant expiry = Instant.parse(reward.getAsJsonObject().get("expiredDate").getAsString());
                (expiry.isAfter(now) ? active : past).add(reward);
            }
        }
        JsonObject body = new JsonObject();
        body.add("activeRewards", active);
        body.add("pastRewards", past);
        return body;
    }
}
