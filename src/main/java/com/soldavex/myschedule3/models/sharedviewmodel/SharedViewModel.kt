/*
 * Shared Android view model that keeps cross-screen state: the navigation destination, selected
 * tabs, the item each details screen shows, in-progress timesheet, punch, time-off and
 * availability forms, announcements, and app settings and flags. Screens write into its mutable
 * flows and plain vars, and most methods change screens by assigning navigationDestination. On
 * creation, one coroutine loads settings, builds the map of stores that support mobile clock in,
 * starts the Mist SDK, then loads flags, announcements and pending punch requests while the
 * loading indicator is shown. scheduledHoursData combines schedules, weekly hours and timesheet
 * exceptions into one hours summary. Store names from the Mist SDK are combined with a repository
 * override to decide mobile clock-in support.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.amplitude.ampli.ClockPunchSubmitPressed
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.features.announcement.AnnouncementUiData
import com.soldavex.core.features.announcement.UseCaseAppAnnouncement
import com.soldavex.core.features.common.MobileAppSettings
import com.soldavex.core.features.common.MobileFlags
import com.soldavex.core.features.mistsdk.JuniperMistManager
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.InteractionHistory
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager
import com.soldavex.myschedule3.compose.common.TimesheetdetailsEntryFrom
import com.soldavex.myschedule3.models.common.PunchCardData
import com.soldavex.myschedule3.models.data.AvailabilitySharedAnalyticsInformation
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.ScheduledHoursData
import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails
import com.soldavex.myschedule3.models.data.availabilityrequests.NewAvailabilityRequestInfo
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.EmployeeSchedule
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleWeekHeader
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.settings.StoreData
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetsData
import com.soldavex.myschedule3.models.sharedviewmodel.usecase.UseCaseGetSharedHoursData
import com.soldavex.myschedule3.models.sharedviewmodel.usecase.UseCaseGetTopBarTitle
import com.soldavex.myschedule3.models.sharedviewmodel.usecase.UseCaseNavigation
import com.soldavex.myschedule3.models.sharedviewmodel.usecase.UseCaseSharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsFilterState
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.NewTimeOffRequestSharedData
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsList
import com.soldavex.myschedule3.models.timesheetsviewmodel.UseCaseGetTimesheetRequests
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every coroutine this class starts runs on defaultDispatcher. getApplication supplies the dialog
 * strings, and app supplies the context that starts the Mist SDK.
 */
