/*
 * Supplies a device identifier string. j calls r, logs the value, and returns it, while c returns
 * a fixed constant. r reads an id from storage obtained through g.j and writes a new random UUID
 * string back when none is found.
 */
package com.zalbetia.digital.mobilesdk;

import java.util.Locale;
import java.util.UUID;

class l1 extends y5<String> {
    protected l1(x5 config, n0 callback) {
        super(config, callback);
    }

    // Returns the stored device id, creating and storing a random one if none exists yet.
    private String r() {

        String deviceId;

        d7 storage = g.j();

        if(storage == null) {
            a4.c("Storage is null");
            // With no storage, j logs and returns null rather than a generated id.
            return null;
        }

        deviceId = storage.a(d7.a.DEVICE_ID, (String)null);

        if(deviceId == null) {
            // A random UUID string, such as 36 characters with hyphens, is used only when the
            // lookup finds nothing.
            deviceId = UUID.randomUUID().toString();
            storage.b(d7.a.DEVICE_ID, deviceId);
        }

        return deviceId;
    }

    @Override
    protected CollectorContract c() {
        return s0.a.n;
    }

    @Override
    protected String j() {
        String deviceId = r();

        a4.b(String.format(Locale.US,"Collectors > Device id : %s", deviceId));

        return deviceId;
    }

}
