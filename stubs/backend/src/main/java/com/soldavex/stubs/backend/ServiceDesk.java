// Part of the backend stand-in: the service-desk proxy (Apex REST .../proxy/endpoint/AndroidSnowProd or
// AndroidSnowTest). Its body carries a ServiceNow request {requestPath, requestMethod, requestBody}; the reply
// is {"statusCode", "body": ServiceNow's JSON as text}. Tables come from the seed's "serviceNow": {"<table>": [rows]}.
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ServiceDesk {
    /** ServiceNow's display format of opened_at, in the stores' central time. */
    private static final DateTimeFormatter OPENED_AT = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int lastNumber = 10000;

    ServiceDesk(JsonObject seed) {
        seed.entrySet().forEach(t -> t.getValue().getAsJsonArray().forEach(r -> rows(t.getKey()).add(r.getAsJsonObject())));
    }

    private List<JsonObject> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    BackendServer.Reply handle(BackendServer.Call call) {
        JsonObject request = call.json();
        String[] pathAndQuery = request.get("requestPath").getAsString().split("\\?", 2);
        String path = pathAndQuery[0], method = request.get("requestMethod").getAsString();
        Map<String, String> query = new LinkedHashMap<>();
        if (pathAndQuery.length > 1) {
            // Query values are used as sent, with no URL decoding, unlike ServiceNow, so an
            // encoded value such as a%20b matches only that literal text.
            for (String pair : pathAndQuery[1].split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        JsonObject result = new JsonObject();
        int status = 200;
        if (method.equals("GET") && path.matches("/now/table/\\w+")) {
            result.add("result", select(rows(path.substring("/now/table/".length())), query));
        } else if (method.equals("POST") && path.endsWith("gm/incident_op/createinc")) {
            result.add("result", createIncident(JsonParser.parseString(request.get("requestBody").getAsString()).getAsJsonObject()));
            status = 201;
        } else {
            status = 404;
            result.addProperty("error", "No such ServiceNow path: " + method + " " + path);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", status);
        reply.addProperty("body", result.toString());
        return new BackendServer.Reply(200, reply);
    }

    /** Rows matching every field=value parameter and sysparm_query term (^-joined a=b, a!=b, aISNOTEMPTY), with sysparm_fields kept. */
    private static JsonArray select(List<JsonObject> rows, Map<String, String> query) {
        List<String> terms = new ArrayList<>();
        // Only field=value pairs and the a=b, a!=b and aISNOTEMPTY terms are read here, and every
        // sysparm_ setting but sysparm_query and sysparm_fields is ignored, while ServiceNow also
        // takes operators such as LIKE and ^OR and pages with sysparm_limit and sysparm_offset.
        query.forEach((k, v) -> { if (!k.startsWith("sysparm_")) terms.add(k + "=" + v); });
        if (query.containsKey("sysparm_query")) terms.addAll(List.of(query.get("sysparm_query").split("\\^")));
        String[] fields = query.containsKey("sysparm_fields") ? query.get("sysparm_fields").split(",") : null;
        JsonArray selected = new JsonArray();
        for (JsonObject row : rows) {
            if (!terms.stream().allMatch(t -> matches(row, t))) continue;
            JsonObject out = fields == null ? row.deepCopy() : new JsonObject();
            if (fields != null) for (String f : fields) if (row.has(f)) out.add(f, row.get(f).deepCopy());
            selected.add(out);
        }
        return selected;
    }

    private static boolean matches(JsonObject row, String term) {
        if (term.endsWith("ISNOTEMPTY")) return !value(row, term.substring(0, term.length() - "ISNOTEMPTY".length())).isEmpty();
        int ne = term.indexOf("!=");
        if (ne > 0) return !value(row, term.substring(0, ne)).equals(term.substring(ne + 2));
        int eq = term.indexOf('=');
        return value(row, term.substring(0, eq)).equals(term.substring(eq + 1));
    }

    private static String value(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Stores the incident as sent, numbered and opened now, active in state New; its location shows as location.name. */
    private JsonObject createIncident(JsonObject fields) {
        JsonObject incident = fields.deepCopy();
        incident.addProperty("number", "INC" + ++lastNumber);
        incident.addProperty("active", "true");
        incident.addProperty("state", "New");
        incident.addProperty("opened_at", ZonedDateTime.now(ZoneId.of("America/Chicago")).format(OPENED_AT));
        if (incident.has("location")) incident.add("location.name", incident.get("location"));
        rows("incident").add(incident);
        return incident;
    }
}
