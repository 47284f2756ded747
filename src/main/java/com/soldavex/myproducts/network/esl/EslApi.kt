/*
 * Reads the tags for one product in one store, and sets a tag's LED colour, power and duration,
 * all sent as query strings.
 */
package com.soldavex.myproducts.network.esl

import com.soldavex.myproducts.models.esl.EslTagResponseForLocation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Electronic shelf labels: the tags showing a product in a store, and lighting a tag's LED.
 */
interface EslApi {
    /**
     * The leading slash makes Retrofit resolve this path from the root of the host, dropping any
     * path the base URL carries.
     */
    @GET("/esl/v1/locations/{locationNumber}/tags")
    suspend fun getEslforLocation(
        @Path("locationNumber") locationNumber: String,
        @Query("productId") productId: String,
    ): Response<EslTagResponseForLocation>

    @PUT("/esl/v1/tags/{tagId}/led")
    suspend fun updateEslTag(
        @Path("tagId") tagId: String,
        @Query("color") color: String,
        @Query("power") power: String,
        @Query("duration") duration: String,
    ): Response<Unit>
}
