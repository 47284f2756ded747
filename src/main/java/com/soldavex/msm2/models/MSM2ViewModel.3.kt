package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.soldavex.core.features.announcement.AnnouncementUiData
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.compose.schedule.Msm2BottomSheetState
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.models.reports.ReportsTabState
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class MSM2ViewModel(
    private val debugToolPreferences: DebugToolPreferences,
    private val repository: MSM2Repository,
    private val userProfileRepository: UserProfileRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    val app: Application
) : AndroidViewModel(app) {

    /**
     * Must be assigned before first read, otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var appSettings: MobileAppSettings

    val tagViewfilters = MutableLiveData<TagViewFilters>()

    val isMSM2JsonViewEnabled: Boolean
        get() = debugToolPreferences.isMSM2JsonViewEnabled

    val isValidStaffGroupSelected = SingleLiveEvent<Boolean>()

    /**
     * A single-shot event, so a resubscribing observer does not receive the same defaults result
     * again.
     */
    private val _userDefaultsResponse = SingleLiveEvent<NetworkResult<UserDefaults>>()
    val userDefaultsResponse: LiveData<NetworkResult<UserDefaults>> = _userDefaultsResponse

    private val _date = MutableLiveData<LocalDate>()
    val date: LiveData<LocalDate> = _date

    private val _location = MutableLiveData<Location>()
    val location: LiveData<Location> = _location

    private val _reportsTabState = MutableLiveData<ReportsTabState>()
    val reportsTabState: LiveData<ReportsTabState> = _reportsTabState

    private val _selectedStaffGroups = MutableLiveData<StaffGroupState>()
    val selectedStaffGroups: LiveData<StaffGroupState> = _selectedStaffGroups

    private val _shifts = MutableLiveData<List<Shift>>()
    val unfilteredShifts: LiveData<List<Shift>> = _shifts

    val shiftsSortedForAll = MediatorLiveData<List<Shift>>()

    val sortedAndFilteredShifts = MediatorLiveData<List<Shift>>()

    val hiddenShifts = MediatorLiveData<List<Shift>>()

    val removedShifts = MediatorLiveData<List<Shift>>()

    val outsideDepartmentShifts = MediatorLiveData<List<Shift>>()

    val completedShifts = MediatorLiveData<List<Shift>>()

    val shiftsFilteredForActivities = MediatorLiveData<List<Shift>>()

    val shiftsFilteredForLaneAssignments = MediatorLiveData<List<Shift>>()

    val shiftsFilteredForUpcomingBufferTimes = MediatorLiveData<List<Shift>>()

    val shiftsFilteredForTagsView = MediatorLiveData<List<Shift>>()

    private val _laneAssignments = MutableLiveData<List<LaneAssignment>>()
    val laneAssignments: LiveData<List<LaneAssignment>> = _laneAssignments

    private val _shiftViewTabs = MediatorLiveData<List<ShiftRowType>>()
    val shiftViewTabs: LiveData<List<ShiftRowType>> = _shiftViewTabs

    private val _selectedTab = MutableLiveData<ShiftRowType>()
    val selectedTab: LiveData<ShiftRowType> = _selectedTab

    private val _noShiftDataFound = MediatorLiveData<Boolean>()
    val noShiftDataFound: LiveData<Boolean> = _noShiftDataFound

    /**
     * Emitted once per failure, so a recreated screen does not show the same error again.
     */
    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    val networkFailure: LiveData<NetworkResult.Failure> = _networkFailure

    private val _message = SingleLiveEvent<String>()
    val message: LiveData<String> = _message

    /**
     * Starts hidden so observers always receive a defined sheet state before anything opens it.
     */
    private val _bottomSheetState = MutableLiveData<Msm2BottomSheetState>(Msm2BottomSheetState.Hidden)
    val bottomSheetState: LiveData<Msm2BottomSheetState> = _bottomSheetState

    private val _announcements = MutableStateFlow<List<AnnouncementUiData>>(emptyList())
    val announcements: StateFlow<List<AnnouncementUiData>> = _announcements

    private val _inAppAnnouncementUrl = MutableStateFlow<String?>(null)
    val inAppAnnouncementUrl: StateFlow<String?> = _inAppAnnouncementUrl

    val shiftsTabSortType = MutableLiveData<UseCaseShiftSortAndFilter.ShiftSorts>()

    val upcomingTabSortType = MutableLiveData<UseCaseShiftSortAndFilter.ShiftSorts>()

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading

    val msm2Title = MutableLiveData<Msm2Title>()

    private val _isViewModelInitialized = MutableLiveData<Boolean>()
    val isViewModelInitialized: LiveData<Boolean> = _isViewModelInitialized

    /**
     * UPCOMING, TAGS and HIDDEN apply their own sort and filter; any other tab reuses the current
     * shiftsSortedForAll value, which is null until that list has been set.
     */
    private fun setSortedAndFilteredShifts(selectedTab: ShiftRowType, shifts: List<Shift>) {
        sortedAndFilteredShifts.value = when (selectedTab) {
            ShiftRowType.UPCOMING -> UseCaseShiftSortAndFilter.sortAndFilterUpcoming(shifts)
            ShiftRowType.TAGS -> UseCaseShiftSortAndFilter.sortAndFilterTags(shifts)
            ShiftRowType.HIDDEN -> UseCaseShiftSortAndFilter.sortAndFilterHidden(shifts)
            else -> shiftsSortedForAll.value
        }
    }

    fun setTab(shiftRowType: ShiftRowType? = ShiftRowType.UPCOMING) {
        // Settings are read from the first loaded shift, so with no shifts loaded yet the activity
        // tab is left out even on today's schedule.
        val settings: Settings? = _shifts.value?.firstOrNull()?.settings
        // Only today's schedule offers the extra tabs; the activity tab needs configured activities
        val list = if (!DateAndTimeMathUtil.isToday(_date.value)) {
            listOf(ShiftRowType.SHIFTS)
        } else if (settings != null) {
            if (!settings.activities.isNullOrEmpty()) {
                listOf(
                    ShiftRowType.SHIFTS, ShiftRowType.UPCOMING,
                    ShiftRowType.ACTIVITY, ShiftRowType.TAGS, ShiftRowType.HIDDEN
                )
            } else {
                listOf(
                    ShiftRowType.SHIFTS, ShiftRowType.UPCOMING,
                    ShiftRowType.TAGS, ShiftRowType.HIDDEN
                )
            }
        } else {
            listOf(
                ShiftRowType.SHIFTS, ShiftRowType.UPCOMING,
                ShiftRowType.TAGS, ShiftRowType.HIDDEN
            )
        }
        _shiftViewTabs.value = list
        // Falls back to SHIFTS when the requested tab is not offered for this date or settings, so
        // the selected tab is always one of the tabs just published; passing null also lands on
        // SHIFTS.
        _selectedTab.value = if (shiftRowType !in list) ShiftRowType.SHIFTS else shiftRowType
    }

    /**
     * Returns null when shifts are not loaded yet or no shift has this id.
     */
    fun getShift(shiftId: String): Shift? =
        _shifts.value?.firstOrNull { it.id == shiftId }

    private suspend fun fetchUserDefaults() {
        suspend fun resetUserDefaults(employeeId: String) {
            val result = repository.getUserDefaults(employeeId)
            // The result is posted on the main thread because LiveData value assignment must
            // happen there; the fetch itself runs on the caller's context.
            withContext(Dispatchers.Main) {
                _userDefaultsResponse.value = result
            }
        }

        // Reading this flag also resets it, so an employee id change forces a fresh defaults fetch
        // exactly once.
        val employeeIdChanged = debugToolPreferences.getAndResetMsmEmployeeIdChanged() == true
        // True when this workday's clearing has not been recorded yet; the call records it, so
        // later calls on the same workday return false.
        val shouldClearForWorkday = !debugToolPreferences.checkAndSetMsmSelectionsClearedForWorkday()

        // Fall back to the signed-in user's employee id when no override is set
        val employeeId = debugToolPreferences.msmEmployeeId.first()
            ?: userProfileRepository.persistenceUserProfile?.employeeId

        // Neither an override id nor a stored profile id is available, so a failure carrying the
        // no-employee-id message is posted instead of calling the repository.
        if (employeeId == null) {
            withContext(Dispatchers.Main) {
                _userDefaultsResponse.value = NetworkResult.Failure(
                    Throwable(app.getString(R.string.msm2_no_employee_id_error))
                )
            }
            return
        }

        // Only when neither the employee id changed nor the workday reset is due may the defaults
        // already held after launch be reused; otherwise defaults are always fetched again.
        if (!employeeIdChanged && !shouldClearForWorkday) {
            // If the defaults held since launch are still valid, no fetch is made and nothing is
            // posted to userDefaultsResponse.
            if (hasValidDefaultsAfterLaunch(employeeId)) {
                return
            }
            resetUserDefaults(employeeId)
            return
        }
        resetUserDefaults(employeeId)
    }
}
