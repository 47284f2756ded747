/*
 * Enumerates request types, each with a numeric id and a display label. toString returns the
 * label, and fromRequestTypeId maps an id back to a constant.
 */
package com.soldavex.myschedule3.models.data.requests

/**
 * Represents a type of employee request.
 */
enum class EmployeeRequestType (val requestType: Int, val description: String) {
    TimeOff(1, "Time Off"),
    Availability(2, "Availability"),
    PostSchedule(4, "Post"),
    BidShift(6, "Bid"),
    AdditionalWork(9, "Additional Work"),
    AddRole(10, "Add Role"),
    Punch(12, "Punch"),
    Vacation(13, "Vacation"),
    Entitlement(15, "Entitlement"),
    ReplaceSchedule(16, "Replace Schedule"),
    SwapSchedule(17, "Swap Schedule"),
    PersonalDay(18, "Personal Day"),
    RequestTypeId19(19, "requestTypeId = 19"),
    ScheduleEdit(20, "Schedule Edit"),
    ScheduleShare(21, "Schedule Share"),
    Networking(22, "netWORKing"),
    PreferredWork(30, "Preferred Work");

    override fun toString() = description

    companion object
    {
        // Scans values() in order. A null id, or one with no constant such as 3 or 5, returns
        // null, while 6 returns BidShift.
        fun fromRequestTypeId(requestType: Int?)
            = EmployeeRequestType.values().firstOrNull { it.requestType == requestType }
    }
}
