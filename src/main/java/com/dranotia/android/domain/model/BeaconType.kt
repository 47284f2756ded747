/*
 * Enumerates the three beacon formats that the model distinguishes.
 */
package com.dranotia.android.domain.model

internal enum class BeaconType {
    EDDYSTONE_UID,
    IBEACON,
    EDDYSTONE_URL
}
