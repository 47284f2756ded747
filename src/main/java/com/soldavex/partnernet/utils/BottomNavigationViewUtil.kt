/*
 * Rebuilds a bottom navigation bar's menu only when needed, and groups destination ids by section.
 * updateMenu looks up the start destination of the given menu resource in a private map. If that
 * item is missing from the bar's current menu, it clears the bar, inflates the new menu and binds
 * it to the NavController. The public id sets list the top-level destinations and the tabs of
 * three sections, so callers can test membership.
 */
package com.soldavex.partnernet.utils

import androidx.annotation.MenuRes
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soldavex.partnernet.R

object BottomNavigationViewUtil {
    fun BottomNavigationView.updateMenu(navController: NavController, @MenuRes menuRes: Int) {
        val startDestinationId = menuStartDestinationMap[menuRes] ?: 0

        // Finding the start item shows that menuRes is already on display, so repeated calls with
        // the same menu skip the clearing, inflating and rebinding.
        if (this.menu.findItem(startDestinationId) == null) {
            menu.clear()
            inflateMenu(menuRes)
            // Binding after inflation makes item taps navigate through navController and keeps the
            // checked item in step with the current destination.
            setupWithNavController(navController)
        }
    }

    /** Mapping of menu (@MenuRes) to its start destination id */
    private val menuStartDestinationMap = mapOf(
        R.menu.menu_home_bottom_navigation to R.id.fragment_tools_destination,
        R.menu.menu_myschedule2 to R.id.ms2_fragment_scheduledshifts_destination,
        R.menu.menu_helpdesk to R.id.fragment_my_help_desk_request_destination,
        R.menu.menu_servicenow to R.id.servicenow_fragment_request_destination
    )

    /**
     * This holds the IDs of destinations which are top level to the app.
     */
    val topLevelDestinations: Set<Int> = setOf(
        R.id.fragment_tools_destination,
        R.id.fragment_news_destination,
        R.id.fragment_notification_history_destination,
        com.soldavex.partnerprofile.R.id.fragment_partner_profile_destination
    )

    val mySchedule2TabDestinations: Set<Int> = setOf(
        R.id.ms2_fragment_scheduledshifts_destination,
        R.id.ms2_fragment_bids_destination,
        R.id.ms2_fragment_requests_destination
    )

    val helpDeskTabDestinations: Set<Int> = setOf(
        R.id.fragment_my_help_desk_request_destination,
        R.id.fragment_store_help_desk_request_destination
    )

    val serviceNowTabDestinations: Set<Int> = setOf(
        R.id.servicenow_fragment_request_destination,
        R.id.servicenow_fragment_store_request_destination,
    )
}
