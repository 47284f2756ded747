/*
 * Draws a bottom bar whose selection follows the navigation back stack, so it stays correct after
 * back presses as well as after tab taps.
 */
package com.soldavex.core.compose

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors

/**
 * The design system bottom bar: one tab per item, the current route's tab selected. Choosing a tab
 * navigates to its route, keeping a single copy of each tab and its saved state.
 */
@Composable
fun DlsBottomNavigation(items: List<DlsBottomNavigationItem>, navController: NavHostController) {
    // Read as State, so the bar recomposes on every navigation.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // A tab is selected only when the current route string equals its route exactly.
    val currentRoute = backStackEntry?.destination?.route
    BottomNavigation(backgroundColor = composeSystemThemeColors.background) {
        items.forEach { item ->
            BottomNavigationItem(
                selected = currentRoute == item.route,
                onClick = {
                    navController.navigate(item.route) {
                        // Popping to the start destination with saveState keeps the back stack one
                        // tab deep instead of growing with every switch. launchSingleTop stops a
                        // second copy when the current tab is tapped again. restoreState brings
                        // back the tab's saved screen.
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { Icon(painterResource(item.icon), contentDescription = item.title) },
                label = { Text(item.title) },
                selectedContentColor = DlsColorV2.PrimaryBase.toComposeColor(),
                unselectedContentColor = DlsColorV2.InkTwo.toComposeColor()
            )
        }
    }
}
