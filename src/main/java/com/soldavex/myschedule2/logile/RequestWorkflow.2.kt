package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.RequestWorkflow

import retrofit2.Response

/**
 * The employee id comes from logileRepository at call time; a null payTypeId is passed through as
 * is.
 */
internal suspend fun TimecardEditsRepository.requestWorkflow(
  requestType: Int,
  payTypeId: Int?,
): Response<RequestWorkflow> = logile.api.getRequestWorkflow(
  employeeId = logileRepository.getEmployeeId(),
  requestType = requestType,
  payTypeId = payTypeId,
)
