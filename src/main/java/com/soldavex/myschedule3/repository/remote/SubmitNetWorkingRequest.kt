/*
 * Sends a GigRequest to the API's submitGigRequest endpoint and returns the Retrofit response,
 * whose body is a list of GigResponse entries.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.settings.GigRequest
import com.soldavex.myschedule3.models.data.settings.GigResponse
import retrofit2.Response

suspend fun submitNetWorkingRequest(
    repository: MySchedule3Repository,
    gigRequest: GigRequest
    ): Response<List<GigResponse>> =
    repository.logileWebService.api.submitGigRequest(gigRequest)
