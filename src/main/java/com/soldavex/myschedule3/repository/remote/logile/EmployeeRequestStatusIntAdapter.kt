/*
 * Moshi calls fromJson to turn a JSON integer into the EmployeeRequestStatus whose requestStatusId
 * matches; an unmatched number makes first throw.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.squareup.moshi.FromJson

class EmployeeRequestStatusIntAdapter {
    @FromJson
    fun fromJson(intValue: Int): EmployeeRequestStatus {
        return EmployeeRequestStatus.entries.first { intValue == it.requestStatusId }
    }
}
