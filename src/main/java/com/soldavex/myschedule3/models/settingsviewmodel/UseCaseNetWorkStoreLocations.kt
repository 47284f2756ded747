package com.soldavex.myschedule3.models.settingsviewmodel

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.features.storeLocations.repository.LocationsRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.myschedule3.models.common.StoreLocationUtils
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.settings.LocationToggleState
import com.soldavex.myschedule3.models.data.settings.MergedStoreData
import com.soldavex.myschedule3.models.data.settings.StoreData
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.LocalDate

object UseCaseNetWorkStoreLocations {

    /**
     * Loads all stores, the employee's requests and home location, publishes the home store
     * (or null if it is not in the store list) to [employeeHomeStore] and returns the merged NetWorking stores.
     */
    suspend fun getNetWorkingStoreLocations(
        locationsRepository: LocationsRepository,
        repository: MySchedule3Repository,
        debugToolPreferences: DebugToolPreferences,
        userProfileRepository: UserProfileRepository,
        gigOrgsList: List<StoreData>?,
        employeeHomeStore: MutableStateFlow<Location?>
    ): List<MergedStoreData> {
        val storesList = locationsRepository.fetchHebStoreLocations()
        val employeeRequestList = repository.getEmployeeRequests()
        val employeeHomeLocationNumber = StoreLocationUtils.getEmployeeHomeLocationNumber(
            debugToolPreferences = debugToolPreferences,
            ms3Repository = repository,
            userProfileRepository = userProfileRepository
        )
        val homeStoreLocation =
            storesList.find { LocationNumber.parse(it.payLocationId) == employeeHomeLocationNumber }
        employeeHomeStore.value = homeStoreLocation

        val nearByNetWorkingStoreList = mergeStoresListAndGigOrgsList(
            storesListResponse = storesList,
            gigOrgsListResponse = gigOrgsList,
            homeStore = homeStoreLocation,
            employeeRequestsList = employeeRequestList,
        )
        return nearByNetWorkingStoreList
    }

    /**
     * Merges information from the full list of stores and the specific list of NetWorking locations
     * (gigOrgs) to create a single, sorted list of enriched locations.
     * * This function performs the following steps:
     * 1. Iterates through the 'gigOrgs' list, which contains the core identifiers for NetWorking stores.
     * 2. For each 'gigOrg', it finds the corresponding location details from the main store list
     *    and derives its toggle state from the employee requests.
     * 3. It assembles a new 'MergedStoreData' object for each item that has a matching store.
     * 4. The home store, if known, is removed from the list.
     * 5. Finally, it sorts the resulting list based on the following criteria:
     *    a. Primary sort: LocationToggleState.ENABLED items come first.
     *    b. Secondary sort: Within the same enabled status, items are sorted by distance in ascending order (nearest first).
     *
     * @return A sorted list of [MergedStoreData] containing complete information for each nearby network store.
     */

