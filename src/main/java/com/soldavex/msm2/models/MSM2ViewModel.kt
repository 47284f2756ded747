/*
 * Holds the state of a schedule screen for one location, a set of staff groups and a date. Shifts,
 * their settings and lane assignments load from the repository and are merged into one list.
 * MediatorLiveData fans that list out into per-tab and per-filter lists. Startup runs once in
 * init: app settings, saved sort choices, user defaults (which choose the location and staff
 * groups) and announcements load before isViewModelInitialized turns true. Location, staff groups,
 * sorts and tag filters are persisted through SharedPrefsUtil. Shift edits go to the repository,
 * and their returned shifts re-enter the same merge, while a bottom-sheet state decides which
 * picker the screen shows.
 */
package com.soldavex.msm2.models

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.MsmAction
import com.amplitude.ampli.MsmAction.MsmActionType
import com.amplitude.ampli.MsmSortApplied
import com.amplitude.ampli.PullToRefresh
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.announcement.AnnouncementUiData
import com.soldavex.core.features.announcement.UseCaseAppAnnouncement
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.Msm2ShiftVisibilityType
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseActionSheetActions
import com.soldavex.msm2.UseCaseActionSheetActions.ShiftActionSheetAction
import com.soldavex.msm2.UseCaseScheduleOverrides
import com.soldavex.msm2.UseCaseShiftMerge
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.UseCaseShiftSortAndFilter.ShiftSorts
import com.soldavex.msm2.UseCaseShiftVisibility
import com.soldavex.msm2.analytics.MSM2AmplitudeManager
import com.soldavex.msm2.compose.schedule.MSM2BottomSheetPickerType
import com.soldavex.msm2.compose.schedule.Msm2BottomSheetState
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.models.reports.ReportType
import com.soldavex.msm2.models.reports.ReportsTabState
import com.soldavex.msm2.models.shiftsResponse.ShiftData
import com.soldavex.msm2.models.shiftsResponse.ShiftsResponse
import com.soldavex.msm2.models.shiftsettings.ActivitySetting
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.uievent.Msm2BottomSheetUiEvent
import com.soldavex.msm2.utils.DateAndTimeMathUtil
import com.soldavex.msm2.view.UseCaseMsm2QuickDateChangeHandling
import com.squareup.moshi.JsonAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt supplies every constructor argument. Work launched with defaultDispatcher (startup,
 * staff-group checks, report list, report and request URLs) runs off the main thread. Shift loads
 * and edits launch on viewModelScope's main dispatcher, so their LiveData writes can use setValue.
 */
