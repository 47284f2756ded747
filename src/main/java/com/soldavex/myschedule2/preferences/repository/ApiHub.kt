package com.soldavex.myschedule2.preferences.repository

import com.soldavex.core.sharedmodels.stores.StoreLocations
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Retrofit interface
 */
interface ApiHub {
    /**
     * Fetches the store locations.
     */
    @Headers("APIKEY: YOUR_API_KEY")
    @GET("stores")
    suspend fun getStoreLocationInformation(): Response<StoreLocations>
}
