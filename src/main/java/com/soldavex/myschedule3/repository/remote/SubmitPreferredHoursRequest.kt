/*
 * Submits a preferred-hours request through the repository's API; the Response<Unit> has no useful
 * body, so success is read from the response status.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.availability.PreferredHoursRequest
import retrofit2.Response

suspend fun submitPreferredHoursRequest(
    repository: MySchedule3Repository,
    request: PreferredHoursRequest
): Response<Unit> =
    repository.logileWebService.api.submitPreferredHoursRequest(request)
