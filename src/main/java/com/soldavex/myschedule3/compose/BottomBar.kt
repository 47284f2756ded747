/*
 * Draws the shifts bottom bar only while the current destination is a BottomNavigation item, and
 * any other destination renders no bar.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.soldavex.myschedule3.compose.shifts.ShiftsBottomBar
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

@Composable
fun BottomBar(
    currentDest: NavigationItem,
    navController: NavHostController,
    sharedViewModel: SharedViewModel
) {
    // The smart cast check is the only gate, so any NavigationItem subtype outside
    // BottomNavigation leaves this slot empty.
    if (currentDest is NavigationItem.BottomNavigation) {
        ShiftsBottomBar(
            navController = navController,
            sharedViewModel = sharedViewModel
        )
    }
}
