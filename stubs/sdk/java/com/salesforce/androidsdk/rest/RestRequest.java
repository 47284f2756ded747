// Stands in for the Salesforce Mobile SDK's RestRequest: a method, a path on the instance URL, an
// optional body and extra headers, with builders for the standard REST API calls the app makes.
package com.salesforce.androidsdk.rest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;

public class RestRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public enum RestMethod { GET, POST, PUT, DELETE, PATCH }

    private final RestMethod method;
    private final String path;
    private final RequestBody requestBody;
    private final Map<String, String> additionalHttpHeaders;

    public RestRequest(RestMethod method, String path, JSONObject body) {
        this(method, path, body == null ? null : RequestBody.create(body.toString(), JSON), null);
    }

    public RestRequest(RestMethod method, String path, RequestBody requestBody) {
        this(method, path, requestBody, null);
    }

    public RestRequest(RestMethod method, String path, Map<String, String> additionalHttpHeaders) {
        this(method, path, (RequestBody) null, additionalHttpHeaders);
    }

    public RestRequest(RestMethod method, String path, RequestBody requestBody, Map<String, String> additionalHttpHeaders) {
        this.method = method;
        this.path = path;
        this.requestBody = requestBody;
        this.additionalHttpHeaders = additionalHttpHeaders;
    }

    public RestMethod getMethod() { return method; }

    public String getPath() { return path; }

    public RequestBody getRequestBody() { return requestBody; }

    public Map<String, String> getAdditionalHttpHeaders() { return additionalHttpHeaders; }

    public static RestRequest getRequestForQuery(String apiVersion, String soql) {
        return new RestRequest(RestMethod.GET, "/services/data/" + apiVersion + "/query?q=" + encode(soql), (RequestBody) null);
    }

    public static RestRequest getRequestForSearch(String apiVersion, String sosl) {
        return new RestRequest(RestMethod.GET, "/services/data/" + apiVersion + "/search?q=" + encode(sosl), (RequestBody) null);
    }

    public static RestRequest getRequestForCreate(String apiVersion, String objectType, Map<String, ?> fields) {
        return new RestRequest(RestMethod.POST, sobjects(apiVersion, objectType), new JSONObject(fields));
    }

    public static RestRequest getRequestForUpdate(String apiVersion, String objectType, String objectId, Map<String, ?> fields) {
        return new RestRequest(RestMethod.PATCH, sobjects(apiVersion, objectType) + "/" + objectId, new JSONObject(fields));
    }

    public static RestRequest getRequestForUpsert(String apiVersion, String objectType, String externalIdField, String externalId, Map<String, ?> fields) {
        return new RestRequest(RestMethod.PATCH, sobjects(apiVersion, objectType) + "/" + externalIdField + "/" + externalId, new JSONObject(fields));
    }

    public static RestRequest getRequestForDescribe(String apiVersion, String objectType) {
        return new RestRequest(RestMethod.GET, sobjects(apiVersion, objectType) + "/describe", (RequestBody) null);
    }

    private static String sobjects(String apiVersion, String objectType) {
        return "/services/data/" + apiVersion + "/sobjects/" + objectType;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
