/*
 * Turns the shared new-request state into network requests and sends them through the repository
 * one after another, and builds the comment text that goes with them. Unpaid requests are sent
 * once per week group in timeSelections. Entitlement requests first pass through
 * formatEntitlementTimeSelections, which may merge the week groups into one request with a wider
 * end date. In both paths, only the first request sent carries the existing requestId.
 * formatCommentForNetwork may return the marker "COMMENTS_FILLER", which submitEntitlementRequest
 * turns back into an empty comment.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel

import android.content.Context

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.timeoff.newrequest.DayInRangeUi
import com.soldavex.myschedule3.compose.timeoff.newrequest.TimeSelection
import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem
import com.soldavex.myschedule3.models.data.timeoffrequests.UnpaidTimeOffRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequestTimeRange
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

object UseCaseSubmitTimeOffRequest {

    /**
     * Each week group is submitted in order. If a submission throws, the loop stops and later
     * weeks are not sent.
     */
    suspend fun submitUnpaidRequest(
        repository: MySchedule3Repository,
        requestData: NewTimeOffRequestSharedData
    ) {
        for ((selectionIndex, timeSelectionsPerWeek) in requestData.timeSelections.withIndex()) {
            val (startDate, endDate) =
                if (requestData.offAllDayForEntireDateRange)
                    // When the whole range is off all day, every request spans the full range.
                    // Otherwise it spans its own week, relying on the map's iteration order to put
                    // the earliest day first. first() and last() throw on an empty list or map.
                    Pair(requestData.days.first().logileDate, requestData.days.last().logileDate)
                else
                    Pair(timeSelectionsPerWeek.keys.first().logileDate, timeSelectionsPerWeek.keys.last().logileDate)
            // Only copy existing request ID into the first request if it needs to be split.
            val requestId = if (selectionIndex == 0) requestData.requestId else null
            val timeOffCodeId = requestData.reason.configurationItemId
            val comments = requestData.comment
            val unpaidTimeOffRequestTimeRanges = mutableListOf<RequestTimeRange>()

            for ((uiData, timeData) in timeSelectionsPerWeek) {
                // Selections that are not Unpaid are dropped. A week holding none of them is still
                // submitted, with an empty timeRanges list.
                val fragment = when (timeData) {
                    is TimeSelection.Unpaid -> RequestTimeRange(
                        dayNum = uiData.dayNum,
                        startOffset = timeData.startOffset,
                        endOffset = timeData.endOffset,
                    )
                    else -> null
                }
                if (fragment != null) {
                    unpaidTimeOffRequestTimeRanges += fragment
                }
            }
            val request = UnpaidTimeOffRequest(
                requestId = requestId,
                employeeId = "",
                startDate = startDate,
                endDate = endDate,
                reasonCodeId = timeOffCodeId,
                reasonCodeName = requestData.reason.label,
                freeTextReason = comments,
                isClearData = false,
                timeRanges = unpaidTimeOffRequestTimeRanges
            )
            repository.submitTimeOffRequest(request)
        }
    }

    suspend fun submitEntitlementRequest(
        repository: MySchedule3Repository,
        requestData: NewTimeOffRequestSharedData
    ) {
        val splitInfo = formatEntitlementTimeSelections(requestData)
        val splitDays = splitInfo.first
        val overriddenEndDate = splitInfo.second
        // A single group means either the range was one week long, so overriddenEndDate is null
        // and the range's last day is used, or the weeks were merged, so the override supplies the
        // range's last day.
        val endDateIsOverridden = splitDays.size == 1
        for ((i, splitTimeSelection) in splitDays.withIndex()) {
            // The cast throws ClassCastException if any selection in the group is not an
            // Entitlement.
            val requestTimeRanges = splitTimeSelection.map { (uiData, timeData) ->
                BenefitRequestTimeRange(
                    dayNum = uiData.dayNum,
                    durationOffset = (timeData as TimeSelection.Entitlement).durationOffset
                )
            }
            val startDate = if (endDateIsOverridden) requestData.days.first().logileDate else splitTimeSelection.keys.first().logileDate
            val endDate = if (endDateIsOverridden) overriddenEndDate ?: requestData.days.last().logileDate else splitTimeSelection.keys.last().logileDate
            // Strips the filler marker produced by formatCommentForNetwork, so the request gets an
            // empty comment instead.
            val comments = if (requestData.comment == "COMMENTS_FILLER") "" else requestData.comment
            val id = if (i == 0) requestData.requestId else null
            val timeOffCode = requestData.reason.configurationItemId
            // The pay type is the same on every pass, so this throws on the first pass, before any
            // request has been sent.
            val benefitCode = requestData.type.configurationItemId ?: throw BusinessLogicError("Somehow managed to create an entitlement with no pay type")
            val benefitRequest = BenefitRequest(
                requestId = id,
                employeeId = "",
                startDate = startDate,
                endDate = endDate,
                isClearData = false,
                reasonCodeId = timeOffCode,
                freeTextReason = comments,
                payTypeId = benefitCode,
                timeRanges = requestTimeRanges
            )
            repository.submitBenefitRequest(benefitRequest)
        }
    }

    /**
     * Returns the groups to submit and an optional end-date override. Example: weeks {Mon 4h, Tue
     * 4h} and {Mon 4h} repeat Monday with the same duration, so they become one map of the first
     * Mon and the Tue, with the range's last day as end date. If the second Monday were 2h, the
     * original weeks and null come back.
     */
    fun formatEntitlementTimeSelections(requestData: NewTimeOffRequestSharedData): Pair<List<Map<DayInRangeUi, TimeSelection>>, String?> {
        val splitTimeSelections = requestData.timeSelections

        // If there's only one week, there's no range that needs to be vetted for weird splits.
        val weekCount = splitTimeSelections.size
        if (weekCount <= 1) return Pair(splitTimeSelections, null)

        // Bundle day and time data together.
        val flattenedTimeSelections = splitTimeSelections.map { week ->
            week.map { splitTimeSelection -> Pair(splitTimeSelection.key.dayNum, splitTimeSelection.value) }
        }.flatten()

        // Group by day number.
        val daysToCheck = flattenedTimeSelections.groupBy { it.first }

        // Check for days that would be split across weeks. There may be 2 Monday and/or Tuesdays etc.
        val splitDays = daysToCheck.filterValues { it.size > 1 }
        // No weekday occurs in more than one week, so the weeks stay as separate requests.
        if (splitDays.isEmpty()) return Pair(splitTimeSelections, null)

        // Ensure all of the entitlement length day selections are the same.
        if (splitDays.isNotEmpty()) {
            for ((_, day) in splitDays) {
                // Selections that are not Entitlement count as null, so mixing them with real
                // durations also blocks the merge.
                val valuesAllSame = day.map { (it.second as? TimeSelection.Entitlement)?.durationOffset }.distinct().size == 1
                if (!valuesAllSame) return Pair(splitTimeSelections, null)
            }
        }

        // Extract all of the selections to a single map.
        val newData = splitTimeSelections.flatMap { week  -> week.entries }
        val daysMapped = mutableMapOf<DayInRangeUi, TimeSelection>()
        // Takes the first entry for each dayNum from 0 to 6 in week order, so later duplicates are
        // dropped and any other dayNum is lost.
        for (i in 0 until 7) {
            newData.find { entry -> entry.key.dayNum == i }?.let { timeSelection -> daysMapped[timeSelection.key] = timeSelection.value }
        }
        return Pair(listOf(daysMapped), requestData.days.last().logileDate)
    }

    fun formatCommentForNetwork(
        comment: String,
        timeSelections: List<Map<DayInRangeUi, TimeSelection>>,
        type: NewTimeOffDropdownItem,
        context: Context,
        allDaysInSelectedRange: List<DayInRangeUi>
    ): String {
        val commentBlank = comment.isBlank()
        val isSplit = if (type == NewTimeOffDropdownItem.UnpaidTimeOff) {
            timeSelections.size > 1
        } else {
            val entitlementSelections = timeSelections.map { week -> week.mapValues { it.value as TimeSelection.Entitlement } }
            // For every type other than unpaid, the split flag is the result of the
            // duration-consistency check, and every value is cast to Entitlement first.
            UseCaseGetNewTimeOffData.areEntitlementTimeSelectionsDurationsConsistent(entitlementSelections)
        }
        // An empty range yields empty date strings in the system note.
        val startDate = allDaysInSelectedRange.firstOrNull()?.logileDate ?: ""
        val endDate = allDaysInSelectedRange.lastOrNull()?.logileDate ?: ""
        // The selection count is passed twice as format arguments, after the start and end dates.
        val splitByDate = context.getString(R.string.added_by_system_this_is_part_of_a_larger_request_from_date_to_date_that_was_split_into_x_requests, startDate, endDate, timeSelections.size, timeSelections.size)
        return if (isSplit && !commentBlank) {
            // The user's text is cut to its first 340 characters, and the system note follows
            // after a newline.
            val trimmedComment = if (comment.length > 340) comment.take(340) else comment
            "$trimmedComment\n$splitByDate"
        } else if (isSplit && commentBlank) {
            splitByDate
        } else if (commentBlank && !isSplit) {
            "COMMENTS_FILLER"
        } else {
            comment
        }
    }
}
