package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (which can't be had here): a small HTTP server on 127.0.0.1
 * serving every path the app calls under NetworkConstants.BASE ("/mai"), from the seed file
 * stubs/backend/seed.json and from what its users do. Answers are computed from that data, with
 * the status codes and messages the screens branch on. What a person would get by mail or SMS
 * (an OTP, a passcode) is printed to this server's log instead.
 *
 * Start it with {@link #start(int, Path)} (port 0 picks a free port), point the app's
 * "mai.base.url" system property at {@link #baseUrl()}.
 */
public class MaiBackend {

    static final int OK = 200, BAD_REQUEST = 400, UNAUTHORIZED = 401, FORBIDDEN = 403, SERVER_ERROR = 500;
    static final String EXPIRED = "Your session has expired, please log in again";

    final Gson gson = new Gson();
    final JsonObject seed;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Each user's private data that is never sent back: password and pending OTP. */
    final Map<Integer, String> passwords = new HashMap<>();
    final Map<Integer, String> otps = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    /** What members do, kept per user id: favourite store ids, visited store ids (latest first). */
    final Map<Integer, java.util.Set<Integer>> favourites = new HashMap<>();
    final Map<Integer, java.util.List<Integer>> visits = new HashMap<>();
    /** Redeemed vouchers: user_id, store_id, voucher_id, trans_id, voucher_point, voucher_PHP_point. */
    final java.util.List<JsonObject> redemptions = new java.util.ArrayList<>();
    /** Payments by id (Stores: payWithExpressCheckout); only approvePayment marks one paid. */
    final Map<String, JsonObject> payments = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Path imageFolder;
    private HttpServer server;
    private int nextUserId = 1;
    private int requestCount;

    /** One endpoint: answers a parsed request. */
    interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** A parsed request: method, headers, parameters from the query, JSON, form or multipart body. */
    static class Request {
        String method;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        String header(String name) {
            String value = headers.get(name.toLowerCase());
            return value == null ? "" : value;
        }
    }

    /** A JSON answer with its HTTP status. */
    static class Reply {
        final int status;
        final JsonObject body;
        /** An HTML page sent instead of the JSON body (the payment page stand-in), or null. */
        String html;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    MaiBackend(JsonObject seed, Path imageFolder) {
        this.seed = seed;
        this.imageFolder = imageFolder;
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject().deepCopy();
            passwords.put(user.get("id").getAsInt(), user.remove("password").getAsString());
            java.util.Set<Integer> liked = new java.util.LinkedHashSet<>();
            if (user.has("favourites")) {
                for (JsonElement id : user.remove("favourites").getAsJsonArray()) {
                    liked.add(id.getAsInt());
                }
            }
            favourites.put(user.get("id").getAsInt(), liked);
            users.put(user.get("id").getAsInt(), user);
            nextUserId = Math.max(nextUserId, user.get("id").getAsInt() + 1);
        }
        Accounts.register(this);
        Discovery.register(this);
        Stores.register(this);
        Profiles.register(this);
    }

    public static MaiBackend start(int port, Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        MaiBackend backend = new MaiBackend(seed, seedFile.resolveSibling("images"));
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/mai/", backend::serve);
        backend.server.start();
        log("listening on " + backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mai";
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last sent to this email, as the SMS or mail would show it (the log prints it too). */
    public synchronized String otpFor(String email) {
        JsonObject user = userByEmail(email);
        return user == null ? null : otps.get(user.get("id").getAsInt());
    }

    /**
     * The billing side approves a payment, as a payer completing it would: its payment page then
     * ends at payments/success. Nothing else approves one; unknown ids are ignored.
     */
    public synchronized void approvePayment(String paymentId) {
        JsonObject payment = payments.get(paymentId);
        if (payment != null) {
            payment.addProperty("approved", true);
        }
    }

    /** How many API requests this server has answered so far. */
    public synchronized int requestCount() {
        return requestCount;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- users and sessions ----

    JsonObject newUser() {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId++);
        user.addProperty("user_type", 1);
        user.addProperty("complete_profile_status", 0);
        user.addProperty("otp_verified", 0);
        user.addProperty("is_subscribed", 0);
        users.put(user.get("id").getAsInt(), user);
        return user;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (user.has("email") && user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    JsonObject userById(String id) {
        try {
            return users.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Issues a fresh session token for the user, as a log in does. */
    String login(JsonObject user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user.get("id").getAsInt());
        user.addProperty("remember_token", token.toString());
        return token.toString();
    }

    String digits(int count) {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < count; i++) {
            value.append(random.nextInt(10));
        }
        return value.toString();
    }

    /** The server's answer body: a message and, when given, the response payload. */
    static Reply reply(int status, String message, JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        if (response != null) {
            body.add("response", response);
        }
        return new Reply(status, body);
    }

    static Reply error(int status, String message) {
        return reply(status, message, null);
    }

    /** A reply whose message also stands under "messages", the key some screens' models read. */
    static Reply messages(int status, String message, JsonElement response) {
        Reply reply = reply(status, message, response);
        reply.body.addProperty("messages", message);
        return reply;
    }

    /** 401 with the message under "response" too: the store page reads it from there. */
    static Reply expired() {
        return reply(UNAUTHORIZED, EXPIRED, new com.google.gson.JsonPrimitive(EXPIRED));
    }

    static Reply page(int status, String html) {
        Reply reply = new Reply(status, null);
        reply.html = html;
        return reply;
    }

    // ---- catalogue ----

    /** The full URL the app loads an image from. */
    String imageUrl(String name) {
        return baseUrl() + "/Images/big/" + name;
    }

    /** A seed list ("stores", "categories", "countries", "cities", "areas") entry by id, or null. */
    JsonObject find(String list, int id) {
        for (JsonElement element : seed.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Great-circle distance in km between two points, or -1 when a coordinate is missing. */
    static double distanceKm(String lat1, String lon1, String lat2, String lon2) {
        try {
            double p1 = Math.toRadians(Double.parseDouble(lat1)), p2 = Math.toRadians(Double.parseDouble(lat2));
            double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
            double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** Average of a store's ratings as text with two decimals, or "" when nobody rated it yet. */
    static String rating(JsonObject store) {
        JsonArray ratings = store.getAsJsonArray("ratings");
        if (ratings.size() == 0) {
            return "";
        }
        double sum = 0;
        for (JsonElement rating : ratings) {
            sum += rating.getAsDouble();
        }
        return String.format(java.util.Locale.US, "%.2f", sum / ratings.size());
    }

    // ---- HTTP plumbing ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/mai/".length());
        try {
            if (path.startsWith("Images/") || path.startsWith("category_images/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] image = images.get(name);
                Path file = imageFolder.resolve(name).normalize();
                if (image == null && file.startsWith(imageFolder) && Files.isRegularFile(file)) {
                    image = Files.readAllBytes(file);
                }
                send(exchange, image == null ? 404 : OK, "image/jpeg", image == null ? new byte[0] : image);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                sendJson(exchange, error(404, "Not found"));
                return;
            }
            Request request = parse(exchange);
            Reply reply;
            try {
                reply = route.handle(request);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = error(SERVER_ERROR, "Something went wrong");
            }
            log(request.method + " /" + path + " -> " + reply.status);
            if (reply.html != null) {
                send(exchange, reply.status, "text/html; charset=utf-8", reply.html.getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(exchange, reply);
            }
            requestCount++;
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, error(SERVER_ERROR, "Something went wrong"));
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.header("Content-Type");
        if (body.length == 0) {
            return request;
        }
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), request.params, request.files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    request.params.put(entry.getKey(), value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, Reply reply) throws IOException {
        send(exchange, reply.status, "application/json", gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // Each connection ends with its reply: Ion would otherwise send a later request over a
        // pooled connection that has since been closed, and that request fails before it arrives.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Returns the user that the request's accessToken header names, or null. */
    JsonObject sessionUser(Request request) {
        Integer id = tokens.get(request.header("accessToken"));
        return id == null ? null : users.get(id);
    }

    /** Wraps a route that needs a signed-in user: an unknown token gets 401. */
    Route authed(Route route) {
        return request -> {
            request.user = sessionUser(request);
            if (request.user == null) {
                return error(UNAUTHORIZED, EXPIRED);
            }
            return route.handle(request);
        };
    }
}
