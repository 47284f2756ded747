package com.soldavex.myschedule2.preferences.repository

import com.soldavex.core.sharedmodels.stores.StoreInformation

/**
 * Container data that contains all of the various data we will be displaying for the list of stores in user's preferences.
 */
data class MergedStoreData(
    val gigStoreData: StoreData,
    val storeInformation: StoreInformation,
    val distanceInMiles: String = "0.00",
    var shiftsInStoreLocationEnabled: LocationToggleState = LocationToggleState.DISABLED
) {
    /**
     * Joins street, city, state and zip with separators, so "Main St" and "Austin" become "Main
     * St, Austin"; any spacing must be added here.
     */
    fun getFormattedFullAddress() = "${storeInformation.streetName}, " + "${storeInformation.city}, " + "${storeInformation.state} " + "${storeInformation.zipCode}"
}
