package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.announcement.AnnouncementUiData
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.UseCaseShiftSortAndFilter.ShiftSorts
import com.soldavex.msm2.analytics.MSM2AmplitudeManager
import com.soldavex.msm2.compose.schedule.Msm2BottomSheetState
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.models.reports.ReportsTabState
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.repository.MSM2Repository
import com.soldavex.msm2.view.UseCaseMsm2QuickDateChangeHandling
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class MSM2ViewModel @Inject constructor(
    private val app: Application,
    internal val repository: MSM2Repository,
    private val sharedPrefsUtil: SharedPrefsUtil,
    private val debugToolPreferences: DebugToolPreferences,
    private val userProfileRepository: UserProfileRepository,
    private val webContentUtil: WebContentUtil,
    private val loadingUtil: ViewModelLoadingUtil,
    private val amplitudeManager: MSM2AmplitudeManager,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val defaultDispatcher: CoroutineDispatcher
) : AndroidViewModel(app) {

    private var settings: Settings = Settings.default()

    /**
     * The filters are built from the default settings at construction time. Settings loaded later
     * do not change them through this line.
     */
    private val tagViewfilters: MutableLiveData<TagViewFilters> = MutableLiveData(TagViewFilters(settings, sharedPrefsUtil))

    private val isValidStaffGroupSelected: SingleLiveEvent<Boolean> = SingleLiveEvent()

    internal val _userDefaultsResponse: SingleLiveEvent<NetworkResult<UserDefaults>> = SingleLiveEvent()

    /**
     * The start date is today in the "CST" zone, not the device zone, so near midnight it can
     * differ from the device's local date.
     */
    private val _date: MutableLiveData<LocalDate> = MutableLiveData(LocalDate.now(ZoneId.of("CST")))

    private val _location: MutableLiveData<Location> = MutableLiveData()

    private val _reportsTabState: MutableLiveData<ReportsTabState> = MutableLiveData()

    private val _selectedStaffGroups: MutableLiveData<StaffGroupState> = MutableLiveData(StaffGroupState())

    private val _shifts: MutableLiveData<List<Shift>> = MutableLiveData()

    private val shiftsSortedForAll: MediatorLiveData<List<Shift>> = MediatorLiveData()

    private val sortedAndFilteredShifts = MediatorLiveData<List<Shift>>()

    private val hiddenShifts = MediatorLiveData<List<Shift>>()

    private val removedShifts = MediatorLiveData<List<Shift>>()

    private val outsideDepartmentShifts = MediatorLiveData<List<Shift>>()

    private val completedShifts = MediatorLiveData<List<Shift>>()

    private val shiftsFilteredForActivities = MediatorLiveData<List<Shift>>()

    private val shiftsFilteredForLaneAssignments = MediatorLiveData<List<Shift>>()

    private val shiftsFilteredForUpcomingBufferTimes = MediatorLiveData<List<Shift>>()

    private val shiftsFilteredForTagsView = MediatorLiveData<List<Shift>>()

    private val _laneAssignments: MutableLiveData<List<LaneAssignment>> = MutableLiveData()

    private val _shiftViewTabs: MediatorLiveData<List<ShiftRowType>> = MediatorLiveData()

    /**
     * Uncaught coroutine failures show up to the user as a message. postValue lets this run from
     * any thread.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _message.postValue(throwable.message)
    }

    private val _selectedTab = MutableLiveData(ShiftRowType.UPCOMING)

    private val _noShiftDataFound: MediatorLiveData<Boolean> = MediatorLiveData()

    internal val _networkFailure: SingleLiveEvent<NetworkResult.Failure> = SingleLiveEvent()

    private val _message: SingleLiveEvent<String> = SingleLiveEvent()

    private val _bottomSheetState: MutableLiveData<Msm2BottomSheetState> = MutableLiveData(Msm2BottomSheetState())

    private val _announcements = MutableStateFlow<List<AnnouncementUiData>>(emptyList())

    private val _inAppAnnouncementUrl = MutableStateFlow<String?>(null)

    private val shiftsTabSortType: MutableLiveData<ShiftSorts> = MutableLiveData(ShiftSorts.START_TIME_SORT)

    private val upcomingTabSortType: MutableLiveData<ShiftSorts> = MutableLiveData(ShiftSorts.UPCOMING_TIME_SORT)

    private val msm2Title: MutableLiveData<Msm2Title> = MutableLiveData(
        UseCaseMsm2QuickDateChangeHandling.setInitialTitle()
    )

    private val _isViewModelInitialized: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Loads app settings, user defaults and announcements, then marks the view model as initialized.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // Each step in this block runs in order on the default dispatcher. If any step throws,
            // the exception handler posts its message and the later steps are skipped, so the
            // initialized flag is not set.
            appSettings = repository.getAppSettings().mobileAppSettings
            setInitialTabSorts()
            fetchUserDefaults()
            initAnnouncements()
            // postValue is used because this block runs off the main thread.
            _isViewModelInitialized.postValue(true)
        }.addToLoadingUtilUntilComplete(loadingUtil)

        // The list is seeded with an empty value, so the sources attached below have a list to
        // read from the start, before any shifts load.
        _shifts.value = listOf()

        shiftsSortedForAll.addSource(_shifts) { shifts ->
            shiftsSortedForAll.value = UseCaseShiftSortAndFilter.sortAndFilterForShiftsTabByStartTime(shifts, _date.value)
        }
        // Empty-shifts state is shown only once loading has finished, so an empty list that
        // arrives while loading still shows no empty state.
        _noShiftDataFound.addSource(_shifts) { shiftList ->
            _noShiftDataFound.value = shiftList.isNullOrEmpty() && isLoading().value != true
        }
        // Loading is watched as well as the shift list, so the empty-state flag is worked out
        // again when loading ends even if the list itself does not change.
        _noShiftDataFound.addSource(isLoading()) { isLoading ->
            _noShiftDataFound.value = _shifts.value.isNullOrEmpty() && isLoading != true
        }
        // The tab and the shift list both feed this list, so it is rebuilt when either changes. A
        // null list counts as empty, and a null tab counts as UPCOMING.
        sortedAndFilteredShifts.addSource(_selectedTab) { selectedTab ->
            setSortedAndFilteredShifts(selectedTab, _shifts.value ?: emptyList())
        }
        sortedAndFilteredShifts.addSource(_shifts) { shifts ->
            setSortedAndFilteredShifts(_selectedTab.value ?: ShiftRowType.UPCOMING, shifts)
        }
        // Hidden shifts that have already ended are left out of this list. Completed shifts are
        // collected separately below.
        hiddenShifts.addSource(_shifts) { shifts ->
            hiddenShifts.value = shifts.filter { it.hidden && !it.isEnded }
        }
        removedShifts.addSource(_shifts) { shifts ->
            removedShifts.value = shifts.filter { it.removed }
        }
        outsideDepartmentShifts.addSource(_shifts) { shifts ->
            outsideDepartmentShifts.value = UseCaseShiftSortAndFilter.sortAndFilterOutsideStoreOrDepartment(shifts)
        }
        completedShifts.addSource(_shifts) { shifts ->
            completedShifts.value = shifts.filter { it.isEnded }
        }
        shiftsFilteredForActivities.addSource(_shifts) { shifts ->
            shiftsFilteredForActivities.value = UseCaseShiftSortAndFilter.sortAndFilterForActivities(shifts)
        }
        shiftsFilteredForLaneAssignments.addSource(_shifts) { shifts ->
            shiftsFilteredForLaneAssignments.value = UseCaseShiftSortAndFilter.sortAndFilterForLaneAssignments(shifts)
        }
        // This list is built from the tab-sorted list, not the raw shifts, so it follows the
        // selected tab. It uses the settings buffer minutes at the moment of each update, so a
        // later change to the settings only shows after the next list change.
        shiftsFilteredForUpcomingBufferTimes.addSource(sortedAndFilteredShifts) { shifts ->
            shiftsFilteredForUpcomingBufferTimes.value = UseCaseShiftSortAndFilter.filterForUpcomingBufferTime(shifts, settings.bufferUpcomingMinutes)
        }
        // This list is rebuilt when the sorted list or the tag filters change. While the filters
        // are null the value is null, not an empty list.
        shiftsFilteredForTagsView.addSource(sortedAndFilteredShifts) {
            shiftsFilteredForTagsView.value = tagViewfilters.value?.let { filters ->
                UseCaseShiftSortAndFilter.filterForTagsView(it, filters)
            }
        }
        // The filter side does the same in reverse: if no sorted list has been emitted yet, the
        // result is null.
        shiftsFilteredForTagsView.addSource(tagViewfilters) { filters ->
            shiftsFilteredForTagsView.value = sortedAndFilteredShifts.value?.let { shifts ->
                UseCaseShiftSortAndFilter.filterForTagsView(shifts, filters)
            }
        }
    }

    companion object

}
