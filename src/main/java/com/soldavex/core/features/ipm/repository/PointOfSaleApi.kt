/*
 * Declares the Retrofit POST that sends an IpmRequestBody to the point of sale service with a
 * fixed APIKEY header and returns the wrapped IpmResponse.
 */
package com.soldavex.core.features.ipm.repository

import com.soldavex.core.features.ipm.models.IpmRequestBody
import com.soldavex.core.features.ipm.models.IpmResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PointOfSaleApi {
    @Headers("APIKEY: YOUR_API_KEY")
    @POST("/REST/v1/pointOfSaleService")
    suspend fun getIpmResponse(@Body description: IpmRequestBody): Response<IpmResponse>
}