@SuppressLint("MissingPermission")
@HiltViewModel
class MSM2ViewModel @Inject constructor(
    val app: Application,
    internal val repository: MSM2Repository,
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val debugToolPreferences: DebugToolPreferences,
    private val userProfileRepository: UserProfileRepository,
    private val webContentUtil: WebContentUtil,
    private val loadingUtil: ViewModelLoadingUtil,
    private val amplitudeManager: MSM2AmplitudeManager,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    // dispatcher for computations
    private val defaultDispatcher: CoroutineDispatcher
) : AndroidViewModel(app) {

    /**
     * Replaced only when mergeShiftsWithSettingsAndLaneAssignments receives non-null settings.
     * Shift edits that merge without settings therefore keep the last loaded settings, including
     * the bufferUpcomingMinutes read by the upcoming-buffer filter.
     */
    private var settings: Settings = Settings.default()

    /**
     * Assigned first in init's startup coroutine, and reading it before then throws
     * UninitializedPropertyAccessException. The report and request methods go through
     * getOrFetchAppSettings so they work even if startup has not finished.
     */
    lateinit var appSettings: MobileAppSettings

    /**
     * The filters are built from the default settings at construction time. Settings loaded later
     * reach them through mergeShiftsWithSettingsAndLaneAssignments.
     */
    val tagViewfilters: MutableLiveData<TagViewFilters> = MutableLiveData(TagViewFilters(settings, sharedPrefsUtil))

    /**
     * A getter rather than a stored value, so it re-reads the debug preference on every access and
     * reflects changes made while the view model lives.
     */
    val isMSM2JsonViewEnabled: Boolean
        get() = debugToolPreferences.isMSM2JsonViewEnabled()

    /**
     * Set true when a location or primary location is applied. It is posted false by
     * matchStaffGroupsToLocation when the kept staff groups do not belong to the new location, and
     * true when they do or the lookup fails.
     */
    val isValidStaffGroupSelected: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Written on the main thread by fetchUserDefaults: a Failure carrying a string resource when
     * no employee id is known; other results go through the nested reset helper.
     */
    internal val _userDefaultsResponse: SingleLiveEvent<NetworkResult<UserDefaults>> = SingleLiveEvent()
    val userDefaultsResponse: LiveData<NetworkResult<UserDefaults>> = _userDefaultsResponse

    /**
     * The start date is today in the business zone (US/Central), not the device zone, so near
     * midnight it can differ from the device's local date.
     */
    private val _date: MutableLiveData<LocalDate> = MutableLiveData(LocalDate.now(ZoneId.of(DateAndTimeMathUtil.TIME_ZONE)))
    val date: LiveData<LocalDate> = _date

    /**
     * Null until user defaults, saved selections or a user choice set it. loadShifts, updateShift
     * and the other edit methods return without doing anything while it has no id.
     */
    private val _location: MutableLiveData<Location> = MutableLiveData()
    val location: LiveData<Location> = _location

    /**
     * Holds either the picker with the allowed reports or the state for the chosen report. Both
     * setValue (IPM) and postValue (other reports and the picker list) write to it.
     */
    private val _reportsTabState: MutableLiveData<ReportsTabState> = MutableLiveData()
    val reportsTabState: LiveData<ReportsTabState> = _reportsTabState

    /**
     * The StaffGroupState's staffGroups list is changed in place by setStaffGroup,
     * removeStaffGroup and matchStaffGroupsToLocation. Only setStaffGroup reassigns the same
     * object afterwards to notify observers.
     */
    private val _selectedStaffGroups: MutableLiveData<StaffGroupState> = MutableLiveData(StaffGroupState())
    val selectedStaffGroups: LiveData<StaffGroupState> = _selectedStaffGroups

    /**
     * The single upstream list. It is replaced only by the merge and feeds every shift mediator
     * below directly or through shiftsSortedForAll and sortedAndFilteredShifts.
     */
    private val _shifts: MutableLiveData<List<Shift>> = MutableLiveData()
    val unfilteredShifts: LiveData<List<Shift>> = _shifts

    val shiftsSortedForAll: MediatorLiveData<List<Shift>> = MediatorLiveData()

    /**
     * Rebuilt from the selected tab and the shifts in init. applySelectedShiftsTabSort also
     * overwrites it directly with the chosen sort, which in turn re-runs the buffer and tags-view
     * lists built from it.
     */
    val sortedAndFilteredShifts = MediatorLiveData<List<Shift>>()

    val hiddenShifts = MediatorLiveData<List<Shift>>()

    val removedShifts = MediatorLiveData<List<Shift>>()

    val outsideDepartmentShifts = MediatorLiveData<List<Shift>>()

    val completedShifts = MediatorLiveData<List<Shift>>()

    val shiftsFilteredForActivities = MediatorLiveData<List<Shift>>()

    val shiftsFilteredForLaneAssignments = MediatorLiveData<List<Shift>>()

    /**
     * Derived from sortedAndFilteredShifts with the buffer minutes from settings.
     * applySelectedUpcomingTabSort also writes it directly, so its value is whichever of the two
     * wrote last.
     */
    val shiftsFilteredForUpcomingBufferTimes = MediatorLiveData<List<Shift>>()

    val shiftsFilteredForTagsView = MediatorLiveData<List<Shift>>()

    /**
     * Kept between loads: a merge called without lane assignments reuses this value, or an empty
     * list if none were ever loaded.
     */
    private val _laneAssignments: MutableLiveData<List<LaneAssignment>> = MutableLiveData()
    val laneAssignments: LiveData<List<LaneAssignment>> = _laneAssignments

    private val _shiftViewTabs: MediatorLiveData<List<ShiftRowType>> = MediatorLiveData()
    val shiftViewTabs: LiveData<List<ShiftRowType>> = _shiftViewTabs

    /**
     * Any exception escaping a coroutine launched with this handler ends that coroutine and
     * becomes a one-time message. The throwable's message may be null, in which case null is
     * posted.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _message.postValue(throwable.message)
    }

    /**
     * Starts on UPCOMING. setTab switches to SHIFTS whenever the requested tab is not among the
     * tabs it offers.
     */
    private val _selectedTab = MutableLiveData(ShiftRowType.UPCOMING)
    val selectedTab: LiveData<ShiftRowType> = _selectedTab

    /**
     * True only when the list is null or empty and nothing is loading, so the empty state does not
     * flash while a load is still running.
     */
    private val _noShiftDataFound: MediatorLiveData<Boolean> = MediatorLiveData()
    val noShiftDataFound: LiveData<Boolean> = _noShiftDataFound

    internal val _networkFailure: SingleLiveEvent<NetworkResult.Failure> = SingleLiveEvent()
    val networkFailure: LiveData<NetworkResult.Failure> = _networkFailure

    private val _message: SingleLiveEvent<String> = SingleLiveEvent()
    val message: LiveData<String> = _message

    /**
     * Starts with no shift, so observers always receive a defined sheet state and no sheet shows
     * before anything opens it.
     */
    private val _bottomSheetState: MutableLiveData<Msm2BottomSheetState> = MutableLiveData(Msm2BottomSheetState())
    val bottomSheetState: LiveData<Msm2BottomSheetState> = _bottomSheetState

    /**
     * Empty until initAnnouncements fills it. Dismissing an announcement and the auto-hide timer
     * each replace it with a list that no longer holds that id.
     */
    private val _announcements = MutableStateFlow<List<AnnouncementUiData>>(emptyList())
    val announcements: StateFlow<List<AnnouncementUiData>> = _announcements

    /**
     * Null until the user picks an announcement with a link; then it holds the URL that
     * announcement's callback passed in.
     */
    private val _inAppAnnouncementUrl = MutableStateFlow<String?>(null)
    val inAppAnnouncementUrl: StateFlow<String?> = _inAppAnnouncementUrl

    // Holds shift sort selection, which can be accessed to determine which sort to apply for each event
    val shiftsTabSortType: MutableLiveData<ShiftSorts> = MutableLiveData(ShiftSorts.START_TIME_SORT)

    /**
     * Both sort holders start with defaults. setInitialTabSorts replaces them from saved names,
     * and the apply methods update them on each choice. getShiftsListBasedOnSelectedTabAndSort
     * reads both with !!, which relies on these non-null starting values.
     */
    val upcomingTabSortType: MutableLiveData<ShiftSorts> = MutableLiveData(ShiftSorts.UPCOMING_TIME_SORT)

    /**
     * Reflects the coroutine jobs registered with addToLoadingUtilUntilComplete: startup, shift
     * loads, shift edits and staff-group checks.
     */
    fun isLoading(): LiveData<Boolean> = loadingUtil.isLoading

    /**
     * Kept in step with the date by setDate, the chevron handlers and onTitleClicked. Writing
     * _date elsewhere leaves the title unchanged.
     */
    val msm2Title: MutableLiveData<Msm2Title> = MutableLiveData(
        UseCaseMsm2QuickDateChangeHandling.setInitialTitle()
    )

    /**
     * Posted true at the end of init's startup coroutine. If any earlier step throws, the
     * exception handler posts the message instead, and this stays unset.
     */
    private val _isViewModelInitialized: MutableLiveData<Boolean> = MutableLiveData()
    val isViewModelInitialized: LiveData<Boolean> = _isViewModelInitialized

    /**
     * Deep copies taken by resetReportsTabIfLocationOrStaffGroupChanged. They are copies so that
     * in-place edits of the current staff group list do not also change the snapshot being
     * compared against.
     */
    private var previousLocation: Location? = null
    private var previousSelectedStaffGroup: StaffGroupState? = null

    init {
        // Loads app settings, user defaults and announcements, then marks the view model as initialized.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // The steps run in order: appSettings is set first, then saved sorts are posted, then
            // user defaults choose the location and staff groups, and announcements load last.
            appSettings = repository.getAppSettings().mobileAppSettings
            setInitialTabSorts()
            fetchUserDefaults()
            initAnnouncements()
            _isViewModelInitialized.postValue(true)
        }.addToLoadingUtilUntilComplete(loadingUtil)

        // Giving _shifts a value before the sources are added means each mediator computes from an
        // empty list as soon as it is first observed, instead of waiting for the first load.
        _shifts.value = listOf()

        // The date is read when the shifts change, not observed. A date change alone does not
        // re-sort this list; the next shift load does.
        shiftsSortedForAll.addSource(_shifts) { shifts ->
            shiftsSortedForAll.value = UseCaseShiftSortAndFilter.sortAndFilterForShiftsTabByStartTime(shifts, _date.value)
        }
        // Example: a load starts with an empty list, so isLoading true gives false. When it ends
        // with zero shifts, the loading source re-runs and gives true. When it ends with shifts,
        // the shift source gives false.
        _noShiftDataFound.addSource(_shifts) { shiftList ->
            _noShiftDataFound.value = shiftList.isNullOrEmpty() && isLoading().value != true
        }
        // The second source makes the flag recompute when loading finishes, even if the shift list
        // itself did not change.
        _noShiftDataFound.addSource(isLoading()) { isLoading ->
            _noShiftDataFound.value = _shifts.value.isNullOrEmpty() && isLoading != true
        }
        // The tab and the shift list both feed this list, so it is rebuilt when either changes. A
        // null list counts as empty, and a null tab counts as UPCOMING. The shifts come through
        // shiftsSortedForAll, which is filled only while observed: as a source here it is current
        // whenever this list is read.
        sortedAndFilteredShifts.addSource(_selectedTab) { selectedTab ->
            setSortedAndFilteredShifts(selectedTab, _shifts.value ?: emptyList())
        }
        sortedAndFilteredShifts.addSource(shiftsSortedForAll) {
            setSortedAndFilteredShifts(_selectedTab.value ?: ShiftRowType.UPCOMING, _shifts.value ?: emptyList())
        }
        // Hidden shifts that have already ended are left out here; they still appear in
        // completedShifts.
        hiddenShifts.addSource(_shifts) { shifts ->
            hiddenShifts.value = shifts.filter { it.hidden && !it.isEnded }
        }
        // Removed shifts are kept whether or not they have ended.
        removedShifts.addSource(_shifts) { shifts ->
            removedShifts.value = shifts.filter { it.removed }
        }
        outsideDepartmentShifts.addSource(_shifts) { shifts ->
            outsideDepartmentShifts.value = UseCaseShiftSortAndFilter.sortAndFilterOutsideStoreOrDepartment(shifts)
        }
        // Every ended shift is listed, including hidden and removed ones.
        completedShifts.addSource(_shifts) { shifts ->
            completedShifts.value = shifts.filter { it.isEnded }
        }
        // The activity and lane-assignment lists depend only on the shifts; the sorting and
        // filtering rules are in UseCaseShiftSortAndFilter.
        shiftsFilteredForActivities.addSource(_shifts) { shifts ->
            shiftsFilteredForActivities.value = UseCaseShiftSortAndFilter.sortAndFilterForActivities(shifts)
        }
        shiftsFilteredForLaneAssignments.addSource(_shifts) { shifts ->
            shiftsFilteredForLaneAssignments.value = UseCaseShiftSortAndFilter.sortAndFilterForLaneAssignments(shifts)
        }
        // Re-runs whenever sortedAndFilteredShifts changes, so a tab switch or a direct sort write
        // both refresh it. A change to settings alone does not re-run it.
        shiftsFilteredForUpcomingBufferTimes.addSource(sortedAndFilteredShifts) { shifts ->
            shiftsFilteredForUpcomingBufferTimes.value = UseCaseShiftSortAndFilter.filterForUpcomingBufferTime(shifts, settings.bufferUpcomingMinutes)
        }
        // While tagViewfilters is null this source sets null, not an empty list.
        shiftsFilteredForTagsView.addSource(sortedAndFilteredShifts) {
            shiftsFilteredForTagsView.value = tagViewfilters.value?.let { filters ->
                UseCaseShiftSortAndFilter.filterForTagsView(it, filters)
            }
        }
        // This second source lets a filter change (for example saving tag filters, which reassigns
        // the same object) rebuild the list without new shifts. It yields null until
        // sortedAndFilteredShifts has a value.
        shiftsFilteredForTagsView.addSource(tagViewfilters) { filters ->
            shiftsFilteredForTagsView.value = sortedAndFilteredShifts.value?.let { shifts ->
                UseCaseShiftSortAndFilter.filterForTagsView(shifts, filters)
            }
        }
    }


    /**
     * UPCOMING, TAGS and HIDDEN apply their own sort and filter; any other tab reuses the current
     * shiftsSortedForAll value (a source of sortedAndFilteredShifts, so set while it is observed).
     */
    private fun setSortedAndFilteredShifts(selectedTab: ShiftRowType, shifts: List<Shift>) {
        sortedAndFilteredShifts.value = when (selectedTab) {
            ShiftRowType.UPCOMING -> UseCaseShiftSortAndFilter.sortAndFilterUpcoming(shifts)
            ShiftRowType.TAGS -> UseCaseShiftSortAndFilter.sortAndFilterTags(shifts)
            ShiftRowType.HIDDEN -> UseCaseShiftSortAndFilter.sortAndFilterHidden(shifts)
            else -> shiftsSortedForAll.value
        }
    }

    /**
     * The default argument is UPCOMING, but a caller may pass null; null is never in the tab list,
     * so it ends on SHIFTS.
     */
    fun setTab(shiftRowType: ShiftRowType? = ShiftRowType.UPCOMING) {
        // Settings come from the first loaded shift. With no shifts loaded, the ACTIVITY tab is
        // never offered, even for today.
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
        // Example: on a past date the list is just SHIFTS, so a request for UPCOMING selects
        // SHIFTS. On today with activities configured, ACTIVITY is kept as asked.
        _selectedTab.value = if (shiftRowType !in list) ShiftRowType.SHIFTS else shiftRowType
    }

    /**
     * Returns the first shift with that id, or null when no shifts are loaded or none match.
     */
    fun getShift(shiftId: String): Shift? =
        _shifts.value?.firstOrNull { it.id == shiftId }

    /**
     * Chooses between restoring saved selections and fetching defaults from the repository. The
     * result lands on _location and _selectedStaffGroups.
     */
    private suspend fun fetchUserDefaults() {
        // Fetches on the caller's context and then hands the result to a helper run on the main
        // thread.
        suspend fun resetUserDefaults(employeeId: String) {
            val result = repository.getUserDefaults(employeeId)
            // The result is posted and saved on the main thread because LiveData value assignment
            // must happen there; the fetch itself runs on the caller's context.
            withContext(Dispatchers.Main) {
                MSM2ViewModelFetchUserDefaultsResetUserDefaults(this@MSM2ViewModel, result)()
            }
        }

        // Either flag being set skips the saved-selection path below and always fetches fresh
        // defaults for the employee id.
        val employeeIdChanged = debugToolPreferences.getAndResetMsmEmployeeIdChanged() == true
        val shouldClearForWorkday = !debugToolPreferences.checkAndSetMsmSelectionsClearedForWorkday()

        // Fall back to the signed-in user's employee id when no override is set
        val employeeId = debugToolPreferences.msmEmployeeId.first()
            ?: userProfileRepository.getPersistenceUserProfile()?.employeeId

        // Without an employee id nothing is fetched or restored. Only a Failure is emitted, so
        // location and staff groups stay as they were.
        if (employeeId == null) {
            withContext(Dispatchers.Main) {
                _userDefaultsResponse.value = NetworkResult.Failure(
                    Throwable(app.getString(R.string.msm2_no_employee_id_error))
                )
            }
            return
        }

        // With neither flag set, saved selections are tried first, and a fetch happens only if
        // they cannot be restored. With either flag set, the fetch happens directly.
        if (!employeeIdChanged && !shouldClearForWorkday) {
            if (hasValidDefaultsAfterLaunch(employeeId)) {
                return
            }
            resetUserDefaults(employeeId)
            return
        }
        resetUserDefaults(employeeId)
    }

    /**
     * After the user has switched, the saved location and staff groups are only restored
     * when the location is still one of the user's locations and the staff groups still
     * belong to that location. Otherwise the saved user defaults are used.
     */
    private suspend fun hasValidDefaultsAfterLaunch(peoplesoftId: String): Boolean {
        // A missing key reads as true, so the first launch takes the network-validated path.
        // Saving false below sends later launches to the local-only check in hasValidUserDefaults.
        val userSwitched = sharedPrefsUtil.getBoolean("MSM_USER_SWITCHED_KEY", true)
        if (!userSwitched) {
            sharedPrefsUtil.getBoolean("MSM_USER_SWITCHED_KEY", false)
            return hasValidUserDefaults()
        }
        sharedPrefsUtil.save("MSM_USER_SWITCHED_KEY", false)
        val savedLocation = readSavedLocation()
        val savedStaffGroup = readSavedStaffGroup()
        val locationsResult = repository.getUserLocations(peoplesoftId)
        // A match needs a successful lookup and a saved location whose id equals one of the
        // returned ids. A failed lookup or no saved location gives false.
        val hasMatchingLocation = locationsResult is NetworkResult.Success &&
            locationsResult.data.firstOrNull { savedLocation != null && savedLocation.id == it.id } != null
        // The staff groups are fetched for the saved location's id, or for an empty id when
        // nothing is saved. In that case hasMatchingLocation is already false, so the method
        // returns false regardless.
        val staffGroupsResult = repository.getStaffGroups(savedLocation?.id ?: "")
        val hasMatchingStaffGroup = staffGroupsResult is NetworkResult.Success &&
            hasMatchingMultipleStaffGroup(savedStaffGroup, staffGroupsResult.data)
        // Both checks must pass before the saved values are posted. Any mismatch or failed request
        // returns false, so fetchUserDefaults falls back to fetching defaults.
        if (hasMatchingLocation && hasMatchingStaffGroup) {
            _location.postValue(savedLocation)
            setDefaultStaffGroup(savedStaffGroup)
            return true
        }
        return false
    }

    /**
     * The result depends on StaffGroup equality: every saved group must appear in the location's
     * list, and order does not matter.
     */
    private fun hasMatchingMultipleStaffGroup(
        oldMultiStaffGroup: StaffGroupState?,
        staffGroupsFromLocation: List<StaffGroup>
    ): Boolean {
        if (oldMultiStaffGroup == null) {
            return false
        }
        // Example: saved [A, B] against location groups [A, B, C] gives true, and saved [A, D]
        // gives false. An empty saved list gives true, because containsAll of an empty list is
        // true.
        return staffGroupsFromLocation.containsAll(oldMultiStaffGroup.staffGroups)
    }

    /**
     * Restores from preferences only, with no network check. Both a location and staff groups must
     * be saved. It uses postValue because it runs from the startup coroutine on defaultDispatcher.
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
        if (defaultResponse is NetworkResult.Success) {
            // A primary location is saved as JSON. When there is none, the saved location is
            // removed, so later restores start without one.
            defaultResponse.data.primaryLocation?.let {
                isValidStaffGroupSelected.value = true
                val gson = JSONUtil.getTypeAdapter(Location::class.java) as JsonAdapter<Location>
                val locationString = gson.toJson(it)
                sharedPrefsUtil.save("msm_default_location", locationString)
            }
            ?: sharedPrefsUtil.remove("msm_default_location")
            // Set even when the primary location is null, which clears the current location.
            _location.value = defaultResponse.data.primaryLocation
            // setStaffGroup adds the primary staff group to the current selection rather than
            // replacing it. Groups already selected stay selected.
            setStaffGroup(defaultResponse.data.primaryStaffGroup)
        }
    }



    /**
     * Unlike the chevron and title handlers, this does not reload shifts.
     */
    fun setDate(date: LocalDate) {
        _date.value = date
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.getMsm2Title(date)
    }

    /**
     * Uses the device's default locale in the full localized style, for example a weekday, month,
     * day and year.
     */
    fun getDateFilterString(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
    }

    /**
     * When the location selected has changed, it will automatically reset the Mutltiple Staff Groups
     * that were previously selected
     */
    fun setNewLocation(location: Location) {
        // clear() changes the filters in place; no new value is set on tagViewfilters here.
        tagViewfilters.value?.clear()
        setLocation(location)
    }

    /**
     * A non-null location keeps the current staff groups, starts an asynchronous check that they
     * belong to it, and saves it. A null location removes the saved one. Either way _location is
     * set last.
     */
    private fun setLocation(location: Location?) {
        val newLocation: Location?
        if (location != null) {
             newLocation = location
            // This is the current StaffGroupState object, not a copy, so later in-place edits show
            // through it.
            val oldMultipleStaffGroups: StaffGroupState? = _selectedStaffGroups.value
            // Set true immediately; matchStaffGroupsToLocation posts the checked result once the
            // staff group lookup returns.
            isValidStaffGroupSelected.value = true
            matchStaffGroupsToLocation(location.id, oldMultipleStaffGroups)
            val gson = JSONUtil.getTypeAdapter(Location::class.java) as JsonAdapter<Location>
            val locationString = gson.toJson(newLocation)
            sharedPrefsUtil.save("msm_default_location", locationString)
        }
        else {
            newLocation = null
            sharedPrefsUtil.remove("msm_default_location")
        }
        _location.value = newLocation
    }

    /**
     * Writes the sorted list straight into sortedAndFilteredShifts, replacing what the tab
     * mediator produced. That write also re-runs the buffer and tags-view lists built from it.
     */
    fun applySelectedShiftsTabSort(selectedSort: UseCaseShiftSortAndFilter.ShiftSorts, shifts: List<Shift>, triggerAnalytics: Boolean) {
        if (triggerAnalytics) {
            amplitudeManager.sendMsmSortApplied(
                subdepartmentNames = selectedStaffGroups.value?.allNames
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                subdepartmentNumbers = selectedStaffGroups.value?.allIds
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                sortApplied = getSortForAnalytics(shiftsTabSortType.value!!)
            )
        }

        // Saved by enum name; setInitialTabSorts reads this key on the next start.
        sharedPrefsUtil.save("msm2_shifts_tab_selected_sort", selectedSort.name)

        // Each of the four sorts passes the current date to its use-case function and then records
        // itself in shiftsTabSortType.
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
     * Mirrors applySelectedShiftsTabSort but writes shiftsFilteredForUpcomingBufferTimes and
     * upcomingTabSortType. The sort functions here take no date.
     */
    fun applySelectedUpcomingTabSort(selectedSort:UseCaseShiftSortAndFilter.ShiftSorts, shifts:List<Shift>, triggerAnalytics: Boolean) {
        if (triggerAnalytics) {
            amplitudeManager.sendMsmSortApplied(
                subdepartmentNames = selectedStaffGroups.value?.allNames
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                subdepartmentNumbers = selectedStaffGroups.value?.allIds
                    ?: emptyList<String>().also {
                        Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
                    },
                sortApplied = getSortForAnalytics(shiftsTabSortType.value!!)
            )
        }

        // Saved under its own key so the Shifts and Upcoming tabs each remember their own sort.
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

    /**
     * Maps each of the four sorts one-to-one to the analytics sort value.
     */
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

        // The string resource receives the id and then the name as its two format arguments.
        return app.getString(R.string.msm2_settings_location_value, location.id, location.name)
    }

    /**
     * Clears tag filters in place, then adds the group to the selection without removing any
     * already selected.
     */
    fun setNewStaffGroup(staffGroup: StaffGroup?) {
        tagViewfilters.value?.clear()
        setStaffGroup(staffGroup)
    }

    /**
     * A null or already selected group changes nothing in the list, but the selection is still
     * saved and the tab rule is still applied.
     */
    private fun setStaffGroup(staffGroup: StaffGroup?) {
        // The size before any change, used by the tab rule to detect a change between one and many
        // groups.
        val oldStaffGroupSize = _selectedStaffGroups.value?.staffGroups?.size ?: 0
        if (staffGroup != null && _selectedStaffGroups.value?.staffGroups?.contains(staffGroup) == false) {
            // If no StaffGroupState is held, the method returns here without saving or changing
            // the tab.
            _selectedStaffGroups.value?.staffGroups?.add(staffGroup) ?: return
            // Reassigning the same object is what notifies observers, because add only changed the
            // list in place.
            _selectedStaffGroups.value = _selectedStaffGroups.value
        }
        saveSelectedStaffGroupsToSharedPreferences()
        setDefaultTabBasedOnStaffGroupsSelected(prevStaffGroupListSize = oldStaffGroupSize)
    }

    /**
     * Only the moves between one and more than one group change the tab. Example: 3 groups to 1
     * selects UPCOMING, 1 to 2 selects SHIFTS, and 0 to 1 or 2 to 3 leave the tab as it is.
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


    /**
     * Posts because it runs from defaultDispatcher work. A null state leaves the current selection
     * in place.
     */
    private fun setDefaultStaffGroup(staffGroup: StaffGroupState?) {
        if (staffGroup != null) {
            _selectedStaffGroups.postValue(staffGroup)
        }
    }

    /**
     * Removes in place and then saves. Example: going from 2 groups to 1 selects UPCOMING. No new
     * value is set on _selectedStaffGroups.
     */
    fun removeStaffGroup(staffGroup: StaffGroup) {
        val oldStaffGroupSize = _selectedStaffGroups.value?.staffGroups?.size ?: 0
        _selectedStaffGroups.value?.staffGroups?.remove(staffGroup)
        saveSelectedStaffGroupsToSharedPreferences()
        setDefaultTabBasedOnStaffGroupsSelected(prevStaffGroupListSize = oldStaffGroupSize)
    }

    /**
     * Replaces the state with an empty one. The saved staff groups in preferences are left as they
     * are.
     */
    fun clearAllSelectedStaffGroups() {
        _selectedStaffGroups.value = StaffGroupState()
    }



    /**
     * An empty or missing list removes the key, so readSavedStaffGroup later returns null.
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


    fun getStaffGroupAsString(staffGroup: StaffGroupState?): String {
        return staffGroup?.let {
            // A multi-group selection shows one fixed string. A single group shows its display id
            // and name through the format resource.
            if (it.isMultiStaffGroup)
                app.getString(R.string.msm2_multiple_departments_selected)
            else
                app.getString(R.string.msm2_settings_staffgroup_value, it.displayId, it.name)
        } ?: ""
    }

    fun hasLoadedShifts(): Boolean {
        return !(_shifts.value.isNullOrEmpty())
    }

    private fun readSavedLocation(): Location? {
        // An empty string is the default for a missing key, and both empty and null lead to null.
        val locationString = sharedPrefsUtil.getString("msm_default_location", "")

        locationString?.let {
            if (it.isNotEmpty()) {
                val locationTypeAdapter = JSONUtil.getTypeAdapter(Location::class.java)
                return locationTypeAdapter.fromJson(it) as Location
            }
        }

        return null
    }

    private fun readSavedStaffGroup(): StaffGroupState? {
        // Same pattern as readSavedLocation: a missing or empty value gives null, otherwise the
        // JSON is parsed.
        val resultString = sharedPrefsUtil.getString("msm_default_staffgroup", "")
        resultString?.let {
            if (it.isNotEmpty()) {
                val typeAdapter = JSONUtil.getTypeAdapter(StaffGroupState::class.java)
                return typeAdapter.fromJson(it) as StaffGroupState
            }
        }
        return null
    }


    /**
     * Posts because it runs in the startup coroutine off the main thread. A missing or
     * unrecognized saved name falls back to the same defaults the sort fields start with.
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

        // The selected tab only picks the view name sent with the pull-to-refresh event. A null
        // tab is logged and reported as SHIFTS.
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
        if (pullToRefresh) {
            coreAmplitudeManager.sendPullToRefresh("myschedulemanager2", currentView)
        }
        // Without a location id or a staff group state, nothing loads. An empty staff group list
        // still loads.
        val selectedLocation = location.value?.id ?: return
        val selectedStaffGroups: List<com.soldavex.msm2.models.location.StaffGroup> = selectedStaffGroups.value?.staffGroups ?: return
        getShiftsData(selectedLocation, selectedStaffGroups, _date.value)
    }


    /**
     * Runs on viewModelScope's main dispatcher, so processShiftDataPackage can use setValue. The
     * loading flag stays on until the job completes.
     */
    private fun getShiftsData(
        locationNumber: String,
        staffGroups: List<StaffGroup>,
        date: LocalDate?
    ) {
        viewModelScope.launch(exceptionHandler) {
            val shifts = repository.getShiftsDataPackage(locationNumber, staffGroups, date)
            processShiftDataPackage(shifts)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }


    /**
     * A fatal error stops before the merge, so the previously shown shifts stay. A non-fatal error
     * still merges whatever data arrived and then reports the error.
     */
    private fun processShiftDataPackage(result: ShiftDataPackage) {
        if (result.fataError != null) {
            Timber.e(result.fataError)
            _networkFailure.value = NetworkResult.Failure(result.fataError)
            return
        }
        mergeShiftsWithSettingsAndLaneAssignments(result.shifts.orEmpty(), result.settings, result.laneAssignments)

        if (result.nonFatalError != null) {
            Timber.e(result.nonFatalError)
            _networkFailure.value = NetworkResult.Failure(result.nonFatalError)
        }
    }

    /**
     * A Success whose shifts are null changes nothing. A Failure is logged and emitted as is.
     */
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

    /**
     * Merges without new settings or lane assignments, so the previous ones are reused. When a
     * details view model is given, the updated shift is found by id and its overrides are
     * re-initialized with the current date.
     */
    private fun mapShifts(
        shiftsIn: List<ShiftData>,
        detailsViewModelIn: MSM2ShiftDetailsViewModel?
    ) {
        val mergedShifts = mergeShiftsWithSettingsAndLaneAssignments(shiftsIn)
        setTab(_selectedTab.value)
        detailsViewModelIn?.let { detailsViewModel ->
            val mergedUpdatedShift = mergedShifts.firstOrNull {
                it.id == detailsViewModel.shift.value?.id
            }
            val updatedDate = _date.value

            when {
                mergedUpdatedShift != null && updatedDate != null -> detailsViewModel.initShiftOverrides(mergedUpdatedShift, updatedDate)
                mergedUpdatedShift == null -> NetworkResult.Failure(Throwable("Could not find updated shift in returned data"))
                else -> object : BusinessLogicError("Today's date was null for msm2") {}
            }
        }
    }


    /**
     * The caller must have a location and a staff group state set. The !! calls throw otherwise,
     * and inside a coroutine the exception handler turns that into a message.
     */
    private fun mergeShiftsWithSettingsAndLaneAssignments(
        shiftsIn: List<ShiftData>,
        settingsIn: Settings? = null,
        laneAssignmentsIn: List<LaneAssignment>? = null
    ): List<Shift> {
        val locationId = location.value!!
        val associatedStaffGroups = selectedStaffGroups.value?.staffGroups!!
        val singleSelectedStaffGroup = _selectedStaffGroups.value?.singleStaffGroup

        // A null settings argument keeps the settings from the last load. The tag filters get
        // whichever settings result.
        settings = settingsIn?.let { it } ?: settings
        tagViewfilters.value?.setSettings(settings)

        // Null means no new lanes came with this data, so the stored lanes (or an empty list) are
        // reused. New lanes are first passed through frontDoorLaneAssignments.
        val laneAssignments = when (laneAssignmentsIn) {
            null -> _laneAssignments.value?.let { it } ?: listOf()
            else -> UseCaseShiftMerge.frontDoorLaneAssignments(laneAssignmentsIn, webContentUtil)
        }

        _laneAssignments.value = laneAssignments

        val mergedShifts = UseCaseShiftMerge.mergeShiftsWithSettingsAndLaneAssignments(shiftsIn, locationId, associatedStaffGroups, settings, laneAssignments, singleSelectedStaffGroup, webContentUtil)
        // setValue here notifies every shift mediator at once, before setTab recomputes the tabs.
        this._shifts.value = mergedShifts

        // Tabs are re-evaluated because the first shift's settings and the date may now allow or
        // drop the ACTIVITY and today-only tabs.
        setTab(_selectedTab.value)
        return mergedShifts
    }


    /**
     * Sends the combined unhide-and-unremove action with no details view model, so only the main
     * list is refreshed.
     */
    fun unHideAndUnRemoveShift(shift: Shift) {
        updateShift(shift, ActionId.UNHIDE_AND_UNREMOVE_SHIFT)
    }

    fun updateShiftVisibility(
        shift: Shift,
        visibilityType: Msm2ShiftVisibilityType,
        detailsViewModel: MSM2ShiftDetailsViewModel
    ) {
        // The visibility type picks the API action, and the details view model is refreshed with
        // the returned shift.
        updateShift(shift, UseCaseShiftVisibility.getUpdateActionId(visibilityType), detailsViewModel)
    }

    fun updateShift(
        shift: Shift,
        actionId: ActionId,
        detailsViewModel: MSM2ShiftDetailsViewModel? = null
    ) {
        // Returns without a request when no location is set.
        val loc = _location.value?.id ?: return
        viewModelScope.launch(exceptionHandler) {
            // The shift's lastUpdateId is sent with the action so the server can compare it with
            // its current version.
            val result = repository.updateShift(
                loc,
                shift.staffGroupId,
                shift.id,
                actionId,
                shift.lastUpdateId
            )

            // The analytics event is sent for these actions whether or not the request succeeded.
            when(actionId){
                ActionId.PROGRESS_SHIFT -> sendActionEvent(MsmAction.MsmActionType.SHIFT_PROGRESSION)
                ActionId.REGRESS_SHIFT -> sendActionEvent(MsmAction.MsmActionType.BACK_UP_SEGMENT)
                ActionId.HIDE_SHIFT -> sendShiftHideEvent()
                ActionId.REMOVE_SHIFT -> sendShiftRemoveEvent()
                else -> {}
            }

            handleShiftsResult(result, detailsViewModel)
            // The success message is set only after the returned shifts have been merged.
            if (result is NetworkResult.Success) _message.value = "Shift Updated"

        }.addToLoadingUtilUntilComplete(loadingUtil)
    }


    fun updateShiftNotes(shiftId: String, staffGroupdId: String, notes: String) {
        _location.value?.id?.let { locationId ->
            viewModelScope.launch(exceptionHandler) {
                when (val result = repository.updateShiftNotes(shiftId, locationId, staffGroupdId, notes)) {
                    is NetworkResult.Success -> {
                        // On success, the notes are written into the loaded Shift object in place;
                        // _shifts is not reassigned.
                        _shifts.value?.first { it.id == shiftId }?.shiftNotes = notes
                    }
                    is NetworkResult.Failure -> {
                        Timber.e(result.error)
                        _networkFailure.value = result
                    }
                }
                // The notes event is sent after the request, for both success and failure.
                amplitudeManager.sendAction(
                    MsmAction.MsmActionType.NOTES,
                    selectedStaffGroups.value?.allNames ?: emptyList(),
                    selectedStaffGroups.value?.allIds ?: emptyList()
                )
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }

    private fun updateTags(shift: Shift, tags: List<com.soldavex.msm2.models.shiftsettings.Tag>) {
        _location.value?.id?.let { locNbr ->
            val tagIds = tags.map { it.id }
            val shiftTagIds = shift.shiftTags.map { it.id }
            // Tags selected now but not on the shift yet are added; tags on the shift but no longer selected are removed
            val addTagIds = tagIds - shiftTagIds.toSet()
            val removeTagIds = shiftTagIds.filter { !tagIds.contains(it) }
            viewModelScope.launch(exceptionHandler) {
                repository.editShiftTags(
                    shift.id,
                    locNbr,
                    shift.staffGroupId,
                    addTagIds,
                    removeTagIds,
                    shift.lastUpdateId
                ).let { handleShiftsResult(it) }
            }.addToLoadingUtilUntilComplete(loadingUtil)
            // Sent right after the request is launched, before its result is known.
            sendTagActionEvent()
        }
    }

    private fun updateHighlight(shift: Shift, highlight: com.soldavex.msm2.models.shiftsettings.Highlight?) {
        _location.value?.id?.let { locNbr ->
            viewModelScope.launch(exceptionHandler) {
                val result = repository.updateShiftHighlight(
                    shiftId = shift.id,
                    unitId = locNbr,
                    staffGroupId = shift.staffGroupId,
                    highlightId = highlight?.id,
                    lastUpdateId = shift.lastUpdateId
                )
                handleShiftsResult(result)
            }.addToLoadingUtilUntilComplete(loadingUtil)
            sendHighlightActionEvent()
        }
    }

    fun updateSchedule(
        detailsViewModel: MSM2ShiftDetailsViewModel
    ) {
        // Any of location, override segments or shift being null stops the update without a
        // request.
        _location.value?.id?.let { locNbr ->
            detailsViewModel.overrideSegments.value?.let { override ->
                detailsViewModel.shift.value?.let { shift ->
                    // The shift's segments as loaded, then as edited
                    val scheduleOverride = UseCaseScheduleOverrides.mapToOverrides(
                        shift.shiftSegments,
                        override
                    )
                    viewModelScope.launch(exceptionHandler) {
                        repository.updateSchedule(
                            shiftId = shift.id,
                            overrides = scheduleOverride,
                            lastUpdateId = shift.lastUpdateId,
                            unitId = locNbr,
                            staffGroupId = shift.staffGroupId
                        ).let {
                            Timber.d(it.toString())
                            handleShiftsResult(it, detailsViewModel)
                        }
                    }.addToLoadingUtilUntilComplete(loadingUtil)
                }
            }
        }
    }

    /**
     * Null activity id and number are sent for the shift, which the activity update treats as a
     * removal.
     */
    fun onRemoveShift(shiftId: String) {
        updateShiftActivity(
            ShiftActivity(
                shiftId = shiftId,
                activityId = null,
                activityNumber = null
            )
        )
    }

    /**
     * Remove/Assign activity to a shift
     **/
    internal fun updateShiftActivity(shiftActivity: ShiftActivity) {
        // Needs a location and a single selected staff group with an id. With several groups
        // selected, singleStaffGroup gives nothing to send and no request is made.
        _location.value?.id?.let { locNbr ->
            _selectedStaffGroups.value?.singleStaffGroup?.let { staffGroup ->
                staffGroup.id?.let { staffGroupId ->
                    viewModelScope.launch(exceptionHandler) {
                        val result = repository.updateShiftActivity(
                            locNbr,
                            staffGroupId,
                            shiftActivity
                        )
                        handleShiftsResult(result)
                    }.addToLoadingUtilUntilComplete(loadingUtil)
                }
            }
        }
    }

    fun setCurrentSelectedActivity(activity: ActivitySetting, activityNumber: Int) {
        // Writes into the current sheet state in place, so no new bottom sheet value is emitted.
        // toggleActionSheet carries this pair into the next state.
        bottomSheetState.value?.selectedActivityAndNumber = Pair(activity, activityNumber)
    }

    fun getCurrentSelectedLaneAssignment(laneId: Int): LaneAssignment? {
        // Lane ids are stored as strings and parsed for the comparison. An id that does not parse
        // as an integer never matches.
        return _laneAssignments.value?.firstOrNull { it.laneId.toIntOrNull() == laneId }
    }

    private fun saveActivityToShift(event: Msm2BottomSheetUiEvent.OnSaveActivityToShift.AssignShiftToActivity) {
        // Both a location and a single staff group id are needed; otherwise nothing is saved.
        val locationId = _location.value?.id ?: return
        val allSelectedLogins = _selectedStaffGroups.value?.singleStaffGroup?.id ?: return
        val oldShift = event.oldShift

        // The shift previously holding the activity, if any, is sent with null activity values so
        // it can be cleared.
        val shiftActivity = oldShift?.let {
            ShiftActivity(
                it.id,
                null,
                null
            )
        }

        viewModelScope.launch(exceptionHandler) {
            saveActivityToShiftSuspend(
                event = event,
                locationId = locationId,
                oldShift = shiftActivity,
                selectedStaffGroup = allSelectedLogins
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private suspend fun saveActivityToShiftSuspend(
        event: Msm2BottomSheetUiEvent.OnSaveActivityToShift.AssignShiftToActivity,
        locationId: String,
        oldShift: ShiftActivity?,
        selectedStaffGroup: String
    ) = coroutineScope {
        // coroutineScope waits for any coroutines started inside, so the loading flag covers all
        // of that work.
        SaveActivityToShift(event, this@MSM2ViewModel, oldShift, locationId, selectedStaffGroup)(this)
    }

    fun toggleActionSheet(
        type: MSM2BottomSheetPickerType? = null,
        shift: Shift? = null,
        laneAssignment: LaneAssignment? = null
    ) {
        // On any date other than today the call is ignored, so sheets neither open nor change
        // there.
        if (!DateAndTimeMathUtil.isToday(date = _date.value)) {
            return
        }

        // A fresh state is built each time: the row type and activity selection carry over, and
        // the type, shift and lane come from the arguments. With no arguments that means the
        // ACTIONS type with no shift.
        val bottomSheetState = Msm2BottomSheetState().apply {
            // Copy values from prevState
            bottomSheetState.value?.shiftRowType?.let { this.shiftRowType = it }
            bottomSheetState.value?.selectedActivityAndNumber?.let { this.selectedActivityAndNumber = it }

            // Update with new values
            this.bottomSheetType = type ?: MSM2BottomSheetPickerType.ACTIONS
            this.shift = shift
            this.selectedActivityLaneAssignment = laneAssignment
        }
        _bottomSheetState.value = bottomSheetState
    }

    fun handleBottomSheetEvent(event: Msm2BottomSheetUiEvent) {
        // Read before any event handling, because the handlers below replace the sheet state.
        val selectedShift = bottomSheetState.value?.shift
        when(event) {
            is Msm2BottomSheetUiEvent.OnShiftActionClick -> handleActionSheetClick(
                selectedShift,
                event.action
            )

            is Msm2BottomSheetUiEvent.OnSaveTags -> {
                if (selectedShift != null) {
                    updateTags(selectedShift, event.tags)
                }
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveHighlight -> {
                if (selectedShift != null) {
                    updateHighlight(selectedShift, event.highlight)
                }
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveShiftVisibility -> {
                updateShift(
                    event.shift,
                    UseCaseShiftVisibility.getUpdateActionId(event.visibilityType)
                )
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveTagAndHighlightFilters -> {
                // The filters are saved in place, and reassigning the same object then notifies
                // the tags-view list so it re-filters.
                tagViewfilters.value?.saveTagAndHighlightFiltersToSharedPreferences(
                    event.tags,
                    event.highlights
                )
                tagViewfilters.value = tagViewfilters.value
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveActivityToShift.AssignShiftToActivity -> {
                saveActivityToShift(event)
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnSaveActivityToShift.RemoveShiftFromActivity -> {
                onRemoveShift(event.shift.id)
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnCancelClick -> {
                toggleActionSheet() // hide action sheet
            }

            is Msm2BottomSheetUiEvent.OnDebugClick -> {
                // Keeps the same shift and switches only the sheet type.
                toggleActionSheet(
                    MSM2BottomSheetPickerType.DEBUG,
                    selectedShift
                )
            }

            is Msm2BottomSheetUiEvent.ToggleActionSheet -> {
                toggleActionSheet() // hide action sheet
            }
        }
    }

    private fun handleActionSheetClick(shift: Shift?, action: ShiftActionSheetAction) {
        when (action) {
            // These four actions open another picker for the same shift instead of calling the
            // API.
            ShiftActionSheetAction.TAG_SHIFT -> toggleActionSheet(
                MSM2BottomSheetPickerType.TAGS,
                shift
            )

            ShiftActionSheetAction.HIGHLIGHT_SHIFT -> toggleActionSheet(
                MSM2BottomSheetPickerType.HIGHLIGHTS,
                shift
            )

            ShiftActionSheetAction.CHANGE_ACTIVITY -> {
                toggleActionSheet(
                    MSM2BottomSheetPickerType.ACTIVITY_SELECTION,
                    shift
                )
            }
            ShiftActionSheetAction.HIDE_OR_REMOVE_SHIFT -> toggleActionSheet(
                MSM2BottomSheetPickerType.SHIFT_VISIBILITY,
                shift
            )

            else -> {
                // Other actions map to an API action. With no shift or no mapping, nothing happens
                // and the sheet stays as it is.
                val apiAction =
                    UseCaseActionSheetActions.getApiActionIdForShiftActionSheetAction(action)

                if (shift != null && apiAction != null) {
                    updateShift(
                        shift,
                        apiAction,
                    )
                    // After the update is launched, the sheet is reset to ACTIONS with no shift.
                    toggleActionSheet(
                        type = MSM2BottomSheetPickerType.ACTIONS
                    )
                }
            }
        }
    }

    /**
     * Checks the previously selected staff groups against the staff groups of
     * the given location and clears the selection when they no longer match.
     */
    private fun matchStaffGroupsToLocation(locationId: String, oldMultipleStaffGroups: StaffGroupState?) =
        viewModelScope.launch(defaultDispatcher) {
            val resp = repository.getStaffGroups(
                locationId = locationId
            )
            // A failed lookup leaves the selection untouched and posts true.
            if (resp is NetworkResult.Success &&
                !hasMatchingMultipleStaffGroup(oldMultipleStaffGroups, resp.data)) {
                // This runs off the main thread, so the list is changed in place rather than
                // through setValue. The LiveData is then updated with postValue.
                _selectedStaffGroups.value?.staffGroups?.clear()
                saveSelectedStaffGroupsToSharedPreferences()
                isValidStaffGroupSelected.postValue(false)
            } else {
                isValidStaffGroupSelected.postValue(true)
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)

    fun onLeftChevronClicked() {
        // The date must be set, since !! throws otherwise. The new date drives both the title and
        // the reload of shifts.
        val currentDate = _date.value!!
        _date.value = UseCaseMsm2QuickDateChangeHandling.onleftChevronClick(currentDate)
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.getMsm2Title(_date.value!!)
        loadShifts(false)
    }

    fun onRightChevronClicked() {
        val currentDate = _date.value!!
        _date.value = UseCaseMsm2QuickDateChangeHandling.onRightChevronClick(currentDate)
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.getMsm2Title(_date.value!!)
        loadShifts(false)
    }

    /**
     * Sets the date directly and reloads. The title comes from onTitleClicked rather than
     * getMsm2Title.
     */
    fun onTitleClicked(selectedDate: LocalDate) {
        _date.value = selectedDate
        msm2Title.value = UseCaseMsm2QuickDateChangeHandling.onTitleClicked(selectedDate)
        loadShifts(false)
    }

    fun getCurrentSelectedDate(): LocalDate? {
        return _date.value
    }

    fun resetReportsTabIfLocationOrStaffGroupChanged() {
        val currentLocation = _location.value
        val currentSelectedStaffGroup = _selectedStaffGroups.value

        // First time calling
        if (this.previousSelectedStaffGroup == null && this.previousLocation == null) {
            this.previousLocation = currentLocation?.deepCopy
            this.previousSelectedStaffGroup = currentSelectedStaffGroup?.deepCopy
            getReportsToDisplay()
            return
        }

        val didLocationChange = this.previousLocation?.id == currentLocation?.id
        val didStaffGroupChange =
            this.previousSelectedStaffGroup?.staffGroups?.size == currentSelectedStaffGroup?.staffGroups?.size
        val doStaffGroupsContainSameLoginIdAndTheSameNumber = currentSelectedStaffGroup?.staffGroups?.map { it.name }?.containsAll(
            this.previousSelectedStaffGroup?.staffGroups?.map { it.name } ?: emptyList()
        ) ?: false
        // Reports reload when the location id differs, the staff group count differs, or any
        // previously selected group name is missing from the current names. The snapshot is then
        // refreshed in every case.
        if (!didLocationChange ||
            !didStaffGroupChange ||
            !doStaffGroupsContainSameLoginIdAndTheSameNumber) {
            getReportsToDisplay()
        }
        this.previousSelectedStaffGroup = currentSelectedStaffGroup?.deepCopy
        this.previousLocation = currentLocation?.deepCopy
    }

    fun resetReportsTab() {
        getReportsToDisplay()
    }

    /**
     * Each report is offered only when its preference is true, in a fixed order. With all
     * preferences false, the picker gets an empty list.
     */
    private fun getReportsToDisplay() = viewModelScope.launch(defaultDispatcher) {
        val canDisplayPTReport = sharedPrefsUtil.getBoolean("msm2_display_pt_report", false)
        val canDisplaySIPTReport = sharedPrefsUtil.getBoolean("msm2_display_sipt_report", false)
        val canDisplayEIPTReport = sharedPrefsUtil.getBoolean("msm2_display_eipt_report", false)
        val canDisplayIPMReport = sharedPrefsUtil.getBoolean("msm2_display_ipm_report", false)
        val canDisplayHoursWorkedReport = sharedPrefsUtil.getBoolean("msm2_hours_worked_report", false)

        val supportedReports: List<ReportType> = buildList {
            if (canDisplayPTReport) add(ReportType.PT)
            if (canDisplaySIPTReport) add(ReportType.SIPT)
            if (canDisplayEIPTReport) add(ReportType.EIPT)
            if (canDisplayIPMReport) add(ReportType.IPM)
            if (canDisplayHoursWorkedReport) add(ReportType.HoursWorked)
        }
        _reportsTabState.postValue(ReportsTabState.ReportsPicker(supportedReports))
    }

    // Fetches the app settings from the repository only when none are stored yet
    private suspend fun getOrFetchAppSettings(): MobileAppSettings {
        // Fetches and stores app settings only if startup has not yet set them; later calls reuse
        // them.
        if (!::appSettings.isInitialized) {
            repository.getAppSettings().mobileAppSettings.also {
                settings -> appSettings = settings
            }
        }
        return appSettings
    }

    fun onEiptSelected() {
        // A missing URL is logged and replaced by an empty string. A null front-door result also
        // becomes an empty string. The report event is sent after the state is posted.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            _reportsTabState.postValue(
                ReportsTabState.Eipt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().eiptUrl ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            sendReportEvent(ReportType.EIPT.displayName)
        }
    }

    /**
     * Runs synchronously with setValue, so it must be called on the main thread. With no location,
     * the id is an empty string.
     */
    fun onIpmSelected() = _reportsTabState.setValue(ReportsTabState.Ipm(_location.value?.id ?: "")).also {
        sendReportEvent(ReportType.IPM.displayName)
    }

    fun onSiptSelected() {
        // Same flow as onEiptSelected, using the SIPT URL from app settings.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            _reportsTabState.postValue(
                ReportsTabState.Sipt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().siptUrl ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            sendReportEvent(ReportType.SIPT.displayName)
        }
    }

    fun onPtSelected() {
        // Same flow as onEiptSelected, using the payroll tracker URL.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            _reportsTabState.postValue(
                ReportsTabState.Pt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().payrollTrackerUrl ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            sendReportEvent(ReportType.PT.displayName)
        }
    }

    fun onHoursWorkedSelected() {
        // Same flow as onEiptSelected, using the hours-worked report URL.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            _reportsTabState.postValue(
                ReportsTabState.Pt(
                    webContentUtil.getFrontDoorUriAsString(
                        getOrFetchAppSettings().hoursWorkedReportUrl ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }
                    ) ?: ""
                )
            )
            sendReportEvent(ReportType.HoursWorked.displayName)
        }
    }

    fun mock() {

        val staffGroups = (2..10).map { i -> StaffGroup("Staff Group $i", "$i") }

        _location.postValue(Location("Kyle", "00014A"))
    }

    fun getShiftsListBasedOnSelectedTabAndSort(shiftRowType: ShiftRowType, shifts: List<Shift>, filteredShiftsForUpcomingBufferTime: List<Shift>, filteredShiftsTagsView: List<Shift>)
            = when (shiftRowType) {
        // Returns the list it was given. The sorted order reaches observers through
        // sortedAndFilteredShifts, which the call rewrites, and no analytics event is sent.
        ShiftRowType.SHIFTS -> shifts.also {
            // Apply sorting when page loads
            applySelectedShiftsTabSort(shiftsTabSortType.value!!, it, false)
        }
        // Re-sorts the already buffer-filtered list with the saved Upcoming sort and writes it
        // back to shiftsFilteredForUpcomingBufferTimes.
        ShiftRowType.UPCOMING -> filteredShiftsForUpcomingBufferTime.also {
            applySelectedUpcomingTabSort(upcomingTabSortType.value!!, it, false)
        }
        ShiftRowType.TAGS -> filteredShiftsTagsView
        else -> shifts
    }

    /**
     * Covers all five tabs with one action type each.
     */
    fun sendAmplitudeEventForSelectedTab(selectedTab: ShiftRowType) =
        sendActionEvent(
            when (selectedTab) {
                ShiftRowType.SHIFTS -> MsmActionType.SHIFTS_TAB
                ShiftRowType.HIDDEN -> MsmActionType.HIDDEN_TAB
                ShiftRowType.UPCOMING -> MsmActionType.UPCOMING_TAB
                ShiftRowType.TAGS -> MsmActionType.TAGS_TAB
                ShiftRowType.ACTIVITY -> MsmActionType.ACTIVITY_TAB
            }
        )

    fun sendNavigateToRosterEvent() = sendActionEvent(MsmActionType.ROSTER)

    fun sendNavigateToPartnerDetailsEvent() = sendActionEvent(MsmActionType.PARTNER_DETAILS)

    fun sendNavigateToShiftDetailsEvent() = sendActionEvent(MsmActionType.SHIFT_DETAILS)

    fun sendShiftEditEvent() = sendActionEvent(MsmActionType.SHIFT_EDIT)

    /**
     * Missing staff group data is sent as empty lists without logging, unlike the sort and
     * requests events, which log it.
     */
    private fun sendActionEvent(actionType: MsmActionType) = amplitudeManager.sendAction(actionType, selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    internal fun sendActivityActionEvent() = amplitudeManager.sendActivityAction(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    private fun sendTagActionEvent() = amplitudeManager.sendTagAction(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    private fun sendHighlightActionEvent() = amplitudeManager.sendHighlightAction(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())

    private fun sendShiftHideEvent() = amplitudeManager.sendShiftHide(selectedStaffGroups.value?.allNames.orEmpty(), selectedStaffGroups.value?.allIds.orEmpty())


    private fun sendShiftRemoveEvent() {
        amplitudeManager.sendShiftRemove(
            selectedStaffGroups.value?.allNames ?: listOf(),
            selectedStaffGroups.value?.allIds ?: listOf()
        )
    }

    private fun sendReportEvent(name: String) {
        amplitudeManager.sendReportPressed(
            reportName = name,
            subdepartmentNames = selectedStaffGroups.value?.allNames ?: listOf(),
            subdepartmentNumbers = selectedStaffGroups.value?.allIds ?: listOf()
        )
    }

    /**
     * Missing staff group names or ids are logged and then sent as empty lists.
     */
    fun sendMsmRequestsPressed() {
        amplitudeManager.sendRequestsPressed(
            subdepartmentNames = selectedStaffGroups.value?.allNames ?: emptyList<String>().also {
                Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
            },
            subdepartmentNumbers = selectedStaffGroups.value?.allIds ?: emptyList<String>().also {
                Timber.e(UnexpectedDataError("Was expecting object of type List, but was null instead"))
            }
        )
    }

    fun getRequestUrl(onResult: (String) -> Unit) {
        // Runs on defaultDispatcher, so onResult is invoked off the main thread. A missing base
        // URL is logged and treated as empty.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            val baseUrl = getOrFetchAppSettings().msmRequestsBaseUrl ?: "".also {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            }
            // Example: base B and location 42 give Blocation=42&hide-nav=true, which then goes
            // through the front-door conversion.
            val url = "$baseUrl${"location="}${_location.value?.id}${"&hide-nav=true"}"
            onResult.invoke(webContentUtil.getFrontdoorUriIfApplicable(url).toString())
        }
    }

    private suspend fun initAnnouncements() {
        // Three callbacks are passed in: one dismisses an announcement, one dismisses it and
        // exposes its URL, and one converts a URL through the front-door utility, logging and
        // returning empty when that conversion yields null.
        val announcements = UseCaseAppAnnouncement.formatAnnouncementsForUi(
            repository.getInAppAnnouncement(),
            { announcementId: String ->
                _announcements.value = UseCaseAppAnnouncement.removeAnnouncement(
                    _announcements.value,
                    announcementId,
                    DismissAnnouncement(this)
                )
            },
            { announcementId: String, urlToLoad: String ->
                _announcements.value = UseCaseAppAnnouncement.removeAnnouncement(
                    _announcements.value,
                    announcementId,
                    DismissAnnouncement(this)
                )
                // Set after the announcement is removed, so the screen can open the URL once the
                // banner is gone.
                _inAppAnnouncementUrl.value = urlToLoad
            },
            { url: String ->
                webContentUtil.getFrontDoorUriAsString(url) ?: "".also {
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                }
            }
        )
        // Set before the auto-hide timers start, so the timers remove ids from this list.
        _announcements.value = announcements

        // Removes each announcement once its display time has passed
        UseCaseAppAnnouncement.autoHideAfterSeconds(announcements) { announcementIdToRemove ->
            _announcements.value = UseCaseAppAnnouncement.removeAnnouncement(
                _announcements.value,
                announcementIdToRemove,
                ::dismissAnnouncement
            )
        }
    }

    /**
     * Fire and forget: the request's result is not checked, and an exception only produces a
     * message.
     */
    internal fun dismissAnnouncement(announcementId: String) {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            repository.dismissAnnouncements(announcementId)
        }
    }


    companion object {
        private const val SINGLE_STAFF_GROUP_SIZE = 1

        // Staff group types
        private const val SERVICE_STAFF_GROUP = "08"
        private const val FRONT_END_STAFF_GROUP = "16"
        private const val ESTORE_STAFF_GROUP = "22"
    }
}
