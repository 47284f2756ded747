/*
 * Starts the availability selections flow. It records which selections flow the chosen type maps
 * to and sends the create-type analytics event. It then stores the type and navigates to the
 * selections screen.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

import com.soldavex.myschedule3.models.data.SelectionsFlow
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.data.navigation.NavigationItem

internal fun SharedViewModel.goToSelections(selectionsType: SelectionsType) {
    // The flow must be set first, because the event below reads it from this updated copy.
    availabilityAnalyticsInformation = availabilityAnalyticsInformation.copy(
        selectionsFlow = when (selectionsType) {
            SelectionsType.OpenAvailability -> SelectionsFlow.OPEN
            SelectionsType.CreateAvailability -> SelectionsFlow.NEW
            SelectionsType.UpdateCurrentAvailability -> SelectionsFlow.CURRENT
            is SelectionsType.EditAvailability -> SelectionsFlow.EDIT
        }
    )

    availabilityAmplitudeManager.sendAvailabilityCreateTypeSelected(
        availabilityAnalyticsInformation.getCreateTypeSelectedEntryPoint(),
        availabilityAnalyticsInformation.getCreateTypeSelectionsFlow(),
    )

    // The type is stored before the destination changes.
    availabilityTypeSelected.value = selectionsType
    navigationDestination.value = NavigationItem.AvailabilitySelections
}
