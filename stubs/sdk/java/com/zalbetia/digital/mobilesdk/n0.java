// Stands in for the Zalbetia Digital survey SDK's internal collector callback: receives a collected value.
package com.zalbetia.digital.mobilesdk;

interface n0 {
    void a(CollectorContract contract, Object value);
}
