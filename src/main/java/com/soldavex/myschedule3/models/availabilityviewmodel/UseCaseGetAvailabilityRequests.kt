/*
 * Builds the card models that show an employee's availability and preferred-work requests, split
 * into a pending group and a closed group. getAvailabilityRequests fetches the requests from the
 * repository, sorts each group and sends each request to mapAvailabilityRequestToCard or
 * mapPreferredWorkRequestToCard according to its requestType. Both mappers use the same helpers
 * for date ranges, reviewer info, submission time, reason and comments. Availability cards group
 * their time ranges by weekday through groupTimesByDay. Preferred-hours cards format hours for
 * each day and look for an availability request sent with them. Many returned strings are keys
 * such as "UNAVAILABLE", and the rest are formatted text.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails
import com.soldavex.myschedule3.models.data.availabilityrequests.PreferredHoursDayDetails
import com.soldavex.myschedule3.models.data.availabilityrequests.RequestType
import com.soldavex.myschedule3.models.data.availabilityrequests.ReviewerInfo
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import timber.log.Timber

/**
 * Stateless helper object; the only shared value is the read-only DATE_FORMATTER, so its functions
 * can be called in any order.
 */
object UseCaseGetAvailabilityRequests {

    /**
     * Short month/day/year form shared by both mappers for the card's dateMessage, which reads
     * "start–end" or just the start when there is no end date.
     */
    private val DATE_FORMATTER = DateTimeFormatter.ofPattern("M/d/yyyy")

    /**
     * Mutable accumulator for one weekday: groupTimesByDay appends formatted ranges to times and
     * adds each range's durationMin to totalMinutes.
     */
    data class DayTimesAndTotalHours(
        val times: MutableList<String>,
        var totalMinutes: Int
    )

    suspend fun getAvailabilityRequests(
        repo: MySchedule3Repository,
        onCancelRequestClick: (EmployeeRequest) -> Unit
    ): Map<String, List<AvailabilityRequestCardInfo>> {
        // Asks for both request types in one call as a comma-separated list of their requestType
        // values, and passes every EmployeeRequestStatus so closed requests are returned too.
        val requestTypes = "${EmployeeRequestType.Availability.requestType},${EmployeeRequestType.PreferredWork.requestType}"
        val requestStatuses = EmployeeRequestStatus.values().toSet()
        val requests = repo.getEmployeeRequests(
            requestTypes = requestTypes,
            requestStatuses = requestStatuses
        )
        
        // Pending requests are sorted by ascending startDate; on a tie, requests with an end date
        // come first because false sorts before true.
        val permanentRequestCardIds = requests.filter { it.requestStatusId == EmployeeRequestStatus.Pending }
                .sortedWith(compareBy({ it.startDate }, { it.endDate == null }))
        // Everything not pending goes to the closed group (minus removes elements by equality),
        // sorted newest startDate first, with dated requests again before open-ended ones on ties.
        val nonPermanentRequestCards = requests.minus(permanentRequestCardIds)
                .sortedWith(compareByDescending<EmployeeRequest> { it.startDate }.thenBy { it.endDate == null })
        // Each pending preferred-work card gets the pending list as its search space, so its
        // paired availability request is looked for only among pending requests. Closed cards
        // likewise search only the closed list.
        val pendingCards = permanentRequestCardIds.map { request ->
            when (request.requestType) {
                EmployeeRequestType.Availability.description -> {
                    mapAvailabilityRequestToCard(request, onCancelRequestClick)
                }
                EmployeeRequestType.PreferredWork.description -> {
                    mapPreferredWorkRequestToCard(request, onCancelRequestClick, permanentRequestCardIds)
                }
                else -> {
                    // Matching is on requestType against each type's description. Any other value,
                    // null included, throws and aborts the whole call, so no partial map is
                    // returned.
                    throw BusinessLogicError("Availability Request returned dayNum value out of range")
                }
            }
        }
        val closedCards = nonPermanentRequestCards.map { request ->
            when (request.requestType) {
                EmployeeRequestType.Availability.description -> {
                    mapAvailabilityRequestToCard(request, onCancelRequestClick)
                }
                EmployeeRequestType.PreferredWork.description -> {
                    mapPreferredWorkRequestToCard(request, onCancelRequestClick, nonPermanentRequestCards)
                }
                else -> {
                    throw BusinessLogicError("Availability Request returned dayNum value out of range")
                }
            }
        }

        // Callers look the two groups up by these exact keys.
        return mapOf(
            "PENDING" to pendingCards, // NON-NLS
            "CLOSED" to closedCards // NON-NLS
        )
    }

