/*
 * Cancels an employee request by id through the API's delete call.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository

import retrofit2.Response

internal suspend fun TimecardEditsRepository.cancelRequestCall(requestId: Int): Response<Void> {
    // The employee id is fetched from logileRepository on each call, and the raw response skips
    // handleResponse.
    return logile.api.deleteRequest(requestId, logileRepository.getEmployeeId())
}
