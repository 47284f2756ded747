package com.soldavex.msm2.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.datadog.android.compose.NavigationViewTrackingEffect
import com.soldavex.core.compose.DlsBottomNavigation
import com.soldavex.core.compose.InAppAnnouncement
import com.soldavex.core.compose.InAppAnnouncementWebView
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.msm2.R
import com.soldavex.msm2.compose.reportstab.Msm2Reports
import com.soldavex.msm2.compose.schedule.Msm2Shifts
import com.soldavex.msm2.models.MSM2RosterViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.view.MSM2TitleCallback

//this function is a @Composable view that holds the compose ui for msm2 as well as handle loading states and connecting the
//view up to the view model for this view, its main viewmodel, and roster viewmodel
//the bottom navigation graph is defined in Msm2BottomNavigationGraph below, in this view file
@Composable
fun Msm2Main(
    msm2TitleCallback: MSM2TitleCallback,
    viewModel: MSM2ViewModel,
    rosterViewModel: MSM2RosterViewModel,
    ipmViewModel: IpmReportingViewModel,
    onRosterEntrySelect: (String, String?) -> Unit,
    onShiftSelect: (Shift) -> Unit,
    onTitleClicked: () -> Unit
) {
    // List of bottom navigation items for the navigation bar
    val bottomNavigationItems = mutableListOf(
        Msm2BottomNavigationItem.Schedule,
        Msm2BottomNavigationItem.Roster,
        Msm2BottomNavigationItem.Reports,
        Msm2BottomNavigationItem.Requests,
    )
    // Controller for navigation
    val controller = rememberNavController()
    // datadog view tracking for jetpack compose navigation
    NavigationViewTrackingEffect(controller)
    // getting the current bottom navigation tab
    val bottomNavigationEntry = controller.currentBackStackEntryAsState()
    // The view model's start (user defaults) may end after the first tab is shown
    val isViewModelInitialized = viewModel.isViewModelInitialized.observeAsState().value
    // Keyed on the current route, so this block reruns only when the selected tab changes (or the
    // view model's start ends), not on every recomposition; a null route (no entry yet) matches no
    // branch and does nothing.
    LaunchedEffect(bottomNavigationEntry.value?.destination?.route, isViewModelInitialized) {
        // Set title and navigation button list based on current route
        when (bottomNavigationEntry.value?.destination?.route) {
           //checks what tab of the bottom navigation bar is currently selected
            Msm2BottomNavigationItem.Schedule.route -> {
                // Load shifts
                loadShifts(viewModel)
                // Only the Schedule tab registers title callbacks; every other tab removes the one
                // under its own title, so the chevrons and title tap stay wired only while
                // Schedule is shown.
                msm2TitleCallback.addCallback(
                    viewModel.msm2Title,
                    leftChevronCallback = {
                        viewModel.onLeftChevronClicked()
                    },
                    rightChevronCallback = {
                        viewModel.onRightChevronClicked()
                    },
                    titleOnClick = { onTitleClicked() }
                )
            }
            Msm2BottomNavigationItem.Roster.route -> {
                // Load home location roster
                loadRoster(viewModel, rosterViewModel)
                // Sent on every switch to the Roster tab, even when loadRoster skipped the fetch.
                viewModel.sendNavigateToRosterEvent()
                // Remove callback
                msm2TitleCallback.removeCallback(Msm2BottomNavigationItem.Roster.title)
            }
            Msm2BottomNavigationItem.Reports.route -> {
                // Remove callback
                msm2TitleCallback.removeCallback(Msm2BottomNavigationItem.Reports.title)
            }
            Msm2BottomNavigationItem.Requests.route -> {
                // Sent each time the Requests tab becomes current, before its content loads the
                // request URL.
                viewModel.sendMsmRequestsPressed()
                // Remove callback
                msm2TitleCallback.removeCallback(Msm2BottomNavigationItem.Requests.title)
            }
        }
    }
    // Both states observe the same isLoading() call, so the two flags always report one source.
    val isLoadingState1 = viewModel.isLoading().observeAsState()
    val isLoadingState2 = viewModel.isLoading().observeAsState()
    // these collectAsState() values get the value recorded and collected by the two flows
    // collectAsState will re-render this composable whenever one of those is changed and sent to this view
    val announcements = viewModel.announcements.collectAsState()
    val inAppAnnouncementUrl = viewModel.inAppAnnouncementUrl.collectAsState()
    // Either loading flag being true replaces the whole scaffold, including the bottom bar, with
    // the loading animation; a null value (nothing observed yet) counts as not loading.
    if(isLoadingState1.value == true || isLoadingState2.value == true) {
        LoadingAnimation()
    } else {
        //control layout persists on top while the the inner content scaffold padding updates
        Scaffold(
            bottomBar = {
                DlsBottomNavigation(
                    bottomNavigationItems,
                    controller
                )
            }
        ) { scaffoldPadding: PaddingValues ->
            //Uses Box (Compose equivalent of ZStack)
            Box(Modifier.padding(scaffoldPadding)) {
                // A non-null announcement URL replaces the tab content entirely; the navigation
                // graph is composed again only once the URL goes back to null.
                inAppAnnouncementUrl.value?.let {
                    InAppAnnouncementWebView(
                        url = it,
                        closeDrawableId = R.drawable.close_xs
                    )
                } ?: run {
                    Msm2BottomNavigationGraph(navController = controller,
                        viewModel = viewModel,
                        rosterViewModel = rosterViewModel,
                        ipmViewModel = ipmViewModel,
                        onRosterEntrySelect = onRosterEntrySelect,
                        onShiftSelect = onShiftSelect)
                }
                // Drawn after the content inside the same Box, so the touch-blocking layer and the
                // list sit on top of whichever content was chosen above.
                if (announcements.value.isNotEmpty()) {
                    //adds a giant transparent layer over the screen and disables any touch processing bellow
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color.Transparent)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { }
                    ) {}

                    //list of announcements shown over the content
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 30.dp),
                        contentPadding = PaddingValues(bottom = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Leading spacer keeps the first announcement off the top edge; each item
                        // adds the same gap below itself.
                        item {
                            Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))
                        }
                        // Read once per list build; a new announcements value recomposes the list
                        // with the new size.
                        val items = announcements.value
                        items(items.size) { index ->
                            val item = items[index]
                            InAppAnnouncement(announcement = item)
                            Spacer(modifier = Modifier.height(PADDINGS.paddingLarge))
                        }
                    }
                }
            }
        }
    }
}
//navigation host for the tabs of the bottom navigation bar
@Composable
fun Msm2BottomNavigationGraph(
    navController: NavHostController,
    viewModel: MSM2ViewModel,
    rosterViewModel: MSM2RosterViewModel,
    ipmViewModel: IpmReportingViewModel,
    onRosterEntrySelect: (String, String?) -> Unit,
    onShiftSelect: (Shift) -> Unit
) {
    // Schedule is the start destination, so the first route seen by the LaunchedEffect above is
    // Schedule and shifts load on entry.
    NavHost(navController = navController, startDestination = Msm2BottomNavigationItem.Schedule.route) {
        composable(Msm2BottomNavigationItem.Schedule.route) {
            Column {
                // The shift list hands back an Int index, which is passed on as text in the same
                // (String, String) slot the roster uses for employee id and photo URL.
                Msm2Shifts(
                    viewModel,
                    { index, s ->
                        onRosterEntrySelect(index.toString(), s)
                    },
                    { shift ->
                        onShiftSelect(shift)
                    }
                )
            }

        }
        composable(Msm2BottomNavigationItem.Roster.route) {
            Msm2Roster(
                viewModel = rosterViewModel,
                { item ->
                    onRosterEntrySelect(item.employeeId, item.fullPhotoUrl)
                }
            )
        }
        composable(Msm2BottomNavigationItem.Reports.route) {
            Msm2Reports(viewModel, ipmViewModel)
        }
        composable(Msm2BottomNavigationItem.Requests.route) {
            // Starts empty so nothing is shown until getRequestUrl reports a URL; it is remembered
            // per visit to this destination.
            val requestUrl = remember { mutableStateOf("") }

            // Keyed on Unit, so the URL is requested once each time this destination enters
            // composition.
            LaunchedEffect(Unit) {
                viewModel.getRequestUrl { url ->
                    requestUrl.value = url
                }
            }

            // An empty URL, whether not yet returned or returned empty, leaves this tab blank.
            if (requestUrl.value.isNotEmpty()) {
                Msm2Requests(requestUrl.value)
            }
        }
    }
}

private fun loadShifts(viewModel: MSM2ViewModel) {
    // Loads only once valid user defaults exist and shifts have not been loaded, so switching back
    // to Schedule does not refetch; the false argument is passed through as given.
    if (viewModel.hasValidUserDefaults() && !viewModel.hasLoadedShifts()) {
        viewModel.loadShifts(false)
    }
}

private fun loadRoster(viewModel: MSM2ViewModel, rosterViewModel:MSM2RosterViewModel) {
    if (viewModel.hasValidUserDefaults()) {
        // Both values come from the main view model, so the roster follows the location and staff
        // groups chosen there.
        val locationId = viewModel.location.value?.id
        val staffGroupIds = viewModel.selectedStaffGroups.value?.staffGroups?.map { it.id }
        // The roster is fetched only with a location id and at least one staff group id; otherwise
        // the call is skipped and the roster view model keeps whatever it already holds.
        if (locationId != null && !staffGroupIds.isNullOrEmpty()) {
            rosterViewModel.getHomeLocationRoster(locationId, staffGroupIds)
        }
    }
}
