// Part of the backend stand-in: Salesforce Files (Connect REST) as the app downloads them. GET
// /services/data/vXX.X/connect/files/<ContentDocumentId> answers the file's information with its downloadUrl;
// that downloadUrl (.../connect/files/<id>/content) answers the file's bytes. Files come from the seed's
// "files": {"<ContentDocumentId>": {"title": "...", "fileExtension": "png", "mimeType": "image/png", "base64": "<bytes>"}};
// the records linking them (ContentDocumentLink) are the seed's own sObject records.
package com.soldavex.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class ConnectFiles {
    private final Map<String, JsonObject> files = new HashMap<>();

    ConnectFiles(JsonObject seed) {
        seed.entrySet().forEach(f -> files.put(f.getKey(), f.getValue().getAsJsonObject()));
    }

    /** The file's information (path groups: API version path, file id), its downloadUrl naming the content path. */
    BackendServer.Reply info(BackendServer.Call c) {
        String id = c.path().group(2);
        JsonObject file = files.get(id);
        if (file == null) return BackendServer.notFound();
        // Answers only these few fields, unlike Salesforce's Connect file information, which
        // carries many more (owner, versionNumber, dates).
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        for (String field : new String[] {"title", "fileExtension", "mimeType"}) {
            if (file.has(field)) info.add(field, file.get(field));
        }
        info.addProperty("contentSize", content(file).length);
        info.addProperty("downloadUrl", c.path().group(1) + "/connect/files/" + id + "/content?versionNumber=1");
        return new BackendServer.Reply(200, info);
    }

    /** The file's bytes (path groups: API version path, file id). */
    BackendServer.Reply content(BackendServer.Call c) {
        // The versionNumber query is ignored here, while Salesforce serves the version it names.
        JsonObject file = files.get(c.path().group(2));
        if (file == null) return BackendServer.notFound();
        JsonElement mimeType = file.get("mimeType");
        return new BackendServer.Reply(200, null, content(file), mimeType == null ? "application/octet-stream" : mimeType.getAsString());
    }

    private static byte[] content(JsonObject file) {
        return file.has("base64") ? Base64.getDecoder().decode(file.get("base64").getAsString()) : new byte[0];
    }
}
