/*
 * Builds the pending and closed card lists for the timesheet screen from employee requests.
 * getTimesheetRequests fetches requests dated from January 1 of the previous year, keeps only
 * punch requests and entitlement requests whose pay type id is configured, splits them by Pending
 * status and sorts each group. mapRequestToCard then turns each request into a
 * TimesheetRequestsCardInfo through the formatting helpers below. Many helpers return string keys
 * such as "NO_COMMENTS" instead of display text, and the object holds no state.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.PayType
import com.soldavex.myschedule3.models.data.requests.PunchDetails
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchDetailsData
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import timber.log.Timber
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Gets data for the Timesheet view
 *
 */
object UseCaseGetTimesheetRequests {

    /**
     * Punch type codes read by getPunchUILabel; only four of them get a label key there, so
     * SHIFT_TRANSITION, END_TRANSITION or any other code gets an empty label and a logged error.
     */
    const val START_SHIFT = 1
    const val SHIFT_TRANSITION = 9
    const val START_LUNCH = 5
    const val END_TRANSITION = 10
    const val END_LUNCH = 6
    const val END_SHIFT = 2
    const val TIMESHEET_EXCEPTIONS_CONFIGURATION_ITEMS = "taException"

    /**
     * Get the timesheet requests card information
     *
     * @param ms3Repository instance of the MS3 repository
     */
    suspend fun getTimesheetRequests(
        ms3Repository: MySchedule3Repository,
        ms3AppSettings: MobileAppSettings?
    ): Map<String, List<TimesheetRequestsCardInfo>> {
        // If the current year is Y, the fetch starts at January 1 of Y-1, so results cover the
        // previous and the current year.
        val startDate = getStartDate()
        // Null settings or a null list become an empty string through orEmpty below.
        val timeSheetRequestTypes: String? =
            ms3AppSettings?.timeSheetRequestTypesList
        val statuses: Set<EmployeeRequestStatus> = setOf(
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
        val requestList = ms3Repository.getEmployeeRequests(
            startDate,
            "",
            timeSheetRequestTypes.orEmpty(),
            statuses,

            )
        // A null result here means no pay type filter is configured, which drops every entitlement
        // request.
        val payTypeIdsList = formatPayTypeIdsToList(ms3AppSettings)
        // Punch requests are always kept; entitlement requests need a non-null payTypeId present
        // in the configured list; every other request type is dropped.
        val filteredByReasonCode = requestList.filter {
            when (it.requestTypeId) {
                EmployeeRequestType.Punch -> true
                EmployeeRequestType.Entitlement -> payTypeIdsList != null && (it.payTypeId?.let { payId -> payTypeIdsList.contains(payId) } == true)
                else -> false
            }
        }

        // Oldest start first; for equal starts, requests with an end date come before open-ended
        // ones because false sorts before true.
        val pendingList = filteredByReasonCode
            .filter { it.requestStatusId == EmployeeRequestStatus.Pending }
            .sortedWith(compareBy({ it.startDate }, { it.endDate == null }))
        // Everything that is not pending counts as closed, sorted newest start first with the same
        // end-date tie rule.
        val closed =
            (filteredByReasonCode - pendingList.toSet()).sortedWith(compareByDescending<EmployeeRequest> { it.startDate }.thenBy { it.endDate == null })

        val pendingListUi = pendingList.map { mapRequestToCard(it) }
        val closedListUi = closed.map { mapRequestToCard(it) }

        // Callers read the two groups by these exact keys.
        return mapOf(
            "PENDING" to pendingListUi,
            "CLOSED" to closedListUi
        )
    }

    /**
     * getRequestType throws for a non-punch request whose pay type has no description, and
     * getUiTimeFormat throws on a badly formed requestTime, so one such request makes the whole
     * getTimesheetRequests call fail.
     */
    fun mapRequestToCard(request: EmployeeRequest): TimesheetRequestsCardInfo {
        val processbyName = request.processByHrName
        val requestTime = request.requestTime

        return TimesheetRequestsCardInfo(
            requestId = request.requestId,
            requestType = getRequestType(
                request.requestTypeId,
                request.payTypeId,
                request.payTypeName
            ),
            reviewStatus = getRequestStatus(request.requestStatusId),
            date = getRequestUIDateString(request),
            statusPill = PillStatusScheme.forStatus(request.requestStatusId),
            requestTypeId = request.requestTypeId,
            processByHrName = formatReviewerName(processbyName ?: ""),
            requestStatusId = request.requestStatusId,
            requestTime = requestTime?.let { getUiTimeFormat(it) } ?: "",
            reasonCodeName = getReason(request),
            freeTextReason = getComments(request),
            timeRanges = getHours(request),
            punchDetailsList = getPunchDetailsList(request.punchDetails),
            originalRequest = request
        )
    }



/**
 * For example, "3, 7,x" yields [3, 7]; an empty setting yields an empty list, which also drops all
 * entitlement requests.
 */
private fun formatPayTypeIdsToList(ms3AppSettings: MobileAppSettings?): List<Int>? {
    val payTypeIdsString = ms3AppSettings?.timeSheetPayTypesList ?: return null
    // Spaces around an item are ignored and an item that is not an integer is skipped.
    return payTypeIdsString.split(",")
        .mapNotNull { it.trim().toIntOrNull() }
}

    private fun getStartDate(): String {
        val currentYear = LocalDate.now().year
        val startDate = LocalDate.of(currentYear - 1, 1, 1)
        return startDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * A null punch list gives the card an empty list.
     */
    private fun getPunchDetailsList(punchDetails: List<PunchDetails>?): List<PunchDetailsData> {
        if (punchDetails == null) return emptyList()

        return punchDetails.map { punch ->
            PunchDetailsData(
                punchType = punch.punchType,
                punchLabel = getPunchUILabel(punch),
                punchTime = punch.punchTime?.let {
                    getPunchUITimeformat(it)
                } ?: ""
            )
        }
    }

    fun getPunchUILabel(punch: PunchDetails): String {
        return when (punch.punchType) {
            START_SHIFT -> "TIME_SHEET_START_SHIFT"
            START_LUNCH -> "TIME_SHEET_START_LUNCH"
            END_LUNCH -> "TIME_SHEET_END_LUNCH"
            END_SHIFT -> "TIME_SHEET_END_SHIFT"
            else -> {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            }
        }
    }

    /**
     * The offset after the seconds is parsed but LocalDateTime drops it, so the clock time is
     * shown as written, not converted; "14:05:00" becomes "2:05pm".
     */
    fun getPunchUITimeformat(time: String): String {
        val punchDateTime =
            LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        return punchDateTime.format(DateTimeFormatter.ofPattern("h:mma")).lowercase()
    }

    /**
     * Null or blank text becomes the key "NO_COMMENTS".
     */
    fun getComments(request: EmployeeRequest): String {
        return if (request.freeTextReason.isNullOrBlank()) {
            "NO_COMMENTS"
        } else {
            request.freeTextReason
        }
    }

    /**
     * Null or blank reason becomes the key "NO_REASON_SELECTED".
     */
    fun getReason(request: EmployeeRequest): String {
        return if (request.reasonCodeName.isNullOrBlank()) {
            "NO_REASON_SELECTED"
        } else {
            request.reasonCodeName
        }
    }

    /**
     * Same input pattern as getPunchUITimeformat; a time of 14:05:09 is shown as the M/d/yyyy date
     * followed by "at 2:05:09pm".
     */
    fun getUiTimeFormat(time: String): String {
        val requestDate =
            LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        val formattedDate = requestDate.format(DateTimeFormatter.ofPattern("M/d/yyyy")).lowercase()
        val formattedTime = requestDate.format(DateTimeFormatter.ofPattern("h:mm:ssa")).lowercase()
        return "$formattedDate at $formattedTime"
    }

    /**
     * A single date is shown when the end is missing or equals the start; otherwise the result is
     * "start–end" with an en dash, or just "–end" when the start is null.
     */
    fun getRequestUIDateString(request: EmployeeRequest): String {
        val startDate =
            request.startDate?.format(DateTimeFormatter.ofPattern("M/d/yyyy")) ?: ""
        val endDate =
            if (request.startDate != null && request.startDate == request.endDate) "" else (request.endDate?.format(
                DateTimeFormatter.ofPattern("M/d/yyyy")
            ))?.let { "–$it" } ?: ""
        return "$startDate$endDate"
    }

    /**
     * Approved, Denied and Acknowledged count as reviewed; any other status, including null,
     * counts as still sent to the manager.
     */
    fun getRequestStatus(requestStatus: EmployeeRequestStatus?): String {
        val reviewedStatus = setOf(
            EmployeeRequestStatus.Approved,
            EmployeeRequestStatus.Denied,
            EmployeeRequestStatus.Acknowledged
        )

        return if (reviewedStatus.contains(requestStatus)) {
            "REVIEWED_BY_YOUR_MANAGER"
        } else {
            "TIME_OFF_STATUS_SENT_TO_MANAGER"
        }
    }

    /**
     * Punch requests need no pay type; for the rest, PayType resolves a description from the id
     * and name, and a null description throws BusinessLogicError.
     */
    fun getRequestType(
        requestTypeId: EmployeeRequestType?,
        payTypeId: Int?,
        payTypeName: String?
    ): String {
        if (requestTypeId == EmployeeRequestType.Punch) {
            return "TIME_OFF_PUNCH_REQUEST"
        }
        return (PayType.getDescriptionForId(payTypeId, payTypeName)?.let {
            return it
        } ?: throw BusinessLogicError("Pay type id was null"))
    }

    /**
     * 135 minutes gives "2 hr 15 min"; null is treated as 0 and gives "0 hr 0 min".
     */
    fun calculateTimeDifference(durationMinutes: Int?): String {
        return (durationMinutes ?: 0).let { totalMin ->
            "${totalMin / 60} hr ${totalMin % 60} min"
        }
    }

    /**
     * Only entitlement requests produce rows; any other type gives an empty list.
     */
    fun getHours(request: EmployeeRequest): List<Pair<String, String>> {
        return if (request.requestTypeId == EmployeeRequestType.Entitlement) {
            val hours = mutableListOf<Pair<String, String>>()

            // The range at index i is dated startDate plus i days, so ranges are taken as one per
            // consecutive day; a null startDate leaves the date text empty.
            request.timeRanges?.forEachIndexed { index, timeRange ->
                val date = request.startDate?.plusDays(index.toLong())
                val formattedDate =
                    date?.format(DateTimeFormatter.ofPattern("M/d/yyyy")) ?: ""
                val timeDifference = calculateTimeDifference(durationMinutes = timeRange.durationMin)

                hours.add(Pair(formattedDate, timeDifference))
            }

            if (request.requestTypeId == EmployeeRequestType.Entitlement) {
                hours
            } else {
                throw BusinessLogicError(
                    "Got invalid timeoff request of type ${request.requestTypeId?.requestType}"
                )
            }
        } else {

            emptyList()
        }
    }

    /**
     * Expects "Last, First": splitting on spaces gives "Last," and "First", which are returned as
     * "First Last"; any words after the second are ignored.
     */
    private fun formatReviewerName(processByHrName: String): String {
        return try {
            val validArray = processByHrName.split(" ")
            val firstName: String = validArray[1]
            val lastName: String = validArray[0].substringBefore(',')

            val nameMixed = firstName + " " + lastName
            return nameMixed
        } catch (e: Exception) {
            // A name that does not have the expected "Last, First" form yields an empty reviewer name.
            return "".apply { Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead")) }
        }
    }
}
