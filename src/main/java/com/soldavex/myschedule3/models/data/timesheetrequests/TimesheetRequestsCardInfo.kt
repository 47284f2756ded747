package com.soldavex.myschedule3.models.data.timesheetrequests

import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType

/**
 * represents all of the pertinent information to display on a timesheet requests card
 *
 * @param requestId - the request id
 * @param requestType - the type of timesheet request
 * @param reviewStatus - current status of the request
 * @param date - associated date of the request
 * @param statusPill - the scheme data to use for the card's status pill
 * @param requestTypeId - the enum id representing the type of request
 * @param processByHrName - the name of the HR user that processed the request
 * @param requestStatusId - the enum id representing the request status
 * @param requestTime - time of the request
 * @param reasonCodeName - name of the reason code given for the request
 * @param freeTextReason - reason for the request entered as free text
 * @param timeRanges - pairs of start and end times associated with the request
 * @param punchDetailsList - list of punches associated with the request
 * @param originalRequest The request to display
 */
data class TimesheetRequestsCardInfo(
    val requestId: Int?,
    val requestType: String,
    val reviewStatus: String,
    val date: String,
    val statusPill: PillStatusScheme,
    val requestTypeId: EmployeeRequestType?,
    val processByHrName: String,
    val requestStatusId: EmployeeRequestStatus?,
    val requestTime: String?,
    val reasonCodeName: String?,
    val freeTextReason: String?,
    val timeRanges: List<Pair<String, String>>,
    val punchDetailsList: List<PunchDetailsData>?,
    val originalRequest: EmployeeRequest
)
