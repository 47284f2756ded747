// Stands in for Juniper Mist's REST API that the indoor location loads its sites from (the app's MistApi on
// https://api.mist.example/, pointed here by the setting partnernet.mistUrl): GET /api/v1/orgs/<orgId>/sites
// answers the seed's sites whose org_id is that organisation's (an organisation with none is a 404).
// Seed: "mist": [{"id", "name", "latlng": {"lat", "lng"}, "org_id", ...}].
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class Mist {
    static final String SITES = "/api/v1/orgs/([^/]+)/sites/?";

    private final JsonArray sites;

    Mist(JsonArray sites) { this.sites = sites; }

    BackendServer.Reply sites(BackendServer.Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement site : sites)
            if (call.path().group(1).equals(site.getAsJsonObject().get("org_id").getAsString())) found.add(site);
        // An organisation with no sites answers 404 here, whereas Mist answers 200 with an empty
        // list.
        return found.isEmpty() ? BackendServer.error(404, "NOT_FOUND", "No organisation " + call.path().group(1)) : new BackendServer.Reply(200, found);
    }
}
