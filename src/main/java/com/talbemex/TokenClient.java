/*
 * Requests an access token with an OAuth 2.0 client-credentials form body sent to a fixed
 * endpoint, and parses the JSON reply. Returns null when no token is obtained.
 */
package com.talbemex;

import android.net.Uri;

import java.io.IOException;

import org.json.JSONException;

public class TokenClient {
  private final HttpClient client;
  private final Uri endpoint;

  public TokenClient(HttpClient httpClient, String url) {
    this.client = httpClient;
    // The URL is parsed once and reused for every request.
    this.endpoint = Uri.parse(url);
  }

  public TokenClient(String url) {
    this(new HttpClient(), url);
  }

  public AccessToken fetchToken(String clientId, String clientSecret) throws IOException {
    AccessToken token = null;
    String body = "grant_type=client_credentials" + "&client_id=" + clientId + "&client_secret=" + clientSecret + "&scope=track";

    HttpRequest req = new HttpRequest.HttpRequestBuilder().setUrl(endpoint).setBody(body, HttpRequest.ContentType.URL_ENCODED).build();
    req.toString();
    try {
      HttpResponse resp = client.execute(req);
      resp.toString();
      // Non-success responses, empty content, unparsable JSON and a SecurityException all yield
      // null; an IOException from execute propagates.
      if (resp.isSuccess() && resp.getContent() != null) {
        try {
          token = AccessToken.fromJson(resp.getContent());
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

    } catch (SecurityException e) {
      // a security failure yields no token
    }
    return token;
  }
}
