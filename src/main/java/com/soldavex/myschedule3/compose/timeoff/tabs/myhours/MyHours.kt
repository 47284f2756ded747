/*
 * Renders MyTimeOff with two remembered callbacks: a no-op for cancelling after a network error,
 * and one asking the view model to open a new request tagged with the My Hours entry point.
 */
package com.soldavex.myschedule3.compose.timeoff.tabs.myhours

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.amplitude.ampli.CreateTimeOffStart
import com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel

@Composable
fun MyHours(timeOffRequestsViewModel: TimeOffRequestsViewModel) {
    val onApprovedUnpaidRequestsPageSelected: () -> Unit = remember { {} }
    
    // Keyed on the view model, so a replaced instance gets a fresh lambda rather than a stale one.
    val onCreatedRequest: () -> Unit = remember(timeOffRequestsViewModel) {
        { 
            timeOffRequestsViewModel.navigateToNewTimeOffRequest(
                CreateTimeOffStart.EntryPoint.MY_HOURS
            )
        }
    }
    
    MyTimeOff(
        networkErrorCancelCallback = onApprovedUnpaidRequestsPageSelected,
        navigateToNewTimeOffRequest = onCreatedRequest
    )
}
