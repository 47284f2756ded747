/*
 * Backs a screen for adding or editing a timesheet entitlement. It loads pay types, reason codes
 * and the request workflow from the repository, fills the form from an existing request, and
 * exposes each form field to the UI as a StateFlow. User actions arrive through the on* methods,
 * which update the private mutable flows, log each step to
 * sharedViewModel.entitlementInteractionHistory and send analytics events. Date picking goes
 * through UseCaseAddEntitlement and a DateRangePickerState that is rebuilt whenever the selectable
 * window changes. On review, the collected values are copied into sharedViewModel before
 * navigating to the review screen.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.AtoArticleClicked
import com.amplitude.ampli.OverlappingWarningDisplayed
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.exceptions.exceptionv2.getStringResourceMap
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager
import com.soldavex.myschedule3.compose.timesheets.tabs.timesheets.BottomSheetContent
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.UseCaseGetNewTimeOffData
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Built only through Factory, which passes sharedViewModel at creation while the other
 * dependencies are injected. Most coroutines here run with defaultExceptionHandler, so a failure
 * becomes a dialog instead of crashing the scope.
 */
class AddEntitlementViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val webContentUtil: WebContentUtil,
    private val amplitudeManager: TimesheetsAmplitudeManager,
    private val commonAmplitudeManager: CommonAmplitudeManager,
    private val coreAmplitudeManager: CoreAmplitudeManager,
) : AndroidViewModel(app) {
    /**
     * The init load and onEntitlementSelected register their jobs with loadingUtil, so this flag
     * covers their repository calls.
     */
    val isLoading = loadingUtil.isLoading()

    /**
     * Dialog to show, where NONE means no dialog. defaultExceptionHandler sets it, and the handled
     * error's callback sets it back to NONE.
     */
    private val _dialog: MutableStateFlow<HebDialogInformation> =
        MutableStateFlow(HebDialogInformation.NONE)

    val dialog = _dialog as StateFlow<HebDialogInformation>

    /**
     * Options for the type menu, published only after init's prefill has run.
     */
    private val _requestPayTypes = MutableStateFlow<List<ConfigurationItem>>(listOf())

    val requestPayTypes = _requestPayTypes as StateFlow<List<ConfigurationItem>>

    private val _requestReasonCodes = MutableStateFlow<List<ConfigurationItem>>(listOf())

    val requestReasonCodes = _requestReasonCodes as StateFlow<List<ConfigurationItem>>

    private val _selectedReason = MutableStateFlow<ConfigurationItem?>(null)

    val selectedReason = _selectedReason as StateFlow<ConfigurationItem?>

    private val _selectedEntitlement = MutableStateFlow<ConfigurationItem?>(null)

    val selectedEntitlement = _selectedEntitlement as StateFlow<ConfigurationItem?>

    /**
     * Text of the chosen days as built by UseCaseAddEntitlement. While it is empty,
     * reviewButtonEnabled stays false.
     */
    private val _selectedDate = MutableStateFlow<String>("")

    val selectedDate = _selectedDate as StateFlow<String>

    /**
     * Maps each chosen day's row key to its hours text. onDateChanged builds the keys, and
     * onTimePickerSaved fills the value for the row held in hoursForRowSelected.
     */
    private val _hoursFor = MutableStateFlow<MutableMap<String, String>>(mutableMapOf())

    val hoursFor = _hoursFor as StateFlow<Map<String, String>>

    /**
     * Holds the last hour and minute from onTimeSelected until the sheet is saved or cancelled,
     * starting at (0, 0). It is a plain field because the UI never observes it.
     */
    private var _timePickerHourAndMinuteState: Pair<Int, Int> = Pair(0, 0)

    private val _comments = MutableStateFlow("")
    val comments = _comments as StateFlow<String>

    private val _commentsLength = MutableStateFlow(0)
    val commentsLength = _commentsLength as StateFlow<Int>

    /**
     * Read once at construction from the shared settings. A missing value is logged and replaced,
     * so init can still pass something to filterRequestCodes.
     */
    private val appSettingsPayTypes = sharedViewModel.ms3AppSettings.value?.timeSheetPayTypesList
        ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }

    /**
     * One bottom sheet serves both the hours picker and the date picker, and this flow chooses
     * which one is shown.
     */
    private val _bottomSheetContent = MutableStateFlow(BottomSheetContent.HOURS)

    val bottomSheetContent = _bottomSheetContent as StateFlow<BottomSheetContent>

    private val _bottomSheetVisible = MutableStateFlow(false)

    val bottomSheetVisible = _bottomSheetVisible as StateFlow<Boolean>

    /**
     * Set by onSelectHoursClicked and read by onTimePickerSaved to choose which hoursFor entry
     * gets the saved time.
     */
    private var hoursForRowSelected: String? = null

    private val _checkboxState = MutableStateFlow(false)

    val checkBoxState = _checkboxState as StateFlow<Boolean>
    /**
     * Text of the days overlapping pending and approved requests, set by onDateChanged. Null or
     * empty means no overlap, both here and in onReviewButtonClicked.
     */
    val overlappingPendingDates = MutableStateFlow<String?>(null)
    val overlappingApprovedDates = MutableStateFlow<String?>(null)

    /**
     * Replaced with a fresh instance whenever the selection or the bounds change, rather than
     * being mutated in place.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val dateRangePickerState = MutableStateFlow(DateRangePickerState(Locale.US))
    /**
     * Start and end of the picked range in epoch millis. A null end means only the first day has
     * been tapped.
     */
    private val selectedDateRange = MutableStateFlow<Pair<Long?, Long?>>(Pair(null, null))
    /**
     * Set true by onEntitlementSelected, or by prefill when it allows it.
     */
    val reasonAndDateEnabled = MutableStateFlow(false)

    /**
     * The lambda ignores its arguments and rereads all five values, which gives the same result
     * because any change re-runs it. The result is true only when a type, a date and a reason are
     * set, the checkbox is ticked and no hours entry is blank. An empty hours map passes the hours
     * check. Lazily starts on the first subscriber and then stays active for viewModelScope.
     */
    val reviewButtonEnabled = combine(
        _selectedEntitlement,
        _selectedDate,
        _selectedReason,
        _checkboxState,
        _hoursFor
    ) { _, _, _, _, _ ->
        val hasEntitlement = _selectedEntitlement.value != null
        val hasDate = _selectedDate.value.isNotEmpty()
        val hasReason = _selectedReason.value != null
        val hoursFilled = _hoursFor.value.values.none { it.isBlank() }

        hasEntitlement && hasDate && hasReason && hoursFilled && _checkboxState.value
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Window the picker currently allows. onFirstDateSelected narrows it after the first tap, and
     * onSecondDateSelected and onDateChanged reset it to workflowDateRange.
     */
    private var selectableDateRange: Pair<Long, Long>? = null
    /**
     * Full window derived from the chosen entitlement's workflow in onEntitlementSelected.
     */
    private var workflowDateRange: Pair<Long, Long>? = null

    fun setBottomSheetVisible(isVisible: Boolean) {
        _bottomSheetVisible.value = isVisible
    }

    /**
     * Only opens the hours sheet and remembers the row. The hours are written later, in
     * onTimePickerSaved.
     */
    fun onSelectHoursClicked(hoursForRowSelected: String) {
        viewModelScope.launch(defaultExceptionHandler) {
            _bottomSheetContent.value = BottomSheetContent.HOURS
            _bottomSheetVisible.value = true
            this@AddEntitlementViewModel.hoursForRowSelected = hoursForRowSelected
            sharedViewModel.entitlementInteractionHistory.addHoursButton()
        }
    }

    /**
     * Stores the picked time only. hoursFor is left unchanged until onTimePickerSaved runs.
     */
    fun onTimeSelected(hour: Int, minutes: Int) {
        viewModelScope.launch(defaultExceptionHandler) {
            _timePickerHourAndMinuteState = Pair(hour, minutes)
            sharedViewModel.entitlementInteractionHistory.addHoursSaveButton(hour, minutes)
        }
    }

    fun onSelectDateClicked() {
        _bottomSheetContent.value = BottomSheetContent.DATEPICKER
        _bottomSheetVisible.value = true
        sharedViewModel.entitlementInteractionHistory.addDateBoxClicked()
    }

    /**
     * Runs on defaultDispatcher. UseCaseAddEntitlement turns the millis range into day text, a new
     * hours map and overlap results. It is given the current hours map, the request being edited,
     * and every timesheet and time-off request for the overlap check.
     */
    fun onDateChanged(startDateInMillis: Long, endDateInMillis: Long) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            UseCaseAddEntitlement.onDatePickerRowChanged(
                startDateInMillis = startDateInMillis,
                endDateInMillis = endDateInMillis,
                editRequest = sharedViewModel.timesheetRequestDetails.value?.originalRequest,
                previousHoursMap = _hoursFor.value,
                getDayStringCallback = { key ->
                    app.getString(getStringResourceMap()[key] ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                        0
                    })
                },
                allRequests = sharedViewModel.timesheetRequests + sharedViewModel.timeOffRequests,
            ) { newDays, newHoursFor, overlappingPendingDates, overlappingApprovedDates, overlappingPendingDatesObjects, overlappingApprovedDatesObjects ->
                _selectedDate.value = newDays
                _hoursFor.value = newHoursFor
                this@AddEntitlementViewModel.overlappingPendingDates.value = overlappingPendingDates
                this@AddEntitlementViewModel.overlappingApprovedDates.value = overlappingApprovedDates

                // One overlap event is sent for each kind found, carrying the first and last
                // overlapping dates. A single change can send both.
                if (overlappingPendingDatesObjects.isNotEmpty()) {
                    commonAmplitudeManager.sendOverlappingWarningDisplayed(
                        OverlappingWarningDisplayed.OverlapWarning.PENDING,
                        EmployeeRequestType.Entitlement,
                        _selectedEntitlement.value?.id,
                        _selectedEntitlement.value?.description,
                        overlappingPendingDatesObjects.first(),
                        overlappingPendingDatesObjects.last()
                    )
                }
                if (overlappingApprovedDatesObjects.isNotEmpty()) {
                    commonAmplitudeManager.sendOverlappingWarningDisplayed(
                        OverlappingWarningDisplayed.OverlapWarning.APPROVED,
                        EmployeeRequestType.Entitlement,
                        _selectedEntitlement.value?.id,
                        _selectedEntitlement.value?.description,
                        overlappingApprovedDatesObjects.first(),
                        overlappingApprovedDatesObjects.last()
                    )
                }

                // Logged after the fields above are set, so it records the new day text.
                sharedViewModel.entitlementInteractionHistory.addDateRangeSave(_selectedDate.value)
            }
            // Once the range is settled, the picker returns to the full workflow window, undoing
            // any narrowing from onFirstDateSelected, and the sheet closes.
            selectableDateRange = workflowDateRange
            updateDateRangePickerState()
            _bottomSheetVisible.value = false
        }
    }

    /**
     * Logs whatever time onTimeSelected last stored, which may come from an earlier pick or still
     * be (0, 0).
     */
    fun onTimePickerCancelled() {
        viewModelScope.launch(defaultExceptionHandler) {
            _bottomSheetVisible.value = false
            sharedViewModel.entitlementInteractionHistory.addHoursCancelButton(
                _timePickerHourAndMinuteState.first, _timePickerHourAndMinuteState.second
            )
        }
    }

    /**
     * Hides the sheet, then has UseCaseAddEntitlement turn the stored hour and minute into hours
     * text.
     */
    fun onTimePickerSaved() {
        viewModelScope.launch(defaultExceptionHandler) {
            _bottomSheetVisible.value = false
            UseCaseAddEntitlement.onTimePickerSaved(
                _timePickerHourAndMinuteState.first, _timePickerHourAndMinuteState.second
            ) { result ->
                // Publishes an updated copy of the map so that a new value is emitted
                _hoursFor.value = _hoursFor.value.toMutableMap().apply {
                    this[hoursForRowSelected
                        ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        }] = result
                }
            }
        }
    }

    fun onCheckBoxClicked(checkState: Boolean) {
        viewModelScope.launch(defaultExceptionHandler) {
            _checkboxState.value = checkState
        }
    }

    /**
     * Handles each error on a new coroutine on defaultDispatcher. handleException maps the
     * throwable to the dialog to show, and the callback it receives clears the dialog. This
     * property must be initialized before init launches work, which holds because it is declared
     * above the init block.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(defaultDispatcher) {
            val displayError = UseCaseMs3ExceptionHandling.handleException(throwable) {
                _dialog.value = HebDialogInformation.NONE
            }
            _dialog.value = displayError
        }
    }

    /**
     * Fetches the workflow for the chosen type and sets both date windows from it. Then, if the
     * current selection is outside the new window, it clears the range, day text, hours and
     * overlap text. With no date picked, isSelectedDateInValidDateRange returns false, so the
     * reset runs in that case too. Runs on defaultDispatcher and shows loading until it finishes.
     */
    fun onEntitlementSelected(configurationItem: ConfigurationItem) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            val workflow = repository.getRequestWorkflow(
                EmployeeRequestType.Entitlement.requestType, configurationItem.id
            )

            workflowDateRange = UseCaseAddEntitlement.getSelectableRangeForCalendar(workflow)
            selectableDateRange = workflowDateRange

            _selectedEntitlement.value = configurationItem
            if (!isSelectedDateInValidDateRange()) {
                selectedDateRange.value = Pair(null, null)
                _selectedDate.value = ""
                _hoursFor.value = mutableMapOf()
                overlappingPendingDates.value = null
                overlappingApprovedDates.value = null
            }

            // The picker is rebuilt with the new bounds whether or not the selection was kept.
            updateDateRangePickerState()
            reasonAndDateEnabled.value = true
            sharedViewModel.entitlementInteractionHistory.addRequestType(configurationItem.description)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun onReasonSelected(configurationItem: ConfigurationItem) {
        viewModelScope.launch(defaultExceptionHandler) {
            _selectedReason.value = configurationItem
            sharedViewModel.entitlementInteractionHistory.addReason(configurationItem.description)
        }
    }

    fun onCommentsChanged(comments: String) {
        viewModelScope.launch(defaultExceptionHandler) {
            _comments.value = comments
            _commentsLength.value = comments.length
        }
    }

    fun onCommentsFocused(isFocused: Boolean) {
        if (isFocused) sharedViewModel.entitlementInteractionHistory.addCommentsEngaged()
    }

    /**
     * Reads the values up front, so the launched coroutine sees the state at click time. A missing
     * type or reason throws here on the caller's thread, outside defaultExceptionHandler, and
     * reviewButtonEnabled is false in that state.
     */
    fun onReviewButtonClicked() {
        val safeTimesheetsEntitlement = _selectedEntitlement.value
        val safeTimesheetsReason = _selectedReason.value
        val safeTimesheetsSelectedDate = _selectedDate.value
        // True if either overlap text is non-empty. orEmpty treats null as no overlap.
        val hasOverlap =
            overlappingPendingDates.value.orEmpty().isNotEmpty() || overlappingApprovedDates.value.orEmpty()
                .isNotEmpty()

        if (safeTimesheetsEntitlement == null || safeTimesheetsReason == null) {
            throw BusinessLogicError(
                "attempted to review entitlement without either type ($safeTimesheetsEntitlement) " + "or reason ($safeTimesheetsReason)"
            )
        }

        viewModelScope.launch(defaultExceptionHandler) {
            amplitudeManager.sendContinueButtonPressed(
                requestType = EmployeeRequestType.Entitlement,
                payTypeId = safeTimesheetsEntitlement.id,
                payTypeName = safeTimesheetsEntitlement.description,
                reasonItem = safeTimesheetsReason,
                startDate = safeTimesheetsSelectedDate,
                endDate = null,//no optional args for this flow
                isOverlappingRequest = hasOverlap,
                interactionHistory = sharedViewModel.entitlementInteractionHistory.toCompressedJson()
            )
            // The shared fields are set before navigationDestination changes, so the review screen
            // reads completed values.
            sharedViewModel.timesheetsSelectedEntitlement = safeTimesheetsEntitlement
            sharedViewModel.timesheetsSelectedReason = safeTimesheetsReason
            sharedViewModel.timesheetsSelectedDate = safeTimesheetsSelectedDate
            sharedViewModel.timesheetsHoursFor = _hoursFor.value
            sharedViewModel.timesheetsComments = _comments.value
            sharedViewModel.navigationDestination.value = NavigationItem.TimesheetReviewRequest
        }
    }

    /**
     * Does nothing if the settings hold no URL. Otherwise it opens the URL in the external
     * browser, logs the click and sends the article event.
     */
    fun launchHelp() {
        sharedViewModel.ms3AppSettings.value?.timeOffDatesUrl?.let {
            webContentUtil.startExternalBrowser(app.applicationContext, it, true)
            sharedViewModel.entitlementInteractionHistory.addAtoButton()
            coreAmplitudeManager.sendAtoArticleClicked(AtoArticleClicked.ArticleLocation.TIMESHEETS_DATE_PICKER)
        }
    }

    /**
     * Order matters here. Pay types are filtered, reasons are loaded, and the edited request's
     * workflow is fetched. The form is then prefilled, the type menu is published, and the
     * prefilled date is replayed through the normal picker path.
     */
    init {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val requestPayTypesFromRepository =
                repository.getEmployeeRequestPayTypes(requestStartDateFormatted = "")

            var requestPayTypes = listOf<ConfigurationItem>()
            // filterRequestCodes hands its result back through the callback into the local list.
            UseCaseAddEntitlement.filterRequestCodes(
                requestPayTypesFromRepository, appSettingsPayTypes
            ) { requestPayTypes = it }

            _requestReasonCodes.value =
                repository.getRequestReasonCodes(EmployeeRequestType.Entitlement)

            // The workflow is fetched only when an existing request is being edited. Otherwise
            // null is passed to prepopulateData.
            val biWeekWorkflow = sharedViewModel.timesheetRequestDetails.value?.originalRequest?.let {
                repository.getRequestWorkflow(
                    EmployeeRequestType.Entitlement.requestType,
                    it.payTypeId
                )

            }

            // The callback fills every form flow in one place. A null initSelectedDate becomes
            // empty text.
            UseCaseAddEntitlement.prepopulateData(
                addEntitlementDate = sharedViewModel.addEntitlementDate,
                editRequestDetails = sharedViewModel.timesheetRequestDetails.value?.originalRequest,
                allRequestTypes = requestPayTypes,
                allReasonTypes = _requestReasonCodes.value,
                requestWorkflow = biWeekWorkflow,
                getDayStringCallback = { key ->
                    app.getString(getStringResourceMap()[key] ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                        0
                    })
                }
            ) { initData, initReason, initMultiSelectedMap, initComments, charsLeft, initSelectedDate, reasonEnabled ->
                _selectedEntitlement.value = initData
                _selectedReason.value = initReason
                _comments.value = initComments
                _commentsLength.value = charsLeft
                _selectedDate.value = initSelectedDate.orEmpty()
                reasonAndDateEnabled.value = reasonEnabled
                _hoursFor.value = initMultiSelectedMap
            }
            // The type menu fills only now, so a type picked from it is not reset by the prefill above.
            _requestPayTypes.value = requestPayTypes

            // Turns the prefilled day text back into start and end millis for the picker calls
            // below.
            val safeDateRange =
                UseCaseAddEntitlement.getFormattedDateForPickerCallback(_selectedDate.value)

            // onEntitlementSelected launches its own coroutine, which this one does not wait for.
            // The two date calls then replay the prefilled range the same way a user's pick would
            // run.
            selectedEntitlement.value?.let { onEntitlementSelected(it) }
            onSecondDateSelected(safeDateRange.first, safeDateRange.second)
            onDateChanged(safeDateRange.first, safeDateRange.second)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Requires workflowDateRange to be set already by onEntitlementSelected, since !! throws on
     * null. The window for the second tap is clamped from firstDate to the result of
     * clampDateRangeToNextSundayOrMaxRequestWorkflowDate, with the workflow maximum as the cap.
     * The picker is then rebuilt with those bounds unshifted.
     */
    fun onFirstDateSelected(firstDate: Long) {
        selectableDateRange =
            UseCaseGetNewTimeOffData.clampDateRangeToNextSundayOrMaxRequestWorkflowDate(
                firstDate, workflowDateRange!!.second
            )
        selectedDateRange.value = Pair(firstDate, null)
        updateDateRangePickerStateForFirstDate()
        sharedViewModel.entitlementInteractionHistory.addDateSelected(
            UseCaseAddEntitlement.convertDateToAnalyticsFormat(
                firstDate
            )
        )
    }

    /**
     * Restores the full workflow window, stores the complete range and rebuilds the picker with
     * the one-day-shifted bounds.
     */
    fun onSecondDateSelected(firstDate: Long, secondDate: Long) {
        selectableDateRange = workflowDateRange
        selectedDateRange.value = Pair(firstDate, secondDate)
        updateDateRangePickerState()
        sharedViewModel.entitlementInteractionHistory.addDateSelected(
            UseCaseAddEntitlement.convertDateToAnalyticsFormat(
                secondDate
            )
        )
    }

    /**
     * No-op when no window is set. For a window (D, E) in millis, a day t is selectable when D −
     * 86,400,000 ≤ t ≤ E − 86,400,000. So the day before D is allowed and E itself is not. The
     * displayed month is the selected start, or D if nothing is selected.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun updateDateRangePickerState() {
        selectableDateRange?.let { range ->
            // Both bounds of the selectable window are shifted back by one day
            val minDateMinusOneDay = Instant.ofEpochMilli(range.first).minus(
                1, ChronoUnit.DAYS
            ).toEpochMilli()
            val maxDateMinusOneDay = Instant.ofEpochMilli(range.second).minus(
                1, ChronoUnit.DAYS
            ).toEpochMilli()
            dateRangePickerState.value = DateRangePickerState(
                locale = Locale.US,
                initialSelectedStartDateMillis = selectedDateRange.value.first,
                initialSelectedEndDateMillis = selectedDateRange.value.second,
                initialDisplayedMonthMillis = selectedDateRange.value.first ?: range.first,
                selectableDates = object : SelectableDates {
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        return utcTimeMillis >= minDateMinusOneDay && utcTimeMillis <= maxDateMinusOneDay
                    }
                }
            )
        }
    }

    /**
     * Same rebuild as updateDateRangePickerState, but without the one-day shift: a day t is
     * selectable when range.first ≤ t ≤ range.second, both ends inclusive.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun updateDateRangePickerStateForFirstDate() {
        selectableDateRange?.let { range ->
            dateRangePickerState.value = DateRangePickerState(
                locale = Locale.US,
                initialSelectedStartDateMillis = selectedDateRange.value.first,
                initialSelectedEndDateMillis = selectedDateRange.value.second,
                initialDisplayedMonthMillis = selectedDateRange.value.first ?: range.first,
                selectableDates = object : SelectableDates {
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        val minDate = range.first
                        val maxDate = range.second
                        return minDate <= utcTimeMillis && utcTimeMillis <= maxDate
                    }
                }
            )
        }
    }

    /**
     * Returns false with no window or no first date. For a full range, only start ≥ window min and
     * end ≤ window max are checked. A lone first date must lie inside the closed window. Example
     * with window (100, 200): range (150, 180) passes, (50, 180) fails, and a lone 200 passes.
     */
    private fun isSelectedDateInValidDateRange(): Boolean {
        val selectableRange = selectableDateRange ?: return false
        val firstDate = selectedDateRange.value.first
        val secondDate = selectedDateRange.value.second

        return when {
            firstDate != null && secondDate != null -> {
                firstDate >= selectableRange.first && secondDate <= selectableRange.second
            }

            firstDate != null -> {
                (selectableRange.first..selectableRange.second).contains(firstDate)
            }

            else -> false
        }
    }

    /**
     * Assisted factory: callers supply sharedViewModel, and the injector supplies the remaining
     * constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): AddEntitlementViewModel
    }
}
