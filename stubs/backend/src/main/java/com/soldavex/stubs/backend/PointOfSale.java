// Stands in for the point-of-sale service the items-per-minute report calls (the app's PointOfSaleApi on
// https://store.example, pointed here by the setting partnernet.pointOfSaleUrl): POST /REST/v1/pointOfSaleService
// {"storeId": "00042"} answers {"itemsPerMinuteByStore": that store's figures and its cashiers'}. Seed:
// "pointOfSale": [{"storeDetails": {"storeId": 42, ...}, "cashierDetails": [...]}]; an unknown store is a 404.
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PointOfSale {
    static final String PATH = "/REST/v1/pointOfSaleService";

    private final JsonArray stores;

    PointOfSale(JsonArray stores) { this.stores = stores; }

    BackendServer.Reply handle(BackendServer.Call call) {
        JsonElement sent = call.json().get("storeId");
        String storeId = sent == null || sent.isJsonNull() ? "" : sent.getAsString();
        for (JsonElement s : stores) {
            JsonObject store = s.getAsJsonObject();
            if (storeId.matches("\\d+") && Long.parseLong(storeId) == store.getAsJsonObject("storeDetails").get("storeId").getAsLong()) {
                JsonObject body = new JsonObject();
                body.add("itemsPerMinuteByStore", store);
                return new BackendServer.Reply(200, body);
            }
        }
        return BackendServer.error(404, "NOT_FOUND", "No store " + storeId);
    }
}
