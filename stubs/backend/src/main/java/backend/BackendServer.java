/*
 * Stands in for the app's own back end, which can't be had: an in-memory HTTP server on
 * 127.0.0.1:8089 that answers the app's API (/native/api/v{version}/apps/{app_key}/...json), the
 * raw sign-up, profile-update and change-password calls, the YouTube Data API paths the app uses,
 * the RSS proxy (/sproxy/?url=) and /static/ images. Every answer is computed from the request, the
 * state earlier requests left (users, tokens, access requests, carts, bookings, attendance, ratings,
 * stamps, information items) and the data file stubs/backend/data/app.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final String HOST = "127.0.0.1";
    private static final int PORT = 8089;
    private static final String BASE_URL = "http://" + HOST + ":" + PORT;
    private static final String DATA_DIR = "stubs/backend/data/";
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** One lock for all state: requests are handled one at a time. */
    private static final Object LOCK = new Object();

    private static HttpServer server;

    private static JsonObject data;
    private static String theme;
    private static long nextId;
    /** The last gadget update time given out; it never goes back, not even on reset. */
    private static long lastUpdate;
    private static final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, Long> tokens = new HashMap<>();
    /** Requests for access to the app, by e-mail address. */
    private static final Map<String, JsonObject> accessRequests = new LinkedHashMap<>();
    private static final Map<Long, Long> updatedAt = new HashMap<>();
    /** By gadget id. */
    private static final Map<Long, List<JsonObject>> bookings = new HashMap<>();
    /** By event id. */
    private static final Map<Long, List<JsonObject>> attends = new HashMap<>();
    /** By information item id. */
    private static final Map<Long, List<JsonObject>> ratings = new HashMap<>();
    /** Information items users created, by gadget id. */
    private static final Map<Long, List<JsonObject>> infoItems = new HashMap<>();
    /** By "stamp id/holder" (see holder()). */
    private static final Map<String, List<JsonObject>> issuances = new HashMap<>();
    /** By cart key (see cartKey()). */
    private static final Map<String, List<CartLine>> carts = new HashMap<>();
    /** Uploaded images by their /static/ name. */
    private static final Map<String, byte[]> uploads = new HashMap<>();

    private BackendServer() {
    }

    /** Starts the server once per JVM with the data file loaded; later calls do nothing. */
    public static void start() {
        synchronized (LOCK) {
            if (server != null) {
                return;
            }
            reset();
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
                s.createContext("/", BackendServer::serve);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on " + BASE_URL, e);
            }
        }
    }

    /** Reloads the data file and forgets all state (users, tokens, carts, bookings, ...). */
    public static void reset() {
        synchronized (LOCK) {
            try {
                load();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + DATA_DIR + "app.json", e);
            }
        }
    }

    /** Serves the status with this protection flag until the next reset. */
    public static void setProtection(boolean protection) {
        synchronized (LOCK) {
            obj(data, "status").addProperty("protection", protection);
        }
    }

    /** Serves another mobile_theme in the content (null: the data file's) until the next reset. */
    public static void setTheme(String mobileTheme) {
        synchronized (LOCK) {
            theme = mobileTheme;
        }
    }

    // ---------------------------------------------------------------- routes

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Handlers by the pattern of "METHOD path". */
    private static final Map<Pattern, Handler> ROUTES = new LinkedHashMap<>();

    private static void route(String method, String pathRegex, Handler handler) {
        ROUTES.put(Pattern.compile(method + " " + pathRegex), handler);
    }

    static {
        String api = "/native/api/v[^/]+/";
        String app = api + "apps/[^/]+/";
        String w = app + "widgets/(\\d+)/";
        String json = "\\.json";

        route("GET", app + "status" + json, r -> status());
        route("GET", app + "publish_data" + json, r -> strip(data.get("publish_data")));
        route("GET", app + "content" + json, r -> content());
        route("GET", app + "widgets/(\\d+)" + json, r -> gadgetJson(gadget(r.id(1), null), r));
        route("GET", app + "credentials" + json, r -> strip(data.get("credentials")));
        route("GET", api + "countries" + json, r -> strip(data.get("countries")));

        route("GET", app + "end_users/me/exist" + json, BackendServer::exist);
        route("POST", app + "end_users/restore_password" + json, BackendServer::restorePassword);
        route("POST", app + "end_users/request_access" + json, BackendServer::requestAccess);
        route("POST", app + "end_users/login" + json, BackendServer::login);
        route("GET", app + "end_users/me" + json, r -> profile(requireUser(r)));
        route("POST", app + "end_users/me/authentications" + json, BackendServer::linkAuthentication);
        route("DELETE", app + "end_users/me/authentications/([^/]+)" + json, BackendServer::unlinkAuthentication);
        route("PUT", app + "end_users/me/change_password" + json, BackendServer::changePassword);
        route("POST", app + "end_users/signup" + json, BackendServer::signUp);
        route("PUT", app + "end_users/me/update" + json, BackendServer::updateProfile);

        route("GET", w + "stamps" + json, BackendServer::stamps);
        route("POST", w + "stamps/(\\d+)/issuances" + json, r -> stampIssuance(r, false));
        route("POST", w + "stamps/(\\d+)/clear" + json, r -> stampIssuance(r, true));

        route("POST", w + "information_items" + json, BackendServer::createInfoItem);
        route("PUT", w + "information_items/(\\d+)" + json, BackendServer::updateInfoItem);
        route("PUT", w + "information_items/(\\d+)/photo" + json, BackendServer::infoItemPhoto);
        route("POST", w + "information_items/(\\d+)/ratings" + json, BackendServer::createRating);

        route("GET", app + "take_away/items" + json, BackendServer::searchAllTakeAway);
        route("GET", w + "take_away/items" + json, BackendServer::takeAwayItems);
        route("GET", w + "take_away/items/(\\d+)" + json,
                r -> taItem(gadget(r.id(1), "take_away"), taFind(r.id(1), r.id(2), null)));
        route("GET", w + "take_away/categories/(\\d+)/sequence" + json, r -> taSequence(r, "category"));
        route("GET", w + "take_away/items/(\\d+)/sequence" + json, r -> taSequence(r, "product"));
        route("GET", w + "take_away/tabs" + json, BackendServer::takeAwayTabs);
        route("POST", w + "take_away/cart/items" + json, BackendServer::addToCart);
        route("PUT", w + "take_away/cart" + json, BackendServer::updateCart);
        route("GET", w + "take_away/cart" + json, r -> order(cartKey(r, null), gadget(r.id(1), "take_away")));
        route("DELETE", w + "take_away/cart/items/([^/]+)/(\\d+)" + json, BackendServer::removeFromCart);
        route("GET", w + "promo" + json, BackendServer::promo);

        route("POST", w + "bookings" + json, BackendServer::createBooking);
        route("GET", w + "events/(\\d+)/attends" + json, BackendServer::allAttends);
        route("POST", w + "events/(\\d+)/attends" + json, BackendServer::attend);
        route("DELETE", w + "events/(\\d+)/attends/(\\d+)" + json, BackendServer::leave);
        route("GET", app + "events/(\\d+)/check_status" + json, BackendServer::checkStatus);
        route("GET", api + "forecast" + json, BackendServer::forecast);

        // These three answer without the key or OAuth token and without the part parameter, both
        // of which the YouTube Data API requires; each answer holds every field the stub builds,
        // whatever part asks for.
        route("GET", "/youtube/v3/search", BackendServer::youTubeSearch);
        route("GET", "/youtube/v3/channels", BackendServer::youTubeChannels);
        route("GET", "/youtube/v3/playlistItems", BackendServer::youTubePlaylistItems);
        route("GET", "/sproxy/?", BackendServer::rss);
        route("GET", "/static/(.+)", BackendServer::staticFile);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request: method, path match, query (first value of each name), headers and body. */
    private static final class Req {
        final HttpExchange exchange;
        final String method;
        final String path;
        final String rawQuery;
        final JsonObject query = new JsonObject();
        final byte[] body;
        Matcher match;
        private JsonObject json;

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.rawQuery = exchange.getRequestURI().getRawQuery();
            this.body = body;
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!query.has(name)) {
                    query.addProperty(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        long id(int group) {
            return Long.parseLong(match.group(group));
        }

        String q(String name) {
            return str(query, name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object; an empty body reads as {}. */
        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                if (!e.isJsonObject()) {
                    throw fail(400, "A JSON object is expected");
                }
                json = e.getAsJsonObject();
            }
            return json;
        }

        Map<String, Multipart.Part> parts() {
            try {
                return Multipart.parse(header("Content-Type"), body);
            } catch (IllegalArgumentException e) {
                throw fail(400, e.getMessage());
            }
        }

        /** The token of "Authorization: Token token=..." or null. */
        String token() {
            String auth = header("Authorization");
            int i = auth == null ? -1 : auth.indexOf("token=");
            return i < 0 ? null : auth.substring(i + 6);
        }
    }

    /** An answer other than 200 with JSON: images, XML, errors. A null body is sent as an empty one. */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** An error answer: {"error":{"message":...,"details":{field:[text,...]}}} plus extra top-level keys. */
    private static final class ApiError extends RuntimeException {
        final int status;
        String message;
        final JsonObject details = new JsonObject();
        final JsonObject extra = new JsonObject();

        ApiError(int status, String message) {
            super(message);
            this.status = status;
            this.message = message;
        }

        /** Adds details[field] += text; the first one also makes the message, e.g. "Email has already been taken". */
        ApiError detail(String field, String text) {
            if (!details.has(field)) {
                details.add(field, new JsonArray());
            }
            details.getAsJsonArray(field).add(text);
            if (message == null) {
                String line = (field.equals("base") ? "" : field.replace('_', ' ') + " ") + text;
                message = Character.toUpperCase(line.charAt(0)) + line.substring(1);
            }
            return this;
        }

        void throwIfAny() {
            if (details.size() > 0) {
                throw this;
            }
        }

        Raw toRaw() {
            JsonObject out = json("error", json("message", message == null ? "Request failed" : message, "details", details));
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                out.add(e.getKey(), e.getValue());
            }
            return new Raw(status, JSON_TYPE, bytes(out));
        }
    }

    private static ApiError fail(int status, String message) {
        return new ApiError(status, message);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            Req r = new Req(exchange, readAll(exchange.getRequestBody()));
            Object result;
            synchronized (LOCK) {
                try {
                    result = dispatch(r);
                } catch (ApiError e) {
                    result = e.toRaw();
                } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                    result = fail(400, "Bad request: " + e.getMessage()).toRaw();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = fail(500, "Server error: " + e).toRaw();
                }
            }
            Raw raw = result instanceof Raw ? (Raw) result
                    : new Raw(200, JSON_TYPE, result == null ? null : bytes((JsonElement) result));
            if (raw.body == null || raw.body.length == 0) {
                exchange.sendResponseHeaders(raw.status, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", raw.type);
                exchange.sendResponseHeaders(raw.status, raw.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(raw.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static Object dispatch(Req r) throws Exception {
        for (Map.Entry<Pattern, Handler> route : ROUTES.entrySet()) {
            r.match = route.getKey().matcher(r.method + " " + r.path);
            if (r.match.matches()) {
                return route.getValue().handle(r);
            }
        }
        throw fail(404, "No such path: " + r.method + " " + r.path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] bytes(JsonElement json) {
        return GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- JSON and time helpers

    /** A JSON object from key, value, key, value, ...; values that are not JSON go through Gson. */
    private static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The objects of the array at key (none when absent). */
    private static List<JsonObject> arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            out.add(x.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The plain value at key, as a string, or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static long num(JsonObject o, String key, long fallback) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? fallback : (long) Double.parseDouble(s);
    }

    private static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? Double.NaN : Double.parseDouble(s);
    }

    private static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equals(s) || "1".equals(s) || "yes".equals(s);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long id(JsonObject o) {
        return num(o, "id", 0);
    }

    private static <K> List<JsonObject> listIn(Map<K, List<JsonObject>> map, K key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The entry with this id among the items or, recursively, their "items", else null. */
    private static JsonObject find(List<JsonObject> items, long id) {
        for (JsonObject item : items) {
            JsonObject found = id(item) == id ? item : find(arr(item, "items"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A deep copy without the server-only keys (those starting with '_'). */
    private static JsonElement strip(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        } else if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(strip(x)));
            return out;
        } else if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!x.getKey().startsWith("_")) {
                    out.add(x.getKey(), strip(x.getValue()));
                }
            }
            return out;
        }
        return e.deepCopy();
    }

    private static JsonObject strip(JsonObject o) {
        return strip((JsonElement) o).getAsJsonObject();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static ZoneId zone() {
        try {
            return ZoneId.of(str(obj(data, "content"), "timezone"));
        } catch (RuntimeException e) {
            return ZoneOffset.UTC;
        }
    }

    /** Epoch seconds of today plus '_in_days', at '_hour':'_minute', in the app's zone. */
    private static long relativeTime(JsonObject o) {
        return LocalDate.now(zone()).plusDays(num(o, "_in_days", 0))
                .atTime((int) num(o, "_hour", 12), (int) num(o, "_minute", 0)).atZone(zone()).toEpochSecond();
    }

    private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- data file and app content

    private static void load() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(DATA_DIR + "app.json")), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text).getAsJsonObject();
        theme = null;
        nextId = 100000;
        for (Map<?, ?> m : Arrays.<Map<?, ?>>asList(users, tokens, accessRequests, updatedAt, bookings, attends, ratings,
                infoItems, issuances, carts, uploads)) {
            m.clear();
        }
        for (JsonObject u : arr(data, "users")) {
            users.put(id(u), u);
        }
        long loadedAt = nextUpdateTime();
        for (JsonObject g : gadgets()) {
            updatedAt.put(id(g), loadedAt);
            for (JsonObject event : "events".equals(str(g, "key")) ? arr(g, "items") : new ArrayList<JsonObject>()) {
                event.addProperty("start_at", relativeTime(event));
                for (JsonObject a : arr(event, "_attendees")) {
                    listIn(attends, id(event)).add(json("id", nextId++, "event_id", id(event), "name", str(a, "name"),
                            "status", "accepted", "invited", bool(a, "invited"), "created_at", loadedAt));
                }
            }
            for (JsonObject b : arr(g, "_bookings")) {
                addBooking(g, service(g, num(b, "booking_service_id", 0)), relativeTime(b), b);
            }
        }
    }

    private static List<JsonObject> gadgets() {
        return arr(data, "gadgets");
    }

    /** The gadget with this id (and key, when given), else 404. */
    private static JsonObject gadget(long id, String key) {
        for (JsonObject g : gadgets()) {
            if (id(g) == id && (key == null || key.equals(str(g, "key")))) {
                return g;
            }
        }
        throw fail(404, "Widget " + id + " not found");
    }

    /** Marks the gadget changed, so that clients fetch it again on their next sync. */
    private static void touch(long gadgetId) {
        updatedAt.put(gadgetId, nextUpdateTime());
    }

    private static long nextUpdateTime() {
        lastUpdate = Math.max(lastUpdate + 1, now());
        return lastUpdate;
    }

    private static JsonObject status() {
        JsonObject status = strip(obj(data, "status"));
        JsonArray updates = new JsonArray();
        for (JsonObject g : gadgets()) {
            updates.add(json("id", id(g), "updated_at", updatedAt.get(id(g))));
        }
        status.add("widget_updates", updates);
        return status;
    }

    private static JsonObject content() {
        JsonObject content = strip(obj(data, "content"));
        if (theme != null) {
            content.addProperty("mobile_theme", theme);
        }
        return content;
    }

    /** A gadget with its items as they stand now (bookings, attendance, ratings, the caller's stamps). */
    private static JsonObject gadgetJson(JsonObject g, Req r) {
        JsonObject out = strip(g);
        out.addProperty("updated_at", updatedAt.get(id(g)));
        List<JsonObject> items = new ArrayList<>();
        switch (str(g, "key")) {
            case "events":
                for (JsonObject event : arr(out, "items")) {
                    event.addProperty("participants_count", participants(id(event)));
                    items.add(event);
                }
                break;
            case "booking":
                listIn(bookings, id(g)).forEach(b -> items.add(strip(b)));
                break;
            case "information":
                arr(g, "items").forEach(i -> items.add(infoJson(g, i)));
                listIn(infoItems, id(g)).stream().filter(i -> num(i, "category_id", 0) == 0)
                        .forEach(i -> items.add(infoJson(g, i)));
                break;
            case "stamp":
                arr(g, "items").forEach(s -> items.add(stampJson(s, holder(r, null))));
                break;
            case "take_away":
                arr(g, "items").forEach(i -> items.add(taItem(g, i)));
                break;
            default:
                items.addAll(arr(out, "items"));
        }
        out.add("items", array(items));
        return out;
    }

    // ---------------------------------------------------------------- end users

    private static final String[] PROFILE_TEXT = {"login", "email", "first_name", "last_name", "phone",
            "contact_email", "birthdate", "zip", "city", "address"};

    private static JsonObject user(Req r) {
        Long id = r.token() == null ? null : tokens.get(r.token());
        return id == null ? null : users.get(id);
    }

    private static JsonObject requireUser(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            throw fail(401, "Please log in again");
        }
        return u;
    }

    private static JsonObject newToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(u));
        return json("token", token);
    }

    private static JsonObject findUser(String field, String value) {
        for (JsonObject u : users.values()) {
            if (!empty(value) && value.trim().equalsIgnoreCase(str(u, field))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject findBySocial(String provider, String uid) {
        for (JsonObject u : users.values()) {
            for (JsonObject a : arr(u, "_auths")) {
                if (provider.equals(str(a, "provider")) && uid.equals(str(a, "uid"))) {
                    return u;
                }
            }
        }
        return null;
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject p = strip(u);
        JsonObject country = find(arr(data, "countries"), num(u, "country_id", 0));
        if (country != null) {
            p.add("country", json("id", id(country), "name", str(country, "name")));
        }
        if (u.has("_avatar")) {
            p.add("avatar", json("original", str(u, "_avatar"), "medium", str(u, "_avatar")));
        }
        p.add("authentications", strip(array(arr(u, "_auths"))));
        JsonArray custom = new JsonArray();
        for (JsonObject field : arr(obj(data, "status"), "custom_fields")) {
            JsonObject f = strip(field);
            String value = str(obj(u, "_custom"), String.valueOf(id(field)));
            f.addProperty("value", value == null ? "" : value);
            custom.add(f);
        }
        p.add("custom_fields", custom);
        return p;
    }

    private static Object exist(Req r) {
        if (user(r) == null) {
            throw fail(404, "End user not found");
        }
        return json("exist", true);
    }

    private static Object restorePassword(Req r) {
        if (findUser("email", str(obj(r.json(), "end_user"), "email")) == null) {
            throw fail(404, "No account with this e-mail address");
        }
        return null;
    }

    /** Keeps the request for access of a valid e-mail address (a repeated one replaces the earlier). */
    private static Object requestAccess(Req r) {
        String email = str(obj(r.json(), "end_user"), "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail(422, null).detail("email", "is invalid");
        }
        accessRequests.put(email.toLowerCase(Locale.ROOT), json("id", nextId++, "email", email, "created_at", now()));
        return null;
    }

    /** By login (or e-mail) and password, or by a linked social account: 400 for a wrong password or unknown account. */
    private static Object login(Req r) {
        JsonObject body = obj(r.json(), "end_user");
        if (str(body, "provider") != null) {
            String provider = str(body, "provider"), uid = str(body, "uid");
            JsonObject u = empty(provider) || empty(uid) ? null : findBySocial(provider, uid);
            if (u == null) {
                throw fail(400, "No account is linked to this " + provider + " login");
            }
            return newToken(u);
        }
        String login = str(body, "login"), password = str(body, "password");
        if (empty(login) || empty(password)) {
            throw fail(400, "Login and password are required");
        }
        JsonObject u = findUser("login", login) != null ? findUser("login", login) : findUser("email", login);
        if (u == null) {
            throw fail(404, "No account with this login");
        }
        if (!password.equals(str(u, "_password"))) {
            throw fail(400, "Wrong password");
        }
        return newToken(u);
    }

    private static Object linkAuthentication(Req r) {
        JsonObject u = requireUser(r);
        JsonObject a = obj(r.json(), "authentication");
        String provider = str(a, "provider"), uid = str(a, "uid");
        if (empty(provider) || empty(uid)) {
            throw fail(422, null).detail("base", "provider and uid are required");
        }
        JsonObject other = findBySocial(provider, uid);
        if (other != null && other != u) {
            throw fail(422, null).detail("base", "This " + provider + " login is linked to another account");
        }
        List<JsonObject> auths = arr(u, "_auths");
        auths.removeIf(old -> provider.equals(str(old, "provider")));
        JsonObject link = json("provider", provider, "uid", uid, "token", str(a, "token"));
        auths.add(link);
        u.add("_auths", array(auths));
        return link.deepCopy();
    }

    private static Object unlinkAuthentication(Req r) {
        JsonObject u = requireUser(r);
        String provider = r.match.group(1);
        List<JsonObject> auths = arr(u, "_auths");
        if (!auths.removeIf(a -> provider.equals(str(a, "provider")))) {
            throw fail(404, "No " + provider + " login is linked");
        }
        u.add("_auths", array(auths));
        return json("provider", provider, "uid", null, "token", null);
    }

    private static Object changePassword(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            throw fail(401, "Your session has expired, please log in again");
        }
        JsonObject p = obj(r.json(), "password");
        String current = str(p, "current"), next = str(p, "new");
        if (current == null || !current.equals(str(u, "_password"))) {
            throw fail(403, "The current password is wrong");
        }
        if (next == null || next.length() < 6) {
            throw fail(422, null).detail("password", "is too short (minimum is 6 characters)");
        }
        u.addProperty("_password", next);
        return json("message", "Password changed");
    }

    private static Object signUp(Req r) {
        if (!bool(obj(data, "status"), "can_register")) {
            throw fail(403, "Registration is closed");
        }
        Map<String, Multipart.Part> parts = r.parts();
        ApiError err = fail(422, null);
        JsonObject u = json("id", users.isEmpty() ? 1 : Collections.max(users.keySet()) + 1);
        String auth = "end_user[authentications_attributes][0]";
        String provider = text(parts, auth + "[provider]"), uid = text(parts, auth + "[uid]");
        String password = text(parts, "end_user[password]");
        if (!empty(provider) && !empty(uid)) {
            if (findBySocial(provider, uid) != null) {
                err.detail("base", "This " + provider + " login is linked to another account");
            }
            u.add("_auths", array(Collections.singletonList(
                    json("provider", provider, "uid", uid, "token", text(parts, auth + "[token]")))));
        } else if (password == null || password.length() < 6) {
            err.detail("password", "is too short (minimum is 6 characters)");
        }
        // A social sign-up may also set a password, for logging in without the provider.
        if (!empty(password)) {
            u.addProperty("_password", password);
        }
        if (!empty(str(obj(data, "status"), "privacy_policy_text"))
                && !"yes".equals(text(parts, "end_user[privacy_policy_accepted]"))) {
            err.detail("privacy_policy_accepted", "must be accepted");
        }
        applyProfile(u, parts, err);
        err.throwIfAny();
        users.put(id(u), u);
        return newToken(u);
    }

    private static Object updateProfile(Req r) {
        JsonObject u = requireUser(r);
        JsonObject changed = u.deepCopy();
        ApiError err = fail(422, null);
        applyProfile(changed, r.parts(), err);
        err.throwIfAny();
        changed.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
        return profile(u);
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        Multipart.Part p = parts.get(name);
        return p == null ? null : p.text().trim();
    }

    /** Copies the end_user[...] parts into the user and checks them against the status' rules. */
    private static void applyProfile(JsonObject u, Map<String, Multipart.Part> parts, ApiError err) {
        for (String field : PROFILE_TEXT) {
            if (parts.containsKey("end_user[" + field + "]")) {
                u.addProperty(field, text(parts, "end_user[" + field + "]"));
            }
        }
        String birthdate = str(u, "birthdate");
        if (!empty(birthdate) && !birthdate.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
            err.detail("birthdate", "is not a valid date");
        }
        if (parts.containsKey("end_user[female]")) {
            u.addProperty("female", "true".equals(text(parts, "end_user[female]")));
        }
        if (!empty(text(parts, "end_user[country_id]"))) {
            u.addProperty("country_id", Long.parseLong(text(parts, "end_user[country_id]")));
        }
        String custom = "end_user[custom_fields][";
        for (Map.Entry<String, Multipart.Part> e : parts.entrySet()) {
            if (e.getKey().startsWith(custom)) {
                if (!u.has("_custom")) {
                    u.add("_custom", new JsonObject());
                }
                String fieldId = e.getKey().substring(custom.length()).replace("]", "");
                u.getAsJsonObject("_custom").addProperty(fieldId, e.getValue().text().trim());
            }
        }
        Multipart.Part avatar = parts.get("end_user[avatar]");
        if (avatar != null && avatar.data.length > 0) {
            u.addProperty("_avatar", upload("avatar-" + id(u), avatar));
        }
        for (String field : new String[]{"email", "login"}) {
            JsonObject other = findUser(field, str(u, field));
            if (other != null && id(other) != id(u)) {
                err.detail(field, "has already been taken");
            }
        }
        for (JsonObject field : arr(obj(data, "status"), "end_user_fields")) {
            String key = str(field, "key");
            boolean given = "name".equals(key) ? !empty(str(u, "first_name"))
                    : "gender".equals(key) ? u.has("female")
                    : "avatar".equals(key) ? u.has("_avatar")
                    : "country_id".equals(key) ? num(u, "country_id", 0) > 0
                    : !empty(str(u, key));
            if (bool(field, "is_obligatory") && !given) {
                err.detail("name".equals(key) ? "first_name" : "gender".equals(key) ? "female" : key, "can't be blank");
            }
        }
        for (JsonObject field : arr(obj(data, "status"), "custom_fields")) {
            if (bool(field, "is_obligatory") && empty(str(obj(u, "_custom"), String.valueOf(id(field))))) {
                err.detail("base", str(field, "title") + " can't be blank");
            }
        }
    }

    /** Keeps an uploaded image in memory and returns its /static/uploads/ URL. */
    private static String upload(String prefix, Multipart.Part part) {
        String type = part.contentType == null ? "" : part.contentType;
        String name = "uploads/" + prefix + "-" + (nextId++) + (type.contains("png") ? ".png" : ".jpg");
        uploads.put(name, part.data);
        return BASE_URL + "/static/" + name;
    }

    // ---------------------------------------------------------------- stamps

    /** Whose stamps: "u<user id>" when logged in, else "s<session id>", else null. */
    private static String holder(Req r, String sessionId) {
        JsonObject u = user(r);
        return u != null ? "u" + id(u) : empty(sessionId) ? null : "s" + sessionId;
    }

    private static List<JsonObject> issuancesOf(JsonObject stamp, String holder) {
        return holder == null ? new ArrayList<JsonObject>() : listIn(issuances, id(stamp) + "/" + holder);
    }

    /**
     * The stamp with the holder's issuances (each with the card it belongs to), the last issuance
     * time (last_issued_at, 0 = never) and the server's clock, in seconds.
     */
    private static JsonObject stampJson(JsonObject stamp, String holder) {
        JsonObject out = strip(stamp);
        List<JsonObject> list = issuancesOf(stamp, holder);
        JsonArray issued = new JsonArray();
        long last = 0;
        for (JsonObject i : list) {
            last = Math.max(last, num(i, "created_at", 0));
            issued.add(issuanceJson(stamp, list, i));
        }
        out.add("issuances", issued);
        out.addProperty("last_issued_at", last);
        out.addProperty("server_time", now());
        return out;
    }

    /**
     * The issuance with its card (stamp_history): a card holds the issuances between two clears;
     * an unlimited card's limit is what it holds.
     */
    private static JsonObject issuanceJson(JsonObject stamp, List<JsonObject> list, JsonObject issuance) {
        long start = 0, last = 0;
        int collected = 0;
        for (JsonObject i : list) {
            if (num(i, "_card", 0) == num(issuance, "_card", 0)) {
                collected++;
                start = start == 0 ? num(i, "created_at", 0) : start;
                last = num(i, "created_at", 0);
            }
        }
        JsonObject out = strip(issuance);
        out.add("stamp_history", json("collected_amount", collected,
                "limit_amount", bool(stamp, "unlimited") ? collected : num(stamp, "quantity", 0),
                "start_time", start, "updated_at", last));
        return out;
    }

    private static Object stamps(Req r) {
        JsonObject g = gadget(r.id(1), "stamp");
        JsonArray items = new JsonArray();
        arr(g, "items").forEach(s -> items.add(stampJson(s, holder(r, r.q("session_id")))));
        if (items.size() == 0) {
            throw fail(404, "This widget has no stamp card");
        }
        return json("items", items);
    }

    private static ApiError stampError(JsonObject stamp, String message) {
        ApiError e = fail(422, message).detail("base", message);
        e.extra.addProperty("stamp_data_id", id(stamp));
        return e;
    }

    private static boolean inRadius(JsonObject stamp, double lat, double lng) {
        List<JsonObject> points = arr(stamp, "locations");
        points.add(stamp);
        for (JsonObject p : points) {
            double pLat = dbl(p, "latitude"), pLng = dbl(p, "longitude");
            if (!Double.isNaN(pLat + pLng + lat + lng) && distanceMetres(lat, lng, pLat, pLng) <= num(p, "radius", 0)) {
                return true;
            }
        }
        return false;
    }

    /** Due interval seconds after the last one; "days" accuracy moves that back to its midnight in the app's zone. */
    private static boolean intervalElapsed(JsonObject stamp, long last) {
        long next = last + num(stamp, "interval", 0);
        if ("days".equals(str(stamp, "accuracy"))) {
            next = Instant.ofEpochSecond(next).atZone(zone()).toLocalDate().atStartOfDay(zone()).toEpochSecond();
        }
        return now() >= next;
    }

    /** Issues a stamp (inside the radius or with the card's code, under the limit, after the interval) or clears the card. */
    private static Object stampIssuance(Req r, boolean clear) {
        JsonObject stamp = find(arr(gadget(r.id(1), "stamp"), "items"), r.id(2));
        if (stamp == null) {
            throw fail(404, "Stamp card not found");
        }
        String holder = holder(r, r.q("session_id"));
        JsonObject body = obj(r.json(), "stamp_issuance");
        if (holder == null || body == null) {
            throw stampError(stamp, holder == null ? "Log in or send a session_id" : "stamp_issuance is missing");
        }
        String code = str(body, "code");
        if (code != null ? !code.equals(str(stamp, "_code")) : !inRadius(stamp, dbl(body, "latitude"), dbl(body, "longitude"))) {
            throw stampError(stamp, code != null ? "Stamp code is not valid" : "Coordinates are not in radius");
        }
        List<JsonObject> list = issuancesOf(stamp, holder);
        JsonObject issuance = list.isEmpty() ? null : list.get(list.size() - 1);
        long open = list.stream().filter(i -> !bool(i, "is_cleared")).count();
        if (clear) {
            if (open == 0) {
                throw stampError(stamp, "There are no stamps to clear");
            }
            list.forEach(i -> i.addProperty("is_cleared", true));
        } else {
            if (!bool(stamp, "unlimited") && open >= num(stamp, "quantity", 0)) {
                throw stampError(stamp, "Stamp issuances limit reached");
            }
            if (issuance != null && !intervalElapsed(stamp, num(issuance, "created_at", 0))) {
                throw stampError(stamp, "Next stamp issuance is available after some time later");
            }
            double lat = dbl(body, "latitude"), lng = dbl(body, "longitude");
            // A clear closes the card; the next issuance opens a new one.
            long card = issuance == null ? 0 : num(issuance, "_card", 0) + (bool(issuance, "is_cleared") ? 1 : 0);
            issuance = json("id", nextId++, "is_cleared", false, "latitude", Double.isNaN(lat) ? null : lat,
                    "longitude", Double.isNaN(lng) ? null : lng, "created_at", now(), "_card", card);
            list.add(issuance);
        }
        return json("stamp_data", stampJson(stamp, holder), "issuance", issuanceJson(stamp, list, issuance));
    }

    // ---------------------------------------------------------------- information items and ratings

    /** The item or category with the confirmed ratings and its children, including items users created. */
    private static JsonObject infoJson(JsonObject g, JsonObject item) {
        JsonObject out = strip(item);
        JsonArray rated = out.has("ratings") ? out.getAsJsonArray("ratings") : new JsonArray();
        listIn(ratings, id(item)).stream().filter(x -> bool(x, "confirmed")).forEach(x -> rated.add(strip(x)));
        out.add("ratings", rated);
        JsonArray children = new JsonArray();
        arr(item, "items").forEach(child -> children.add(infoJson(g, child)));
        for (JsonObject child : listIn(infoItems, id(g))) {
            if ("category".equals(str(item, "type")) && num(child, "category_id", 0) == id(item)) {
                children.add(infoJson(g, child));
            }
        }
        out.add("items", children);
        return out;
    }

    private static void applyInfoFields(JsonObject g, JsonObject item, JsonObject body, ApiError err) {
        JsonObject in = obj(body, "widget_information_data");
        for (String field : new String[]{"title", "description", "address", "latitude", "longitude", "category_id"}) {
            if (in.has(field)) {
                item.add(field, in.get(field));
            }
        }
        if (in.has("tags")) {
            JsonElement given = in.get("tags");
            JsonArray tags = new JsonArray();
            for (JsonElement tag : given.isJsonArray() ? given.getAsJsonArray()
                    : GSON.toJsonTree(given.getAsString().split(",")).getAsJsonArray()) {
                if (!empty(tag.getAsString())) {
                    tags.add(tag.getAsString().trim());
                }
            }
            item.add("tags", tags);
        }
        if (in.has("contacts") && in.get("contacts").isJsonArray()) {
            item.add("contacts", in.get("contacts"));
        }
        if (empty(str(item, "title"))) {
            err.detail("title", "can't be blank");
        }
        long category = num(item, "category_id", 0);
        JsonObject parent = find(arr(g, "items"), category);
        if (category != 0 && (parent == null || !"category".equals(str(parent, "type")))) {
            err.detail("category_id", "is not a category of this widget");
        }
        item.addProperty("parent_id", category);
    }

    private static Object createInfoItem(Req r) {
        JsonObject u = requireUser(r);
        JsonObject g = gadget(r.id(1), "information");
        JsonObject item = json("id", nextId++, "type", "item", "position", 100 + listIn(infoItems, id(g)).size(),
                "is_team_adding", false, "is_team_editing", false, "tags", new JsonArray(),
                "contacts", new JsonArray(), "_owner", id(u));
        ApiError err = fail(422, null);
        applyInfoFields(g, item, r.json(), err);
        err.throwIfAny();
        listIn(infoItems, id(g)).add(item);
        touch(id(g));
        return infoJson(g, item);
    }

    /** An item the caller created; 403 for others' and the data file's items, 404 for unknown ids. */
    private static JsonObject ownInfoItem(Req r, JsonObject g, JsonObject u) {
        long itemId = r.id(2);
        JsonObject found = null;
        for (JsonObject item : listIn(infoItems, id(g))) {
            found = itemId == id(item) ? item : found;
        }
        if (found == null && find(arr(g, "items"), itemId) == null) {
            throw fail(404, "Item not found");
        }
        if (found == null || num(found, "_owner", 0) != id(u)) {
            throw fail(403, "Only the author can edit this item");
        }
        return found;
    }

    private static Object updateInfoItem(Req r) {
        JsonObject u = requireUser(r);
        JsonObject g = gadget(r.id(1), "information");
        JsonObject item = ownInfoItem(r, g, u);
        JsonObject changed = item.deepCopy();
        ApiError err = fail(422, null);
        applyInfoFields(g, changed, r.json(), err);
        err.throwIfAny();
        changed.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
        touch(id(g));
        return infoJson(g, item);
    }

    private static Object infoItemPhoto(Req r) {
        JsonObject u = requireUser(r);
        JsonObject g = gadget(r.id(1), "information");
        JsonObject item = ownInfoItem(r, g, u);
        Multipart.Part photo = r.parts().get("widget_information_data[photo]");
        if (photo == null || photo.data.length == 0) {
            throw fail(422, null).detail("photo", "is missing");
        }
        String url = upload("info-" + id(item), photo);
        item.add("photo", json("original", url, "large", url));
        touch(id(g));
        return infoJson(g, item);
    }

    /** Confirmed at once unless the item is moderated ('_rating_moderation'); one rating per logged-in user. */
    private static Object createRating(Req r) {
        JsonObject g = gadget(r.id(1), "information");
        List<JsonObject> all = arr(g, "items");
        all.addAll(listIn(infoItems, id(g)));
        JsonObject item = find(all, r.id(2));
        if (item == null || !"item".equals(str(item, "type"))) {
            throw fail(404, "Item not found");
        }
        JsonObject body = r.json();
        JsonObject u = user(r);
        ApiError err = fail(422, null);
        long rate = num(body, "rate", 0);
        if (empty(str(body, "name"))) {
            err.detail("name", "can't be blank");
        }
        if (u != null && listIn(ratings, id(item)).stream().anyMatch(old -> num(old, "_user", 0) == id(u))) {
            err.detail("base", "You have already rated this item");
        }
        err.throwIfAny();
        JsonObject rating = json("id", nextId++, "name", str(body, "name").trim(),
                "comment", str(body, "comment") == null ? "" : str(body, "comment"), "rate", rate,
                "confirmed", !bool(item, "_rating_moderation"), "created_at", now(), "_user", u == null ? 0 : id(u));
        listIn(ratings, id(item)).add(rating);
        if (bool(rating, "confirmed")) {
            touch(id(g));
        }
        return strip(rating);
    }

    // ---------------------------------------------------------------- events

    private static int participants(long eventId) {
        return (int) listIn(attends, eventId).stream().filter(row -> "accepted".equals(str(row, "status"))).count();
    }

    /** The events gadget holding this event (widget ids in event paths are not relied on), else 404. */
    private static JsonObject eventGadget(long eventId) {
        for (JsonObject g : gadgets()) {
            if ("events".equals(str(g, "key")) && find(arr(g, "items"), eventId) != null) {
                return g;
            }
        }
        throw fail(404, "Event not found");
    }

    /** Whether the row is the caller's: the logged-in user's, else the device's (udid). */
    private static boolean mine(JsonObject row, JsonObject u, String udid) {
        return u != null ? num(row, "_user", 0) == id(u) : !empty(udid) && udid.equals(str(row, "_udid"));
    }

    private static JsonObject attendJson(JsonObject row, JsonObject u, String udid) {
        JsonObject out = strip(row);
        out.addProperty("is_owner", mine(row, u, udid));
        return out;
    }

    private static Object allAttends(Req r) {
        long eventId = r.id(2);
        eventGadget(eventId);
        JsonArray rows = new JsonArray();
        listIn(attends, eventId).forEach(row -> rows.add(attendJson(row, user(r), r.q("udid"))));
        return json("participants", participants(eventId), "attends", rows);
    }

    private static Object checkStatus(Req r) {
        long eventId = r.id(1);
        eventGadget(eventId);
        JsonArray rows = new JsonArray();
        listIn(attends, eventId).stream().filter(row -> mine(row, user(r), r.q("udid")))
                .forEach(row -> rows.add(attendJson(row, user(r), r.q("udid"))));
        return rows;
    }

    /** Joins an event: accepted at once when the event auto-approves, else pending. */
    private static Object attend(Req r) {
        long eventId = r.id(2);
        JsonObject g = eventGadget(eventId);
        JsonObject body = obj(r.json(), "attend");
        JsonObject u = user(r);
        String udid = r.q("udid");
        String name = !empty(str(body, "name")) ? str(body, "name").trim()
                : u == null ? null : (Objects.toString(str(u, "first_name"), "") + " " + Objects.toString(str(u, "last_name"), "")).trim();
        ApiError err = fail(422, null);
        if (u == null && empty(udid)) {
            err.detail("base", "Log in or send the device's udid");
        }
        if (empty(name)) {
            err.detail("name", "can't be blank");
        }
        err.throwIfAny();
        List<JsonObject> rows = listIn(attends, eventId);
        if (rows.stream().anyMatch(row -> mine(row, u, udid) && !"refused".equals(str(row, "status")))) {
            throw fail(422, null).detail("base", "You have already signed up for this event");
        }
        rows.removeIf(row -> mine(row, u, udid));
        boolean accepted = bool(find(arr(g, "items"), eventId), "auto_approve");
        JsonObject row = json("id", nextId++, "event_id", eventId, "name", name, "status", accepted ? "accepted" : "pending",
                "invited", accepted, "created_at", now());
        if (u != null) {
            row.add("end_user", json("id", id(u), "name", name));
            row.addProperty("_user", id(u));
        } else {
            row.addProperty("_udid", udid);
        }
        rows.add(row);
        touch(id(g));
        return attendJson(row, u, udid);
    }

    /** Leaves (refuses) the caller's own attendance. */
    private static Object leave(Req r) {
        long eventId = r.id(2);
        JsonObject g = eventGadget(eventId);
        JsonObject row = find(listIn(attends, eventId), r.id(3));
        if (row == null) {
            throw fail(404, "Attendance not found");
        }
        if (!mine(row, user(r), r.q("udid"))) {
            throw fail(403, "This is not your attendance");
        }
        row.addProperty("status", "refused");
        row.addProperty("invited", false);
        touch(id(g));
        return null;
    }

    // ---------------------------------------------------------------- booking

    private static JsonObject service(JsonObject g, long serviceId) {
        return find(arr(g, "booking_services"), serviceId);
    }

    private static JsonObject addBooking(JsonObject g, JsonObject service, long startAt, JsonObject fields) {
        List<JsonObject> list = listIn(bookings, id(g));
        JsonObject b = json("id", nextId++, "start_at", startAt, "end_at", startAt + 60 * num(service, "_minutes", 60),
                "created_at", now(), "status", 0, "is_urgent", bool(fields, "is_urgent"), "order_num", list.size() + 1,
                "name", service == null ? str(g, "title") : str(service, "name"), "_service", id(service));
        for (String field : new String[]{"client_name", "client_email", "client_phone", "client_born", "client_text"}) {
            if (!empty(str(fields, field))) {
                b.addProperty(field, str(fields, field));
            }
        }
        list.add(b);
        return b;
    }

    /** Books a slot: in the future, within ahead_days and the opening hours, not overlapping a booking of the same service. */
    private static Object createBooking(Req r) {
        JsonObject g = gadget(r.id(1), "booking");
        JsonObject body = r.json();
        JsonObject form = obj(body, "widget_booking_data");
        long serviceId = num(form, "booking_service_id", 0);
        JsonObject service = service(g, serviceId);
        LocalDateTime start = LocalDateTime.of((int) num(body, "year", 0), (int) num(body, "month", 0),
                (int) num(body, "day", 0), (int) num(body, "hour", 0), (int) num(body, "min", 0));
        JsonObject settings = obj(g, "settings");
        long startAt = start.atZone(zone()).toEpochSecond();
        long minutes = num(service, "_minutes", 60);
        LocalDateTime opens = start.toLocalDate().atTime((int) num(settings, "day_start_hour", 0), 0);
        LocalDateTime closes = start.toLocalDate().atStartOfDay().plusHours(num(settings, "day_end_hour", 24));
        String refusal = startAt < now() ? "This interval is in the past"
                : start.toLocalDate().isAfter(LocalDate.now(zone()).plusDays(num(settings, "ahead_days", 365)))
                ? "This day can't be booked yet"
                : start.isBefore(opens) || start.plusMinutes(minutes).isAfter(closes) ? "This interval is outside the opening hours"
                : null;
        for (JsonObject b : listIn(bookings, id(g))) {
            if (num(b, "_service", 0) == serviceId && num(b, "start_at", 0) < startAt + minutes * 60
                    && startAt < num(b, "end_at", 0)) {
                refusal = refusal == null ? "This interval is not available" : refusal;
            }
        }
        if (refusal != null) {
            throw fail(422, null).detail("base", refusal);
        }
        JsonObject fields = form.deepCopy();
        if (!empty(str(form, "client_born(1i)"))) {
            fields.addProperty("client_born", String.format(Locale.US, "%04d-%02d-%02d", num(form, "client_born(1i)", 0),
                    num(form, "client_born(2i)", 1), num(form, "client_born(3i)", 1)));
        }
        addBooking(g, service, startAt, fields).addProperty("_udid", str(obj(body, "request"), "device_udid"));
        touch(id(g));
        return null;
    }

    // ---------------------------------------------------------------- take-away catalogue, carts, promo

    /** A cart line: one product of one widget with its quantity and sub-product quantities. */
    private static final class CartLine {
        final long widgetId;
        final long productId;
        int quantity;
        final Map<Long, Integer> subProducts = new LinkedHashMap<>();

        CartLine(long widgetId, long productId) {
            this.widgetId = widgetId;
            this.productId = productId;
        }
    }

    /** A catalogue entry of the gadget (of the type, when given), else 404. */
    private static JsonObject taFind(long gadgetId, long itemId, String type) {
        JsonObject item = find(arr(gadget(gadgetId, "take_away"), "items"), itemId);
        if (item == null || (type != null && !type.equals(str(item, "type")))) {
            throw fail(404, "Item " + itemId + " not found");
        }
        return item;
    }

    private static List<JsonObject> taChildren(JsonObject g, long categoryId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : arr(g, "items")) {
            if (num(item, "category_id", 0) == categoryId && (type == null || type.equals(str(item, "type")))) {
                out.add(item);
            }
        }
        out.sort(Comparator.comparingLong(i -> num(i, "position", 0)));
        return out;
    }

    private static JsonObject taItem(JsonObject g, JsonObject item) {
        JsonObject out = strip(item);
        out.addProperty("added_widget_id", id(g));
        out.addProperty("updated_at", updatedAt.get(id(g)));
        if ("category".equals(str(item, "type"))) {
            out.addProperty("items_count", taChildren(g, id(item), null).size());
            out.addProperty("products_count", taChildren(g, id(item), "product").size());
        } else if (num(item, "category_id", 0) != 0) {
            out.addProperty("category_name", str(taFind(id(g), num(item, "category_id", 0), null), "name"));
        }
        return out;
    }

    private static boolean matches(JsonObject item, String search) {
        for (String field : new String[]{"name", "subtitle", "description"}) {
            if (String.valueOf(str(item, field)).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** The page (page, per_page from the query) of the items, with counts. */
    private static JsonObject page(List<JsonObject> items, Req r, int defaultPerPage) {
        int perPage = (int) Math.max(1, num(r.query, "per_page", defaultPerPage));
        int page = (int) Math.max(1, num(r.query, "page", 1));
        List<JsonObject> slice = items.subList(Math.min(items.size(), (page - 1) * perPage), Math.min(items.size(), page * perPage));
        return json("items", array(slice), "page", page, "per_page", perPage, "total_count", items.size(),
                "total_pages", (items.size() + perPage - 1) / perPage);
    }

    /** One level of the catalogue (category_id, or the top level), or a search (all levels with search_param=all_levels); show_only=items|categories. */
    private static Object takeAwayItems(Req r) {
        JsonObject g = gadget(r.id(1), "take_away");
        String search = r.q("search"), showOnly = r.q("show_only");
        long categoryId = num(r.query, "category_id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : arr(g, "items")) {
            boolean level = "all_levels".equals(r.q("search_param")) || num(item, "category_id", 0) == categoryId;
            boolean kind = empty(showOnly) || ("items".equals(showOnly) ? "product" : "category").equals(str(item, "type"));
            if (level && kind && (empty(search) || matches(item, search))) {
                found.add(taItem(g, item));
            }
        }
        found.sort(Comparator.comparingLong(i -> num(i, "position", 0)));
        return page(found, r, 30);
    }

    /** Products of every take-away gadget matching search. */
    private static Object searchAllTakeAway(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : gadgets()) {
            for (JsonObject item : "take_away".equals(str(g, "key")) ? arr(g, "items") : new ArrayList<JsonObject>()) {
                if ("product".equals(str(item, "type")) && (empty(r.q("search")) || matches(item, r.q("search")))) {
                    found.add(taItem(g, item));
                }
            }
        }
        return page(found, r, 10);
    }

    /** The next (or, with sequence_type=prev, previous) category, or product within its category, wrapping around. */
    private static Object taSequence(Req r, String type) {
        JsonObject g = gadget(r.id(1), "take_away");
        JsonObject current = taFind(id(g), r.id(2), type);
        List<JsonObject> siblings = taChildren(g, num(current, "category_id", 0), type);
        int step = "prev".equals(r.q("sequence_type")) ? -1 : 1;
        return taItem(g, siblings.get((siblings.indexOf(current) + step + siblings.size()) % siblings.size()));
    }

    private static Object takeAwayTabs(Req r) {
        JsonObject g = gadget(r.id(1), "take_away");
        JsonArray tabs = new JsonArray();
        taChildren(g, 0, "category").forEach(c -> tabs.add(taItem(g, c)));
        return json("id", id(g), "updated_at", updatedAt.get(id(g)), "items", tabs);
    }

    /** The cart's key: the user when logged in, else the api_session_token (query or body). */
    private static String cartKey(Req r, JsonObject body) {
        JsonObject u = user(r);
        String token = !empty(r.q("api_session_token")) ? r.q("api_session_token") : str(body, "api_session_token");
        if (u == null && empty(token)) {
            throw fail(422, null).detail("base", "The api_session_token is missing");
        }
        String key = u != null ? "u" + id(u) : "s" + token;
        carts.computeIfAbsent(key, k -> new ArrayList<>());
        return key;
    }

    /** The cart as an order: lines with their product (and its current stock), widgets, and the gadget's tax. */
    private static JsonObject order(String key, JsonObject g) {
        JsonArray items = new JsonArray();
        Set<Long> widgets = new LinkedHashSet<>();
        for (CartLine line : carts.get(key)) {
            JsonObject product = taFind(line.widgetId, line.productId, "product");
            JsonArray subs = new JsonArray();
            for (Map.Entry<Long, Integer> s : line.subProducts.entrySet()) {
                JsonObject sub = find(arr(product, "subproducts"), s.getKey());
                subs.add(json("item_type", "sub_product", "item_id", s.getKey(), "quantity", s.getValue(),
                        "price", sub.get("price"), "name", sub.get("name")));
            }
            items.add(json("item_type", "product", "item_id", line.productId, "quantity", line.quantity,
                    "price", product.get("price"), "name", product.get("name"), "product", taItem(gadget(line.widgetId, null), product), "sub_products", subs));
            widgets.add(line.widgetId);
        }
        JsonObject out = strip(obj(g, "_tax") == null ? new JsonObject() : obj(g, "_tax"));
        out.add("items", items);
        out.add("widgets", GSON.toJsonTree(widgets));
        return out;
    }

    /** Adds a product (with sub-products) to the cart; the same product again raises the quantities. Stock is left to the client. */
    private static Object addToCart(Req r) {
        JsonObject g = gadget(r.id(1), "take_away");
        String key = cartKey(r, r.json());
        JsonObject in = obj(r.json(), "item");
        JsonObject product = taFind(id(g), num(in, "product_id", 0), "product");
        int quantity = (int) num(in, "quantity", 1);
        List<Long> subIds = new ArrayList<>();
        JsonElement given = in.get("sub_product_ids");
        for (JsonElement x : given != null && given.isJsonArray() ? given.getAsJsonArray() : new JsonArray()) {
            subIds.add(x.getAsLong());
        }
        ApiError err = fail(422, null);
        if (quantity < 1) {
            err.detail("quantity", "must be at least 1");
        }
        for (Long subId : subIds) {
            if (find(arr(product, "subproducts"), subId) == null) {
                err.detail("base", subId + " is not a sub-product of " + str(product, "name"));
            }
        }
        err.throwIfAny();
        CartLine line = null;
        for (CartLine l : carts.get(key)) {
            line = l.widgetId == id(g) && l.productId == id(product) ? l : line;
        }
        if (line == null) {
            line = new CartLine(id(g), id(product));
            carts.get(key).add(line);
        }
        line.quantity += quantity;
        for (Long subId : subIds) {
            line.subProducts.merge(subId, quantity, Integer::sum);
        }
        return order(key, g);
    }

    /** Sets the quantity of the line the body names (item_type, item_id). */
    private static Object updateCart(Req r) {
        JsonObject in = r.json();
        return changeLine(gadget(r.id(1), "take_away"), cartKey(r, in), str(in, "item_type"), num(in, "item_id", 0), (int) num(in, "quantity", 0));
    }

    private static Object removeFromCart(Req r) {
        return changeLine(gadget(r.id(1), "take_away"), cartKey(r, null), r.match.group(2), r.id(3), null);
    }

    /** Sets the quantity of a product of the widget, or of a sub-product, in the cart; a null quantity removes it. 404 when it is not there. */
    private static Object changeLine(JsonObject g, String key, String type, long itemId, Integer quantity) {
        boolean sub = "sub_product".equals(type);
        boolean found = false;
        for (Iterator<CartLine> it = carts.get(key).iterator(); it.hasNext(); ) {
            CartLine line = it.next();
            if (sub) {
                found |= (quantity == null ? line.subProducts.remove(itemId) : line.subProducts.replace(itemId, quantity)) != null;
            } else if (line.productId == itemId && line.widgetId == id(g)) {
                if (quantity == null) {
                    it.remove();
                } else {
                    line.quantity = quantity;
                }
                found = true;
            }
        }
        if (!found) {
            throw fail(404, "This item is not in the cart");
        }
        return null;
    }

    private static Object promo(Req r) {
        JsonObject g = gadget(r.id(1), null);
        JsonObject promo = obj(g, "_promo");
        if (promo == null) {
            throw fail(404, "This widget has no promo");
        }
        JsonArray items = new JsonArray();
        for (JsonElement productId : promo.getAsJsonArray("_product_ids")) {
            items.add(taItem(g, taFind(id(g), productId.getAsLong(), "product")));
        }
        JsonObject out = strip(promo);
        out.addProperty("id", id(g));
        out.add("items", items);
        return out;
    }

    // ---------------------------------------------------------------- forecast, YouTube, RSS, static files

    /** The data file's forecast nearest to the coordinates (within 100 km), its days counted from today. */
    private static Object forecast(Req r) {
        double lat = dbl(r.query, "latitude"), lng = dbl(r.query, "longitude");
        JsonObject best = null;
        double bestDistance = 100000;
        for (JsonObject f : arr(data, "forecasts")) {
            double d = distanceMetres(lat, lng, dbl(f, "latitude"), dbl(f, "longitude"));
            if (d <= bestDistance) {
                best = f;
                bestDistance = d;
            }
        }
        if (best == null) {
            throw fail(404, "No forecast for this place");
        }
        JsonObject out = strip(best);
        out.addProperty("locale", r.q("locale"));
        out.addProperty("updated_at", now());
        LocalDate day = LocalDate.now(zone());
        for (JsonObject d : arr(out, "days")) {
            d.addProperty("date", day.toString());
            d.addProperty("time", day.atStartOfDay(zone()).toEpochSecond());
            day = day.plusDays(1);
        }
        return out;
    }

    private static List<JsonObject> channels() {
        return arr(obj(data, "youtube"), "channels");
    }

    private static Raw youTubeError(int code, String message) {
        // The error object holds only code and message here; YouTube's error object also carries
        // an errors array giving a domain and reason for each error.
        return new Raw(code, JSON_TYPE, bytes(json("error", json("code", code, "message", message))));
    }

    private static JsonObject listResponse(String kind, JsonArray items, long total, int perPage) {
        // These answers hold only kind, pageInfo and items. YouTube's list responses also carry an
        // etag, plus nextPageToken or prevPageToken where more pages lie after or before. In this
        // stub, search and channel answers never page, and no answer gets a prevPageToken.
        return json("kind", "youtube#" + kind, "pageInfo", json("totalResults", total, "resultsPerPage", perPage), "items", items);
    }

    /** Channels whose title contains q; without q, the channel with channelId. */
    private static Object youTubeSearch(Req r) {
        // Only channels are returned. With q, they are matched by a case-insensitive substring of
        // the title; without q, the result is the channel whose id is channelId. YouTube's search
        // returns videos, channels and playlists unless type narrows it, and there channelId
        // filters the results rather than naming the one to return. type, order and pageToken are
        // ignored here, and maxResults is not held to YouTube's range of 0 to 50.
        String q = r.q("q"), channelId = r.q("channelId");
        int max = (int) num(r.query, "maxResults", 5);
        JsonArray items = new JsonArray();
        for (JsonObject ch : channels()) {
            boolean hit = q != null ? str(ch, "title").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))
                    : str(ch, "id").equals(channelId);
            if (hit && items.size() < max) {
                items.add(json("kind", "youtube#searchResult",
                        "id", json("kind", "youtube#channel", "channelId", str(ch, "id")),
                        "snippet", json("publishedAt", str(obj(ch, "_videos"), "first_published"), "channelId", str(ch, "id"),
                                "title", str(ch, "title"), "description", str(ch, "description"), "channelTitle", str(ch, "title"))));
            }
        }
        return listResponse("searchListResponse", items, items.size(), max);
    }

    private static Object youTubeChannels(Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject ch : channels()) {
            // With no id, String.valueOf gives "null", so the list comes back empty in this stub.
            // YouTube instead requires a filter such as id and answers with an error when none is
            // given. forUsername and mine are not read here.
            if (Arrays.asList(String.valueOf(r.q("id")).split(",")).contains(str(ch, "id"))) {
                items.add(json("kind", "youtube#channel", "id", str(ch, "id"),
                        "contentDetails", json("relatedPlaylists", json("uploads", str(ch, "uploads")))));
            }
        }
        return listResponse("channelListResponse", items, items.size(), 1);
    }

    /**
     * A channel's uploads, newest first, maxResults (at most 50) a page, with "p<offset>" page tokens.
     * The data file describes them by a rule: video n (1..count) is "fjv" + n in 8 digits, titled
     * title % n, published first_published + (n - 1) * step_hours.
     */
    private static Object youTubePlaylistItems(Req r) {
        JsonObject channel = null;
        for (JsonObject ch : channels()) {
            channel = str(ch, "uploads").equals(r.q("playlistId")) ? ch : channel;
        }
        if (channel == null) {
            return youTubeError(404, "The playlist identified with the request's playlistId parameter cannot be found.");
        }
        String token = r.q("pageToken");
        if (token != null && !token.matches("p\\d+")) {
            return youTubeError(400, "The request specifies an invalid page token.");
        }
        JsonObject videos = obj(channel, "_videos");
        int count = (int) num(videos, "count", 0);
        // YouTube documents 0 to 50 as acceptable values. This stub turns 0 into 1 and anything
        // above 50 into 50.
        int max = (int) Math.min(50, Math.max(1, num(r.query, "maxResults", 5)));
        // Page tokens here are "p" plus the offset, which this method both makes and reads;
        // YouTube's page tokens are opaque strings that clients cannot build.
        int offset = token == null ? 0 : Integer.parseInt(token.substring(1));
        Instant first = Instant.parse(str(videos, "first_published"));
        JsonArray items = new JsonArray();
        for (int position = offset; position < Math.min(count, offset + max); position++) {
            int n = count - position;
            String videoId = String.format(Locale.US, "fjv%08d", n);
            String published = first.plus(num(videos, "step_hours", 24) * (n - 1), ChronoUnit.HOURS).toString();
            // Playlist items here carry no thumbnails and no etag, and the description is always
            // empty, whereas YouTube's snippet includes thumbnails.
            items.add(json("kind", "youtube#playlistItem", "id", str(channel, "uploads") + "." + videoId,
                    "snippet", json("publishedAt", published, "channelId", str(channel, "id"),
                            "title", String.format(Locale.US, str(videos, "title"), n), "description", "",
                            "channelTitle", str(channel, "title"), "playlistId", str(channel, "uploads"),
                            "position", position, "resourceId", json("kind", "youtube#video", "videoId", videoId)),
                    "contentDetails", json("videoId", videoId, "videoPublishedAt", published)));
        }
        JsonObject out = listResponse("playlistItemListResponse", items, count, max);
        if (offset + max < count) {
            // Only nextPageToken is set; YouTube also returns prevPageToken on every page after
            // the first.
            out.addProperty("nextPageToken", "p" + (offset + max));
        }
        return out;
    }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** An RSS 2.0 feed built from the data file's feed for the URL after "url=" (all the rest of the query, decoded). */
    private static Object rss(Req r) {
        int at = r.rawQuery == null ? -1 : r.rawQuery.indexOf("url=");
        String url = at < 0 ? "" : decode(r.rawQuery.substring(at + 4));
        JsonObject feed = obj(obj(data, "feeds"), url);
        if (feed == null) {
            throw fail(404, "Unknown feed: " + url);
        }
        DateTimeFormatter rfc822 = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n<channel>\n")
                .append("<title>").append(xml(str(feed, "title"))).append("</title>\n")
                .append("<link>").append(xml(str(feed, "link"))).append("</link>\n")
                .append("<description>").append(xml(str(feed, "description"))).append("</description>\n");
        for (JsonObject item : arr(feed, "items")) {
            String date = Instant.ofEpochSecond(now() - 3600 * num(item, "_hours_ago", 0)).atZone(zone()).format(rfc822);
            out.append("<item>\n<title>").append(xml(str(item, "title"))).append("</title>\n")
                    .append("<link>").append(xml(str(item, "link"))).append("</link>\n")
                    .append("<description>").append(xml(str(item, "description"))).append("</description>\n")
                    .append("<pubDate>").append(date).append("</pubDate>\n")
                    .append("<dc:creator>").append(xml(str(item, "author"))).append("</dc:creator>\n");
            if (item.has("content")) {
                out.append("<content:encoded><![CDATA[").append(str(item, "content")).append("]]></content:encoded>\n");
            }
            if (item.has("image")) {
                // Every enclosure is typed image/png with length 0, whatever the image is; RSS 2.0
                // defines length as the file's size in bytes.
                out.append("<enclosure url=\"").append(xml(str(item, "image"))).append("\" type=\"image/png\" length=\"0\"/>\n");
            }
            out.append("</item>\n");
        }
        out.append("</channel>\n</rss>\n");
        return new Raw(200, "application/rss+xml; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Files of stubs/backend/data/static/, and the uploads kept in memory under uploads/. */
    private static Object staticFile(Req r) throws IOException {
        String name = r.match.group(1);
        byte[] body = uploads.get(name);
        Path file = Paths.get(DATA_DIR + "static", name);
        if (body == null && name.matches("[A-Za-z0-9._-]+") && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        }
        if (body == null) {
            throw fail(404, "No such file: " + name);
        }
        return new Raw(200, name.endsWith(".png") ? "image/png" : "image/jpeg", body);
    }
}
