/*
 * Fetches shifts open to an employee up to an end date the caller has already formatted, and
 * returns the raw Retrofit response.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import retrofit2.Response

suspend fun MySchedule3Repository.getAvailableShifts(employeeId: String, endDateFormatted: String ) : Response<List<AvailableShift>> =logileWebService.api.getAvailableShifts(employeeId, endDateFormatted)
