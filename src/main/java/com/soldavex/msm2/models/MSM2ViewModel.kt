package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.features.announcement.AnnouncementUiData
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.UseCaseShiftSortAndFilter
import com.soldavex.msm2.analytics.MSM2AmplitudeManager
import com.soldavex.msm2.compose.schedule.Msm2BottomSheetState
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.models.reports.ReportsTabState
import com.soldavex.msm2.models.shiftsettings.Settings
import com.soldavex.msm2.repository.MSM2Repository
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Almost every field below is lateinit and has no value when the object is built, so reading one
 * before it is assigned throws UninitializedPropertyAccessException rather than returning null.
 */
class MSM2ViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Nullable rather than lateinit, so code that reads it has to handle the null case explicitly.
     */
    private var settings: Settings? = null

    lateinit var appSettings: MobileAppSettings

    private lateinit var app: Application
    internal lateinit var repository: MSM2Repository
    private lateinit var sharedPrefsUtil: SharedPrefsUtil
    private lateinit var debugToolPreferences: DebugToolPreferences
    private lateinit var webContentUtil: WebContentUtil
    private lateinit var userProfileRepository: UserProfileRepository
    private lateinit var loadingUtil: ViewModelLoadingUtil
    private lateinit var amplitudeManager: MSM2AmplitudeManager
    private lateinit var coreAmplitudeManager: CoreAmplitudeManager

    // dispatcher for computations
    private lateinit var defaultDispatcher: CoroutineDispatcher
    private lateinit var exceptionHandler: CoroutineExceptionHandler

    /**
     * LiveData and StateFlow holders are lateinit as well, so observers must not subscribe to them
     * before they are assigned.
     */
    private lateinit var tagViewfilters: MutableLiveData<TagViewFilters>

    private lateinit var isValidStaffGroupSelected: SingleLiveEvent<Boolean>
    internal lateinit var _userDefaultsResponse: SingleLiveEvent<NetworkResult<UserDefaults>>
    private lateinit var _date: MutableLiveData<LocalDate>
    private lateinit var _location: MutableLiveData<Location>
    private lateinit var _reportsTabState: MutableLiveData<ReportsTabState>
    private lateinit var _selectedStaffGroups: MutableLiveData<StaffGroupState>
    private lateinit var _shifts: MutableLiveData<List<Shift?>>
    /**
     * These are MediatorLiveData, so each can combine several sources, and each list type is
     * nullable, so null is a possible value alongside an empty list.
     */
    private lateinit var shiftsSortedForAll: MediatorLiveData<List<Shift>?>
    private lateinit var sortedAndFilteredShifts: MediatorLiveData<List<Shift>?>
    private lateinit var hiddenShifts: MediatorLiveData<List<Shift>?>
    private lateinit var removedShifts: MediatorLiveData<List<Shift>?>
    private lateinit var outsideDepartmentShifts: MediatorLiveData<List<Shift>?>
    private lateinit var completedShifts: MediatorLiveData<List<Shift>?>
    private lateinit var shiftsFilteredForActivities: MediatorLiveData<List<Shift>?>
    private lateinit var shiftsFilteredForLaneAssignments: MediatorLiveData<List<Shift>?>
    private lateinit var shiftsFilteredForUpcomingBufferTimes: MediatorLiveData<List<Shift>?>
    private lateinit var shiftsFilteredForTagsView: MediatorLiveData<List<Shift>?>

    private lateinit var _laneAssignments: MutableLiveData<List<LaneAssignment?>?>
    private lateinit var _shiftViewTabs: MediatorLiveData<List<ShiftRowType?>?>
    private lateinit var _selectedTab: MutableLiveData<ShiftRowType?>
    private lateinit var _noShiftDataFound: MediatorLiveData<Boolean>
    internal lateinit var _networkFailure: SingleLiveEvent<NetworkResult.Failure>
    private lateinit var _message: SingleLiveEvent<String>

    private lateinit var _bottomSheetState: MutableLiveData<Msm2BottomSheetState>

    /**
     * Unlike the LiveData fields, a MutableStateFlow needs an initial value when it is created and
     * always holds a current value afterwards.
     */
    private lateinit var _announcements: MutableStateFlow<List<AnnouncementUiData>>
    private lateinit var _inAppAnnouncementUrl: MutableStateFlow<String>

    private lateinit var shiftsTabSortType: MutableLiveData<UseCaseShiftSortAndFilter.ShiftSorts>
    private lateinit var upcomingTabSortType: MutableLiveData<UseCaseShiftSortAndFilter.ShiftSorts>

    private lateinit var msm2Title: MutableLiveData<Msm2Title>

    /**
     * Records whether the lateinit fields above have been set up, so it can be checked before they
     * are read.
     */
    private lateinit var _isViewModelInitialized: MutableLiveData<Boolean>
    /**
     * Both start as null, which is also the value they hold before any earlier location or staff
     * group has been stored.
     */
    private var previousLocation: Location? = null
    private var previousSelectedStaffGroup: StaffGroupState? = null

    companion object {
        private const val SINGLE_STAFF_GROUP_SIZE = 1

        // Staff group types
        private const val SERVICE_STAFF_GROUP = "08"
        /**
         * Staff group codes are kept as strings, so "08" and "8" are different values and the
         * leading zero must stay.
         */
        private const val FRONT_END_STAFF_GROUP = "16"
        private const val ESTORE_STAFF_GROUP = "22"
    }
}
