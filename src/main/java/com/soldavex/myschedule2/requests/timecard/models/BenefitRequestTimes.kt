package com.soldavex.myschedule2.requests.timecard.models

// The hours and minutes asked for on one day of a benefit request; dayNumOfWeek counts from Monday = 0.
data class BenefitRequestTimes(
    val dayOfWeek: String,
    val dayNumOfWeek: Int,
    var hours: Int,
    var minutes: Int
)
