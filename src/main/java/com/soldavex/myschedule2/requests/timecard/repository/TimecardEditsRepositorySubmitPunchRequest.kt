/*
 * Passes an already received punch request response to the repository's handleResponse and returns
 * its nullable EmployeeRequest result.
 */
package com.soldavex.myschedule2.requests.timecard.repository

import com.soldavex.myschedule2.logile.EmployeeRequest
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

internal suspend fun TimecardEditsRepository.submitPunchRequestResult(response: Response<EmployeeRequest>): EmployeeRequest? {
    return coroutineScope {
        // The lambda only returns the given response, so no new network call happens here.
        handleResponse { response }
    }
}
