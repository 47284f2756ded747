package com.soldavex.myschedule2.preferences

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.stores.StoreInformation
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.myschedule2.logile.EmployeeDetail
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.preferences.repository.LocationToggleState
import com.soldavex.myschedule2.preferences.repository.MergedStoreData
import com.soldavex.myschedule2.preferences.repository.PreferencesRepository
import com.soldavex.myschedule2.preferences.repository.StoreData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.joda.time.LocalDate

object UseCaseShiftsInOtherLocations {

    /**
     * Formats current Date and returns as yyyy-MM-dd
     * @return yyyy-MM-dd formatted current date
     */
    fun getGigRequestStartDate(): String {
        return LocalDate()
            .toString("yyyy-MM-dd")
    }

    /**
     * Merges store list information (home store excluded)
     * and sorts stores by toggle state and distance
     */
    fun mergeStoresListAndGigOrgsList(
        storesListResponse: List<StoreInformation>,
        gigOrgsListResponse: List<StoreData>?,
        homeStore: StoreInformation?,
        employeeRequestsList: List<EmployeeRequest>
    ): List<MergedStoreData> {
        val mergedList =
            gigOrgsListResponse?.mapNotNull { gigOrgData ->
                // Find matching store by store number from storeName
                val matchingStore = findMatchingStore(storesListResponse, gigOrgData)

                matchingStore?.let { storeInfo ->
                    val distanceInMilesResult =
                        calculateDistance(homeStore, storeInfo)
                    val shiftsInStoreLocationEnabled =
                        determineToggleState(employeeRequestsList, gigOrgData)
                    MergedStoreData(
                        gigStoreData = gigOrgData,
                        storeInformation = storeInfo,
                        distanceInMiles = distanceInMilesResult,
                        shiftsInStoreLocationEnabled = shiftsInStoreLocationEnabled
                    )
                }
            }?.toMutableList()

        // 1. Remove the current/home store from the list
        homeStore?.let { storeToExclude ->
            mergedList?.removeIf { it.storeInformation.storeNumber == storeToExclude.storeNumber }
        }

        // 2. Sorting logic
        val sortedMergedStoreData = mergedList
            ?.sortedWith(
                compareByDescending<MergedStoreData> {
                    // Descending on a boolean puts ENABLED stores (true) before all others; ties
                    // fall through to distance.
                    it.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED
                }.thenBy {
                    // A blank or non-numeric distance becomes null, and thenBy orders null before
                    // any number, so stores without a distance come first within each toggle
                    // group.
                    it.distanceInMiles.toDoubleOrNull()
                }
            )
        // A null gig org list yields an empty list rather than null.
        return sortedMergedStoreData ?: emptyList()
    }

    /**
     * Finds matching store by comparing store number from storeName
     */
    private fun findMatchingStore(
        storesList: List<StoreInformation>,
        gigOrgData: StoreData
    ): StoreInformation? {
        return storesList.find {
            // All digits in storeName are joined, so "Store 12 (345)" yields 12345; a name without
            // digits gives null and matches no store.
            gigOrgData.storeName?.filter { char -> char.isDigit() }?.toIntOrNull() ==
                it.storeNumber
        }
    }

    /**
     * Calculates distance in miles between home store and matching store
     */
    private fun calculateDistance(
        homeStore: StoreInformation?,
        storeInformation: StoreInformation,
    ): String {
       // Without a home store the distance is empty, which the sort treats as a missing distance.
       return homeStore?.let { home ->
            StoreInformation.getDistanceBetweenStores(
                firstStore = home,
                secondStore = storeInformation
            )
        } ?: ""
    }

    /**
     * Determines toggle state based on employee requests:
     * - DISABLED if no matching request found
     * - ENABLED if request found and isNetworkingToStoreDisabled is false
     * - DISABLED if request found and isNetworkingToStoreDisabled is true
     */
    private fun determineToggleState(
        employeeRequestsList: List<EmployeeRequest>,
        gigOrgData: StoreData,
    ): LocationToggleState {
        val gigOrgEmployeeRequest =
            employeeRequestsList.find {
                // Only the first gig department's deptId is compared; a null or empty gigDeptList
                // gives null, which still matches any request whose gigToOrgId is null.
                it.gigToOrgId == gigOrgData.gigDeptList?.firstOrNull()?.deptId
            }
        if (gigOrgEmployeeRequest == null) {
            return LocationToggleState.DISABLED
        } else {
            // A null isNetworkingToStoreDisabled counts as disabled, so only an explicit false
            // enables the toggle.
            return if (gigOrgEmployeeRequest.isNetworkingToStoreDisabled == false) {
                LocationToggleState.ENABLED
            } else {
                LocationToggleState.DISABLED
            }
        }
    }

