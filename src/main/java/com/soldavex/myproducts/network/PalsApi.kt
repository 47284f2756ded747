/*
 * Asks PALS for the shelf locations of several products in one store. The product ids travel
 * together as a single productIds query value, under the API_PATH_PALS prefix.
 */
package com.soldavex.myproducts.network

import com.soldavex.myproducts.API_PATH_PALS
import com.soldavex.myproducts.models.ProductLocationList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * PALS: the shelf locations (PSAs) of products in one store.
 */
interface PalsApi {
    @Headers("APIKEY: YOUR_API_KEY")
    @GET(API_PATH_PALS + "store/{locationNumber}/locations")
    suspend fun getLocationsForProductsInStore(
        @Path("locationNumber") locationNumber: String,
        @Query("productIds") productIds: String,
    ): Response<ProductLocationList>
}
