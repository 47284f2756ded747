package com.soldavex.myschedule2.requests.timeoff.view

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/**
 * A time picker dialog that only allows selection of times at an interval of fifteen minutes.
 */
class TimeOffTimePickerDialog(
        context: Context?,
        listener: OnTimeSetListener?,
        hourOfDay: Int,
        minute: Int,
        is24HourView: Boolean
) :
        TimePickerDialog(context, listener, hourOfDay, minute, is24HourView) {
    companion object {
        const val TIME_OFF_INTERVAL_MINUTES = 15
    }

    /**
     * Snap the minute value down to 1 of 4 segments
     */
    override fun onTimeChanged(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        // Minutes already on a boundary (0, 15, 30, 45) are left alone, so setting the value does
        // not trigger another adjustment.
        if (minute % TIME_OFF_INTERVAL_MINUTES != 0) {
            // Integer division floors, so 44 becomes 2 * 15 = 30; the minute never rounds up into
            // the next hour.
            val newMinute = (minute / TIME_OFF_INTERVAL_MINUTES) * TIME_OFF_INTERVAL_MINUTES
            timePicker?.minute = newMinute
        }
    }
}
