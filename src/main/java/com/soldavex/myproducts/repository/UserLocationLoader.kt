/*
 * Resolves the user's preferred store location by converting both location ids to store numbers,
 * fetching the location list from the repository, and then handing all three to
 * LocationResponseHandler.
 */
package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import kotlinx.coroutines.withContext

/**
 * Requests user's preferred store location.
 */
internal class UserLocationLoader(
    private val alternateLocationId: String,
    private val payLocationId: String,
    private val repository: MyProductsRepository
) {
    /**
     * Requests user's preferred store location, resolving the location list on the default dispatcher.
     */
    suspend operator fun invoke(): NetworkResult<Location> {
        val alternateStoreNumber = MyProductsRepository.getStoreNumber(alternateLocationId)
        val payLocationStoreNumber = MyProductsRepository.getStoreNumber(payLocationId)
        val locationResponse = repository.getLocations()
        // Only the handler's selection step is switched to the repository's default dispatcher;
        // the getLocations call above is not wrapped in this context.
        return withContext(repository.defaultDispatcher) {
            LocationResponseHandler(alternateStoreNumber, payLocationStoreNumber, locationResponse).invoke()
        }
    }

}
