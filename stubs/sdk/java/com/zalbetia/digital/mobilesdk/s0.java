// Stands in for the Zalbetia Digital survey SDK's internal table of collector contracts (n: the device id).
package com.zalbetia.digital.mobilesdk;

final class s0 {
    enum a implements CollectorContract {
        n("deviceId");

        private final String key;

        a(String key) { this.key = key; }

        @Override public String getKey() { return key; }
    }
}
