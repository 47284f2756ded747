// Part of the backend stand-in: the product services My Products calls, each a fixed host in the app pointed here by a
// setting: ApiHub (products by UPC, id or item code, a product's price in a store, the store list), PALS (shelf
// locations), ProductInventory (units on hand), the GraphQL product searches (ProductSearchItems; the Central Market
// and JVSS ProductSearch) and the in-store map (an SVG of the store). From the seed's "products":
// {"stores": [ApiHub store], "items": [ApiHub product + "itemCode", "prices": {"<store>": price}, "locations":
// {"<store>": PALS location}, "onHand": {"<store>": "<units>"}], "maps": {"<store>": "<svg>"}}.
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Products {
    private static final List<String> OWN_KEYS = List.of("itemCode", "prices", "locations", "onHand");

    private final JsonArray stores;
    private final List<JsonObject> items = new ArrayList<>();
    private final JsonObject maps;

    Products(JsonObject seed) {
        stores = seed.has("stores") ? seed.getAsJsonArray("stores") : new JsonArray();
        if (seed.has("items")) seed.getAsJsonArray("items").forEach(i -> items.add(i.getAsJsonObject()));
        maps = seed.has("maps") ? seed.getAsJsonObject("maps") : new JsonObject();
    }

    void register(BackendServer server) {
        String apiHub = "/apihub/v1/";
        server.route("GET", apiHub + "stores/?", c -> reply("stores", stores));
        server.route("GET", apiHub + "products/upc/([^/]+)/?", c -> product(find("upc", c.path().group(1))));
        server.route("GET", apiHub + "products/([^/]+)/prices/?", c -> {
            JsonArray prices = new JsonArray();
            JsonElement price = atStore(find("prodId", c.path().group(1)), "prices", c.params().get("storeNumber"));
            if (price != null) prices.add(price);
            return reply("priceLocation", prices);
        });
        server.route("GET", apiHub + "products/([^/]+)/?", c -> product(find("prodId", c.path().group(1))));
        server.route("GET", apiHub + "products/?", c -> {
            JsonArray products = new JsonArray();
            for (JsonObject item : items) if (same(item, "itemCode", c.params().get("itemCode"))) products.add(product(item).body());
            return reply("products", products);
        });
        server.route("GET", "/pals/v2.0/store/([^/]+)/locations/?", c -> {
            JsonArray results = new JsonArray();
            for (String id : c.params().getOrDefault("productIds", "").split(",")) {
                JsonElement location = atStore(find("prodId", id), "locations", c.path().group(1));
                if (location != null) results.add(location);
            }
            return reply("results", results);
        });
        server.route("POST", "/REST/v1/ProductInventory/getStoreUnitsOnHandQtyByUPC/?", c -> {
            JsonObject request = c.json();
            String store = request.get("storeNbr").getAsString();
            JsonElement units = atStore(find("upc", request.get("upc").getAsString()), "onHand", store);
            JsonArray onHand = new JsonArray();
            if (units != null) {
                JsonObject quantity = new JsonObject();
                quantity.add("packageUnitsOnHandQty", units);
                quantity.add("replyQty", units);
                onHand.add(quantity);
            }
            JsonObject body = reply("strOnHandQty", onHand).body().getAsJsonObject();
            body.addProperty("storeNbr", number(store));
            return new BackendServer.Reply(200, body);
        });
        server.route("POST", "/graphql/?", c -> search(c.json(), false));
        server.route("POST", "/(centralmarket|jvss)/graphql/?", c -> search(c.json(), true));
        server.route("GET", "/atlas/v1.0/image/?", c -> {
            String store = c.params().getOrDefault("locationNumber", "");
            for (String key : maps.keySet())
                if (number(key) == number(store)) return text(200, maps.get(key).getAsString(), "image/svg+xml");
            return text(404, "No map of store " + store, "text/plain");
        });
    }

    /**
     * The products of the store (those with a price there) whose name holds every word of the search text: the
     * store search (ProductSearchItems, variables params.query and params.storeId) or the Central Market and JVSS
     * search (ProductSearch, variables q and storeId), each in its own answer shape.
     */
    private BackendServer.Reply search(JsonObject request, boolean catalogue) {
        JsonObject variables = request.getAsJsonObject("variables");
        JsonObject params = catalogue ? variables : variables.getAsJsonObject("params");
        String text = params.get(catalogue ? "q" : "query").getAsString().toLowerCase(Locale.ROOT);
        String store = params.get("storeId").getAsString();
        JsonArray found = new JsonArray();
        for (JsonObject item : items) {
            String name = item.get("displayName").getAsString().toLowerCase(Locale.ROOT);
            if (atStore(item, "prices", store) == null || text.isBlank()
                || !Arrays.stream(text.trim().split("\\s+")).allMatch(name::contains)) continue;
            JsonObject product = new JsonObject();
            if (catalogue) {
                product.add("product_id", item.get("prodId"));
                product.add("title", item.get("displayName"));
                product.add("ebt_eligible", item.get("foodStamp"));
                product.addProperty("upc", Double.parseDouble(item.get("upc").getAsString()));
            } else {
                product.addProperty("__typename", "Product");
                product.add("id", item.get("prodId"));
                product.add("fullDisplayName", item.get("displayName"));
                product.add("isEbtSnapProduct", item.get("foodStamp"));
                product.add("productImageUrls", new JsonArray());
                JsonObject inventory = new JsonObject();
                JsonElement units = atStore(item, "onHand", store);
                inventory.addProperty("inventoryState", units != null && units.getAsDouble() > 0 ? "IN_STOCK" : "OUT_OF_STOCK");
                product.add("inventory", inventory);
                JsonElement location = atStore(item, "locations", store);
                JsonObject productLocation = new JsonObject();
                productLocation.addProperty("availability", location != null ? "AVAILABLE" : "UNAVAILABLE");
                productLocation.addProperty("location", location != null ? aisle(location.getAsJsonObject()) : null);
                product.add("productLocation", productLocation);
            }
            found.add(product);
        }
        JsonObject result = new JsonObject();
        if (catalogue) {
            result.add("products", found);
        } else {
            JsonObject grid = new JsonObject();
            grid.add("items", found);
            result.addProperty("__typename", "ProductSearchItemsResult");
            result.add("searchGrid", grid);
        }
        JsonObject data = new JsonObject();
        data.add(catalogue ? "productSearch" : "productSearchItems", result);
        return reply("data", data);
    }

    private static String aisle(JsonObject location) {
        JsonArray psas = location.getAsJsonArray("psas");
        return psas == null || psas.isEmpty() ? null : "Aisle " + psas.get(0).getAsJsonObject().get("aisle").getAsString();
    }

    private JsonObject find(String field, String value) {
        for (JsonObject item : items) if (same(item, field, value)) return item;
        return null;
    }

    private static boolean same(JsonObject item, String field, String value) {
        return value != null && item.has(field) && item.get(field).getAsString().equals(value);
    }

    /** The item's entry for the store (stores keyed by number, so "0790" and "790" are one store). */
    private static JsonElement atStore(JsonObject item, String field, String store) {
        if (item == null || !item.has(field) || store == null) return null;
        for (String key : item.getAsJsonObject(field).keySet())
            if (number(key) == number(store)) return item.getAsJsonObject(field).get(key);
        return null;
    }

    private static long number(String store) {
        try {
            return Long.parseLong(store.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The product as ApiHub answers it; no such product answers 204 with no body. */
    private static BackendServer.Reply product(JsonObject item) {
        if (item == null) return new BackendServer.Reply(204, null);
        JsonObject product = item.deepCopy();
        OWN_KEYS.forEach(product::remove);
        return new BackendServer.Reply(200, product);
    }

    private static BackendServer.Reply text(int status, String text, String contentType) {
        return new BackendServer.Reply(status, null, text.getBytes(StandardCharsets.UTF_8), contentType + ";charset=UTF-8");
    }

    private static BackendServer.Reply reply(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        return new BackendServer.Reply(200, body);
    }
}
