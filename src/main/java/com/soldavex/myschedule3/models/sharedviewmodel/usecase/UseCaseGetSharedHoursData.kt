/*
 * Builds the hours summary shown for the current week from timesheets, adjustments and scheduled
 * shifts, and adds last week's actual total, last week's exception flag and scheduled totals for
 * three weeks starting with this one. Week bounds are worked out from the device clock on each
 * call, Monday to Sunday. They are compared with stored dates as "yyyy-MM-dd" strings, which sort
 * in date order because every field is zero-padded. calculateDuration turns one timesheet into
 * minutes and adds time since the latest punch when that punch has type 1 or 6. Minute totals are
 * turned into display text by DateUtils2.formatDuration.
 */
package com.soldavex.myschedule3.models.sharedviewmodel.usecase

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule3.models.data.ProjectedOvertimeData
import com.soldavex.myschedule3.models.data.ScheduledHoursData
import com.soldavex.myschedule3.models.data.employeeschedule.EmployeeSchedule
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleWeekHeader
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.data.timesheetrequests.Punch
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetsData
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.Pair
import timber.log.Timber

/**
 * Holds no state: every method reads the clock itself, so two calls a moment apart can give
 * different results.
 */
object UseCaseGetSharedHoursData {

    /**
     * 40 hours × 60 = 2400 minutes, the weekly total above which overtime is projected.
     */
    private const val FORTY_HOURS_IN_MINUTES = 2400

    /**
     * Returns null when there are no week entries; otherwise the date range text comes from the
     * first week entry.
     */
    fun getScheduledHoursData(
        exceptions: List<TimesheetException>,
        timesheetsList: List<TimesheetsData>,
        adjustmentsList: List<EmployeeAdjustments>,
        scheduledHoursByWeek: List<Pair<ScheduleWeekHeader, Int>>,
        shifts: List<EmployeeSchedule>,
        appSettings: MobileAppSettings?
    ): ScheduledHoursData? {

        // This check also keeps the scheduledHoursByWeek[0] lookup in the return from failing.
        if (scheduledHoursByWeek.isEmpty()) return null

        //date calculations
        val mondayThisWeek =
            formatDayOfThisWeek(DayOfWeek.MONDAY)
        // with() stays inside the ISO Monday to Sunday week, so on a Wednesday this gives the
        // Sunday that follows, not the one before.
        val sundayThisWeek =
            formatDayOfThisWeek(DayOfWeek.SUNDAY)

        //Shifts this week that contain at least one non-benefit job
        val allShifts = shifts.filter {
            // A shift whose indivEjcList is null is dropped, because ?.any then yields null, which
            // is not equal to true.
            it.scheduleDate >= mondayThisWeek
                    && it.scheduleDate <= sundayThisWeek
                    && (it.indivEjcList?.any { ejc -> !ejc.isBenefitShift } == true)
        }
        val shiftDurations = allShifts.map { it.durationMin }

        //scheduled (will be worked) days this week
        val scheduledDays = allShifts.map { it.scheduleDate }

        //======== Exceptions =========
        val hasExceptions = exceptions.any { it.date in scheduledDays }


        //======== Timesheets =========
        val actualMinutesCompletedThisWeekTs = timesheetsList.filter { timeSheet ->
            timeSheet.date >= mondayThisWeek
        }.sumOf {
            calculateDuration(it)
        }

        //======== Adjustments ========
        val actualMinutesCompletedThisWeekAdjs = adjustmentsList.filter { adj ->
            (adj.day != null) && (adj.day ?: "") >= mondayThisWeek
                    && (adj.day ?: "") <= sundayThisWeek
        }.mapNotNull {
            // Amounts are in hours and are cut to whole minutes: 1.75 becomes 105, 0.99 becomes
            // 59; null amounts are skipped.
            it.amount?.times(60.0)?.toInt()
        }.sum()


        //======== Overtime ===========
        val completedShiftsThisWeek = shifts.filter {
            // startTime is compared as a string with the current time in the same layout; a null
            // startTime throws here.
            it.scheduleDate >= mondayThisWeek
                    && it.startTime!! < formatNowForLogile()
        }.sumOf { it.durationMin }

        //Future
        val scheduledTimeLeftThisWeek = shifts.filter {
            (it.startTime!! > formatNowForLogile())
                    && (it.scheduleDate <= sundayThisWeek)
        }.sumOf { it.durationMin }

        // Example: 1500 timesheet minutes + 120 adjustment minutes + 900 minutes still scheduled =
        // 2520.
        val totalForWeek =
            (actualMinutesCompletedThisWeekTs + actualMinutesCompletedThisWeekAdjs + scheduledTimeLeftThisWeek)

        // Example: 1500 timesheet minutes against 1440 minutes of started shifts gives 60; an
        // equal or smaller total gives null.
        val punchesOnDelta =
            if (actualMinutesCompletedThisWeekTs > completedShiftsThisWeek)
                DateUtils2.formatDuration(actualMinutesCompletedThisWeekTs - completedShiftsThisWeek)
            else
                null

        // Only a total strictly above 2400 counts, so 2520 projects 120 minutes of overtime and
        // exactly 2400 projects none.
        val overtime = if (totalForWeek > FORTY_HOURS_IN_MINUTES) {
            ProjectedOvertimeData(
                DateUtils2.formatDuration(totalForWeek - FORTY_HOURS_IN_MINUTES),
                appSettings?.overtimeUrl ?: run {
                    // A missing overtime URL is logged and replaced by an empty string rather than
                    // failing.
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    ""
                }
            )
        } else null


        //last week totals
        val actualTimeLastWeek =
            getLastWeekActualTime(timesheetsList, adjustmentsList)

        // The arguments are positional, so their order must match the ScheduledHoursData
        // constructor.
        return ScheduledHoursData(
            scheduledHoursByWeek[0].first.formattedDateRange,
            hasExceptions,
            DateUtils2.formatDuration(actualMinutesCompletedThisWeekTs),
            DateUtils2.formatDuration(actualMinutesCompletedThisWeekAdjs),
            DateUtils2.formatDuration(totalForWeek),
            formatNowForUi(),
            punchesOnDelta,
            overtime,
            getLastWeekActualTime(timesheetsList, adjustmentsList),
            doesLastWeekHaveExceptions(exceptions),
            getNextWeekScheduledTime(shifts)
        )
    }

