/*
 * Holds one or two minute-of-day ranges for a day's availability, plus flags for whether the day
 * is available, open at any time, or split into a second range, and is parcelable so it can pass
 * between Android components. A first range of 0 to 0 marks an unfilled record, which
 * setInitialValuesIfUninitialized replaces with the preset ranges, while toString renders the
 * ranges as 12-hour labels.
 */
package com.soldavex.myschedule2.requests.availability.models

import android.os.Parcelable

import com.soldavex.core.utils.DateUtils2

import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableTimes(
    var time1Start: Int,
    var time1End: Int,
    var time2Start: Int,
    var time2End: Int,
    var isAvailable: Boolean = false,
    var isAnyTime: Boolean = true,
    var secondAvailability: Boolean = false,
) : Parcelable {
    /**
     * Only the first range is checked, so a record whose range 1 is 0 to 0 counts as uninitialized
     * even when range 2 is set.
     */
    fun isUninitialized() = time1Start == 0 && time1End == 0
    fun setInitialValuesIfUninitialized() {
        if (this.isUninitialized()) {
            time1Start = INITIAL_TIME_1_MINUTES_START
            time1End = INITIAL_TIME_1_MINUTES_END
            time2Start = INITIAL_TIME_2_MINUTES_START
            time2End = INITIAL_TIME_2_MINUTES_END
        }
    }

    companion object {
        const val INITIAL_TIME_1_MINUTES_START = 360
        const val INITIAL_TIME_1_MINUTES_END = 720
        const val INITIAL_TIME_2_MINUTES_START = 735 // 12:15pm
        const val INITIAL_TIME_2_MINUTES_END = 1440 // 12:00am
        fun default(
            time1Start: Int = 0,
            time1End: Int = 0,
            time2Start: Int = 0,
            time2End: Int = 0,
            secondAvailability: Boolean = false,
        ) = AvailableTimes(
            time1Start = time1Start, time1End = time1End, time2Start = time2Start,
            time2End = time2End, isAvailable = secondAvailability,

        )
    }

    /**
     * The label is blank when the day is unavailable or open at any time, otherwise one line, or
     * two lines when secondAvailability is set, e.g. the second line for 735 to 1440.
     */
    override fun toString() = when {
        !isAvailable || isAnyTime -> ""
        secondAvailability -> "${DateUtils2.minutesTo12hour(time1Start)} - ${DateUtils2.minutesTo12hour(time1End)}" +
                "\n${DateUtils2.minutesTo12hour(time2Start)} - ${DateUtils2.minutesTo12hour(time2End)}"

        else -> "${DateUtils2.minutesTo12hour(time1Start)} - ${DateUtils2.minutesTo12hour(time1End)}"
    }
}
