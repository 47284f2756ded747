/*
 * Fetches an employee's availability between two date strings, which are passed through
 * positionally with no parsing or format checks.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import retrofit2.Response

suspend fun MySchedule3Repository.getAvailability(employeeId: String, startDate: String, endDate: String ) : Response<AvailabilityList> =logileWebService.api.getEmployeeAvailability(employeeId, startDate, endDate)
