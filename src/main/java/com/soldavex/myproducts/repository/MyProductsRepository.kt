package com.soldavex.myproducts.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedmodels.products.ApiHubPriceLocation
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.myproducts.models.ProductLocationList
import com.soldavex.myproducts.network.ApiHubWebService
import com.soldavex.myproducts.network.GraphqlWebService
import com.soldavex.myproducts.network.PalsWebService
import com.soldavex.partnernetv2.ProductSearchItemsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each network call below builds a new web service instance per request, and all errors come back
 * as NetworkResult.Failure instead of being thrown.
 */
class MyProductsRepository(private val userProfileRepository: UserProfileRepository) {


    suspend fun getPriceLocation(productId: String, storeNumber: String): NetworkResult<ApiHubPriceLocation> {
        // Dispatchers.IO moves the blocking network call and the body read off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            try {
                val response = ApiHubWebService().apiHub.getProductPriceLocation(productId, storeNumber)
                if (response.isSuccessful) {
                    response.body()?.let {
                        NetworkResult.Success(it)
                    } ?: if (ApiHubPriceLocation::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        NetworkResult.Success(Unit as ApiHubPriceLocation)
                    } else {
                        NetworkResult.Failure(RuntimeException("Missing response body"))
                    }
                } else {
                    // Prefers the server's error body text and falls back to the Response's
                    // toString() when there is no error body.
                    val errorMsg = response.errorBody()?.string() ?: response.toString()
                    NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
                }
            } catch (e: Exception) {
                // Catching Exception also catches CancellationException, so a cancelled coroutine
                // returns a Failure here instead of propagating the cancellation.
                NetworkResult.Failure(e)
            }
        }
    }

    // For Barcode Search
    suspend fun getProductDetailsByUpc(upc: String): NetworkResult<ApiHubProduct> {
        return withContext(Dispatchers.IO) {
            try {
                val response = ApiHubWebService().apiHub.getProductDetailsByUpc(upc)
                if (response.isSuccessful) {
                    response.body()?.let {
                        NetworkResult.Success(it)
                    } ?: if (ApiHubProduct::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        NetworkResult.Success(Unit as ApiHubProduct)
                    } else {
                        // A missing body on a successful barcode lookup is reported as
                        // Success(null), not Failure, so callers must handle a null product.
                        NetworkResult.Success(null)
                    }
                } else {
                    val errorMsg = response.errorBody()?.string() ?: response.toString()
                    NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
                }
            } catch (e: Exception) {
                NetworkResult.Failure(e)
            }
        }
    }

    // For Product Id Search
    suspend fun getProductDetailsByProductId(productId: String): NetworkResult<ApiHubProduct> {
        return withContext(Dispatchers.IO) {
            try {
                val response = ApiHubWebService().apiHub.getProductDetailsById(productId)
                if (response.isSuccessful) {
                    response.body()?.let {
                        NetworkResult.Success(it)
                    } ?: if (ApiHubProduct::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        NetworkResult.Success(Unit as ApiHubProduct)
                    } else {
                        // As with the barcode lookup, an empty successful body yields
                        // Success(null) rather than a failure.
                        NetworkResult.Success(null)
                    }
                } else {
                    val errorMsg = response.errorBody()?.string() ?: response.toString()
                    NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
                }
            } catch (e: Exception) {
                NetworkResult.Failure(e)
            }
        }
    }

    suspend fun getProductLocationInfo(productIds: List<String>, locationNumber: String): NetworkResult<ProductLocationList>  {
        return withContext(Dispatchers.IO) {
            // Ids are sent as one comma-separated value, e.g. ["12", "34"] becomes "12,34"; an
            // empty list sends an empty string.
            val idString = productIds.joinToString(",")

            try {
                val response = PalsWebService().palsApi.getLocationsForProductsInStore(locationNumber, idString)
                if (response.isSuccessful) {
                    response.body()?.let {
                        NetworkResult.Success(it)
                    } ?: if (ProductLocationList::class == Unit::class) {
                        @Suppress("UNCHECKED_CAST")
                        NetworkResult.Success(Unit as ProductLocationList)
                    } else {
                        NetworkResult.Failure(RuntimeException("Missing response body"))
                    }
                } else {
                    val errorMsg = response.errorBody()?.string() ?: response.toString()
                    NetworkResult.Failure(RuntimeException("Unsuccessful response code, message: $errorMsg"))
                }
            } catch (e: Exception) {
                NetworkResult.Failure(e)
            }
        }
    }

    /**
     * Unlike the other calls, this runs execute() on the caller's dispatcher with no
     * withContext(Dispatchers.IO) and no try/catch, so failures are thrown to the caller.
     */
    suspend fun newGraphQLResponse(graphQLQuery: ProductSearchItemsQuery) = GraphqlWebService(userProfileRepository)
        .graphqlApi.query(graphQLQuery).execute()
}
