// Stands in for the Zalbetia Digital survey SDK's internal logger: b logs debug lines (at MDLogLevel.DEBUG), c errors.
package com.zalbetia.digital.mobilesdk;

import android.util.Log;

final class a4 {
    private static final String TAG = "ZalbetiaDigital";
    static volatile MDLogLevel level;

    static void b(String message) {
        if (level == MDLogLevel.DEBUG) Log.d(TAG, message);
    }

    static void c(String message) { Log.e(TAG, message); }
}
