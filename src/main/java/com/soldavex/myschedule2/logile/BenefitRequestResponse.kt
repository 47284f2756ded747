/*
 * Wraps a received EmployeeRequest response in a suspend lambda that returns it unchanged.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.EmployeeRequest

import retrofit2.Response

internal fun benefitRequestResponse(
  response: Response<EmployeeRequest>,
): suspend () -> Response<EmployeeRequest> = { response }
