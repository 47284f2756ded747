// Stands in for the Zalbetia Digital survey SDK's internal registry: holds the storage made at init.
package com.zalbetia.digital.mobilesdk;

import android.content.Context;

final class g {
    private static d7 storage;

    static synchronized void a(Context context) {
        if (storage == null) storage = new d7(context.getApplicationContext());
    }

    static synchronized d7 j() { return storage; }
}
