/*
 * Passes the GigRequest unchanged to the API's submitGigRequest call and returns the raw Retrofit
 * response of GigResponse items.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.settings.GigRequest
import com.soldavex.myschedule3.models.data.settings.GigResponse
import retrofit2.Response

suspend fun MySchedule3Repository.deleteNetworkingRequest(gigRequest: GigRequest) : Response<List<GigResponse>> = logileWebService.api.submitGigRequest(request = gigRequest)
