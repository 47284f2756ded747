/*
 * Reaches ApiHub for stores, product details by UPC or by id, item-code lookups, and a product's
 * price and location in one store. Each call suspends and returns the raw Response, so callers
 * check success and read the body themselves. Every request carries the APIKEY header.
 */
package com.soldavex.myproducts.network

import com.soldavex.core.sharedmodels.products.ApiHubPriceLocation
import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.core.sharedmodels.products.ApiHubProductList
import com.soldavex.core.sharedmodels.stores.StoreLocations
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * ApiHub product, price and store endpoints used by My Products.
 */
interface ApiHub {
    @Headers("APIKEY: YOUR_API_KEY")
    @GET("stores")
    suspend fun getStoreLocationInformation(): Response<StoreLocations>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("products/upc/{upc}")
    suspend fun getProductDetailsByUpc(@Path("upc") upc: String): Response<ApiHubProduct>

    @Headers("APIKEY: YOUR_API_KEY")
    @GET("products/{prodId}")
    suspend fun getProductDetailsById(@Path("prodId") productId: String): Response<ApiHubProduct>

    // The products whose item code matches; their upc is the code the scanners look up
    @Headers("APIKEY: YOUR_API_KEY")
    @GET("products")
    suspend fun getUpcFromItemCode(@Query("itemCode") itemCode: String): Response<ApiHubProductList>

    /**
     * The product id goes in the path and the store number in the query string, so one call
     * answers for one product in one store.
     */
    @Headers("APIKEY: YOUR_API_KEY")
    @GET("products/{prodId}/prices")
    suspend fun getProductPriceLocation(
        @Path("prodId") productId: String,
        @Query("storeNumber") storeNumber: String,
    ): Response<ApiHubPriceLocation>
}
