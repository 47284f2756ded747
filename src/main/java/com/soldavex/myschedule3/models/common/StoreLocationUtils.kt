/*
 * Resolves an employee's home location number and computes a rounded distance in miles between two
 * locations. The home number comes from the persisted user profile unless a debug preference
 * enables the employee ID override, in which case the MySchedule3 repository fetches it. Distance
 * builds LatLng points and uses SphericalUtil's spherical distance.
 */
package com.soldavex.myschedule3.models.common

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import java.util.Locale
import kotlinx.coroutines.flow.first

object StoreLocationUtils {

    suspend fun getEmployeeHomeLocationNumber(
        debugToolPreferences: DebugToolPreferences,
        ms3Repository: MySchedule3Repository,
        userProfileRepository: UserProfileRepository
    ): LocationNumber {
        // Suspends until the debug flag emits its first value; a null value counts as disabled.
        val isOverrideEnabled =
            debugToolPreferences.getIsLogileEmployeeIdOverrideEnabled().first() ?: false

        return if (!isOverrideEnabled) {
            LocationNumber.parse(userProfileRepository.getPersistenceUserProfile()?.wfmHomeLocation)
        } else {
            ms3Repository.fetchUserHomeLocationNumber()
        }
    }

    fun getDistanceBetweenLocations(homeLocation: Location?, storeLocation: Location?): Double {
        val homeLatLng =
            homeLocation?.latitude?.let { latitude ->
                homeLocation.longitude?.let { longitude -> LatLng(latitude, longitude) }
            }

        val storeLatLng =
            storeLocation?.latitude?.let { latitude ->
                storeLocation.longitude?.let { longitude -> LatLng(latitude, longitude) }
            }

        // Returns 0.0 when either location lacks a latitude or longitude, or when the home
        // latitude or longitude is exactly 0.0; the store coordinates are not checked for zero.
        return if (homeLatLng != null && storeLatLng != null && homeLatLng.latitude != 0.0 && homeLatLng.longitude != 0.0) {
            // Formula that calculates the distance between two geo-points on the earth.
            val distanceMeters =
                SphericalUtil.computeDistanceBetween(homeLatLng, storeLatLng) * METER_TO_MILES_MULTIPLIER
            val distance = String.format(Locale.US, TWO_DECIMAL_PRECISION, distanceMeters).toDouble()
            distance
        }
        else 0.0
    }

    private const val TWO_DECIMAL_PRECISION = "%.2f"
    private const val METER_TO_MILES_MULTIPLIER: Float = 0.000621F
}
