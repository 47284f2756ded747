/*
 * Holds an HTTP status code and response text; success means a status in the 2xx range.
 */
package com.talbemex;

public class HttpResponse {
	private final int status;

	private final String content;

	@Override
	public String toString() {
		return "HttpResponse{" + "status=" + status
			+ ", content='" + content + '\'' + '}';
	}

	public HttpResponse(int status, String content) {
		this.status = status;
		this.content = content;
	}

	public int getStatus() {
		return status;
	}

	public String getContent() {
		return content;
	}

	public boolean isSuccess() {
		return isSuccessCode(status);
	}

	public static boolean isSuccessCode(int responseCode) {
		// Both bounds are inclusive: 200 and 299 succeed, 199 and 300 do not.
		return 200 <= responseCode && responseCode <= 299;
	}
}
