/*
 * Unwraps a Retrofit employee-schedule response through handleLogileResponse, giving an empty list
 * when that yields null.
 */
package com.soldavex.msm2.repository

import com.soldavex.myschedule2.logile.EmployeeSchedule

import retrofit2.Response

internal suspend fun MSM2Repository.getEmployeeScheduleList(
    response: Response<List<EmployeeSchedule>>
): List<EmployeeSchedule> = handleLogileResponse {
    response
} ?: emptyList()
