/*
 * Starts the create-availability flow: it stores the given entry point in a copy of the shared
 * analytics information, logs the start event, then hands that copy and the
 * new-availability-request destination to the caller's callback.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel

import com.amplitude.ampli.CreateAvailabilityStart
import com.soldavex.myschedule3.models.data.AvailabilitySharedAnalyticsInformation
import com.soldavex.myschedule3.models.data.EntryPoint
import com.soldavex.myschedule3.models.data.navigation.NavigationItem

object UseCaseAvailabilityNavigation {


    /**
     * Navigates to Create Availability screen.
     */
    fun navigateToAvailabilityRequest(
        entryPoint: EntryPoint,
        previousAnalyticsInformation: AvailabilitySharedAnalyticsInformation,
        logCreateAvailability: (CreateAvailabilityStart.EntryPoint) -> Unit,
        updatedStateCallback: (AvailabilitySharedAnalyticsInformation, NavigationItem) -> Unit
    ) {

        val updatedAnalyticsInfo = previousAnalyticsInformation.copy(entryPoint = entryPoint)
        // The entry point is read from the updated copy, not the previous information, so the
        // logged value always matches the entryPoint argument.
        logCreateAvailability(updatedAnalyticsInfo.getAvailabilityStartEntryPoint())
        // The previous information object is left unchanged; the caller must store the returned
        // copy for the new entry point to stick.
        updatedStateCallback(updatedAnalyticsInfo, NavigationItem.NewAvailabilityRequest)

    }
}
