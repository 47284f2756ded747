// Part of the backend stand-in: Logile, the workforce-scheduling service My Schedule 3 and My Schedule 2 call at
// DebugToolPreferences.logileBaseUrl + "/elmws/" (the app's setting logile_base_url_override points it here).
// Seed: "logile": {"<table>": [rows as the service answers them]}, tables schedules, publishedScheduleWeeks,
// availableShifts, requests, timesheets, adjustments, timesheetExceptions, availability, preferredHours,
// workGroupValues, employees, workflows, configurationItems, reasonCodes, payTypes, gigOrgs, orgs, scheduleStatus.
// A row naming an "employeeId" (workflows: "selfEmployeeId") belongs to that employee; GETs answer the asking
// employee's rows within the dates asked for. Posts, bids, submits, deletes and cancels change the stored rows.
// A submitted request names the org it was made on as submitOnOrg, "(#####) Name" (its punches' org, else the
// employee's home focus in focusList), and each punch its orgName, from the orgs.
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Logile {
    private static final String BASE = "/elmws/";
    private static final int POST = 4, BID = 6, APPROVED = 1, PENDING = 3, DELETED = 5, CANCELLED = 9, POSTED = 10;
    private static final Map<Integer, String> TYPES = Map.of(1, "Time Off", 2, "Availability", POST, "Post", BID, "Bid",
        12, "Punch", 15, "Entitlement", 22, "netWORKing", 30, "Preferred Work");
    private static final Map<Integer, String> STATUSES = Map.of(APPROVED, "Approved", 2, "Denied", PENDING, "Pending",
        4, "Expired", DELETED, "Deleted", 6, "Action Pending", 8, "Acknowledged", CANCELLED, "Cancelled", POSTED, "Posted");

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int lastRequestId;

    Logile(JsonObject seed) {
        seed.entrySet().forEach(t -> t.getValue().getAsJsonArray().forEach(r -> rows(t.getKey()).add(r.getAsJsonObject())));
        for (JsonObject r : rows("requests")) lastRequestId = Math.max(lastRequestId, number(r, "requestId"));
        for (JsonObject s : rows("availableShifts")) lastRequestId = Math.max(lastRequestId, number(s, "postId"));
    }

    void addRoutes(BackendServer server) {
        String s = BASE + "schedulingapi/", m = BASE + "schedulingmanagerapi/", c = BASE + "commonapi/";
        server.route("GET", s + "getPublishedScheduleWeeks", x -> {
            JsonArray weeks = select("publishedScheduleWeeks", r -> mine(r, x));
            weeks.asList().sort(Comparator.comparing(w -> string(w.getAsJsonObject(), "weekDate"))); // earliest first, as the service answers
            return ok(weeks);
        });
        server.route("GET", s + "getEmployeeSchedules", x -> list("schedules", r -> mine(r, x)
            && within(r, "scheduleDate", null, x) && (!r.has("payTypeCode") || in(x, "payTypeCode", string(r, "payTypeCode")))));
        server.route("GET", s + "getEmployeeAvailableShifts", x -> availableShifts(x.params().get("eid"), x));
        server.route("GET", s + "getEmployeeRequests", x -> requests(x, r -> mine(r, x) && within(r, "startDate", "endDate", x)
            && in(x, "type", string(r, "requestTypeId")) && in(x, "status", string(r, "requestStatusId"))
            && (number(r, "requestStatusId") != DELETED || !x.params().getOrDefault("status", "").isBlank()))); // deleted: only when asked for
        server.route("GET", s + "findEmployeeRequest/(\\d+)", x -> requests(x, r -> mine(r, x) && string(r, "requestId").equals(x.path().group(1))));
        server.route("GET", s + "getEmployeeAvailability", x -> {
            JsonObject body = new JsonObject();
            body.add("availabilityList", select("availability", r -> mine(r, x) && within(r, "startDate", "endDate", x)));
            return ok(body);
        });
        server.route("GET", s + "getEmployeePreferredHours", x -> {
            JsonObject body = new JsonObject();
            body.addProperty("employeeId", x.params().get("eid"));
            String from = x.params().getOrDefault("startDate", "");
            body.add("preferredHourList", select("preferredHours", r -> mine(r, x) && (string(r, "endDate").isEmpty() || day(r, "endDate").compareTo(from) >= 0)));
            return ok(body);
        });
        server.route("GET", s + "getEmployeeWorkGroupValues", x -> one(select("workGroupValues", r -> mine(r, x))));
        server.route("GET", s + "getGigOrgs", x -> list("gigOrgs", r -> mine(r, x)));
        server.route("GET", s + "getEmployeeRequestPayTypes", x -> list("payTypes", r -> mine(r, x)));
        server.route("GET", BASE + "timesheetmanagerapi/getEmployeeTimesheets", x -> list("timesheets", r -> ofEmployees(r, x) && within(r, "timesheetDate", null, x)));
        server.route("GET", BASE + "timesheetmanagerapi/getEmployeeAdjustments", x -> list("adjustments", r -> ofEmployees(r, x) && within(r, r.has("day") ? "day" : "week", null, x)));
        server.route("GET", BASE + "timesheetapi/getEmployeeTimesheetException", x -> list("timesheetExceptions", r -> mine(r, x) && within(r, "timesheetDate", null, x)));
        server.route("GET", c + "getConfigurationItems", x -> list("configurationItems", r -> string(r, "configType").equals(x.params().get("type"))
            && !("true".equals(x.params().get("isRequestable")) && "false".equals(string(r, "isRequestable")))));
        server.route("GET", c + "getRequestReasonCodes", x -> list("reasonCodes", r -> string(r, "requestTypeId").equals(x.params().get("requestTypeId"))));
        server.route("GET", c + "getOrgDetail", x -> one(select("orgs", r -> string(r, "id").equals(x.params().get("id")))));
        server.route("GET", c + "getParentOrgDetail", x -> {
            JsonArray org = select("orgs", r -> string(r, "id").equals(x.params().get("id")) || string(r, "name").equals(x.params().get("name")));
            return org.isEmpty() ? notFound() : one(orgs(r -> string(r, "id").equals(string(org.get(0).getAsJsonObject(), "parentId"))));
        });
        server.route("GET", c + "getAllChildrenOrgs", x -> ok(orgs(r -> string(r, "parentId").equals(x.params().get("pid"))
            || (x.params().containsKey("pname") && (parent(r, "name").equals(x.params().get("pname")) || parent(r, "code").equals(x.params().get("pname")))))));
        server.route("GET", c + "getOrgsAtLevel", x -> ok(orgs(r -> string(r, "level").equals(x.params().getOrDefault("level", "5")))));
        server.route("GET", m + "getRequestWorkflowList", x -> list("workflows", r -> string(r, "selfEmployeeId").equals(x.params().get("eid"))));
        server.route("GET", m + "getRequestWorkflow", x -> one(select("workflows", r -> string(r, "selfEmployeeId").equals(x.params().get("eid"))
            && string(r, "requestTypeId").equals(x.params().get("requestTypeId")) && string(r, "payTypeId").equals(x.params().getOrDefault("payTypeId", "")))));
        server.route("GET", m + "getEmployeeDetail", x -> one(select("employees", r -> mine(r, x)
            && !("true".equals(x.params().get("activeOnly")) && "false".equals(string(r, "isActive"))))));
        server.route("GET", m + "getScheduleStatus", x -> list("scheduleStatus", r -> string(r, "storeNum").equals(x.params().get("storeNum"))
            && day(r, "weekDate").equals(x.params().get("week")) && (in(x, "subDept", string(r, "orgName")) || in(x, "subDept", string(r, "orgId")))
            && (in(x, "dept", string(r, "orgName")) || in(x, "dept", string(r, "orgId")))));
        server.route("POST", s + "postShift/v2", x -> {
            JsonObject body = x.json();
            return postShift(string(body, "employeeId"), string(body, "transitionScheduleId"), string(body, "freeTextReason"));
        });
        server.route("POST", s + "postShift/([^/]+)/transitionSchedule/([^/]+)/freeTextReason/(.*)", x ->
            postShift(x.path().group(1), x.path().group(2), x.path().group(3)));
        server.route("POST", s + "bidShift/(\\d+)/employee/([^/]+)", x -> bid(number(x.path().group(1)), x.path().group(2)));
        server.route("POST", s + "submitTimeOffRequest", x -> ok(submit(x.json(), 1)));
        server.route("POST", s + "submitAvailabilityRequest", x -> ok(submit(x.json(), x.json().has("requestTypeId") ? number(x.json(), "requestTypeId") : 2)));
        server.route("POST", s + "submitBenefitRequest", x -> {
            JsonObject request = submit(x.json(), 15), payType = first("payTypes", r -> string(r, "id").equals(string(request, "payTypeId")));
            if (payType != null && !(request.get("payTypeName") instanceof JsonPrimitive)) request.add("payTypeName", payType.get("description")); // as listed
            JsonObject reason = first("reasonCodes", r -> string(r, "id").equals(string(request, "reasonCodeId")));
            if (reason != null && !(request.get("reasonCodeName") instanceof JsonPrimitive)) request.add("reasonCodeName", reason.get("description"));
            return ok(request);
        });
        server.route("POST", s + "submitPunchRequest", x -> ok(submit(x.json(), 12)));
        server.route("POST", s + "submitPreferredHoursRequest", x -> { submit(x.json(), 30); return new BackendServer.Reply(200, null); });
        server.route("POST", s + "submitGigRequest", x -> {
            // A request a department (gigToOrgId), replacing the employee's earlier one for it: the latest tells
            // whether they opted in to its shifts (isClearData false) or out (true).
            JsonObject sent = x.json();
            JsonArray body = new JsonArray();
            for (JsonElement dept : sent.getAsJsonArray("gigToDeptIdList")) {
                rows("requests").removeIf(r -> number(r, "requestTypeId") == 22 && mine(r, string(sent, "employeeId")) && string(r, "gigToOrgId").equals(dept.getAsString()));
                JsonObject one = sent.deepCopy(), status = new JsonObject();
                one.add("gigToOrgId", dept);
                one.add("gigToDeptIdList", new JsonArray());
                one.getAsJsonArray("gigToDeptIdList").add(dept);
                JsonObject request = submit(one, 22);
                status.add("requestStatusId", request.get("requestStatusId"));
                status.add("requestStatus", request.get("requestStatus"));
                body.add(status);
            }
            return ok(body);
        });
        server.route("DELETE", s + "deleteRequest/(\\d+)/employee/([^/]+)", x -> delete(x.path().group(1), x.path().group(2)));
        server.route("PUT", s + "cancelApprovedRequestByEmployee/(\\d+)/employee/([^/]+)", x -> cancelApproved(x.path().group(1), x.path().group(2)));
    }

    private List<JsonObject> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    /** The shifts others posted, dated up to "end" (and from "start" when sent), each showing the asking employee's bid. */
    private BackendServer.Reply availableShifts(String eid, BackendServer.Call x) {
        JsonArray out = new JsonArray();
        for (JsonObject shift : rows("availableShifts")) {
            if (!string(shift, "postByEmployeeId").equals(eid) && within(shift, "scheduleDate", null, x)) out.add(shiftFor(shift, eid));
        }
        return ok(out);
    }

    /** A posted shift as [eid] sees it: the count of live bids on it, and eid's own bid. */
    private JsonObject shiftFor(JsonObject shift, String eid) {
        JsonObject out = shift.deepCopy();
        int bids = 0;
        out.addProperty("hasBid", false);
        for (JsonObject r : rows("requests")) {
            if (number(r, "requestTypeId") != BID || r.get("postShift") == null || !r.get("postShift").isJsonObject()
                || number(r.getAsJsonObject("postShift"), "postId") != number(shift, "postId") || !live(r)) continue;
            bids++;
            if (string(r, "employeeId").equals(eid)) {
                out.addProperty("hasBid", true);
                out.add("bidStatus", r.get("requestStatus"));
                out.add("bidRequestId", r.get("requestId"));
            }
        }
        out.addProperty("countOfBids", bids);
        return out;
    }

    private BackendServer.Reply requests(BackendServer.Call x, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows("requests")) if (which.test(r)) out.add(withShift(r));
        return x.path().groupCount() > 0 ? one(out) : ok(out);
    }

    /** A bid shows its posted shift as it stands now. */
    private JsonObject withShift(JsonObject request) {
        JsonObject out = request.deepCopy();
        if (number(request, "requestTypeId") == BID && request.get("postShift") instanceof JsonObject posted) {
            for (JsonObject shift : rows("availableShifts")) {
                if (number(shift, "postId") == number(posted, "postId")) out.add("postShift", shiftFor(shift, string(request, "employeeId")));
            }
        }
        return out;
    }

    /** Posts the employee's shift: a Posted request, the shift offered to others under the request's id, the schedule marked. */
    private BackendServer.Reply postShift(String eid, String transitionScheduleId, String reason) {
        JsonObject schedule = first("schedules", r -> mine(r, eid) && string(r, "transitionScheduleId").equals(transitionScheduleId));
        if (schedule == null) return error(404, "No schedule " + transitionScheduleId + " for employee " + eid);
        if (Boolean.TRUE.equals(bool(schedule, "isPosted"))) return error(400, "This shift is already posted");
        JsonObject request = newRequest(eid, POST, POSTED);
        request.add("startDate", schedule.get("scheduleDate"));
        request.add("endDate", schedule.get("scheduleDate"));
        request.addProperty("freeTextReason", reason);
        JsonObject shift = new JsonObject();
        shift.add("postId", request.get("requestId"));
        for (String f : List.of("scheduleDate", "startTime", "endTime", "startOffset", "endOffset", "durationOffset", "durationMin",
            "chargeStoreNumber", "chargeDeptNumber", "chargeDeptName", "jobCode")) if (schedule.has(f)) shift.add(f, schedule.get(f));
        shift.add("postTime", request.get("requestTime"));
        shift.add("postByEmployeeName", schedule.get("displayName"));
        shift.addProperty("postByEmployeeId", eid);
        shift.addProperty("postFreeTextReason", reason);
        shift.add("surrenderMasterScheduleId", schedule.get("masterScheduleId"));
        shift.addProperty("hasBid", false);
        rows("availableShifts").add(shift);
        request.add("postShift", shift.deepCopy());
        rows("requests").add(request);
        JsonObject onSchedule = new JsonObject();
        for (String f : List.of("masterScheduleId", "transitionScheduleId")) onSchedule.add(f, schedule.get(f));
        for (String f : List.of("requestSource", "requestId", "requestTypeId", "requestType", "requestStatusId", "requestStatus")) onSchedule.add(f, request.get(f));
        onSchedule.addProperty("isPosted", true);
        onSchedule.addProperty("requestComments", reason);
        schedule.addProperty("isPosted", true);
        schedule.add("postRequestId", request.get("requestId"));
        schedule.addProperty("hasRequest", true);
        schedule.add("request", onSchedule);
        return ok(request);
    }

    /** The employee bids on a posted shift: a Pending bid request holding the shift. */
    private BackendServer.Reply bid(int postId, String eid) {
        JsonObject shift = first("availableShifts", r -> number(r, "postId") == postId);
        if (shift == null) return error(404, "No posted shift " + postId);
        if (string(shift, "postByEmployeeId").equals(eid)) return error(400, "You cannot bid on your own shift");
        if (Boolean.TRUE.equals(bool(shiftFor(shift, eid), "hasBid"))) return error(400, "You have already bid on this shift");
        JsonObject request = newRequest(eid, BID, PENDING);
        request.add("startDate", shift.get("scheduleDate"));
        request.add("endDate", shift.get("scheduleDate"));
        request.add("postShift", shift.deepCopy());
        rows("requests").add(request);
        return ok(withShift(request));
    }

    /** A submitted request, stored Pending as sent (a sent requestId replaces that request), dated by its body. */
    private JsonObject submit(JsonObject body, int type) {
        String eid = string(body, "employeeId");
        JsonObject request = newRequest(eid, type, PENDING);
        JsonElement sentId = body.remove("requestId");
        if (sentId != null && !sentId.isJsonNull()) {
            rows("requests").removeIf(r -> string(r, "requestId").equals(sentId.getAsString()) && mine(r, eid));
            request.add("requestId", sentId);
            lastRequestId--;
        }
        body.entrySet().forEach(e -> { if (!request.has(e.getKey())) request.add(e.getKey(), e.getValue()); });
        if (request.get("gigToDeptIdList") instanceof JsonArray depts) {
            List<String> ids = new ArrayList<>();
            depts.forEach(d -> ids.add(d.getAsString()));
            request.addProperty("gigToDeptIdList", String.join(",", ids));
        }
        if (request.get("punchDetails") instanceof JsonArray punches) {
            int n = 0;
            for (JsonElement p : punches) {
                p.getAsJsonObject().addProperty("punchRequestId", number(request, "requestId") * 100 + ++n);
                if (p.getAsJsonObject().has("orgId")) p.getAsJsonObject().addProperty("orgName", orgName(string(p.getAsJsonObject(), "orgId")));
                String day = day(p.getAsJsonObject(), "punchTime");
                if (!request.has("startDate") || day.compareTo(day(request, "startDate")) < 0) request.addProperty("startDate", day);
                if (!request.has("endDate") || day.compareTo(day(request, "endDate")) > 0) request.addProperty("endDate", day);
            }
        }
        if (request.get("timeRanges") instanceof JsonArray ranges) // offsets count 15 minutes; the service answers their times too
            for (JsonElement r : ranges) for (String f : List.of("start", "end")) if (r.getAsJsonObject().get(f + "Offset") instanceof JsonPrimitive o)
                r.getAsJsonObject().addProperty(f + "Time", java.time.LocalTime.MIN.plusMinutes(Math.min(o.getAsInt() * 15, 1439)).toString());
        String org = submitOnOrg(request);
        if (org != null) request.addProperty("submitOnOrg", org);
        rows("requests").add(request);
        return request;
    }

    /** The org a request was made on: its first punch's org, else (a benefit request sends none) the employee's home focus. */
    private String submitOnOrg(JsonObject request) {
        String orgId = "";
        if (request.get("punchDetails") instanceof JsonArray punches && !punches.isEmpty()) orgId = string(punches.get(0).getAsJsonObject(), "orgId");
        JsonObject employee = first("employees", r -> mine(r, string(request, "employeeId")));
        if (orgId.isEmpty() && employee != null && employee.get("focusList") instanceof JsonArray focuses)
            for (JsonElement f : focuses) if (Boolean.TRUE.equals(bool(f.getAsJsonObject(), "homeFocus"))) orgId = string(f.getAsJsonObject(), "orgId");
        return orgName(orgId);
    }

    /** An org as a request names it, "(#####) Name": a store by its own name, a department after its store's bracketed number ("(00042) Grocery"). */
    private String orgName(String orgId) {
        JsonObject org = first("orgs", r -> string(r, "id").equals(orgId));
        if (org == null) return null;
        String name = string(org, "name"), store = parent(org, "name");
        return name.startsWith("(") || !store.startsWith("(") ? name : store.substring(0, store.indexOf(')') + 1) + " " + name;
    }

    /** A punch placed now on the store's clock: added to the employee's timesheet for today (the day's first punch starts one). */
    void clockPunch(String eid, String store, int punchTypeId) {
        String now = now();
        JsonObject sheet = first("timesheets", r -> string(r, "employeeId").equals(eid) && day(r, "timesheetDate").equals(now.substring(0, 10)));
        if (sheet == null) {
            sheet = new JsonObject();
            sheet.addProperty("employeeId", eid);
            sheet.addProperty("tsShiftId", String.valueOf(rows("timesheets").size() + 9001));
            sheet.addProperty("timesheetDate", now.substring(0, 10));
            sheet.addProperty("tsShiftStartTime", now);
            sheet.addProperty("chargeStore", store);
            sheet.addProperty("isActive", true);
            sheet.add("punchList", new JsonArray());
            rows("timesheets").add(sheet);
        }
        JsonObject punch = new JsonObject();
        punch.addProperty("roundedPunchTime", now);
        punch.addProperty("punchTypeId", punchTypeId);
        punch.addProperty("punchType", Map.of(1, "In", 2, "Out", 5, "Meal Out", 6, "Meal In").getOrDefault(punchTypeId, ""));
        sheet.getAsJsonArray("punchList").add(punch);
        if (punchTypeId == 2) sheet.addProperty("tsShiftEndTime", now);
    }

    /** Deletes the employee's request: kept as Deleted (closed); a deleted post takes its shift off offer (and its bids), unmarking the schedule. */
    private BackendServer.Reply delete(String requestId, String eid) {
        JsonObject request = first("requests", r -> string(r, "requestId").equals(requestId) && mine(r, eid));
        if (request == null) return error(404, "No request " + requestId + " for employee " + eid);
        request.addProperty("requestStatusId", DELETED);
        request.addProperty("requestStatus", STATUSES.get(DELETED));
        request.addProperty("lastModified", now());
        if (number(request, "requestTypeId") == POST) {
            int postId = number(request, "requestId");
            rows("availableShifts").removeIf(s -> number(s, "postId") == postId);
            rows("requests").removeIf(r -> number(r, "requestTypeId") == BID && r.get("postShift") instanceof JsonObject p && number(p, "postId") == postId);
            for (JsonObject schedule : rows("schedules")) {
                if (number(schedule, "postRequestId") != postId) continue;
                schedule.addProperty("isPosted", false);
                schedule.add("postRequestId", JsonNull.INSTANCE);
                schedule.addProperty("hasRequest", false);
                schedule.add("request", JsonNull.INSTANCE);
            }
        }
        return ok(status(request, DELETED));
    }

    /** Cancels an approved request of the employee. */
    private BackendServer.Reply cancelApproved(String requestId, String eid) {
        JsonObject request = first("requests", r -> string(r, "requestId").equals(requestId) && mine(r, eid));
        if (request == null) return error(404, "No request " + requestId + " for employee " + eid);
        if (number(request, "requestStatusId") != APPROVED) return error(400, "Only an approved request can be cancelled");
        request.addProperty("cancelTime", now());
        request.add("cancelByHrName", request.get("displayName"));
        JsonObject reply = status(request, CANCELLED);
        request.add("requestStatusId", reply.get("requestStatusId"));
        request.add("requestStatus", reply.get("requestStatus"));
        return ok(reply);
    }

    private static JsonObject status(JsonObject request, int status) {
        JsonObject reply = new JsonObject();
        reply.add("requestId", request.get("requestId"));
        reply.addProperty("requestStatusId", status);
        reply.addProperty("requestStatus", STATUSES.get(status));
        return reply;
    }

    private JsonObject newRequest(String eid, int type, int status) {
        JsonObject request = new JsonObject();
        request.addProperty("employeeId", eid);
        JsonObject employee = first("employees", r -> mine(r, eid));
        for (String f : List.of("firstName", "lastName", "displayName")) if (employee != null && employee.has(f)) request.add(f, employee.get(f));
        request.addProperty("requestSource", 1);
        request.addProperty("requestId", ++lastRequestId);
        request.addProperty("requestTypeId", type);
        request.addProperty("requestType", TYPES.get(type));
        request.addProperty("requestStatusId", status);
        request.addProperty("requestStatus", STATUSES.get(status));
        request.addProperty("requestTime", now());
        request.addProperty("lastModified", now());
        return request;
    }

    private static boolean live(JsonObject request) {
        int status = number(request, "requestStatusId");
        return status == PENDING || status == APPROVED || status == 6 || status == 8;
    }

    /** Orgs (stores, departments) answered with their parent's name as parentOrgName. */
    private JsonArray orgs(Predicate<JsonObject> which) {
        JsonArray out = select("orgs", which);
        out.forEach(o -> { if (!o.getAsJsonObject().has("parentOrgName")) o.getAsJsonObject().addProperty("parentOrgName", parent(o.getAsJsonObject(), "name")); });
        return out;
    }

    /** A field of the parent org, e.g. its code (a store's is "S" and its number: the app asks a store's departments by it). */
    private String parent(JsonObject org, String field) {
        JsonObject parent = first("orgs", r -> string(r, "id").equals(string(org, "parentId")) && !string(org, "parentId").isEmpty());
        return parent == null ? "" : string(parent, field);
    }

    private JsonObject first(String table, Predicate<JsonObject> which) {
        return rows(table).stream().filter(which).findFirst().orElse(null);
    }

    private JsonArray select(String table, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows(table)) if (which.test(r)) out.add(r.deepCopy());
        return out;
    }

    private BackendServer.Reply list(String table, Predicate<JsonObject> which) { return ok(select(table, which)); }

    private static BackendServer.Reply one(JsonArray rows) { return rows.isEmpty() ? notFound() : ok(rows.get(0)); }

    /** The row is the asking employee's (eid), or nobody's in particular. */
    private static boolean mine(JsonObject row, BackendServer.Call x) { return mine(row, x.params().get("eid")); }

    private static boolean mine(JsonObject row, String eid) { return eid == null || !row.has("employeeId") || string(row, "employeeId").equals(eid); }

    private static boolean ofEmployees(JsonObject row, BackendServer.Call x) {
        return Arrays.asList(x.params().getOrDefault("employeeIds", "").split(",")).contains(string(row, "employeeId"));
    }

    /** The row's date (or its from..to dates) meets the asked start..end; a blank or missing bound is open. */
    private static boolean within(JsonObject row, String from, String to, BackendServer.Call x) {
        String start = x.params().getOrDefault("start", ""), end = x.params().getOrDefault("end", "");
        String first = day(row, from), last = to == null ? first : day(row, to);
        return (end.isEmpty() || first.isEmpty() || first.compareTo(end) <= 0) && (start.isEmpty() || last.isEmpty() || last.compareTo(start) >= 0);
    }

    /** The row's value is among the comma-separated values of the parameter (or the parameter is blank). */
    private static boolean in(BackendServer.Call x, String param, String value) {
        String values = x.params().getOrDefault(param, "");
        return values.isBlank() || Arrays.asList(values.split(",")).contains(value);
    }

    private static String day(JsonObject row, String field) {
        String value = string(row, field);
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    private static String string(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static Boolean bool(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsBoolean();
    }

    private static int number(JsonObject row, String field) { return number(string(row, field)); }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.replaceAll("\\.0$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return ZonedDateTime.now(ZoneId.of("America/Chicago")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
    }

    private static BackendServer.Reply ok(JsonElement body) { return new BackendServer.Reply(200, body); }

    private static BackendServer.Reply notFound() { return error(404, "Not found"); }

    private static BackendServer.Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new BackendServer.Reply(status, body);
    }
}
