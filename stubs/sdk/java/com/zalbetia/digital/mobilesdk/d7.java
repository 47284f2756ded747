// Stands in for the Zalbetia Digital survey SDK's internal storage: string values kept in SharedPreferences.
package com.zalbetia.digital.mobilesdk;

import android.content.Context;
import android.content.SharedPreferences;

final class d7 {
    enum a { DEVICE_ID }

    private final SharedPreferences prefs;

    d7(Context context) { prefs = context.getSharedPreferences("zalbetia_sdk", Context.MODE_PRIVATE); }

    String a(a key, String fallback) { return prefs.getString(key.name(), fallback); }

    void b(a key, String value) { prefs.edit().putString(key.name(), value).apply(); }
}
