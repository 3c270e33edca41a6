// Stand-in for the app's company backend API (https://api.parking.example/api/v1/), which can't be reached here:
// an in-memory HTTP server on loopback, seeded from backend/data.json, that the tests and the start run in the same JVM.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;

public class BackendServer {
    public static final String PREFIX = "/api/v1/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject db;
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final byte[] secret = new byte[32];
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    interface Handler { Object handle(Req r) throws Exception; }
    record Route(String method, Pattern pattern, boolean auth, Handler h) {}
    record Raw(int status, String type, byte[] bytes) {}

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final JsonObject body;
        Fail(int status, JsonObject body) { super(body.toString()); this.status = status; this.body = body; }
    }

    final class Req {
        final String method; final List<String> params = new ArrayList<>(); final Map<String, String> q;
        final byte[] raw; final String contentType; JsonObject user; private JsonObject body;
        Req(String method, Map<String, String> q, byte[] raw, String contentType) { this.method = method; this.q = q; this.raw = raw; this.contentType = contentType; }
        String p(int i) { return params.get(i); }
        long id(int i) { try { return Long.parseLong(params.get(i)); } catch (NumberFormatException e) { throw fail(404, "id", "Not found: " + params.get(i)); } }
        String q(String k) { String v = q.get(k); return v == null || v.isEmpty() ? null : v; }
        JsonObject body() {
            if (body == null) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                try { body = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject(); }
                catch (RuntimeException e) { throw fail(400, "id", "Malformed JSON body"); }
            }
            return body;
        }
        JsonObject part(String k) { JsonElement e = body().get(k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
        long me() { return num(user, "id"); }
        String base() { return baseUrl(); }
    }

    private BackendServer() throws IOException {
        new SecureRandom().nextBytes(secret);
        db = load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(run -> { Thread t = new Thread(run, "backend-stub"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        AccountRoutes.register(this);
        FleetRoutes.register(this);
        PlaceRoutes.register(this);
        ServiceRoutes.register(this);
        http.start();
    }

    public static BackendServer start() {
        try { return new BackendServer(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static BackendServer startAndPointApp() {
        BackendServer s = start();
        System.setProperty("ulu.api.base_url", s.baseUrl());
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }
    public void stop() { http.stop(0); }
    void on(String method, String path, Handler h) { route(method, path, true, h); }
    void open(String method, String path, Handler h) { route(method, path, false, h); }

    private void route(String method, String path, boolean auth, Handler h) {
        String rx = Arrays.stream(path.split("/")).map(s -> s.equals("{}") ? "([^/]+)" : s.equals("{*}") ? "(.+)" : Pattern.quote(s))
                .collect(Collectors.joining("/"));
        routes.add(new Route(method, Pattern.compile(rx), auth, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200; String type = "application/json; charset=utf-8"; byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith(PREFIX)) throw fail(404, "id", "Unknown path " + path);
            String rel = path.substring(PREFIX.length()).replaceAll("/+$", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()), raw, ex.getRequestHeaders().getFirst("Content-Type"));
            Route match = null; boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher m = rt.pattern().matcher(rel);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!rt.method().equals(r.method)) continue;
                for (int i = 1; i <= m.groupCount(); i++) r.params.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                match = rt;
                break;
            }
            if (match == null) throw fail(pathKnown ? 405 : 404, "id", "No route for " + r.method + " " + rel);
            Object res;
            synchronized (this) {
                if (match.auth()) r.user = authenticate(ex.getRequestHeaders().getFirst("Authorization"));
                res = match.h().handle(r);
            }
            if (res instanceof Raw rw) { status = rw.status(); type = rw.type(); out = rw.bytes(); }
            else out = GSON.toJson((JsonElement) res).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            status = f.status; out = f.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500; out = error("id", e.toString()).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JsonObject authenticate(String header) {
        String token = header == null ? null : header.replaceFirst("^Token\\s+token=", "").trim();
        Long uid = token == null ? null : tokens.get(token);
        JsonObject user = uid == null ? null : byId("users", uid);
        if (user == null) throw fail(401, "status", "Not authorized: missing or invalid access token");
        return user;
    }

    String issueToken(long userId) {
        byte[] b = new byte[24];
        new SecureRandom().nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, userId);
        return t;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- store ----

    private JsonObject load() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new FileNotFoundException("backend/data.json is not on the class path");
            JsonElement seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return resolveTimes(seed).getAsJsonObject();
        }
    }

    private static final Pattern REL = Pattern.compile("@([TL]?)(/[dh])?((?:[+-]\\d+[dhm])*)");
    private static final Pattern OFF = Pattern.compile("([+-]\\d+)([dhm])");

    /** Seed times are relative to now: "@-2d+8h" (database form, UTC), "@T/d+1d+10h" (ISO, from the start of today), "@L..." (local, no zone). */
    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> en.setValue(resolveTimes(en.getValue())));
        else if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i))); }
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                ZonedDateTime t = ZonedDateTime.now(ZoneId.systemDefault());
                if ("/d".equals(m.group(2))) t = t.truncatedTo(ChronoUnit.DAYS);
                if ("/h".equals(m.group(2))) t = t.truncatedTo(ChronoUnit.HOURS);
                Matcher o = OFF.matcher(m.group(3));
                while (o.find()) {
                    long n = Long.parseLong(o.group(1));
                    t = switch (o.group(2)) { case "d" -> t.plusDays(n); case "h" -> t.plusHours(n); default -> t.plusMinutes(n); };
                }
                return new JsonPrimitive(m.group(1).isEmpty() ? dbTime(t.toInstant()) : m.group(1).equals("T") ? iso(t.toInstant())
                        : t.toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            }
        }
        return e;
    }

    JsonArray all(String c) {
        if (!db.has(c)) db.add(c, new JsonArray());
        return db.getAsJsonArray(c);
    }

    List<JsonObject> list(String c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all(c)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String c, Predicate<JsonObject> p) { return list(c).stream().filter(p).collect(Collectors.toList()); }

    JsonObject byId(String c, long id) {
        for (JsonObject o : list(c)) if (num(o, "id") == id) return o;
        return null;
    }

    JsonObject need(String c, long id) {
        JsonObject o = byId(c, id);
        if (o == null) throw fail(404, "id", c + " " + id + " not found");
        return o;
    }

    JsonObject insert(String c, JsonObject o) {
        long max = 0;
        for (JsonObject x : list(c)) max = Math.max(max, num(x, "id"));
        o.addProperty("id", max + 1);
        all(c).add(o);
        return o;
    }

    void remove(String c, JsonObject o) { all(c).remove(o); }

    // ---- JSON helpers ----

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(json(x))); return a; }
        throw new IllegalArgumentException(String.valueOf(v));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("success", true);
        return o;
    }

    static JsonObject error(String field, String msg) {
        return obj("success", false, "errors", obj(field, List.of(msg)));
    }

    /** Answers with the app's error form: {"success":false,"errors":{field:[msg]}}; status 200 for refusals the app shows. */
    static Fail fail(int status, String field, String msg) { return new Fail(status, error(field, msg)); }
    static JsonObject copy(JsonObject o) { return o == null ? null : o.deepCopy(); }
    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }
    static String str(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }

    static long num(JsonObject o, String k) {
        if (!has(o, k)) return 0;
        try { return o.get(k).getAsLong(); } catch (RuntimeException e) { return (long) dbl(o, k); }
    }

    static double dbl(JsonObject o, String k) {
        try { return has(o, k) ? Double.parseDouble(o.get(k).getAsString()) : 0; } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) { return has(o, k) && o.get(k).getAsBoolean(); }
    static double round2(double d) { return Math.round(d * 100) / 100.0; }
    static String blankToNull(String s) { return s == null || s.isBlank() ? null : s.trim(); }

    // ---- time helpers ----

    static final DateTimeFormatter DB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC);
    static String dbTime(Instant t) { return DB.format(t); }
    static String iso(Instant t) { return ISO.format(t); }

    /** Reads ISO times (with or without zone: no zone means local), "yyyy-MM-dd HH:mm:ss.SSS" (UTC) and epoch millis. */
    static Instant time(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{10,}")) return Instant.ofEpochMilli(Long.parseLong(s));
            if (s.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                String[] p = s.split("-");
                return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).atStartOfDay(ZoneId.systemDefault()).toInstant();
            }
            if (s.charAt(10) == ' ') return LocalDateTime.parse(s.replace(' ', 'T')).toInstant(ZoneOffset.UTC);
            if (s.endsWith("Z") || s.matches(".*[+-]\\d{2}:?\\d{2}$")) return OffsetDateTime.parse(s.replaceAll("([+-]\\d{2})(\\d{2})$", "$1:$2")).toInstant();
            return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant();
        } catch (RuntimeException e) {
            throw fail(422, "start_time", "Unreadable time: " + s);
        }
    }

    static Instant time(JsonObject o, String k) { return time(str(o, k)); }

    static boolean within(Instant t, Instant from, Instant to) {
        return t != null && (from == null || !t.isBefore(from)) && (to == null || t.isBefore(to));
    }

    // ---- geo ----

    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "lat,lon" or null. */
    static double[] point(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        try { return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null; }
        catch (NumberFormatException e) { return null; }
    }

    static double[] point(JsonObject o) { return has(o, "lat") && has(o, "lon") ? new double[]{dbl(o, "lat"), dbl(o, "lon")} : null; }

    // ---- shared views ----

    JsonObject userView(JsonObject u) {
        JsonObject v = copy(u);
        for (String k : List.of("password", "payment", "company_user_privacy_schedule_id", "role")) v.remove(k);
        v.addProperty("name", (Objects.toString(str(u, "firstname"), "") + " " + Objects.toString(str(u, "lastname"), "")).trim());
        return v;
    }

    JsonObject permissions(JsonObject user) {
        for (JsonObject p : list("permissions")) if (Objects.equals(str(p, "role"), str(user, "role"))) {
            JsonObject v = copy(p);
            v.addProperty("user_id", num(user, "id"));
            v.addProperty("company_id", num(user, "company_id"));
            return v;
        }
        return obj("driving_competition", false);
    }

    boolean manager(JsonObject user) { return "manager".equals(str(user, "role")); }

    boolean visible(JsonObject user, JsonObject vehicle) {
        return vehicle != null && num(vehicle, "company_id") == num(user, "company_id")
                && (manager(user) || num(vehicle, "user_id") == num(user, "id") || num(vehicle, "driver_id") == num(user, "id"));
    }

    List<JsonObject> vehiclesOf(JsonObject user) { return where("vehicles", v -> visible(user, v)); }

    JsonObject vehicle(Req r, long id) {
        JsonObject v = byId("vehicles", id);
        if (!visible(r.user, v)) throw fail(404, "id", "Vehicle " + id + " not found");
        return v;
    }

    JsonObject vehicleView(JsonObject v) {
        JsonObject o = copy(v);
        if (!o.has("vehicle_errors")) o.add("vehicle_errors", new JsonArray());
        o.addProperty("has_errors", o.getAsJsonArray("vehicle_errors").size() > 0);
        o.addProperty("obd_engine_state", bool(v, "engine_state") ? 1 : 0);
        JsonObject driver = byId("users", num(v, "driver_id"));
        o.add("driver", driver == null ? JsonNull.INSTANCE : userView(driver));
        return o;
    }
}
