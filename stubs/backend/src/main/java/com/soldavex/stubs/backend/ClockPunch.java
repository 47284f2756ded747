// Stands in for the mobile clock behind the Apex REST path the app's mobile clock-in calls (MobileClockInSalesforceService):
// PUT /services/apexrest/mobile/api/v2/clock/punch {"deviceId", "punchType", "employeeId" (only when Debug Tools sets one)}
// places a punch on the store clock the device id names, as the time clock does: the punch goes into the employee's
// (else the signed-in user's Employee_ID__c) Logile timesheet for today and the answer is {"punchResult": 1}; a device
// that is no clock is refused with {"punchResult": 0, "message"}. Seed: "clockDevices": ["0042-mobile", ...].
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ClockPunch {
    static final String PATH = "/services/apexrest/mobile/api/v2/clock/punch";

    private final JsonArray devices;

    ClockPunch(JsonArray devices) { this.devices = devices; }

    BackendServer.Reply punch(BackendServer.Call call, String signedInEmployeeId, Logile logile) {
        JsonObject body = call.json();
        JsonElement device = body.get("deviceId"), employee = body.get("employeeId");
        JsonObject answer = new JsonObject();
        if (device == null || device.isJsonNull() || !devices.contains(device)) {
            answer.addProperty("punchResult", 0);
            answer.addProperty("message", "This device is not a clock at an enabled store");
            return new BackendServer.Reply(200, answer);
        }
        String eid = employee == null || employee.isJsonNull() ? signedInEmployeeId : employee.getAsString();
        logile.clockPunch(eid, device.getAsString().replaceAll("-mobile$", ""), body.get("punchType").getAsInt());
        answer.addProperty("punchResult", 1);
        answer.addProperty("message", "Punch accepted");
        return new BackendServer.Reply(200, answer);
    }
}
