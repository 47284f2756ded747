package com.soldavex.msm2.models

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.MsmAction
import com.amplitude.ampli.PullToRefresh
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.Msm2ShiftVisibilityType
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseShiftMerge
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.UseCaseShiftSortAndFilter.ShiftSorts
import com.soldavex.msm2.UseCaseShiftVisibility
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.models.shiftsResponse.ShiftData
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.repository.MSM2Repository
import com.squareup.moshi.JsonAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDate

@SuppressLint("MissingPermission")
@HiltViewModel
class MSM2ViewModel @Inject constructor(
    val app: Application,
    private val repository: MSM2Repository,
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val webContentUtil: WebContentUtil,
    private val loadingUtil: ViewModelLoadingUtil,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val exceptionHandler: CoroutineExceptionHandler
) : AndroidViewModel(app) {


    private var settings: Settings? = null
    val tagViewfilters = MutableLiveData(TagViewFilters())

    private val _date = MutableLiveData<LocalDate>()
    private val _location = MutableLiveData<Location>()
    private val _shifts = MutableLiveData<List<Shift>>()
    private val _laneAssignments = MutableLiveData<List<LaneAssignment>>()

    private val _selectedTab = MutableLiveData<ShiftRowType>()

    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    private val _message = SingleLiveEvent<String>()

    private val shiftsTabSortType = MutableLiveData(UseCaseShiftSortAndFilter.ShiftSorts.START_TIME_SORT)
    private val upcomingTabSortType = MutableLiveData(UseCaseShiftSortAndFilter.ShiftSorts.UPCOMING_TIME_SORT)


    /**
     * An empty or missing selection removes the saved key instead of writing an empty state.
     * readSavedStaffGroup then returns null rather than a group with no members.
     */
    private fun saveSelectedStaffGroupsToSharedPreferences() {
        if (!_selectedStaffGroups.value?.staffGroups.isNullOrEmpty()) {
            val adapter = JSONUtil.getTypeAdapter(StaffGroupState::class.java) as JsonAdapter<StaffGroupState>
            val staffGroupsAsJsonString = adapter.toJson(_selectedStaffGroups.value)

            sharedPrefsUtil.save("msm_default_staffgroup", staffGroupsAsJsonString)
        } else {
            sharedPrefsUtil.remove("msm_default_staffgroup")
        }
    }


    /**
     * Returns an empty string for a null state. When several groups are selected, a fixed label is
     * shown instead of the group's id and name.
     */
    fun getStaffGroupAsString(staffGroup: StaffGroupState?): String {
        return staffGroup?.let {
            if (it.isMultiStaffGroup)
                app.getString(R.string.msm2_multiple_departments_selected)
            else
                app.getString(R.string.msm2_settings_staffgroup_value, it.displayId, it.name)
        } ?: ""
    }

    fun hasLoadedShifts(): Boolean {
        // True only when at least one shift has been merged; an empty result counts as not loaded.
        return !(_shifts.value.isNullOrEmpty())
    }

    /**
     * An empty string stands for "nothing saved", whether the key is absent or was stored blank,
     * and the result is null.
     */
    private fun readSavedLocation(): Location? {
        val locationString = sharedPrefsUtil.getString("msm_default_location", "")

        locationString?.let {
            if (it.isNotEmpty()) {
                val locationTypeAdapter = JSONUtil.getTypeAdapter(Location::class.java)
                // The parsed result is cast to Location without a null check, so saved JSON that
                // parses to null throws here.
                return locationTypeAdapter.fromJson(it) as Location
            }
        }

        return null
    }

    private fun readSavedStaffGroup(): StaffGroupState? {
        val resultString = sharedPrefsUtil.getString("msm_default_staffgroup", "")
        resultString?.let {
            if (it.isNotEmpty()) {
                val typeAdapter = JSONUtil.getTypeAdapter(StaffGroupState::class.java)
                // The parsed result is cast the same way as in readSavedLocation, so saved JSON
                // that parses to null throws here too.
                return typeAdapter.fromJson(it) as StaffGroupState
            }
        }
        return null
    }

    private val _selectedStaffGroups = MutableLiveData<StaffGroupState>()

    /**
     * Sort names that are unknown or missing fall back to the tab's default sort. postValue is
     * used, so the new values are applied on the main thread later and not at once.
     */
    private fun setInitialTabSorts() {
        val initialShiftsTabSort =
            sharedPrefsUtil.getString("msm2_shifts_tab_selected_sort")
        val initialUpcomingTabSort =
            sharedPrefsUtil.getString("msm2_upcoming_tab_selected_sort")
        shiftsTabSortType.postValue(
            UseCaseShiftSortAndFilter.getSortEnumValueFromSortString(initialShiftsTabSort)
                ?: ShiftSorts.START_TIME_SORT
        )
        upcomingTabSortType.postValue(
            UseCaseShiftSortAndFilter.getSortEnumValueFromSortString(initialUpcomingTabSort)
                ?: ShiftSorts.UPCOMING_TIME_SORT
        )
    }


    fun loadShifts(pullToRefresh: Boolean) {

        // A null tab is logged as unexpected but still counted as the SHIFTS view, so the refresh
        // can go ahead.
        val currentView = when (selectedTab.value) {
            null -> {
                val e = UnexpectedDataError("Was expecting object of type ${PullToRefresh.View::class.java.simpleName}, but was null instead")
                Timber.e(e)
                PullToRefresh.View.SHIFTS
            }
            ShiftRowType.SHIFTS -> PullToRefresh.View.SHIFTS
            ShiftRowType.UPCOMING -> PullToRefresh.View.UPCOMING
            ShiftRowType.ACTIVITY -> PullToRefresh.View.ACTIVITY
            ShiftRowType.HIDDEN -> PullToRefresh.View.HIDDEN
            ShiftRowType.TAGS -> PullToRefresh.View.TAGS
        }
        // The analytics event is sent before the location and staff group checks. A
        // pull-to-refresh is therefore recorded even when no request is made.
        if (pullToRefresh) {
            coreAmplitudeManager.sendPullToRefresh("myschedulemanager2", currentView)
        }
        // With no location or no selected staff groups, nothing is loaded.
        val selectedLocation = location.value?.id ?: return
        val selectedStaffGroups: List<com.soldavex.msm2.models.location.StaffGroup> = selectedStaffGroups.value?.staffGroups ?: return
        getShiftsData(selectedLocation, selectedStaffGroups, _date.value)
    }


    private fun getShiftsData(
        locationNumber: String,
        staffGroups: List<StaffGroup>,
        date: LocalDate?
    ) {
        // The loading indicator stays active until this coroutine completes, whether it succeeds
        // or fails.
        viewModelScope.launch(exceptionHandler) {
            val shifts = repository.getShiftsDataPackage(locationNumber, staffGroups, date)
            processShiftDataPackage(shifts)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }


    private fun processShiftDataPackage(result: ShiftDataPackage) {
        // A fatal error stops processing before any merge, so the current shifts stay on screen
        // unchanged.
        if (result.fataError != null) {
            Timber.e(result.fataError)
            _networkFailure.value = NetworkResult.Failure(result.fataError)
            return
        }
        // Shifts are merged before the non-fatal error is reported. The user then sees the fresh
        // data as well as the failure event.
        mergeShiftsWithSettingsAndLaneAssignments(result.shifts, result.settings, result.laneAssignments)

        if (result.nonFatalError != null) {
            Timber.e(result.nonFatalError)
            _networkFailure.value = NetworkResult.Failure(result.nonFatalError)
        }
    }

    private fun handleShiftsResult(
        result: NetworkResult<ShiftsResponse>,
        detailsViewModelIn: MSM2ShiftDetailsViewModel? = null
    ) {
        when (result) {
            is NetworkResult.Success -> result.data.shifts?.let {
                mapShifts(it, detailsViewModelIn)
            }
            is NetworkResult.Failure -> {
                Timber.e(result.error)
                _networkFailure.value = result
            }
        }
    }

    private fun mapShifts(
        shiftsIn: List<ShiftData>,
        detailsViewModelIn: MSM2ShiftDetailsViewModel?
    ) {
        val mergedShifts = mergeShiftsWithSettingsAndLaneAssignments(shiftsIn)
        // The merge step already calls setTab with the same tab, so the tab is re-applied twice on
        // this path.
        setTab(_selectedTab.value)
        detailsViewModelIn?.let { detailsViewModel ->
            val mergedUpdatedShift = mergedShifts.firstOrNull {
                it.id == detailsViewModel.getShift().value?.id
            }
            val updatedDate = _date.value

            when {
                mergedUpdatedShift != null && updatedDate != null -> detailsViewModel.initShiftOverrides(mergedUpdatedShift, updatedDate)
                // These two branches only build a value that is then discarded. Nothing is emitted
                // to any observer, and the details view model is left without new overrides.
                mergedUpdatedShift == null -> NetworkResult.Failure(Throwable("Could not find updated shift in returned data"))
                else -> object : BusinessLogicError("Today's date was null for msm2") {}
            }
        }
    }


    private fun mergeShiftsWithSettingsAndLaneAssignments(
        shiftsIn: List<ShiftData>,
        settingsIn: Settings? = null,
        laneAssignmentsIn: List<LaneAssignment>? = null
    ): List<Shift> {
        // Throws if no location is set. loadShifts returns early when the location or staff groups
        // are null, so this path expects both to exist before any merge runs.
        val locationId = location.value!!
        val associatedStaffGroups = selectedStaffGroups.value?.staffGroups!!
        val singleSelectedStaffGroup = _selectedStaffGroups.value?.singleStaffGroup

        // A null settingsIn keeps the previously cached settings. Callers that pass only shifts,
        // such as mapShifts after an update, reuse the settings from the last full load.
        settings = settingsIn?.let { it } ?: settings
        tagViewfilters.value?.settings = settings

        // A null laneAssignmentsIn reuses the cached assignments, or an empty list if none were
        // stored. A non-null list, even an empty one, replaces the cache after passing through
        // frontDoorLaneAssignments.
        val laneAssignments = when (laneAssignmentsIn) {
            null -> _laneAssignments.value?.let { it } ?: listOf()
            else -> UseCaseShiftMerge.frontDoorLaneAssignments(laneAssignmentsIn, webContentUtil)
        }

        _laneAssignments.value = laneAssignments

        val mergedShifts = UseCaseShiftMerge.mergeShiftsWithSettingsAndLaneAssignments(shiftsIn, locationId, associatedStaffGroups, settings, laneAssignments, singleSelectedStaffGroup, webContentUtil)
        this._shifts.value = mergedShifts

        setTab(_selectedTab.value)
        return mergedShifts
    }


    fun unHideAndUnRemoveShift(shift: Shift) {
        updateShift(shift, ActionId.UNHIDE_AND_UNREMOVE_SHIFT)
    }

    fun updateShiftVisibility(
        shift: Shift,
        visibilityType: Msm2ShiftVisibilityType,
        detailsViewModel: MSM2ShiftDetailsViewModel
    ) {
        updateShift(shift, UseCaseShiftVisibility.getUpdateActionId(visibilityType), detailsViewModel)
    }

    fun updateShift(
        shift: Shift,
        actionId: ActionId,
        detailsViewModel: MSM2ShiftDetailsViewModel? = null
    ) {
        // Without a selected location, the update is skipped and no analytics event is sent.
        val loc = _location.value?.id ?: return
        viewModelScope.launch(exceptionHandler) {
            val result = repository.updateShift(
                loc,
                shift.staffGroupId,
                shift.id,
                actionId,
                shift.lastUpdateId
            )

            // The analytics event for the action is sent whether or not the update succeeded.
            when(actionId){
                ActionId.PROGRESS_SHIFT -> sendActionEvent(MsmAction.MsmActionType.SHIFT_PROGRESSION)
                ActionId.REGRESS_SHIFT -> sendActionEvent(MsmAction.MsmActionType.BACK_UP_SEGMENT)
                ActionId.HIDE_SHIFT -> sendShiftHideEvent()
                ActionId.REMOVE_SHIFT -> sendShiftRemoveEvent()
                else -> {}
            }

            handleShiftsResult(result, detailsViewModel)
            // This message is posted even when handleShiftsResult has just reported a failure.
            _message.value = "Shift Updated"

        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

}
