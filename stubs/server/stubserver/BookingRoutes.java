/*
 * Part of the stand-in for the shop's server (see ShopServer): similar services, and bookings of a
 * service at one of its locations and that location's time slots, paid in cash, by bank transfer
 * or online on a payment page of this server. A booking taken leaves the booking cart.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

class BookingRoutes {

    private static final String PENDING = "PENDING_PAYMENT";

    static void register(ShopServer server) {
        server.route("GET", "/api/shops/{shopId}/services/similar", request -> similar(server, request.pathLong("shopId"),
                Long.parseLong(request.query("categoryId"))));
        server.route("POST", "/api/bookings/cash", request -> book(server, request.json(), "COD", "CONFIRMED"));
        server.route("POST", "/api/bookings/bank-transfer", request -> book(server, request.json(), "BANK_TRANSFER", "CONFIRMED"));
        server.route("POST", "/api/bookings/online", request -> online(server, request.json(), request.query("paymentMethod")));
        server.route("GET", "/api/bookings/{id}/payment", request -> paymentPage(server, request.pathLong("id")));
        server.route("PUT", "/api/bookings/{id}/finish", request -> finish(server, request.pathLong("id"), request.query("paymentMethod")));
        server.route("DELETE", "/api/bookings/{id}", request -> cancel(server, request.pathLong("id")));
    }

    /** The shop's services of that category that are on sale. */
    static Object similar(ShopServer server, long shopId, long categoryId) {
        JsonArray services = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (shopId == server.state.get("shopId").getAsLong() && "SERVICE".equals(product.get("itemType").getAsString())
                    && product.get("categoryId").getAsLong() == categoryId && !(product.has("deleted") && product.get("deleted").getAsBoolean())) {
                services.add(product);
            }
        }
        return services;
    }

    /**
     * A booking of the service (or its model) at one of its locations and one of that location's
     * time slots, for the quantity at its price; one that is not left to pay leaves the cart.
     */
    static Object book(ShopServer server, JsonObject body, String paymentMethod, String status) {
        JsonObject product = server.product(body.get("itemId").getAsLong());
        if (product == null || !"SERVICE".equals(product.get("itemType").getAsString())) {
            return ShopServer.error(404, "error.item.notFound", null);
        }
        String location = body.has("location") ? body.get("location").getAsString() : "";
        JsonArray slots = product.getAsJsonObject("serviceLocationTimeSlots").getAsJsonArray(location);
        if (slots == null || !body.has("timeSlot") || !slots.contains(body.get("timeSlot"))) {
            return ShopServer.error(400, "error.booking.timeSlot.invalid", null);
        }
        JsonObject line = new JsonObject();
        line.add("itemId", body.get("itemId"));
        line.add("modelId", body.get("modelId"));
        line.add("quantity", body.get("quantity"));
        JsonObject booking = CartRoutes.view(server, line);
        booking.addProperty("id", server.nextId());
        booking.addProperty("location", location);
        booking.add("timeSlot", body.get("timeSlot"));
        booking.addProperty("total", CartRoutes.amount(booking));
        booking.addProperty("paymentMethod", paymentMethod);
        booking.addProperty("status", status);
        server.state.getAsJsonArray("bookings").add(booking);
        if (!PENDING.equals(status)) {
            leaveCart(server, booking);
        }
        return booking;
    }

    /** A booking left to pay by the method, with the URL of its payment page. */
    static Object online(ShopServer server, JsonObject body, String paymentMethod) {
        Object booking = book(server, body, paymentMethod, PENDING);
        if (booking instanceof ShopServer.Reply) {
            return booking;
        }
        JsonObject reply = new JsonObject();
        reply.add("id", ((JsonObject) booking).get("id"));
        reply.addProperty("url", server.url() + "api/bookings/" + ((JsonObject) booking).get("id").getAsLong() + "/payment");
        return reply;
    }

    /** The page that takes a booking's online payment: what it is and how much. */
    static Object paymentPage(ShopServer server, long id) {
        JsonObject booking = pending(server, id, null);
        if (booking == null) {
            return ShopServer.error(404, "error.booking.notFound", null);
        }
        return "<!DOCTYPE html><html><body><h1>" + booking.get("name").getAsString() + "</h1><p>" + booking.get("location").getAsString()
                + ", " + booking.get("timeSlot").getAsString() + "</p><p>" + booking.get("total").getAsLong() + " "
                + booking.get("currency").getAsString() + " (" + booking.get("paymentMethod").getAsString() + ")</p></body></html>";
    }

    /** The booking left to pay by that method is paid, and leaves the cart. */
    static Object finish(ShopServer server, long id, String paymentMethod) {
        JsonObject booking = pending(server, id, paymentMethod);
        if (booking == null) {
            return ShopServer.error(404, "error.booking.notFound", null);
        }
        booking.addProperty("status", "PAID");
        leaveCart(server, booking);
        return booking;
    }

    /** The booking left to pay is given up; answers its status. */
    static Object cancel(ShopServer server, long id) {
        JsonObject booking = pending(server, id, null);
        if (booking == null) {
            return ShopServer.error(404, "error.booking.notFound", null);
        }
        booking.addProperty("status", "CANCELLED");
        return "CANCELLED";
    }

    /** The booking with that id that is left to pay (by that method, when one is given), or null. */
    private static JsonObject pending(ShopServer server, long id, String paymentMethod) {
        for (JsonElement element : server.state.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("id").getAsLong() == id && PENDING.equals(booking.get("status").getAsString())
                    && (paymentMethod == null || paymentMethod.equals(booking.get("paymentMethod").getAsString()))) {
                return booking;
            }
        }
        return null;
    }

    private static void leaveCart(ShopServer server, JsonObject booking) {
        for (Iterator<JsonElement> lines = server.state.getAsJsonArray("bookingCart").iterator(); lines.hasNext(); ) {
            JsonObject line = lines.next().getAsJsonObject();
            if (line.get("itemId").equals(booking.get("itemId")) && line.get("modelId").equals(booking.get("modelId"))) {
                lines.remove();
            }
        }
    }
}
