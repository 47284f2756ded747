/*
 * Builds the feature's navigation graph and keeps it in step with a destination held in the shared
 * view model. Each route maps to one screen, and every screen receives the same SharedViewModel
 * instance. After the graph is declared, the function collects navigationDestination and moves
 * navController to it, either by popping back to an existing entry or by pushing a new one. System
 * back presses are sent to the view model, which is given the controller to act on, so changes of
 * screen go through the view model rather than the screens calling the controller themselves.
 */
package com.soldavex.myschedule3.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.soldavex.core.compose.SalesforceWebView
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.compose.availability.AvailabilityMain
import com.soldavex.myschedule3.compose.availability.preferences.WorkPreferencesSelection
import com.soldavex.myschedule3.compose.availability.requests.newrequest.NewAvailabilityRequestEntryPoint
import com.soldavex.myschedule3.compose.availability.requests.newrequest.ReviewAvailabilityRequest
import com.soldavex.myschedule3.compose.availability.requests.newrequest.Selections
import com.soldavex.myschedule3.compose.availability.requests.newrequest.SetupAvailability
import com.soldavex.myschedule3.compose.availability.requests.requestdetails.AvailabilityRequestEntryPoint
import com.soldavex.myschedule3.compose.availability.requests.requestdetails.PreferredHoursRequestEntryPoint
import com.soldavex.myschedule3.compose.settings.Ms3NetWorkingShifts
import com.soldavex.myschedule3.compose.settings.Ms3Settings
import com.soldavex.myschedule3.compose.shifts.MissedPunches
import com.soldavex.myschedule3.compose.shifts.Ms3Shifts
import com.soldavex.myschedule3.compose.shifts.tabs.ShiftRequestDetails
import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.AvailableShiftsFilterScreen
import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.Ms3AvailableShiftDetailsEntryPoint
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.ShiftDetailsEntryPoint
import com.soldavex.myschedule3.compose.timeoff.Ms3Timeoff
import com.soldavex.myschedule3.compose.timeoff.newrequest.NewTimeOffRequestEntryPoint
import com.soldavex.myschedule3.compose.timeoff.newrequest.ReviewTimeOffRequest
import com.soldavex.myschedule3.compose.timeoff.tabs.requests.TimeOffRequestDetailsEntryPoint
import com.soldavex.myschedule3.compose.timesheets.Ms3Timesheets
import com.soldavex.myschedule3.compose.timesheets.tabs.requests.TimesheetRequestDetails
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.AddEntitlementEntryPoint
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.AddEntitlementOrPunchEntryPoint
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.AddMissedPunch
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.AddPunchEntryPoint
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.ReviewAddPunch
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.Review
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.TimesheetDetails
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

import timber.log.Timber

/**
 * Hosts every screen of this feature. requestId is used only by the notification
 * request-details route, and exitMs3 is invoked when the Tools route is reached.
 */
