/*
 * Builds and updates the state of a screen for adding or editing a timesheet entitlement request,
 * using pure functions that hand results back through callbacks instead of returning them. The
 * entry point is prepopulateData, which fills the form either from a single add date or from an
 * existing request checked against a workflow's editable date window. Later user actions go
 * through the other functions: onDatePickerRowChanged rebuilds the per-day hours rows and finds
 * conflicting pending or approved requests, and onTimePickerSaved formats a picked duration. The
 * date strings these functions produce are read back by getFormattedDateForPickerCallback. Every
 * date conversion works in UTC, using the M/d/yyyy format and an en dash between start and end.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.hebCapitalize
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.DateFormatters
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import timber.log.Timber

object UseCaseAddEntitlement {

    /**
     * Chooses add mode whenever addEntitlementDate is non-null, even if editRequestDetails is also
     * given; it throws only when both are null.
     */
    fun prepopulateData(
        addEntitlementDate: String?,
        editRequestDetails: EmployeeRequest?,
        allRequestTypes: List<ConfigurationItem>,
        allReasonTypes: List<ConfigurationItem>,
        requestWorkflow: RequestWorkflow?,
        getDayStringCallback: (String) -> String,
        onStateUpdateCallback: (
            requestCode: ConfigurationItem?,
            reasonCode: ConfigurationItem?,
            hoursMap: MutableMap<String, String>,
            freeTextReason: String,
            freeTextCount: Int,
            uiStartAndEndDateString: String?,
            doesAllowDatePicking: Boolean
        ) -> Unit
        ) {
        if (addEntitlementDate != null) {
            initAddRequest(addEntitlementDate, getDayStringCallback, onStateUpdateCallback)
        } else if (editRequestDetails != null) {
            initEditRequest(
                editRequestDetails,
                allRequestTypes,
                allReasonTypes,
                requestWorkflow,
                getDayStringCallback,
                onStateUpdateCallback
            )
        } else {
            throw BusinessLogicError("Both add entitlement date and editRequest was null for timesheets")
        }
    }

    private fun initAddRequest(
        addEntitlementDate: String,
        getDayStringCallback: (String) -> String,
        onStateUpdateCallback: (
            requestCode: ConfigurationItem?,
            reasonCode: ConfigurationItem?,
            hoursMap: MutableMap<String, String>,
            freeTextReason: String,
            freeTextCount: Int,
            uiStartAndEndDateString: String?,
            doesAllowDatePicking: Boolean
        ) -> Unit
    ) {
        // Expects an ISO yyyy-MM-dd string, so a date with a time part fails to parse here.
        val date = LocalDate.parse(addEntitlementDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val formattedAddEntitlementDate = date.format(DateTimeFormatter.ofPattern("M/d/yyyy"))
        val dayOfWeek = DateFormatters.getDayOfWeek(addEntitlementDate)
        // The row key is the localized weekday name plus the date, e.g. "Wednesday 3/6/2024";
        // onDatePickerRowChanged builds keys the same way so that it can carry over hours entered
        // here.
        val displayLine = "${getDayStringCallback(Day.getFullDay(dayOfWeek))} $formattedAddEntitlementDate"
        // Add mode starts with no request or reason code, one row with empty hours, no free text,
        // and date picking turned off.
        onStateUpdateCallback(
            null,
            null,
            mutableMapOf(displayLine to ""),
            "",
            0,
            formattedAddEntitlementDate,
            false
        )
    }

    /**
     * Requires a workflow because its minDate bounds the range in which the request's dates may be
     * changed.
     */
    private fun initEditRequest(
        originalRequest: EmployeeRequest,
        allRequestTypes: List<ConfigurationItem>,
        allReasons: List<ConfigurationItem>,
        requestWorkflow: RequestWorkflow?,
        getDayStringCallback: (String) -> String,
        onStateUpdateCallback: (
            requestCode: ConfigurationItem?,
            reasonCode: ConfigurationItem?,
            hoursMap: MutableMap<String, String>,
            freeTextReason: String,
            freeTextCount: Int,
            uiStartAndEndDateString: String?,
            doesAllowDatePicking: Boolean
        ) -> Unit
    ) {
        // Thrown before any callback runs, so the state is left untouched when the workflow is
        // missing.
        if (requestWorkflow == null) {
            throw BusinessLogicError("Valid workflow was not given")
        }

        // Request types
        val currentRequestType = allRequestTypes.find { it.description == originalRequest.payTypeName }

        // Reason code
        val reasonCode = originalRequest.reasonCodeId
        // A null reasonCodeId makes the predicate false for every item, so currentReasonCode stays
        // null rather than matching an item by accident.
        val currentReasonCode = allReasons.find { reasonCode != null && it.id == reasonCode }

        // Dates
        val editingRequestStartDate = originalRequest.startDate
        val editingRequestEndDate = originalRequest.endDate
        // The pattern takes a numeric offset after the seconds; parsing to LocalDate keeps only
        // the calendar date and drops the time and offset.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        val uiDateFormatter = DateTimeFormatter.ofPattern("M/d/yyyy")
        val minEditableDate =
            LocalDate.parse(requestWorkflow.minDate, formatter)
        // Without a max date, the editable range spans 365 days from the min date
        val maxEditableDate = requestWorkflow.maxDate?.let {
            LocalDate.parse(it, formatter)
        } ?: minEditableDate.plusDays(365)
        // The check is inclusive: a start date equal to minDate still counts as editable, and a
        // null start date makes it false.
        val isEditingRequestMinStartDateEditable: Boolean =
            editingRequestStartDate != null && (minEditableDate == editingRequestStartDate || minEditableDate.isBefore(
                editingRequestStartDate
            ))
        val isEditingRequestMaxEndDateEditable: Boolean =
            editingRequestEndDate != null && (maxEditableDate == editingRequestEndDate || maxEditableDate.isAfter(
                editingRequestEndDate
            ))
        // Date picking is allowed only when the whole request lies inside the min and max window,
        // and that needs both dates to be non-null.
        val doesAllowDatePicking =
            isEditingRequestMinStartDateEditable && isEditingRequestMaxEndDateEditable

        // Hours
        val hours: MutableMap<String, String> = mutableMapOf()
        // A single-day request shows one date; otherwise the line joins start and end with an en
        // dash, the separator that getFormattedDateForPickerCallback splits on.
        val dateLine = if (doesAllowDatePicking) {
            if (editingRequestStartDate == editingRequestEndDate) {
                editingRequestStartDate?.format(uiDateFormatter) ?: run {
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    ""
                }
            } else {
                "${editingRequestStartDate?.format(uiDateFormatter)}\u2013${editingRequestEndDate?.format(uiDateFormatter)}"
            }
        } else {
            ""
        }
        // Hours rows are built only when picking is allowed; otherwise the map is sent empty
        // together with an empty date line.
        if (doesAllowDatePicking) {
            for (dayRange in originalRequest.timeRanges ?: listOf()) {
                // Any time range missing its day number or duration aborts the whole prefill with
                // an exception.
                val dayNum = dayRange.dayNum ?: throw BusinessLogicError("dayNum was null")
                val startDate = editingRequestStartDate
                    ?: throw BusinessLogicError("editing request start date was null")
                val totalDurationMinute = dayRange.durationMin ?: throw BusinessLogicError("editing request total duration minutes was null")

                // Every day number is counted from the Monday before the start date.
                // TemporalAdjusters.previous is strict, so a start on a Monday first moves back
                // seven days; for a Wednesday start, dayNum 2 lands on that same Wednesday.
                val formattedDate = startDate
                    .with(TemporalAdjusters.previous(DayOfWeek.MONDAY)).plusDays(dayNum.toLong()).format(uiDateFormatter)
                val dayOfWeek = DateFormatters.getDayOfWeek(formattedDate, uiDateFormatter)
                val day = getDayStringCallback(Day.getFullDay(dayOfWeek))

                val displayLine =
                    "$day $formattedDate"

                // Whole minutes are split into hours and the remainder, e.g. 135 minutes gives "2
                // hr 15 min"; two ranges that fall on the same day overwrite each other's row.
                val hr = totalDurationMinute / 60
                val min = totalDurationMinute % 60
                hours[displayLine] = "$hr hr $min min"
            }
        }

        // Free text reason
        val freeTextReason = originalRequest.freeTextReason?.let { it } ?: ""
        // The count is the reason's character length, 0 when there is no free text.
        val freeTextCount = freeTextReason.length.let { it }

        onStateUpdateCallback(
            currentRequestType,
            currentReasonCode,
            hours,
            freeTextReason,
            freeTextCount,
            dateLine,
            currentRequestType != null
        )
    }

    fun filterRequestCodes(
        requestCodes: List<ConfigurationItem>,
        payTypesStringFormat: String?,
        onFilteredRequestCallback: (
            filteredRequestCodes: List<ConfigurationItem>
        ) -> Unit
    ) {
        // Turns a comma-separated id list such as "3,7" into integers. A null input gives an empty
        // list, and any piece that does not parse, such as " 7" with a space or an empty string,
        // empties the whole list, so no codes pass the filter.
        val payTypes: List<Int> = try {
            val array = payTypesStringFormat?.split(",") ?: listOf()
            array.map { it.toInt() }
        } catch (e: Exception) {
            listOf()
        }
        onFilteredRequestCallback(requestCodes.filter { payTypes.contains(it.id).let { it } })
    }

    /**
     * Tests whether date falls within start..end with both ends included; if one end is null, only
     * equality with the other end can match.
     */
    private fun hasOverlappingDates(
        editingRequestStartDate: LocalDate?,
        editingRequestEndDate: LocalDate?,
        date: LocalDate
    ): Boolean {
        return editingRequestStartDate == date
                || editingRequestEndDate == date
                || (editingRequestStartDate != null && editingRequestStartDate.isBefore(date)
                && editingRequestEndDate != null && editingRequestEndDate.isAfter(date))
    }

    /**
     * The millis come from the date picker and are read as UTC midnights, so the same zone must be
     * used when they are produced, as in getFormattedDateForPickerCallback.
     */
    fun onDatePickerRowChanged(
        startDateInMillis: Long,
        endDateInMillis: Long,
        editRequest: EmployeeRequest?,
        previousHoursMap: Map<String, String>,
        getDayStringCallback: (String) -> String,
        allRequests: List<EmployeeRequest>,
        onStateUpdateCallback: (
            dateStringLine: String,
            hoursMap: MutableMap<String, String>,
            pendingRequestConflictDates: String?,
            approvedRequestConflictDates: String?,
            pendingRequestConflictValidDates: List<String>,
            approvedRequestConflictValidDates: List<String>
        ) -> Unit
    ) {
        val startDate = Instant.ofEpochMilli(startDateInMillis).atZone(ZoneId.of("UTC")).toLocalDate()
        val endDate = Instant.ofEpochMilli(endDateInMillis).atZone(ZoneId.of("UTC")).toLocalDate()

        val uiDateFormatter = DateTimeFormatter.ofPattern("M/d/yyyy")
        val startDateLine  = startDate.format(uiDateFormatter)
        val endDateLine  = endDate.format(uiDateFormatter)
        val dateLine = if (startDate != endDate) {
            "$startDateLine\u2013$endDateLine"
        } else {
            startDateLine
        }

        // The loop range is inclusive, so equal dates give one row and dates three days apart give
        // four; an end before the start gives a negative count and no rows.
        val daysRequested = ChronoUnit.DAYS.between(startDate, endDate)
        val hoursMap: MutableMap<String, String> = mutableMapOf()
        // Create a row for each requested date, keeping the hours the user already entered
        for (dayNumber in 0..daysRequested) {
            val formattedDate = startDate.plusDays(dayNumber).format(uiDateFormatter)
            val dayOfWeek = DateFormatters.getDayOfWeek(formattedDate, uiDateFormatter)
            val day = getDayStringCallback(Day.getFullDay(dayOfWeek))
            val displayLine = "$day $formattedDate"

            // Hours already entered are kept only for rows whose exact key still exists, and rows
            // that drop out of the new range are discarded.
            hoursMap[displayLine] = if (previousHoursMap.containsKey(displayLine)) {
                previousHoursMap[displayLine] ?: run {
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                    ""
                }
            } else ""
        }

        // Punch requests are left out of both conflict checks; Approved and Acknowledged statuses
        // count together as approved.
        val pendingRequests = allRequests.filter { it.requestStatusId == EmployeeRequestStatus.Pending  && it.requestTypeId != EmployeeRequestType.Punch }
        val approvedRequests = allRequests.filter {
            (it.requestStatusId == EmployeeRequestStatus.Approved
            || it.requestStatusId == EmployeeRequestStatus.Acknowledged)
        && it.requestTypeId != EmployeeRequestType.Punch
        }

        // These sets hold yyyy-MM-dd keys, so each date is reported at most once, even when
        // several requests overlap it.
        val pendingRequestConflictValidDates = mutableSetOf<String>()
        val approvedRequestConflictValidDates = mutableSetOf<String>()

        var pendingRequestConflictDates: String? = null
        var approvedRequestConflictDates: String? = null

        for (dayNumber in 0..daysRequested) {
            val currentDate = startDate.plusDays(dayNumber)
            val currentDateKey = currentDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

            for (pendingRequest in pendingRequests) {

                // The request being edited is skipped, so it does not conflict with itself; with
                // no edit request, the null id compares against each pending request's id.
                if (editRequest?.requestId != pendingRequest.requestId) {
                    val editingRequestStartDate = pendingRequest.startDate
                    val editingRequestEndDate = pendingRequest.endDate

                    val hasOverlappingDates =
                        hasOverlappingDates(editingRequestStartDate, editingRequestEndDate, currentDate)

                    if (hasOverlappingDates && currentDateKey !in pendingRequestConflictValidDates) {
                        // The message lists weekday names only, e.g. "Monday, Tuesday", built up
                        // by appending to the previous string.
                        var newDate = currentDate.dayOfWeek.toString().lowercase().hebCapitalize()
                        // if this is not the first entry and this entry was not already added then we add a comma as separator.
                        if (pendingRequestConflictDates != null && currentDateKey !in pendingRequestConflictValidDates)
                            newDate = "$pendingRequestConflictDates, ${newDate}"
                        pendingRequestConflictValidDates.add(currentDateKey)
                        pendingRequestConflictDates = newDate

                    }
                }
            }

            // Unlike the pending loop, approved requests are checked without skipping the request
            // being edited.
            for (approvedRequest in approvedRequests) {
                val editingRequestStartDate = approvedRequest.startDate
                val editingRequestEndDate = approvedRequest.endDate
                val hasOverlappingDates =
                    hasOverlappingDates(editingRequestStartDate, editingRequestEndDate, currentDate)

                if (hasOverlappingDates && currentDateKey !in approvedRequestConflictValidDates) {
                    var newDate = currentDate.dayOfWeek.toString().lowercase().hebCapitalize()
                    // if this is not the first entry and this entry was not already added then we add a comma as separator.
                    if (approvedRequestConflictDates != null && currentDateKey !in approvedRequestConflictValidDates)
                        newDate = "$approvedRequestConflictDates, ${newDate}"
                    approvedRequestConflictValidDates.add(currentDateKey)
                    approvedRequestConflictDates = newDate

                }
            }
        }
        // Conflict strings stay null when nothing overlaps, and the date lists keep the order in
        // which days were first found.
        onStateUpdateCallback(dateLine, hoursMap, pendingRequestConflictDates, approvedRequestConflictDates, pendingRequestConflictValidDates.toList(), approvedRequestConflictValidDates.toList())
    }

    fun onTimePickerSaved(
        hour: Int,
        minute: Int,
        onStateUpdateCallback: (
            formattedHours: String
        ) -> Unit
    ) {
        // Zero parts are left out unless both are zero, e.g. (2,0) gives "2 hr", (0,45) gives "45
        // min", (1,30) gives "1 hr 30 min" and (0,0) gives "0 hr 0 min".
        val hours = when {
            hour == 0 && minute == 0 -> "0 hr 0 min"
            minute == 0 -> "$hour hr"
            hour == 0 -> "$minute min"
            else -> "$hour hr $minute min"
        }

        onStateUpdateCallback(hours)
    }

    fun getFormattedDateForPickerCallback(
        uiStartAndEndDate: String
    ) : Pair<Long, Long> {
        // Reverses the date line format: a single date yields the same millis twice, and text that
        // is not in M/d/yyyy form throws a DateTimeParseException.
        val dateStringParts = uiStartAndEndDate.split("\u2013")
        val uiStartDate = dateStringParts[0]
        val uiEndDate = if (dateStringParts.size == 1) uiStartDate else dateStringParts[1]
        val formatter = DateTimeFormatter.ofPattern("M/d/yyyy")
        // Each date becomes UTC midnight in epoch millis, matching how onDatePickerRowChanged
        // turns millis back into dates.
        val formattedStartDate =
            LocalDateTime.of(LocalDate.parse(uiStartDate, formatter), LocalTime.MIDNIGHT).atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
        val formattedEndDate =
            LocalDateTime.of(LocalDate.parse(uiEndDate, formatter), LocalTime.MIDNIGHT).atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()

        return Pair(formattedStartDate, formattedEndDate)
    }

    fun getSelectableRangeForCalendar(
        requestWorkflow: RequestWorkflow
    ) : Pair<Long, Long> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        // Unlike the edit path, this keeps the time of day but drops the parsed offset and then
        // reads the wall time as UTC.
        val minEditableDate =
            LocalDateTime.parse(requestWorkflow.minDate, formatter)
        // Without a max date, the selectable range spans 365 days from the min date
        val maxEditableDate = requestWorkflow.maxDate?.let {
            LocalDateTime.parse(it, formatter)
        } ?: minEditableDate.plusDays(365)

        val minEditableDateInMillis = minEditableDate.atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
        val maxEditableDateInMillis = maxEditableDate.atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()

        return Pair(minEditableDateInMillis, maxEditableDateInMillis)
    }

    /**
     * Reads the millis as a UTC date and formats it with dashes, e.g. "3-6-2024", not the slashes
     * used on screen.
     */
    fun convertDateToAnalyticsFormat(date: Long): String {
        val startDate = Instant.ofEpochMilli(date).atZone(ZoneId.of("UTC")).toLocalDate()
        val startDateLine  = startDate.format(DateTimeFormatter.ofPattern("M-d-yyyy"))


        return startDateLine
    }
}
