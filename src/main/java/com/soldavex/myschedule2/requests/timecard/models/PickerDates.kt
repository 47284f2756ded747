/*
 * Turns picker values into Date instances through the Central-time helpers in DateUtils. The
 * date-and-time version builds on the date-only one.
 */
package com.soldavex.myschedule2.requests.timecard.models

import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.ui.viewmodel.PickerDateTime
import com.soldavex.core.utils.DateUtils
import java.util.Calendar
import java.util.Date

// The picked day at midnight, Central time (monthOfYear counts from 0, as in Calendar).
fun PickerDate.toDate(): Date = DateUtils.getDate(year, monthOfYear, dayOfMonth)

// The picked day and time, Central time.
fun PickerDateTime.toDate(): Date = DateUtils.centralCalendar().apply {
    // The day is set first, so the next two lines change only the hour and minute.
    time = pickerDate.toDate()
    set(Calendar.HOUR_OF_DAY, pickerTime.hourOfDay)
    set(Calendar.MINUTE, pickerTime.minute)
}.time