    /**
     * Returns three strings: this week, next week and the week after, in that order.
     */
    private fun getNextWeekScheduledTime(shifts: List<EmployeeSchedule>): List<String> {
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        return (0L..2L).map {
            // Each offset moves today by whole weeks before it is snapped to that week's Monday
            // and Sunday.
            val now = LocalDate.now().plusWeeks(it)

            val mondayNextWeek =
                now.with(DayOfWeek.MONDAY).format(dtf)

            val sundayNextWeek =
                now.with(DayOfWeek.SUNDAY).format(dtf)


            val scheduledShifts = shifts.filter {
                it.scheduleDate >= mondayNextWeek
                        && it.scheduleDate <= sundayNextWeek
                        && (it.indivEjcList?.any { ejc -> !ejc.isBenefitShift } == true)
            }.sumOf { s -> s.durationMin }

            DateUtils2.formatDuration(scheduledShifts)
        }
    }

    /**
     * Both timesheets and adjustments are limited to last Monday through last Sunday, then summed
     * as minutes.
     */
    private fun getLastWeekActualTime(
        timesheetsList: List<TimesheetsData>,
        adjustmentsList: List<EmployeeAdjustments>
    ): String {
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val nowLastWeek = LocalDate.now().minusWeeks(1)

        //date calculations
        val mondayLastWeek =
            nowLastWeek.with(DayOfWeek.MONDAY).format(dtf)

        val sundayLastWeek =
            nowLastWeek.with(DayOfWeek.SUNDAY).format(dtf)

        //timesheets
        val actualMinutesCompletedLastWeekTs = timesheetsList.filter {
            it.date >= mondayLastWeek
                    && it.date <= sundayLastWeek
        }.sumOf {
            calculateDuration(it)
        }

        //adjustments
        val actualMinutesCompletedLastWeekAdjs = adjustmentsList.filter {
            (it.day != null) && (it.day ?: "") >= mondayLastWeek
                    && (it.day ?: "") <= sundayLastWeek
        }.mapNotNull {
            it.amount?.times(60.0)?.toInt()
        }.sum()

        //return
        return DateUtils2.formatDuration(
            actualMinutesCompletedLastWeekTs + actualMinutesCompletedLastWeekAdjs
        )
    }


