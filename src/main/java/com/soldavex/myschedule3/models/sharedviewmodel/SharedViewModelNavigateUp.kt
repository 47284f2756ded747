/*
 * Picks the screen that navigating up should lead to, and writes it to navigationDestination
 * instead of popping navController itself. Leaving the missed-punches screen first marks those
 * punches as dismissed. The Shifts, TimeOff, TimeSheets and Availability tabs go to Tools. Every
 * other screen maps the route of the previous back-stack entry to its NavigationItem. If there is
 * no previous entry or its route is not listed, the result is the Shifts tab and an
 * UnexpectedDataError is logged through Timber.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

import androidx.navigation.NavHostController
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import timber.log.Timber

internal suspend fun SharedViewModel.navigateUpRoutine(navController: NavHostController) {
    val key = navController.currentBackStackEntry?.destination?.route
    // The flag is set before the destination is chosen, so it also holds when the tab branch below
    // is taken.
    if (key == NavigationItem.MissedPunches.route)
        missedPunchesDismissed = true

    // AAndP is not in this list, so going up from AAndP uses the previous entry like any other
    // screen.
    if (key in listOf(
            NavigationItem.BottomNavigation.Shifts.route,
            NavigationItem.BottomNavigation.TimeOff.route,
            NavigationItem.BottomNavigation.TimeSheets.route,
            NavigationItem.BottomNavigation.Availability.route
        )
    )
        navigationDestination.value = NavigationItem.Tools
    else {
        // The fallback here is the Shifts object, not a route string. It matches no branch of the
        // when below, so it also ends in the second fallback. A missing previous entry therefore
        // logs twice and still yields Shifts.
        val previousDestination = navController.previousBackStackEntry?.destination?.route ?: NavigationItem.BottomNavigation.Shifts.also {
            Timber.e(
                UnexpectedDataError(
                    "Was expecting object of type ${NavigationItem.BottomNavigation.Shifts::class.java.simpleName}, but was null instead"
                )
            )
        }
        // Each route string is compared by equality with a known item's route. A route with
        // arguments filled in, or any route not listed, falls to else and becomes Shifts.
        navigationDestination.value = when (previousDestination) {
            NavigationItem.BottomNavigation.Shifts.route -> NavigationItem.BottomNavigation.Shifts
            NavigationItem.BottomNavigation.TimeSheets.route -> NavigationItem.BottomNavigation.TimeSheets
            NavigationItem.BottomNavigation.Availability.route -> NavigationItem.BottomNavigation.Availability
            NavigationItem.BottomNavigation.TimeOff.route -> NavigationItem.BottomNavigation.TimeOff
            NavigationItem.BottomNavigation.AAndP.route -> NavigationItem.BottomNavigation.AAndP
            NavigationItem.SetupAvailabilityRequest.route -> NavigationItem.SetupAvailabilityRequest
            NavigationItem.NewAvailabilityRequest.route -> NavigationItem.NewAvailabilityRequest
            NavigationItem.Settings.route -> NavigationItem.Settings
            NavigationItem.AvailabilitySelections.route -> NavigationItem.AvailabilitySelections
            NavigationItem.TimeOffDetails.route -> NavigationItem.TimeOffDetails
            NavigationItem.NewTimeOffRequest.route -> NavigationItem.NewTimeOffRequest
            NavigationItem.TimesheetAddEntitlement.route -> NavigationItem.TimesheetAddEntitlement
            NavigationItem.TimesheetAddPunch.route -> NavigationItem.TimesheetAddPunch
            NavigationItem.TimesheetAddEntitlementOrPunch.route -> NavigationItem.TimesheetAddEntitlementOrPunch
            NavigationItem.TimesheetDetails.route -> NavigationItem.TimesheetDetails
            NavigationItem.TimesheetAddPunch.route -> NavigationItem.TimesheetAddPunch
            NavigationItem.TimesheetRequestDetails.route -> NavigationItem.TimesheetRequestDetails
            NavigationItem.TimesheetAddMissedPunch.route -> NavigationItem.TimesheetAddMissedPunch
            NavigationItem.PreferredHoursRequestDetails.route -> NavigationItem.PreferredHoursRequestDetails
            // The notification details screen is not restored; going back to it lands on the
            // Shifts tab instead.
            NavigationItem.RequestDetailsNotification.route -> NavigationItem.BottomNavigation.Shifts
            NavigationItem.AvailableShiftsFilter.route -> NavigationItem.AvailableShiftsFilter
            else -> null
        } ?: NavigationItem.BottomNavigation.Shifts.also {
            Timber.e(UnexpectedDataError("Was expecting object of type ${NavigationItem.BottomNavigation.Shifts::class.java.simpleName}, but was null instead"))
        }
    }
}
