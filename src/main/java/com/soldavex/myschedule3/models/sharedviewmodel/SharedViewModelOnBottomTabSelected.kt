/*
 * Passes a tapped bottom-tab route to UseCaseNavigation, whose callback writes the chosen item
 * into navigationDestination.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

import com.soldavex.myschedule3.models.sharedviewmodel.usecase.UseCaseNavigation

internal suspend fun SharedViewModel.onBottomTabSelectedRoutine(route: String) {
    UseCaseNavigation.onBottomNavItemClicked(route) {
        navigationDestination.value = it
    }
}
