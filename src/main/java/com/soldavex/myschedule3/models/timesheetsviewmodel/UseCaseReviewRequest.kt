package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequestTimeRange
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchDetail
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchRequest
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Use Case for submitting a Time Off Request, Missed Punch Request, or Add Punch Request to the backend.
 */
object UseCaseReviewRequest {

    /**
     * Formats the comment for an employee, either the actual comment or a filler.
     * @param comment the comment in question.
     * @return the formatted comment.
     */
    fun formatComment(comment: String?): String {
        return if (comment.isNullOrBlank()) {
            "COMMENTS_FILLER"
        } else {
            comment
        }
    }

    /**
     * Submits a time off request while passing in 6 values. [selectedDate] is a string representing the range of dates from the
     * calendar. [timesheetsSelectedEntitlement] is the selected configuration item from the dropdown that represents the time
     * off request type. [timesheetsSelectedReason] represents the selected configuration item that represents the reason for
     * the request. [hoursFor] represents a map of days to a string representation of the hours for that day. Lastly,
     * [comments] represent the comments for the time off request.
     * @param previousRequestId The previous request id.
     * @param selectedDate The date or date range selected in MS3 Calendar
     * @param timesheetsSelectedEntitlement The selected Sick, Annual, Etc option from the previous screen
     * @param timesheetsSelectedReason The selected reason option for the sick/annual time off.
     * @param hoursFor the hours for the selected day
     * @param comments the comments section of the request
     */
    @Throws(BusinessLogicError::class)
    fun submitEntitlementRequest(
        previousRequestId: Int?,
        selectedDate: String?,
        timesheetsSelectedEntitlement: ConfigurationItem?,
        timesheetsSelectedReason: ConfigurationItem?,
        hoursFor: Map<String, String>?,
        comments: String?
    ): BenefitRequest {

        // Parses durations such as "1 hr 30 min" (four tokens) or "45 min" / "2 hr" (two tokens)
        // into 15-minute units, so "1 hr 30 min" gives (60 + 30) / 15 = 6. Integer division drops
        // any remainder under 15 minutes.
        fun getDurationOffsetFromStringFormat(args: String): Int {
            val data: List<String> = args.split(" ")
            return if (data.size == 4) {
                ((data[0].toInt() * 60 + data[2].toInt()) / 15)
            } else if (data.size == 2) {
                var hours = 0
                var minutes = 0
                // In the two-token form, any unit other than "hr" is read as minutes.
                if (data[1] == "hr") {
                    hours = data[0].toInt()
                } else {
                    minutes = data[0].toInt()
                }
                ((hours * 60 + minutes) / 15)
            } else {
                // Any other token count, including an empty string, is rejected rather than sent
                // as zero.
                throw BusinessLogicError(
                    "Submitting entitlement requests was in an invalid format"
                )
            }
        }

        // The backend numbers days from Monday = 0 to Sunday = 6, unlike DayOfWeek.value, which
        // runs from 1 to 7.
        fun getDayNumBackEndFormat(dow : DayOfWeek) : Int {
            return when(dow) {
                DayOfWeek.MONDAY -> 0
                DayOfWeek.TUESDAY -> 1
                DayOfWeek.WEDNESDAY -> 2
                DayOfWeek.THURSDAY -> 3
                DayOfWeek.FRIDAY -> 4
                DayOfWeek.SATURDAY -> 5
                DayOfWeek.SUNDAY -> 6
            }
        }

        // All inputs except previousRequestId are required; a null previousRequestId is passed
        // through as the request id.
        if (
            selectedDate == null ||
            timesheetsSelectedEntitlement == null ||
            timesheetsSelectedReason == null ||
            hoursFor == null ||
            comments == null
        ) {
            throw BusinessLogicError("Parameters for submitting request was invalid "
                    + selectedDate +
                    " " + timesheetsSelectedEntitlement +
                    " " + timesheetsSelectedReason +
                    " " + hoursFor +
                    " " + comments)
        }
        val datePattern = DateTimeFormatter.ofPattern("M/d/yyyy")
        val dateBackEndPattern = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // The range separator is an en dash, not a hyphen, so a hyphen-separated range ends up
        // whole in the first part and fails to parse.
        val dateList = selectedDate.split("–") // M/d/yyyy
        val startDate = LocalDate.parse(dateList[0], datePattern)
            .format(dateBackEndPattern)
        var endDate = startDate
        // A single date gives a one-day request whose end date equals its start date.
        if (dateList.size == 2) {
            endDate = LocalDate.parse(dateList[1], datePattern)
                .format(dateBackEndPattern)
        }
        val entitlementId = timesheetsSelectedEntitlement.id
        val reasonId = timesheetsSelectedReason.id
        val times: MutableList<BenefitRequestTimeRange> = mutableListOf()
        for (map in hoursFor) { // "M/d/yyyy"
            val day = map.key.split(" ")
            // Only the last space-separated token of the key is parsed as the date, so any leading
            // label such as a weekday name is ignored.
            val dayOfWeek: DayOfWeek = LocalDate.parse(day.last(), datePattern)
                .dayOfWeek
            // (In backend) Sunday = 6, M = 0, T = 1, etc
            times.add(BenefitRequestTimeRange(
                getDayNumBackEndFormat(dayOfWeek),
                getDurationOffsetFromStringFormat(map.value)
                )
            )
        }
        return BenefitRequest(
            requestId = previousRequestId,
            employeeId = "0", // This is a backend thing that we don't need to worry about
            startDate = startDate,
            endDate = endDate,
            isClearData = false,
            reasonCodeId = reasonId,
            freeTextReason = comments,
            payTypeId = entitlementId,
            timeRanges = times
        )
    }

    /**
     * Submits a missed punch to the back end after grouping all [PunchDetail]s up by date.
     * @param addPunchData The information corresponding to the missed punch, such as date, comments, punches, etc.
     */
    fun submitPunchRequest(addPunchData: AddPunchData): List<PunchRequest> {
        // The request id is attached only to the group for the first submittable punch's date.
        // first() throws when there are no PunchDataToSubmit entries.
        val backendDate = addPunchData.punchList.filterIsInstance<PunchData.PunchDataToSubmit>().first().backendDate
        // One PunchRequest is produced for each distinct backend date, keeping the order in which
        // each date first appears.
        val punchesGroupedByDate = addPunchData.punchList.filterIsInstance<PunchData.PunchDataToSubmit>()
            .groupBy { it.backendDate }
        // Each item in punches grouped is a date and its punches for the day
        return punchesGroupedByDate.map { (date, punches) -> // Map to a Missed Punch
            // For each date , only on it should we grab the missed punch request id in question
            PunchRequest(
                // Don't give an id since the backend gives it one
                startDate = date,
                endDate = date,
                freeTextReason = addPunchData.comments,
                punchDetails = punches.map {
                    PunchDetail(
                        punchType = it.punchType,
                        punchTime = it.backEndPunchTime,
                        orgId = it.orgId
                    )
                },
                requestId = if (date == backendDate) addPunchData.requestId else null
            )
        }
    }
}