    fun mapAvailabilityRequestToCard(
        request: EmployeeRequest,
        onClick: (EmployeeRequest) -> Unit
    ): AvailabilityRequestCardInfo.AvailabilityRequestDetails {
        val start: LocalDate? = request.startDate
        val end: LocalDate? = request.endDate

        val startFormatted = start?.format(DATE_FORMATTER)
        val endFormatted = if (end == null) {
            ""
        } else {
            "\u2013" + end.format(DATE_FORMATTER)
        }

        val timeRanges = request.timeRanges
            ?: throw BusinessLogicError("Time ranges were null for availability request")

        // Always returns seven entries keyed 0 to 6, so days with no ranges still get a row.
        val daysListMap = groupTimesByDay(timeRanges)

        // Empty days show ["UNAVAILABLE"] through getHourRanges and an empty totalHours through
        // getFormattedTotalHours(0).
        val dayDetails = daysListMap.entries.map { (id, days) ->
            DayDetails(
                day = getUiFormattedDayFromNum(id),
                times = getHourRanges(daysListMap[id]?.times),
                totalHours = getFormattedTotalHours(daysListMap[id]?.totalMinutes)
            )
        }

        var totalWeeklyMinutes = 0

        // Adds up the minutes of all seven days. Ranges whose dayNum was outside 0 to 6 were
        // already dropped by groupTimesByDay and are not counted.
        for (i in daysListMap.values) {
            totalWeeklyMinutes += i.totalMinutes
        }

        // Always shows both parts; for example 1530 minutes gives "25 hr 30 min" and 2400 gives
        // "40 hr 0 min".
        val totalHoursString = "${totalWeeklyMinutes / 60} hr ${totalWeeklyMinutes % 60} min"

        val processedBy = request.processByHrName
        // Reviewer info is built only when isApprovedOrDenied() is true and a reviewer name is
        // present. The header is APPROVED_BY only for the Approved status and DENIED_BY for
        // anything else that passed this check.
        val reviewerInfo = if (!request.isApprovedOrDenied() || processedBy.isNullOrEmpty()) {
            null
        } else {
            ReviewerInfo(
                headerRes = if (request.requestStatusId == EmployeeRequestStatus.Approved) {
                    "APPROVED_BY"
                } else {
                    "DENIED_BY"
                },
                reviewedBy = formatReviewerName(processedBy)
            )
        }

        // A missing requestId becomes 0. The title depends only on whether endDate is null, and
        // the button lambda captures this request so the callback gets the original object.
        return AvailabilityRequestCardInfo.AvailabilityRequestDetails(
            requestId = request.requestId ?: 0,
            title = if (request.endDate == null) {
                "PERMANENT_CHANGE"
            } else {
                "TEMPORARY_CHANGE"
            },
            reviewStatus = if (request.requestStatusId in setOf(
                    EmployeeRequestStatus.Approved,
                    EmployeeRequestStatus.Denied
                )
            ) {
                "REVIEWED_BY_YOUR_MANAGER"
            } else {
                "SENT_TO_YOUR_MANAGER"
            },
            dateMessage = startFormatted + endFormatted,
            status = PillStatusScheme.forStatus(request.requestStatusId),
            requestType = getRequestType(request),
            reason = getReason(request),
            comments = getComments(request),
            dayDetails = dayDetails,
            requestSubmission = getSubmissionDate(request),
            totalHoursForWeek = totalHoursString,
            reviewerInfo = reviewerInfo,
            originalRequest = request,
            requestTitle = request.requestType ?: "",
            buttonTitle = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON", // NON-NLS
            buttonOnClick = {
                onClick(request)
            }
        )
    }

