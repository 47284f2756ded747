// Stands in for the Salesforce Mobile SDK's RestClient: sends each RestRequest over HTTP (OkHttp) to the
// signed-in user's instance URL with its session token and returns the server's real response.
package com.salesforce.androidsdk.rest;

import androidx.annotation.NonNull;
import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import java.io.IOException;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RestClient {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final UserAccount user;
    private final boolean logoutWhenTokenRevoked;

    RestClient(UserAccount user, boolean logoutWhenTokenRevoked) {
        this.user = user;
        this.logoutWhenTokenRevoked = logoutWhenTokenRevoked;
    }

    public UserAccount getClientInfo() { return user; }

    public String getAuthToken() { return user.getAuthToken(); }

    public RestResponse sendSync(RestRequest request) throws IOException {
        return toRestResponse(newCall(request).execute());
    }

    public Call sendAsync(RestRequest request, AsyncRequestCallback callback) {
        Call call = newCall(request);
        call.enqueue(new Callback() {
            @Override public void onFailure(@NonNull Call c, @NonNull IOException e) { callback.onError(e); }

            @Override public void onResponse(@NonNull Call c, @NonNull Response response) {
                RestResponse restResponse;
                try {
                    restResponse = toRestResponse(response);
                } catch (IOException e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess(request, restResponse);
            }
        });
        return call;
    }

    private Call newCall(RestRequest request) {
        HttpUrl url = HttpUrl.get(user.getInstanceUrlAsString()).resolve(request.getPath());
        if (url == null) throw new IllegalArgumentException("Bad request path: " + request.getPath());
        RequestBody body = request.getRequestBody();
        if (body == null && request.getMethod() != RestRequest.RestMethod.GET && request.getMethod() != RestRequest.RestMethod.DELETE) {
            body = RequestBody.create(new byte[0], null);
        }
        Request.Builder builder = new Request.Builder().url(url).method(request.getMethod().name(), body)
            .header("Authorization", "Bearer " + user.getAuthToken())
            .header("User-Agent", SalesforceSDKManager.getInstance().getUserAgent());
        Map<String, String> headers = request.getAdditionalHttpHeaders();
        if (headers != null) headers.forEach(builder::header);
        return HTTP.newCall(builder.build());
    }

    /** A 401 means the session token is no longer valid; the stand-in has no refresh token to renew it. */
    private RestResponse toRestResponse(Response response) throws IOException {
        // On a 401 the real client first gets a new token with its refresh token and sends the
        // request again. Here any 401 ends the session at once, and the caller never gets a
        // RestResponse.
        if (response.code() == 401) {
            response.close();
            if (logoutWhenTokenRevoked) SalesforceSDKManager.getInstance().getUserAccountManager().signOut();
            throw new RefreshTokenRevokedException("Session token revoked for " + user.getUserId());
        }
        return new RestResponse(response);
    }

    public interface AsyncRequestCallback {
        void onSuccess(RestRequest request, RestResponse response);

        void onError(Exception exception);
    }

    public static class RefreshTokenRevokedException extends IOException {
        public RefreshTokenRevokedException(String message) { super(message); }
    }
}