    private fun mergeStoresListAndGigOrgsList(
        storesListResponse: List<Location>,
        gigOrgsListResponse: List<StoreData>?,
        homeStore: Location?,
        employeeRequestsList: List<EmployeeRequest>
    ): List<MergedStoreData> {
        val mergedLocationsList = gigOrgsListResponse?.mapNotNull { gigOrgStore ->
            findMatchingStore(storesListResponse, gigOrgStore)?.let { storeDetails ->
                val cardState = determineToggleState(employeeRequestsList, gigOrgStore)
                // The display name combines the abbreviation and the pay location id, for example
                // "ABC | #123".
                val finalStoreName =
                    "${storeDetails.locationAbbreviation} | #${storeDetails.payLocationId}"
                val finalCityStateZip =
                    "${formatAddress(storeDetails.city)}, ${storeDetails.state} ${storeDetails.zipCode}"
                val finalFullAddress =
                    "${formatAddress(storeDetails.street)} $finalCityStateZip"
                // The distance is 0.0 when the home store is unknown or either store lacks
                // coordinates, so those stores sort as nearest within their toggle group.
                val distanceInMiles = getDistanceInMiles(homeStore, storeDetails)
                MergedStoreData(
                    storeId = gigOrgStore.storeId,
                    deptIdList = gigOrgStore.gigDeptList,
                    payLocationId = storeDetails.payLocationId,
                    unformattedStoreName = storeDetails.customStoreName ?: "",
                    locationAbbrAndNumber = finalStoreName,
                    street = formatAddress(storeDetails.street),
                    cityStateZip = finalCityStateZip,
                    // Store the formatted string for display purposes.
                    distanceInMiles = String.format(
                        Locale.getDefault(),
                        TWO_DECIMAL_PRECISION,
                        distanceInMiles
                    ),
                    shiftsInStoreLocationEnabled = cardState,
                    zipCode = storeDetails.zipCode ?: "",
                    city = storeDetails.city ?: "",
                    state = storeDetails.state ?: "",
                    formattedFullAddress = finalFullAddress,
                    distanceInMilesDouble = distanceInMiles,
                    storeNumber = gigOrgStore.storeNumber ?: "",
                    storeName = gigOrgStore.storeName ?: "",
                    latitude = storeDetails.latitude,
                    longitude = storeDetails.longitude
                )
            }
        }?.toMutableList()

        // The home store is matched by pay location id rather than by object, so it is dropped
        // even when it appears as a separate entry from the gig orgs.
        if (homeStore != null && mergedLocationsList != null) {
            mergedLocationsList.removeIf { it.payLocationId == homeStore.payLocationId }
        }

        // ENABLED stores come first and ties are broken by the unformatted distance, because the
        // formatted string would sort as text, putting "10.00" before "9.00".
        val sortedNetWorkLocationsList = mergedLocationsList
            ?.sortedWith(
                compareByDescending<MergedStoreData> { it.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED }
                    .thenBy { it.distanceInMilesDouble })
        // A null gig org list gives an empty result, so callers never receive null.
        return sortedNetWorkLocationsList ?: emptyList()
    }

    /**
     * Finds the store whose pay location id equals the number formed by the digits of the gig org's store name.
     */
    private fun findMatchingStore(
        storesList: List<Location>,
        gigOrgData: StoreData
    ): Location? {
        // Only the digits of the gig org name are compared, so a name like "Store 0123" matches
        // pay location id 123. A name with no digits never matches, and the result is skipped by
        // mapNotNull. toInt() throws if a payLocationId is not numeric.
        return storesList.find { storeInformation ->
            gigOrgData.storeName?.filter { it.isDigit() }?.toIntOrNull() == storeInformation.payLocationId.toInt()
        }
    }

    /**
     * A store is ENABLED only when a request for its first department exists and has isClearData
     * set to false. No request, a null department list, or a cleared request all give DISABLED.
     */
    private fun determineToggleState(
        requests: List<EmployeeRequest>,
        gigOrgData: StoreData
    ): LocationToggleState =
        if (requests.find { it.gigToOrgId == gigOrgData.gigDeptList?.firstOrNull()?.deptId }?.isClearData == false) {
            LocationToggleState.ENABLED
        } else {
            LocationToggleState.DISABLED
        }


    /**
     * Calculates the distance in miles between the user's home store and another store.
     *
     * `computeDistanceBetweenStores` returns a distance in meters, which is converted to miles here.
     */
    private fun getDistanceInMiles(
        homeStore: Location?,
        storeInformation: Location
    ): Double {
        return homeStore?.let {
            // 1. Calculate the distance between the stores, which is in METERS.
            val distanceInMeters = computeDistanceBetweenStores(
                firstStore = it,
                secondStore = storeInformation,
            )

            // 2. Convert the distance from meters to miles and return the raw decimal value.
            distanceInMeters * METER_TO_MILES_MULTIPLIER
        } ?: 0.0 // Return 0.0 if the home store is not available.
    }

