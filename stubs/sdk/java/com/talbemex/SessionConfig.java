// Stand-in for the Talbemex SDK's client description sent with resolve requests, written from its
// callers: the app's and, when asked, the device's details as JSON.
package com.talbemex;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionConfig {
    private final AppInfoCollector appInfo;

    public SessionConfig(Context context) {
        appInfo = new AppInfoCollector(context);
    }

    public JSONObject toJson(boolean includeDevice, String resolverUser) {
        JSONObject json = new JSONObject();
        try {
            json.put("appInfo", appInfo.toJsonWithUser(resolverUser));
            if (includeDevice) json.put("device", appInfo.getDeviceJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
