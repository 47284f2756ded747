/*
 * Turns a Shift's segments and settings into display values: the start and end time of the
 * displayed staff group, and how long until the next segment or the end of the shift.
 * timeUntilNextSegment is recomputed from the current clock on every read. It uses the next
 * segment in the same staff group when one is given, otherwise the overall next segment, otherwise
 * the end of the current segment. Segment times are minutes from midnight of shift.startDate,
 * turned into DateTime values in DateAndTimeMathUtil.dateTimeZone, with minutes past 24 hours
 * rolling into the next day. The color and the late or in-minutes text both come from one signed
 * minute count, where negative means the time has passed.
 */
package com.soldavex.msm2

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.utils.DateUtils2
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.TimeUntilNextShiftSegment
import com.soldavex.msm2.models.TimingColor
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.shiftsResponse.NextSegmentInStaffGroup
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import com.soldavex.msm2.utils.Format
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Every public value is a getter, so each read recomputes from the shift and the clock; only
 * activeStaffGroup is fixed at construction.
 */
class UseCaseShiftTimeCalculations(val shift: Shift) : ShiftTimeCalculator {

    /**
     * Start and end times come only from segments whose staffGroupId matches this group's id.
     */
    private val activeStaffGroup: StaffGroup = shift.displayStaffGroup

    override val startTime: String get() = getShiftStartTime()

    override val endTime: String get() = getShiftEndTime()

    /**
     * A null timing, meaning there is no next segment, falls to dark gray.
     */
    override val nextSegmentTimeColor: Color get() = when (timeUntilNextSegment?.color) {
        TimingColor.RED_VELVET -> DlsColor.RedVelvet
        TimingColor.MEAL_SIMPLE_ORANGE -> DlsColor.MealSimpleOrange
        TimingColor.INTERACTION_BLUE -> DlsColor.InteractionBlue
        else -> Color.DarkGray
    }

    override fun getNextSegmentDisplayTime(context: Context): String {
        val nextSegment = timeUntilNextSegment
        val minutesUntilSegment = nextSegment?.minutes ?: return "?"
        // For example, -5 gives the late text with 5, and 30 gives the in-30-minutes text; 90 or
        // -60 falls back to the precomputed displayTime.
        return when (minutesUntilSegment) {
            in -59..0 -> context.getString(R.string.msm2_shift_late_x_minutes, abs(minutesUntilSegment))
            in 1..60 -> context.getString(R.string.msm2_shift_in_x_minutes, minutesUntilSegment)
            else -> nextSegment?.displayTime ?: "?"
        }
    }

    override fun shouldDisplayUpcomingShift(upcomingBufferTime: Int): Boolean {
        // Without a next segment, always show upcoming; otherwise only within the buffer time.
        val nextSegmentInMinutes = timeUntilNextSegment?.minutes?.toInt()
        // With a buffer of 15, 20 minutes away hides the upcoming shift, while 10 or any negative
        // value shows it.
        return nextSegmentInMinutes == null || nextSegmentInMinutes <= upcomingBufferTime
    }

    override val timeUntilNextSegment: TimeUntilNextShiftSegment? get() {
        val currentShiftSegment = shift.currentShiftSegment
        val nextShiftSegmentOverall =  shift.nextShiftSegment
        val nextShiftSegmentInSameGroup =  shift.nextSegmentInCurrentStaffGroup

        val restAdjustment =
            getRestAdjustment(currentShiftSegment, shift.settings)
        // Zero when there are no settings or no upcoming buffer, so only exactly zero minutes then
        // counts as orange.
        val upcomingAdjustment =
            shift.settings?.bufferUpcomingMinutes?.toLong() ?: 0L

        // A Segment result passes no current segment, so no rest end time is used. None yields no
        // timing. Any other result falls back to the overall next segment with the current
        // segment, so a running reset period can set the target time.
        return when(nextShiftSegmentInSameGroup) {
            is NextSegmentInStaffGroup.Segment -> getTimeUntilSegmentStart(
                null,
                nextShiftSegmentInSameGroup.shiftSegment,
                restAdjustment,
                upcomingAdjustment
            )
            is NextSegmentInStaffGroup.None -> null
            else -> {
                if (nextShiftSegmentOverall != null){
                    getTimeUntilSegmentStart(
                        currentShiftSegment,
                        nextShiftSegmentOverall,
                        restAdjustment,
                        upcomingAdjustment
                    )
                } else if (currentShiftSegment != null) {
                    // With no later segment, the countdown targets the end of the current segment
                    // instead.
                    getTimeUntilShiftEnds(currentShiftSegment, upcomingAdjustment)
                } else {
                    null
                }
            }
        }
    }