    /**
     * Index 0 is Monday and 6 is Sunday, matching the order used by getPreferredHoursDayDetails.
     * Within this object the mapper calls it only with keys 0 to 6, so the throw is not reached
     * from there.
     */
    private fun getUiFormattedDayFromNum(dayNum: Int): String {
        return when (dayNum) {
            0 -> "Mon"
            1 -> "Tue"
            2 -> "Wed"
            3 -> "Thu"
            4 -> "Fri"
            5 -> "Sat"
            6 -> "Sun"
            else -> {
                throw BusinessLogicError("Availability Request returned dayNum value out of range")
            }
        }
    }

    private fun getSubmissionDate(request: EmployeeRequest): String {
        // The Z pattern accepts numeric offsets such as +0000. LocalDateTime keeps the clock time
        // written in the string and drops the offset without converting it.
        val inputDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ") // NON-NLS
        val onlyRequestDateStringFormatter =
            DateTimeFormatter.ofPattern("M/d/yyyy") // NON-NLS
        val onlyRequestTimeStringFormatter =
            DateTimeFormatter.ofPattern("h:mm:ssa") // NON-NLS
        // The same requestTime is parsed twice, once for the date part and once for the time part.
        // Any parse failure throws out of the card mapping.
        val stringDate = LocalDateTime
            .parse(request.requestTime, inputDateFormatter)
            .format(onlyRequestDateStringFormatter)
        val timeString = LocalDateTime
            .parse(request.requestTime, inputDateFormatter)
            .format(onlyRequestTimeStringFormatter)
            .lowercase(Locale.ROOT)
        // Lowercasing the whole result turns the AM/PM marker lowercase. For example a time of
        // 14:05:09 gives "... at 2:05:09pm".
        return "$stringDate at $timeString".lowercase(Locale.ROOT)
    }

    /**
     * Turns "Last, First" into "First Last" by swapping the first two space-separated words and
     * cutting the comma. Extra words are dropped. A name with no space causes an index exception,
     * which is caught, and the name is returned unchanged.
     */
    private fun formatReviewerName(processedBy: String): String {
        try {
            return processedBy
                .split(" ")
                .let { parts ->
                    "${parts[1]} ${parts[0].substringBefore(',')}"
                }
        } catch (e: Exception) {
            Timber.e("Could not reformat reviewer name, using original", e) // NON-NLS
            return processedBy
        }

    }

    private fun mapPreferredWorkRequestToCard(
        request: EmployeeRequest,
        onClick: (EmployeeRequest) -> Unit,
        requestsList: List<EmployeeRequest>
    ): AvailabilityRequestCardInfo.PreferredHoursRequestDetails {
        val start: LocalDate? = request.startDate
        val end: LocalDate? = request.endDate

        val startFormatted = start?.format(DATE_FORMATTER)
        val endFormatted = if (end == null) {
            ""
        } else {
            "\u2013" + end.format(DATE_FORMATTER)
        }

        // The day list comes from the preferred-hours values, adjusted by any availability request
        // found in requestsList.
        val dayDetails = getPreferredHoursDayDetails(
            request = request,
            requestsList = requestsList

        )

        val processedBy = request.processByHrName
        val reviewerInfo = if (!request.isApprovedOrDenied() || processedBy.isNullOrEmpty()) {
            null
        } else {
            ReviewerInfo(
                headerRes = if (request.requestStatusId == EmployeeRequestStatus.Approved) {
                    "APPROVED_BY"
                } else {
                    "DENIED_BY"
                },
                reviewedBy = formatReviewerName(processedBy)
            )
        }

        return AvailabilityRequestCardInfo.PreferredHoursRequestDetails(
            requestId = request.requestId ?: 0,
            title = if (request.endDate == null) {
                "PERMANENT_CHANGE"
            } else {
                "TEMPORARY_CHANGE"
            },
            reviewStatus = if (request.requestStatusId in setOf(
                    EmployeeRequestStatus.Approved,
                    EmployeeRequestStatus.Denied
                )
            ) {
                "REVIEWED_BY_YOUR_MANAGER"
            } else {
                "SENT_TO_YOUR_MANAGER"
            },
            dateMessage = startFormatted + endFormatted,
            status = PillStatusScheme.forStatus(request.requestStatusId),
            requestType = getRequestType(request),
            reason = getReason(request),
            comments = getComments(request),
            requestSubmission = getSubmissionDate(request),
            buttonTitle = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON", // NON-NLS
            buttonOnClick = {
                onClick(request)
            },
            reviewerInfo = reviewerInfo,
            originalRequest = request,
            requestTitle = request.requestType ?: "",
            preferredHoursDayList = dayDetails,
            preferredWeeklyHours = formatPreferredWeeklyHoursToString(request.preferredHours?.preferredWeeklyHours),
            preferredWorkDays = request.preferredHours?.preferredDays
        )
    }

