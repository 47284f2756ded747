/*
 * Picks and draws the top app bar for whichever navigation destination is current, and builds the
 * title text for the shift details bar. TopBar reads three flows from SharedViewModel as Compose
 * state. A `when` over the NavigationItem then renders exactly one bar and wires its back and
 * action buttons to SharedViewModel methods, many of which receive the NavHostController so the
 * view model can pop the back stack. Each callback is wrapped in `remember` keyed on the objects
 * it captures, so the same lambda instance is reused across recompositions until a key changes.
 * Destinations that match no branch render no bar at all.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.preferences.Ms3PreferencesTopBar
import com.soldavex.myschedule3.compose.availability.requests.newrequest.AvailabilityNewRequestTopBar
import com.soldavex.myschedule3.compose.availability.requests.newrequest.SelectionsRequestTopBar
import com.soldavex.myschedule3.compose.availability.requests.newrequest.SetupAvailabilityTopBar
import com.soldavex.myschedule3.compose.availability.requests.requestdetails.Ms3AvailabilityTopBar
import com.soldavex.myschedule3.compose.availability.requests.requestdetails.Ms3PreferenceDetailsTopBar
import com.soldavex.myschedule3.compose.common.ReviewRequestTopBar
import com.soldavex.myschedule3.compose.settings.Ms3SettingsTopBar
import com.soldavex.myschedule3.compose.shifts.MissedPunchesTopBar
import com.soldavex.myschedule3.compose.shifts.ShiftsTopBar
import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.AvailableShiftsFilterTopBar
import com.soldavex.myschedule3.compose.shifts.tabs.availableshifts.Ms3AvailableShiftDetailsTopBar
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.Ms3DetailsTopBar
import com.soldavex.myschedule3.compose.timeoff.Ms3TimeOffDetailsTopBar
import com.soldavex.myschedule3.compose.timeoff.newrequest.NewTimeOffRequestTopBar
import com.soldavex.myschedule3.compose.timesheets.tabs.requests.Ms3TimesheetDetailsTopBar
import com.soldavex.myschedule3.compose.timesheets.tabs.requests.Ms3TimesheetRequestDetailsTopBar
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.AddEntitlementTopBar
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.TimesheetAddEntitlementOrPunchTopBar
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.AddMissedPunchTopBar
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.AddPunchTopBar
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

/**
 * Chooses the bar from `currentDest` alone. `requestId` is accepted but not read anywhere in this
 * body, so changing it has no effect on what is drawn.
 */