    private fun getTimeUntilSegmentStart(
        currentShiftSegment: ShiftsSegment?,
        nextShiftSegment: ShiftsSegment,
        restAdjustment: Long,
        upcomingAdjustment: Long
    ): TimeUntilNextShiftSegment {
        // Non-null only while the current segment is a reset period with a recorded actual start.
        val minimumEndTime = expectedRestEndTime(currentShiftSegment)
        val nextShiftSegmentStartDateTime = nextShiftSegment.getDateTime(shift.startDate, SegmentTimeType.START_TIME)

        // The shift date at midnight in the app time zone anchors the expected rest end, which is
        // given as minutes from midnight.
        val minutesToDisplay = minutesToStartDisplay(
            minimumEndTime, nextShiftSegmentStartDateTime, restAdjustment,
            DateTime(shift.startDate, DateAndTimeMathUtil.dateTimeZone)
        )

        val displayTime = when (minutesToDisplay) {
            // If the minutes until the start is ahead, then we want to display the minutes.
            in 1..60 -> "$minutesToDisplay"
            // If we are less than an hour past the next segment's start, then we want to display how
            // many minutes late we are.
            in -59..0 -> "${abs(minutesToDisplay)}"
            else -> {
                // Further away than that, display the expected rest end time or the scheduled
                // start time of the next segment.
                val rawMinutes = minimumEndTime
                if (rawMinutes != null) {
                    DateUtils2.minutesTo12hour(rawMinutes) ?: "?"
                } else {
                    nextShiftSegmentStartDateTime.toString(
                        Format.HEBHourFormat.Types.HH_MM_AM_PM.type
                    )
                }
            }
        }

        // The color comes from the same minute count as the text, so the two always agree.
        return TimeUntilNextShiftSegment(
            minutes = minutesToDisplay,
            displayTime = displayTime,
            color = getTimingColor(minutesToDisplay, upcomingAdjustment)
        )
    }

    /**
     * isBreak is checked before isLunch, so a segment that is both gets the break buffer. For
     * example, a break with bufferBreakMinutes 5 gives 5.
     */
    private fun getRestAdjustment(currentShiftSegment: ShiftsSegment?, settings: Settings?): Long =
        when {
            settings == null || currentShiftSegment == null -> 0L
            currentShiftSegment.isBreak() -> settings.bufferBreakMinutes.toLong()
            currentShiftSegment.isLunch() -> settings.bufferLunchMinutes.toLong()
            else -> 0L
        }

    private fun expectedRestEndTime(currentShiftSegment: ShiftsSegment?): Int? {
        if (currentShiftSegment == null) return null

        val actualStartTime = currentShiftSegment.actualStartTime

        // The scheduled length is kept but shifted to the actual start. For example, a reset
        // period scheduled 720–735 that actually began at 725 is expected to end at 740.
        return if (currentShiftSegment.isResetPeriod() && actualStartTime != null) {
            val scheduledDurationInMinutes =
                currentShiftSegment.endTime - currentShiftSegment.startTime

            actualStartTime + scheduledDurationInMinutes
        } else {
            null
        }
    }

    private fun getShiftStartTime(): String {
        // The first matching segment gives the start; "ERROR" is shown when the group has no
        // segments.
        val shiftStartSegment =
            shift.shiftSegments.firstOrNull { it.staffGroupId == activeStaffGroup.id } ?: return "ERROR"

        return shiftStartSegment.getDateTime(
            shift.startDate,
            SegmentTimeType.START_TIME
        ).toString(Format.HEBHourFormat.Types.HH_MM_AM_PM.type)
    }

    private fun getShiftEndTime(): String {
        // The last matching segment's end time is the end of the shift.
        val shiftEndSegment =
            shift.shiftSegments.lastOrNull { it.staffGroupId == activeStaffGroup.id } ?: return "ERROR"

        return shiftEndSegment.getDateTime(
            shift.startDate,
            SegmentTimeType.END_TIME
        ).toString(Format.HEBHourFormat.Types.HH_MM_AM_PM.type)
    }

    private fun getTimeUntilShiftEnds(
        currentSegment: ShiftsSegment,
        upcomingAdjustment: Long
    ): TimeUntilNextShiftSegment {
        val endSegmentTime =
            currentSegment.getDateTime(shift.startDate, SegmentTimeType.END_TIME)

        // Whole minutes from now to the segment end; the result is negative once the end has
        // passed.
        val minutesUntilShiftEnds =
            Duration(DateAndTimeMathUtil.hebDateTimeNow(), endSegmentTime).standardMinutes

        val displayTime = endSegmentTime.toString(Format.HEBHourFormat.Types.HH_MM_AM_PM.type)

        return TimeUntilNextShiftSegment(
            minutes = minutesUntilShiftEnds,
            displayTime = displayTime,
            color = getTimingColor(minutesUntilShiftEnds, upcomingAdjustment)
        )
    }