@Composable
fun Ms3NavigationGraph(
    requestId: String?,
    navController: NavHostController,
    sharedViewModel: SharedViewModel,
    exitMs3: () -> Unit
) {
    // NavHost sets the graph on navController while composing, so the popBackStack and navigate
    // calls further down run against a controller that already knows every route below; Shifts is
    // shown until another destination is requested.
    NavHost(
        navController = navController,
        startDestination = NavigationItem.BottomNavigation.Shifts.route
    ) {
        // None of these entries declare route arguments, so any data a screen needs from the one
        // before it has to be carried by sharedViewModel.
        composable(NavigationItem.BottomNavigation.Shifts.route) {
            Ms3Shifts(sharedViewModel)
        }
        composable(NavigationItem.BottomNavigation.TimeSheets.route) {
            Ms3Timesheets(sharedViewModel)
        }
        composable(NavigationItem.BottomNavigation.Availability.route) {
            AvailabilityMain(sharedViewModel)
        }
        composable(NavigationItem.BottomNavigation.TimeOff.route) {
            Ms3Timeoff(sharedViewModel)
        }
        composable(NavigationItem.BottomNavigation.AAndP.route) {
            // The URL is read from the view model each time this entry composes, not fixed when
            // the graph is built.
            SalesforceWebView(sharedViewModel.getAAndPFrontDoorUrl())
        }
        // Detail screens: each is reached only by route and must find the item it shows in
        // sharedViewModel.
        composable(NavigationItem.ShiftDetails.route) {
            ShiftDetailsEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.AvailableShiftDetails.route) {
            Ms3AvailableShiftDetailsEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.AvailableShiftsFilter.route) {
            AvailableShiftsFilterScreen(sharedViewModel)
        }
        composable(NavigationItem.ShiftRequestDetails.route) {
            ShiftRequestDetails(sharedViewModel)
        }
        composable(NavigationItem.AvailabilityRequestDetails.route) {
            AvailabilityRequestEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.PreferredHoursRequestDetails.route) {
            PreferredHoursRequestEntryPoint(sharedViewModel)
        }
        // Each step of creating an availability request has its own route here, including the
        // review at ReviewAvailabilityRequest further down, so every step sits as a separate
        // back-stack entry.
        composable(NavigationItem.NewAvailabilityRequest.route) {
            NewAvailabilityRequestEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.SetupAvailabilityRequest.route) {
            SetupAvailability(sharedViewModel)
        }
        composable(NavigationItem.AvailabilitySelections.route) {
            Selections(sharedViewModel)
        }
        composable(NavigationItem.TimeOffDetails.route) {
            TimeOffRequestDetailsEntryPoint(sharedViewModel)
        }
        // New time-off request and its review are separate routes, so going back from the review
        // returns to the entry screen if that screen is on the back stack.
        composable(NavigationItem.NewTimeOffRequest.route) {
            NewTimeOffRequestEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.ReviewTimeOffRequest.route) {
            ReviewTimeOffRequest(sharedViewModel)
        }
        composable(NavigationItem.TimesheetRequestDetails.route) {
            TimesheetRequestDetails(sharedViewModel)
        }
        composable(NavigationItem.Settings.route) {
            Ms3Settings(sharedViewModel)
        }
        composable(NavigationItem.NetWorkStoreLocations.route) {
            Ms3NetWorkingShifts(sharedViewModel)
        }
        composable(NavigationItem.ReviewAvailabilityRequest.route) {
            ReviewAvailabilityRequest(sharedViewModel)
        }
        composable(NavigationItem.TimesheetDetails.route) {
            TimesheetDetails(sharedViewModel)
        }
        composable(NavigationItem.WorkPreferenceSelection.route) {
            WorkPreferencesSelection(sharedViewModel)
        }
        // Timesheet add and review routes; like the others, they pass nothing through the route.
        composable(NavigationItem.TimesheetAddEntitlement.route) {
            AddEntitlementEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.TimesheetAddEntitlementOrPunch.route) {
            AddEntitlementOrPunchEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.TimesheetAddPunch.route) {
            AddPunchEntryPoint(sharedViewModel)
        }
        composable(NavigationItem.TimesheetReviewPunchRequest.route) {
            ReviewAddPunch(sharedViewModel)
        }
        composable(NavigationItem.TimesheetReviewRequest.route) {
            Review(sharedViewModel)
        }
        composable(NavigationItem.TimesheetAddMissedPunch.route) {
            AddMissedPunch(sharedViewModel)
        }
        composable(NavigationItem.MissedPunches.route) {
            MissedPunches(sharedViewModel)
        }
        composable(NavigationItem.RequestDetailsNotification.route) {
            // This route is only meaningful with the id of the request a notification opened; when
            // it is null the error is logged and an empty string is passed on so the screen still
            // composes.
            val notificationRequestId = requestId ?: run {
                Timber.e(
                    UnexpectedDataError(
                        "Was expecting object of type String, but was null instead"
                    )
                )
                ""
            }
            // Receives either the id from the activity or the empty string set above.
            Ms3Notification(notificationRequestId)
        }
        // No screen is drawn for Tools; exitMs3 is called straight from the composable body, so it
        // runs whenever this entry composes, which can be more than once.
        composable(NavigationItem.Tools.route) {
            exitMs3()
        }
    }

    // Every new value of navigationDestination recomposes this function and reruns the check
    // below; any other recomposition reruns it as well, with the same destination.
    val currentDestination by sharedViewModel.navigationDestination.collectAsState()

    // Go back to the destination if it is already on the back stack, otherwise navigate to it
    if (!navController.popBackStack(currentDestination.route, false)) {
        // Example: back stack Shifts, ShiftDetails and a new destination TimeOff; TimeOff is not
        // on the stack, popBackStack returns false and this pushes TimeOff on top. If the
        // destination were Shifts instead, popBackStack would remove ShiftDetails, return true and
        // this call would be skipped.
        navController.navigate(currentDestination.route) {
            // launchSingleTop stops a second copy being pushed when the route is already on top.
            launchSingleTop = true
            // With restoreState false, a route is opened fresh even if state was saved for it when
            // it was earlier popped with saveState.
            restoreState = false
        }
    }

    // Intercepts system back so the view model decides where to go instead of the controller
    // popping by itself.
    BackHandler {
        sharedViewModel.navigateUp(navController)
    }
}
