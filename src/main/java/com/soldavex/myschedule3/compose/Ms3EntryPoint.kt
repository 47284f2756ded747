/*
 * Builds the MySchedule3 root screen: a Scaffold with a top bar, a bottom bar and the navigation
 * graph. All three share one NavController and the SharedViewModel. The current destination from
 * navigationDestination drives both bars. A non-empty announcements list blurs that content and
 * covers it with a click-absorbing layer and a scrolling list of announcements. A non-empty
 * requestId is passed down and, on first composition, switches the destination to the notification
 * request details.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

import com.datadog.android.compose.NavigationViewTrackingEffect
import com.soldavex.core.compose.InAppAnnouncement
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.SPACING
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

/**
 * Entry point for MySchedule3.
 *
 * @param[requestId] id of a request opened from a notification; when not empty the request details are shown.
 * @param[onExitClick] invoked when the user exits.
 */
@Composable
fun Ms3EntryPoint(
    requestId: String,
    onExitClick: () -> Unit,
    sharedViewModel: SharedViewModel
) {
    // The controller is remembered across recompositions, and this single instance goes to TopBar,
    // BottomBar and the graph so they all act on the same back stack.
    val navController = rememberNavController()
    // Registers this controller with Datadog view tracking, so destination changes are reported as
    // views.
    NavigationViewTrackingEffect(navController)
    // collectAsState makes each read of currentScreenState.value in the bars recompose them when
    // the destination changes.
    val currentScreenState = sharedViewModel.navigationDestination.collectAsState()
    val announcementsState = sharedViewModel.announcements.collectAsState()
    // Blur the main content while announcements are shown on top of it
    val modifierBlur = if (announcementsState.value.isNotEmpty()) {
        Modifier
            .graphicsLayer {
                // Blur radius is 10 on both axes, and Clamp extends the edge pixels instead of
                // letting the blur fade to transparent at the borders.
                this.renderEffect = BlurEffect(10f, 10f, TileMode.Clamp)
            }
            .fillMaxSize()
    } else {
        // A bare Modifier adds nothing, so without announcements the Scaffold only gets
        // fillMaxSize.
        Modifier
    }
    // Keyed on Unit, this runs once when the composable enters composition, so a later requestId
    // change does not navigate again.
    LaunchedEffect(Unit) {
        if (requestId.isNotEmpty()) {
            // Writing the value here is what the collected currentScreenState picks up on the next
            // recomposition.
            sharedViewModel.navigationDestination.value = NavigationItem.RequestDetailsNotification
        }
    }
    // Box stacks its children in order, so anything emitted after the Scaffold is drawn on top of
    // it.
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            modifier = modifierBlur.fillMaxSize(),
            topBar = {
                TopBar(
                    currentDest = currentScreenState.value,
                    onExitClick = onExitClick,
                    sharedViewModel = sharedViewModel,
                    navController = navController,
                    requestId = requestId
                )
            },
            bottomBar = {
                BottomBar(
                    currentDest = currentScreenState.value,
                    navController = navController,
                    sharedViewModel = sharedViewModel
                )
            }
        ) {
            Divider()
            Spacer(Modifier.height(16.dp))
            Box(
                Modifier.padding(it)
            ) {
                Ms3NavigationGraph(
                    requestId = requestId,
                    navController = navController,
                    sharedViewModel = sharedViewModel,
                    exitMs3 = onExitClick
                )
            }
        }
        // Uses the same emptiness test as modifierBlur, so the blur and the overlay always appear
        // together.
        if (announcementsState.value.isNotEmpty()) {
            // The interaction source is remembered, and with indication set to null the swallowed
            // clicks show no ripple.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            // Transparent overlay that swallows clicks aimed at the content behind the announcements
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable(interactionSource = interactionSource, indication = null) {}
            )
            // Emitted after the overlay, so the list sits above it and receives its own clicks and
            // scrolls.
            LazyColumn(
                contentPadding = PaddingValues(bottom = 10.dp),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo is the first list item, so it scrolls away together with the
                // announcements.
                item {
                    Logo()
                    Spacer(Modifier.height(SPACING.spacing10xLarge))
                }
                // Adds one InAppAnnouncement per element, in list order, each followed by a large
                // spacer.
                items(announcementsState.value) {
                    InAppAnnouncement(announcement = it)
                    Spacer(Modifier.height(PADDINGS.paddingLarge))
                }
            }
        }
    }
}
