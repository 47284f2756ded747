/*
 * Shows a settings screen where the user picks which nearby stores to see shifts from. A Hilt view
 * model is created from the shared view model and supplies a loading flag, a dialog, the store
 * list and the selected top tab. Loading takes priority, then any dialog, and otherwise the tabs
 * show either a searchable list or a map of the same stores. Every store card's switch and address
 * link call back into the view model: they send or confirm removal of a network request, or show
 * an error when Google Maps cannot open.
 */
package com.soldavex.myschedule3.compose.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import androidx.compose.ui.text.style.TextAlign
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.myschedule3.compose.Ms3SearchBar
import com.soldavex.myschedule3.compose.common.TopTabs
import com.soldavex.myschedule3.models.data.settings.LocationToggleState
import com.soldavex.myschedule3.models.data.settings.MergedStoreData
import com.soldavex.myschedule3.models.data.tabs.NetworkingLocationsTopTabs
import com.soldavex.myschedule3.models.settingsviewmodel.NetWorkingLocationsViewModel
import com.soldavex.myschedule3.models.settingsviewmodel.UseCaseNetWorkStoreLocations
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

/**
 * Entry composable; the branches are ordered so a loading state hides any dialog, and a dialog
 * hides the tabs and content.
 */
@Composable
fun Ms3NetWorkingShifts(
    sharedViewModel: SharedViewModel
) {
    // Drawn before the state branches, so the divider stays visible while loading or while a
    // dialog is shown.
    Divider()

    // The factory lambda passes the shared view model into the assisted factory; hiltViewModel
    // keeps the instance for the current owner, so recomposition reuses it instead of calling
    // create again.
    val viewModel: NetWorkingLocationsViewModel = hiltViewModel<NetWorkingLocationsViewModel, NetWorkingLocationsViewModel.Factory> { factory ->
        factory.create(sharedViewModel)
    }

    // Until the LiveData emits, these initial values (false and NONE) make the first frame fall
    // through to the content branch.
    val isLoading = viewModel.isLoading().observeAsState(false).value
    val dialogInfo = viewModel.dialog.observeAsState(HebDialogInformation.NONE).value

    val storesListToShow = viewModel.storesListToShow.collectAsState().value
    // Remembered here, outside the branches and the tab switch, so the list's scroll position
    // survives loading, dialogs and trips to the map tab.
    val lazyColumnState = rememberLazyListState()

    // 0 -> List
    // 1 -> Map
    val netWortTabSelected = viewModel.getNetworkingLocationsTopTab().collectAsState().value

    // Titles follow the enum's declaration order, so a tab's index equals its entry's position;
    // the when below relies on 0 being the list and 1 the map.
    val topTabs = NetworkingLocationsTopTabs.entries.map {
        it.titleId
    }

    when {
        isLoading -> LoadingAnimation()

        dialogInfo !is HebDialogInformation.NONE -> ErrorDialog(dialogInfo)

        else ->
            Column(
                modifier = Modifier.background(
                    DlsColorV2.SurfaceOne.toComposeColor()
                )
            ) {
                // The tab callback writes straight into the value of the flow returned by the
                // getter; collectAsState above then recomposes with the new index.
                TopTabs(
                    topTabs,
                    netWortTabSelected,
                    onTabSelected = {
                        viewModel.getNetworkingLocationsTopTab().value = it
                    }
                )

                // Any index other than 0 or 1 shows the tabs with no body below them.
                when (netWortTabSelected) {
                    0 -> NetWorkStoresListView(storesListToShow, lazyColumnState, viewModel)
                    1 -> NetWorkStoresMapView(storesListToShow, viewModel)
                }

            }
    }
}

/**
 * Map tab: places a pin for the home store and one per store with coordinates, and overlays the
 * card of the selected store.
 */
