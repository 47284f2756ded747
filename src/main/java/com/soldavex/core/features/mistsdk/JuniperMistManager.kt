package com.soldavex.core.features.mistsdk

import android.content.Context
import timber.log.Timber
import javax.inject.Inject

/**
 * Works out which store the device is in, for mobile clock-in: [refreshSites] loads the known
 * sites and [start] begins indoor location; when a site is entered every listener gets its town
 * name. The beacon SDK (com.dranotia) is not part of this build, so [start] has no hardware to
 * listen to and no store is ever reported.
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

    fun start(context: Context) {
        Timber.i("Indoor location unavailable on ${context.packageName}: ${sites.size} sites known, none detected")
    }
}
