/*
 * Fetches a JSON key set from a fixed path on a configured host, one HTTP request per call, and
 * wraps the body and status in a JwksResponse. The body is kept only when the client reports
 * success, and getJson also requires status 200.
 */
package com.talbemex.dms.internal.readers.imagereader;

import android.net.Uri;

import com.talbemex.HttpClient;
import com.talbemex.HttpRequest;
import com.talbemex.HttpResponse;
import com.talbemex.PayloadUtils;
import com.talbemex.ResolveResponse;

import java.io.IOException;

/**
 * Fetches a JWKS document from the given host.
 */
public class JwksClient {

    private final HttpClient httpClient;
    private final Uri jwksUri;

    /**
     * The host is placed between the https scheme and the /jwks.json path as given, with no
     * encoding or validation.
     */
    public JwksClient(String jwksBaseAddress) {
        this.httpClient = new HttpClient();
        this.jwksUri = Uri.parse("https://" + jwksBaseAddress + "/jwks.json").buildUpon().build();
    }

    /**
     * An IOException from execute reaches the caller. Any non-success response still returns a
     * JwksResponse, with null content and its status code.
     */
    public JwksResponse fetch() throws IOException {

        HttpRequest request = new HttpRequest.HttpRequestBuilder()
            .setUrl(jwksUri)
            .addHeader("Date", PayloadUtils.httpDate())
            .addHeader("Cache-Control", "no-transform")
            .build();
        request.toString();
        HttpResponse response = httpClient.execute(request);
        response.toString();

        String json = null;
        if(response.isSuccess()) {
            json = response.getContent();
        }
        return new JwksResponse(json, response.getStatus());
    }

    public static class JwksResponse extends ResolveResponse {

        public JwksResponse(Object content, int status) {
            super(content, status);
        }

        /**
         * Null when the status is not exactly 200 or the content is not a String, which includes
         * the null body stored for failed responses.
         */
        public String getJson(){
            return status == 200 && content instanceof String ? (String) content : null;
        }
    }
}
