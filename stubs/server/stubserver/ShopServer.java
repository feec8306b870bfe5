/*
 * Stand-in for the shop's server, which can't be had here: a small HTTP server (JDK HttpServer and
 * Gson) that answers the paths of rest.GoSellApi over in-memory state seeded from
 * stubs/server/seed.json. Every reply is computed from the request and that state.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    public static final String SEED_FILE = "stubs/server/seed.json";

    /** Answers one request: a value sent as JSON (a String as it is), or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with its own status. */
    public static class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An error reply in the form the app parses: {"message": ..., "params": {...}}. */
    public static Reply error(int status, String message, JsonObject params) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        if (params != null) {
            body.add("params", params);
        }
        return new Reply(status, body);
    }

    public static class Request {
        public final String method;
        public final String path;
        public final String body;
        final Map<String, String> pathParams = new HashMap<>();
        final Map<String, String> query = new HashMap<>();

        Request(String method, String path, String rawQuery, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public long pathLong(String name) {
            return Long.parseLong(pathParams.get(name));
        }

        public String query(String name) {
            return query.get(name);
        }

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    public final Gson gson = new Gson();
    /** The state: the seed data, changed by the requests. Handlers run one at a time. */
    public JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public ShopServer() {
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        try {
            state = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + SEED_FILE, e);
        }
    }

    public ShopServer route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
        return this;
    }

    /** Starts a server with every area's paths on the port. */
    public static ShopServer start(int port) throws Exception {
        ShopServer server = new ShopServer();
        // Each area of the app's API adds its paths here.
        CartRoutes.register(server);
        HomeRoutes.register(server);
        ItemDetailRoutes.register(server);
        SearchRoutes.register(server);
        AddressRoutes.register(server);
        OrderRoutes.register(server);
        RewardRoutes.register(server);
        BookingRoutes.register(server);
        BarcodeRoutes.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "shop-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.http.start();
        return server;
    }

    /** The catalog's product of that id, or null. */
    JsonObject product(long id) {
        for (JsonElement product : state.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsLong() == id) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id for what a request creates. */
    long nextId() {
        long id = state.get("nextId").getAsLong();
        state.addProperty("nextId", id + 1);
        return id;
    }

    /** This server's root URL, for the links in its replies. */
    String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) {
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), body);
            Object result;
            try {
                result = dispatch(request);
            } catch (Exception e) {
                result = error(400, "error.badRequest", null);
            }
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(200, result);
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            if (reply.body instanceof String) {
                bytes = ((String) reply.body).getBytes(StandardCharsets.UTF_8);
                type = ((String) reply.body).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
            } else {
                bytes = gson.toJson(reply.body instanceof JsonElement ? reply.body : gson.toJsonTree(reply.body)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            exchange.close();
        }
    }

    private synchronized Object dispatch(Request request) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (route.method.equals(request.method) && m.matches()) {
                request.pathParams.clear();
                for (int i = 0; i < route.names.size(); i++) {
                    request.pathParams.put(route.names.get(i), decode(m.group(i + 1)));
                }
                return route.handler.handle(request);
            }
        }
        return error(404, "error.notFound", null);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
