/*
 * Unwraps a list of employee requests through handleResponse.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository

import com.soldavex.myschedule2.logile.EmployeeRequest

import retrofit2.Response

internal suspend fun TimecardEditsRepository.employeeRequests(response: Response<List<EmployeeRequest>>) =
    handleResponse { response } ?: emptyList()