    /**
     * Retrieves the current store information using the given store number.
     * @param allStores The list of all available stores.
     * @return The matching StoreInformation object, or null if the store is not found.
     */
    fun getCurrentStoreInfo(storeNumber: String?, allStores: List<StoreInformation>): StoreInformation? {
        if (storeNumber.isNullOrEmpty()) return null
        // toInt throws NumberFormatException on a non-numeric or out-of-range number; only null
        // and empty are screened above.
        return allStores.find {it.storeNumber == storeNumber.toInt() }
    }

    private fun getEmployeeIdFlow(
        debugToolPreferences: DebugToolPreferences,
        userProfileRepository: UserProfileRepository
    ) = debugToolPreferences.logileEmployeeId.map { employeeId ->
        employeeId ?: userProfileRepository.getPersistenceUserProfile()?.employeeId
    }

    /**
     * Reads only the first emitted value; a missing id from both sources throws
     * InvalidSalesforceSessionException.
     */
    suspend fun getEmployeeId(
        debugToolPreferences: DebugToolPreferences,
        userProfileRepository: UserProfileRepository
    ) = getEmployeeIdFlow(debugToolPreferences, userProfileRepository).first()
        ?: throw InvalidSalesforceSessionException()

    /**
     * Gets the employee home store number from the home focus org of the Logile employee details
     * @param employeeDetails The Logile employee details
     * @return The home store number, or null if no home focus org is found
     */
    private fun getFormattedEmployeeHomeStore(employeeDetails: EmployeeDetail): String? {
        val homeStoreOrg =
            employeeDetails.focusList?.find {
                // The first focus entry with homeFocus true is used; a null homeFocus is skipped.
                it.homeFocus == true
            }?.focusOrg
        return homeStoreOrg?.let {
            extractHomeStoreNumberWithinParenthesesInString(inputString = it)
        }
    }

    /**
     * Extracts the digits of the substring within parentheses from a given input string.
     * If no match is found, returns an empty string.
     *
     * For example, if the input content (focusOrg property from LogileEmployeeDetails) is:
     * "Base - AJ (334)"
     * the home store will be:
     * "334"
     *
     * @param inputString The input string.
     * @return The extracted home store number contained within parentheses, or an empty string.
     */
    fun extractHomeStoreNumberWithinParenthesesInString(inputString: String): String {
        // The lazy group stops at the first ")", so "A (12) B (34)" yields "12"; later parentheses
        // are ignored.
        val match = Regex("\\((.*?)\\)").find(inputString)
        val homeStoreName = match?.groups?.get(1)?.value
        // Non-digits inside the parentheses are dropped, so "(Store 334)" gives "334"; empty
        // parentheses give an empty string, not null.
        return homeStoreName?.filter { char -> char.isDigit() } ?: ""
    }

    /**
     * Gets the employee's home store number:
     * from the cached Logile employee details when the employee id override is enabled,
     * otherwise from the pay location of the persisted user profile
     */
     suspend fun getEmployeeHomeStore(
        debugToolPreferences: DebugToolPreferences,
        preferencesRepository: PreferencesRepository,
        userProfileRepository: UserProfileRepository
    ): String? {
        val isApplied = debugToolPreferences.getIsLogileEmployeeIdOverrideEnabled().first()
        // A null override flag is treated as not applied.
        return if (isApplied == true) {
            preferencesRepository.getEmployeeDetails()?.let { employeeDetailsResponse ->
                getFormattedEmployeeHomeStore(employeeDetailsResponse)
            }
        } else {
            userProfileRepository.getPersistenceUserProfile()?.payLocation
        }
    }

    /**
     * Same ordering as the merge step, for re-sorting after toggle changes: ENABLED first, then by
     * ascending distance.
     */
    fun sortStoresList(storesListToShow: List<MergedStoreData>): List<MergedStoreData> {
        val sortedMergedStoreData = storesListToShow
            .sortedWith(
                compareByDescending<MergedStoreData> {
                    it.shiftsInStoreLocationEnabled == LocationToggleState.ENABLED
                }.thenBy {
                    it.distanceInMiles.toDoubleOrNull()
                }
            )
        return sortedMergedStoreData
    }
}
