/*
 * Supplies the helpers behind the new time-off request flow: loading dropdown options and workflow
 * date limits from the repository, turning picker millisecond values into UTC dates, and building
 * one DayInRangeUi per day of a range. It also converts the user's time choices into TimeSelection
 * values measured in 15-minute offsets. Every millisecond value is converted to epoch seconds and
 * read as a UTC LocalDateTime, so day boundaries are UTC days. Unpaid selections carry a start and
 * an end offset, where 0 is midnight and 96 is end of day. Entitlement selections carry a single
 * duration offset, and grouping helpers split selections by Monday-started week and check whether
 * a weekday has different durations across weeks, which decides the system alert.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.DateUtils2.extractDateFromLogileTime
import com.soldavex.core.utils.DateUtils2.formatDateRange
import com.soldavex.core.utils.DateUtils2.formatDateToLogileString
import com.soldavex.core.utils.DateUtils2.formatDateToReadableString
import com.soldavex.core.utils.DateUtils2.formatDayOfWeek
import com.soldavex.core.utils.DateUtils2.isDateInRangeInclusive
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.timeoff.newrequest.DayInRangeUi
import com.soldavex.myschedule3.compose.timeoff.newrequest.TimeSelection
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownData
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem
import com.soldavex.myschedule3.models.data.timeoffrequests.OverlappingRequestUiData
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Gives a Monday-first index from 0 to 6, stored as dayNum; it equals the ISO dayOfWeek.value
 * minus one.
 */
private fun DayOfWeek.toLogileDayOfWeek(): Int =
    when (this) {
        DayOfWeek.MONDAY -> 0
        DayOfWeek.TUESDAY -> 1
        DayOfWeek.WEDNESDAY -> 2
        DayOfWeek.THURSDAY -> 3
        DayOfWeek.FRIDAY -> 4
        DayOfWeek.SATURDAY -> 5
        DayOfWeek.SUNDAY -> 6
    }

object UseCaseGetNewTimeOffData {
    private const val LOGILE_OFFSET_MIDNIGHT = 0
    /**
     * A day holds 96 steps of 900 seconds, the division used in mapUnpaidTimeRange, so 96 marks
     * the end of the day.
     */
    private const val LOGILE_OFFSET_END_OF_DAY = 96
    private const val ONE_DAY_IN_SECONDS = 86400
    /**
     * 365 days in milliseconds, 31,536,000,000; used as the fallback maximum date when a workflow
     * has none.
     */
    private val ONE_YEAR_IN_MILLIS = TimeUnit.MILLISECONDS.convert(365, TimeUnit.DAYS)
    /**
     * All three requests start at once in the given scope and are awaited in order, so an
     * exception from any of them surfaces here through await.
     */
    suspend fun getNewTimeOffData(
        repository: MySchedule3Repository,
        scope: CoroutineScope
    ):
            NewTimeOffDropdownData {
        // get dropdown values in parallel
        val getPayTypes: Deferred<List<ConfigurationItem>> = scope.async {
            repository.getEmployeeRequestPayTypes("")
        }
        val getTimeOffReasonCodes = scope.async {
            repository.getRequestReasonCodes(EmployeeRequestType.TimeOff)
        }
        val getEntitlementReasonCodes: Deferred<List<ConfigurationItem>> =
            scope.async {
                repository.getRequestReasonCodes(EmployeeRequestType.Entitlement)
            }

        // Pay types whose description contains "Unplanned" (case-sensitive) are dropped, and
        // UnpaidTimeOff is put in front so it is always the first pay-type option.
        val filterUnplannedPayTypes = getPayTypes.await().filterNot { it.description.contains("Unplanned") }
        //add unpaid time off as the first entry, and combine with the pay types
        val payTypes = listOf(NewTimeOffDropdownItem.UnpaidTimeOff) + filterUnplannedPayTypes.map {
            NewTimeOffDropdownItem.Configuration(it)
        }

        return NewTimeOffDropdownData(
            payTypes,
            getTimeOffReasonCodes.await().map {
                NewTimeOffDropdownItem.Configuration(it)
            },
            getEntitlementReasonCodes.await().map {
                NewTimeOffDropdownItem.Configuration(it)
            }
        )
    }


