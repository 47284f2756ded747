/*
 * Two availability request kinds, each paired with its text form in asString.
 */
package com.soldavex.myschedule3.models.data.requests.newrequest

enum class RequestTypeSelection(val asString: String) {
    PERMANENT("PERMANENT_AVAILABILITY"),
    TEMPORARY("TEMPORARY_AVAILABILITY")
}