    /**
     * Calculates the spherical distance in meters between the given [firstStore] and [secondStore]
     * locations based on their latitude and longitude.
     *
     * @param firstStore The first store location.
     * @param secondStore The second store location.
     * @return The distance in meters between the two locations, or 0.0 if any coordinate is missing.
     */
    private fun computeDistanceBetweenStores(
        firstStore: Location,
        secondStore: Location
    ): Double {
        // latitude and longitude are read again after the null check, hence the !! calls. A
        // missing coordinate on either store yields 0.0 rather than an error.
        return if (firstStore.latitude != null && firstStore.longitude != null
            && secondStore.latitude != null && secondStore.longitude != null
        ) {
            val firstCoordinates = LatLng(
                firstStore.latitude!!,
                firstStore.longitude!!
            )
            val secondCoordinates = LatLng(
                secondStore.latitude!!,
                secondStore.longitude!!
            )
            // SphericalUtil measures great-circle distance in meters, so the result ignores road
            // distance.
            SphericalUtil.computeDistanceBetween(
                firstCoordinates,
                secondCoordinates
            )
        } else {
            0.0
        }
    }

    /**
     * Formats a string representing an address by capitalizing the first letter of each word and converting the rest to lowercase.
     *
     * @param address The address string to format.
     * @return The formatted address string, or an empty string if the input is null.
     */

    fun formatAddress(address: String?): String {
        // A null address formats to an empty string, which keeps the template strings that use it
        // free of "null".
        val inputAddress = address ?: ""

        // Splitting on single spaces keeps runs of spaces as empty words, so the original spacing
        // survives the join. Each word is lowercased first, so "MAIN ST" becomes "Main St".
        return inputAddress.lowercase().split(" ")
            .joinToString(" ") { it ->
                if (it.isNotEmpty()) {
                    it.replaceFirstChar { it.titlecase() }
                } else {
                    it
                }
            }
    }


    /**
     * Filters a list of [MergedStoreData] based on a search criteria string.
     *
     * The function returns a new list containing only the stores where any of the
     * following fields contain the [searchText] string (case-insensitive):
     * - Store name
     * - Pay Location ID
     * - Street address
     * - Zip code
     * - City
     * - State
     *
     * If [searchText] is blank, the original [netWorkStoresList] is returned,
     * as filtering is not necessary.
     *
     * @param netWorkStoresList The list of network stores to filter.
     * @param searchText The text to search for within the store data.
     * @return A new, filtered list of [MergedStoreData], or the original list if the search text is blank.
     */

    fun filterStoresListWithSearchText(
        netWorkStoresList: List<MergedStoreData>,
        searchText: String
    ): List<MergedStoreData> {
        // A blank query returns the same list instance, not a copy.
        if (searchText.isBlank()) {
            return netWorkStoresList
        } else {
            // The search is a case-insensitive substring match against the gig org store name, not
            // the display abbreviation. For example, "tx" matches a state of "TX".
            return netWorkStoresList.filter {
                it.storeName.contains(searchText, ignoreCase = true) ||
                        it.payLocationId.contains(searchText, ignoreCase = true) ||
                        it.street.contains(searchText, ignoreCase = true) ||
                        it.zipCode.contains(searchText, ignoreCase = true) ||
                        it.city.contains(searchText, ignoreCase = true) ||
                        it.state.contains(searchText, ignoreCase = true)
            }
        }
    }

    /**
     * The date is today in the device's default time zone, formatted as an ISO date such as
     * 2024-01-31.
     */
    fun getGigRequestStartDate(): String {
        return LocalDate().toString("yyyy-MM-dd")
    }

    /**
     * Returns a new list in which every store sharing the request's storeId gets the new state,
     * while the order is kept. The list is not re-sorted, so a newly ENABLED store stays in place.
     */
    fun updateCardStateAndList(
        storesList: List<MergedStoreData>,
        gigRequest: MergedStoreData,
        cardState: LocationToggleState
    ): List<MergedStoreData> {
        return storesList.map { store ->
            if (store.storeId == gigRequest.storeId) {
                store.copy(shiftsInStoreLocationEnabled = cardState)
            } else {
                store
            }
        }
    }

    /**
     * The "%.2f" format is applied with the default locale, so some locales render a decimal
     * comma.
     */
    private const val TWO_DECIMAL_PRECISION = "%.2f"
    /**
     * This is an approximate miles-per-meter factor stored as a Float, which is widened to Double
     * when multiplied. For example, 1609 m works out to about 1.00 mile.
     */
    private const val METER_TO_MILES_MULTIPLIER = 0.000621f

}