        /**
         * The minimum comes from the workflow; a missing workflow maximum falls back to the
         * current time plus one year in milliseconds.
         */
        suspend fun getMinAndMaxDates(
            repository: MySchedule3Repository,
            type: NewTimeOffDropdownItem
        ): Pair<Long, Long> {
            //get available min and max dates for the selected request type and configuration (if applicable)
            val requestTypeId = type.requestTypeId
            val configurationItemId = type.configurationItemId
            val workFlow =
                repository.getRequestWorkflow(requestTypeId, configurationItemId)
            val minDate = DateUtils2.extractDateFromLogileTime(workFlow.minDate)
            val maxDate =
                workFlow.maxDate?.let { DateUtils2.extractDateFromLogileTime(it) }
                    ?: (System.currentTimeMillis() + ONE_YEAR_IN_MILLIS)

            return Pair(minDate, maxDate)
        }

    /**
     * Adds 30 calendar days in UTC and drops sub-second millis: 1,000,000,000 ms becomes 1,000,000
     * s, plus 2,592,000 s gives 3,592,000 s, returned as 3,592,000,000 ms.
     */
    fun getDefaultMaxRequestDate(selectedFirstDate: Long): Long {
        return TimeUnit.MILLISECONDS.convert(
            LocalDateTime.ofEpochSecond(
                TimeUnit.SECONDS.convert(selectedFirstDate, TimeUnit.MILLISECONDS),
                0,
                ZoneOffset.UTC
            ).plusDays(30)
                .toEpochSecond(ZoneOffset.UTC),
            TimeUnit.SECONDS
        )
    }

    /**
     * Keeps the start and picks the earlier of two ends: the next-or-same Sunday from the start,
     * and one day before `second`. A Wednesday start with `second` ten days later ends on Sunday;
     * with `second` two days later it ends on Thursday.
     */
    fun clampDateRangeToNextSundayOrMaxRequestWorkflowDate(
        selectedFirstDate: Long,
        second: Long
    ): Pair<Long, Long> {
        fun Long.toLocalDateTime(): LocalDateTime {
            return LocalDateTime.ofEpochSecond(
                TimeUnit.SECONDS.convert(this, TimeUnit.MILLISECONDS),
                0,
                ZoneOffset.UTC
            )
        }

        val initialEndDate = TimeUnit.MILLISECONDS.convert(
            selectedFirstDate.toLocalDateTime()
                //the initial date picker range should always end at the end of the next sunday (at most) after selectedFirstDate
                .with(
                    TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)
                ).toEpochSecond(ZoneOffset.UTC),
            TimeUnit.SECONDS
        )