@Composable
fun NetWorkStoresMapView(
    locationsList: List<MergedStoreData>,
    viewModel: NetWorkingLocationsViewModel
) {
    val mContext = LocalContext.current

    // Keyed on the list, so filtering and sorting rerun only when a new list arrives; sorting by a
    // Boolean puts true first and keeps order within each group, e.g. [A disabled, B enabled, C
    // enabled] becomes [B, C, A].
    val enabledStores = remember(locationsList) {
        locationsList
            .filter { it.latitude != null && it.longitude != null }
            .sortedByDescending { it.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED }
    }

    // Null when no store has both coordinates, in which case the camera keeps its default
    // position. The sort puts stores with shifts ENABLED ahead, so the map opens centred on one of
    // those when any exists.
    val initialCenter =
        enabledStores.firstOrNull()?.let { LatLng(it.latitude!!, it.longitude!!) }

    // Null when the view model has no home store; otherwise both coordinates are force-unwrapped,
    // so a home store without them throws here.
    val employeeStore =
        viewModel.employeeHomeStore.collectAsState().value
            ?.let { LatLng(it.latitude!!, it.longitude!!) }

    // The init block runs only when the state is first created, so a later change of initialCenter
    // does not move the camera.
    val cameraPositionState = rememberCameraPositionState {
        initialCenter?.let { position = CameraPosition.fromLatLngZoom(it, 12f) }
    }

    // Store whose details card is shown over the map
    val selectedStoreId = remember { mutableStateOf(enabledStores.firstOrNull()?.storeId) }

    Box(modifier = Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.matchParentSize(),
            cameraPositionState = cameraPositionState,
        ) {
            // Tapping the home pin clears the selection, which hides the card; returning true
            // consumes the click so the map's default marker behaviour does not run.
            employeeStore?.let { location ->
                val markerState = rememberUpdatedMarkerState(
                    position = location
                )

                val icon = viewModel.bitmapDescriptorFromVector(
                    context = mContext,
                    vectorResId = R.drawable.ic_home_store_pin,
                )

                Marker(
                    state = markerState,
                    icon = icon,
                    onClick = {
                        selectedStoreId.value = null
                        true
                    }
                )
            }

            // Pins are drawn for stores in the sorted order; each keeps its remembered marker
            // state for the current composition position.
            enabledStores.forEach { store ->
                val markerState = rememberUpdatedMarkerState(
                    position = LatLng(store.latitude!!, store.longitude!!)
                )

                // Reading the selection inside the map content makes every pin recompose when it
                // changes, so getMarkerIcon can give the selected store a different icon.
                val selectedStore = enabledStores.firstOrNull { it.storeId == selectedStoreId.value }

                val pinIcon = viewModel.getMarkerIcon(
                    context = mContext,
                    store = store,
                    selectedStore = selectedStore
                )

                // Returning false lets the map also apply its default marker click behaviour after
                // the selection is updated.
                Marker(
                    state = markerState,
                    icon = pinIcon,
                    onClick = {
                        selectedStoreId.value = store.storeId
                        false
                    }
                )
            }
        }

        // The selection starts at the first sorted store and is not reset when the list changes;
        // if its id is no longer present, no card is shown.
        val selectedStore = enabledStores.firstOrNull { it.storeId == selectedStoreId.value }

        selectedStore?.let { storeData ->
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                shape = RoundedCornerShape(20.dp)
            ) {
                NetWorkStoreCard(storeData, viewModel)
            }
        }
    }
}

/**
 * List tab: filters the stores by the search text and renders a card per match.
 */
@Composable
fun NetWorkStoresListView(
    netWorkStoresList: List<MergedStoreData>,
    lazyListState : LazyListState,
    viewModel: NetWorkingLocationsViewModel
) {
    // Held only in this composable, so the search text resets whenever the user switches to the
    // map tab and back.
    val searchEntryText = remember { mutableStateOf("") }
    // Not remembered, so the filter reruns on every recomposition, including each keystroke.
    val storesListToDisplay =
        UseCaseNetWorkStoreLocations.filterStoresListWithSearchText(
            netWorkStoresList,
            searchText = searchEntryText.value
        )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        // The analytics call is handed over as a method reference for the search bar to invoke.
        Ms3SearchBar(
            text = searchEntryText.value,
            placeHolderText = stringResource(R.string.search_store_locations),
            onTextChange = { searchEntryText.value = it },
            sendSearchBarAmplitudeAnalytics = viewModel::sendNetworkStoresSearchApplied
        )
        Spacer(Modifier.height(16.dp))
        LazyColumn(
            state = lazyListState,
        ) {
            // The no-match message appears only for a non-blank search; a blank search over an
            // empty list shows an empty column.
            if (searchEntryText.value.isNotBlank() && storesListToDisplay.isEmpty()) {
                item {
                    NoStoresFoundMessage()
                }
            } else {
                items(storesListToDisplay) { storeData ->
                    NetWorkStoreCard(storeData, viewModel)
                }
            }
        }
    }
}

/**
 * Card shared by the list rows and the map overlay, with name, address link, distance and the
 * shift toggle.
 */
