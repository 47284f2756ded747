/*
 * Matches the device's last known position against the cached site list and passes the matching
 * site's name to every registered listener. refreshSites must complete before start, because start
 * only reads the list it stored; with an empty list no site is ever found. start asks each enabled
 * provider for a last known fix and uses the first one that has a fix.
 */
package com.soldavex.core.features.mistsdk

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import timber.log.Timber
import javax.inject.Inject

/**
 * Works out which store the device is in, for mobile clock-in: [refreshSites] loads the known
 * sites and [start] begins indoor location; when a site is entered every listener gets its town
 * name. The beacon SDK (com.dranotia) is not part of this build: [start] stands in for it as a
 * device would, with the site within [SITE_RADIUS_METERS] of the device's last known position.
 */
class JuniperMistManager @Inject constructor(private val mistRepository: MistRepository) {
    private val listeners = mutableListOf<(String) -> Unit>()
    private var sites: List<MistSite> = emptyList()

    fun addListener(listener: (String) -> Unit) {
        listeners.add(listener)
    }

    suspend fun refreshSites() {
        sites = mistRepository.getSites()
    }

    @SuppressLint("MissingPermission")
    fun start(context: Context) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val position = locationManager.getProviders(true)
            .firstNotNullOfOrNull { runCatching { locationManager.getLastKnownLocation(it) }.getOrNull() }
        // Takes the first site in list order that lies within 200 m, not the closest one;
        // distanceBetween writes the distance in metres into d[0].
        val site = position?.let { p ->
            sites.firstOrNull { FloatArray(1).also { d -> Location.distanceBetween(p.latitude, p.longitude, it.latLng.lat, it.latLng.lng, d) }[0] <= SITE_RADIUS_METERS }
        }
        if (site == null) {
            Timber.i("No site at the device's position: ${sites.size} sites known")
            return
        }
        listeners.forEach { it(site.name) }
    }

    companion object {
        const val SITE_RADIUS_METERS = 200f
    }
}
