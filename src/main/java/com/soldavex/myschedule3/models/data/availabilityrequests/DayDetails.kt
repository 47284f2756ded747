package com.soldavex.myschedule3.models.data.availabilityrequests

/**Create a data class to represent the day details
 * @property day this is representative of the name of the day
 * @property times this is representative of the times to be displayed for the details
 * @property totalHours this is representative of the total hours to be displayed for the details*/
data class DayDetails(
    val day: String,
    val times: List<String>,
    val totalHours: String,
    val preferredShiftLength: String? = ""
)