    /**
     * With upcomingAdjustment 10: -1 gives red, 0 to 10 give orange, and 11 or more give blue.
     */
    private fun getTimingColor(timeUntilNextSegment: Long, upcomingAdjustment: Long): TimingColor =
        when {
            timeUntilNextSegment < 0 -> TimingColor.RED_VELVET
            timeUntilNextSegment in 0..upcomingAdjustment -> TimingColor.MEAL_SIMPLE_ORANGE
            else -> TimingColor.INTERACTION_BLUE
        }

    /**
     * Date and time of the start or end of this segment on the given shift date.
     */
    private fun ShiftsSegment.getDateTime(
        shiftDate: String,
        segmentTimeType: SegmentTimeType
    ): DateTime {
        val rawMinutes = when (segmentTimeType) {
            SegmentTimeType.START_TIME -> this.startTime
            SegmentTimeType.END_TIME -> this.endTime
        }
        return dateTimeFromShiftDateStringWithMinutes(shiftDate, rawMinutes)
    }

    private fun dateTimeFromShiftDateStringWithMinutes(
        shiftDate: String, rawMinutes: Int?
    ): DateTime {
        // The shift date string is parsed in the app time zone; with null minutes that parsed
        // value is returned unchanged.
        val dateTimeFromStartDate = DateTime(shiftDate, DateAndTimeMathUtil.dateTimeZone)
        return if (rawMinutes != null) {
            return adjustDateTime(dateTimeFromStartDate, rawMinutes)
        } else dateTimeFromStartDate
    }

    /**
     * Add in the time given by minutes
     */
    private fun adjustDateTime(date: DateTime, rawMinutes: Int): DateTime {
        var adjustedDate = date
        // For example, 1530 minutes gives 25 hours, which becomes one day plus hour 1, minute 30:
        // 01:30 on the next day.
        var hours = (rawMinutes / 60)

        // Minutes past the end of the day belong to the following day, so move the date forward.
        while (hours > 23) {
            adjustedDate = adjustedDate.plusDays(1)
            hours -= 24
        }

        // withTime replaces the time of day while keeping the date chosen above.
        return adjustedDate.withTime(
            hours, (rawMinutes % 60), 0, 0
        )
    }

    companion object {
        /**
         * Extra minute added to the next segment's start time.
         */
        const val INTERNAL_CLOCK_MINUTE_OFFSET = 1

        /**
         * Minutes until the next segment starts, measured to the expected rest end time
         * when there is one (minutes from midnight of shiftDate).
         */
        fun minutesToStartDisplay(
            expectedRestEndTime: Int?,
            nextShiftSegmentDateTime: DateTime,
            restAdjustment: Long,
            shiftDate: DateTime
        ): Long {
            val minutesUntilNextShiftSegment =
                if (expectedRestEndTime != null) {
                    // For example, rest end 1430 plus a 15-minute adjustment gives 1445, so day is
                    // 1 and the time is 24 - 24 = 0 hours, minute 5: 00:05 on the next day.
                    val rawExpectedDateTime = expectedRestEndTime + restAdjustment
                    val updatedEndTimeInMinutes = rawExpectedDateTime.toInt()
                    val day = updatedEndTimeInMinutes / 1440

                    // This is anchored to the shift date, so a rest checked after midnight
                    // still ends on the right day. The hour subtraction assumes the value is at
                    // most one day over.
                    val expectedRestEndDateTime = if (day != 0) {
                        shiftDate.plusDays(day)
                            .withTime(
                                (updatedEndTimeInMinutes / 60) - 24,
                                updatedEndTimeInMinutes % 60, 0, 0
                            )
                    } else {
                        shiftDate
                            .withTime(
                                (updatedEndTimeInMinutes / 60),
                                updatedEndTimeInMinutes % 60, 0, 0
                            )
                    }

                    // Negative once the expected rest end has passed, which then shows as late and
                    // red.
                    Duration(DateAndTimeMathUtil.hebDateTimeNow(), expectedRestEndDateTime).standardMinutes
                } else {
                    // With no rest end, the target is the next segment's start plus one minute.
                    // For example, start 10:00 and now 9:30:30 give a target of 10:01 and a result
                    // of 30 minutes.
                    Duration(
                        DateAndTimeMathUtil.hebDateTimeNow(),
                        nextShiftSegmentDateTime.plusMinutes(INTERNAL_CLOCK_MINUTE_OFFSET)
                    ).standardMinutes
                }
            return minutesUntilNextShiftSegment
        }
    }

    private enum class SegmentTimeType { START_TIME, END_TIME }
}
