/*
 * Stand-in for the app's REST backend (the main API under /api/v1/ and the trips host under /api/trips/),
 * which can't be had here. Plain JDK com.sun.net.httpserver on 127.0.0.1, state in memory, seeded from
 * stubs/backend/seed.json with trip times relative to the start. It does the work the app asks for: a calculate
 * quotes a trip from the two addresses and the time and keeps the quote under its payload token, a booking turns a
 * quote into a trip, a cancel changes the trip's status, a rate stores the rating, a search filters the addresses,
 * an export renders the chosen trips as a PDF, paging and the date window filter the list. Errors come back as the
 * body the app reads: {code, message, external}.
 *
 * Run on its own: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.Backend [-Dbackend.port=8080]
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {
    public static final String SERVICE = "zcn_vervoer";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A trip as the stand-in keeps it; rendered to the app's trip JSON on the way out. */
    static final class Trip {
        String id, user, budget, externalId, status, travel, comment, vehicle;
        JsonObject from, to, settings;
        Date start, end;
        Integer rate;
        double[] position;
        int cents;
        double km;
    }

    /** A calculated (not yet booked) trip, kept under its payload token. */
    static final class Quote {
        String payload, user, forTrip;
        JsonObject from, to, settings;
        Date start, end;
        int cents;
        double km;
    }

    private final HttpServer server;
    private long now;
    public final JsonObject seed;
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Trip> trips = new LinkedHashMap<>();
    final Map<String, Quote> quotes = new ConcurrentHashMap<>();
    /** What reached the stand-in that has no other place to show: push-token registrations, shares, messages. */
    public final List<JsonObject> received = new ArrayList<>();
    private final AtomicInteger nextTrip = new AtomicInteger(6001);
    private final AtomicInteger nextExternal = new AtomicInteger(200001);

    private Backend(JsonObject seed, int port) throws IOException {
        this.seed = seed;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/", this::main);
        server.createContext("/api/trips/", this::tripsHost);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) with the seed file. */
    public static Backend start(int port) throws IOException {
        String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
        return new Backend(JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject(), port);
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("backend stand-in: " + b.mainUrl() + " and " + b.tripsUrl());
        for (JsonElement a : b.seed.getAsJsonArray("accounts")) {
            String user = str(a, "user");
            System.out.println("  bearer token for " + user + ": " + b.issueToken(user));
        }
    }

    public int port() { return server.getAddress().getPort(); }
    public String mainUrl() { return "http://127.0.0.1:" + port() + "/api/v1/"; }
    public String tripsUrl() { return "http://127.0.0.1:" + port() + "/api/trips/"; }
    public void stop() { server.stop(0); }

    /** A new access token for the user (what the sign-in stand-in hands out). */
    public String issueToken(String userId) {
        String token = "at-" + UUID.randomUUID();
        tokens.put(token, userId);
        return token;
    }

    // ---------------------------------------------------------------- seed

    /** Puts the users and trips back as the seed has them, with times relative to now. */
    public synchronized void reset() {
        now = System.currentTimeMillis();
        users.clear();
        trips.clear();
        quotes.clear();
        nextTrip.set(6001);
        nextExternal.set(200001);
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(str(u, "id"), u.getAsJsonObject().deepCopy());
        for (JsonElement t : seed.getAsJsonArray("trips")) addSeedTrip(t.getAsJsonObject(), null);
        JsonObject h = seed.getAsJsonObject("history");
        for (int i = 0; i < h.get("count").getAsInt(); i++) {
            addSeedTrip(h, h.get("firstDay").getAsInt() + i * h.get("everyDays").getAsInt());
        }
    }

    private void addSeedTrip(JsonObject s, Integer day) {
        Trip t = new Trip();
        t.id = day == null ? str(s, "id") : "T-" + nextTrip.getAndIncrement();
        t.user = str(s, "user");
        t.budget = str(s, "budget");
        t.externalId = String.valueOf(nextExternal.getAndIncrement());
        t.from = place(s.get("from").getAsInt(), s.has("fromType") ? str(s, "fromType") : "source");
        t.to = place(s.get("to").getAsInt(), "destination");
        if (s.has("minutesFromNow")) {
            t.start = new Date(now + s.get("minutesFromNow").getAsLong() * 60_000);
            if (s.has("sameDay") && s.get("sameDay").getAsBoolean()) {
                // a trip of today stays today: it starts after midnight and ends at the latest 5 minutes before the next
                long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                long latest = today + 86_400_000L - (s.get("minutes").getAsLong() + 5) * 60_000;
                if (t.start.getTime() > latest) t.start = new Date(Math.max(now + 60_000, latest));
                if (t.start.getTime() < today) t.start = new Date(today);
            }
        } else {
            LocalDate date = LocalDate.now().plusDays(day != null ? day : s.get("day").getAsInt());
            t.start = Date.from(date.atTime(LocalTime.parse(str(s, "time"))).atZone(ZoneId.systemDefault()).toInstant());
        }
        t.end = new Date(t.start.getTime() + s.get("minutes").getAsLong() * 60_000);
        t.status = str(s, "status");
        t.travel = str(s, "travel");
        t.rate = s.has("rate") && !s.get("rate").isJsonNull() ? s.get("rate").getAsInt() : null;
        t.vehicle = s.has("vehicle") ? str(s, "vehicle") : null;
        if (s.has("position")) {
            JsonObject p = s.getAsJsonObject("position");
            t.position = new double[] {p.get("lat").getAsDouble(), p.get("lon").getAsDouble()};
        }
        t.settings = settings(t.budget, 1, phoneOf(t.user));
        t.km = km(t.from, t.to);
        t.cents = fare(t.km);
        trips.put(t.id, t);
    }

    private String phoneOf(String user) {
        JsonObject u = users.get(user);
        return u == null ? null : str(u.getAsJsonObject("paxx"), "mobile_phone");
    }

    /** The place JSON of seeded address n, with the given address type. */
    JsonObject place(int n, String type) {
        JsonObject a = seed.getAsJsonArray("addresses").get(n).getAsJsonObject();
        JsonObject address = new JsonObject();
        address.addProperty("street", str(a, "street"));
        address.addProperty("house_number", str(a, "house_number"));
        address.addProperty("house_number_add", "");
        address.addProperty("zip", str(a, "zip"));
        address.addProperty("city", str(a, "city"));
        address.addProperty("country_code", "NL");
        address.addProperty("municipality", str(a, "city"));
        address.addProperty("region", str(a, "city").equals("Utrecht") ? "Utrecht" : "Noord-Holland");
        address.addProperty("province", str(a, "city").equals("Utrecht") ? "Utrecht" : "Noord-Holland");
        address.addProperty("country", "Nederland");
        address.addProperty("type", type != null ? type : str(a, "type"));
        JsonObject location = new JsonObject();
        location.addProperty("lat", a.get("lat").getAsDouble());
        location.addProperty("lon", a.get("lon").getAsDouble());
        JsonObject poi = new JsonObject();
        boolean hospital = a.has("hospital") && a.get("hospital").getAsBoolean();
        poi.addProperty("is_hospital", hospital);
        poi.addProperty("is_medical_facility", hospital);
        poi.addProperty("is_ns_zone_taxi_station", false);
        poi.addProperty("is_public_transport_location", str(a, "name").startsWith("Station"));
        JsonObject place = new JsonObject();
        place.addProperty("name", str(a, "name"));
        place.add("location", location);
        place.add("address", address);
        place.add("poi", poi);
        return place;
    }

    private static JsonObject value(Object v) {
        JsonObject o = new JsonObject();
        if (v instanceof Number) o.addProperty("value", (Number) v);
        else if (v instanceof Boolean) o.addProperty("value", (Boolean) v);
        else if (v != null) o.addProperty("value", v.toString());
        return o;
    }

    private static JsonObject settings(String budget, int vehicleType, String phone) {
        JsonObject s = new JsonObject();
        s.add("budget_id", value(budget));
        s.add("vehicle_type", value(vehicleType));
        s.add("total_passengers_count", value(1));
        s.add("need_callback", value(false));
        s.add("call_notice_phone_number", value(phone));
        return s;
    }

    // ---------------------------------------------------------------- geometry and fares

    /** The coordinates of a place: its own location, else the seeded address with the same street, number and city. */
    double[] locate(JsonObject place) {
        if (place.has("location") && place.get("location").isJsonObject()) {
            JsonObject l = place.getAsJsonObject("location");
            return new double[] {l.get("lat").getAsDouble(), l.get("lon").getAsDouble()};
        }
        JsonObject e = seeded(place);
        return e == null ? null : new double[] {e.get("lat").getAsDouble(), e.get("lon").getAsDouble()};
    }

    /** The seeded address with the place's street, number and city, or null. */
    private JsonObject seeded(JsonObject place) {
        JsonObject a = place.getAsJsonObject("address");
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            if (same(e, a, "street") && same(e, a, "house_number") && same(e, a, "city")) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean same(JsonElement a, JsonObject b, String key) {
        return b != null && str(a, key) != null && str(a, key).equalsIgnoreCase(String.valueOf(str(b, key)).trim());
    }

    double km(JsonObject from, JsonObject to) {
        double[] a = locate(from), b = locate(to);
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        // straight line times 1.3 for the road
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 1.3 * 10) / 10.0;
    }

    static int fare(double km) { return 300 + (int) Math.round(km * 180); }

    static int minutes(double km) { return Math.max(10, (int) Math.round(km / 45 * 60) + 5); }

    // ---------------------------------------------------------------- JSON out

    static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    static { DATE.setTimeZone(TimeZone.getTimeZone("UTC")); }

    static synchronized String date(Date d) { return d == null ? null : DATE.format(d); }

    /** ISO date or date-time, with or without zone; empty means none. */
    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            if (s.length() == 10) return Date.from(LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant());
            synchronized (Backend.class) { return DATE.parse(s.substring(0, 19)); }
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    JsonObject itinerary(Date start, Date end, double km, int cents, JsonObject settings) {
        JsonObject i = new JsonObject();
        i.add("legs", new JsonArray());
        i.addProperty("duration", String.valueOf((end.getTime() - start.getTime()) / 60_000));
        i.addProperty("distance", km);
        i.addProperty("departure", date(start));
        i.addProperty("arrival", date(end));
        i.addProperty("transfers", 0);
        JsonObject fare = new JsonObject();
        fare.addProperty("cents", cents);
        fare.addProperty("currency", "EUR");
        i.add("fare", fare);
        i.add("settings", settings);
        return i;
    }

    JsonObject tripJson(Trip t) {
        JsonObject inner = booking(t);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("budget_id", t.budget);
        o.addProperty("user_id", t.user);
        o.addProperty("service", SERVICE);
        o.addProperty("start_time", date(t.start));
        o.addProperty("end_time", date(t.end));
        o.addProperty("status", t.status);
        o.addProperty("comment", t.comment);
        o.addProperty("rate", t.rate);
        o.add("trip", inner);
        double[] f = locate(t.from), d = locate(t.to);
        o.addProperty("from_latitude", f[0]);
        o.addProperty("from_longitude", f[1]);
        o.addProperty("to_latitude", d[0]);
        o.addProperty("to_longitude", d[1]);
        JsonObject travel = new JsonObject();
        travel.addProperty("status", t.travel);
        boolean moving = t.travel.equals("Started") || t.travel.equals("PickedUp");
        // eta: the taxi at the pickup, etd: at the destination (as the app reads them)
        travel.addProperty("eta", moving ? date(t.start) : null);
        travel.addProperty("etd", moving ? date(t.end) : null);
        travel.addProperty("vehicle_license_plate", t.vehicle);
        if (moving && t.position != null) {
            JsonObject position = new JsonObject();
            position.addProperty("date_time", date(new Date()));
            JsonObject location = new JsonObject();
            location.addProperty("lat", t.position[0]);
            location.addProperty("lon", t.position[1]);
            position.add("location", location);
            travel.add("current_position", position);
        }
        o.add("travel_status", travel);
        return o;
    }

    JsonObject booking(Trip t) {
        JsonObject inner = new JsonObject();
        inner.addProperty("id", t.id);
        inner.addProperty("external_trip_id", t.externalId);
        inner.add("itinerary", itinerary(t.start, t.end, t.km, t.cents, t.settings));
        inner.add("from", t.from);
        inner.add("to", t.to);
        inner.addProperty("comment", t.comment == null ? "" : t.comment);
        inner.addProperty("status", t.status);
        return inner;
    }

    JsonObject profile(JsonObject user) {
        JsonObject paxxIn = user.getAsJsonObject("paxx");
        JsonObject personal = paxxIn.deepCopy();
        personal.remove("external_id");
        personal.addProperty("birth_date", paxxIn.get("birth_date").getAsString() + "T00:00:00");
        personal.add("places", new JsonArray());
        JsonObject paxx = new JsonObject();
        paxx.addProperty("external_id", str(paxxIn, "external_id"));
        paxx.add("personal", personal);
        JsonObject services = new JsonObject();
        services.add("paxx", paxx);
        JsonObject insured = insured(str(user, "insurance_number"));
        if (insured != null) {
            JsonObject zcn = new JsonObject();
            zcn.addProperty("external_id", str(insured, "external_id"));
            JsonObject p = personal.deepCopy();
            JsonArray home = new JsonArray();
            home.add(place(0, "home"));
            p.add("places", home);
            zcn.add("personal", p);
            JsonArray budgets = new JsonArray();
            for (JsonElement e : insured.getAsJsonArray("budgets")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject budget = new JsonObject();
                budget.addProperty("external_id", str(b, "external_id"));
                JsonObject valid = new JsonObject();
                valid.addProperty("from", date(Date.from(LocalDate.now().plusDays(b.get("fromDays").getAsInt()).atStartOfDay(ZoneId.systemDefault()).toInstant())));
                valid.addProperty("to", date(Date.from(LocalDate.now().plusDays(b.get("toDays").getAsInt()).atTime(23, 59, 59).atZone(ZoneId.systemDefault()).toInstant())));
                budget.add("valid", valid);
                budget.addProperty("used", b.get("used").getAsDouble());
                budget.addProperty("remaining", b.get("remaining").getAsDouble());
                budget.addProperty("type", str(b, "type"));
                budget.add("settings", settings(str(b, "external_id"), b.get("vehicle_type").getAsInt(), null));
                JsonArray places = new JsonArray();
                for (JsonElement n : b.getAsJsonArray("places")) places.add(place(n.getAsInt(), n.getAsInt() == 0 ? "home" : null));
                budget.add("places", places);
                budgets.add(budget);
            }
            zcn.add("budgets", budgets);
            services.add(SERVICE, zcn);
        }
        JsonObject o = new JsonObject();
        o.add("services", services);
        return o;
    }

    JsonObject insured(String number) {
        if (number == null) return null;
        for (JsonElement e : seed.getAsJsonArray("insured")) if (number.equals(str(e, "insurance_number"))) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- HTTP

    /** An answer: status, body and its content type, extra headers. */
    static final class Reply extends RuntimeException {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String type) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    static Reply json(int status, Object body) {
        return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static Reply ok(Object body) { return json(200, body); }

    static Reply noContent() { return new Reply(204, new byte[0], null); }

    /** The error body the app reads: {code, message, external}. */
    static Reply error(int status, int code, String message) {
        JsonObject external = new JsonObject();
        external.addProperty("code", code);
        external.addProperty("message", message);
        external.addProperty("source", SERVICE);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("external", external);
        return json(status, o);
    }

    private void serve(HttpExchange x, Handler h) throws IOException {
        Reply r;
        try {
            synchronized (this) { r = h.handle(x); }
        } catch (Reply reply) {
            r = reply;
        } catch (RuntimeException e) {
            r = error(400, 20001, "Invalid request: " + e);
        }
        r.headers.forEach((k, v) -> x.getResponseHeaders().add(k, v));
        if (r.type != null) x.getResponseHeaders().add("Content-Type", r.type);
        x.sendResponseHeaders(r.status, r.status == 204 ? -1 : r.body.length);
        try (OutputStream out = x.getResponseBody()) { if (r.status != 204) out.write(r.body); }
    }

    interface Handler { Reply handle(HttpExchange x) throws IOException; }

    static Map<String, String> query(HttpExchange x) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8);
            q.merge(k, v, (a, b) -> a + "," + b);
        }
        return q;
    }

    static JsonObject body(HttpExchange x) throws IOException {
        String s = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (s.isBlank()) throw error(400, 20001, "A request body is required");
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** The signed-in user of a main-host request; 401 without a token this stand-in issued. */
    private String user(HttpExchange x, String pathUser) {
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (user == null) throw error(401, 30100, "Not signed in");
        if (pathUser != null && !pathUser.equals(user)) throw error(403, 30102, "Not allowed for this user");
        if (!users.containsKey(user)) throw error(404, 30103, "User not found");
        return user;
    }

    private void main(HttpExchange x) throws IOException {
        serve(x, ex -> route(ex.getRequestMethod(), ex.getRequestURI().getPath().substring("/api/v1/".length()).split("/"), ex));
    }

    private Reply route(String method, String[] p, HttpExchange x) throws IOException {
        String path = String.join("/", p);
        if (path.contains("services/groupIds/zcn")) return migration(x);
        if (p[0].equals("news") && p.length == 1 && method.equals("GET")) {
            user(x, null);
            String lang = query(x).getOrDefault("language", "nl");
            return ok(seed.getAsJsonObject("news").getAsJsonArray(lang.equals("nl") ? "nl" : "en"));
        }
        if (p[0].equals("services") && p.length == 3 && p[2].equals("searchAddress") && method.equals("GET")) {
            user(x, null);
            return searchAddress(query(x).getOrDefault("searchValue", ""));
        }
        if (!p[0].equals("users") || p.length < 2) throw error(404, 30103, "No such endpoint: " + path);
        if (p.length == 2 && p[1].equals("user") && method.equals("GET")) {
            String id = user(x, null);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("user_name", str(users.get(id), "user_name"));
            return ok(o);
        }
        String id = user(x, p[1]);
        JsonObject u = users.get(id);
        if (p.length == 2) {
            if (method.equals("GET")) return ok(profile(u));
            if (method.equals("DELETE")) {
                users.remove(id);
                trips.values().removeIf(t -> t.user.equals(id));
                tokens.values().removeIf(id::equals);
                return noContent();
            }
        }
        if (p.length == 3 && p[2].equals("register-hangfire-tokens") && method.equals("POST")) {
            JsonObject b = body(x);
            b.addProperty("user", id);
            b.addProperty("kind", "token");
            received.add(b);
            return noContent();
        }
        if (p.length == 3 && p[2].equals("trips") && method.equals("GET")) return listTrips(id, query(x));
        if (p.length == 4 && p[2].equals("services")) {
            if (method.equals("POST")) return addService(u, body(x));
            if (method.equals("PUT")) return updateService(u, body(x));
        }
        if (p.length == 5 && p[2].equals("services")) {
            switch (p[4] + " " + method) {
                case "sync POST": return sync(id);
                case "settings GET": {
                    JsonObject o = new JsonObject();
                    if (u.has("rate_settings") && !u.get("rate_settings").isJsonNull()) o.add("rate_settings", u.get("rate_settings"));
                    return ok(o);
                }
                case "settings POST": {
                    JsonObject b = body(x);
                    if (!b.has("rate_settings")) throw error(400, 20001, "rate_settings is required");
                    u.add("rate_settings", b.get("rate_settings"));
                    return noContent();
                }
                case "trip-notification-settings GET": {
                    JsonObject o = new JsonObject();
                    o.add("trip_push_notifications", value(str(u, "trip_push_notifications")));
                    return ok(o);
                }
                case "trip-notification-settings PUT": {
                    String v = str(body(x).getAsJsonObject("trip_push_notifications"), "value");
                    if (!List.of("on", "off", "disabled").contains(v)) throw error(400, 20001, "Unknown value: " + v);
                    u.addProperty("trip_push_notifications", v);
                    return noContent();
                }
                default: break;
            }
        }
        if (p.length == 6 && p[2].equals("services") && p[4].equals("trips") && p[5].equals("book") && method.equals("POST")) {
            return book(id, body(x));
        }
        if (p.length == 4 && p[2].equals("trips")) {
            if (p[3].equals("export") && method.equals("GET")) return export(id, query(x));
            if (p[3].equals("calculate") && method.equals("POST")) return calculate(id, body(x), null);
            if (method.equals("GET")) return ok(tripJson(trip(id, p[3])));
        }
        if (p.length == 5 && p[2].equals("trips")) {
            Trip t = trip(id, p[3]);
            switch (p[4] + " " + method) {
                case "recalculate POST": return calculate(id, body(x), t);
                case "update POST": return update(t, body(x));
                case "cancel POST": {
                    if (!t.status.equals("Confirmed") || !t.travel.equals("Unknown")) throw error(409, 30104, "This trip can no longer be cancelled");
                    t.status = "Cancelled";
                    return noContent();
                }
                case "rate PATCH": {
                    JsonObject b = body(x);
                    int rate = b.get("rate").getAsInt();
                    if (rate < 1 || rate > 5) throw error(400, 20001, "A rating is 1 to 5 stars");
                    if (!t.travel.equals("Ended")) throw error(409, 30104, "Only a finished trip can be rated");
                    t.rate = rate;
                    t.comment = b.has("comment") && !b.get("comment").isJsonNull() ? b.get("comment").getAsString() : t.comment;
                    return noContent();
                }
                case "share POST": {
                    JsonObject o = new JsonObject();
                    o.addProperty("secureToken", UUID.randomUUID().toString().replace("-", ""));
                    o.addProperty("validUntil", date(t.end));
                    JsonObject r = o.deepCopy();
                    r.addProperty("kind", "share");
                    r.addProperty("tripId", t.id);
                    received.add(r);
                    return ok(o);
                }
                default: break;
            }
        }
        throw error(404, 30103, "No such endpoint: " + method + " " + path);
    }

    private Trip trip(String user, String id) {
        Trip t = trips.get(id);
        if (t == null || !t.user.equals(user)) throw error(404, 30103, "Trip not found");
        return t;
    }

    private Reply migration(HttpExchange x) {
        // the app asks without a session (its interceptors leave this path bare): the path's service group has
        // moved when the seed lists it under movedGroups; with a token, whoever the token names
        String path = x.getRequestURI().getPath();
        boolean moved = seed.getAsJsonArray("movedGroups").contains(new com.google.gson.JsonPrimitive(path.substring(path.lastIndexOf('/') + 1)));
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        JsonObject o = new JsonObject();
        if (moved || user != null && users.containsKey(user) && users.get(user).get("migrate").getAsBoolean()) {
            JsonArray services = new JsonArray();
            services.add(SERVICE);
            o.add("services", services);
        }
        return ok(o);
    }

    private Reply searchAddress(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        JsonArray all = seed.getAsJsonArray("addresses");
        for (int i = 0; i < all.size(); i++) {
            JsonElement a = all.get(i);
            String hay = (str(a, "name") + " " + str(a, "street") + " " + str(a, "house_number") + " " + str(a, "zip") + " " + str(a, "city")).toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && hay.contains(needle)) out.add(place(i, null));
        }
        return ok(out);
    }

    private Reply addService(JsonObject u, JsonObject b) {
        String number = str(b, "insurance_number");
        String birthday = str(b, "birthday");
        if (number == null || !number.matches("\\d{9}")) throw error(400, 20001, "Het verzekerdennummer bestaat uit 9 cijfers");
        JsonObject insured = insured(number);
        if (insured == null || !str(insured, "birthday").equals(birthday)) throw error(404, 30103, "Geen verzekering gevonden met dit nummer en deze geboortedatum");
        if (str(u, "insurance_number") != null) throw error(409, 30104, "Deze dienst is al gekoppeld");
        for (JsonObject other : users.values()) {
            if (number.equals(str(other, "insurance_number"))) throw error(409, 30104, "Dit verzekerdennummer is al aan een ander account gekoppeld");
        }
        u.addProperty("insurance_number", number);
        return noContent();
    }

    private Reply updateService(JsonObject u, JsonObject b) {
        JsonObject personal = b.getAsJsonObject("personal");
        JsonObject sent = u.getAsJsonObject("paxx").deepCopy();
        for (String k : List.of("first_name", "last_name", "email", "mobile_phone", "fixed_phone", "initials")) {
            if (personal.has(k) && !personal.get(k).isJsonNull()) sent.addProperty(k, personal.get(k).getAsString());
        }
        if (str(sent, "first_name").isBlank() || str(sent, "last_name").isBlank()) throw error(400, 20001, "A name is required");
        u.add("paxx", sent);
        return noContent();
    }

    private Reply sync(String user) {
        Date at = new Date();
        for (Trip t : trips.values()) {
            if (!t.user.equals(user) || !t.status.equals("Confirmed")) continue;
            if (t.end.before(at)) t.travel = "Ended";
            else if (t.start.before(at) && t.travel.equals("Unknown")) t.travel = "Started";
        }
        return noContent();
    }

    private List<Trip> window(String user, Map<String, String> q) {
        Date from = parseDate(q.get("startTime")), to = parseDate(q.get("endTime"));
        // a date-only end counts its whole day: it ends where the next day starts
        String end = q.get("endTime");
        if (to != null && end.length() == 10) to = new Date(parseDate(LocalDate.parse(end).plusDays(1).toString()).getTime() - 1);
        String status = q.getOrDefault("status", "");
        boolean ongoing = "true".equals(q.get("ongoing"));
        List<Trip> out = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (!t.user.equals(user)) continue;
            if (from != null && t.start.before(from)) continue;
            if (to != null && t.start.after(to)) continue;
            if (!status.isEmpty() && !List.of(status.split(",")).contains(t.status)) continue;
            if (ongoing && !(t.status.equals("Confirmed") && (t.travel.equals("Started") || t.travel.equals("PickedUp")))) continue;
            out.add(t);
        }
        Comparator<Trip> order = Comparator.comparing(t -> t.start);
        out.sort("desc".equals(q.get("sortStartTime")) ? order.reversed() : order);
        return out;
    }

    private Reply listTrips(String user, Map<String, String> q) {
        List<Trip> all = window(user, q);
        int index = Math.max(1, Integer.parseInt(q.getOrDefault("pageIndex", "1")));
        int count = Math.max(1, Integer.parseInt(q.getOrDefault("pageCount", "20")));
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * count; i < Math.min(all.size(), index * count); i++) out.add(tripJson(all.get(i)));
        return ok(out);
    }

    private Reply calculate(String user, JsonObject b, Trip editing) {
        JsonObject from = b.getAsJsonObject("from"), to = b.getAsJsonObject("to");
        Date start = parseDate(str(b, "start_time"));
        JsonObject settings = editing == null ? b.getAsJsonObject("services").getAsJsonObject(SERVICE) : b.getAsJsonObject("settings");
        if (start == null) throw error(400, 20001, "A start time is required");
        if (locate(from) == null || locate(to) == null) throw error(400, 20001, "Address not found");
        if (start.before(new Date())) throw error(400, 20001, "The pick-up time has passed");
        if (!withinBudget(user, settings, start)) throw error(400, 20001, "The pick-up time is outside the budget's validity");
        Quote quote = new Quote();
        quote.payload = "Q-" + UUID.randomUUID();
        quote.user = user;
        quote.forTrip = editing == null ? null : editing.id;
        quote.from = resolved(from, "source");
        quote.to = resolved(to, "destination");
        quote.km = km(quote.from, quote.to);
        quote.cents = fare(quote.km);
        quote.start = start;
        quote.end = new Date(start.getTime() + minutes(quote.km) * 60_000L);
        quote.settings = settings.deepCopy();
        quote.settings.add("payload", value(quote.payload));
        quotes.put(quote.payload, quote);
        JsonObject result = new JsonObject();
        result.addProperty("isSuccess", true);
        result.add("error", null);
        JsonArray itineraries = new JsonArray();
        itineraries.add(itinerary(quote.start, quote.end, quote.km, quote.cents, quote.settings));
        result.add("itineraries", itineraries);
        result.add("from", quote.from);
        result.add("to", quote.to);
        if (editing != null) return ok(result);
        JsonObject wrapped = new JsonObject();
        wrapped.add(SERVICE, result);
        return ok(wrapped);
    }

    /** Whether the start lies before the end of the validity of the budget the settings name (an unknown budget passes). */
    private boolean withinBudget(String user, JsonObject settings, Date start) {
        JsonObject insured = insured(str(users.get(user), "insurance_number"));
        String budget = settings == null ? null : str(settings.get("budget_id"), "value");
        if (insured == null || budget == null) return true;
        for (JsonElement e : insured.getAsJsonArray("budgets")) {
            if (!budget.equals(str(e, "external_id"))) continue;
            LocalDate last = LocalDate.now().plusDays(e.getAsJsonObject().get("toDays").getAsInt());
            return !start.after(Date.from(last.atTime(23, 59, 59).atZone(ZoneId.systemDefault()).toInstant()));
        }
        return true;
    }

    /** The request's address as a place with its location, the given type, and the seeded place's name (else "street number"). */
    private JsonObject resolved(JsonObject wrapper, String type) {
        JsonObject address = wrapper.getAsJsonObject("address").deepCopy();
        address.addProperty("type", type);
        double[] l = locate(wrapper);
        JsonObject location = new JsonObject();
        location.addProperty("lat", l[0]);
        location.addProperty("lon", l[1]);
        JsonObject place = new JsonObject();
        JsonObject known = seeded(wrapper);
        place.addProperty("name", known != null ? str(known, "name") : str(address, "street") + " " + str(address, "house_number"));
        place.add("location", location);
        place.add("address", address);
        return place;
    }

    private Quote quote(String user, JsonObject b, String forTrip) {
        Quote q = quotes.get(str(b.getAsJsonObject("payload"), "value"));
        if (q == null || !q.user.equals(user) || !java.util.Objects.equals(q.forTrip, forTrip)) throw error(404, 30103, "Calculation not found; please calculate the trip again");
        quotes.remove(q.payload);
        return q;
    }

    private Reply book(String user, JsonObject b) {
        Quote q = quote(user, b, null);
        Trip t = new Trip();
        t.id = "T-" + nextTrip.getAndIncrement();
        t.user = user;
        t.budget = str(q.settings.getAsJsonObject("budget_id"), "value");
        t.externalId = String.valueOf(nextExternal.getAndIncrement());
        t.status = "Confirmed";
        t.travel = "Unknown";
        apply(t, q);
        trips.put(t.id, t);
        JsonObject o = new JsonObject();
        o.add("booking", booking(t));
        return ok(o);
    }

    private Reply update(Trip t, JsonObject b) {
        if (!t.status.equals("Confirmed") || !t.travel.equals("Unknown")) throw error(409, 30104, "This trip can no longer be changed");
        apply(t, quote(t.user, b, t.id));
        JsonObject o = new JsonObject();
        o.add("booking", booking(t));
        return ok(o);
    }

    private static void apply(Trip t, Quote q) {
        t.from = q.from;
        t.to = q.to;
        t.start = q.start;
        t.end = q.end;
        t.km = q.km;
        t.cents = q.cents;
        t.settings = q.settings.deepCopy();
        t.settings.remove("payload");
        if (q.settings.has("comment")) t.comment = str(q.settings.getAsJsonObject("comment"), "value");
    }

    /** The chosen trips as a one-page PDF. */
    private Reply export(String user, Map<String, String> q) {
        List<String> lines = new ArrayList<>();
        lines.add("Ritten " + q.getOrDefault("startTime", "") + " - " + q.getOrDefault("endTime", ""));
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
        for (Trip t : window(user, q)) {
            lines.add(f.format(t.start) + "  " + str(t.from, "name") + " -> " + str(t.to, "name") + "  " + t.status
                    + String.format(Locale.US, "  EUR %.2f", t.cents / 100.0));
        }
        Reply r = new Reply(200, pdf(lines), "application/pdf");
        r.headers.put("Content-Disposition", "attachment; filename=trips.pdf");
        return r;
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int at = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + at + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) { out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1)); }

    // ---------------------------------------------------------------- trips host

    private void tripsHost(HttpExchange x) throws IOException {
        serve(x, ex -> {
            String path = ex.getRequestURI().getPath().substring("/api/trips/".length());
            if (!ex.getRequestMethod().equals("POST") || !(path.equals("CreateIAmHereRequest") || path.equals("CreateIAmDelayedRequest"))) {
                throw error(404, 30103, "No such endpoint: " + path);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || auth.isBlank()) throw error(401, 30100, "Authorization is required");
            JsonObject message = new JsonObject();
            message.addProperty("kind", path);
            // the app sends the request in the header; keep its fields where they can be read, else the raw value
            try {
                JsonObject sent = JsonParser.parseString(auth).getAsJsonObject();
                sent.entrySet().forEach(e -> message.add(e.getKey(), e.getValue()));
            } catch (RuntimeException notJson) {
                message.addProperty("raw", auth);
            }
            if (message.has("tripId")) {
                String ext = message.get("tripId").getAsString();
                if (trips.values().stream().noneMatch(t -> t.externalId.equals(ext))) throw error(404, 30103, "Trip not found");
            }
            if (path.equals("CreateIAmDelayedRequest") && message.has("minutes") && message.get("minutes").getAsInt() < 30) {
                throw error(400, 20001, "Delay must be at least 30 minutes");
            }
            received.add(message);
            return noContent();
        });
    }

    static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
