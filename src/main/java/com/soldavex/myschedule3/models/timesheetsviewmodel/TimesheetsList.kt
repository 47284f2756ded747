package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.timesheetrequests.EntitlementsDataUI
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException

//These data class for TimesheetViewModel
//The parent contains basic info for the UI to display, the child components implement the parents values and the other values are in these data classes
//The child classes cover possible outcomes of various states of the Timesheets screen
sealed class TimesheetsList(open val isToday: Boolean) {

    /**
     * One day on the Timesheets screen that has timesheet entries; its entitlements list may still
     * be empty. totalHoursDouble and totalEntitlementDuration are nullable, so the UI must handle
     * a day with no numeric total.
     */
    data class ExistingTimesheetAndEntitlements(
        val day: Day,
        val date: String,
        val timesheetsDayList: List<TimesheetDataUI>,
        val shiftsForDay: List<ShiftsDay<ScheduleItem>>,
        val employeeAdjustmentsForDay: List<EntitlementsDataUI>,
        val totalShiftDuration: String,
        val totalEntitlementDuration: String?,
        val totalHours: String,
        val totalHoursDouble: Double?,
        val unformattedDate: String,
        val exceptionList :List<TimesheetException>,
        val missingPunchStatus: MissingPunchStatus,
        override val isToday: Boolean
    ) : TimesheetsList(isToday)

    /**
     * A day that has entitlements but no timesheet entries, so it carries no shifts, totals or
     * missing punch status.
     */
    data class ExistingEntitlementsNoTimesheets(
        val day: Day,
        val date: String,
        val employeeEntitlementsList: List<EntitlementsDataUI>,
        val totalEntitlementDuration : String?,
        val unformattedDate : String,
        override val isToday: Boolean
    ) : TimesheetsList(isToday)

    /**
     * A day with neither timesheets nor entitlements; entitlementsAndPunchesTextEnum picks which
     * empty state text is shown.
     */
    data class EmptyTimesheet(
        val day: Day,
        val dateUiFormatted: String,
        val unformattedDate: String,
        val entitlementsAndPunchesTextEnum: EntitlementsAndPunchesText,
        override val isToday: Boolean
    ) : TimesheetsList(isToday)

}
