/*
 * Holds one request row's title, status and date strings, together with its source EmployeeRequest
 * and pill status scheme.
 */
package com.soldavex.myschedule3.models.data

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest

data class ShiftRequestsUiInformation(
    val title: String,
    val status: String,
    val date: String,
    val originalRequest: EmployeeRequest,
    val pillStatusScheme: PillStatusScheme
)
