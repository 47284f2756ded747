/*
 * Closed set of request kinds; only the temporary kind adds an end date to its start date.
 */
package com.soldavex.myschedule3.models.data.availabilityrequests

sealed class RequestType {
    class Permanent(
        val startDate : String
    ) : RequestType()

    class Temporary(
        val startDate : String,
            val endDate : String
    ) : RequestType()
}
