/*
 * Lets Moshi turn a JSON integer into the EmployeeRequestStatus whose requestStatusId matches, or
 * into null when none does.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.FromJson

class StatusJsonAdapter {

    @FromJson
    fun fromJson(requestStatusId: Int) : EmployeeRequest.EmployeeRequestStatus? {
        for (status in EmployeeRequest.EmployeeRequestStatus.values()) {
            if (status.requestStatusId == requestStatusId) return status
        }
        return null
    }
}
