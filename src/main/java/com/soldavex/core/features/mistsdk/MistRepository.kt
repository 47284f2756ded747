/*
 * Fetches every site of the fixed organisation id on each call; nothing is cached here, and
 * JuniperMistManager keeps the result.
 */
package com.soldavex.core.features.mistsdk

import javax.inject.Inject

/** The organisation's Mist sites, the stores the indoor location can recognise. */
class MistRepository @Inject constructor(private val mistWebService: MistWebService) {
    suspend fun getSites(): List<MistSite> = mistWebService.mistApi.getSites(ORG_ID)

    companion object {
        const val ORG_ID = "heb-stores"
    }
}
