/*
 * Converts app-side request input, either per-day benefit hours or a start and end date, into the
 * range lists the Logile API takes. Each range gets a Monday-based day number, offsets in units of
 * LOGILE_TIME_RANGE_OFFSET_MINUTES_PER_UNIT and a duration in minutes. All calendar work uses the
 * Central time zone calendar from LogileDateUtils, so day boundaries match the API date strings.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.myschedule2.requests.timecard.models.BenefitRequestTimes
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds the Logile time ranges of time-off and benefit requests. Logile counts days from
 * Monday = 0 and times in offsets of 15 minutes from midnight.
 */
object UseCaseTimeRange {
    private const val MINUTES_PER_HOUR = 60
    private const val MINUTES_PER_DAY = 24 * 60

    // Benefits without a balance, capped by hours per week instead.
    enum class BenefitMaxHoursPerWeek(val payTypeId: Int, val maxHours: Int) {
        FUNERAL_PAY_IMMEDIATE_FAMILY(103, 24),
        FUNERAL_PAY_NON_IMMEDIATE_FAMILY(104, 8),
        JURY_DUTY(107, 40)
    }

    /**
     * The id is compared as a string, so a null or unknown pay type id gives null, and that
     * benefit has no weekly cap here.
     */
    fun mapBenefitTypeToMaxAvailableHours(payTypeId: String?): BenefitMaxHoursPerWeek? =
        BenefitMaxHoursPerWeek.entries.firstOrNull { it.payTypeId.toString() == payTypeId }

    /**
     * DayOfWeek numbers Monday as 1, so dayNum 0 gives Monday and 6 gives Sunday, and a value
     * outside 0..6 throws. The name follows the device's default locale.
     */
    fun dayNameFromDayNum(dayNum: Int): String =
        DayOfWeek.of(dayNum + 1).getDisplayName(TextStyle.FULL, Locale.getDefault())

    fun mapDatesAndTimeRanges(days: List<BenefitRequestTimes>): List<BenefitRequestTimeRange> =
        days.map {
            // With the 15-minute unit, 7 hours 30 minutes gives 450 minutes and an offset of 30.
            // Integer division drops any remainder smaller than one unit.
            val minutes = it.hours * MINUTES_PER_HOUR + it.minutes
            BenefitRequestTimeRange(it.dayNumOfWeek, minutes / LOGILE_TIME_RANGE_OFFSET_MINUTES_PER_UNIT, minutes)
        }

    /**
     * A day request takes each whole day from start to end; an hours request takes the start day
     * from the start time to the end time, where an end at midnight means the end of that day.
     */
    fun mapTimeOffTimeRanges(start: Date, end: Date, isDayRequest: Boolean): List<RequestTimeRange> {
        val day = LogileDateUtils.getCentralTimeZoneCalendar().apply { time = start }
        if (!isDayRequest) {
            // An hours request yields exactly one range, on the start day; only the time of day is
            // taken from end, never its date.
            val startMinute = minuteOfDay(day)
            val endMinute = minuteOfDay(LogileDateUtils.getCentralTimeZoneCalendar().apply { time = end })
                .let { if (it == 0 && LogileDateUtils.isMidnight(end)) MINUTES_PER_DAY else it }
            return listOf(timeRange(day, startMinute, endMinute))
        }
        val ranges = mutableListOf<RequestTimeRange>()
        val last = end.logileApiDate
        // The loop includes the end's own day. Comparing the API date strings gives date order.
        while (day.time.logileApiDate <= last) {
            ranges.add(timeRange(day, 0, MINUTES_PER_DAY))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return ranges
    }

    private fun minuteOfDay(calendar: Calendar) =
        calendar.get(Calendar.HOUR_OF_DAY) * MINUTES_PER_HOUR + calendar.get(Calendar.MINUTE)

    private fun timeRange(day: Calendar, startMinute: Int, endMinute: Int) = RequestTimeRange(
        dayNum = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7,
        startOffset = startMinute / LOGILE_TIME_RANGE_OFFSET_MINUTES_PER_UNIT,
        endOffset = endMinute / LOGILE_TIME_RANGE_OFFSET_MINUTES_PER_UNIT,
        durationOffset = (endMinute - startMinute) / LOGILE_TIME_RANGE_OFFSET_MINUTES_PER_UNIT,
        durationMin = endMinute - startMinute
    )
}
