/*
 * Converts navigation requests into NavigationItem values and passes them to a caller-supplied
 * onStateChange callback instead of changing state itself. onBottomNavItemClicked maps a route
 * string to a bottom-navigation destination, logging an error and falling back to Shifts when the
 * route is unknown. goToSettings always emits Settings.
 */
package com.soldavex.myschedule3.models.sharedviewmodel.usecase

import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.navigation.NavigationItem.BottomNavigation
import timber.log.Timber

object UseCaseNavigation {

    fun onNavigateUp (route: String, onStateChange: (NavigationItem) -> Unit) {

    }

    fun goToSettings (onStateChange: (NavigationItem) -> Unit) {
        onStateChange(NavigationItem.Settings)
    }

    fun onBottomNavItemClicked (route: String, onStateChange: (NavigationItem) -> Unit) {
        // Each destination's route string is compared with the input, so any route not listed here
        // yields null.
        val newNavigationItem = when (route) {
            BottomNavigation.Shifts.route -> BottomNavigation.Shifts
            BottomNavigation.TimeSheets.route -> BottomNavigation.TimeSheets
            BottomNavigation.Availability.route -> BottomNavigation.Availability
            BottomNavigation.TimeOff.route -> BottomNavigation.TimeOff
            BottomNavigation.AAndP.route -> BottomNavigation.AAndP
            else -> null
        }

        if (newNavigationItem == null) {
            Timber.e(
                UnexpectedDataError(
                    "Was expecting object of type ${BottomNavigation.Shifts::class.java.simpleName}, " +
                            "but was null instead"
                )
            )
        }

        // With the fallback, the callback always receives a destination, even after the logged
        // error.
        onStateChange(newNavigationItem ?: BottomNavigation.Shifts)
    }

}
