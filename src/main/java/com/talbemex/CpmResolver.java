/*
 * Resolves a payload by sending the session configuration as a JSON body to the remote "payoffCpm"
 * endpoint with Basic authentication, then wraps the reply in a ResolveResponse. The constructor
 * works out the base URI, the encoded credentials and the secure flag once, and resolve reuses
 * them for each request. A successful reply becomes a ResolvedContent tied to the payload. Any
 * other reply keeps its raw content, so the caller can map its status and text to an error.
 */
package com.talbemex;

import android.net.Uri;
import android.util.Base64;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.resolver.ResolvedContent;
import com.talbemex.dms.resolver.ResolvedContentException;
import com.talbemex.dms.session.ServerCredentials;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

class CpmResolver implements PayloadResolver {
    private final HttpClient service;
    private final Uri baseUri;
    private final String authHeader;
    private final SessionConfig sessionConfig;
    private final boolean secure;

    CpmResolver(HttpClient service, ServerCredentials session, SessionConfig sessionConfig) {
        this.service = service;
        this.sessionConfig = sessionConfig;
        baseUri = Uri.parse(session.getBaseUrl()).buildUpon().appendEncodedPath("api/v2/").build();
        // NO_WRAP keeps the Base64 credential on one line, because a line break would split the
        // Authorization header.
        authHeader = Base64.encodeToString((session.getClientId() + ':' + session.getClientSecret()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Only an exact lowercase "https" scheme counts as secure; a missing scheme gives false
        // instead of dereferencing null.
        secure = baseUri.getScheme() != null && baseUri.getScheme().equals("https");
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    public CpmResolver(ServerCredentials session, SessionConfig sessionConfig) {
        this(new HttpClient(), session, sessionConfig);
    }

    @Override
    public ResolveResponse resolve(Payload payload) throws ResolvedContentException, IOException {

        // The session configuration is rebuilt as JSON on every call and sent as the request body.
        JSONObject payloadConfigJson = sessionConfig.toJson(false, null);
        String currentDate = PayloadUtils.httpDate();

        // The payload string is already encoded by PayloadUtils, which is why it is appended as an
        // encoded segment and not escaped again.
        Uri uri = baseUri.buildUpon().appendEncodedPath("payoffCpm").appendEncodedPath(PayloadUtils.encodePayloadString(payload.getPayloadString()))
                .appendQueryParameter("clientdata", "4.0.2").build();

        HttpRequest request = new HttpRequest.HttpRequestBuilder()
                .setUrl(uri)
                .setBody(payloadConfigJson.toString(), HttpRequest.ContentType.JSON)
                .addHeader("Date", currentDate)
                .addHeader("Authorization", "Basic " + authHeader)
                .addHeader("Cache-Control", "no-transform")
                .build();
        request.toString();
        HttpResponse response = service.execute(request);
        response.toString();
        Object responseContent;
        // On failure the content stays whatever getContent returns; ResolveDispatcher later casts
        // it to String to map the error.
        if (response.isSuccess()) {
            responseContent = new ResolvedContent(payload, response.getContent());
        } else {
            responseContent = response.getContent();
        }

        ResolveResponse resolveResponse = new ResolveResponse(responseContent, response.getStatus());

        return resolveResponse;
    }

}
