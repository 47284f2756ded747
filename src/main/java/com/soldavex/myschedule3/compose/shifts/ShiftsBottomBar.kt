/*
 * Draws an animated bottom navigation bar with one tab per navigation item, highlighting the tab
 * whose route matches the current back-stack destination. A caller-supplied boolean state controls
 * whether the bar is shown, and it slides vertically in and out. Feature flags collected from the
 * shared view model decide whether the A&P tab appears. Taps are handed to the view model rather
 * than navigating here directly.
 */
package com.soldavex.myschedule3.compose.shifts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavHostController
import com.soldavex.core.compose.styles.dlsSubCaptionBlack
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

@Composable
fun ShiftsBottomBar(
    navController: NavHostController,
    state: MutableState<Boolean> = mutableStateOf(true),
    sharedViewModel: SharedViewModel,
) {
    // List order is the left-to-right tab order on screen.
    val items = listOf(
        NavigationItem.BottomNavigation.Shifts,
        NavigationItem.BottomNavigation.TimeSheets,
        NavigationItem.BottomNavigation.Availability,
        NavigationItem.BottomNavigation.TimeOff,
        NavigationItem.BottomNavigation.AAndP,
    )
    // Observing the back-stack entry as state recomposes the bar on each navigation, so the
    // selected tab follows the current destination.
    val nav = navController.currentBackStackEntryAsState()
    val featuresFlags = sharedViewModel.ms3FeatureFlags.collectAsState()
    // This is null before any destination exists on the back stack.
    val currentSelectedRoute = nav.value?.destination?.route
    val themeColors = composeSystemThemeColors

    // With the default state the bar starts visible, and hiding it only needs the caller to set
    // the state to false.
    AnimatedVisibility(
        visible = state.value,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        BottomNavigation(
            modifier = Modifier.graphicsLayer {
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
                // Without clipping, the shape set above would not trim the background, and the top
                // corners would stay square.
                clip = true
            },
            backgroundColor = themeColors.background,
            contentColor = themeColors.onPrimary
        ) {
            items.forEach { item ->
                // The A&P tab is hidden only when loaded flags turn it off
                if (item.route != "a&p" || featuresFlags.value?.showMs3AAndP != false) {
                    val selectedColor: Color = DlsColorV2.PrimaryBase.toComposeColor()

                    BottomNavigationItem(
                        selectedContentColor = selectedColor,
                        unselectedContentColor = Color.LightGray,
                        label = {
                            BoxWithConstraints {
                                // The label is sized to the item's maximum width plus 24dp.
                                // Unbounded wrapContentWidth lets it overflow evenly past both
                                // edges instead of wrapping. For example, a 70dp item gets a 94dp
                                // label that extends 12dp beyond each side.
                                val modifierWidth = maxWidth
                                Text(
                                    text = stringResource(item.tabStringId),
                                    modifier = Modifier
                                        .wrapContentWidth(unbounded = true)
                                        .requiredWidth(modifierWidth + 24.dp),
                                    textAlign = TextAlign.Center,
                                    style = dlsSubCaptionBlack()
                                )
                            }
                        },
                        alwaysShowLabel = true,
                        icon = {
                            Icon(
                                painter = painterResource(item.tabIcon),
                                contentDescription = stringResource(item.tabStringId),
                                modifier = Modifier.height(24.dp)
                            )
                        },
                        selected = currentSelectedRoute == item.route,
                        onClick = {
                            sharedViewModel.onBottomTabSelected(item.route)
                        }
                    )
                }
            }
        }
    }
}