@Composable
fun NetWorkStoreCard(
    storeData: MergedStoreData,
    viewModel: NetWorkingLocationsViewModel
) {
    val context = LocalContext.current
    DlsCard(
        modifier = Modifier.padding(16.dp)
    ) {
        Column {
            Text(
                text = storeData.storeName,
                style = dlsCaptionBold().copy(
                    color = DlsColorV2.Dark.toComposeColor()
                )
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = storeData.locationAbbrAndNumber,
                style = dlsCaption().copy(color = DlsColorV2.Dark.toComposeColor())
            )
            Spacer(Modifier.height(4.dp))
            // The clickable area covers both address lines and opens the full formatted address,
            // not just the street shown.
            Column(
                modifier = Modifier.hebClickable {
                    openMapsApp(context, storeData.formattedFullAddress, viewModel)
                }
            ) {
                Text(
                    text = storeData.street,
                    style = dlsCaption().copy(color = DlsColorV2.PrimaryBase.toLightMode()),
                    textDecoration = TextDecoration.Underline
                )
                Text(
                    text = storeData.cityStateZip,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = dlsCaption().copy(color = DlsColorV2.PrimaryBase.toLightMode()),
                    textDecoration = TextDecoration.Underline
                )
            }
            Spacer(Modifier.height(4.dp))
            Card(
                shape = RoundedCornerShape(6.dp),
                border = BorderStroke(1.dp, DlsColorV2.BorderTwo.toComposeColor())
            ) {
                Row(
                    modifier = Modifier
                        .background(color = DlsColorV2.SurfaceOne.toComposeColor())
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.distance_from_home_store),
                        style = dlsSubCaption().copy(color = DlsColorV2.Dark.toComposeColor())
                    )
                    // The distance is printed as stored, with only a " mi" suffix and no rounding.
                    Text(
                        text = "${storeData.distanceInMiles} mi",
                        style = dlsSubCaptionBold().copy(color = DlsColorV2.Dark.toComposeColor()),
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.show_me_available_shifts),
                    style = dlsCaption().copy(color = DlsColorV2.Dark.toComposeColor())
                )
                // Each switch's checked value is fixed by the state, so it only changes when the
                // view model updates the store; turning off asks for confirmation, turning on
                // sends a request straight away.
                when (storeData.shiftsInStoreLocationEnabled) {
                    LocationToggleState.ENABLED -> {
                        Switch(
                            checked = true,
                            onCheckedChange = {
                                viewModel.showDeleteNetworkRequestConfirmDialog(storeData)
                            },
                            enabled = true,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = DlsColorV2.SurfaceOne.toComposeColor(),
                                checkedTrackColor = Color(0xFF30D158)
                            )
                        )
                    }

                    LocationToggleState.DISABLED -> {
                        Switch(
                            checked = false,
                            onCheckedChange = {
                                viewModel.submitNetworkRequest(storeData)
                            },
                            enabled = true,
                        )
                    }

                    // While a request is pending, a spinner replaces the switch, so the toggle
                    // cannot be tapped again.
                    LocationToggleState.LOADING -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .width(20.dp),
                            color = DlsColorV2.PrimaryBase.toComposeColor(),
                            strokeWidth = 2.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opens the address in Google Maps, or asks the view model to show an error dialog when no
 * matching activity resolves.
 */
private fun openMapsApp(
    context: Context,
    address: String,
    viewModel: NetWorkingLocationsViewModel
) {
    // Encoding escapes spaces, commas and similar characters so the address survives as the query
    // parameter.
    val encodedAddress = Uri.encode(address)
    // The geo URI with 0,0 and a q parameter asks the maps app to search for the address rather
    // than go to fixed coordinates.
    val uri = Uri.parse("geo:0,0?q=$encodedAddress")
    val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        // Limits the intent to the Google Maps package, so other map apps are never offered.
        setPackage("com.google.android.apps.maps")
    }

    // Resolving first avoids starting an intent with no handler, which would throw
    // ActivityNotFoundException.
    if (mapIntent.resolveActivity(context.packageManager) != null) {
        context.startActivity(mapIntent)
    } else {
        viewModel.showUnableToOpenMapsErrorDialog()
    }
}

/**
 * Centred message shown in the list when a non-blank search matches no store.
 */
@Composable
fun NoStoresFoundMessage() {
    Text(
        text = stringResource(R.string.no_stores_match_your_current_search),
        modifier = Modifier.fillMaxWidth().padding(PADDINGS.paddingLarge),
        textAlign = TextAlign.Center,
        style = dlsBody()
    )
}
