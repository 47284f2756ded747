// Stands in for the Zalbetia Digital survey SDK's collector contract: names a value a collector gathers.
package com.zalbetia.digital.mobilesdk;

interface CollectorContract {
    String getKey();
}
