/*
 * Sends one request for store on-hand inventory quantities by UPC and reports the outcome as a
 * NetworkResult without throwing. Each invocation builds its own ProductInventoryWebService and
 * sends the caller's request object. A present body maps to Success, while an unsuccessful status,
 * a null body or any caught exception maps to Failure.
 */
package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.myproducts.models.GetStoreUnitsOnHandQtyByUPCRequest
import com.soldavex.myproducts.models.StoreUnitsOnHandResponse
import com.soldavex.myproducts.network.ProductInventoryWebService

/**
 * Request to retrieve product UPC inventory levels from the MyProducts inventory service.
 */
internal class StoreUnitsOnHandQtyByUpcCall(private val request: GetStoreUnitsOnHandQtyByUPCRequest) {
    /**
     * Requests available product inventory levels from the inventory service.
     */
    suspend operator fun invoke(): NetworkResult<StoreUnitsOnHandResponse> {
        return try {
            val service = ProductInventoryWebService()
            // The request is sent exactly as given; no check of its UPC or store fields happens
            // here.
            val response = service.getProductInventoryApi().getStoreUnitsOnHandQtyByUPC(request)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    NetworkResult.Success(body)
                } else if (StoreUnitsOnHandResponse::class == Unit::class) {
                    @Suppress("UNCHECKED_CAST")
                    NetworkResult.Success(Unit as StoreUnitsOnHandResponse)
                } else {
                    // Reached when the status is successful but the body is null.
                    NetworkResult.Failure(RuntimeException("Missing response body"))
                }
            } else {
                val message = response.errorBody()?.string()
                    ?: response.toString()
                NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $message"))
            }
        } catch (ex: Exception) {
            // Exceptions from building the service or from the suspend call are returned as
            // Failure, not rethrown.
            NetworkResult.Failure(ex)
        }
    }


}
