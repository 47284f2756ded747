// Stands in for the backend the app calls (Salesforce REST and Apex REST, the service-desk proxy, the sequence service
// Pyxis, Logile, the Schedule Manager (msm2) services, the product services (Products.java), the point-of-sale service,
// Juniper Mist's sites, the Salesforce health check, in-app announcements and Brightcove's Playback API):
// an HTTP server on 127.0.0.1 holding records in memory, loaded from a seed file, answering only the paths
// the app calls. Seed: {"<sObject>": [records], "apexrest": {"/services/apexrest/...": json}, "healthCheck": {...},
// "describe": {"<sObject>": describe json}, "serviceNow": {"<table>": [rows]}, "pyxis": {"<store>": [items]},
// "logile": {"<table>": [rows]}, "msm2": {"shifts": [...]}, "products": {stores, items, maps},
// "pointOfSale": [stores], "mist": [sites], "files": {"<ContentDocumentId>": file}, "brightcove": {"<account>": [videos]}}.
// Start: java -cp <classes>:<gson.jar> com.soldavex.stubs.backend.BackendServer --port 8080 --seed seed.json
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** Path of the Salesforce health check (the app's fixed host https://sf-healthcheck.service.example). */
    public static final String HEALTH_CHECK_PATH = "/sf-healthcheck";
    private static final String DATA = "/services/data/v\\d+\\.\\d+";

    public interface Route { Reply handle(Call call); }

    /** A request: method, the path matched against the route (groups are the path's parts), query parameters, body. */
    public record Call(String method, Matcher path, Map<String, String> params, String body) {
        public JsonObject json() { return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject(); }
    }

    /** A reply: JSON, or other bytes of a content type (bytes null: the JSON body). */
    public record Reply(int status, JsonElement body, byte[] bytes, String contentType) {
        public Reply(int status, JsonElement body) { this(status, body, null, null); }
    }

    private record Entry(String method, Pattern path, Route route) {}

    private final Records records = new Records();
    private final Map<String, JsonElement> apexRest = new LinkedHashMap<>();
    private final Map<String, JsonElement> describes = new HashMap<>();
    private final List<Entry> routes = new ArrayList<>();
    private final Map<String, Long> late = new ConcurrentHashMap<>();
    private final Map<String, List<String>> dismissed = new HashMap<>(); // announcement ids by employee id
    private JsonObject videos = new JsonObject();
    private ServiceDesk serviceDesk = new ServiceDesk(new JsonObject());
    private Msm2Shifts msm2 = new Msm2Shifts(new JsonObject(), records, apexRest);
    private SchedulingPreferences preferences; // when seeded: it answers scheduling/preference (MS2's and MS3's)
    private Pyxis pyxis = new Pyxis(new JsonObject());
    private Logile logile = new Logile(new JsonObject());
    private Products products = new Products(new JsonObject());
    private PointOfSale pointOfSale = new PointOfSale(new JsonArray());
    private Mist mist = new Mist(new JsonArray());
    private ClockPunch clock = new ClockPunch(new JsonArray());
    private ConnectFiles files = new ConnectFiles(new JsonObject());
    private final HttpServer http;
    private JsonObject health = JsonParser.parseString("{\"healthy\":true,\"message\":null}").getAsJsonObject();

    private BackendServer(int port, JsonObject seed) throws IOException {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("apexrest")) e.getValue().getAsJsonObject().entrySet().forEach(a -> apexRest.put(a.getKey(), a.getValue()));
            else if (e.getKey().equals("healthCheck")) health = e.getValue().getAsJsonObject();
            else if (e.getKey().equals("serviceNow")) serviceDesk = new ServiceDesk(e.getValue().getAsJsonObject());
            else if (e.getKey().equals("msm2")) msm2 = new Msm2Shifts(e.getValue().getAsJsonObject(), records, apexRest);
            else if (e.getKey().equals("schedulingPreferences")) preferences = new SchedulingPreferences(e.getValue().getAsJsonObject());
            else if (e.getKey().equals("pyxis")) pyxis = new Pyxis(e.getValue().getAsJsonObject());
            else if (e.getKey().equals("logile")) logile = new Logile(e.getValue().getAsJsonObject());
            else if (e.getKey().equals("products")) products = new Products(e.getValue().getAsJsonObject());
            else if (e.getKey().equals("mist")) mist = new Mist(e.getValue().getAsJsonArray());
            else if (e.getKey().equals("clockDevices")) clock = new ClockPunch(e.getValue().getAsJsonArray());
            else if (e.getKey().equals("pointOfSale")) pointOfSale = new PointOfSale(e.getValue().getAsJsonArray());
            else if (e.getKey().equals("files")) files = new ConnectFiles(e.getValue().getAsJsonObject());
            else if (e.getKey().equals("brightcove")) videos = e.getValue().getAsJsonObject();
            else if (e.getKey().equals("describe")) e.getValue().getAsJsonObject().entrySet().forEach(d -> describes.put(d.getKey(), d.getValue()));
            else if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(r -> records.insert(e.getKey(), r.getAsJsonObject(), userId()));
            else throw new IllegalArgumentException("Seed key " + e.getKey() + " is neither an sObject list nor a key the stand-in knows");
        }
        route("GET", DATA + "/query/?", c -> new Reply(200, Soql.query(records, c.params().getOrDefault("q", ""))));
        route("GET", DATA + "/search/?", c -> new Reply(200, Soql.search(records, c.params().getOrDefault("q", ""))));
        route("POST", DATA + "/sobjects/(\\w+)/?", c -> created(records.insert(c.path().group(1), c.json(), userId())));
        // Only seeded describes are answered here; any other sObject gets 404, even one that
        // Salesforce would describe.
        route("GET", DATA + "/sobjects/(\\w+)/describe/?", c ->
            describes.containsKey(c.path().group(1)) ? new Reply(200, describes.get(c.path().group(1))) : notFound());
        route("POST", DATA + "/connect/files/users/me/?", this::uploadFile);
        route("POST", DATA + "/connect/user-profiles/me/photo/?", this::uploadPhoto);
        route("GET", "(" + DATA + ")/connect/files/(\\w+)/?", c -> files.info(c));
        route("GET", "(" + DATA + ")/connect/files/(\\w+)/content/?", c -> files.content(c));
        // Query parameters such as fields are ignored and the whole stored record comes back,
        // whereas Salesforce returns only the listed fields.
        route("GET", DATA + "/sobjects/(\\w+)/(\\w+)/?", c -> {
            JsonObject record = records.byId(c.path().group(1), c.path().group(2));
            return record == null ? notFound() : new Reply(200, record);
        });
        route("PATCH", DATA + "/sobjects/(\\w+)/(\\w+)/?", c -> {
            JsonObject record = records.byId(c.path().group(1), c.path().group(2));
            if (record == null) return notFound();
            Records.update(record, c.json());
            return new Reply(204, null);
        });
        route("DELETE", DATA + "/sobjects/(\\w+)/(\\w+)/?", c ->
            records.delete(c.path().group(1), c.path().group(2)) ? new Reply(204, null) : notFound());
        route("PATCH", DATA + "/sobjects/(\\w+)/(\\w+)/([^/]+)/?", this::upsert);
        route("GET", HEALTH_CHECK_PATH, c -> new Reply(200, health));
        route("POST", PointOfSale.PATH, c -> pointOfSale.handle(c));
        route("GET", Mist.SITES, c -> mist.sites(c));
        route("PUT", "/services/apexrest/mobile/api/v1/proxy/endpoint/AndroidSnow(Prod|Test)", c -> serviceDesk.handle(c));
        // The news feed is read with a POST ({"request": "all", "maxNews": ""}): it answers the stored feed.
        route("POST", "/services/apexrest/pnet/v2/news", c -> apexRest.containsKey(c.path().group()) ? new Reply(200, apexRest.get(c.path().group())) : notFound());
        route("GET", Pyxis.SEQUENCE, pyxis::sequence);
        route("GET", Pyxis.SEQUENCE + "/image", pyxis::image);
        route("GET", Pyxis.SEQUENCE + "/validate", pyxis::validate);
        route(null, TOOLS + "favorite/?", this::favoriteTools);
        msm2.routes(this);
        if (preferences != null) preferences.register(this);
        products.register(this);
        route("PUT", ClockPunch.PATH, c -> clock.punch(c, Records.string(records.byId("User", userId()), "Employee_ID__c"), logile));
        route("GET", ANNOUNCEMENTS, this::announcements);
        route("POST", ANNOUNCEMENTS + "/dismiss", c -> {
            JsonObject sent = c.json();
            dismissed.computeIfAbsent(Records.string(sent, "employeeId"), k -> new ArrayList<>()).add(Records.string(sent, "id"));
            return apexRest(c);
        });
        // No policy key is asked for here, although Brightcove's Playback API requires one.
        route("GET", "/playback/v1/accounts/([^/]+)/videos/([^/]+)", this::video);
        route(null, "/services/apexrest/.+", this::apexRest);
        logile.addRoutes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with the records of the seed JSON. */
    public static BackendServer start(int port, String seedJson) throws IOException {
        BackendServer server = new BackendServer(port, JsonParser.parseString(seedJson).getAsJsonObject());
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        if (options.containsKey("--user")) System.setProperty("salesforce.userId", options.get("--user"));
        String seed = options.getOrDefault("--seed", System.getProperty("backend.seed"));
        int port = Integer.parseInt(options.getOrDefault("--port", System.getProperty("backend.port", "8080")));
        BackendServer server = start(port, seed == null ? "{}" : Files.readString(Path.of(seed)));
        System.out.println("Backend stand-in listening on " + server.url());
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Adds a path (a regular expression over the whole path; method null for any method); earlier routes win. */
    public void route(String method, String pathRegex, Route route) { routes.add(new Entry(method, Pattern.compile(pathRegex), route)); }

    /** The signed-in user, as the app's Salesforce stand-in names it: creates are made by this user. */
    private static String userId() { return System.getProperty("salesforce.userId", "005000000000001AAA"); }

    /**
     * The first record holding the value is updated. Salesforce instead answers 300, listing the
     * matches, when the external id matches several records.
     */
    private Reply upsert(Call c) {
        String type = c.path().group(1), field = c.path().group(2), value = c.path().group(3);
        for (JsonObject record : records.of(type)) {
            if (value.equals(Records.string(record, field))) {
                Records.update(record, c.json());
                return new Reply(204, null);
            }
        }
        JsonObject fields = c.json();
        fields.addProperty(field, value);
        return created(records.insert(type, fields, userId()));
    }

    /** Apex REST kept plain: GET returns what is stored for the path, POST/PUT replace it, PATCH merges, DELETE removes. */
    private Reply apexRest(Call c) {
        String path = c.path().group();
        switch (c.method()) {
            case "GET":
                return apexRest.containsKey(path) ? new Reply(200, apexRest.get(path)) : notFound();
            case "DELETE":
                return apexRest.remove(path) != null ? new Reply(204, null) : notFound();
            case "PATCH":
                if (apexRest.get(path) instanceof JsonObject stored) {
                    c.json().entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
                    return new Reply(200, stored);
                }
                // fall through: nothing to merge into
            default:
                JsonElement body = c.body().isBlank() ? new JsonObject() : JsonParser.parseString(c.body());
                apexRest.put(path, body);
                return new Reply(200, body);
        }
    }

    private static final String TOOLS = "/services/apexrest/mobile/api/v2/tools/";
    private static final String ANNOUNCEMENTS = "/services/apexrest/app-announcements";

    /** The stored announcements, less those the asking employee dismissed (POST .../dismiss {"id", "employeeId"}). */
    private Reply announcements(Call c) {
        if (!(apexRest.get(ANNOUNCEMENTS) instanceof JsonArray all)) return notFound();
        List<String> gone = dismissed.getOrDefault(c.params().getOrDefault("employeeId", ""), List.of());
        JsonArray out = new JsonArray();
        for (JsonElement a : all) if (!gone.contains(Records.string(a.getAsJsonObject(), "id"))) out.add(a);
        return new Reply(200, out);
    }

    /** Brightcove's Playback API: the account's video of that id ({"id", "name", "sources": [{"src"}], "poster"?}). */
    private Reply video(Call c) {
        if (videos.get(c.path().group(1)) instanceof JsonArray account)
            for (JsonElement v : account) if (c.path().group(2).equals(Records.string(v.getAsJsonObject(), "id"))) return new Reply(200, v);
        JsonObject error = new JsonObject();
        error.addProperty("error_code", "VIDEO_NOT_FOUND");
        error.addProperty("message", "The requested video was not found");
        JsonArray body = new JsonArray();
        body.add(error);
        return new Reply(404, body);
    }

    /**
     * Tool favourites, on the tools list stored at TOOLS (tools named by salesforce_id, else display_name): POST puts
     * them last among the favourites, DELETE takes them out, PATCH sets their favorite_sequence_number; each answers
     * the tools list.
     */
    private Reply favoriteTools(Call c) {
        if (!(apexRest.get(TOOLS) instanceof JsonArray tools)) return notFound();
        int last = 0;
        for (JsonElement t : tools) last = Math.max(last, sequence(t.getAsJsonObject()));
        for (JsonElement sent : JsonParser.parseString(c.body()).getAsJsonArray()) {
            for (JsonElement t : tools) {
                JsonObject tool = t.getAsJsonObject();
                if (!sameTool(tool, sent.getAsJsonObject())) continue;
                switch (c.method()) {
                    case "POST" -> { if (sequence(tool) == 0) tool.addProperty("favorite_sequence_number", ++last); }
                    case "DELETE" -> tool.add("favorite_sequence_number", JsonNull.INSTANCE);
                    case "PATCH" -> tool.add("favorite_sequence_number", sent.getAsJsonObject().get("favorite_sequence_number"));
                    default -> { return error(405, "METHOD_NOT_ALLOWED", c.method()); }
                }
            }
        }
        return new Reply(200, tools);
    }

    private static int sequence(JsonObject tool) {
        JsonElement n = tool.get("favorite_sequence_number");
        return n == null || n.isJsonNull() ? 0 : n.getAsInt();
    }

    private static boolean sameTool(JsonObject tool, JsonObject sent) {
        String key = sent.has("salesforce_id") && !sent.get("salesforce_id").isJsonNull() ? "salesforce_id" : "display_name";
        return tool.has(key) && !tool.get(key).isJsonNull() && sent.has(key) && tool.get(key).getAsString().equals(sent.get(key).getAsString());
    }

    /** A file uploaded (multipart, its "fileData" part) is kept as a ContentDocument titled by its file name. */
    private Reply uploadFile(Call c) {
        // Salesforce answers a file upload with the file's details; only its id is given here.
        Matcher fileName = Pattern.compile("name=\"fileData\"; filename=\"([^\"]*)\"").matcher(c.body());
        if (!fileName.find()) return error(400, "MISSING_ARGUMENT", "fileData is required");
        JsonObject fields = new JsonObject();
        fields.addProperty("Title", fileName.group(1));
        JsonObject document = records.insert("ContentDocument", fields, userId());
        JsonObject body = new JsonObject();
        body.addProperty("id", Records.string(document, "Id"));
        return new Reply(201, body);
    }

    /** A profile photo uploaded (multipart, its "fileUpload" part) is kept as a ContentDocument; the user's photo URLs name it. */
    private Reply uploadPhoto(Call c) {
        Matcher fileName = Pattern.compile("name=\"fileUpload\"; filename=\"([^\"]*)\"").matcher(c.body());
        if (!fileName.find()) return error(400, "MISSING_ARGUMENT", "fileUpload is required");
        JsonObject user = records.byId("User", userId());
        if (user == null) return notFound();
        JsonObject fields = new JsonObject();
        fields.addProperty("Title", fileName.group(1));
        String id = Records.string(records.insert("ContentDocument", fields, userId()), "Id");
        JsonObject photo = new JsonObject();
        photo.addProperty("photoVersionId", id);
        photo.addProperty("largePhotoUrl", url() + "/profilephoto/" + id + "/F");
        photo.addProperty("smallPhotoUrl", url() + "/profilephoto/" + id + "/T");
        JsonObject userFields = new JsonObject();
        userFields.add("FullPhotoUrl", photo.get("largePhotoUrl"));
        userFields.add("SmallPhotoUrl", photo.get("smallPhotoUrl"));
        Records.update(user, userFields);
        return new Reply(201, photo);
    }

    private static Reply created(JsonObject record) {
        JsonObject body = new JsonObject();
        body.addProperty("id", Records.string(record, "Id"));
        body.addProperty("success", true);
        body.add("errors", new JsonArray());
        return new Reply(201, body);
    }

    static Reply notFound() { return error(404, "NOT_FOUND", "The requested resource does not exist"); }

    static Reply error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("errorCode", code);
        JsonArray body = new JsonArray();
        body.add(error);
        return new Reply(status, body);
    }

    /** Answers calls to the path millis late (a slow service), each on a thread of its own: other calls are answered meanwhile. */
    public void answerLate(String path, long millis) { late.put(path, millis); }

    private void handle(HttpExchange exchange) throws IOException {
        Long millis = late.get(exchange.getRequestURI().getPath());
        if (millis == null) answer(exchange);
        else new Thread(() -> {
            try { Thread.sleep(millis); answer(exchange); } catch (IOException | InterruptedException e) { exchange.close(); }
        }).start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Soql.Error e) {
            reply = error(400, e.code, e.getMessage());
        } catch (JsonParseException | IllegalStateException e) {
            reply = error(400, "JSON_PARSER_ERROR", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            reply = error(500, "UNKNOWN_EXCEPTION", String.valueOf(e));
        }
        byte[] body = reply.bytes() != null ? reply.bytes() : reply.body() == null ? new byte[0] : reply.body().toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType() != null ? reply.contentType() : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * No Authorization header is read, so calls without a valid session are answered. Salesforce
     * REST answers such calls with 401 INVALID_SESSION_ID.
     */
    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        for (Entry e : routes) {
            Matcher m = e.path().matcher(path);
            if ((e.method() == null || e.method().equals(method)) && m.matches()) return e.route().handle(new Call(method, m, params, body));
        }
        // A known path called with a method it lacks also gets 404 here, where Salesforce answers
        // 405 METHOD_NOT_ALLOWED.
        return notFound();
    }
}
