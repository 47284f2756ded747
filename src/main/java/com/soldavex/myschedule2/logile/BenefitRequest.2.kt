package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.EmployeeRequest

import retrofit2.Response

/**
 * Unwraps a benefit request response already received; the result type is inferred from
 * handleResponse.
 */
internal suspend fun TimecardEditsRepository.benefitRequest(
  response: Response<EmployeeRequest>,
) = handleResponse(benefitRequestResponse(response))
