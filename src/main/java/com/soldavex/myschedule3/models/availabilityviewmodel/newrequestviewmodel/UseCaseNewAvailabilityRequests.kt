package com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.NewAvailabilityRequestInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.RequestType
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import com.soldavex.myschedule3.models.data.requests.newrequest.RequestTypeSelection
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Pure helpers for the new availability request screen; results reach the view model only through
 * return values or callbacks.
 */
object UseCaseNewAvailabilityRequests {

    private const val BACKEND_WORKFLOW_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    private const val DATE_UI_FORMAT = "MMMM d, yyyy"
    private const val MAX_COMMENT_CHARACTER_COUNT = 500L
    private const val WEEKS_IN_A_YEAR = 52L

    /**
     * Provides the list of week ranges to select from
     *
     * @param requestWorkFlow - workflow data to determine the min date
     */
    fun getDropDownWeekInfo(requestWorkFlow: RequestWorkflow) : List<String> {
        val workflowFormatter = DateTimeFormatter.ofPattern(BACKEND_WORKFLOW_DATE_FORMAT)
        val outputFormatter = DateTimeFormatter.ofPattern(DATE_UI_FORMAT)

        // with(MONDAY) moves to the Monday of the same ISO week, so a minDate that falls on a
        // Wednesday yields that week's Monday, which is earlier than minDate.
        val startDate = LocalDateTime.parse(requestWorkFlow.minDate, workflowFormatter).with(DayOfWeek.MONDAY)
        val endDate = startDate.plusDays(6L)

        val weeks = mutableListOf<String>()
        // The range is inclusive, so this builds 53 entries: week 0 through week 52.
        for (i in 0..WEEKS_IN_A_YEAR) {
            weeks.add(
                "${startDate.plusWeeks(i).format(outputFormatter)}–${endDate.plusWeeks(i).format(outputFormatter)}"
            )
        }
        return weeks
    }

    /**
     * Determines whether the continue button should be enabled or not
     *
     * @param startingWeek - value of the starting week
     * @param endingWeek - value of the ending week
     * @param reason - value of the reason selection
     * @param requestSelection - determines which value to check (ending week is only checked for temporary requests)
     */
    fun getContinueButtonEnabled(
        startingWeek: String,
        endingWeek: String,
        reason: String,
        requestSelection: RequestTypeSelection,
    ) : Boolean {
        // && binds tighter than ||, so this reads as (temporary with both weeks and a reason) or
        // (permanent with a start week and a reason); an unrecognised selection disables the
        // button.
        return requestSelection == RequestTypeSelection.TEMPORARY && !startingWeek.isBlank() && !endingWeek.isBlank() && !reason.isBlank() ||
                requestSelection == RequestTypeSelection.PERMANENT && !startingWeek.isBlank() && !reason.isBlank()
    }

    /**
     * Provides the sorted request code descriptions
     *
     * @param configurationItems - items provided from the backend
     */
    fun getRequestCodes(configurationItems: List<ConfigurationItem>) : List<String>  {
        return configurationItems.map { it.description }.sorted()
    }

    /**
     * Provides the ending week options, starting from the selected starting week
     *
     * @param index - location in the list of starting weeks to set up the ending weeks list
     * @param updatedWeek - value from tapping the week location
     * @param startingWeek - the starting list of weeks to pare down
     * @param oldEndingWeekSelection - previous state if there was a previous selection from the user, otherwise blank
     * @param callback - provides updated week, list of ending week options and ending week selection
     */
    fun onStartingWeekChanged(
        index: Int,
        updatedWeek: String,
        startingWeek: List<String>,
        oldEndingWeekSelection: String,
        callback: (String, List<String>, String) -> Unit,
    ) {
        // The ending weeks are the starting-week list from the tapped index onward, so the chosen
        // start week is also offered as an end week. An index outside 0..size throws.
        val endWeeks = startingWeek.subList(index, startingWeek.size)
        // A previous end week is kept only if it is still on or after the new start week;
        // otherwise it is cleared so the user must choose again.
        val newEndingWeek = if (endWeeks.contains(oldEndingWeekSelection)) oldEndingWeekSelection else ""
        callback(
            updatedWeek,
            endWeeks,
            newEndingWeek,
        )
    }

    /**
     * Handles new comment changes, only set if not over the max limit
     *
     * @param updatedComment - comment data provided by the user
     * @param updatedCommentCallback - callback to update the comment state
     */
    fun onCommentsChanged(
        updatedComment: String,
        updatedCommentCallback: (String) -> Unit,
    ) {
        // Input that would exceed 500 characters is dropped entirely, not truncated, so the state
        // keeps the last valid comment.
        if (updatedComment.length <= MAX_COMMENT_CHARACTER_COUNT) {
            updatedCommentCallback(updatedComment)
        }
    }

