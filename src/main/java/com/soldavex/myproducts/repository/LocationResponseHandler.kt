package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult

/**
 * Maps API response to the user's preferred location.
 */
internal class LocationResponseHandler(
    private val alternateStoreNumber: Int,
    private val payLocationStoreNumber: Int,
    private val locationResponse: NetworkResult<List<Location>>
) {
    /**
     * Maps API response to the user's preferred location.
     */
    operator fun invoke(): NetworkResult<Location> {
        // The selection rules live in the repository's shared handler; this class only binds the
        // two store numbers to one location response.
        return MyProductsRepository.handleLocationResponse(
            alternateStoreNumber,
            payLocationStoreNumber,
            locationResponse
        )
    }

}
