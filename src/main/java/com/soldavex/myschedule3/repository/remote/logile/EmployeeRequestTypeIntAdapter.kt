/*
 * Moshi calls fromJson to map a JSON integer to the EmployeeRequestType with the same requestType;
 * no match makes first throw.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.squareup.moshi.FromJson

class EmployeeRequestTypeIntAdapter {
    @FromJson
    fun fromJson(intValue: Int): EmployeeRequestType {
        return EmployeeRequestType.entries.first { intValue == it.requestType }
    }
}
