/*
 * Maps fetched stores to timecard locations, keeping only stores whose name UseCaseStoreId
 * resolves to a wfmLocationUnitId.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.Store
import com.soldavex.myschedule2.requests.timecard.repository.UseCaseStoreId
import com.soldavex.myschedule2.requests.timecard.models.LogileUserTimecardLocation

internal fun storeLocations(stores: List<Store>?): List<LogileUserTimecardLocation> {
  return stores
    ?.mapNotNull { fetchedLocation ->
      UseCaseStoreId
        .getWfmLocationUnitId(fetchedLocation.name)
        ?.let {
          LogileUserTimecardLocation(
            id = fetchedLocation.id,
            wfmLocationUnitId = it,
            locationName = fetchedLocation.name,
          )
        }
    }
    ?: emptyList()
}
