package com.soldavex.myproducts.models

import com.soldavex.core.sharedmodels.stores.StoreInformation

/**
 * Holder for a store's information and its distance in miles.
 */
data class NearbyStoreInformation(
        val distanceInMiles: String,
        val location: StoreInformation
)