    fun getPreferredHoursDayDetails(
        request: EmployeeRequest,
        requestsList: List<EmployeeRequest>
    ): List<PreferredHoursDayDetails> {
        val requestDateFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        // Availability request submitted together with this one (at most 30 seconds earlier)
        val weeklyAvailability = requestsList.filter {
            it.requestType == EmployeeRequestType.Availability.description
        }.find {
            val availabilityRequestDateTime =
                LocalDateTime.parse(it.requestTime, requestDateFormatter)
            val preferredHoursRequestDateTime =
                LocalDateTime.parse(request.requestTime, requestDateFormatter)
            (availabilityRequestDateTime <= preferredHoursRequestDateTime) && (preferredHoursRequestDateTime <= availabilityRequestDateTime.plusSeconds(
                30
            ))
        }?.timeRanges

        // Index i in this list matches dayNum i, the same mapping as getUiFormattedDayFromNum.
        val days = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun") // NON-NLS

        // mutableMapOf keeps insertion order, so the result always lists Mon to Sun. Null or zero
        // hours become "UNAVAILABLE".
        val dayDetails = mutableMapOf(
            "Mon" to formatHoursToString(request.preferredHours?.preferredDay0Hours), // NON-NLS
            "Tue" to formatHoursToString(request.preferredHours?.preferredDay1Hours), // NON-NLS
            "Wed" to formatHoursToString(request.preferredHours?.preferredDay2Hours), // NON-NLS
            "Thu" to formatHoursToString(request.preferredHours?.preferredDay3Hours), // NON-NLS
            "Fri" to formatHoursToString(request.preferredHours?.preferredDay4Hours), // NON-NLS
            "Sat" to formatHoursToString(request.preferredHours?.preferredDay5Hours), // NON-NLS
            "Sun" to formatHoursToString(request.preferredHours?.preferredDay6Hours) // NON-NLS
        )

        weeklyAvailability?.forEach { timeRange ->
            val day = timeRange.dayNum
            // Skips null and out-of-range dayNum values instead of throwing, unlike
            // getUiFormattedDayFromNum.
            if (day != null && day <= 6 && day >= 0) {
                val dayStr = days[day]
                // Only days with no preferred hours that still have an availability range become
                // NO_PREFERENCE. Days with preferred hours keep their "x hr y min" text.
                if (dayDetails[dayStr] == "UNAVAILABLE") { // NON-NLS
                    dayDetails[dayStr] = "NO_PREFERENCE" // NON-NLS
                }
            }
        }

        return dayDetails.map { PreferredHoursDayDetails(it.key, it.value) }
    }

    /**
     * A null or empty list gives a single "UNAVAILABLE" entry so the day row is never blank;
     * otherwise the list is returned as is.
     */
    fun getHourRanges(timeRanges: List<String>?): List<String> {
        return if (timeRanges.isNullOrEmpty()) {
            listOf("UNAVAILABLE")
        } else {
            timeRanges
        }
    }

    /**
     * Both branches need startDate, and a null startDate throws. Each date range covers seven days
     * inclusive: the first week is start to start+6. For temporary requests the last week is end−6
     * to end, both written in the long "MMMM d, yyyy" form.
     */
    fun getRequestType(request: EmployeeRequest): RequestType {
        val dateFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
        val start =
            request.startDate ?: throw BusinessLogicError("Availability start date was null")

        val end = request.endDate

        return if (end == null) {
            RequestType.Permanent(
                startDate = start.format(dateFormatter) +
                        "\u2013" + start.plusDays(6).format(dateFormatter)
            )
        } else {
            RequestType.Temporary(
                startDate = start.format(dateFormatter) +
                        "\u2013" + start.plusDays(6).format(dateFormatter),
                endDate = end.minusDays(6).format(dateFormatter) +
                        "\u2013" + end.format(dateFormatter),
            )
        }
    }

