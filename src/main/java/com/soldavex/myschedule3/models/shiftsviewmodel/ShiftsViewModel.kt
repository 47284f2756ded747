/*
 * Loads the signed-in employee's schedule and related timesheet data from the repositories, and
 * exposes it to the shifts screen. getEmployeeSchedule runs a fixed sequence of fetches inside one
 * coroutine. It writes intermediate results into the shared SharedViewModel, then builds the
 * week-grouped schedulesToShow map. Any exception thrown in coroutines launched with
 * defaultExceptionHandler becomes a dialog in errorDialog instead of crashing. Navigation is never
 * done directly: methods set values on sharedViewModel, and observers of those values move the UI.
 * Mobile clock-in state is collected from sharedViewModel for the ViewModel's whole life and feeds
 * into each schedule build.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.MyShiftsViewed
import com.amplitude.ampli.PullToRefresh
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.storeLocations.repository.LocationsRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.models.common.StoreLocationUtils
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleWeekHeader
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.PayType
import com.soldavex.myschedule3.models.data.tabs.AvailableShiftsNavigationSource
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetEmployeeSchedule
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseNavigation
import com.soldavex.myschedule3.models.timesheetsviewmodel.MobileClockInViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import com.soldavex.myschedule3.repository.remote.salesforce.MobileClockInSalesforceService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Built through the assisted Factory, so the caller supplies the SharedViewModel at runtime while
 * Dagger injects every other dependency.
 */
class ShiftsViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    internal val repository: MySchedule3Repository,
    internal val shiftsAmplitudeManager: ShiftsAmplitudeManager,
    private val locationsRepository: LocationsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    mobileClockInService: MobileClockInSalesforceService,
    zalbetiaManager: ZalbetiaManager
) :
    AndroidViewModel(app) {
    /**
     * The SharedViewModel passed here is the one every method below reads and writes, so screens
     * sharing it see the same schedule state.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            sharedViewModel: SharedViewModel
        ): ShiftsViewModel
    }
    /**
     * Driven by loadingUtil; getEmployeeSchedule registers its outer job with it through
     * addToLoadingUtilUntilComplete.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    /**
     * Starts empty, so the screen has no weeks until the first load completes. Each load assigns
     * it twice: first from initSchedule, then again after available shifts are merged in.
     */
    val schedulesToShow: MutableStateFlow<Map<ScheduleWeekHeader, List<ShiftsDay<ScheduleItem>>>> =
        MutableStateFlow(
            emptyMap()
        )

    /**
     * HebDialogInformation.NONE means no dialog is showing; errorDialogDismissCallback returns the
     * flow to that state.
     */
    internal val _errorDialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val errorDialog: StateFlow<HebDialogInformation>
        get() = _errorDialog

    /**
     * Passed as the dismiss action of each error dialog built by defaultExceptionHandler, so
     * closing the dialog clears it.
     */
    internal fun errorDialogDismissCallback() {
        _errorDialog.value = HebDialogInformation.NONE
    }

    /**
     * Turns an uncaught exception into dialog info. A new coroutine on defaultDispatcher does the
     * work, because the coroutine that failed has already been cancelled.
     */
    private val defaultExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(defaultDispatcher) {
                val dialogInfo = UseCaseMs3ExceptionHandling.handleException(exception, errorDialogDismissCallback = {
                    errorDialogDismissCallback()
                })
                _errorDialog.value = dialogInfo
            }
        }

    /**
     * Order matters. storeLocations and homeStoreLocation are set on sharedViewModel before
     * initSchedule reads them back. The totals and shift lists are derived from schedulesToShow
     * only after it is first assigned. If any step throws, the remaining steps are skipped and the
     * handler shows a dialog.
     */
    fun getEmployeeSchedule(
        pullToRefresh: Boolean
    ) {
        if (pullToRefresh) {
            coreAmplitudeManager.sendPullToRefresh("myschedule3", PullToRefresh.View.MY_SHIFTS)
        }
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            // Index 1 and 2 pick the singular and plural forms of each label; initSchedule
            // receives them as a Pair.
            val pluralsLunch = Pair(app.applicationContext.resources.getQuantityString(R.plurals.lunch, 1), app.applicationContext.resources.getQuantityString(R.plurals.lunch, 2))
            val pluralsBreak = Pair(app.applicationContext.resources.getQuantityString(R.plurals.break_text, 1), app.applicationContext.resources.getQuantityString(R.plurals.break_text, 2))
            val storeLocationsList = locationsRepository.fetchHebStoreLocations()
            sharedViewModel.storeLocations = storeLocationsList
            sharedViewModel.timesheetsList =
                UseCaseGetEmployeeSchedule.getEmployeeTimesheets(repository)
            val employeeAdjustment = getEmployeeAdjustments(repository)
            sharedViewModel.employeeAdjustmentsList = employeeAdjustment
            // When app settings are not loaded yet, the fallback is the REGULAR and LIGHT_DUTY
            // codes joined with a comma, for example "A,B" for codes A and B.
            val payTypes = sharedViewModel.ms3AppSettings.value?.schedulePayTypes ?: setOf(PayType.REGULAR, PayType.LIGHT_DUTY).joinToString(",") { it.code }
            // The pullToRefresh flag is passed through here as well as deciding the analytics
            // event above.
            val scheduleWeeks = repository.getPublishedScheduleWeeks(pullToRefresh)
            // Both ends of the date range are computed from today by the
            // UseCaseGetEmployeeSchedule helpers.
            sharedViewModel.employeeSchedules.value = repository.getEmployeeSchedule(
                startDateFormatted = UseCaseGetEmployeeSchedule.getScheduleStartDateParameter(
                    LocalDate.now()
                ),
                endDateFormatted = UseCaseGetEmployeeSchedule.getScheduleEndDateParameter(LocalDate.now()),
                payTypes
            )
                sharedViewModel.homeStoreLocation.value =
                    StoreLocationUtils.getEmployeeHomeLocationNumber(debugToolPreferences, repository, userProfileRepository)
                // These freshly fetched timesheets, not sharedViewModel.timesheetsList, are what
                // both schedule builders below receive.
                val scheduledTimesheets = UseCaseGetEmployeeSchedule.getEmployeeTimesheets(repository)
            schedulesToShow.value = UseCaseGetEmployeeSchedule.initSchedule(
                publishedScheduleWeeks = scheduleWeeks,
                employeeSchedules = sharedViewModel.employeeSchedules.value,
                weekOfString = app.applicationContext.getString(R.string.week_of),
                pluralsLunchTranslation = pluralsLunch,
                pluralsBreakTranslation = pluralsBreak,
                startTranslation = app.applicationContext.getString(R.string.start),
                transitionTranslation = app.applicationContext.getString(R.string.transition),
                endTranslation = app.applicationContext.getString(R.string.end),
                storeLocationsList = sharedViewModel.storeLocations,
                homeStoreLocation = sharedViewModel.homeStoreLocation.value,
                timesheets = scheduledTimesheets,
                isInMobileClockInLocation = isInMobileClockInLocation.value
            )
            // Takes the same inputs as initSchedule except the published schedule weeks.
            sharedViewModel.allScheduledShiftsListForTimesheets.value =
                UseCaseGetEmployeeSchedule.returnAllScheduledShiftsListForTimesheets(
                    employeeSchedules = sharedViewModel.employeeSchedules.value,
                    weekOfString = app.applicationContext.getString(R.string.week_of),
                    pluralsLunchTranslation = pluralsLunch,
                    pluralsBreakTranslation = pluralsBreak,
                    startTranslation = app.applicationContext.getString(R.string.start),
                    transitionTranslation = app.applicationContext.getString(R.string.transition),
                    endTranslation = app.applicationContext.getString(R.string.end),
                    storeLocationsList = sharedViewModel.storeLocations,
                    homeStoreLocation = sharedViewModel.homeStoreLocation.value,
                    timesheets = scheduledTimesheets,
                    isInMobileClockInLocation = isInMobileClockInLocation.value

                )
            // Computed from schedulesToShow before the available-shifts merge below, so these
            // totals reflect only the employee's own schedule.
            val totalScheduledHoursByWeek =
                UseCaseGetEmployeeSchedule.getTotalScheduledHoursByWeek(
                    schedulesToShow.value
                )

            val allScheduledShiftsList = UseCaseGetEmployeeSchedule.getScheduledShiftsList(schedulesToShow.value)

            sharedViewModel.totalShiftHoursByWeekList.value =
                totalScheduledHoursByWeek
            sharedViewModel.allScheduledShiftsList.value =
                allScheduledShiftsList

            //get missed punches
            getEmployeeTimesheetExceptionsList()

            sharedViewModel.pullToRefreshHoursData()

            // merge available shifts into the shown schedule
            viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
                schedulesToShow.value =
                    UseCaseGetEmployeeSchedule.updateMyShiftsWithAvailableShifts(
                        repository = repository,
                        scheduleMap = schedulesToShow.value
                    )
            }
        }.addToLoadingUtilUntilComplete(loadingUtil = loadingUtil)
    }

    /**
     * The callback sets shiftsDayShiftDetails before navigationDestination, so the details screen
     * finds its data already set when the destination change is observed.
     */
    fun navigateToShiftDetails(shiftsDaySchedule: ShiftsDay<ScheduleItem>) {
        UseCaseNavigation.navigateToShiftDetails(
            shiftsDaySchedule,
            shiftsAmplitudeManager
        ) { _, _ ->
            sharedViewModel.shiftsDayShiftDetails.value = shiftsDaySchedule
            sharedViewModel.navigationDestination.value = NavigationItem.ShiftDetails
        }
    }

    /**
     * Runs with defaultExceptionHandler, so a failure shows a dialog rather than reaching the
     * caller.
     */
    fun onGoToAvailableShifts(date: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            UseCaseNavigation.goToAvailableShifts(
                selectedDate = date,
                onTabSelectedCallback = { value ->
                    sharedViewModel.setShiftsSelectedTopTab(
                        value,
                        AvailableShiftsNavigationSource.AVAILABLE_SHIFTS_SHORTCUT.ordinal
                    )
                },
                onSelectedScrollDate = { value -> sharedViewModel.scrollToAvailableShiftDate = value },
                shiftsAmplitudeManager = shiftsAmplitudeManager
            )
        }
    }
    //get employees active adjustments
    private suspend fun getEmployeeAdjustments(repository: MySchedule3Repository): List<EmployeeAdjustments> {
        // The range runs from Monday of last week to Sunday of this week. For example, on a
        // Wednesday it runs from the Monday nine days earlier to the Sunday four days later.
        val today = LocalDate.now()
        val beginDate =
            UseCaseGetEmployeeSchedule.convertToBackEndFormat(today.minusWeeks(1).with(DayOfWeek.MONDAY))
        val endDate = UseCaseGetEmployeeSchedule.convertToBackEndFormat(today.with(DayOfWeek.SUNDAY))

        val response = repository.getEmployeeAdjustments(
            beginDate,
            endDate
        )
        // Keeps only adjustments whose isActive is exactly true; null and false are both dropped.
        return response.filter {
            it.isActive == true
        }
    }
    /**
     * Builds the missed-punch list shown to the user. Despite its name, sundayBackEndFormat is
     * built from today, so the exception query and the pending-request query both end today. Both
     * start on Monday of last week.
     */
    private suspend fun getEmployeeTimesheetExceptionsList() {
        val today = LocalDate.now()
        val sundayBackEndFormat = UseCaseGetEmployeeSchedule.convertToBackEndFormat(today)
        val mondayBackEndFormat = UseCaseGetEmployeeSchedule.convertToBackEndFormat(
            today.minusWeeks(1).with(DayOfWeek.MONDAY)
        )
        val currentDayBackEndFormat = UseCaseGetEmployeeSchedule.convertToBackEndFormat(today)
        // Configuration items under the "taException" key are passed to the filter along with the
        // exception types from app settings, which may be null.
        val timesheetExceptionCodes = repository.getConfigurationItems("taException")
        val timesheetExceptionTypes = sharedViewModel.ms3AppSettings.value?.timesheetExceptionTypes
        val timesheetExceptions = repository.getEmployeeTimesheetExceptions(mondayBackEndFormat, currentDayBackEndFormat)
        val pendingPunchRequests = repository.getEmployeeRequests(
            startDateFormatted = mondayBackEndFormat,
            endDateFormatted = sundayBackEndFormat,
            requestTypes = EmployeeRequestType.Punch.requestType.toString(),
            requestStatuses = setOf(EmployeeRequestStatus.Pending)
        )

        // Pending punch requests are supplied to the filter alongside the raw exceptions.
        sharedViewModel.timesheetExceptionsList.value = UseCaseGetEmployeeSchedule.getFilteredEmployeeTimesheetExceptions(
            employeeTimesheetExceptionsList = timesheetExceptions,
            configurationItems = timesheetExceptionCodes,
            timesheetExceptionTypes = timesheetExceptionTypes,
            employeeRequests = pendingPunchRequests
        )
        // navigate to missed punches (if we have punches to fix)
        if (sharedViewModel.timesheetExceptionsList.value.isNotEmpty() && !sharedViewModel.missedPunchesDismissed) {
            sharedViewModel.navigationDestination.value = NavigationItem.MissedPunches
        }
    }
    /**
     * Shares this ViewModel's scope, dispatcher and exception handler. Its coroutines are
     * cancelled with this ViewModel, and its failures surface through errorDialog. It is created
     * during property initialization, after defaultExceptionHandler exists.
     */
    val mobileClockInViewModel = MobileClockInViewModel(
        app, sharedViewModel, mobileClockInService, viewModelScope,
        defaultDispatcher, defaultExceptionHandler, repository, zalbetiaManager
    )

    fun sendMyShiftsViewed() {
        // Either week having exceptions gives EXCEPTION. A null scheduledHoursData, or false for
        // both weeks, gives REGULAR.
        val hoursAlertState = when {
            sharedViewModel.scheduledHoursData.value?.currentWeekHasExceptions == true -> MyShiftsViewed.HoursAlertState.EXCEPTION
            sharedViewModel.scheduledHoursData.value?.lastWeekHasExceptions == true -> MyShiftsViewed.HoursAlertState.EXCEPTION
            else -> MyShiftsViewed.HoursAlertState.REGULAR
        }

        shiftsAmplitudeManager.sendMyShiftsViewed(hoursAlertState)
    }

    fun shareSchedulePressed() {
        shiftsAmplitudeManager.sendShareSchedulePressed()
    }
    fun resetAnnouncementUrl() {
        sharedViewModel.resetAnnouncementUrl()
    }

    /**
     * Stays false until the first emission from sharedViewModel. A schedule built before that
     * emission treats the user as outside a mobile clock-in location.
     */
    val isInMobileClockInLocation = MutableStateFlow(false)

    /**
     * collect does not return while the flow is active, so this coroutine keeps updating
     * isInMobileClockInLocation until viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch(defaultDispatcher) {
            sharedViewModel.isInMobileClockInSupportedLocation().collect {
                isInMobileClockInLocation.value = it
            }
        }
    }
    /**
     * The schedule reload starts only after submitClockPunch returns normally. If the punch
     * throws, the handler shows a dialog and no reload happens.
     */
    fun submitMobileClockInRequest(punchTypeId: Int) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler) {
            mobileClockInViewModel.submitClockPunch(punchTypeId)
            getEmployeeSchedule(false)
        }
    }
}
