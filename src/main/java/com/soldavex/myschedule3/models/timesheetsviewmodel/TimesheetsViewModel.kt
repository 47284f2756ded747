/*
 * Drives the timesheets tab: it loads the employee's timesheets, active adjustments and filtered
 * timesheet exceptions for last week through today, stores them on the shared view model, and
 * builds the grouped map the screen displays. A collector derives a second map holding only the
 * groups that contain missed punches. Navigation methods write their inputs onto the shared view
 * model before setting its navigation destination, because the destination screens read those
 * inputs from there. Failures in launched work become a dialog through one exception handler.
 * Loading state merges this model's loading util with the shared model's flag.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.AddPunchFlowStarted
import com.amplitude.ampli.AtoArticleClicked
import com.amplitude.ampli.PullToRefresh
import com.amplitude.ampli.TimesheetAddEntitlementFlowStarted
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager
import com.soldavex.myschedule3.compose.common.TimesheetdetailsEntryFrom
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.EntitlementOrPunchRequestSelection
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetException
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetEmployeeSchedule
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseNavigation
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import com.soldavex.myschedule3.repository.remote.salesforce.MobileClockInSalesforceService
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class TimesheetsViewModel @AssistedInject constructor(


    @Assisted
    val sharedViewModel: SharedViewModel,

    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val userProfileRepository: UserProfileRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val timesheetsAmplitudeManager: TimesheetsAmplitudeManager,
    private val webContentUtil: WebContentUtil,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    mobileClockInService: MobileClockInSalesforceService,
    zalbetiaManager: ZalbetiaManager
) : AndroidViewModel(app) {

    /**
     * Fed by two sources in init and exposed to the UI as a plain LiveData.
     */
    private val _isLoading = MediatorLiveData<Boolean>()
    /**
     * Holds NONE when no dialog is showing; the exception handler replaces it and its dismiss
     * callback resets it.
     */
    private val _dialog: MutableStateFlow<HebDialogInformation> = MutableStateFlow(HebDialogInformation.NONE)
    /**
     * Written only by loadTimesheetData; every write triggers the collector in init that
     * recomputes the missed-punches map.
     */
    private val _timesheets: MutableStateFlow<Map<String, List<TimesheetsList>>> = MutableStateFlow(mapOf())
    private val _timesheetsMissedPunches: MutableStateFlow<Map<String, List<TimesheetsList>>> = MutableStateFlow(mapOf())
    private val _forMoreInfoText = MutableStateFlow(AnnotatedString(""))

    /**
     * Receives uncaught failures from coroutines launched with it, including every step of
     * loadTimesheetData. It then starts a fresh coroutine to publish the mapped dialog, because
     * the failing coroutine has already ended.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            _dialog.value = UseCaseMs3ExceptionHandling.handleException(
                throwable = exception
            ) {
                // Dismissing the dialog sets the state back to NONE, so the same error can be
                // shown again on a later failure.
                dismissDialogCallback()
            }
        }
    }

    /**
     * Kotlin initializes properties in declaration order, so this must stay below
     * defaultExceptionHandler; otherwise the handler passed here would still be null. The object
     * is built here rather than injected because it needs this instance's viewModelScope and
     * handler.
     */
    val mobileClockInViewModel: MobileClockInViewModel = MobileClockInViewModel(
        app,
        sharedViewModel,
        mobileClockInService,
        viewModelScope,
        defaultDispatcher,
        defaultExceptionHandler,
        repository,
        zalbetiaManager
    )

    init {

        // Emits true while either the loading util or the shared view model reports loading.
        _isLoading.addSource(loadingUtil.isLoading()) { _isLoading.value = it || sharedViewModel.isLoading.value == true }
        // Recomputes the value when the shared view model's loading flag changes.
        _isLoading.addSource(sharedViewModel.isLoading) { _isLoading.value = sharedViewModel.isLoading.value == true || it }

        formatForMoreInfoText()

        // The collector is launched before the first load, so the missed-punches map is derived
        // from every timesheets value that is published.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // collectLatest drops an unfinished filter pass when a newer map arrives. A group is
            // kept when at least one entry is an existing timesheet whose missingPunchStatus is
            // not NONE. For example, a map with two groups where only one has such an entry yields
            // a one-group map.
            _timesheets.collectLatest { timesheets ->
                _timesheetsMissedPunches.value = timesheets.filter { (_, newList) ->
                    newList.any { it is TimesheetsList.ExistingTimesheetAndEntitlements && it.missingPunchStatus != MissingPunchStatus.NONE }
                }
            }
        }

        // Starts the first load as soon as the model exists, without the pull-to-refresh analytics
        // event.
        loadTimesheetData(pullToRefresh = false)
    }

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val dialog: StateFlow<HebDialogInformation>
        get() = _dialog

    private fun dismissDialogCallback() {
        _dialog.value = HebDialogInformation.NONE
    }

    private fun openLinkInExternalBrowser() {
        // The URL comes from the shared app settings, so the link has no target until those
        // settings have loaded.
        webContentUtil.startExternalBrowser(app.applicationContext, sharedViewModel.ms3AppSettings.value?.punchPolicyUrl, true)
    }

    val timesheets: StateFlow<Map<String, List<TimesheetsList>>>
        get() = _timesheets

    /**
     * Read-only view of the filtered map; it cannot be written from outside.
     */
    val timesheetsMissedPunches: StateFlow<Map<String, List<TimesheetsList>>> = _timesheetsMissedPunches.asStateFlow()

    val forMoreInfoText: StateFlow<AnnotatedString>
        get() = _forMoreInfoText

    /**
     * Called once from init. It builds a sentence whose middle span is a styled link. Tapping the
     * link opens the punch policy page in an external browser and records an article-click event
     * tagged with the exceptions alert location.
     */
    private fun formatForMoreInfoText() {
        _forMoreInfoText.value = buildAnnotatedString {
            append("For more information about missed punches visit our ")
            withLink(
                link = LinkAnnotation.Url(
                    url = "",
                    styles = TextLinkStyles(
                        style = SpanStyle(color = DlsColorV2.PrimaryBase.toComposeColor())
                    ),
                    linkInteractionListener = {
                        openLinkInExternalBrowser()
                        coreAmplitudeManager.sendAtoArticleClicked(
                            articleLocation = AtoArticleClicked.ArticleLocation.EXCEPTIONS_ALERT
                        )
                    }
                )
            ) {
                append("FAQ page ")
            }
            append("to view more information.")
        }
    }

    /**
     * Get the list of punches and entitlements for the week.
     *
     * @param pullToRefresh   pull to refresh happened
     */
    fun loadTimesheetData(pullToRefresh: Boolean) {
        // The exception handler and dispatcher combine into one context. A failure at any step
        // skips the steps after it, so _timesheets keeps its previous value and only the dialog
        // changes.
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            if (pullToRefresh) {
                coreAmplitudeManager.sendPullToRefresh(
                    toolId = "myschedule3",
                    view = PullToRefresh.View.MY_TIMESHEETS
                )
            }
            // The three fetches run one after another and are stored on the shared view model
            // first, because getTimesheetData reads them back from there and other screens share
            // them.
            val filteredTimeSheets = UseCaseGetEmployeeSchedule.getEmployeeTimesheets(repository = repository)
            sharedViewModel.timesheetsList = filteredTimeSheets
            sharedViewModel.employeeAdjustmentsList = getEmployeeAdjustments(repository)
            sharedViewModel.timesheetExceptionsList.value = getEmployeeTimesheetExceptionsList()

            // Combines the fetched lists with the scheduled shifts, store locations and today's
            // date into the week-grouped map. Assigning it also refreshes the missed-punches map.
            _timesheets.value = UseCaseGetTimesheetsData.getTimesheetData(
                repository = repository,
                weekOfString = app.applicationContext.getString(R.string.week_of),
                timesheetsList = sharedViewModel.timesheetsList,
                storeLocations = sharedViewModel.storeLocations,
                userProfileRepository = userProfileRepository,
                debugToolPreferences = debugToolPreferences,
                scheduledShiftsList = sharedViewModel.allScheduledShiftsListForTimesheets.value,
                employeeAdjustmentsList = sharedViewModel.employeeAdjustmentsList,
                employeeId = repository.getLogileEmployeeId(),
                todaysDate = LocalDate.now(),
                timesheetExceptionList = sharedViewModel.timesheetExceptionsList.value
            )

            // Runs only after the timesheet map has been published.
            sharedViewModel.pullToRefreshHoursData()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Navigate to [NavigationItem.TimesheetDetails]
     *
     * @param existingTimesheet
     */
    fun navigateToTimesheetDetails(existingTimesheet: TimesheetsList, entryFrom: TimesheetdetailsEntryFrom) {
        // The state is written before the destination, so the details screen finds its timesheet
        // and entry source already set when navigation happens.
        UseCaseNavigation.navigateToTimesheetDetails(existingTimesheet) { _, _ ->
            this.sharedViewModel.timesheetDetailsEntryFrom = entryFrom
            this.sharedViewModel.timesheetDetails.value = existingTimesheet
            this.sharedViewModel.navigationDestination.value = NavigationItem.TimesheetDetails
        }
    }

    /**
     * Navigate to [NavigationItem.TimesheetAddEntitlement]
     *
     * @param date
     */
    fun navigateToAddEntitlement(date: String) {
        // Sends the flow-start event before the shared state is prepared for the add-entitlement
        // screen.
        timesheetsAmplitudeManager.sendTimesheetAddEntitlementFlowStart(
            TimesheetAddEntitlementFlowStarted.EntryPoint.TIMESHEET
        )
        sharedViewModel.addEntitlementDate = date
        // Clears any timesheet data and request details left from an earlier flow, so the add
        // screen starts empty instead of in edit mode.
        sharedViewModel.addPunchOrEntitlementTimesheetsData = null
        sharedViewModel.timesheetRequestDetails.value = null
        sharedViewModel.navigationDestination.value = NavigationItem.TimesheetAddEntitlement
    }

    /**
     * Navigate to [NavigationItem.TimesheetAddEntitlementOrPunch]
     */
    fun navigateToAddEntitlementOrPunchesSelection(date: String, shouldShowMobileClockIn: Boolean) {
        // The same date is stored for both flows, because the user has not yet chosen between an
        // entitlement and a punch.
        sharedViewModel.addEntitlementDate = date
        sharedViewModel.addPunchDate = date
        sharedViewModel.addPunchOrEntitlementTimesheetsData = null
        sharedViewModel.shouldShowMobileClockIn = shouldShowMobileClockIn
        sharedViewModel.navigationDestination.value = NavigationItem.TimesheetAddEntitlementOrPunch
    }

    /**
     * Navigate to [NavigationItem.TimesheetAddPunch]
     */
    fun navigateToAddPunch() {
        // Resets both the working and the initial punch lists to fresh empty lists, so the
        // add-punch screen starts with no leftover cards.
        sharedViewModel.punchCardsData.value = ArrayList()
        sharedViewModel.initialPunchCardsData.value = ArrayList()
        sharedViewModel.timesheetRequestDetails.value = null
        sharedViewModel.navigationDestination.value = NavigationItem.TimesheetAddPunch
    }

    /**
     * Reports whether the most recent load returned any adjustments and any timesheets. Both lists
     * keep their values from that load until the next one.
     */
    fun sendMyTimesheetsViewed() {
        timesheetsAmplitudeManager.sendMyTimesheetsViewed(
            entitlementsReturned = sharedViewModel.employeeAdjustmentsList.isNotEmpty(),
            timesheetReturned = sharedViewModel.timesheetsList.isNotEmpty()
        )
    }

    /**
     * Maps java.time days one-to-one onto the analytics enum. For example, a punch date that falls
     * on a Saturday is reported as SAT.
     */
    private fun dayForAnalytics(date: LocalDate): AddPunchFlowStarted.DayOfWeek {
        val result = when (date.dayOfWeek) {
            DayOfWeek.MONDAY -> AddPunchFlowStarted.DayOfWeek.MON
            DayOfWeek.TUESDAY -> AddPunchFlowStarted.DayOfWeek.TUE
            DayOfWeek.WEDNESDAY -> AddPunchFlowStarted.DayOfWeek.WED
            DayOfWeek.THURSDAY -> AddPunchFlowStarted.DayOfWeek.THU
            DayOfWeek.FRIDAY -> AddPunchFlowStarted.DayOfWeek.FRI
            DayOfWeek.SATURDAY -> AddPunchFlowStarted.DayOfWeek.SAT
            DayOfWeek.SUNDAY -> AddPunchFlowStarted.DayOfWeek.SUN
            else -> {
                Timber.e(UnexpectedDataError("Was expecting object of type ${AddPunchFlowStarted.DayOfWeek::class.java.simpleName}, but was null instead"))
                AddPunchFlowStarted.DayOfWeek.MON
            }
        }
        return result
    }

    /**
     * Navigate to the selected punch request
     */
    fun navigateToSelectedTimesheetRequest(selectedOption: EntitlementOrPunchRequestSelection?) {

        // LocalDate.parse needs an ISO yyyy-MM-dd string. The parse runs before the option is
        // checked, so the entitlement path also needs a parsable addPunchDate.
        val addPunchDate = LocalDate.parse(sharedViewModel.addPunchDate)
        val today = LocalDate.now()
        // The result is negative for past dates: a date three days ago gives -3.
        val daysFromNow: Int = ChronoUnit.DAYS.between(today, addPunchDate).toInt()
        // Counts whole weeks and drops the sign. A date six days back gives 0 and is reported as
        // CURRENT, while a date eight days back gives 1 and is reported as LAST.
        val weeksFromNow: Int = Math.abs(ChronoUnit.WEEKS.between(today, addPunchDate)).toInt()
        val weekSelected = if (weeksFromNow == 0) {
            AddPunchFlowStarted.WeekSelected.CURRENT
        } else {
            AddPunchFlowStarted.WeekSelected.LAST
        }

        // A null or unrecognized selection does nothing, and no analytics event is sent.
        when (selectedOption) {
            EntitlementOrPunchRequestSelection.ENTITLEMENT_REQUEST -> {
                // Falls back to an empty string when no entitlement date was stored.
                navigateToAddEntitlement(sharedViewModel.addEntitlementDate ?: "")
            }
            EntitlementOrPunchRequestSelection.PUNCH_REQUEST -> {
                // The exception count is always sent as 0 from this entry point.
                timesheetsAmplitudeManager.sendAddPunchFlowStarted(
                    dayOfWeek = dayForAnalytics(addPunchDate),
                    entryPoint = AddPunchFlowStarted.EntryPoint.TIMESHEETS,
                    exceptionCount = 0,
                    leadTimeInDays = daysFromNow,
                    weekSelected = weekSelected
                )
                navigateToAddPunch()
            }
            else -> {}
        }
    }

    /**
     * Get available timesheet adjustments. Adjustments only included if isActive == true.
     * Gets adjustments for last week(Monday thru Sunday) and current week.
     *
     *@param repository Object that handles the request to the backend
     * @return List of [EmployeeAdjustments]
     */
    private suspend fun getEmployeeAdjustments(repository: MySchedule3Repository): List<EmployeeAdjustments> {
        val currentDate = LocalDate.now()
        // java.time adjusts within the Monday-to-Sunday week. If today is a Wednesday,
        // minusWeeks(1) gives last Wednesday and with(MONDAY) moves back to that week's Monday.
        val previousMonday = currentDate.minusWeeks(1).with(DayOfWeek.MONDAY)
        val startDateString = UseCaseGetEmployeeSchedule.convertToBackEndFormat(previousMonday)      //Get adjustments from beginning of last week
        // Moves forward to this week's Sunday, or stays on today when today is a Sunday. The
        // window therefore covers exactly two full weeks.
        val endOfWeek = currentDate.with(DayOfWeek.SUNDAY)
        val endDateString = UseCaseGetEmployeeSchedule.convertToBackEndFormat(endOfWeek)
        val adjustments = repository.getEmployeeAdjustments(startDate = startDateString, endDate = endDateString)

        val activeAdjustments = mutableListOf<EmployeeAdjustments>()
        for (adjustment in adjustments){                                            //add adjustment to list only if active
            // The explicit comparison with true also drops adjustments whose isActive is null.
            if(adjustment.isActive == true){
                activeAdjustments.add(adjustment)
            }
        }
        return activeAdjustments
    }

    /**
     * Call  getEmployeeTimesheetExceptions() to get exceptions.
     *
     * @return list of [TimesheetException]
     */
    private suspend fun getEmployeeTimesheetExceptionsList(): List<TimesheetException> {
        // The window runs from last week's Monday through today, not to the end of this week as
        // the adjustments window does.
        val currentDate = LocalDate.now()
        val currentDateString = UseCaseGetEmployeeSchedule.convertToBackEndFormat(currentDate)
        val previousMonday = currentDate.minusWeeks(1).with(DayOfWeek.MONDAY)
        val startDateString = UseCaseGetEmployeeSchedule.convertToBackEndFormat(previousMonday)      //Get exceptions from beginning of last week
        val endDateString = UseCaseGetEmployeeSchedule.convertToBackEndFormat(currentDate)          // to today

        // The configuration items fetched under this key are passed to the filter along with the
        // exception types from the app settings. The types may be null when the settings have not
        // loaded.
        val exceptionNotificationText = repository.getConfigurationItems("taException")
        //types of exceptions that should be displayed to the user
        val timesheetExceptionTypes = sharedViewModel.ms3AppSettings.value?.timesheetExceptionTypes
        val timesheetExceptions = repository.getEmployeeTimesheetExceptions(
            startDate = startDateString,
            endDate = endDateString
        )

        // Fetches only pending punch requests over the same window, so the filter can weigh
        // exceptions against requests already submitted.
        val employeeRequests = repository.getEmployeeRequests(
            startDateFormatted = startDateString,
            endDateFormatted = currentDateString,
            requestTypes = EmployeeRequestType.Punch.requestType.toString(),
            requestStatuses = setOf(EmployeeRequestStatus.Pending)
        )

        return UseCaseGetEmployeeSchedule.getFilteredEmployeeTimesheetExceptions(
            employeeTimesheetExceptionsList = timesheetExceptions,
            configurationItems = exceptionNotificationText,
            timesheetExceptionTypes = timesheetExceptionTypes,
            employeeRequests = employeeRequests
        )
    }

    /**
     * Dagger supplies the other constructor arguments, while the caller passes in the shared view
     * model when the model is created.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): TimesheetsViewModel
    }
}
