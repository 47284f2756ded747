// Part of the backend stand-in: the scheduling preferences Apex REST service (services/apexrest/scheduling/preference):
// the preference options, and each employee's weekly hour preferences, read and changed. Seed:
// "schedulingPreferences": {"options": ["..."], "preferences": {"<employee id>": [{"Id", "Schedule__c",
// "Max_Hours_Preference__c", "Min_Hours_Preference__c"}]}}.
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

final class SchedulingPreferences {
    static final String PATH = "/services/apexrest/scheduling/preference";

    private final JsonArray options = new JsonArray();
    private final Map<String, JsonArray> preferences = new HashMap<>();

    SchedulingPreferences(JsonObject seed) {
        if (seed.has("options")) options.addAll(seed.getAsJsonArray("options"));
        if (seed.has("preferences"))
            seed.getAsJsonObject("preferences").entrySet().forEach(e -> preferences.put(e.getKey(), e.getValue().getAsJsonArray()));
    }

    void register(BackendServer server) {
        server.route("GET", PATH + "/options/?", c -> reply("options", options));
        server.route("GET", PATH + "/userId/([^/]+)/?", c -> {
            JsonArray stored = preferences.get(c.path().group(1));
            return stored == null ? new BackendServer.Reply(404, null) : reply("preference", stored);
        });
        // The hour limits come as query parameters (fullTimePartTime, maxHours, minHours); the first preference takes them.
        server.route("PUT", PATH + "/userId/([^/]+)/?", c -> {
            JsonArray stored = preferences.computeIfAbsent(c.path().group(1), k -> new JsonArray());
            if (stored.isEmpty()) {
                JsonObject created = new JsonObject();
                created.addProperty("Id", "a0P" + c.path().group(1));
                stored.add(created);
            }
            JsonObject preference = stored.get(0).getAsJsonObject();
            preference.addProperty("Schedule__c", c.params().get("fullTimePartTime"));
            preference.addProperty("Max_Hours_Preference__c", Integer.valueOf(c.params().get("maxHours")));
            preference.addProperty("Min_Hours_Preference__c", Integer.valueOf(c.params().get("minHours")));
            return reply("preference", stored);
        });
    }

    private static BackendServer.Reply reply(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "Success");
        body.add(key, value);
        return new BackendServer.Reply(200, body);
    }
}
