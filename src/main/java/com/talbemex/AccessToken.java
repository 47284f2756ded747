/*
 * Holds a token and its type and lifetime, all read from a JSON object by fromJson and passed to
 * the package-private constructor; only the token string and type have getters.
 */
package com.talbemex;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessToken {

    private final String accessToken;
    private final int expiresIn;
    private final String tokenType;

    AccessToken(String accessToken, int expiresIn, String tokenType) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * getString and getInt throw JSONException when a key is missing or its value cannot be read
     * as that type, so no partial AccessToken is ever built.
     */
    public static AccessToken fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return new AccessToken(
                jsonObject.getString("access_token"),
                jsonObject.getInt("expires_in"),
                jsonObject.getString("token_type")
        );
    }

    public String getTokenType() {
        return tokenType;
    }
}
