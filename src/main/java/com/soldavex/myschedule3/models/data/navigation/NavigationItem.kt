/*
 * Defines each screen destination as a singleton object that carries its route string, so callers
 * refer to a destination by object rather than by raw text. The nested BottomNavigation class
 * marks the subset shown as tabs and adds a drawable and a string resource id for each tab's icon
 * and label. Because both classes are sealed, a when expression over them can cover every case
 * without an else branch.
 */
package com.soldavex.myschedule3.models.data.navigation

import com.soldavex.myschedule3.R

/**
 * The route is the only value a plain destination holds. Routes are written with mixed casing,
 * such as Tools and shiftdetails, so any code that matches a route must use the exact text.
 */
sealed class NavigationItem(val route: String) {

    object Tools : NavigationItem("Tools")
    object ShiftRequestDetails : NavigationItem("shiftrequestdetails")
    object TimesheetReviewRequest : NavigationItem("timesheetReviewRequest")
    object TimesheetReviewPunchRequest : NavigationItem("timesheetReviewPunchRequest")
    object RequestDetailsNotification : NavigationItem("RequestDetailsNotification")

    object ShiftDetails : NavigationItem("shiftdetails")
    object AvailableShiftDetails : NavigationItem("availableShiftDetails")
    object TimeOffDetails : NavigationItem("timeoffdetails")
    object TimesheetDetails : NavigationItem("timesheetdetails")

    /**
     * tabIcon and tabStringId are Android resource ids from R, stored as plain Ints and resolved
     * at runtime to an image and a label. Five objects extend this class.
     */
    sealed class BottomNavigation(route: String, val tabIcon: Int, val tabStringId: Int) :
        NavigationItem(route) {
        object Shifts : BottomNavigation(
            route = "shifts",
            tabIcon = R.drawable.ic_ms3_shifts,
            tabStringId = R.string.shifts
        )

        object Availability : BottomNavigation(
            route = "availability",
            tabIcon = R.drawable.ic_ms3_availability,
            tabStringId = R.string.availability
        )

        /**
         * This route contains an ampersand. A_AND_P_ROUTE repeats the same text, so editing one of
         * them means editing the other.
         */
        object AAndP : BottomNavigation(
            route = "a&p",
            tabIcon = R.drawable.ic_a_and_p,
            tabStringId = R.string.ap
        )

        object TimeOff : BottomNavigation(
            route = "timeoff",
            tabIcon = R.drawable.ic_ms3_timeoff,
            tabStringId = R.string.time_off
        )

        object TimeSheets : BottomNavigation(
            route = "timesheets",
            tabIcon = R.drawable.ic_ms3_timesheets,
            tabStringId = R.string.timesheets
        )
    }

    object Settings : NavigationItem("settings")
    object NetWorkStoreLocations : NavigationItem("networkStoreLocations")

    object NewAvailabilityRequest : NavigationItem("newAvailabilityRequest")

    object PreferredHoursRequestDetails : NavigationItem("preferredhoursrequestdetails")
    object AvailabilityRequestDetails : NavigationItem("availabilityrequestdetails")
    object SetupAvailabilityRequest : NavigationItem("setupAvailabilityRequest")

    object ReviewAvailabilityRequest : NavigationItem("reviewAvailabilityRequest")
    object AvailabilitySelections : NavigationItem("availabilityselections")
    object WorkPreferenceSelection : NavigationItem("workpreferenceselection")

    object NewTimeOffRequest : NavigationItem("newtimeoffrequest")
    object ReviewTimeOffRequest : NavigationItem("reviewTimeOffRequest")

    object MissedPunches : NavigationItem("MissedPunches")

    object TimesheetAddEntitlement : NavigationItem("timesheetAddEntitlement")
    object TimesheetAddMissedPunch : NavigationItem("timesheetAddMissedPunch")
    object TimesheetAddEntitlementOrPunch : NavigationItem("timesheetAddEntitlementOrPunches")
    object TimesheetAddPunch : NavigationItem("timesheetAddPunch")


    object AvailableShiftsFilter : NavigationItem("availableShiftsFilter")

    object TimesheetRequestDetails : NavigationItem("timesheetrequestdetails")

    /**
     * Exposes the AAndP route as a const val, which can be used in constant expressions where an
     * object's property cannot.
     */
    companion object {
        const val A_AND_P_ROUTE = "a&p"
    }
}