class SharedViewModel @Inject constructor(
    private val zalbetiaManager: ZalbetiaManager,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val webContentUtil: WebContentUtil,
    internal val availabilityAmplitudeManager: AvailabilityAmplitudeManager,
    private val timesheetsAmplitudeManager: TimesheetsAmplitudeManager,
    private val loadingUtil: ViewModelLoadingUtil,
    private val timeOffAmplitudeManager: TimeOffAmplitudeManager,
    private val juniperMistManager: JuniperMistManager,
    private val app: Application
) : AndroidViewModel(app) {
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading
    /**
     * Each of these details flows holds the item currently open in its details screen; null means
     * nothing is selected.
     */
    val shiftsDayShiftDetails = MutableStateFlow<ShiftsDay<ScheduleItem>?>(null)
    val availableShiftDetails = MutableStateFlow<AvailableShiftItem?>(null)
    val timesheetDetails = MutableStateFlow<TimesheetsList?>(null)
    val focusedShiftRequest = MutableStateFlow<EmployeeRequest?>(null)
    val gigOrgsList = MutableStateFlow<List<StoreData>?>(null)
    var timesheetDetailsEntryFrom = TimesheetdetailsEntryFrom.MISSED_PUNCHES
    /**
     * Starts on the Shifts tab. Assigning this flow is how most methods here change screens,
     * including the dialog and use-case callbacks.
     */
    val navigationDestination: MutableStateFlow<NavigationItem> = MutableStateFlow(
        NavigationItem.BottomNavigation.Shifts
    )
    val showShiftDetailsTopBar: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showBidDetailsTopBar: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * NONE means no dialog is shown. It is internal so other classes in the module can write it;
     * dialog exposes it read-only.
     */
    internal val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)

    // Scheduled Shifts Data:
    val employeeSchedules = MutableStateFlow<List<EmployeeSchedule>>(listOf())
    /**
     * Each pair joins a week header with that week's scheduled hours as an Int.
     */
    val totalShiftHoursByWeekList =
        MutableStateFlow<List<Pair<ScheduleWeekHeader, Int>>>(listOf())
    val allScheduledShiftsList = MutableStateFlow<List<ShiftsDay<ScheduleItem>>>(listOf())

    // Timesheets Data:
    val timesheetExceptionsList = MutableStateFlow<List<TimesheetException>>(listOf())
    /**
     * timesheetsList and employeeAdjustmentsList are plain vars that scheduledHoursData reads when
     * it recomputes. Assigning them emits nothing, so a new value shows only after one of the
     * combined flows changes or pullToRefreshHoursData is called.
     */
    var storeLocations: List<Location> = emptyList()
    var timesheetsList: List<TimesheetsData> = emptyList()
    var employeeAdjustmentsList: List<EmployeeAdjustments> = emptyList()

    // Set once the user chooses to exit while missed punches remain
    var missedPunchesDismissed = false

    /**
     * Set by setShiftsSelectedTopTab and cleared by resetAvailableShiftsNavigationSource.
     */
    var availableShiftsNavigationSourceValue: Int? = null

    // Time Off Request Data:
    val timeOffRequestDetails = MutableStateFlow<TimeOffRequestsUIData?>(null)
    val timesheetRequestDetails = MutableStateFlow<TimesheetRequestsCardInfo?>(null)
    var timesheetRequestDetailsTopBarTitle = ""
    val allScheduledShiftsListForTimesheets = MutableStateFlow<List<ShiftsDay<ScheduleItem>>>(
        listOf()
    )
    /**
     * These flags tell the shared screens whether an existing request is being edited rather than
     * a new one created.
     */
    val isEditingTimeOffRequest = MutableStateFlow<Boolean>(false)
    val isEditingPunchRequest = MutableStateFlow<Boolean>(false)
    var scrollToAvailableShiftDate: String? = null

    // Local user home store id
    val homeStoreLocation = MutableStateFlow<LocationNumber?>(null)

    private val _announcements = MutableStateFlow<List<AnnouncementUiData>>(emptyList())

    /**
     * App Announcements
     */
    val announcements: StateFlow<List<AnnouncementUiData>>
        get() = _announcements

    /**
     * Set when an announcement's action button is pressed; null means there is no URL to open.
     * resetAnnouncementUrl and dismissBottomSheet set it back to null.
     */
    private val _inAppAnnouncementUrl = MutableStateFlow<String?>(null)

    /**
     * Tab selections are zero-based indices that start on the first tab.
     */
    private val _shiftsSelectedTopTab = MutableStateFlow(0)
    val shiftsSelectedTopTab: StateFlow<Int> = _shiftsSelectedTopTab

    private val _availabilitySelectedTopTab = MutableStateFlow(0)
    val availabilitySelectedTopTab: StateFlow<Int> = _availabilitySelectedTopTab

    val inAppAnnouncementUrl: StateFlow<String?>
        get() = _inAppAnnouncementUrl

    /**
     * Both stay null until startup loads them. Code that reads them earlier, such as
     * getAAndPFrontDoorUrl, sees null.
     */
    private val _ms3FeatureFlags = MutableStateFlow<MobileFlags?>(null)
    val ms3FeatureFlags: StateFlow<MobileFlags?> = _ms3FeatureFlags

    private val _ms3AppSettings = MutableStateFlow<MobileAppSettings?>(null)
    val ms3AppSettings: StateFlow<MobileAppSettings?> = _ms3AppSettings

    // Store's name at the last known position (its digits the store number), reported by the Mist SDK
    private val _lastKnownHebLocation = MutableStateFlow<String?>(null)
    val lastKnownHebLocation: StateFlow<String?> = _lastKnownHebLocation

    val availabilityTypeSelected = MutableStateFlow<SelectionsType>(SelectionsType.CreateAvailability)
    val availabilitySelectionsBackPressed = MutableStateFlow(false)

    var requestCodes: List<ConfigurationItem> = emptyList()
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var formattedAvailability: AvailabilityList
    val newAvailabilityRequestDetails =
        MutableStateFlow<NewAvailabilityRequestInfo?>(null)

    var addEntitlementDate: String? = null

    var shouldShowMobileClockIn = false
    var addPunchDate: String? = null
    var addPunchOrEntitlementTimesheetsData: TimesheetsList? = null

    /**
     * Form choices for a timesheet request, kept here so they survive moving between screens. null
     * means not chosen yet.
     */
    var timesheetsSelectedEntitlement: ConfigurationItem? = null
    var timesheetsSelectedReason: ConfigurationItem? = null
    var timesheetsSelectedDate: String? = null
    var timesheetsHoursFor: Map<String, String>? = null
    var timesheetsComments: String? = null

    private val _timeSheetsTabSelected = MutableStateFlow(0)
    /**
     * Unlike the other tab getters, this one exposes the MutableStateFlow itself, so callers can
     * write it directly.
     */
    val timeSheetsTabSelected: MutableStateFlow<Int>
        get() = _timeSheetsTabSelected

    private val _timeOffSelectedTopTab = MutableStateFlow<Int>(0)
    val timeOffSelectedTopTab: StateFlow<Int>
        get() = _timeOffSelectedTopTab

    var availabilityAnalyticsInformation = AvailabilitySharedAnalyticsInformation()

    var timesheetRequests: List<EmployeeRequest> = emptyList()

    /**
     * Replaced by initPendingPunches with the pending requests whose type is Punch.
     */
    var pendingPunchesRequest: List<TimesheetRequestsCardInfo> = emptyList()

    var timeOffRequests: List<EmployeeRequest> = emptyList()
    /**
     * Serialized with toCompressedJson for both the time-off and the entitlement abandon events.
     */
    var entitlementInteractionHistory: InteractionHistory = InteractionHistory()
    var selectedFixMissedPunch: TimesheetsList.ExistingTimesheetAndEntitlements? = null

    val newTimeOffRequestSharedData = MutableStateFlow<NewTimeOffRequestSharedData?>(null)

    /**
     * navigateToAddPunch resets both lists to empty. onAddPunchBackClick compares them: equal
     * lists leave without a prompt, and different lists show the unsaved-changes dialog.
     */
    val punchCardsData = MutableStateFlow<List<PunchCardData>>(ArrayList())
    val initialPunchCardsData = MutableStateFlow<List<PunchCardData>>(ArrayList())

    val showDialogOnBackClick = MutableStateFlow(false)

    /**
     * The pending exit in onAddPunchBackClick resumes when this becomes true.
     */
    val exitWithoutSavingChangesConfirmed = MutableStateFlow<Boolean>(false)
    /**
     * Holds the single coroutine that waits for that confirmation; it is cancelled before a new
     * one starts.
     */
    private var exitConfirmationJob: Job? = null

    val availabilityRequestDetailsCardInfo =
        MutableStateFlow<AvailabilityRequestCardInfo.AvailabilityRequestDetails?>(null)
    val preferredHoursRequestDetailsCardInfo =
        MutableStateFlow<AvailabilityRequestCardInfo.PreferredHoursRequestDetails?>(null)

    val currentAvailabilityDetails = MutableStateFlow<List<DayDetails>>(listOf())

    var availableShiftsFilterState: MutableStateFlow<AvailableShiftsFilterState> =
        MutableStateFlow(AvailableShiftsFilterState())
    /**
     * clearAvailableShiftsFilters sets this to true; nothing in this class sets it back to false.
     */
    var clearAvailableShiftsFilters: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Use cases that combine multiple data points throughout the App to achieve a final result:
    private val forceRefreshHoursDataCounter = MutableStateFlow(0)

    /**
     * combine recomputes whenever one of its four flows holds a new value. The counter's value is
     * ignored; only its change matters. timesheetsList, employeeAdjustmentsList and the app
     * settings are read at that moment, so settings that arrive later are used only on the next
     * recompute. With SharingStarted.Lazily the combine starts at the first subscriber and then
     * keeps running in viewModelScope; until then the value is null.
     */
    val scheduledHoursData: StateFlow<ScheduledHoursData?> = combine(
        timesheetExceptionsList,
        totalShiftHoursByWeekList,
        employeeSchedules,
        forceRefreshHoursDataCounter
    ) { exceptionsList, totalShiftHoursByWeek, schedules, _ ->
        UseCaseGetSharedHoursData.getScheduledHoursData(
            exceptions = exceptionsList,
            timesheetsList = timesheetsList,
            adjustmentsList = employeeAdjustmentsList,
            scheduledHoursByWeek = totalShiftHoursByWeek,
            shifts = schedules,
            appSettings = _ms3AppSettings.value
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    var shouldRefreshShiftsBottomTab = false
    var shouldRefreshMyShifts = false
    var shouldRefreshAvailableShifts = false
    var shouldRefreshShiftRequests = false
    var shouldRefreshTimesheetsList = false
    var shouldRefreshTimesheetsRequest = false
    var shouldRefreshAvailabilityRequest = false
    var shouldRefreshPreferences = false
    var shouldRefreshTimeOffRequests = false

    /**
     * Keyed by the store number, with the store's clock device id as the value. Membership checks use the keys.
     */
    var supportedMobileClockInLocations: Map<Int, String> = emptyMap()

    val showAvailableShiftsInHomeStore = MutableStateFlow(false)

    /**
     * Read-only view of _dialog for the UI.
     */
    val dialog: StateFlow<HebDialogInformation> = _dialog

    /**
     * A launch that includes this handler logs an uncaught failure with Timber and ends that
     * coroutine, instead of passing the error to the thread's default handler.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * These steps run in order in one coroutine. Settings load first because
     * formatMistSdkStoreLocations (and so the Mist SDK's start) and initPendingPunches read ms3AppSettings.value. If any step
     * throws, the handler logs it and the later steps are skipped. The loading indicator stays up
     * until the whole block completes.
     */
    init {
        // addToLoadingUtilUntilComplete ties this Job to loadingUtil, which feeds isLoading.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // getAppSettings suspends until the settings are stored, so the next step reads them.
            getAppSettings()
            formatMistSdkStoreLocations()
            // The Mist SDK starts once the supported stores are known: a store it reports earlier
            // would be checked against none, and the same store reported again is no new value.
            restartMistAndRefreshSites()
            getFeatureFlags()
            initAnnouncements()
            // initPendingPunches also launches a separate coroutine in viewModelScope that is not
            // a child of this one. This block, and so the loading indicator, can finish before
            // pendingPunchesRequest is filled, and a failure there does not stop this block.
            initPendingPunches()
        }.addToLoadingUtilUntilComplete(loadingUtil)

        // Each store name the Mist SDK reports replaces the previous one.
        // isInMobileClockInSupportedLocation reads this flow.
        juniperMistManager.addListener { townName ->
            _lastKnownHebLocation.value = townName
        }
    }

    val shiftDetailsDay: Day?
        get() = shiftsDayShiftDetails.value?.day

    /**
     * Returns "" rather than null when no shift is selected.
     */
    val shiftDetailsDate: String
        get() = shiftsDayShiftDetails.value?.date ?: ""

    val availableShiftDetailsTitle: String?
        get() = availableShiftDetails.value?.firstName

    /**
     * Passes the focused request straight to the use case, including null when none is focused.
     */
    fun getShiftRequestDetailsTitle(context: Context): String {
        return UseCaseGetTopBarTitle.getShiftRequestDetailsTitle(
            focusedShiftRequest.value,
            context
        )
    }

    fun getMs3TopBarTitle(context: Context): String {
        return UseCaseGetTopBarTitle.getMs3MainTopBarTitle(
            navigationDestination.value,
            context
        )
    }

    /**
     * Each of these methods only asks zalbetiaManager to show one survey. None of them navigates,
     * including onNetworkingLocationsBackClick.
     */
    fun showOverallRatingSurvey() {
        zalbetiaManager.showSurvey(ZalbetiaSurvey.OVERALL_APP_RATING)
    }
    fun showUpdatingPreferredHoursSurvey() {
        zalbetiaManager.showSurvey(ZalbetiaSurvey.UPDATING_PREFERRED_HOURS_EFFORT)
    }
    fun showRequestingTimeOffSurvey() {
        zalbetiaManager.showSurvey(ZalbetiaSurvey.REQUESTING_TIME_OFF_EFFORT)
    }
    fun showRequestingTimesheetEntitlementSurvey() {
        zalbetiaManager.showSurvey(ZalbetiaSurvey.REQUESTING_TIMESHEET_ENTITLEMENT_EFFORT)
    }
    fun showRequestingTimesheetPunchSurvey() {
        zalbetiaManager.showSurvey(ZalbetiaSurvey.REQUESTING_TIMESHEET_PUNCH_EFFORT)
    }
fun onNetworkingLocationsBackClick() {
        zalbetiaManager.showSurvey(ZalbetiaSurvey.NETWORKING_EFFORT)
    }

    // Data from settings:
    fun goToSettings() {
        viewModelScope.launch(defaultDispatcher) {
            // The use case reports the new destination through this callback, which assigns
            // navigationDestination.
            UseCaseNavigation.goToSettings { newDestination ->
                navigationDestination.value = newDestination
            }
        }
    }

    /**
     * Replaces the whole map on each call. Before settings load, the use case receives a null
     * list.
     */
    fun formatMistSdkStoreLocations() {
        supportedMobileClockInLocations =
            UseCaseSharedViewModel.formatMistSdkStoreLocations(
                mobileClockInLocations = ms3AppSettings.value?.logileClockPunchList
            )
    }

    fun onSelectionsBackPressed() {
        viewModelScope.launch(defaultDispatcher) {
            // A StateFlow does not emit a value equal to the current one. If the flag is already
            // true, a second press is seen only after the flag has been set back to false.
            availabilitySelectionsBackPressed.value = true
        }
    }

    /** Moves to the bottom tab of the given route (an unknown route goes to Shifts). */
    fun onBottomTabSelected(route : String) {
        // The tab change runs in a coroutine, while the survey below is requested at once, so the
        // survey can come before the switch.
        viewModelScope.launch(defaultDispatcher) { onBottomTabSelectedRoutine(route) }

        if(route == NavigationItem.BottomNavigation.Shifts.route) {
            zalbetiaManager.showSurvey(ZalbetiaSurvey.VIEWING_SCHEDULE_EFFORT)
        }
    }

    fun navigateUp(navController: NavHostController) {
        viewModelScope.launch(defaultDispatcher) { navigateUpRoutine(navController) }
    }


    fun onMissedPunchesDismissed() {
        viewModelScope.launch(defaultDispatcher) {
            // Cancel only closes the dialog. Exit closes it, records that missed punches were
            // dismissed, and returns to Shifts. The cancel label comes from the core module's
            // resources.
            _dialog.value = HebDialogInformation.TwoButtonHebDialogInformation(
                title = getApplication<Application>().getString(R.string.you_still_have_missed_punches),
                body = getApplication<Application>().getString(R.string.we_cant_calculate_your_pay_until_you_fix_these__do_you_still_want_to_exit),
                negativeButtonText = getApplication<Application>().getString(com.soldavex.core.R.string.cancel),
                positiveButtonText = getApplication<Application>().getString(R.string.exit),
                positiveButtonCallback = {
                    _dialog.value = HebDialogInformation.NONE
                    missedPunchesDismissed = true
                    navigationDestination.value = NavigationItem.BottomNavigation.Shifts
                },
                negativeButtonCallback = { _dialog.value = HebDialogInformation.NONE }
            )
        }
    }

    private suspend fun initAnnouncements() {
        // This suspends, and a failure propagates to the startup block.
        val pendingAnnouncements = repository.getInAppAnnouncement()

        // Removing an announcement and pressing its action button both go through
        // removeAnnouncements. The action button also publishes its URL after the removal.
        // Front-door URLs are converted by webContentUtil; a null result is logged and replaced by
        // "".
        _announcements.value = UseCaseAppAnnouncement.formatAnnouncementsForUi(
            announcements = pendingAnnouncements,
            onRemoveAnnouncement = { removeAnnouncements(it) },
            onActionButtonClicked = { announcementId, url ->
                removeAnnouncements(announcementId)
                _inAppAnnouncementUrl.value = url
            },
            frontDoorUrlCallback = { frontDoorUrl ->
                val url = webContentUtil.getFrontDoorUriAsString(frontDoorUrl)

                if (url == null) {
                    Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                }

                url ?: ""
            }
        )
        // Runs on the formatted list. Its callback sends each id it reports through
        // removeAnnouncements, the same path a manual removal takes.
        UseCaseAppAnnouncement.autoHideAfterSeconds(_announcements.value) { announcementId ->
            removeAnnouncements(announcementId)
        }
    }

    private fun removeAnnouncements(announcementId: String) {
        // The list is replaced with the use case's result. The callback it is given sends the id
        // to dismissAnnouncement, which calls the repository in its own coroutine.
        _announcements.value = UseCaseAppAnnouncement.removeAnnouncement(
            announcements = _announcements.value,
            removalId = announcementId
        ) { announcementIdToRemove ->
            dismissAnnouncement(announcementIdToRemove)
        }
    }

    fun resetAnnouncementUrl() {
        _inAppAnnouncementUrl.value = null
    }

    private suspend fun getFeatureFlags() {
        // Only mobileFlags is kept from the response. A failure propagates to the startup block
        // and skips the steps after it.
        _ms3FeatureFlags.value = repository.getFeatureFlags().mobileFlags
    }

    private suspend fun getAppSettings() {
        // Only mobileAppSettings is kept from the response. A failure propagates to the startup
        // block and skips the steps after it.
        _ms3AppSettings.value = repository.getAppSettings().mobileAppSettings
    }

    /**
     * Has the same effect as resetAnnouncementUrl, but the assignment is done in a coroutine.
     */
    fun dismissBottomSheet() {
        viewModelScope.launch(defaultDispatcher) {
            _inAppAnnouncementUrl.value = null
        }
    }

    internal fun dismissAnnouncement(announcementId: String) {
        // The handler logs a failed repository call, so it does not reach the caller.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler){
            repository.dismissAnnouncements(announcementId)
        }
    }

    /**
     * availableShiftsNavigationSource defaults to null, so a call without it also clears any
     * earlier source.
     */
    fun setShiftsSelectedTopTab(
        selectedIndex: Int,
        availableShiftsNavigationSource: Int? = null
    )  {
        availableShiftsNavigationSourceValue = availableShiftsNavigationSource
        _shiftsSelectedTopTab.value = selectedIndex
    }

    fun resetAvailableShiftsNavigationSource() { availableShiftsNavigationSourceValue = null }

    fun setAvailabilitySelectedTopTab(selectedIndex: Int) {
        _availabilitySelectedTopTab.value = selectedIndex
    }

    fun setTimeOffSelectedTopTab(selectedIndex: Int) { _timeOffSelectedTopTab.value = selectedIndex }

    fun onNewAvailabilityBackPressed(navController: NavHostController) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // The use case gets two callbacks: one shows the availability-change survey, and the
            // other stores the request card info and sets the destination.
            UseCaseSharedViewModel.onNewAvailabilityBackPressed(
                analyticsInvoker = {
                    zalbetiaManager.showSurvey(ZalbetiaSurvey.REQUESTING_AVAIL_CHANGE_EFFORT)
                },
                stateChangeCallback = { availabilityRequestDetails, navigationItem ->
                    availabilityRequestDetailsCardInfo.value = availabilityRequestDetails
                    navigationDestination.value = navigationItem
                }
            )

            // The abandon event is sent only when a selections flow was started, and it carries
            // that flow's interaction and range counts.
            if (availabilityAnalyticsInformation.selectionsFlow != null) {
                availabilityAmplitudeManager.sendAvailabilitySelectionsAbandon(
                    numberOfInteractions = availabilityAnalyticsInformation.numberOfInteractions,
                    numberOfRanges = availabilityAnalyticsInformation.numberOfRanges,
                    selectionsFlowStartType = availabilityAnalyticsInformation.getAbondonTypeSelectionsFlow(),
                    interactionHistory = availabilityAnalyticsInformation.interactionHistory,
                    null
                )
            }
        }
    }

    fun onNewTimeOffRequestBackPressed(navController: NavHostController) {
        // The abandon event is sent before any state is cleared or navigation starts.
        timeOffAmplitudeManager.sendTimeOffAbandon(
            entitlementInteractionHistory.toCompressedJson()
        )

        // Details are cleared only for a new request; while an existing one is being edited, they
        // stay in place.
        if(!isEditingTimeOffRequest.value) {
            timeOffRequestDetails.value = null
            isEditingTimeOffRequest.value = false
        }
        navigateUp(navController)
        showRequestingTimeOffSurvey()
    }

    fun onTimeoffRequestDetailsBackPressed() {
        timeOffRequestDetails.value = null
        navigationDestination.value = NavigationItem.BottomNavigation.TimeOff
    }

    /**
     * Clears the entitlement form state, sends the abandon event, then navigates up and requests
     * the survey.
     */
    fun onAddTimesheetEntitlementBackPressed(navController: NavHostController) {
        addEntitlementDate = null
        addPunchOrEntitlementTimesheetsData = null

        timesheetsAmplitudeManager.sendEntitlementAbandon(
            entitlementInteractionHistory.toCompressedJson()
        )
        navigateUp(navController)
        showRequestingTimesheetEntitlementSurvey()
    }

    fun sendTimesheetsDetailsViewed(timesheetDetails: TimesheetsList.ExistingTimesheetAndEntitlements?) {
        // Sends the details together with the count of missed-punch exceptions from
        // getExceptionCount.
        timesheetsAmplitudeManager.sendTimesheetDetailsViewed(timesheetDetails, getExceptionCount(timesheetDetails?.exceptionList))
    }

    fun navigateToAddEntitlement(timesheetDetails: TimesheetsList, unformattedDate: String) {
        addEntitlementDate = unformattedDate
        addPunchOrEntitlementTimesheetsData = timesheetDetails
        // editTimesheetRequestNavigation reaches the same destination with timesheetRequestDetails
        // still set; this method clears it first.
        timesheetRequestDetails.value = null
        navigationDestination.value = NavigationItem.TimesheetAddEntitlement
    }

    fun navigateToAddPunch(timesheetDetails: TimesheetsList, date: String) {
        addPunchOrEntitlementTimesheetsData = timesheetDetails
        addPunchDate = date
        // Both card lists start out equal, so a back press before any change leaves without the
        // dialog.
        punchCardsData.value = ArrayList()
        initialPunchCardsData.value = ArrayList()
        timesheetRequestDetails.value = null
        navigationDestination.value = NavigationItem.TimesheetAddPunch
    }

    fun onAddPunchBackClick(navController: NavHostController) {
        // This compares by List equality. If the current cards differ from the initial ones, the
        // confirm dialog is shown, and navigation waits until exitWithoutSavingChangesConfirmed
        // becomes true. Only one wait is active at a time, and it ends after the first confirmation.
        if (initialPunchCardsData.value != punchCardsData.value) {
            // Reset first. If it stayed true from an earlier confirmation, first { it } would
            // return at once and leave without asking.
            exitWithoutSavingChangesConfirmed.value = false
            showDialogOnBackClick.value = true

            // Without this cancel, an earlier waiter would also navigate up when the flag turns
            // true.
            exitConfirmationJob?.cancel()
            exitConfirmationJob = viewModelScope.launch( defaultDispatcher + defaultExceptionHandler) {
                // Suspends until the flag is true; if it is already true, it returns immediately.
                exitWithoutSavingChangesConfirmed.first { it }
                navigateUp(navController)
                showRequestingTimesheetPunchSurvey()
            }
        } else {
            showRequestingTimesheetPunchSurvey()
            navigateUp(navController)
        }
    }

    fun shouldShowEditButtonOnTimesheetDetails(): Boolean {
        // True only for a pending request of type Entitlement or Punch. With no request details it
        // is false, because null equals neither value.
        return timesheetRequestDetails.value?.requestStatusId == EmployeeRequestStatus.Pending &&
                (timesheetRequestDetails.value?.requestTypeId == EmployeeRequestType.Entitlement || timesheetRequestDetails.value?.requestTypeId == EmployeeRequestType.Punch)
    }

    fun navigateToAddPunchOrEntitlementSelection() {
        navigationDestination.value = NavigationItem.TimesheetAddEntitlementOrPunch
    }

    // Bumping the counter makes scheduledHoursData recompute
    fun pullToRefreshHoursData() {
        // Each call raises the counter by one, for example 0 to 1 to 2, so every call is a new
        // value. Assigning an equal value would not emit and would not recompute.
        forceRefreshHoursDataCounter.value = forceRefreshHoursDataCounter.value + 1
    }


    /**
     * Null or empty input gives 0. Otherwise it sums the inner list sizes of MissedException
     * entries only. For example, two missed exceptions with 3 and 1 entries, plus one of another
     * kind, give 4.
     */
    private fun getExceptionCount(exceptionList: List<TimesheetException>?): Int {
        var count = 0
        exceptionList?.takeIf { it.isNotEmpty() }?.let { nonNullExceptionList ->
            val missedExceptions = nonNullExceptionList.filterIsInstance<TimesheetException.MissedException>()
            count = missedExceptions.sumOf { missedExceptions -> missedExceptions.timesheetExceptionsList.size }
        }
        return count
    }

    fun editTimesheetRequestNavigation() {
        // Punch only sets the editing flag and does not navigate. Entitlement opens the
        // add-entitlement screen. Any other type, or no details, is logged and still opens that
        // screen.
        when (timesheetRequestDetails.value?.requestTypeId) {
            EmployeeRequestType.Punch -> isEditingPunchRequest.value = true
            EmployeeRequestType.Entitlement -> navigationDestination.value = NavigationItem.TimesheetAddEntitlement
            else -> {
                Timber.e(UnexpectedDataError("Was expecting object of type ${NavigationItem.TimesheetAddEntitlement::class.java.simpleName}, but was null instead"))
                navigationDestination.value = NavigationItem.TimesheetAddEntitlement
            }
        }
    }

    fun initPendingPunches() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // Takes the group under the "PENDING" key, or an empty list if it is absent, and keeps
            // only Punch requests. On failure the handler logs the error and the previous list
            // stays.
            pendingPunchesRequest =
                UseCaseGetTimesheetRequests.getTimesheetRequests(
                    repository, ms3AppSettings.value
                ).getOrDefault("PENDING", emptyList()).filter { it.requestTypeId == EmployeeRequestType.Punch }
        }
    }

    /**
     * Emits whether the user is at a store that supports mobile clock in, or has a location override set.
     */
    fun isInMobileClockInSupportedLocation(): Flow<Boolean> =
        combine(
            isInMobileClockInSupportedLocation(_lastKnownHebLocation),
            repository.getMobileClockInLocationOverride()
        ) { isOnSiteFromStoreLocation, locationOverrideEnabled ->
            isOnSiteFromStoreLocation || locationOverrideEnabled
        }

    /**
     * Refreshes the Mist sites and then restarts the Mist SDK.
     */
    fun restartMistAndRefreshSites() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // refreshSites is suspended on before start is called, so a failure in the refresh is
            // logged and the SDK is not started.
            juniperMistManager.refreshSites()
            juniperMistManager.start(app.applicationContext)
        }
    }

    fun sendClockPunchSubmitPressed(punchTypeId: Int, punchStatus: ClockPunchSubmitPressed.PunchStatus) {
        timesheetsAmplitudeManager.sendClockPunchSubmitPressed(punchTypeId, punchStatus)
    }

    fun getAAndPFrontDoorUrl(): String {
        // aAndPUrl is null until settings load. A null result is logged and "" is returned.
        val frontDoorUrl = webContentUtil.getFrontDoorUriAsString(_ms3AppSettings.value?.aAndPUrl)

        if (frontDoorUrl == null) {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
        }

        return frontDoorUrl ?: ""
    }

    fun clearAvailableShiftsFilters() {
        // Signals the filters screen to clear its filters.
        clearAvailableShiftsFilters.value = true
    }
}
