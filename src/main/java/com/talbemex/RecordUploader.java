/*
 * Posts a JSON record to the "record" path under a base URI, with fixed client query parameters.
 * An Authorization header is built from the token type and token. upload returns whether the
 * server answered with a 2xx status, and an IOException from the client propagates to the caller.
 */
package com.talbemex;

import android.net.Uri;

import java.io.IOException;

import org.json.JSONObject;

public class RecordUploader {

	private final HttpClient httpClient;

	private final Uri baseUri;

	public RecordUploader(HttpClient httpClient, String baseUri) {
		this.httpClient = httpClient;
		this.baseUri = Uri.parse(baseUri);
	}

	public RecordUploader(String baseUri) {
		this(new HttpClient(), baseUri);
	}

	private void addQueryParams(Uri.Builder builder, String recordType) {
		// postdatetime is the current time formatted by MetricsReporter, and the record type is
		// sent as customkeyidentifier.
		builder.appendQueryParameter("client", "DMSDK-Android")
			.appendQueryParameter("postdatetime",
				MetricsReporter.formatTimestamp(System.currentTimeMillis()))
			.appendQueryParameter("clientversion", "4.0.2")
			.appendQueryParameter("clientloggingtype", "mobile-sdk/1.0.1")
			.appendQueryParameter("contenttype", HttpRequest.ContentType.JSON.getValue())
			.appendQueryParameter("customkeyidentifier", recordType);
	}

	public boolean upload(AccessToken accessToken, JSONObject jsonObject, String recordType) throws IOException {
		Uri.Builder builder = baseUri.buildUpon()
			.appendEncodedPath("record");
		addQueryParams(builder, recordType);
		final Uri url = builder.build();
		HttpRequest request =
			new HttpRequest.HttpRequestBuilder()
				.setUrl(url)
				.setBody(jsonObject.toString(), HttpRequest.ContentType.JSON)
				.addHeader("Authorization", accessToken.getTokenType() + " " + accessToken.getAccessToken())
				.addHeader("Content-Type", HttpRequest.ContentType.TEXT_PLAIN.getValue())
				.build();
		request.toString();
		HttpResponse response = httpClient.execute(request);
		response.toString();
		return response.isSuccess();
	}
}
