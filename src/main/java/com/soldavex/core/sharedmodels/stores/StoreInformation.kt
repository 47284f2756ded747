/*
 * Holds one store's record as Moshi decodes it, with each field mapped to an API key. Coordinates
 * feed latLng, which the companion helper uses to give the distance between two stores in miles.
 */
package com.soldavex.core.sharedmodels.stores

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If retailLocFormatCode is absent from the JSON, storeType keeps the NA default.
 */
@JsonClass(generateAdapter = true)
data class StoreInformation(
    @Json(name = "storeNumber")
    val storeNumber: Int,
    @Json(name = "loc_abb")
    val storeNameAbbreviation: String,
    @Json(name = "name")
    val storeName: String,
    @Json(name = "address")
    val streetName: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "zip")
    val zipCode: String,
    @Json(name = "storePhone")
    val phoneNumber: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "active")
    val activeStore: Boolean,
    @Json(name = "retailLocFormatCode")
    val storeType: StoreType = StoreType.NA
) {

    /**
     * A new LatLng is built on each access.
     */
    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    companion object {
        private const val TWO_DECIMAL_PRECISION = "%.2f"
        private const val METER_TO_MILES_MULTIPLIER = 0.000621F

        fun getDistanceBetweenStores(firstStore: StoreInformation, secondStore: StoreInformation): String {
            // Example: 1609 meters times 0.000621 gives 0.999189, formatted as "1.00"; the default
            // locale may print a comma instead.
            val distance =
                SphericalUtil.computeDistanceBetween(firstStore.latLng, secondStore.latLng) * METER_TO_MILES_MULTIPLIER
            return String.format(TWO_DECIMAL_PRECISION, distance)
        }
    }
}
