// Part of the backend stand-in: the Schedule Manager (msm2) Apex REST services. The day's shifts of a location
// (GET msm/v2/shifts/location/{loc}?staffGroups=&date=), the changes made to one shift (PUT msm/v2/shifts, tagging,
// highlighting, activity, scheduling under /location/{loc}/staffGroup/{sg}; PUT msm/v2/notes/.../shift/{id}), each
// answering {"shifts": [the location's shifts that day in the staff groups the app last asked the day's shifts for there
// (what it shows; none asked yet: the path's staff group), as changed]}, and a partner's profile (POST msm/v2/partnerprofile/
// {"sEmpId"}: {"userObject": the User record with that Employee_ID__c, "profileObject": its Partner_Profile__c (User__c)}).
// Seed: "msm2": {"shifts": [shift JSON as the shifts GET answers]}; tags, highlights and activities are read from the
// settings stored at apexrest /services/apexrest/msm/v2/settings/location/{loc}/staffGroup/{sg}, which a PUT there
// (?type=1 buffers, 2 an activity's quantity, 3 a highlight's name) updates.
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Msm2Shifts {
    private static final String MSM = "/services/apexrest/msm/v2/";
    private static final ZoneId STORE_ZONE = ZoneId.of("US/Central");

    private final List<JsonObject> shifts = new ArrayList<>();
    /** The staff groups of the day's shifts last asked for, by location. */
    private final Map<String, List<String>> shown = new HashMap<>();
    private final Records records;
    private final Map<String, JsonElement> apexRest;

    Msm2Shifts(JsonObject seed, Records records, Map<String, JsonElement> apexRest) {
        if (seed.has("shifts")) seed.getAsJsonArray("shifts").forEach(s -> shifts.add(s.getAsJsonObject()));
        this.records = records;
        this.apexRest = apexRest;
    }

    void routes(BackendServer server) {
        server.route("GET", MSM + "shifts/location/([^/]+)", this::day);
        server.route("PUT", MSM + "(shifts|tagging|highlighting|activity|scheduling)/location/([^/]+)/staffGroup/([^/]+)", this::change);
        server.route("PUT", MSM + "notes/location/([^/]+)/staffGroup/([^/]+)/shift/([^/]+)", c -> {
            JsonObject shift = shift(c.path().group(1), c.path().group(3));
            if (shift == null) return failed(404, "No shift " + c.path().group(3) + " at location " + c.path().group(1));
            shift.add("shiftNotes", c.json().get("shiftNotes"));
            return answer(shift, c.path().group(2));
        });
        server.route("POST", MSM + "partnerprofile/?", this::partnerProfile);
        server.route("PUT", MSM + "settings/location/([^/]+)/staffGroup/([^/]+)", this::updateSettings);
    }

    /** ?type=1 sets the buffers sent, 2 the quantity of the activity of the id sent, 3 the overrideName of the highlight of that id (none: its name). */
    private BackendServer.Reply updateSettings(BackendServer.Call c) {
        JsonObject settings = settings(c.path().group(1), c.path().group(2)), body = c.json();
        String type = c.params().getOrDefault("type", "");
        if (settings.size() == 0) return failed(404, "No settings for location " + c.path().group(1) + " and staff group " + c.path().group(2));
        if (type.equals("1")) {
            for (String f : List.of("bufferUpcomingMinutes", "bufferLunchMinutes", "bufferBreakMinutes")) if (body.has(f)) settings.add(f, body.get(f));
        } else if (type.equals("2") || type.equals("3")) {
            JsonObject item = find(settings, type.equals("2") ? "activities" : "highlights", String.valueOf(string(body, "id")));
            if (item == null) return failed(404, "No " + (type.equals("2") ? "activity " : "highlight ") + string(body, "id"));
            if (type.equals("2")) item.addProperty("quantity", string(body, "quantity"));
            else item.add("overrideName", body.has("overrideName") ? body.get("overrideName") : JsonNull.INSTANCE);
        } else {
            return failed(400, "Unknown settings update type " + type);
        }
        return new BackendServer.Reply(200, apexRest.get(MSM + "settings/location/" + c.path().group(1) + "/staffGroup/" + c.path().group(2)));
    }

    /** The location's shifts in the staff groups asked for (a segment in one of them counts), on the date asked for. */
    private BackendServer.Reply day(BackendServer.Call c) {
        List<String> staffGroups = Arrays.asList(c.params().getOrDefault("staffGroups", "").split(","));
        String date = c.params().get("date");
        shown.put(c.path().group(1), staffGroups);
        JsonArray out = new JsonArray();
        for (JsonObject shift : shifts) {
            if (c.path().group(1).equals(string(shift, "unitId")) && (date == null || date.equals(string(shift, "startDate"))) && inGroup(shift, staffGroups)) out.add(shift);
        }
        JsonObject body = new JsonObject();
        body.add("shifts", out);
        return new BackendServer.Reply(200, body);
    }

    private BackendServer.Reply change(BackendServer.Call c) {
        String service = c.path().group(1), location = c.path().group(2);
        JsonObject body = c.json();
        String shiftId = service.equals("shifts") ? c.params().get("shift") : string(body, "shiftId");
        JsonObject shift = shift(location, shiftId);
        if (shift == null) return failed(404, "No shift " + shiftId + " at location " + location);
        String lastUpdateId = c.params().get("lastUpdateId");
        String stored = shift.has("lastUpdateId") && !shift.get("lastUpdateId").isJsonNull() ? shift.get("lastUpdateId").getAsString() : "0";
        if (lastUpdateId != null && !lastUpdateId.equals(stored)) {
            return failed(409, "This shift was changed since it was loaded. Refresh and try again.");
        }
        JsonObject settings = settings(location, c.path().group(3));
        String error = switch (service) {
            case "shifts" -> act(shift, Integer.parseInt(c.params().getOrDefault("action", "0")));
            case "tagging" -> tag(shift, body.getAsJsonArray("tags"), settings);
            case "highlighting" -> highlight(shift, body.get("highlightId"), settings);
            case "activity" -> activity(shift, body, settings);
            default -> schedule(shift, body.getAsJsonArray("shiftSegments"));
        };
        if (error != null) return failed(400, error);
        shift.addProperty("lastUpdateId", String.valueOf(Integer.parseInt(stored) + 1));
        return answer(shift, c.path().group(3));
    }

    /** 1 moves the shift to its next segment (starting or ending it), 2 undoes that, 3 restarts the current break or lunch, 4 hides, 5 removes, 6 shows again. */
    private static String act(JsonObject shift, int action) {
        List<JsonObject> segments = new ArrayList<>();
        for (JsonElement s : shift.getAsJsonArray("shiftSegments")) if (!s.getAsJsonObject().get("removed").getAsBoolean()) segments.add(s.getAsJsonObject());
        int current = -1;
        for (int i = 0; i < segments.size(); i++) if (segments.get(i).get("uniqueSegmentId").getAsString().equals(string(shift, "currentSegmentId"))) current = i;
        int now = LocalTime.now(STORE_ZONE).toSecondOfDay() / 60;
        boolean ended = string(shift, "actualEndTime") != null;
        switch (action) {
            case 1 -> {
                if (ended) return "The shift is already over";
                if (current >= 0) segments.get(current).addProperty("actualEndTime", now);
                if (current + 1 < segments.size()) {
                    segments.get(current + 1).addProperty("actualStartTime", now);
                    shift.addProperty("currentSegmentId", segments.get(current + 1).get("uniqueSegmentId").getAsString());
                    if (current < 0) {
                        shift.addProperty("actualStartTime", now);
                        shift.add("actualStartDate", shift.get("startDate"));
                    }
                } else {
                    shift.addProperty("actualEndTime", now);
                    shift.add("actualEndDate", shift.get("startDate"));
                }
            }
            case 2 -> {
                if (current < 0) return "The shift has not started";
                if (ended) {
                    shift.add("actualEndTime", JsonNull.INSTANCE);
                    shift.add("actualEndDate", JsonNull.INSTANCE);
                    segments.get(current).add("actualEndTime", JsonNull.INSTANCE);
                } else {
                    segments.get(current).add("actualStartTime", JsonNull.INSTANCE);
                    if (current > 0) {
                        segments.get(current - 1).add("actualEndTime", JsonNull.INSTANCE);
                        shift.addProperty("currentSegmentId", segments.get(current - 1).get("uniqueSegmentId").getAsString());
                    } else {
                        shift.add("currentSegmentId", JsonNull.INSTANCE);
                        shift.add("actualStartTime", JsonNull.INSTANCE);
                        shift.add("actualStartDate", JsonNull.INSTANCE);
                    }
                }
            }
            case 3 -> {
                String type = current < 0 ? "" : string(segments.get(current), "activityType");
                if (!type.equals("R") && !type.equals("B") && !type.equals("M")) return "The partner is not on a break";
                segments.get(current).addProperty("actualStartTime", now);
            }
            case 4 -> shift.addProperty("hidden", true);
            case 5 -> shift.addProperty("removed", true);
            case 6 -> {
                shift.addProperty("hidden", false);
                shift.addProperty("removed", false);
            }
            default -> { return "Unknown action " + action; }
        }
        return null;
    }

    /** Each entry {"actionId": 1 add / 2 remove, "id"}; an added tag is the settings' tag of that id. */
    private static String tag(JsonObject shift, JsonArray changes, JsonObject settings) {
        JsonArray tags = shift.getAsJsonArray("shiftTags");
        for (JsonElement e : changes) {
            String id = string(e.getAsJsonObject(), "id");
            for (int i = tags.size() - 1; i >= 0; i--) if (id.equals(string(tags.get(i).getAsJsonObject(), "id"))) tags.remove(i);
            if (e.getAsJsonObject().get("actionId").getAsInt() != 1) continue;
            JsonObject tag = find(settings, "tags", id);
            if (tag == null) return "No tag " + id;
            tags.add(tag.deepCopy());
        }
        return null;
    }

    /** A highlight of the settings (its id, name and colour code), or none for a null id. */
    private static String highlight(JsonObject shift, JsonElement id, JsonObject settings) {
        JsonObject highlight = id == null || id.isJsonNull() ? null : find(settings, "highlights", id.getAsString());
        if (id != null && !id.isJsonNull() && highlight == null) return "No highlight " + id.getAsString();
        shift.add("highlightId", highlight == null ? JsonNull.INSTANCE : highlight.get("id"));
        shift.add("highlightName", highlight == null ? JsonNull.INSTANCE : highlight.get("name"));
        shift.add("highlightCode", highlight == null ? JsonNull.INSTANCE : highlight.get("colorCode"));
        return null;
    }

    /** An activity of the settings and its number ("Greeter 1"), or none when both are null. */
    private static String activity(JsonObject shift, JsonObject body, JsonObject settings) {
        String id = string(body, "activityId"), number = string(body, "activityNumber");
        if (id == null) {
            shift.add("activityId", JsonNull.INSTANCE);
            shift.add("activityName", JsonNull.INSTANCE);
            return null;
        }
        JsonObject activity = find(settings, "activities", id);
        if (activity == null) return "No activity " + id;
        if (number == null || Integer.parseInt(number) < 1 || Integer.parseInt(number) > Integer.parseInt(string(activity, "quantity"))) {
            return "No " + string(activity, "name") + " " + number;
        }
        shift.addProperty("activityId", id);
        shift.addProperty("activityName", string(activity, "name") + " " + number);
        return null;
    }

    /** Each override names a segment and changes its start, end, removal and task where given. */
    private static String schedule(JsonObject shift, JsonArray overrides) {
        for (JsonElement e : overrides) {
            JsonObject override = e.getAsJsonObject(), segment = null;
            for (JsonElement s : shift.getAsJsonArray("shiftSegments"))
                if (s.getAsJsonObject().get("uniqueSegmentId").getAsString().equals(string(override, "shiftSegmentId"))) segment = s.getAsJsonObject();
            if (segment == null) return "No segment " + string(override, "shiftSegmentId");
            int start = override.has("startTimeOverride") && !override.get("startTimeOverride").isJsonNull() ? override.get("startTimeOverride").getAsInt() : segment.get("startTime").getAsInt();
            int end = override.has("endTimeOverride") && !override.get("endTimeOverride").isJsonNull() ? override.get("endTimeOverride").getAsInt() : segment.get("endTime").getAsInt();
            if (end <= start) return "A segment must end after it starts";
            segment.addProperty("startTime", start);
            segment.addProperty("endTime", end);
            segment.addProperty("duration", end - start);
            if (override.has("removed") && !override.get("removed").isJsonNull()) segment.add("removed", override.get("removed"));
            if (string(override, "taskId") != null) segment.addProperty("taskId", Integer.parseInt(string(override, "taskId")));
            if (string(override, "taskName") != null) segment.add("taskName", override.get("taskName"));
        }
        return null;
    }

    private BackendServer.Reply partnerProfile(BackendServer.Call c) {
        String employeeId = string(c.json(), "sEmpId");
        for (JsonObject user : records.of("User")) {
            if (employeeId == null || !employeeId.equals(Records.string(user, "Employee_ID__c"))) continue;
            JsonObject body = new JsonObject();
            body.add("userObject", user);
            body.add("profileObject", JsonNull.INSTANCE);
            for (JsonObject profile : records.of("Partner_Profile__c"))
                if (Records.string(user, "Id").equals(Records.string(profile, "User__c"))) body.add("profileObject", profile);
            return new BackendServer.Reply(200, body);
        }
        return failed(404, "No partner with employee id " + employeeId);
    }

    private JsonObject shift(String location, String id) {
        for (JsonObject shift : shifts) if (location.equals(string(shift, "unitId")) && shift.get("uniqueShiftId").getAsString().equals(id)) return shift;
        return null;
    }

    private JsonObject settings(String location, String staffGroup) {
        JsonElement stored = apexRest.get(MSM + "settings/location/" + location + "/staffGroup/" + staffGroup);
        return stored instanceof JsonObject o && o.get("settings") instanceof JsonObject s ? s : new JsonObject();
    }

    private static JsonObject find(JsonObject settings, String list, String id) {
        if (!(settings.get(list) instanceof JsonArray items)) return null;
        for (JsonElement item : items) if (id.equals(string(item.getAsJsonObject(), "id"))) return item.getAsJsonObject();
        return null;
    }

    /** A segment in one of the staff groups counts. */
    private static boolean inGroup(JsonObject shift, List<String> staffGroups) {
        boolean in = staffGroups.contains(string(shift, "staffGroupId"));
        for (JsonElement s : shift.getAsJsonArray("shiftSegments")) in |= staffGroups.contains(string(s.getAsJsonObject(), "staffGroupId"));
        return in;
    }

    /** The location's shifts on the changed shift's day in the staff groups last asked for there (none yet: the path's), as {@link #day} answers them. */
    private BackendServer.Reply answer(JsonObject changed, String staffGroup) {
        JsonArray out = new JsonArray();
        for (JsonObject shift : shifts)
            if (string(shift, "unitId").equals(string(changed, "unitId")) && string(shift, "startDate").equals(string(changed, "startDate")) && inGroup(shift, shown.getOrDefault(string(changed, "unitId"), List.of(staffGroup)))) out.add(shift);
        JsonObject body = new JsonObject();
        body.add("shifts", out);
        return new BackendServer.Reply(200, body);
    }

    /** The msm services' error envelope: {"status": "FAILED", "errors": [{"userMessage", "systemMessage", "statusCode"}]}. */
    private static BackendServer.Reply failed(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("userMessage", message);
        error.addProperty("systemMessage", message);
        error.addProperty("statusCode", String.valueOf(status));
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.addProperty("status", "FAILED");
        body.add("errors", errors);
        return new BackendServer.Reply(status, body);
    }

    private static String string(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
