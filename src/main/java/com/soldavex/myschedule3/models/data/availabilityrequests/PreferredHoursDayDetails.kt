/*
 * Pairs a day with a preferred shift length that callers may omit.
 */
package com.soldavex.myschedule3.models.data.availabilityrequests

data class PreferredHoursDayDetails(
val day: String,
val preferredShiftLength: String = ""
)
