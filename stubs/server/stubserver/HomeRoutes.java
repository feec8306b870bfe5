/*
 * Part of the stand-in for the shop's server (see ShopServer): the shop's theme page and pages,
 * adding to the product cart from them, and marking a notification read.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {

    static void register(ShopServer server) {
        server.route("GET", "/theme/{shopId}", request -> themePage(server, request.pathLong("shopId")));
        server.route("GET", "/pages/{pageId}", request -> page(server, request.path("pageId")));
        server.route("POST", "/api/cart/items", request -> addToCart(server, request.json()));
        server.route("PUT", "/api/notifications/{id}/read", request -> markRead(server, request.path("id")));
    }

    /**
     * The shop's theme page: its products and services, each opening its screen through the app's
     * "GoSell" JavaScript interface, a product's models each with an add-to-cart button, and the
     * shop's pages.
     */
    static Object themePage(ShopServer server, long shopId) {
        if (shopId != server.state.get("shopId").getAsLong()) {
            return ShopServer.error(404, "error.notFound", null);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<script>function add(i, m) { GoSell.addToCart(" + shopId + ", i, m); }"
                + "function go(t, d, v) { GoSell.clickWithDestination(t, d, v); }</script></head><body>");
        for (JsonElement element : server.state.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            String name = product.get("name").getAsString();
            String id = product.get("id").getAsString();
            boolean service = "SERVICE".equals(product.get("itemType").getAsString());
            html.append("<p><a href='#' onclick=\"go(").append(text(name)).append(", '").append(service ? "SERVICE" : "PRODUCT")
                    .append("', '").append(id).append("')\">").append(name).append("</a> ").append(product.get("newPrice").getAsLong())
                    .append(' ').append(product.get("currency").getAsString());
            if (!service) {
                if (product.getAsJsonArray("models").size() == 0) {
                    html.append(" <button onclick=\"add(").append(id).append(", 0)\">Add to cart</button>");
                }
                for (JsonElement model : product.getAsJsonArray("models")) {
                    html.append(" <button onclick=\"add(").append(id).append(", ").append(model.getAsJsonObject().get("id").getAsLong())
                            .append(")\">").append(model.getAsJsonObject().get("name").getAsString()).append("</button>");
                }
            }
            html.append("</p>");
        }
        for (String pageId : server.state.getAsJsonObject("pages").keySet()) {
            String title = server.state.getAsJsonObject("pages").getAsJsonObject(pageId).get("title").getAsString();
            html.append("<p><a href='#' onclick=\"go(").append(text(title)).append(", 'PAGE', '").append(pageId).append("')\">")
                    .append(title).append("</a></p>");
        }
        return html.append("</body></html>").toString();
    }

    static Object page(ShopServer server, String pageId) {
        JsonObject page = server.state.getAsJsonObject("pages").getAsJsonObject(pageId);
        if (page == null) {
            return ShopServer.error(404, "error.notFound", null);
        }
        String title = page.get("title").getAsString();
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + page.get("content").getAsString() + "</body></html>";
    }

    /**
     * Adds the quantity to the cart's line of that item and model (a new line when there is none)
     * and answers the cart's count: the booking cart's for a service, else the product cart's.
     * Refuses a deleted or expired item, more than the stock of the item (or of its model), and more
     * than the item's maximum in the cart.
     */
    static Object addToCart(ShopServer server, JsonObject body) {
        long itemId = body.get("itemId").getAsLong();
        long modelId = body.has("modelId") ? body.get("modelId").getAsLong() : 0;
        int quantity = body.get("quantity").getAsInt();
        JsonObject product = server.product(itemId);
        if (product == null) {
            return ShopServer.error(404, "error.item.notFound", null);
        }
        if (product.has("deleted") && product.get("deleted").getAsBoolean()) {
            return ShopServer.error(400, "error.item.deleted", null);
        }
        if (product.has("expired") && product.get("expired").getAsBoolean()) {
            return ShopServer.error(400, "error.item.expired", null);
        }
        JsonObject stocked = modelId > 0 ? CartRoutes.model(product, modelId) : product;
        if (stocked == null) {
            return ShopServer.error(404, "error.item.notFound", null);
        }
        String cart = "SERVICE".equals(product.get("itemType").getAsString()) ? "bookingCart" : "productCart";
        JsonObject line = null;
        for (JsonElement element : server.state.getAsJsonArray(cart)) {
            JsonObject cartLine = element.getAsJsonObject();
            if (cartLine.get("itemId").getAsLong() == itemId && cartLine.get("modelId").getAsLong() == modelId) {
                line = cartLine;
            }
        }
        int inCart = line == null ? 0 : line.get("quantity").getAsInt();
        int stock = stocked.get("stock").getAsInt();
        int maxQuantity = product.get("maxQuantity").getAsInt();
        JsonObject params = new JsonObject();
        params.addProperty("itemId", itemId);
        params.addProperty("modelId", modelId);
        params.addProperty("quantity", inCart + quantity);
        if (inCart + quantity > stock) {
            params.addProperty("remainingQuantity", Math.max(stock - inCart, 0));
            return ShopServer.error(400, "error.item.outOfStock", params);
        }
        if (inCart + quantity > maxQuantity) {
            params.addProperty("minQuantity", 1);
            params.addProperty("maxQuantity", maxQuantity);
            return ShopServer.error(400, "error.shopCartItem.quantity.invalid", params);
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("id", server.nextId());
            line.addProperty("itemId", itemId);
            line.addProperty("modelId", modelId);
            line.addProperty("quantity", quantity);
            server.state.getAsJsonArray(cart).add(line);
        } else {
            line.addProperty("quantity", inCart + quantity);
        }
        return CartRoutes.count(server, cart);
    }

    /** Marks the notification read and answers how many are left unread. */
    static Object markRead(ShopServer server, String id) {
        boolean found = false;
        int unread = 0;
        for (JsonElement element : server.state.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (notification.get("id").getAsString().equals(id)) {
                notification.addProperty("read", true);
                found = true;
            }
            unread += notification.get("read").getAsBoolean() ? 0 : 1;
        }
        return found ? String.valueOf(unread) : ShopServer.error(404, "error.notFound", null);
    }

    /** A JavaScript string literal of the text, inside an HTML attribute. */
    private static String text(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "&quot;") + "'";
    }
}
