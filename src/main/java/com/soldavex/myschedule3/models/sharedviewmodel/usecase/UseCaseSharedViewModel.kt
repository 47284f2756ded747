package com.soldavex.myschedule3.models.sharedviewmodel.usecase

import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.navigation.NavigationItem

object UseCaseSharedViewModel {

    /**
     * Called when you are on the New Availability screen and the user presses the back button
     *
     * @param analyticsInvoker Pass in a lambda that will perform the analytics
     * @param stateChangeCallback Pass in a lambda that will change the @SharedViewModel's state
     */
    fun onNewAvailabilityBackPressed (analyticsInvoker: () -> Unit,
                                      stateChangeCallback: (AvailabilityRequestCardInfo.AvailabilityRequestDetails?, NavigationItem) -> Unit) {
        // Analytics run before the state change, so the event is recorded even if the callback
        // replaces the screen.
        analyticsInvoker()
        // Passing null clears the availability request details while returning to the Availability
        // tab.
        stateChangeCallback(null, NavigationItem.BottomNavigation.Availability)
    }

    /**
     * Pass in the Mobile Clock-in location data
     * formatted as "12345=My Store Name,67890=My Other Store Name". This function will format it
     * into a map of store number to store name
     *
     * @param mobileClockInLocations Comma-separated "storeNumber=storeName" pairs
     *
     * @return Map of store number to store name, empty when the input is null or empty
     */
    fun formatMistSdkStoreLocations (mobileClockInLocations: String?): Map<Int, String> {
        // An empty string is filtered out first, since splitting it would yield one blank entry
        // that fails toInt.
        val storesInfo = mobileClockInLocations?.takeIf { it.isNotEmpty() }?.split(",")
            ?.map {
                // A non-numeric store number throws NumberFormatException; an entry without "="
                // throws IndexOutOfBoundsException on the next line.
                val locationStoreNumber = it.split("=")[0].toInt()
                val locationStoreName = it.split("=")[1]
                // A store number that appears twice keeps the last name, because toMap overwrites
                // earlier keys.
                locationStoreNumber to locationStoreName
            }?.toMap() ?: mapOf()
        return storesInfo
    }

}
