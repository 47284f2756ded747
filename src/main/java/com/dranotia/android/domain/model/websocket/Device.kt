/*
 * Turns a Device into GenericBeacon entries by matching its type against the key of each
 * BeaconType value and picking a builder. AP and OLD devices go to the Mist builder, EDDYSTONE_UID
 * devices to the Eddystone builder, and any other or unmatched type yields an empty list. Both
 * builders make one entry per minor and need a non-empty uuid of at least 23 characters, a major
 * and at least one minor, or they return an empty list.
 */
package com.dranotia.android.domain.model.websocket

import android.text.TextUtils
import com.dranotia.android.domain.model.GenericBeacon
import java.util.Locale

fun Device.toBeacon(): ArrayList<GenericBeacon> {
    // find returns null when no key matches, which falls through to the else branch.
    val beaconType = BeaconType.values().find { beaconTypeKey(it) == this.type }

    return when (beaconType) {
        BeaconType.AP -> createMistBeacons()
        BeaconType.EDDYSTONE_UID -> createEddystoneBeacon()
        BeaconType.OLD -> createMistBeacons()
        else -> {
            arrayListOf()
        }
    }
}

/**
 * One item is created for every minor number.
 */
private fun Device.createMistBeacons(): ArrayList<GenericBeacon> {
    val genericBeacons = arrayListOf<GenericBeacon>()

    if (TextUtils.isEmpty(uuid)) return genericBeacons
    // The length check keeps substring(0, 23) in range, and the major check makes the later
    // non-null assertion hold.
    if (this.uuid!!.length >= 23 && major != null && minors.size > 0) {
        // The identifier is the first 23 characters of the uuid without dashes,
        // followed by "." and the byte-swapped major and minor plus "0000"

        // adjust the uuid received
        val uuid = this.uuid!!.substring(0, 23)
        // For a standard dashed UUID the first 23 characters hold three dashes, so 20 characters
        // remain here.
        val uuidCleaned = uuid.replace("-", "").toLowerCase(Locale.getDefault())

        // Generate major
        val majorHex = intToHexByteSwapped(this.major!!)

        for (minor in this.minors) {
            // Generate minor
            val minorHex = intToHexByteSwapped(minor)

            val dta = majorHex + minorHex + "0000"
            val dtaCleaned = dta.toLowerCase(Locale.getDefault())
            // Example: major 1 gives "0100", minor 2 gives "0200", so the suffix is
            // "010002000000".
            val idier = uuidCleaned + "." + dtaCleaned
            // Create default
            val genericBeacon = GenericBeacon(
                idier = idier,
                uuid = uuidCleaned,
                uu = dtaCleaned,
                type = this.uuid,
                major = major.toString(),
                minor = minor.toString()
            )
            genericBeacons.add(genericBeacon)
        }
    }
    return genericBeacons
}

private fun Device.createEddystoneBeacon(): ArrayList<GenericBeacon> {
    val genericBeacons = arrayListOf<GenericBeacon>()

    if (TextUtils.isEmpty(uuid)) return genericBeacons

    if (this.uuid!!.length >= 23 && major != null && minors.size > 0) {

        for (minor in this.minors) {
            // Every entry gets the same identifier; only the minor differs between them.
            val idier = eddystoneNamespace + "." + eddystoneInstance
            // Create default
            val genericBeacon = GenericBeacon(
                idier = idier,
                uuid = eddystoneNamespace,
                uu = eddystoneInstance,
                type = this.uuid,
                major = major.toString(),
                minor = minor.toString()
            )
            genericBeacons.add(genericBeacon)
        }
    }
    return genericBeacons
}

private fun intToHexByteSwapped(value: Int): String {
    // Only the low 16 bits are kept, so 0x10102 formats as "0102"; -1 becomes "FFFF".
    val min = String.format("%04X", value and 0xffff)
    // Swaps the two bytes: "0102" becomes "0201".
    return min.substring(2, 4) + min.substring(0, 2)
}
