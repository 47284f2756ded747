/*
 * Sealed type pairing a date string with its list of remote timesheet exceptions. MissedException
 * carries only those two values, while PendingException also holds a list of employee requests.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import com.soldavex.myschedule3.models.data.requests.EmployeeRequest

sealed class TimesheetException (
    val date: String,
    val timesheetExceptionsList: List<TimesheetExceptionsRemote>
) {
    class MissedException(
        date: String,
        timesheetExceptionsList: List<TimesheetExceptionsRemote>
    ) : TimesheetException(
        date,
        timesheetExceptionsList
    )

    class PendingException(
        date: String,
        timesheetExceptionsList: List<TimesheetExceptionsRemote>,
        val employeeRequestsList: List<EmployeeRequest>
    ) : TimesheetException(
        date,
        timesheetExceptionsList
    )
}
