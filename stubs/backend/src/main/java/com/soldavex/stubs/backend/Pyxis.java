// Part of the backend stand-in: the sequence service Pyxis (the return tool's https://openapi.example/pyxis/v1.0/...),
// which puts a store's products in walking order. Seed: "pyxis": {"<store number>": [{"productId": n,
// "sequenceNumber": place on the store's path, "psa": {"area", "aisle", "side", "section", "shelf"}, "description"}]}.
// GET .../sequence/{strategy}/store/{n}?productIds=a,b answers those products in path order (a product the store's
// layout lacks comes back unsuccessful, with no psa); .../validate the same as {"results"}; .../image a PNG of the path.
package com.soldavex.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class Pyxis {
    static final String SEQUENCE = "/pyxis/v1\\.0/sequence/(\\w+)/store/(\\d+)";

    private final Map<Integer, List<JsonObject>> stores = new HashMap<>();
    private long lastSequenceId = 0;

    Pyxis(JsonObject seed) {
        seed.entrySet().forEach(s -> s.getValue().getAsJsonArray().forEach(i -> stores
            .computeIfAbsent(Integer.parseInt(s.getKey()), k -> new ArrayList<>()).add(i.getAsJsonObject())));
    }

    BackendServer.Reply sequence(BackendServer.Call call) {
        JsonObject body = new JsonObject();
        body.addProperty("sequenceId", ++lastSequenceId);
        body.addProperty("effectiveTimestamp", Instant.now().toString());
        body.add("results", results(call));
        return new BackendServer.Reply(200, body);
    }

    BackendServer.Reply validate(BackendServer.Call call) {
        JsonObject body = new JsonObject();
        body.add("results", results(call));
        return new BackendServer.Reply(200, body);
    }

    /** The path through the requested products that have a place, drawn on a white map width pixels wide. */
    BackendServer.Reply image(BackendServer.Call call) {
        int width = Integer.parseInt(call.params().getOrDefault("width", "900")), height = width / 2;
        BufferedImage map = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = map.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLUE);
        g.setStroke(new BasicStroke(4));
        int[] last = null;
        for (JsonElement e : results(call)) {
            JsonObject psa = e.getAsJsonObject().getAsJsonObject("psa");
            if (psa == null) continue;
            int[] at = {(intOf(psa, "aisle") * 37) % (width - 20) + 10, (intOf(psa, "section") * 23) % (height - 20) + 10};
            g.fillOval(at[0] - 6, at[1] - 6, 12, 12);
            if (last != null) g.drawLine(last[0], last[1], at[0], at[1]);
            last = at;
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(map, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new BackendServer.Reply(200, null, png.toByteArray(), "image/png");
    }

    /** The requested products in the store's walking order; those its layout lacks last, unsuccessful. */
    private JsonArray results(BackendServer.Call call) {
        int store = Integer.parseInt(call.path().group(2));
        List<JsonObject> found = new ArrayList<>();
        for (String id : call.params().getOrDefault("productIds", "").split(",")) {
            if (id.isBlank()) continue;
            JsonObject item = stores.getOrDefault(store, List.of()).stream()
                .filter(i -> id.trim().equals(i.get("productId").getAsString())).findFirst().map(JsonObject::deepCopy)
                .orElseGet(() -> {
                    JsonObject missing = new JsonObject();
                    missing.addProperty("productId", Integer.parseInt(id.trim()));
                    missing.addProperty("sequenceNumber", Integer.MAX_VALUE);
                    missing.addProperty("success", false);
                    missing.addProperty("failureReason", "Product " + id.trim() + " has no place in store " + store);
                    return missing;
                });
            item.addProperty("locationNumber", store);
            if (!item.has("success")) item.addProperty("success", true);
            found.add(item);
        }
        found.sort(Comparator.comparingInt(i -> i.get("sequenceNumber").getAsInt()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private static int intOf(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0; }
}
