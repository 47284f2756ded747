/*
 * Wraps one API hub lookup of products by item code and reports every outcome as a NetworkResult
 * instead of throwing. Each invocation builds its own ApiHubWebService; a present response body
 * becomes Success, while a missing body, an unsuccessful status or any exception becomes Failure.
 */
package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.products.ApiHubProductList
import com.soldavex.myproducts.network.ApiHubWebService

/**
 * Request to retrieve product UPC data from API hub.
 */
internal class ProductUpcLookup(private val itemCode: String) {
    /**
     * Requests the products matching the item code from API hub.
     */
    suspend operator fun invoke(): NetworkResult<ApiHubProductList> {
        return try {
            val service = ApiHubWebService()
            val response = service.apiHub.getUpcFromItemCode(itemCode)
            if (response.isSuccessful) {
                val body = response.body()
                // A successful status with no body, such as 204 under Retrofit, is still reported
                // as Failure.
                if (body != null) {
                    NetworkResult.Success(body)
                } else if (ApiHubProductList::class == Unit::class) {
                    @Suppress("UNCHECKED_CAST")
                    NetworkResult.Success(Unit as ApiHubProductList)
                } else {
                    NetworkResult.Failure(RuntimeException("Missing response body"))
                }
            } else {
                // The error body text is preferred; when it is absent, the response's own string
                // form goes into the message.
                val message = response.errorBody()?.string()
                    ?: response.toString()
                NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $message"))
            }
        } catch (ex: Exception) {
            NetworkResult.Failure(ex)
        }
    }
}
