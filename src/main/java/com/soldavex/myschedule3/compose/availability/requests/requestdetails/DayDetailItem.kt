package com.soldavex.myschedule3.compose.availability.requests.requestdetails

import androidx.compose.runtime.Composable
import com.soldavex.myschedule3.compose.availability.common.AvailabilityDayRow
import com.soldavex.myschedule3.compose.availability.common.PreferredShiftLengthRow
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails
import com.soldavex.myschedule3.models.data.availabilityrequests.PreferredHoursDayDetails

/** One day of an availability request: its time ranges and total hours. */
@Composable
fun DayDetailItem(availabilityDetailDisplay: DayDetails) =
    AvailabilityDayRow(availabilityDetailDisplay.day, availabilityDetailDisplay.times, availabilityDetailDisplay.totalHours)

/** One day of a preferred-hours request: its preferred shift length. */
@Composable
fun PreferredHoursDayItem(dayDetail: PreferredHoursDayDetails) =
    PreferredShiftLengthRow(dayDetail.day, dayDetail.preferredShiftLength)
