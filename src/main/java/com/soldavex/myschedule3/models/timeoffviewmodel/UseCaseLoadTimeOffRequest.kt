/*
 * Loads an employee's requests from the repository, starting January 1 of the year before the
 * given date, and turns them into time off cards for two tabs. Both load functions keep time off
 * requests and qualifying entitlement requests, split them into pending and closed, sort each list
 * and map it to TimeOffRequestsUIData. They then call the pending callback, then the closed
 * callback, and finally return the unfiltered list. The time off tab mapper picks one of three
 * ways to build the per-day hours list, based on the request's length and its time ranges; the
 * timesheets mapper always builds one entry per time range. The object holds no mutable state,
 * only a label constant and helpers that format dates as M/d/yyyy, times as lowercase 12-hour
 * text, and labels as string keys.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.PayType
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object UseCaseLoadTimeOffRequest {

    /**
     * Label given to every day produced by generateAllDayTimeOffPairs, so all-day multi-week
     * requests show the same range on each date.
     */
    const val ALL_DAY_TIME_RANGE_STRING = "12:00am–12:00am"

    /**
     * Loads the time off and entitlement requests, passes the pending and closed cards to the
     * callbacks and returns all fetched requests.
     */

    suspend fun loadTimeOffRequestsForTimeoffTab(
        ms3Repository: MySchedule3Repository,
        pendingTimeOffRequestCallback: (List<TimeOffRequestsUIData>) -> Unit,
        closedTimeOffRequestCallback: (List<TimeOffRequestsUIData>) -> Unit,
        ms3AppSettings: MobileAppSettings?,
        todayDate: LocalDate = LocalDate.now()
    ): List<EmployeeRequest> {
        // Null settings give a null list, which becomes an empty string when passed to the
        // repository.
        val requestTypes: String? = ms3AppSettings?.timeOffRequestTypesList
        // The query window always starts on January 1 of the previous year: for a todayDate in
        // year Y the minimum date is Y-1-01-01, formatted as yyyy-MM-dd.
        val minRequestDate = LocalDate.of(todayDate.year - 1, 1, 1)
        val formattedDate = minRequestDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val employeeStatuses = setOf(
            EmployeeRequestStatus.Approved,
            EmployeeRequestStatus.Denied,
            EmployeeRequestStatus.Pending,
            EmployeeRequestStatus.Expired,
            EmployeeRequestStatus.Deleted,
            EmployeeRequestStatus.ActionPending,
            EmployeeRequestStatus.Acknowledged,
            EmployeeRequestStatus.Cancelled,
            EmployeeRequestStatus.Posted
        )

        // All nine statuses are requested, so the partition below sees every status the repository
        // returns for them.
        val employeeRequests =
            ms3Repository
                .getEmployeeRequests(formattedDate, "", requestTypes.orEmpty(), employeeStatuses)
        val timeoffAndEntitlementRequests =
            employeeRequests
                .filter {
                    // Time off requests are always kept. An entitlement is kept only if its pay
                    // type is listed in the settings and its requestType text is non-null and
                    // lacks "Unplanned"; a null requestType makes the comparison with false fail,
                    // so the entitlement is dropped.
                    it.requestTypeId == EmployeeRequestType.TimeOff || (
                            it.requestTypeId == EmployeeRequestType.Entitlement &&
                                    isValidPayTypeForEntitlement(ms3AppSettings, it.payTypeId) &&
                                    it.requestType?.contains("Unplanned") == false
                            )
                }

        // Split the time off into two lists: pending and not pending.
        val pendingPredicate: (EmployeeRequest) -> Boolean =
            { it.requestStatusId == EmployeeRequestStatus.Pending }
        // partition puts the matching (Pending) requests in the first list and every other status,
        // including ActionPending, in the second.
        val (pendingTimeoff, timeoffToBeDisplayedInClosedSection) =
            timeoffAndEntitlementRequests.partition(pendingPredicate)
        // to split the list of time off to two lists

        // Sort the lists: pending ASC, closed DESC. Map the server data model to the struct we use
        // for displaying timeoff cards
        pendingTimeOffRequestCallback(pendingTimeoff.sortedBy { it.startDate }
            .map {
                // sortedBy on a nullable startDate puts requests with no start date first in the
                // pending list and last in the descending closed list.
                mapTimeOffRequestToCard(it)
            })
        closedTimeOffRequestCallback(timeoffToBeDisplayedInClosedSection
            .sortedByDescending { it.startDate }
            .map {
                mapTimeOffRequestToCard(it)
            })

        // Returns every fetched request, not just the filtered time off and entitlement ones, so
        // callers also get other request types.
        return employeeRequests
    }

    /**
     * Both parses use the same pattern. The offset (for example +0000) must be present to match,
     * but it is dropped because the result is a LocalDateTime. A time part of 15:05:00 becomes
     * "3:05:00pm", giving "M/d/yyyy at 3:05:00pm". Any input not matching the pattern makes parse
     * throw.
     */
    private fun getUiTimeFormat(requestTime: String): String {

        val dateTime = LocalDateTime.parse(
            requestTime,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        )
        val localDate = dateTime.format(DateTimeFormatter.ofPattern("M/d/yyyy")).lowercase()
        val time = LocalDateTime.parse(
            requestTime,
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        )
        val newTime = time.format(DateTimeFormatter.ofPattern("h:mm:ssa")).lowercase()
        return "$localDate at $newTime"
    }

    /**
     * Same card as mapTimeOffRequestToCard except for hoursForEachDay, which always comes from
     * getHours with one entry per time range, with no multi-week handling. processedByName splits
     * "Last, First" into ["Last", "First"] and swaps it to "First Last". getRequestType can throw
     * for non-time-off requests whose pay type has no description.
     */
    private fun mapTimesheetsTabRequestToCard(dataModel: EmployeeRequest) =
        TimeOffRequestsUIData(
            requestType = getRequestType(
                dataModel.requestTypeId,
                dataModel.payTypeId,
                dataModel.payTypeName
            ),
            reviewStatus = getRequestStatus(dataModel.requestStatusId),
            dateMessage =
            "${dataModel.startDate?.format(DateTimeFormatter.ofPattern("M/d/yyyy"))}${
                if (dataModel.startDate?.equals(dataModel.endDate) == true) {
                    ""
                } else {
                    "–" + dataModel.endDate?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    )
                }
            }",
            date =
            "${dataModel.startDate?.format(DateTimeFormatter.ofPattern("M/d/yyyy"))}${
                if (dataModel.startDate?.equals(dataModel.endDate) == true) {
                    ""
                } else {
                    "–" + dataModel.endDate?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    )
                }
            }",
            startDate = "${
                dataModel.startDate?.format(
                    DateTimeFormatter.ofPattern(
                        "M/d/yyyy"
                    )
                ) ?: ""
            }",

            displayProcessed = getDisplayProcessHeader(dataModel),
            processedByHeader = getApprovalHeader(dataModel),
            processedByName = "${dataModel.processByHrName?.split(", ", " ")?.getOrNull(1)} ${
                dataModel.processByHrName?.split(", ", " ")?.getOrNull(0)
            }",
            requestTime = getUiTimeFormat(dataModel.requestTime ?: ""),
            reason = getReason(dataModel),
            hoursForEachDay = getHours(dataModel),

            comments = getComments(dataModel),

            requestId = dataModel.requestId,
            status = PillStatusScheme.forStatus(dataModel.requestStatusId),
            endDate = if (dataModel.startDate?.equals(dataModel.endDate) == true) {
                ""
            } else {
                "–" + dataModel.endDate?.format(
                    DateTimeFormatter.ofPattern(
                        "M/d/yyyy"
                    )
                )
            },
            originalRequest = dataModel
        )

    /**
     * Returns false when settings, the pay type list or payTypeId is null. The list "1, 3,x"
     * parses to [1, 3], because entries that are not integers are dropped after trimming.
     */
    private fun isValidPayTypeForEntitlement(
        ms3AppSettings: MobileAppSettings?,
        payTypeId: Int?
    ): Boolean {
        val payTypesList = ms3AppSettings?.timeOffPayTypesList ?: return false

        //parse comma-separated string to List<Int> of payTypeId
        val payTypesIds = payTypesList.split(",").mapNotNull { it.trim().toIntOrNull() }
        return (payTypeId?.let { payTypesIds.contains(it) }) ?: false
    }

    /**
     * Same fetch, filter, split and sort steps as loadTimeOffRequestsForTimeoffTab, with the
     * callbacks also called pending first. Only the card mapper differs:
     * mapTimesheetsTabRequestToCard here.
     */
    suspend fun loadTimeOffRequestsForTimesheetsTab(
        ms3Repository: MySchedule3Repository,
        pendingTimeOffRequestCallback: (List<TimeOffRequestsUIData>) -> Unit,
        closedTimeOffRequestCallback: (List<TimeOffRequestsUIData>) -> Unit,
        ms3AppSettings: MobileAppSettings?,
        todayDate: LocalDate = LocalDate.now()
    ): List<EmployeeRequest> {
        val requestTypes: String? = ms3AppSettings?.timeOffRequestTypesList
        val minRequestDate = LocalDate.of(todayDate.year - 1, 1, 1)
        val formattedDate = minRequestDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val employeeStatuses = setOf(
            EmployeeRequestStatus.Approved,
            EmployeeRequestStatus.Denied,
            EmployeeRequestStatus.Pending,
            EmployeeRequestStatus.Expired,
            EmployeeRequestStatus.Deleted,
            EmployeeRequestStatus.ActionPending,
            EmployeeRequestStatus.Acknowledged,
            EmployeeRequestStatus.Cancelled,
            EmployeeRequestStatus.Posted
        )

        val employeeRequests =
            ms3Repository
                .getEmployeeRequests(formattedDate, "", requestTypes.orEmpty(), employeeStatuses)
        val timeoffAndEntitlementRequests =
            employeeRequests
                .filter {
                    it.requestTypeId == EmployeeRequestType.TimeOff || (
                            it.requestTypeId == EmployeeRequestType.Entitlement &&
                                    isValidPayTypeForEntitlement(ms3AppSettings, it.payTypeId) &&
                                    it.requestType?.contains("Unplanned") == false
                            )
                }

        // Split the time off into two lists: pending and not pending.
        val pendingPredicate: (EmployeeRequest) -> Boolean =
            { it.requestStatusId == EmployeeRequestStatus.Pending }
        val (pendingTimeoff, timeoffToBeDisplayedInClosedSection) =
            timeoffAndEntitlementRequests.partition(pendingPredicate)
        // to split the list of time off to two lists

        // Sort the lists: pending ASC, closed DESC. Map the server data model to the struct we use
        // for displaying timeoff cards
        pendingTimeOffRequestCallback(pendingTimeoff.sortedBy { it.startDate }
            .map {
                mapTimesheetsTabRequestToCard(it)
            })
        closedTimeOffRequestCallback(timeoffToBeDisplayedInClosedSection
            .sortedByDescending { it.startDate }
            .map {
                mapTimesheetsTabRequestToCard(it)
            })

        return employeeRequests
    }

    /**
     * TimeOff maps to the fixed key. Every other value, including Entitlement and null, looks up
     * the pay type description and throws BusinessLogicError when none comes back.
     */
    fun getRequestType(
        requestTypeId: EmployeeRequestType?,
        payTypeId: Int?,
        payTypeName: String?
    ): String {
        return when (requestTypeId) {
            EmployeeRequestType.TimeOff -> "UNPAID_TIME_OFF"
            else -> {
                PayType.getDescriptionForId(payTypeId, payTypeName)
                    ?: throw BusinessLogicError("Pay type id was null")
            }
        }
    }

    /**
     * Approved and Denied share the reviewed key; every other status, and null, gets the
     * sent-to-manager key.
     */
    fun getRequestStatus(requestStatus: EmployeeRequestStatus?): String {
        return when (requestStatus) {
            EmployeeRequestStatus.Approved, EmployeeRequestStatus.Denied -> "REVIEWED_BY_YOUR_MANAGER"
            else -> "TIME_OFF_STATUS_SENT_TO_MANAGER"
        }
    }

    /**
     * True only for Approved or Denied, the same two statuses that getRequestStatus reports as
     * reviewed.
     */
    fun getDisplayProcessHeader(request: EmployeeRequest): Boolean {
        return request.requestStatusId == EmployeeRequestStatus.Approved || request.requestStatusId == EmployeeRequestStatus.Denied
    }

    /**
     * A processor name is required. An Approved or Denied request with a null or empty
     * processByHrName gets an empty header.
     */
    fun getApprovalHeader(request: EmployeeRequest): String {
        return when {
            request.requestStatusId == EmployeeRequestStatus.Approved && !request.processByHrName.isNullOrEmpty() -> "APPROVED"
            request.requestStatusId == EmployeeRequestStatus.Denied && !request.processByHrName.isNullOrEmpty() -> "DENIED_BY"
            else -> ""
        }
    }


    /**
     * Empty and null reason codes both fall back to the NO_REASON_SELECTED key.
     */
    fun getReason(request: EmployeeRequest): String {
        return if (!request.reasonCodeName.isNullOrEmpty()) {
            request.reasonCodeName
        } else {
            "NO_REASON_SELECTED"
        }


    }

    /**
     * Empty and null free-text reasons both fall back to the NO_COMMENTS key.
     */
    fun getComments(request: EmployeeRequest): String {
        return if (!request.freeTextReason.isNullOrEmpty()) {
            request.freeTextReason
        } else {
            "NO_COMMENTS"
        }
    }

    /**
     * Input must be exactly HH:mm, for example "13:30", which becomes "1:30pm"; other shapes make
     * parse throw. An empty string returns "" without parsing, which is why callers pass "" for a
     * null time.
     */
    private fun convert24HourToStandardTime(time: String): String {
        return if (time.isNotEmpty()) {
            val localTime = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm"))
            val standardTime = localTime.format(DateTimeFormatter.ofPattern("h:mma"))
                .lowercase()
            standardTime
        } else {
            ""
        }
    }

    /**
     * Splits minutes with integer division: 135 gives 2 hours and 15 remaining minutes, so "2 hr
     * 15 min". Null gives an empty string.
     */
    private fun calculateTimeDifference(duration: Int?): String {
        if (duration != null) {
            val hours = duration / 60
            val minutes = duration % 60
            return "$hours hr $minutes min"

        } else return ""

    }

    /**
     * The time range at index i is labeled with startDate plus i days, so ranges are taken as one
     * per consecutive day. A null startDate gives an empty date label, and null timeRanges give an
     * empty list. Both lists are built, but only one is returned.
     */
    fun getHours(request: EmployeeRequest): List<Pair<String, String>> {
        val timeRangeList = request.timeRanges?.mapIndexed { index, timeRange ->
            val date =
                request.startDate?.plusDays(index.toLong())
                    ?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    ) ?: ""
            val startString = convert24HourToStandardTime(timeRange.startTime ?: "")
            val endString = convert24HourToStandardTime(timeRange.endTime ?: "")
            Pair(date, "${startString}–${endString}")
        } ?: emptyList()

        val timeDurationList = request.timeRanges?.mapIndexed { index, timeRange ->
            val date =
                request.startDate?.plusDays(index.toLong())
                    ?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    ) ?: ""

            val duration = calculateTimeDifference(timeRange.durationMin)
            Pair(date, duration)
        } ?: emptyList()

        // Time off shows clock ranges and entitlements show durations; any other type, including
        // null, throws a BusinessLogicError.
        return when (request.requestTypeId) {
            EmployeeRequestType.TimeOff ->
                timeRangeList
            EmployeeRequestType.Entitlement ->
                timeDurationList
            else -> throw object : BusinessLogicError("Got invalid timeoff request of type ${request.requestTypeId?.requestType}") {}
        }
    }
    /**
     * Picks how the per-day hours are built, then fills the card just as
     * mapTimesheetsTabRequestToCard does. Both dates must be non-null here, because they go
     * straight to ChronoUnit.DAYS.between.
     */
    fun mapTimeOffRequestToCard(request: EmployeeRequest): TimeOffRequestsUIData {
        // The day count is inclusive: equal start and end dates give 0 + 1 = 1 day, and a start
        // with an end 7 days later gives 8 days.
        val requestDentitionDayLength =
            ChronoUnit.DAYS.between(request.startDate, request.endDate).toInt() + 1
        // More than 7 days counts as multi-week, so an exactly 7-day request still uses the
        // per-index path.
        val multiWeeks = requestDentitionDayLength > 7

        val hours = when {
            // Cases are checked in order, so a multi-week request whose every range has
            // durationOffset 96 is labeled all-day before the weekday matching is tried. A
            // non-null but empty timeRanges list also passes all(), so it takes the all-day path.
            multiWeeks && allTimeRangesHaveAllDayDurationOffset(request) ->
                generateAllDayTimeOffPairs(request)

            multiWeeks ->
                generateTimeOffPairsForRequestSpanningMultipleWeeks(request)

            else ->
                getHoursForTimeoffRequests(request)
        }

        return TimeOffRequestsUIData(
            requestType = getRequestType(
                request.requestTypeId,
                request.payTypeId,
                request.payTypeName
            ),
            reviewStatus = getRequestStatus(request.requestStatusId),
            dateMessage =
            "${request.startDate?.format(DateTimeFormatter.ofPattern("M/d/yyyy"))}${
                if (request.startDate?.equals(request.endDate) == true) {
                    ""
                } else {
                    "–" + request.endDate?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    )
                }
            }",

            date =
            "${request.startDate?.format(DateTimeFormatter.ofPattern("M/d/yyyy"))}${
                if (request.startDate?.equals(request.endDate) == true) {
                    ""
                } else {
                    "–" + request.endDate?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    )
                }
            }",
            startDate = "${
                request.startDate?.format(
                    DateTimeFormatter.ofPattern(
                        "M/d/yyyy"
                    )
                ) ?: ""
            }",

            displayProcessed = getDisplayProcessHeader(request),
            processedByHeader = getApprovalHeader(request),
            processedByName = "${request.processByHrName?.split(", ", " ")?.getOrNull(1)} ${
                request.processByHrName?.split(", ", " ")?.getOrNull(0)
            }",
            requestTime = getUiTimeFormat(request.requestTime ?: ""),
            reason = getReason(request),
            hoursForEachDay = hours,

            comments = getComments(request),

            requestId = request.requestId,
            status = PillStatusScheme.forStatus(request.requestStatusId),
            endDate = if (request.startDate?.equals(request.endDate) == true) {
                ""
            } else {
                "–" + request.endDate?.format(
                    DateTimeFormatter.ofPattern(
                        "M/d/yyyy"
                    )
                )
            },
            originalRequest = request
        )
    }

    /**
     * Walks every date from start to end inclusive and looks up a range by weekday number: Monday
     * gives 0 and Sunday gives 6. Dates without a matching dayNum are skipped, and if several
     * ranges share a dayNum, associateBy keeps the last one. Each entry shows the duration text
     * whatever the request type.
     */
    fun generateTimeOffPairsForRequestSpanningMultipleWeeks(request: EmployeeRequest): List<Pair<String, String>> {
        requireNotNull(request.startDate) { "Start date cannot be null" }
        requireNotNull(request.endDate) { "End date cannot be null" }
        val timeRangeMap = request.timeRanges?.associateBy { it.dayNum }
        val result = mutableListOf<Pair<String, String>>()

        var currentDate = request.startDate!!
        while (!currentDate.isAfter(request.endDate!!)) {
            val dayNumber = (currentDate.dayOfWeek.value - 1) % 7
            val timeRange = timeRangeMap?.get(dayNumber)

            timeRange?.let {
                val formattedDate = currentDate.format(DateTimeFormatter.ofPattern("M/d/yyyy"))
                val duration = calculateTimeDifference(timeRange.durationMin)
                result.add(Pair(formattedDate, duration))
            }
            currentDate = currentDate.plusDays(1)
        }

        return result
    }

    /**
     * Produces one entry per day, inclusive. A 10-day span gives between = 9, so days 0..9 make 10
     * pairs. An end date before the start makes between negative, so the range is empty and the
     * list is empty.
     */
    fun generateAllDayTimeOffPairs(request: EmployeeRequest): List<Pair<String, String>> {
        requireNotNull(request.startDate) { "Start date cannot be null" }
        requireNotNull(request.endDate) { "End date cannot be null" }
        val endDate = request.endDate?.let { ChronoUnit.DAYS.between(request.startDate, it) }

        return (0..(endDate ?: 0)).map { day ->
            val date = request.startDate!!.plusDays(day)
            val formattedDate = date.format(DateTimeFormatter.ofPattern("M/d/yyyy"))
            Pair(formattedDate, ALL_DAY_TIME_RANGE_STRING)
        }
    }

    /**
     * Null timeRanges return false, so such requests are never shown as all-day.
     */
    fun allTimeRangesHaveAllDayDurationOffset(request: EmployeeRequest): Boolean {
        val timeranges = request.timeRanges ?: return false
        return timeranges.all { it.durationOffset == 96 }
    }

    /**
     * Same per-index logic as getHours: time off gets "start–end" clock ranges and entitlements
     * get durations. It is used for requests of 7 days or fewer.
     */
    fun getHoursForTimeoffRequests(request: EmployeeRequest): List<Pair<String, String>> {
        val timeRangeList = request.timeRanges?.mapIndexed { index, timeRange ->
            val date =
                request.startDate?.plusDays(index.toLong())
                    ?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    ) ?: ""
            val startString = convert24HourToStandardTime(timeRange.startTime ?: "")
            val endString = convert24HourToStandardTime(timeRange.endTime ?: "")
            Pair(date, "${startString}–${endString}")
        } ?: emptyList()

        val timeDurationList = request.timeRanges?.mapIndexed { index, timeRange ->
            val date =
                request.startDate?.plusDays(index.toLong())
                    ?.format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yyyy"
                        )
                    ) ?: ""

            val duration = calculateTimeDifference(timeRange.durationMin)
            Pair(date, duration)
        } ?: emptyList()

        // Any type other than TimeOff or Entitlement, including null, throws, which ends the whole
        // card mapping for that load.
        return when (request.requestTypeId) {
            EmployeeRequestType.TimeOff ->
                timeRangeList
            EmployeeRequestType.Entitlement ->
                timeDurationList
            else -> throw object : BusinessLogicError("Got invalid timeoff request of type ${request.requestTypeId?.requestType}") {}
        }
    }
}
