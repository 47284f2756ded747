package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.amplitude.ampli.MsmSortApplied
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.analytics.MSM2AmplitudeManager
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.view.UseCaseMsm2QuickDateChangeHandling
import com.squareup.moshi.JsonAdapter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import timber.log.Timber

class MSM2ViewModel(
    private val app: Application,
    internal val repository: MSM2Repository,
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val amplitudeManager: MSM2AmplitudeManager
) : AndroidViewModel(app) {


    private val tagViewfilters = MutableLiveData<TagViewFilters>()

    private val isValidStaffGroupSelected = SingleLiveEvent<Boolean>()

    private val _date = MutableLiveData<LocalDate>()

    private val _selectedStaffGroups = MutableLiveData<StaffGroupState>()

    private val sortedAndFilteredShifts = MediatorLiveData<List<Shift>>()

    private val shiftsFilteredForUpcomingBufferTimes = MediatorLiveData<List<Shift>>()

    private val _selectedTab = MutableLiveData<ShiftRowType>()

    private val shiftsTabSortType = MutableLiveData<UseCaseShiftSortAndFilter.ShiftSorts>()

    private val upcomingTabSortType = MutableLiveData<UseCaseShiftSortAndFilter.ShiftSorts>()

    private val msm2Title = MutableLiveData<Msm2Title>()


    /**
     * After the user has switched, the saved location and staff groups are only restored
     * when the location is still one of the user's locations and the staff groups still
     * belong to that location. Otherwise the saved user defaults are used.
     */
    private suspend fun hasValidDefaultsAfterLaunch(peoplesoftId: String): Boolean {
        // The flag defaults to true when never written, so a first launch takes the validation
        // path below.
        val userSwitched = sharedPrefsUtil.getBoolean("MSM_USER_SWITCHED_KEY", true)
        if (!userSwitched) {
            sharedPrefsUtil.getBoolean("MSM_USER_SWITCHED_KEY", false)
            return hasValidUserDefaults()
        }
        // The flag is cleared before the network checks, so only the first launch after a switch
        // revalidates against the server, even if those checks fail.
        sharedPrefsUtil.save("MSM_USER_SWITCHED_KEY", false)
        val savedLocation = readSavedLocation()
        val savedStaffGroup = readSavedStaffGroup()
        val locationsResult = repository.getUserLocations(peoplesoftId)
        // A failed locations call or no saved location counts as no match, so the method returns
        // false and nothing is restored.
        val hasMatchingLocation = locationsResult is NetworkResult.Success &&
            locationsResult.data.firstOrNull { savedLocation != null && savedLocation.id == it.id } != null
        // With no saved location the staff groups are requested with an empty id; the result can
        // never match because a null saved group fails the check below.
        val staffGroupsResult = repository.getStaffGroups(savedLocation?.id ?: "")
        val hasMatchingStaffGroup = staffGroupsResult is NetworkResult.Success &&
            hasMatchingMultipleStaffGroup(savedStaffGroup, staffGroupsResult.data)
        if (hasMatchingLocation && hasMatchingStaffGroup) {
            // postValue is used because this runs in a suspend function that may not be on the
            // main thread.
            _location.postValue(savedLocation)
            setDefaultStaffGroup(savedStaffGroup)
            return true
        }
        return false
    }

    private fun hasMatchingMultipleStaffGroup(
        oldMultiStaffGroup: StaffGroupState?,
        staffGroupsFromLocation: List<StaffGroup>
    ): Boolean {
        if (oldMultiStaffGroup == null) {
            return false
        }
        // Every saved staff group must still exist at the location; an empty saved list passes
        // because containsAll on an empty list is true.
        return staffGroupsFromLocation.containsAll(oldMultiStaffGroup.staffGroups)
    }

    /**
     * Restores only when both location and staff groups were saved; nothing is checked against the
     * server here.
     */
    fun hasValidUserDefaults(): Boolean {
        val savedLocation = readSavedLocation()
        val savedStaffGroup = readSavedStaffGroup()
        if (savedLocation != null && savedStaffGroup != null) {
            _location.postValue(savedLocation)
            setDefaultStaffGroup(savedStaffGroup)
            return true
        }
        return false
    }

    /**
     * If the network call for user defaults was successful, then this function will cause
     * the state to be reset for the location and staff group.
     */
    internal fun saveUserDefaultsOnSuccess(defaultResponse: NetworkResult<UserDefaults>) {
        // Failure results leave the current location, staff groups and saved preferences
        // untouched.
        if (defaultResponse is NetworkResult.Success) {
            defaultResponse.data.primaryLocation?.let {
                isValidStaffGroupSelected.value = true
                val gson = JSONUtil.getTypeAdapter(Location::class.java) as JsonAdapter<Location>
                val locationString = gson.toJson(it)
                sharedPrefsUtil.save("msm_default_location", locationString)
            }
            ?: sharedPrefsUtil.remove("msm_default_location")
            // Assigned after saving, so observers see a location that is already persisted.
            _location.value = defaultResponse.data.primaryLocation
            // Adds the primary staff group to the current selection instead of replacing it.
            setStaffGroup(defaultResponse.data.primaryStaffGroup)
        }
    }



    //************************** LOCATION ************************

    private val _location = MutableLiveData<Location>()


    fun setDate(date: LocalDate) {
        _date.value = date
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.getMsm2Title(date)
    }

    fun getDateFilterString(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
    }

    /**
     * When the location selected has changed, it will automatically reset the Mutltiple Staff Groups
     * that were previously selected
     */
    fun setNewLocation(location: Location) {
        // Tag filters are cleared before the location changes so filters from the old location do
        // not apply to the new one.
        tagViewfilters.value?.clear()
        setLocation(location)
    }

    private fun setLocation(location: Location?) {
        val newLocation: Location?
        if (location != null) {
             newLocation = location
            // The current selection is read before matchStaffGroupsToLocation runs so it can be
            // compared with the new location's groups.
            val oldMultipleStaffGroups: StaffGroupState? = _selectedStaffGroups.value
            isValidStaffGroupSelected.value = true
            // Runs before _location is updated, so staff group observers fire ahead of location
            // observers.
            matchStaffGroupsToLocation(location.id, oldMultipleStaffGroups)
            val gson = JSONUtil.getTypeAdapter(Location::class.java) as JsonAdapter<Location>
            val locationString = gson.toJson(newLocation)
            sharedPrefsUtil.save("msm_default_location", locationString)
        }
        else {
            newLocation = null
            sharedPrefsUtil.remove("msm_default_location")
        }
        // Set in both branches; a null location clears the observed value as well as the saved
        // one.
        _location.value = newLocation
    }

    /**
     * The chosen sort is saved by enum name and also stored in shiftsTabSortType so the UI
     * reflects it.
     */
    fun applySelectedShiftsTabSort(selectedSort: UseCaseShiftSortAndFilter.ShiftSorts, shifts: List<Shift>, triggerAnalytics: Boolean) {
        if (triggerAnalytics) {
            amplitudeManager.sendMsmSortApplied(
                staffGroups = getSelectedStaffGroups().value?.getAllNames()
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                staffGroupIds = getSelectedStaffGroups().value?.getAllIds()
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                sort = getSortForAnalytics(shiftsTabSortType.value!!)
            )
        }

        sharedPrefsUtil.save("msm2_shifts_tab_selected_sort", selectedSort.name)

        // Exhaustive over ShiftSorts, so a new sort value will not compile until a branch is added
        // here and in getSortForAnalytics.
        when (selectedSort) {
            UseCaseShiftSortAndFilter.ShiftSorts.START_TIME_SORT -> {
                sortedAndFilteredShifts.value =
                    UseCaseShiftSortAndFilter.sortAndFilterForShiftsTabByStartTime(
                        shifts,
                        _date.value
                    )
                shiftsTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.START_TIME_SORT
            }

            UseCaseShiftSortAndFilter.ShiftSorts.END_TIME_SORT -> {
                sortedAndFilteredShifts.value =
                    UseCaseShiftSortAndFilter.sortAndFilterForShiftsTabByEndTime(
                        shifts,
                        _date.value
                    )
                shiftsTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.END_TIME_SORT
            }

            UseCaseShiftSortAndFilter.ShiftSorts.UPCOMING_TIME_SORT -> {
                sortedAndFilteredShifts.value =
                    UseCaseShiftSortAndFilter.sortAndFilterForShiftsTabByUpcomingTime(
                        shifts,
                        _date.value
                    )
                shiftsTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.UPCOMING_TIME_SORT
            }

            UseCaseShiftSortAndFilter.ShiftSorts.PARTNER_NAME_SORT -> {
                sortedAndFilteredShifts.value =
                    UseCaseShiftSortAndFilter.sortAndFilterForShiftsTabByPartnerName(
                        shifts,
                        _date.value
                    )
                shiftsTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.PARTNER_NAME_SORT
            }
        }
    }


    /**
     * Upcoming tab counterpart; it sorts without the date and stores results in
     * shiftsFilteredForUpcomingBufferTimes.
     */
    fun applySelectedUpcomingTabSort(selectedSort:UseCaseShiftSortAndFilter.ShiftSorts, shifts:List<Shift>, triggerAnalytics: Boolean) {
        if (triggerAnalytics) {
            amplitudeManager.sendMsmSortApplied(
                staffGroups = getSelectedStaffGroups().value?.getAllNames()
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                staffGroupIds = getSelectedStaffGroups().value?.getAllIds()
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                sort = getSortForAnalytics(shiftsTabSortType.value!!)
            )
        }

        sharedPrefsUtil.save("msm2_upcoming_tab_selected_sort", selectedSort.name)

        when (selectedSort) {
            UseCaseShiftSortAndFilter.ShiftSorts.START_TIME_SORT -> {
                shiftsFilteredForUpcomingBufferTimes.value =
                    UseCaseShiftSortAndFilter.sortAndFilterByStartTime(
                        shifts
                    )
                upcomingTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.START_TIME_SORT
            }

            UseCaseShiftSortAndFilter.ShiftSorts.END_TIME_SORT -> {
                shiftsFilteredForUpcomingBufferTimes.value =
                    UseCaseShiftSortAndFilter.sortAndFilterByEndTime(
                        shifts
                    )
                upcomingTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.END_TIME_SORT
            }

            UseCaseShiftSortAndFilter.ShiftSorts.UPCOMING_TIME_SORT -> {
                shiftsFilteredForUpcomingBufferTimes.value =
                    UseCaseShiftSortAndFilter.sortAndFilterUpcoming(
                        shifts
                    )
                upcomingTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.UPCOMING_TIME_SORT
            }

            UseCaseShiftSortAndFilter.ShiftSorts.PARTNER_NAME_SORT -> {
                shiftsFilteredForUpcomingBufferTimes.value =
                    UseCaseShiftSortAndFilter.sortAndFilterByPartnerName(
                        shifts
                    )
                upcomingTabSortType.value =
                    UseCaseShiftSortAndFilter.ShiftSorts.PARTNER_NAME_SORT
            }
        }
    }

    private fun getSortForAnalytics(sortType:UseCaseShiftSortAndFilter.ShiftSorts): MsmSortApplied.SortApplied {
        return when (sortType) {
            UseCaseShiftSortAndFilter.ShiftSorts.START_TIME_SORT -> {
                MsmSortApplied.SortApplied.START
            }
            UseCaseShiftSortAndFilter.ShiftSorts.END_TIME_SORT -> {
                MsmSortApplied.SortApplied.END
            }
            UseCaseShiftSortAndFilter.ShiftSorts.UPCOMING_TIME_SORT -> {
                MsmSortApplied.SortApplied.UPCOMING
            }
            UseCaseShiftSortAndFilter.ShiftSorts.PARTNER_NAME_SORT -> {
                MsmSortApplied.SortApplied.NAME
            }
        }
    }

    /**
     * Formats the location's id and name for display, or returns an empty string when there is no location
     */
    fun getLocationAsString(location: Location?): String {
        if (location == null) {
            return ""
        }

        // Produces display text such as id and name from the string resource, for example "123"
        // and "Store" filled into its two slots.
        return app.getString(R.string.msm2_settings_location_value, location.id, location.name)
    }

    fun setNewStaffGroup(staffGroup: StaffGroup?) {
        tagViewfilters.value?.clear()
        setStaffGroup(staffGroup)
    }

    private fun setStaffGroup(staffGroup: StaffGroup?) {
        // The size is captured before the change so the tab switch below can compare before and
        // after.
        val oldStaffGroupSize = _selectedStaffGroups.value?.staffGroups?.size ?: 0
        // Duplicates are ignored, so adding an already selected group only re-saves and re-checks
        // the tab.
        if (staffGroup != null && _selectedStaffGroups.value?.staffGroups?.contains(staffGroup) == false) {
            // With no current selection state the method returns early without saving or changing
            // the tab.
            _selectedStaffGroups.value?.staffGroups?.add(staffGroup) ?: return
            // The list is changed in place, so the value is reassigned to make observers see the
            // change.
            _selectedStaffGroups.value = _selectedStaffGroups.value
        }
        saveSelectedStaffGroupsToSharedPreferences()
        setDefaultTabBasedOnStaffGroupsSelected(prevStaffGroupListSize = oldStaffGroupSize)
    }

    /**
     * Going from several groups to one selects the upcoming tab; going from one to several selects
     * the shifts tab; other changes keep the current tab. For example 3 to 1 gives UPCOMING, 1 to
     * 2 gives SHIFTS, 0 to 1 changes nothing.
     */
    private fun setDefaultTabBasedOnStaffGroupsSelected(prevStaffGroupListSize: Int) {

        fun Int.hasStaffGroupsChangedFromMultiToSingleDept(): Boolean {
            if (this > 1) {
                val currentSize = _selectedStaffGroups.value?.staffGroups?.size ?: 0
                if (currentSize == 1)
                    return true
            }
            return false
        }

        fun Int.hasStaffGroupChangedFromSingleToMultiDepts(): Boolean {
            if (this == 1) {
                val currentSize = _selectedStaffGroups.value?.staffGroups?.size ?: 0
                if (currentSize > 1)
                    return true
            }
            return false
        }

        when  {
            prevStaffGroupListSize.hasStaffGroupsChangedFromMultiToSingleDept() -> {
                _selectedTab.value = ShiftRowType.UPCOMING
            }
            prevStaffGroupListSize.hasStaffGroupChangedFromSingleToMultiDepts() -> {
                _selectedTab.value = ShiftRowType.SHIFTS
            }
        }

    }


    private fun setDefaultStaffGroup(staffGroup: StaffGroupState?) {
        if (staffGroup != null) {
            // A null saved selection keeps the current state; postValue allows calls from
            // background threads.
            _selectedStaffGroups.postValue(staffGroup)
        }
    }

    fun removeStaffGroup(staffGroup: StaffGroup) {
        val oldStaffGroupSize = _selectedStaffGroups.value?.staffGroups?.size ?: 0
        // Removed in place without reassigning, so observers of the selection are not notified of
        // this change.
        _selectedStaffGroups.value?.staffGroups?.remove(staffGroup)
        saveSelectedStaffGroupsToSharedPreferences()
        setDefaultTabBasedOnStaffGroupsSelected(prevStaffGroupListSize = oldStaffGroupSize)
    }

    fun clearAllSelectedStaffGroups() {
        // Replaces the selection with a new empty state but leaves saved preferences and the
        // selected tab unchanged.
        _selectedStaffGroups.value = StaffGroupState()
    }


}