    /**
     * Prepopulates the list items with the provided details, if those are null set empty values
     *
     * @param requestDetails - available when prepopulating values
     * @param requestWorkFlow - available when prepopulating values
     * @param updateStateCallback - called using the provided values, if empty they are empty
     */
    fun prepopulateDetails(
        requestDetails: AvailabilityRequestCardInfo?,
        requestWorkFlow: RequestWorkflow?,
        updateStateCallback: (
            startingWeek: String,
            endingWeek: String,
            reason: String,
            comments: String,
            requestType: RequestTypeSelection,
        ) -> Unit,
    ) {
        // Computed before the null checks; when requestDetails is null this only produces an empty
        // string that is never used.
        val commentsForPrepopulatedList = getCommentsForPrepopulatedList(requestDetails?.comments)
        when {
            // A missing workflow or minDate is checked first, so even a brand-new request with no
            // details throws here.
            requestWorkFlow?.minDate == null -> {
                throw BusinessLogicError("Request flow was null")
            }
            requestDetails == null -> {
                updateStateCallback(
                    "",
                    "",
                    "",
                    "",
                    RequestTypeSelection.PERMANENT,
                )
            }
            // The smart casts below depend on requestType being a stable val; the permanent branch
            // has no end week and always passes "" for it.
            requestDetails.requestType is RequestType.Permanent -> {
                updateStateCallback(
                    if (selectedWeeksInCorrectRange(requestWorkFlow.minDate, requestDetails.requestType.startDate, null)) {
                        requestDetails.requestType.startDate
                    } else {
                        ""
                    },
                    "",
                    requestDetails.reason,
                    commentsForPrepopulatedList,
                    RequestTypeSelection.PERMANENT,
                )
            }
            requestDetails.requestType is RequestType.Temporary -> {
                if (selectedWeeksInCorrectRange(requestWorkFlow.minDate, requestDetails.requestType.startDate, requestDetails.requestType.endDate)) {
                    updateStateCallback(
                        requestDetails.requestType.startDate,
                        requestDetails.requestType.endDate,
                        requestDetails.reason,
                        commentsForPrepopulatedList,
                        RequestTypeSelection.TEMPORARY,
                    )
                } else {
                    updateStateCallback(
                        "",
                        "",
                        requestDetails.reason,
                        commentsForPrepopulatedList,
                        RequestTypeSelection.TEMPORARY,
                    )
                }
            }
        }
    }

    /**
     * Clear the previous comment if it was the filler comment
     *
     * @param originalComment - the comment if there was one, other wise null
     */
    fun getCommentsForPrepopulatedList(originalComment: String?): String {
        // Stored requests may carry the "COMMENTS_FILLER" placeholder; it is shown as an empty
        // field.
        return if (originalComment == null || originalComment == "COMMENTS_FILLER") {
            ""
        } else {
            originalComment
        }
    }

    /**
     * Validates the selected values are less than a year and greater than the min date
     *
     * @param workflowStartDate - minimum week provided from the workflow data
     * @param selectedStartDate - formatted date range starting week
     * @param selectedEndDate - formatted date range ending week, null if permanent
     */
    fun selectedWeeksInCorrectRange(
        workflowStartDate: String,
        selectedStartDate: String,
        selectedEndDate: String?,
    ): Boolean {
        val workflowFormatter = DateTimeFormatter.ofPattern(BACKEND_WORKFLOW_DATE_FORMAT)
        val workflowDate = LocalDate.parse(workflowStartDate, workflowFormatter).with(DayOfWeek.MONDAY)

        // The cutoff is the Sunday of the workflow week plus 52 weeks, matching the last entry
        // built by getDropDownWeekInfo.
        val endingDateCutoff = workflowDate.with(DayOfWeek.MONDAY).plusDays(6L).plusWeeks(WEEKS_IN_A_YEAR)
        val outputFormatter = DateTimeFormatter.ofPattern(DATE_UI_FORMAT)
        // Only the text before the en dash is parsed, using the UI format, for example "March 4,
        // 2024".
        val firstDate = LocalDate.parse(selectedStartDate.split("–")[0], outputFormatter)

        // The start is out of range if it is before the workflow Monday or after the cutoff; both
        // boundary dates count as in range.
        val startDateOutOfRange = !workflowDate.isBefore(firstDate) && workflowDate != firstDate ||
                !endingDateCutoff.isAfter(firstDate) && endingDateCutoff != firstDate

        val lastDate = selectedEndDate?.let { LocalDate.parse(selectedEndDate.split("–")[1], outputFormatter) }
        // Unlike the start check, the comparisons here are strict, so an end date exactly on the
        // workflow Monday or the cutoff is rejected.
        val endDateInRange = lastDate != null && workflowDate.isBefore(lastDate) && endingDateCutoff.isAfter(lastDate)

        return !startDateOutOfRange && (lastDate == null || endDateInRange)
    }

    /**
     * Moves to the next step of the request flow to select availability blocks, passes user provided data to that process
     *
     * @param requestType - permanent or temporary request
     * @param startWeek - formatted date start range from
     * @param endWeek - formatted date end range to
     * @param reason - selected reason code by the user
     * @param comment - comment provided by the user
     * @param availabilityRequestDetails - details used for prepopulating request data
     * @param onStateUpdateCallback - allows the view model to control route sent information
     */
    fun goToSelections(
        requestType: RequestTypeSelection,
        startWeek: String,
        endWeek: String,
        reason: String,
        comment: String,
        availabilityRequestDetails: AvailabilityRequestCardInfo.AvailabilityRequestDetails?,
        onStateUpdateCallback: (NewAvailabilityRequestInfo, NavigationItem, SelectionsType) -> Unit,
    ) {
        val availabilityRequest = NewAvailabilityRequestInfo(
            requestType = requestType,
            startWeek = startWeek,
            endWeek = if (requestType == RequestTypeSelection.TEMPORARY) {
                endWeek
            } else {
                null
            },
            reason = reason,
            comment = comment,
            null,
            null,
            null,
            SelectionsType.OpenAvailability,
            0,
        )
        // New requests go to setup; an edit jumps straight to the selections screen with the
        // existing details attached.
        var navigationItem: NavigationItem = NavigationItem.SetupAvailabilityRequest
        var selectionsType: SelectionsType = SelectionsType.CreateAvailability
        if (availabilityRequestDetails != null) {
            navigationItem = NavigationItem.AvailabilitySelections
            selectionsType = SelectionsType.EditAvailability(availabilityRequestDetails)
        }
        onStateUpdateCallback(
            availabilityRequest,
            navigationItem,
            selectionsType,
        )
    }
}
