package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.EmployeeRequest

import retrofit2.Response

/**
 * Unwraps a punch request response already received; the result type is inferred from
 * handleResponse.
 */
internal suspend fun TimecardEditsRepository.punchRequest(
  response: Response<EmployeeRequest>,
) = handleResponse(punchRequestResponse(response))
