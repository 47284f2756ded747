// Part of the backend stand-in (Salesforce REST): the sObject records held in memory, by type, each
// carrying its "attributes" (type and url) as Salesforce returns them.
package com.soldavex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Records {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    private final TreeMap<String, List<JsonObject>> byType = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private long lastId;

    List<JsonObject> of(String type) { return byType.getOrDefault(type, List.of()); }

    JsonObject byId(String id) {
        for (List<JsonObject> records : byType.values())
            for (JsonObject record : records) if (id.equals(string(record, "Id"))) return record;
        return null;
    }

    JsonObject byId(String type, String id) {
        for (JsonObject record : of(type)) if (id.equals(string(record, "Id"))) return record;
        return null;
    }

    /** Stores a copy of the fields as a new record; Id, CreatedDate and CreatedById are set unless given. */
    JsonObject insert(String type, JsonObject fields, String userId) {
        String name = byType.containsKey(type) ? byType.floorKey(type) : type;
        JsonObject record = new JsonObject();
        String now = ZonedDateTime.now(ZoneOffset.UTC).format(DATE_TIME);
        // Every type but User gets the prefix a00 here, while Salesforce gives each object type
        // its own key prefix, such as 001 for Account.
        record.addProperty("Id", String.format("%s%012dAAA", name.equals("User") ? "005" : "a00", ++lastId));
        record.addProperty("CreatedDate", now);
        record.addProperty("CreatedById", userId);
        record.addProperty("LastModifiedDate", now);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) record.add(key(record, e.getKey()), stored(of(name), e.getKey(), e.getValue()));
        record.remove("attributes");
        JsonObject attributes = new JsonObject();
        attributes.addProperty("type", name);
        // The url always carries v42.0 here, while Salesforce uses the API version of the request.
        attributes.addProperty("url", "/services/data/v42.0/sobjects/" + name + "/" + string(record, "Id"));
        record.add("attributes", attributes);
        byType.computeIfAbsent(name, k -> new ArrayList<>()).add(record);
        return record;
    }

    static void update(JsonObject record, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet())
            if (!e.getKey().equalsIgnoreCase("attributes") && !e.getKey().equalsIgnoreCase("Id"))
                record.add(key(record, e.getKey()), stored(List.of(record), e.getKey(), e.getValue()));
        record.addProperty("LastModifiedDate", ZonedDateTime.now(ZoneOffset.UTC).format(DATE_TIME));
    }

    /** A checkbox field holds a boolean: a text ("true", "false", "") sent for a field that holds a boolean in a record of the type is stored as one. */
    private static JsonElement stored(List<JsonObject> sameType, String name, JsonElement value) {
        // Whether a field is a checkbox is judged only from records already stored, so text sent
        // before any record of the type holds a boolean there stays text, unlike Salesforce, which
        // takes field types from the object's metadata.
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString())
            for (JsonObject r : sameType) {
                JsonElement old = r.get(key(r, name));
                if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) return new JsonPrimitive(Boolean.parseBoolean(value.getAsString()));
            }
        return value.deepCopy();
    }

    boolean delete(String type, String id) { return of(type).remove(byId(type, id)); }

    /** The field of a record by name, case-insensitive as in SOQL; null when the record lacks it. */
    static JsonElement field(JsonObject record, String name) {
        JsonElement value = record.get(key(record, name));
        return value == null || value.isJsonNull() ? null : value;
    }

    /** The record's own spelling of a field name, or the name as given when the record lacks it. */
    static String key(JsonObject record, String name) {
        if (record.has(name)) return name;
        for (String k : record.keySet()) if (k.equalsIgnoreCase(name)) return k;
        return name;
    }

    static String string(JsonObject record, String name) {
        JsonElement value = field(record, name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