    fun groupTimesByDay(
        timeRange: List<RequestTimeRange>
    ): Map<Int, DayTimesAndTotalHours> {
        val result = mutableMapOf<Int, DayTimesAndTotalHours>()
        // Pre-seeding 0 to 6 means every weekday appears in the result, and a range whose dayNum
        // has no entry is skipped silently by the safe call below.
        for (i in 0..6) {
            result[i] = DayTimesAndTotalHours(
                times = mutableListOf(),
                totalMinutes = 0
            )
        }
        timeRange.forEach { timeRange ->
            val formatter = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
            // startTime and endTime are parsed as ISO local times. For example "09:00" and "13:30"
            // give "9:00am–1:30pm".
            val startTime = LocalTime.parse(timeRange.startTime).format(formatter)
                .lowercase(Locale.ROOT)
            val endTime = LocalTime.parse(timeRange.endTime).format(formatter)
                .lowercase(Locale.ROOT)
            val formattedRange = "$startTime\u2013$endTime"
            result[timeRange.dayNum]?.apply {
                times.add(formattedRange)
                // A missing durationMin is logged and counted as 0. The range text is still added,
                // so the day can show times with fewer minutes than they span.
                totalMinutes += timeRange.durationMin ?: run {
                    Timber.e(
                        UnexpectedDataError("Was expecting object of type Integer, but was null instead") // NON-NLS
                    )
                    0
                }
            }
        }
        return result
    }

    /**
     * The fallback is a placeholder key shown when the employee wrote no comment.
     */
    fun getComments(request: EmployeeRequest): String {
        return request.freeTextReason ?: "COMMENTS_FILLER" // NON-NLS
    }

    /**
     * The fallback is a placeholder key used when the request has no reason code name.
     */
    fun getReason(request: EmployeeRequest): String {
        return request.reasonCodeName ?: "REASONS_FILLER" // NON-NLS
    }

    /**
     * Splits decimal hours into whole hours and truncated minutes. For example 7.5 gives "7 hr 30
     * min", 8.0 gives "8 hr", and 7.99 gives "7 hr 59 min" because 0.99 × 60 = 59.4 is cut down to
     * 59.
     */
    fun formatHoursToString(hours: Double?): String {
        if (hours == null || hours == 0.0) return "UNAVAILABLE" // NON-NLS
        val inputDouble = hours.toDouble()
        val wholeHours = inputDouble.toInt()
        val wholeMinutes = ((inputDouble - wholeHours) * 60).toInt()
        val formattedHourString = "hr"
        val formattedMinuteString = "min"
        val result =
            if (wholeMinutes == 0) "$wholeHours $formattedHourString" else "$wholeHours $formattedHourString $wholeMinutes $formattedMinuteString"
        return result
    }

    /**
     * Same arithmetic as formatHoursToString, but null or zero means no weekly preference instead
     * of unavailable. For example 37.25 gives "37 hr 15 min".
     */
    fun formatPreferredWeeklyHoursToString(hours: Double?): String {
        if (hours == null || hours == 0.0) return "NO_PREFERENCE" // NON-NLS
        val inputDouble = hours.toDouble()
        val wholeHours = inputDouble.toInt()
        val wholeMinutes = ((inputDouble - wholeHours.toDouble()) * 60).toInt()

        return if (wholeMinutes == 0) {
            "$wholeHours hr"
        } else {
            "$wholeHours hr $wholeMinutes min"
        }
    }

    /**
     * Zero or null gives an empty string so empty days show no total. Otherwise the minutes part
     * appears only when non-zero: 90 gives "1 hr 30 min" and 120 gives "2 hr".
     */
    fun getFormattedTotalHours(minutes: Int?): String {
        if (minutes == null || minutes == 0) {
            return ""
        }

        val hrString = "hr"
        val minString = "min"
        val minPortion = if (minutes % 60 != 0) " ${minutes % 60} $minString" else ""

        return minutes.div(60).toString() + " $hrString$minPortion"
    }
}
