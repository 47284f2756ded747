// Stands in for the Salesforce Mobile SDK's RestResponse: the status and body of a server response; the
// body is read once and kept, so it can be read again in any form.
package com.salesforce.androidsdk.rest;

import android.util.Log;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestResponse {
    private final Response response;
    private byte[] body;

    public RestResponse(Response response) { this.response = response; }

    public int getStatusCode() { return response.code(); }

    public boolean isSuccess() { return response.isSuccessful(); }

    public synchronized byte[] asBytes() throws IOException {
        if (body == null) {
            try (ResponseBody responseBody = response.body()) {
                body = responseBody == null ? new byte[0] : responseBody.bytes();
            }
        }
        return body;
    }

    public String asString() throws IOException { return new String(asBytes(), StandardCharsets.UTF_8); }

    public JSONObject asJSONObject() throws IOException, JSONException { return new JSONObject(asString()); }

    public JSONArray asJSONArray() throws IOException, JSONException { return new JSONArray(asString()); }

    /** The body as text (the app parses it, e.g. the API proxy's reply). */
    @Override
    public String toString() {
        try {
            return asString();
        } catch (IOException e) {
            return e.toString();
        }
    }

    /** Reads the whole body now, so the connection is released; a read failure is only logged. */
    public void consumeQuietly() {
        try {
            asBytes();
        } catch (IOException e) {
            Log.w("RestResponse", "Could not read response body", e);
        }
    }
}