    /**
     * True as soon as any exception date falls in last week's Monday to Sunday range.
     */
    private fun doesLastWeekHaveExceptions(
        exceptions: List<TimesheetException>
    ): Boolean {
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val nowLastWeek = LocalDate.now().minusWeeks(1)

        //date calculations
        val mondayLastWeek =
            nowLastWeek.with(DayOfWeek.MONDAY).format(dtf)

        val sundayLastWeek =
            nowLastWeek.with(DayOfWeek.SUNDAY).format(dtf)

        for (e in exceptions) {
            // The range check uses string comparison, so it depends on the zero-padded date
            // layout.
            if (e.date in mondayLastWeek..sundayLastWeek) return true
        }

        return false
    }

    /**
     * Starts from the timesheet's stored hours and, when the latest punch has type 1 or 6, adds
     * the whole minutes from that punch up to currentDateTime, which can be passed in to fix the
     * clock.
     */
    fun calculateDuration(
        ts: TimesheetsData,
        currentDateTime: OffsetDateTime = OffsetDateTime.now()
    ): Int {
        //ordering of punch types used when punches share the same time
        fun getPunchesOrderFlow(punchTypeId: Int?): Int {
            // These ranks only break ties between punches with the same time; a higher rank sorts
            // first.
            return when (punchTypeId) {
                1 -> 0
                9 -> 1
                5 -> 2
                6 -> 3
                10 -> 4
                2 -> 5
                null -> 6
                else -> {
                    // Unknown ids are logged and rank 7, above every known id and above null.
                    Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                    7
                }
            }
        }

        // Hours are cut to whole minutes, and a null duration counts as 0.
        var minutesWorked = ts.duration?.times(60)?.toInt() ?: 0
        val punchList = ts.punchList

        if (punchList.isNullOrEmpty()) {
            Timber.e("No punches ${ts.date} $minutesWorked")
            return minutesWorked
        } else {
            // Sorting newest first and taking [0] picks the latest punch; among punches with the
            // same time, it picks the one with the highest rank.
            val punch = punchList.sortedWith(
                compareByDescending<Punch> { it.roundedPunchTime }
                    .thenByDescending { getPunchesOrderFlow(it.punchTypeId) })[0]
            // Example: the latest punch has type 1 at 08:00 and it is now 10:30, so 150 minutes
            // are added.
            if (punch.punchTypeId in setOf(1, 6)) {
                val punchTime = OffsetDateTime.parse(
                    punch.roundedPunchTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")
                )

                ChronoUnit.MINUTES.between(punchTime, currentDateTime)
                // Partial minutes are dropped, and a punch time later than currentDateTime gives a
                // negative count.
                minutesWorked += ChronoUnit.MINUTES
                    .between(punchTime, currentDateTime)
                    .toInt()
            }
        }
        return minutesWorked
    }

    /**
     * Gives the current local time as, for example, "9:05pm"; the am/pm text follows the default
     * locale before lowercasing.
     */
    private fun formatNowForUi(): String {
        val dtf = DateTimeFormatter.ofPattern("h:mma")
        val now = LocalTime.now().format(dtf)

        return now.lowercase()
    }

    /**
     * Uses the same layout as the shift startTime strings, so the string comparisons order by time
     * only when the offsets match.
     */
    private fun formatNowForLogile(): String {
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return OffsetDateTime.now().format(dtf)
    }

    /**
     * Returns the given weekday's date in the current ISO week as "yyyy-MM-dd".
     */
    private fun formatDayOfThisWeek(day: DayOfWeek): String {
        return LocalDate.now()
            .with(day)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }
}