        //if the initial date picker range includes dates outside the workflow min/max (if there is a max),
        //adjust range to be within workflow min/max
        val workflowEndDate = TimeUnit.MILLISECONDS.convert(
            second.toLocalDateTime().minusDays(1).toEpochSecond(ZoneOffset.UTC),
            TimeUnit.SECONDS
        )
        val adjustedEndDate = minOf(initialEndDate, workflowEndDate, )
        return selectedFirstDate to adjustedEndDate
    }


    /**
     * A null on either side logs an UnexpectedDataError and returns an empty string. Single-date
     * output needs exactly equal millis, so two different times on the same UTC day still produce
     * a range string.
     */
    fun formatDateRange(range: Pair<Long?, Long?>): String {
        val startDate = range.first ?: return "".also {
            Timber
                .e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
        }
        val endDate = range.second ?: return "".also {
            Timber
                .e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
        }

        val startDateLocalDate = LocalDateTime.ofEpochSecond(
            TimeUnit.SECONDS.convert(startDate, TimeUnit.MILLISECONDS),
            0,
            ZoneOffset.UTC
        ).toLocalDate()

        val endDateLocalDate = LocalDateTime.ofEpochSecond(
            TimeUnit.SECONDS.convert(endDate, TimeUnit.MILLISECONDS),
            0,
            ZoneOffset.UTC
        ).toLocalDate()

        return if (startDate == endDate) {
            DateUtils2.formatDateToReadableString(startDateLocalDate)
        } else {
            DateUtils2.formatDateRange(startDateLocalDate, endDateLocalDate)
        }

    }

    /**
     * Returns an empty list when the all-day-for-the-whole-range option is both chosen and
     * visible, or when either end is null. Otherwise it returns one DayInRangeUi per UTC day from
     * start through end.
     */
    fun getDaysInRange(
        range: Pair<Long?, Long?>,
        isUnpaidTimeOff: Boolean,
        offAllDayForEntireDateRange: Boolean,
        offAllDayForEntireDateRangeVisible: Boolean
    ): List<DayInRangeUi> {
        if (offAllDayForEntireDateRange && offAllDayForEntireDateRangeVisible) return emptyList()
        val startDate = range.first ?: return emptyList()
        val endDate = range.second ?: return emptyList()


        val startDateLong = TimeUnit.SECONDS.convert(
            startDate,
            TimeUnit.MILLISECONDS
        )
        val endDateLong = TimeUnit.SECONDS.convert(
            endDate,
            TimeUnit.MILLISECONDS
        )

        val startDateLocalDate = LocalDateTime.ofEpochSecond(
            startDateLong,
            0,
            ZoneOffset.UTC
        )

        val endDateLocalDate = LocalDateTime.ofEpochSecond(
            endDateLong,
            0,
            ZoneOffset.UTC
        )

        var currentLocalDate = startDateLocalDate
        val daysInRange = mutableListOf<DayInRangeUi>()
        // Steps one whole day at a time, keeping the start's time of day: 1 Jan 00:00 to 3 Jan
        // 00:00 gives three days, while an end time earlier in the day than the start time leaves
        // out the last day.
        while (currentLocalDate <= endDateLocalDate) {
            daysInRange.add(
                DayInRangeUi(
                    date = currentLocalDate.toLocalDate(),
                    dayNum = currentLocalDate.dayOfWeek.toLogileDayOfWeek(),
                    formattedDate = "${DateUtils2.formatDayOfWeek(currentLocalDate.toLocalDate())} ${DateUtils2.formatDateToReadableString(currentLocalDate.toLocalDate())}",
                    logileDate = DateUtils2.formatDateToLogileString(currentLocalDate.toLocalDate()),
                    labelResource = if (isUnpaidTimeOff) R.string.select_a_time_range else R.string.select_hours

                )
            )
            currentLocalDate = currentLocalDate.plusDays(1)
        }
        return daysInRange
    }

    /**
     * Builds days the same way as getDaysInRange but without the all-day check, so it lists every
     * day whenever both ends are present.
     */
    fun getDaysInRangeForAllDaysInSelectedRange(
        range: Pair<Long?, Long?>,
        isUnpaidTimeOff: Boolean
    ): List<DayInRangeUi> {
        val startDate = range.first ?: return emptyList()
        val endDate = range.second ?: return emptyList()
        val startDateLong = TimeUnit.SECONDS.convert(
            startDate,
            TimeUnit.MILLISECONDS
        )
        val endDateLong = TimeUnit.SECONDS.convert(
            endDate,
            TimeUnit.MILLISECONDS
        )

        val startDateLocalDate = LocalDateTime.ofEpochSecond(
            startDateLong,
            0,
            ZoneOffset.UTC
        )

        val endDateLocalDate = LocalDateTime.ofEpochSecond(
            endDateLong,
            0,
            ZoneOffset.UTC
        )

        var currentLocalDate = startDateLocalDate
        val daysInRange = mutableListOf<DayInRangeUi>()
        while (currentLocalDate <= endDateLocalDate) {
            daysInRange.add(
                DayInRangeUi(
                    date = currentLocalDate.toLocalDate(),
                    dayNum = currentLocalDate.dayOfWeek.toLogileDayOfWeek(),
                    formattedDate = "${DateUtils2.formatDayOfWeek(currentLocalDate.toLocalDate())} ${DateUtils2.formatDateToReadableString(currentLocalDate.toLocalDate())}",
                    logileDate = DateUtils2.formatDateToLogileString(currentLocalDate.toLocalDate()),
                    labelResource = if (isUnpaidTimeOff) R.string.select_a_time_range else R.string.select_hours

                )
            )
            currentLocalDate = currentLocalDate.plusDays(1)
        }
        return daysInRange
    }

    fun formatUnpaidTimeOffSelections(
        input: Map<DayInRangeUi, TimeSelection.Unpaid>
    ): List<Map<DayInRangeUi, TimeSelection.Unpaid>> {
        // groupBy keeps first-seen order, so the weekday order in the result follows the input
        // map's order.
        val groupedByDayNumber = input.entries.groupBy { (day, _) -> day.dayNum }

        // A weekday whose entries all share the same start and end offsets collapses to its first
        // entry; otherwise every entry stays. Two Mondays at 0..96 keep one, while Mondays at
        // 0..96 and 32..64 keep both; the result is one map wrapped in a list.
        val correctedEntries = groupedByDayNumber.flatMap { (_, daySelections) ->
            val allSame = daySelections.map { (_, sel) -> Pair(sel.startOffset, sel.endOffset) }
                .distinct().size == 1

            if (allSame) {
                listOf(daySelections.first())
            } else {
                daySelections
            }
        }.associate { (day, sel) -> day to sel }

        return listOf(correctedEntries)
    }

    fun formatUnpaidTimeOffSelectionsByWeek(
        input: Map<DayInRangeUi, TimeSelection.Unpaid>
    ): List<Map<DayInRangeUi, TimeSelection.Unpaid>> {
        // Group entries by week, where each week starts on Monday
        return input.entries
            .groupBy { (day, _) ->
                val localDate = day.date
                // The week key is the Monday of that date: a Wednesday has value 3, so it moves
                // back 2 days.
                localDate.minusDays((localDate.dayOfWeek.value - 1).toLong())
            }
            .values
            .map { weekEntries ->
                // Map entries back to day → selection, sorted by date
                weekEntries
                    .sortedBy { it.key.date }
                    .associate { (day, sel) -> day to sel }
            }
    }

    /**
     * With isAllDay the given times are ignored and the range is midnight to midnight, with
     * offsets 0 and 96.
     */
    fun mapUnpaidTimeRange(
        startTime: LocalTime,
        endTime: LocalTime,
        isAllDay: Boolean
    ): TimeSelection {
        return if (isAllDay) {
            TimeSelection.Unpaid(
                formattedValue = DateUtils2.formatTimeRange(LocalTime.MIDNIGHT, LocalTime.MIDNIGHT),
                startTime = LocalTime.MIDNIGHT,
                endTime = LocalTime.MIDNIGHT,
                startOffset = LOGILE_OFFSET_MIDNIGHT,
                endOffset = LOGILE_OFFSET_END_OF_DAY
            )
        } else {
            // Seconds of day divided by 900, truncated to 15-minute steps: 09:10 is 33,000 s, so
            // offset 36.
            val startOffset = startTime.toSecondOfDay() / 900
            // A midnight end maps to 96 rather than 0, so it means the end of the same day.
            val endOffset = if (endTime == LocalTime.MIDNIGHT) LOGILE_OFFSET_END_OF_DAY else endTime.toSecondOfDay() / 900
            val times = DateUtils2.formatTimeRange(startTime, endTime)
            TimeSelection.Unpaid(
                formattedValue = times,
                startTime = startTime,
                endTime = endTime,
                startOffset = startOffset,
                endOffset = endOffset
            )
        }
    }


    /**
     * Splits entries by Monday-started week and returns one map per week, each with its days
     * sorted by date; weeks come out in first-seen order.
     */
    fun formatEntitlementSelections(
        input: Map<DayInRangeUi, TimeSelection.Entitlement>
    ): List<Map<DayInRangeUi, TimeSelection.Entitlement>> {
        // Group entries by week, where each week starts on Monday
        val groupedByWeek = input.entries
            .groupBy { (day, _) ->
                val localDate = day.date
                localDate.minusDays((localDate.dayOfWeek.value - 1).toLong())
            }

        if (groupedByWeek.size == 1) {
            return groupedByWeek.values.map { weekEntries ->
                weekEntries
                    .sortedBy { it.key.date }
                    .associate { (day, sel) -> day to sel }
            }
        }

        val durationsByWeekday = groupedByWeek.values
            .flatten()
            .groupBy({ it.key.dayNum }, { it.value.durationOffset })
            .mapValues { it.value.toSet() }  // unique durations per weekday

        return groupedByWeek.values.map { weekEntries ->
            weekEntries.sortedBy { it.key.date }
                .associate { (day, sel) -> day to sel }

        }

    }

    fun mapEntitlementDuration(hours: Int, minutes: Int): TimeSelection {
        val totalMinutes = (hours * 60) + minutes
        // Integer division truncates: 1 h 40 m is 100 minutes, offset 6, while the formatted text
        // still uses the full 100 minutes.
        val durationOffset = totalMinutes / 15
        val formattedDuration = DateUtils2.formatDuration(totalMinutes)
        return TimeSelection.Entitlement(
            formattedValue = formattedDuration,
            durationOffset = durationOffset
        )
    }

    fun mapDurationFromLogile(durationOffset: Int): TimeSelection.Entitlement {
        // each duration offset step is 15 minutes
        val formattedDuration = DateUtils2.formatDuration(durationOffset * 15)
        return TimeSelection.Entitlement(
            formattedValue = formattedDuration,
            durationOffset = durationOffset
        )
    }

    fun getFormattedTabHours(time: LocalTime): String {
        // The pattern gives text like 9:05AM in the default locale, and lowercasing turns it into
        // 9:05am.
        return time.format(
            DateTimeFormatter.ofPattern("h:mma")
        ).lowercase()
    }

    fun isStartTimeBeforeEnd(startTime: LocalTime, endTime: LocalTime): Boolean {
        /**
         * LocalTime considers 00:00 as the first offset in a day
         * for the purposes of this check, we define endTime 00:00 to be the final minute of the day instead
         * and allow user to select as the end of their range
         */
        if (endTime == LocalTime.of(0, 0)) {
            // So a 23:00 start with a 00:00 end passes, while equal non-midnight times fail
            // because isBefore is strict.
            return true
        }
        return startTime.isBefore(endTime)
    }


    fun findOverlappingRequests(
        existingRequests: List<EmployeeRequest>,
        selectedDates: List<DayInRangeUi>,
        editingRequest: EmployeeRequest?
    ): List<OverlappingRequestUiData> {
        // Keeps pending or approved requests with both dates set, leaving out the request being
        // edited as judged by `!=` on EmployeeRequest.
        return existingRequests
            .filter {
                it != editingRequest &&
                        it.startDate != null && it.endDate != null &&
                        it.requestStatusId in setOf(EmployeeRequestStatus.Pending, EmployeeRequestStatus.Approved)
            }
            .mapNotNull { existingRequest ->
                val overlappingDayStrings = selectedDates
                    .map { it.date }
                    .filter { selectedDate ->
                        DateUtils2.isDateInRangeInclusive(selectedDate, existingRequest.startDate!!,
                            existingRequest.endDate!!)
                    }
                    .map { DateUtils2.formatDayOfWeek(it) }

                // Each kept request lists the selected days inside its inclusive range as
                // day-of-week names joined by ", "; requests with no such day are dropped.
                if (overlappingDayStrings.isNotEmpty()) {
                    OverlappingRequestUiData(
                        isPending = existingRequest.requestStatusId == EmployeeRequestStatus.Pending,
                        days = overlappingDayStrings.joinToString()
                    )
                } else {
                    null
                }
            }
    }



    fun formatTimeMillisToDateStringForAmplitude(time: Long): String {
        val localDate = LocalDateTime.ofEpochSecond(
            TimeUnit.SECONDS.convert(time, TimeUnit.MILLISECONDS),
            0,
            ZoneOffset.UTC
        )
        // Uses the UTC calendar date of the millis, so 0 gives 1970-01-01.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(localDate)
    }


    /**
     * Converts a LocalDate to a Long value representing the number of milliseconds since the Unix epoch (00:00:00.000 UTC on January 1, 1970).
     *
     * @return The number of milliseconds since the Unix epoch, as a Long value.
     */
    fun convertLocalDateToLong(date: LocalDate): Long {
        // Epoch day 1, 1970-01-02, gives 1 × 86,400 × 1000 = 86,400,000.
        return date.toEpochDay() * ONE_DAY_IN_SECONDS * 1000 // Multiply by 1000 to get the value in milliseconds
    }

    /**
     * initialize TimeSelections. set the startTime & endTime of every day to 00:00 during initialization,
     * where an endTime of 00:00 stands for the end of the day
     */
    fun getTimeSelections(allDaysInSelectedRange: List<DayInRangeUi>): Map<DayInRangeUi, TimeSelection.Unpaid> {
        // Each day is all day, as in mapUnpaidTimeRange: start offset 0, end offset 96.
        val timeSelections = mutableMapOf<DayInRangeUi, TimeSelection.Unpaid>()

        allDaysInSelectedRange.forEach {
            // Every day gets an equal but separate Unpaid value, keyed by the DayInRangeUi itself.
            timeSelections[it] = TimeSelection.Unpaid(
                DateUtils2.formatTimeRange(LocalTime.MIDNIGHT, LocalTime.MIDNIGHT),
                startTime = LocalTime.MIDNIGHT,
                endTime = LocalTime.MIDNIGHT,
                startOffset = LOGILE_OFFSET_MIDNIGHT,
                endOffset = LOGILE_OFFSET_END_OF_DAY,
            )
        }

        return timeSelections
    }

    fun shouldDisplaySystemAlertMessage(
        timeSelections: List<Map<DayInRangeUi, TimeSelection>>,
        type: NewTimeOffDropdownItem,
        offAllDayForEntireDateRange: Boolean
    ): Boolean {
        // For unpaid time off the alert needs selections spread over more than one map and the
        // entire-range all-day option to be off.
        return if (type == NewTimeOffDropdownItem.UnpaidTimeOff) {
            !offAllDayForEntireDateRange// for unpaid time off, only when not off all day for the entire date range
                    && timeSelections.size > 1
        } else {
            // Other types need more than one map and at least one weekday whose durations differ
            // between maps.
            val entitlementSelections =
                timeSelections.filterIsInstance<Map<DayInRangeUi, TimeSelection.Entitlement>>()
            timeSelections.size > 1 // user has modified timeSelections AND current selections are not valid
                    && areEntitlementTimeSelectionsDurationsConsistent(entitlementSelections)
        }
    }
    fun areEntitlementTimeSelectionsDurationsConsistent(
        maps: List<Map<DayInRangeUi, TimeSelection.Entitlement>>
    ): Boolean {
        val durationOffsetsByDayNum = maps
            .flatMap { weekMap ->
                weekMap.entries.map { (day, entitlement) ->
                    day.dayNum to entitlement.durationOffset
                }
            }
            .groupBy({ it.first }, { it.second })
            .mapValues { it.value.toSet() }

        // Returns true when any weekday has more than one distinct duration across the maps, for
        // example Monday at offset 32 in one week and 24 in another.
        return durationOffsetsByDayNum.any { it.value.size != 1 }
    }
}
