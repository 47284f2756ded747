/*
 * Draws one nearby store and turns its taps into callbacks. Neither composable holds state of its
 * own; both redraw from the MergedStoreData passed in. NearbyStoreDetailContent reports which
 * store was tapped. ShiftInOtherLocationsListRow adapts those store-taking callbacks to the list's
 * no-argument enable, disable and open-maps actions, choosing enable or disable for the switch
 * from the store's current toggle state.
 */
package com.soldavex.myschedule2.preferences.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.myschedule2.preferences.repository.LocationToggleState
import com.soldavex.myschedule2.preferences.repository.MergedStoreData

/**
 * One nearby store in the "shifts in other locations" list: its name, address and distance, a
 * switch for seeing its open shifts, and the store's directions (MORE). A store whose shifts are
 * on offers REMOVE, one turned off offers UNDO; the switch is locked while a change is on its way.
 */
@Composable
fun NearbyStoreDetailContent(
    nearbyLocation: MergedStoreData,
    onMoreClicked: (MergedStoreData) -> Unit,
    onRemoveClicked: (MergedStoreData) -> Unit,
    onUndoClicked: (MergedStoreData) -> Unit,
    onToggleSwapAvailabilityClicked: (MergedStoreData) -> Unit,
) {
    val store = nearbyLocation.storeInformation
    // This one toggle state drives whether the switch is checked, whether it can be tapped and
    // which text button appears.
    val state = nearbyLocation.shiftsInStoreLocationEnabled
    Column(Modifier.fillMaxWidth().padding(PADDINGS.paddingLarge)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("${store.storeName} #${store.storeNumber}", fontWeight = FontWeight.Bold)
                Text("${store.streetName}, ${store.city}, ${store.state} ${store.zipCode}")
                // The distance is printed exactly as stored, with no rounding or formatting here.
                Text("${nearbyLocation.distanceInMiles} mi")
            }
            Switch(
                checked = state == LocationToggleState.ENABLED,
                enabled = state != LocationToggleState.LOADING,
                onCheckedChange = { onToggleSwapAvailabilityClicked(nearbyLocation) }
            )
        }
        Row {
            TextButton(onClick = { onMoreClicked(nearbyLocation) }) { Text("MORE") }
            when (state) {
                LocationToggleState.ENABLED -> TextButton(onClick = { onRemoveClicked(nearbyLocation) }) { Text("REMOVE") }
                LocationToggleState.DISABLED -> TextButton(onClick = { onUndoClicked(nearbyLocation) }) { Text("UNDO") }
                // While LOADING only MORE is offered, so no second change can start until the
                // state settles.
                LocationToggleState.LOADING -> Unit
            }
        }
    }
}

/**
 * A row of the stores list: the switch and REMOVE/UNDO turn the store's shifts on or off, MORE opens
 * the store's address in a maps app.
 */
@Composable
fun ShiftInOtherLocationsListRow(
    store: MergedStoreData,
    onOpenMapsAppIntent: () -> Unit,
    onEnableShowMeAvailableShifts: () -> Unit,
    onDisableShowMeAvailableShifts: () -> Unit,
) {
    NearbyStoreDetailContent(
        nearbyLocation = store,
        onMoreClicked = { onOpenMapsAppIntent() },
        onRemoveClicked = { onDisableShowMeAvailableShifts() },
        onUndoClicked = { onEnableShowMeAvailableShifts() },
        onToggleSwapAvailabilityClicked = {
            if (store.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED) onDisableShowMeAvailableShifts()
            else onEnableShowMeAvailableShifts()
        },
    )
}
