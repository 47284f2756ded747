/*
 * Names a timesheet cancellation result, whose body has the same CancelRequestResponse shape as
 * other cancellations.
 */
package com.soldavex.myschedule3.repository.remote

import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import retrofit2.Response

typealias CancelTimesheetRequestResponse = Response<CancelRequestResponse>
