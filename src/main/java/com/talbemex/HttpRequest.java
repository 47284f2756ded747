/*
 * Holds the URL, method, headers, body and content type of an HTTP request, assembled through
 * HttpRequestBuilder. The builder starts as GET and switches to POST when a body is set. It keeps
 * headers in insertion order, and build() refuses a missing URL.
 */
package com.talbemex;

import android.net.Uri;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
	private final Uri url;
	private final String method;
	private final Map headers;
	private final ByteBuffer body;
	private final ContentType contentType;

	@Override
	public String toString() {
		// Body and content type are left out of the text.
		return "HttpRequest{" + "url=" + url
			+ ", method='" + method + '\''
			+ ", headers=" + headers + '}';
	}

	HttpRequest(Uri url, String method, Map headers, ByteBuffer body, ContentType contentType) {
		this.url = url;
		this.method = method;
		// This is the builder's own map, not a copy, so a later addHeader on the same builder also
		// shows in requests already built.
		this.headers = headers;
		this.body = body;
		this.contentType = contentType;
	}

	public String getMethod() {
		return method;
	}

	public ContentType getContentType() {
		return contentType;
	}

	public ByteBuffer getBody() {
		return body;
	}

	public Map getHeaders() {
		return headers;
	}

	public String getUrl() {
		return url.toString();
	}

	public enum ContentType {
		URL_ENCODED("application/x-www-form-urlencoded"),
		/**
		 * The JSON value carries the charset; the others do not.
		 */
		JSON("application/json; charset=utf-8"),
		TEXT_PLAIN("text/plain");

		String value;

		ContentType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

	}

	public static class HttpRequestBuilder {
		private Uri url;
		private String method = "GET";
		/**
		 * Insertion order is kept; adding an existing key replaces its value but keeps its
		 * position.
		 */
		private final Map headers = new LinkedHashMap<>();
		private ByteBuffer body;
		private ContentType contentType;

		public HttpRequestBuilder addHeader(String okey, String value) {
			headers.put(okey, value);
			return this;
		}

		public HttpRequest build() {
			if (url == null) {
				throw new IllegalArgumentException("URL cannot be null");
			}
			return new HttpRequest(url, method, headers, body, contentType);
		}

		public HttpRequestBuilder setBody(String body, ContentType contentType) {
			// Setting a body always forces POST, even after a different method was chosen.
			this.method = "POST";
			// The string is encoded as UTF-8 into a new buffer ready to be read from the start.
			this.body = StandardCharsets.UTF_8.encode(body);
			this.contentType = contentType;
			return this;
		}

		public HttpRequestBuilder setUrl(Uri url) {
			this.url = url;
			return this;
		}
	}
}