@Composable
fun TopBar(
    currentDest: NavigationItem,
    onExitClick: () -> Unit,
    sharedViewModel: SharedViewModel,
    navController: NavHostController,
    requestId: String
) {
    // These three flows are collected before the `when`, so they are subscribed whatever the
    // destination is. Only the ShiftDetails and AvailableShiftDetails branches read the two flags,
    // and only the BottomNavigation branch reads the settings.
    val showShiftDetailsTopBar = sharedViewModel.showShiftDetailsTopBar.collectAsState()
    val showBidDetailsTopBar = sharedViewModel.showBidDetailsTopBar.collectAsState()
    // The settings value can be null, for example before it is loaded. In that case the survey
    // icon passed to ShiftsTopBar is null.
    val appSettings: State<MobileAppSettings?> = sharedViewModel.ms3AppSettings.collectAsState()
    // Most branches use `is` checks against NavigationItem subtypes. The final set-based branch
    // compares by equality, and anything left over falls into the empty `else`.
    when (currentDest) {
        is NavigationItem.BottomNavigation -> {
            // These two callbacks do not touch the navController, so they are keyed on the view
            // model only.
            val onOverallRatingSurvey: () -> Unit = remember(sharedViewModel) {
                {
                    sharedViewModel.showOverallRatingSurvey()
                }
            }
            val onSettings: () -> Unit = remember(sharedViewModel) {
                { sharedViewModel.goToSettings() }
            }
            // The title is fetched from the view model with the current Context on every
            // recomposition of this branch, rather than being remembered.
            ShiftsTopBar(
                onExitClick,
                onOverallRatingSurvey,
                onSettings,
                sharedViewModel.getMs3TopBarTitle(LocalContext.current),
                appSettings.value?.ms3SurveyIcon
            )
        }

        is NavigationItem.Settings -> {
            Ms3SettingsTopBar(onBackClick = remember(sharedViewModel, navController) {
                {
                    sharedViewModel.navigateUp(
                        navController
                    )
                }
            }, title = stringResource(R.string.settings))
        }

        is NavigationItem.ShiftRequestDetails -> {
            Ms3DetailsTopBar(
                onBackClick = remember(sharedViewModel, navController) {
                    { sharedViewModel.navigateUp(navController) }
                },
                title = sharedViewModel.getShiftRequestDetailsTitle(LocalContext.current),
            )
        }

        is NavigationItem.ShiftDetails -> {
            // While this flag is false, the shift details destination shows no top bar. The branch
            // is recomposed when the collected flag flips.
            if (showShiftDetailsTopBar.value) {
                // The title comes from buildShiftsTitle, combining the view model's stored day and
                // date strings into a single line.
                Ms3DetailsTopBar(
                    onBackClick = remember(sharedViewModel, navController) {
                        { sharedViewModel.navigateUp(navController) }
                    },
                    title = buildShiftsTitle(
                        day = sharedViewModel.shiftDetailsDay,
                        date = sharedViewModel.shiftDetailsDate
                    ),
                )
            }
        }

        is NavigationItem.AvailabilityRequestDetails -> {
            Ms3AvailabilityTopBar(
                title = stringResource(R.string.availability_request),
                onBackClick = remember(sharedViewModel, navController) {
                    { sharedViewModel.navigateUp(navController) }
                })
        }

        is NavigationItem.PreferredHoursRequestDetails -> {
            Ms3PreferenceDetailsTopBar(
                title = stringResource(R.string.preference),
                onBackClick = remember(sharedViewModel, navController) {
                    { sharedViewModel.navigateUp(navController = navController) }
                })
        }

        is NavigationItem.NewAvailabilityRequest -> {
            AvailabilityNewRequestTopBar(onBackClick = remember(sharedViewModel, navController) {
                { sharedViewModel.onNewAvailabilityBackPressed(navController) }
            })
        }

        is NavigationItem.AvailableShiftsFilter -> {
            AvailableShiftsFilterTopBar(
                onBackClick = remember(sharedViewModel, navController) {
                    {
                        sharedViewModel.navigateUp(navController)
                    }
                },
                onClearAllClick = remember(sharedViewModel) { { sharedViewModel.clearAvailableShiftsFilters() } }
            )
        }

        is NavigationItem.AvailableShiftDetails -> {
            // This works like the shift details gate: while the bid details flag is false, no bar
            // is rendered for this destination.
            if (showBidDetailsTopBar.value) {
                // The title is formatted through the partners_shift string resource. A null
                // availableShiftDetailsTitle is replaced by an empty string, so the format always
                // gets an argument.
                Ms3AvailableShiftDetailsTopBar(
                    onBackClick = remember(sharedViewModel, navController) {
                        {
                            sharedViewModel.navigateUp(navController)
                        }
                    },
                    stringResource(
                        R.string.partners_shift,
                        sharedViewModel.availableShiftDetailsTitle ?: ""
                    )
                )
            }
        }

        is NavigationItem.NetWorkStoreLocations -> {
            Ms3SettingsTopBar(
                onBackClick = remember(sharedViewModel, navController) {
                    {
                        // The view model's networking-locations hook runs before navigateUp.
                        // Reversing the two calls would change which destination is current when
                        // the hook executes.
                        sharedViewModel.onNetworkingLocationsBackClick()
                        sharedViewModel.navigateUp(navController)
                    }
                },
                stringResource(R.string.network_stores)
            )
        }

        is NavigationItem.SetupAvailabilityRequest -> {
            // Here the callback is passed positionally as the only argument of
            // SetupAvailabilityTopBar.
            SetupAvailabilityTopBar(remember(sharedViewModel, navController) {
                { sharedViewModel.navigateUp(navController) }
            })
        }

        is NavigationItem.AvailabilitySelections -> {
            // This back action goes through onSelectionsBackPressed without the navController, so
            // the remember key is just the view model.
            SelectionsRequestTopBar(onBackClick = remember(sharedViewModel) {
                { sharedViewModel.onSelectionsBackPressed() }
            })
        }

        is NavigationItem.TimeOffDetails -> {
            // The details flow is collected inside this branch. It is therefore subscribed only
            // while TimeOffDetails is the current destination and leaves composition with it.
            val timeOffRequestDetails = sharedViewModel.timeOffRequestDetails.collectAsState()
            // Editing is offered only when the original request's status equals Pending. Missing
            // details or a missing original request make the safe-call chain yield null, which is
            // not equal to Pending, so `editable` is false.
            Ms3TimeOffDetailsTopBar(
                editable = timeOffRequestDetails.value?.originalRequest?.requestStatusId == EmployeeRequestStatus.Pending,
                onEdit = remember(sharedViewModel) {
                    {
                        // The editing flag is set before navigationDestination is switched, so it
                        // is already true by the time the destination becomes NewTimeOffRequest.
                        // Navigation here goes through the view model's destination state, not the
                        // navController.
                        sharedViewModel.isEditingTimeOffRequest.value = true
                        sharedViewModel.navigationDestination.value =
                            NavigationItem.NewTimeOffRequest
                    }
                },
                onBack = remember(sharedViewModel) {
                    {
                        // Back from time-off details first lets the view model handle its own
                        // back-press logic. It then selects the time-off bottom tab by its route
                        // instead of popping the navController.
                        sharedViewModel.onTimeoffRequestDetailsBackPressed()
                        sharedViewModel.onBottomTabSelected(NavigationItem.BottomNavigation.TimeOff.route)
                    }
                })
        }

        is NavigationItem.NewTimeOffRequest -> {
            NewTimeOffRequestTopBar(onBackClick = remember(sharedViewModel, navController) {
                { sharedViewModel.onNewTimeOffRequestBackPressed(navController) }
            })
        }

        is NavigationItem.TimesheetRequestDetails -> {
            // This is a plain call, not collected state. The edit button's visibility is
            // re-evaluated only when TopBar recomposes for some other reason.
            val shouldShowEditButton =
                sharedViewModel.shouldShowEditButtonOnTimesheetDetails()
            // The title is read directly from a view model property. Its third argument, the
            // edit-button flag, is passed positionally between named arguments.
            Ms3TimesheetRequestDetailsTopBar(
                title = sharedViewModel.timesheetRequestDetailsTopBarTitle,
                onBackClick = remember(sharedViewModel, navController) {
                    {
                        sharedViewModel.navigateUp(navController)
                    }
                },
                shouldShowEditButton,
                onEditClick = remember(sharedViewModel) {
                    {
                        sharedViewModel.editTimesheetRequestNavigation()
                    }
                },
            )
        }

        is NavigationItem.TimesheetDetails -> {
            Ms3TimesheetDetailsTopBar(
                title = stringResource(R.string.punches),
                onBackClick = remember(sharedViewModel, navController) {
                    {
                        sharedViewModel.navigateUp(navController)
                    }
                },
            )
        }

        is NavigationItem.WorkPreferenceSelection -> {
            Ms3PreferencesTopBar(
                title = stringResource(R.string.preference),
                onBackClick = remember(sharedViewModel, navController) {
                    {
                        // The order is to navigate up first and then trigger the preferred-hours
                        // survey from the view model.
                        sharedViewModel.navigateUp(navController)
                        sharedViewModel.showUpdatingPreferredHoursSurvey()
                    }
                },
            )
        }

        is NavigationItem.TimesheetAddEntitlement -> {
            AddEntitlementTopBar(onBackClick = remember(sharedViewModel, navController) {
                {
                    // Both pending add-entitlement fields are cleared to null before any
                    // navigation happens. Then navigateUp runs, followed by the view model's own
                    // back-press handler, which also receives the navController.
                    sharedViewModel.addEntitlementDate = null
                    sharedViewModel.addPunchOrEntitlementTimesheetsData = null
                    sharedViewModel.navigateUp(
                        navController
                    )
                    sharedViewModel.onAddTimesheetEntitlementBackPressed(navController)
                }
            })
        }

        is NavigationItem.TimesheetAddEntitlementOrPunch -> {
            TimesheetAddEntitlementOrPunchTopBar(
                title = stringResource(R.string.request_type),
                onBackClick = remember(sharedViewModel, navController) {
                    {
                        // The same two fields are cleared as in the add-entitlement branch. This
                        // one only navigates up, with no extra back-press handler.
                        sharedViewModel.addEntitlementDate = null
                        sharedViewModel.addPunchOrEntitlementTimesheetsData = null
                        sharedViewModel.navigateUp(navController)
                    }
                },
            )
        }

        is NavigationItem.TimesheetAddPunch -> {
            AddPunchTopBar(
                title = stringResource(R.string.new_punch),
                onBackClick = remember(sharedViewModel, navController) {
                    {
                        // All back handling for a new punch is delegated to the view model,
                        // together with the navController.
                        sharedViewModel.onAddPunchBackClick(navController)
                    }
                },
            )
        }
        is NavigationItem.TimesheetAddMissedPunch -> {
            AddMissedPunchTopBar(
                onBackClick = remember(sharedViewModel, navController) {
                    { sharedViewModel.navigateUp(navController = navController) }
                },
            )
        }
        is NavigationItem.MissedPunches -> {
            // Dismissal goes through the view model alone, with no navController, so the callback
            // is keyed on the view model only.
            MissedPunchesTopBar(
                onBack = remember(sharedViewModel) {
                    { sharedViewModel.onMissedPunchesDismissed() }
                },
                title = stringResource(R.string.missed_punches),
            )
        }

        is NavigationItem.RequestDetailsNotification -> {
            // The back lambda is the single positional argument and simply navigates up.
            NotificationsTopBar(
                remember(sharedViewModel, navController) {
                    { sharedViewModel.navigateUp(navController) }
                },
            )
        }

        in setOf(
            NavigationItem.ReviewAvailabilityRequest,
            NavigationItem.ReviewTimeOffRequest,
            NavigationItem.TimesheetReviewRequest,
            NavigationItem.TimesheetReviewPunchRequest
        ) -> {
            // This branch is reached for any of the four review destinations listed in the set
            // above. All of them share one bar whose back action navigates up.
            ReviewRequestTopBar(remember(sharedViewModel, navController) {
                { sharedViewModel.navigateUp(navController) }
            })
        }

        else -> {}
    }
}

// Full day name (empty when no day is known) followed by the date
@Composable
fun buildShiftsTitle(day: Day?, date: String): String {
    // When `day` is null, the `let` block is skipped and dayName stays null. Otherwise, the day's
    // full-name resource id from Day.getFullDay is resolved through hebStringResource.
    val dayName = day?.let { hebStringResource(Day.getFullDay(it)) }
    // A null dayName becomes an empty string, but the separating space is always kept. For
    // example, a null day with date "x" yields " x", with a leading space.
    return "${dayName ?: ""} $date"
}
