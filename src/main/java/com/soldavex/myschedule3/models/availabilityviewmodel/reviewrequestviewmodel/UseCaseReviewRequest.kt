/*
 * Turns an availability request built in the UI into two outputs: a review card that lists each
 * day's merged time ranges and hour totals, and a backend payload with day indexes, 15-minute
 * offsets and yyyy-MM-dd dates. Both paths pass every day's ranges through mergeTimes first, so
 * the card and the submitted ranges agree on what was joined. The analytics method compares the
 * raw UI request with an AvailabilityRequest of the kind getSubmissionFormat builds, and adds the
 * shared flow counters and timing. The object keeps no state, so each call works only on its
 * arguments.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.models.data.AvailabilitySharedAnalyticsInformation
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.availability.SelectionsDay
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequest
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails
import com.soldavex.myschedule3.models.data.availabilityrequests.NewAvailabilityRequestInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.RequestType
import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.soldavex.myschedule3.models.data.requests.newrequest.RequestTypeSelection
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import timber.log.Timber

object UseCaseReviewRequest {
    /**
     * Minutes per backend interval; a day holds 24 * 60 / 15 = 96 intervals, which is where
     * NEXT_DAY_MIDNIGHT_INTERVAL comes from.
     */
    private const val MINUTE_TO_INTERVAL_RATIO = 15
    private const val NEXT_DAY_MIDNIGHT_INTERVAL = 96
    private const val MINUTES_IN_AN_HOUR = 60
    private const val MILLISECONDS_IN_A_SECOND = 1000L

    /**
     * Turns each day's "H hr M min" text back into minutes and formats the sum, e.g. "7 hr 30 min"
     * plus "1 hr 45 min" gives 555 minutes, shown as "9 hr 15 min".
     */
    private fun getTotalDuration(timeSelections: List<DayDetails>): String {
        val timeSelectionDurations = timeSelections.map { day ->
            if (day.totalHours.isNotBlank()) {
                // Depends on the exact layout getDayDetailsDuration writes, with hours at word 0
                // and minutes at word 2; any other text makes the indexing or toInt throw.
                val hoursAndMinutes = day.totalHours.split(" ")
                (hoursAndMinutes[0].toInt() * MINUTES_IN_AN_HOUR) + hoursAndMinutes[2].toInt()
            } else {
                // Unavailable days carry a blank total and add nothing.
                0
            }
        }
        val duration = timeSelectionDurations.sumOf { it.toLong() }
        return "${duration / MINUTES_IN_AN_HOUR} hr ${duration % MINUTES_IN_AN_HOUR} min"
    }

    /**
     * Adds up the minutes of one day's merged ranges and formats them as hours and minutes.
     */
    private fun getDayDetailsDuration(selectionsDayDurations: List<Pair<LocalTime, LocalTime>>): String {
        val selectionsDayTimeSelectionDurations =
            selectionsDayDurations.map { timeSelections ->
                if (timeSelections.second == LocalTime.MIDNIGHT) {
                    // An end of 00:00 means the end of the day, and Duration.between to 00:00
                    // would be negative, so it measures to 23:59 and adds the missing minute:
                    // 22:00 to 00:00 gives 119 + 1 = 120 minutes.
                    Duration.between(timeSelections.first, LocalTime.of(23, 59))
                        .toMinutes() + 1
                } else {
                    Duration.between(
                        timeSelections.first,
                        timeSelections.second
                    ).toMinutes()
                }
            }

        val selectionsDayDuration = selectionsDayTimeSelectionDurations.sum()
        return "${selectionsDayDuration / MINUTES_IN_AN_HOUR} hr ${selectionsDayDuration % MINUTES_IN_AN_HOUR} min"
    }


    /**
     * Builds the per-day rows of the review card from the raw selections.
     */
    private fun getDayDetails(timeSelections: List<SelectionsDay>): List<DayDetails> {
        val timeSelectionsWithMergedTimes : List<SelectionsDay> = timeSelections.map { timeSelection ->
            val mergedTimeSelection = mergeTimes(timeSelection.startAndEndTimes)
            // A fresh SelectionsDay is filled with the merged ranges, so the formatted times and
            // durations reflect merged input, not raw input.
            SelectionsDay(timeSelection.day, timeSelection.enabled).apply {
                preferredShiftLengthTime = timeSelection.preferredShiftLengthTime.ifBlank { "UNAVAILABLE" }
                mergedTimeSelection.forEach { addStartAndEndTime(it) }
            }
        }

        return timeSelectionsWithMergedTimes.map { timeSelections ->
            if (timeSelections.timesUiFormatted.isEmpty()) {
                DayDetails(timeSelections.day, listOf("UNAVAILABLE"), "", timeSelections.preferredShiftLengthTime)
            }else {
                DayDetails(
                    timeSelections.day,
                    timeSelections.timesUiFormatted,
                    getDayDetailsDuration(timeSelections.startAndEndTimes),
                    timeSelections.preferredShiftLengthTime
                )
            }
        }
    }

    /**
     * Builds the review card. onSubmitRequest is handed to the card as it is and is not called
     * here.
     */
    fun reviewRequest(
        availabilityRequest: NewAvailabilityRequestInfo,
        onSubmitRequest: () -> Unit
    ): AvailabilityRequestCardInfo.ReviewRequest {

        // Requests with no selections, and temporary requests with no end week, are rejected with
        // BusinessLogicError before anything is built.
        if (availabilityRequest.timeSelections == null ||
            availabilityRequest.requestType == RequestTypeSelection.TEMPORARY && availabilityRequest.endWeek == null
        ) {
            throw BusinessLogicError("Invalid data for availability request")
        }

        val requestType =
            if (availabilityRequest.requestType == RequestTypeSelection.PERMANENT) {
                RequestType.Permanent(availabilityRequest.startWeek)
            } else {
                // Every type other than PERMANENT becomes Temporary. The check above only
                // guarantees a non-null endWeek for TEMPORARY.
                RequestType.Temporary(
                    availabilityRequest.startWeek,
                    availabilityRequest.endWeek!!
                )
            }

        val daysAvailable = availabilityRequest.timeSelections!!
        val dayDetails = getDayDetails(daysAvailable)
        // A blank comment shows as "COMMENTS_FILLER" on the card only; getSubmissionFormat sends
        // the comment as typed.
        val comments = availabilityRequest.comment.ifBlank { "COMMENTS_FILLER" }
        val reason = availabilityRequest.reason
        // The total is summed from the formatted day rows, so it always equals the sum of the
        // per-day totals shown.
        val totalDuration =
            getTotalDuration(dayDetails)

        val actionDescription = "SUBMIT"
        val preferredWeeklyHours = availabilityRequest.preferredWeeklyHours
        val preferredWorkDays = availabilityRequest.preferredWorkDays
        return AvailabilityRequestCardInfo.ReviewRequest(
            requestType,
            dayDetails,
            comments,
            totalDuration,
            reason,
            actionDescription,
            preferredWeeklyHours,
            preferredWorkDays,
            onSubmitRequest
        )
    }

    /**
     * Transforms availability request from the UI layer format
     * to the format required by the backend API.
     *
     * @throws BusinessLogicError if the data is not in the expected format for submission.
     */
    @Throws(BusinessLogicError::class)
    fun getSubmissionFormat(employeeId : String, availabilityRequest: NewAvailabilityRequestInfo, requestCodes :List<ConfigurationItem>, requestBeingEdited: AvailabilityRequestCardInfo.AvailabilityRequestDetails?) : AvailabilityRequest {
        // requestId is left null when nothing is being edited. A missing start week raises
        // BusinessLogicError, while a null or empty end week just yields a null endDate. Ranges
        // are merged again here, independently of reviewRequest.
        return AvailabilityRequest(
            requestId = requestBeingEdited?.originalRequest?.requestId,
            employeeId = employeeId,
            startDate = formattedDate(availabilityRequest.startWeek, false)?:throw BusinessLogicError("Start week was null"),
            endDate = formattedDate(availabilityRequest.endWeek, true),
            reasonCodeId = requestCodes.requestCode(availabilityRequest.reason),
            freeTextReason = availabilityRequest.comment,
            isClearData = false,
            timeRanges = timeRanges(availabilityRequest.timeSelections)
        )
    }

    /**
     * Converts an abbreviated, capitalized day of the week (Sun, Mon, Tue, Wed, Thu, Fri, Sat)
     * into the backend day index, which starts on Monday with Monday being 0.
     */
    @Throws(BusinessLogicError::class)
    private fun formattedDay(day: String) = when (day) {
        "Sun" -> 6
        "Mon" -> 0
        "Tue" -> 1
        "Wed" -> 2
        "Thu" -> 3
        "Fri" -> 4
        "Sat" -> 5
        else -> throw BusinessLogicError("Invalid day given")
    }

    /**
     * Converts a time into the format used by the backend,
     * which is an offset representing the 15-minute interval relative to midnight.
     *
     */
    private fun LocalTime.backEndFormatTime(isEndTime: Boolean): Int {
        // If the time is 00:00 and it is the end time, return the next day's midnight interval.
        if (isEndTime && this == LocalTime.of(0, 0)) {
            // 00:00 as an end would otherwise give 0, which sits before every start, so it maps to
            // 96, the end of the day.
            return NEXT_DAY_MIDNIGHT_INTERVAL
        }

        // Integer division rounds down to the interval start: 09:30 gives 570 / 15 = 38, and so
        // does 09:40.
        return ((this.hour * MINUTES_IN_AN_HOUR + this.minute) / MINUTE_TO_INTERVAL_RATIO)
    }

    /**
     * Required by backend to transform time ranges into starting and ending offsets from midnight.
     *
     * @throws BusinessLogicError if [SelectionsDay.day] is not a valid Day value.
     */
    @Throws(BusinessLogicError::class)
    private fun timeRanges(timeSelections: List<SelectionsDay>?): List<RequestTimeRange> = mutableListOf<RequestTimeRange>().apply {
        // Null selections give an empty list. Each merged range becomes one entry tagged with its
        // day index, and an unknown day name aborts the whole conversion.
        timeSelections?.forEach { selectionsDay ->
            val formattedDay = formattedDay(selectionsDay.day)
            mergeTimes(selectionsDay.startAndEndTimes).forEach {
                add(
                    RequestTimeRange(
                    dayNum = formattedDay,
                    startOffset = it.first.backEndFormatTime(false),
                    endOffset = it.second.backEndFormatTime(true)
                )
                )
            }
        }
    }

    /**
     * Converts the displayed week into the date format used by our backend.
     */
    private fun formattedDate(date: String?, adjustDate: Boolean): String? {
        // The null returned here is what getSubmissionFormat turns into an error for the start
        // date and passes through for the end date.
        if (date.isNullOrEmpty()) {
            return null
        }
        // Only the text before the en dash, the first date of the displayed range, is parsed,
        // using the full month name in the default locale.
        var time = date.split("–")[0]
        var localDate =
            LocalDate.parse(time, DateTimeFormatter.ofPattern("MMMM d, yyyy"))
        if (adjustDate) {
            // End dates move forward to the Sunday on or after the parsed date, and stay as they
            // are if already a Sunday.
            localDate = localDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        }
        return localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    private fun List<ConfigurationItem>.requestCode(reason: String): Int {
        // Picks the first item whose description equals the reason; no match throws
        // NoSuchElementException, not BusinessLogicError.
        return this.first { it.description == reason }.id
    }

    /**
     * Merges overlapping time ranges; once a range ends at midnight, later ranges are absorbed into it.
     */
    private fun mergeTimes(times: List<Pair<LocalTime, LocalTime>>): List<Pair<LocalTime, LocalTime>> {
        if (times.isEmpty()) return times

        // Sorting by start means each range only needs comparing with the one currently being
        // grown.
        val sortedIntervals = times.sortedBy { it.first }
        val merged = mutableListOf<Pair<LocalTime, LocalTime>>()
        // current and end hold the open range, which grows until a gap appears.
        var (current, end) = sortedIntervals[0]

        for ((start, newEnd) in sortedIntervals.drop(1)) {
            // Once the open range reaches midnight it covers the rest of the day, so all later
            // ranges are swallowed by it.
            if (end == LocalTime.of(0, 0)) break
            else if (start <= end) {
                // 00:00 is the smallest LocalTime and would lose in maxOf, so a midnight end is
                // taken explicitly as the latest end.
                if (newEnd == LocalTime.of(0, 0)) {
                    end = newEnd
                } else {
                    end = maxOf(end, newEnd)
                }
            } else {
                // A gap closes the open range and starts a new one.
                merged.add(Pair(current, end))
                current = start
                end = newEnd
            }
        }
        // The last open range is added after the loop. For example, 08:00–10:00, 09:00–12:00,
        // 13:00–00:00 and 14:00–15:00 give 08:00–12:00 and 13:00–00:00.
        merged.add(Pair(current, end))
        return merged
    }

    @Throws(BusinessLogicError::class)
    fun getSubmissionAnalyticsInformation(
        unformattedRequestInfo: NewAvailabilityRequestInfo?,
        formattedRequestInfo: AvailabilityRequest,
        sharedAnalyticsInfo: AvailabilitySharedAnalyticsInformation,
        currentTime: LocalDateTime
    ): SubmissionAnalyticsInformation {
        // Both times are read as UTC; only their difference is used, which gives the flow length
        // in milliseconds.
        val durationInMilliseconds =
            currentTime.toInstant(ZoneOffset.UTC)
                .toEpochMilli() - sharedAnalyticsInfo.flowStartTime.toInstant(ZoneOffset.UTC)
                .toEpochMilli()

        // Truncated to whole seconds, then narrowed to Int below.
        val durationInSeconds = durationInMilliseconds / MILLISECONDS_IN_A_SECOND

        return SubmissionAnalyticsInformation(
            requestType = sharedAnalyticsInfo.getRequestType(unformattedRequestInfo?.requestType),
            hasComments = hasComments(unformattedRequestInfo),
            numberOfInteractions = sharedAnalyticsInfo.numberOfInteractions,
            numberOfRanges = sharedAnalyticsInfo.numberOfRanges,
            overlappingTimes = hasOverlappingTimes(unformattedRequestInfo, formattedRequestInfo),
            sameTimesOnMultipleDays = hasSameTimesInMultipleDays(formattedRequestInfo.timeRanges),
            selectionsFlowStartType = sharedAnalyticsInfo.getSubmissionButtonSelectionsFlow(),
            startDate = formattedRequestInfo.startDate,
            timeToCompleteFlow = durationInSeconds.toInt(),
            endDate = formattedRequestInfo.endDate,
            weeksInAdvance = getWeeksBetween(currentTime, formattedRequestInfo.startDate),
            reasonCodeId = formattedRequestInfo.reasonCodeId,
            reasonCodeName = unformattedRequestInfo?.reason,
            interactionHistory1 = sharedAnalyticsInfo.interactionHistory,
            interactionHistory2 = null
        )
    }

    /**
     * @return true if any day in this list of availability has the same time range as another day in the same week.
     *
     */
    fun hasSameTimesInMultipleDays(timeRanges: List<RequestTimeRange>) =
        timeRanges.any {
            // Checks every range against every other one; the result is true when two ranges on
            // different days share both offsets, compared after rounding to 15-minute intervals.
            timeRanges.any { timeRange ->
                it.dayNum != timeRange.dayNum && it.startOffset == timeRange.startOffset && it.endOffset == timeRange.endOffset
            }
        }

    /**
     * Reports overlap when the number of formatted UI times across all days differs from the
     * number of submitted ranges. mergeTimes shortens that list when ranges touch or overlap, or
     * when a range follows a midnight end.
     */
    fun hasOverlappingTimes(unformattedRequestInfo: NewAvailabilityRequestInfo?, formattedRequestInfo: AvailabilityRequest): Boolean {
        // A missing request or selection list is logged through Timber and counted as 0, because
        // Timber.e returns Unit and run replaces it with 0; any submitted range then reads as
        // overlap.
        val rangesBeforeFilledGaps =
            unformattedRequestInfo?.timeSelections?.sumOf { it.timesUiFormatted.size }
                ?: Timber.e(
                    UnexpectedDataError(
                        "Was expecting object of type " +
                                "Integer, but was null instead"
                    )
                )
                    .run { 0 }

        return rangesBeforeFilledGaps != formattedRequestInfo.timeRanges.size
    }

    /**
     * A missing request is logged and gives false. A whitespace-only comment still counts as a
     * comment.
     */
    fun hasComments(unformattedRequestInfo: NewAvailabilityRequestInfo?) =
        unformattedRequestInfo?.comment?.isNotEmpty() ?: Timber.e(
            UnexpectedDataError(
                "Was expecting object of type " +
                        "Boolean, but was null instead"
            )
        ).run { false }

    /**
     * @return amount of weeks between the current week and the starting date of this availability.
     */
    fun getWeeksBetween(currentTime: LocalDateTime, startDate: String): Int {
        // startDate must be yyyy-MM-dd, as formattedDate writes it; anything else throws
        // DateTimeParseException.
        val requestedDate = LocalDate.parse(startDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // Counts whole weeks from the Monday of the current ISO week, so a Sunday maps back six
        // days. A start date 13 days after that Monday gives 1.
        return ChronoUnit.WEEKS.between(currentTime.toLocalDate().with(DayOfWeek.MONDAY), requestedDate)
            .toInt()
    }
}
