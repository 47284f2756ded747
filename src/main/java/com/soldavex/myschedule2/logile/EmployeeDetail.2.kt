package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.logile.EmployeeDetail

import retrofit2.Response

/**
 * Passes an already received response through handleResponse instead of making a call itself.
 */
internal suspend fun TimecardEditsRepository.employeeDetail(response: Response<EmployeeDetail>) =
    handleResponse {
        response
    }
