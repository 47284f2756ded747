/*
 * Shows the list of other store locations where shifts can be offered, or an error dialog instead.
 * The outer composable watches the view model's dialog LiveData and shows either the dialog or the
 * list, never both. The list composable reads the stores from the view model and filters them by a
 * search text it keeps itself. Each row gets its own store bound into the callbacks the caller
 * passed in, for enabling or disabling available shifts and for opening a maps app.
 */
package com.soldavex.myschedule2.preferences.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.soldavex.core.compose.DlsSearchBar
import com.soldavex.core.compose.alertDialog.ErrorDialog
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel
import com.soldavex.myschedule2.preferences.repository.MergedStoreData

@Composable
fun Ms2ShiftsInOtherLocations(viewModel: PreferencesViewModel,
                              onEnableShowMeAvailableShifts: (MergedStoreData) -> Unit,
                              onDisableShowMeAvailableShifts: (MergedStoreData) -> Unit,
                              openMapsAppIntent: (String) -> Unit) {

    // Until the LiveData emits, NONE is used, so the first composition shows the list rather than
    // a dialog.
    val state by viewModel.dialog.observeAsState(HebDialogInformation.NONE)
    // This is remembered above the branch, so the scroll position survives while the dialog
    // replaces the list and comes back when the dialog returns to NONE.
    val lazyListState = rememberLazyListState()

    // Any dialog value other than NONE takes the whole screen in place of the list.
    if(state !is HebDialogInformation.NONE) {
        ErrorDialog(hebDialogInformation = state)
    } else {
        Column (modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            ShiftsInOtherLocationsList(onEnableShowMeAvailableShifts, onDisableShowMeAvailableShifts, viewModel, lazyListState, openMapsAppIntent)
        }
    }
}


@Composable
fun ShiftsInOtherLocationsList(
    onEnableShowMeAvailableShifts: (MergedStoreData) -> Unit,
    onDisableShowMeAvailableShifts: (MergedStoreData) -> Unit,
    viewModel: PreferencesViewModel,
    lazyListState: LazyListState,
    openMapsAppIntent: (String) -> Unit) {

    // State for the search text
    val searchText = remember { mutableStateOf(TextFieldValue("")) }

    // Current list of stores
    val storesList = viewModel.storesListToShow.value

    // Filter the stores based on the search text
    val filteredStores = if (searchText.value.text.isBlank()) {
        // isBlank treats input made only of spaces as empty, so it keeps the full list.
        storesList
    } else {
        // A store stays if any of six fields contains the text, ignoring case. For example, "aus"
        // matches the city "Austin", and "12" matches store number 1203 through its string form.
        // The search text lives in this composable, so it is empty again whenever the list comes
        // back after a dialog.
        storesList.filter { store ->
            listOf(
                store.storeInformation.storeName,
                store.storeInformation.storeNumber.toString(),
                store.storeInformation.streetName,
                store.storeInformation.zipCode,
                store.storeInformation.city,
                store.storeInformation.state
            ).any { it.contains(searchText.value.text, ignoreCase = true) }
        }
    }

    LazyColumn(state = lazyListState) {
        // The search bar is the first lazy item, so it scrolls away together with the rows.
        item {
            DlsSearchBar(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PADDINGS.paddingLarge, vertical = PADDINGS.paddingSmall),
                searchText
            )
        }
        // Each row's lambdas capture that row's store, so the callbacks get its MergedStoreData
        // and the maps callback gets its formatted full address.
        items(filteredStores) { store ->
            ShiftInOtherLocationsListRow(
                store = store,
                onOpenMapsAppIntent = { openMapsAppIntent(store.getFormattedFullAddress()) },
                onEnableShowMeAvailableShifts = { onEnableShowMeAvailableShifts(store) },
                onDisableShowMeAvailableShifts = { onDisableShowMeAvailableShifts(store) }
            )
        }
    }
}
