/*
 * Turns employee shift requests into display records and groups them into Pending and Closed lists
 * for the requests screen. Each request is mapped through getShiftRequestsUiInformation, which
 * builds its title, status text, formatted start date and pill colors from the helpers below. The
 * grouping step then sorts each list by start date, with Bid entries ahead of Offer entries on the
 * same date.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.myschedule3.models.data.PillStatusScheme
import com.soldavex.myschedule3.models.data.ShiftRequestsUiInformation
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object UseCaseGetShiftsRequestUiInformation {

    fun getSectionedAndSortedUiInformation(requests: List<EmployeeRequest>): Map<String, List<ShiftRequestsUiInformation>>{

        val uiInformationMap = mutableMapOf<String, List<ShiftRequestsUiInformation>>()

        //map request list to UiInformation

        val uiInformationList = requests.map {
            // Pairing keeps the source request beside its display record so the partition and sort
            // can read status and startDate; one request that fails mapping throws and aborts the
            // whole call.
            Pair(it, getShiftRequestsUiInformation(it))
        }

        // Posted counts as pending; every other status, including null, falls into closed.
        val (pending, closed) = uiInformationList.partition { it.first.requestStatusId == EmployeeRequestStatus.Pending || it.first.requestStatusId == EmployeeRequestStatus.Posted }

        // Sort pending requests by date ascending and Bid shift requests first
        uiInformationMap["Pending"] = pending.sortedWith(compareBy<Pair<EmployeeRequest, ShiftRequestsUiInformation>> { it.first.startDate }.thenByDescending { it.second.title == "Bid" }).map {
            // On equal start dates, thenByDescending on a Boolean puts true before false, so Bid
            // entries come before Offer entries.
            it.second
        }

        // Sort closed requests by date descending and Bid shift requests first
        uiInformationMap["Closed"] = closed.sortedWith(compareByDescending<Pair<EmployeeRequest, ShiftRequestsUiInformation>> { it.first.startDate }.thenByDescending { it.second.title == "Bid" })
            .map { it.second }

        // Both keys are always present, holding empty lists when nothing matches.
        return uiInformationMap
    }

    //build shift requests UI information
    fun getShiftRequestsUiInformation(request: EmployeeRequest): ShiftRequestsUiInformation {

        val title = getTitle(request.requestTypeId)
        val status = getStatus(request.requestStatusId, request.requestTypeId)
        val shiftTime = getDateDescription(request.startDate)
        // Color depends on the bid flag as well as status, unlike the status text.
        val colorScheme = PillStatusScheme.forStatus(request.requestStatusId, request.isBidOn)

        return ShiftRequestsUiInformation(title, status, shiftTime, request, colorScheme)
    }

    fun getDateDescription(date: LocalDate?): String{

        // Month and day print without leading zeros.
        val dateFormatter = DateTimeFormatter.ofPattern("M/d/yyyy")

        return date?.format(dateFormatter) ?: throw BusinessLogicError("Start date for shift request was null")
    }

    fun getTitle(requestType: EmployeeRequestType?) : String{
        return when (requestType){
            EmployeeRequestType.PostSchedule -> "Offer"
            // Any other type, including null, throws.
            EmployeeRequestType.BidShift -> "Bid"
            else -> throw BusinessLogicError("Invalid request type gotten for shift request")
        }
    }

    fun getStatus(status: EmployeeRequestStatus?, requestType: EmployeeRequestType?) : String{

        return when {
            // Status is checked before type, so an approved BidShift still reads as reviewed; a
            // null status with a known type falls through to the type branches.
            status == EmployeeRequestStatus.Approved || status == EmployeeRequestStatus.Expired -> "Reviewed by your manager"
            requestType == EmployeeRequestType.PostSchedule -> "Sent to available shifts"
            requestType == EmployeeRequestType.BidShift -> "Sent to your manager"
            else -> throw BusinessLogicError("Invalid state for shift request status")
        }
    }
}
