/*
 * Holds the outcome of one metadata lookup. A success carries a map from each requested field to
 * its string value; a failure carries a status code and an error message. Instances are built only
 * through fromJson and failure, and the map is filled only while fromJson constructs it.
 */
package com.talbemex.dms.internal.readers.imagereader;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class MetadataResult {

    /**
     * Each requested field becomes a key even when absent from the JSON, and its value is then
     * null through optString's fallback. A malformed body yields a failure with status 400 and the
     * parser's message. Items in fields must be Strings or the cast throws.
     */
    static MetadataResult fromJson(String cpm, Collection fields, String body) {
        try {
            JSONObject json = new JSONObject(body);
            MetadataResult metadataResult = new MetadataResult(true, cpm, 0, null);
            for (Object item : fields) {
                String key = (String) item;
                metadataResult.putItem(key, json.optString(key, null));
            }
            return metadataResult;
        } catch (JSONException ex) {
            return MetadataResult.failure(cpm, 400, ex.getMessage());
        }
    }

    boolean isSuccess() {
        return success;
    }

    static MetadataResult failure(String cpm, int status, String error) {
        return new MetadataResult(false, cpm, status, error);
    }

    private final boolean success;
    private final String key;
    private final int status;
    private final String errorMessage;
    private HashMap metadata;

    private MetadataResult(boolean success, String key, int status, String errorMessage) {
        this.success = success;
        this.key = key;
        this.status = status;
        this.errorMessage = errorMessage;
        if (success) {
            metadata = new HashMap<>();
        }
    }

    private void putItem(String key, String value) {
        if (!success) {
            throw new RuntimeException("Metadata illegal operation. Metadata item cannot be added to instance that represents failure.");
        }

        metadata.put(key, value);
    }

    /**
     * Null for failures, since the map is created only when success is true.
     */
    HashMap getMetadata() {
        return this.metadata;
    }
}
