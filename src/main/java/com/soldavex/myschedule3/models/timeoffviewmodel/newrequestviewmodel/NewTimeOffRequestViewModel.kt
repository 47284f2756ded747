/*
 * Holds the state of a new or edited time-off request form and turns it into a review snapshot.
 * Most form values live in a backing MutableStateFlow exposed as a StateFlow. On creation the view
 * model loads types and reasons. If the shared view model carries an existing request, that
 * request is replayed through the same handlers the UI calls. Choosing a type fetches the allowed
 * date window that drives the date picker, and choosing dates rebuilds the day list, overlap
 * warnings and per-day selections. Per-day times come from a time-range or duration bottom sheet
 * keyed by editingDay, and navigateToReviewRequest packs everything into
 * NewTimeOffRequestSharedData.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel

import android.app.Application
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.AtoArticleClicked
import com.amplitude.ampli.OverlappingWarningDisplayed
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.InteractionHistory
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager
import com.soldavex.myschedule3.compose.timeoff.newrequest.DayInRangeUi
import com.soldavex.myschedule3.compose.timeoff.newrequest.TimeSelection
import com.soldavex.myschedule3.models.common.TimeRangePickerData
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem
import com.soldavex.myschedule3.models.data.timeoffrequests.OverlappingRequestUiData
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalTime
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * sharedViewModel is passed in at creation through Factory, and every other dependency is
 * injected. The shared view model is both read (existing request, settings, request list) and
 * written (interaction history, snapshot, navigation destination).
 */
class NewTimeOffRequestViewModel @AssistedInject constructor(
    @Assisted private val sharedViewModel: SharedViewModel,
    private val app: Application,
    loadingUtil: ViewModelLoadingUtil,
    internal val defaultDispatcher: CoroutineDispatcher,
    val repository: MySchedule3Repository,
    private val webContentUtil: WebContentUtil,
    private val amplitudeManager: TimeOffAmplitudeManager,
    private val commonAmplitudeManager: CommonAmplitudeManager,

    private val coreAmplitudeManager: CoreAmplitudeManager
) : AndroidViewModel(app) {

    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    private val _timeOffTypes = MutableStateFlow<List<NewTimeOffDropdownItem>>(emptyList())
    val timeOffTypes: StateFlow<List<NewTimeOffDropdownItem>> get() = _timeOffTypes

    private val _selectedType = MutableStateFlow<NewTimeOffDropdownItem?>(null)
    val selectedType: StateFlow<NewTimeOffDropdownItem?> get() = _selectedType

    /**
     * Starts as the time-off reasons plus the entitlement reasons. The type collector in
     * subscribeToUi narrows it to one of those lists once a type is chosen.
     */
    internal val _reasons =  MutableStateFlow<List<NewTimeOffDropdownItem>>(emptyList())
    val reasons: StateFlow<List<NewTimeOffDropdownItem>> get() = _reasons

    /**
     * The type collector resets this to null when the newly chosen type's reasons do not contain
     * it.
     */
    internal val _selectedReason = MutableStateFlow<NewTimeOffDropdownItem?>(null)
    val selectedReason: StateFlow<NewTimeOffDropdownItem?> get() = _selectedReason

    private val _bottomSheetMode = MutableStateFlow(BottomSheetMode.HIDDEN)
    val bottomSheetMode: StateFlow<BottomSheetMode> get() = _bottomSheetMode

    /**
     * Start and end in epoch milliseconds. Either side may be null, for example (start, null)
     * while the picker waits for the second tap.
     */
    private val _selectedDateRange = MutableStateFlow<Pair<Long?, Long?>>(null to null)
    val selectedDateRange: StateFlow<Pair<Long?, Long?>> get() = _selectedDateRange

    private val _formattedDateRange = MutableStateFlow("")
    val formattedDateRange: StateFlow<String> get() = _formattedDateRange

    private val _allDaysInSelectedRange = MutableStateFlow<List<DayInRangeUi>>(emptyList())
    val allDaysInSelectedRange: StateFlow<List<DayInRangeUi>> get() = _allDaysInSelectedRange

    /**
     * Day whose time is being edited in the open bottom sheet. onDayInRangeClicked sets it,
     * onTimeRangePickerSaved reads it and hideTimeRangePicker clears it.
     */
    private var editingDay: DayInRangeUi? = null

    /**
     * Window the date picker currently allows. It equals workflowDateRange except between the
     * first and second tap, when its start is pinned to the first tapped date.
     */
    private var selectableDateRange: Pair<Long, Long>? = null

    /**
     * Window fetched for the selected type, null until a type's fetch completes. While it is null,
     * onFirstDateSelected falls back to a default maximum computed from the first date.
     */
    private var workflowDateRange: Pair<Long, Long>? = null

    /**
     * A new DateRangePickerState replaces this value whenever the selection or the selectable
     * window changes, because the initial selection and the selectable-dates rule are passed in at
     * construction.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val _dateRangePickerState =
        MutableStateFlow(DateRangePickerState(locale = Locale.US))

    @OptIn(ExperimentalMaterial3Api::class)
    val dateRangePickerState: MutableStateFlow<DateRangePickerState> get() = _dateRangePickerState

    private val _timeSelections = MutableStateFlow(mapOf<DayInRangeUi, TimeSelection>())
    val timeSelections: StateFlow<Map<DayInRangeUi, TimeSelection>> get() = _timeSelections

    private val _comments = MutableStateFlow("")
    val comments: StateFlow<String> get() = _comments

    private val _overlappingRequests: MutableStateFlow<List<OverlappingRequestUiData>> =
        MutableStateFlow(emptyList())
    val overlappingRequests: StateFlow<List<OverlappingRequestUiData>> get() = _overlappingRequests

    /**
     * Request being edited, read from the shared view model at init and null for a brand-new
     * request. It is passed as editingRequest to the overlap check and supplies the snapshot's
     * requestId.
     */
    private var existingRequest: EmployeeRequest? = null
    /**
     * True only when the chosen type's requestTypeId equals the TimeOff request type.
     */
    val offAllDayForEntireDateRangeVisible = MutableStateFlow(false)
    /**
     * Defaults to on. The snapshot's offAllDayForEntireDateRange is true only when this is on and
     * the switch is also visible.
     */
    val offAllDayForEntireDateRange = MutableStateFlow(true)

    internal val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialog: StateFlow<HebDialogInformation> get() = _dialog

    /**
     * Catches failures in coroutines launched with it. It maps the exception to dialog
     * information, whose dismiss action resets the dialog to NONE, and publishes the result from a
     * fresh coroutine on defaultDispatcher.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            val exceptionInfo =
                UseCaseMs3ExceptionHandling.handleException(exception) { _dialog.value = HebDialogInformation.NONE }
            _dialog.value = exceptionInfo
        }
    }
    /**
     * The time-range sheet invokes these callbacks. The object also holds the sheet's own flows
     * (tab, start and end time, tab labels, save-enabled), which the handlers below read and
     * write.
     */
    val timeRangePickerData = TimeRangePickerData(
        onTabSelected = ::onTimeRangeTabSelected,
        onStartTimeSelected = ::onStartTimeSelected,
        onNextSelected = ::onNextTimeSelected,
        onEndTimeSelected = ::onEndTimeSelected,
        onTimePickerSaved = ::onTimeRangePickerSaved,
        onTimePickerCancelled = ::onTimeRangePickerCancelled
    )

    /**
     * Last duration chosen in the duration sheet, 8 hours 0 minutes by default. It is not reset
     * between days, so the next saved day reuses it unless the user changes it.
     */
    private var durationHour = 8
    private var durationMinute = 0

    /**
     * Starts a fresh interaction history for this form, then loads data on defaultDispatcher.
     * subscribeToUi must finish first, because the existing request is matched against the loaded
     * types and reasons.
     */
    init {
        sharedViewModel.entitlementInteractionHistory = InteractionHistory()
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            subscribeToUi()
            existingRequest = sharedViewModel.timeOffRequestDetails.value?.originalRequest
            existingRequest?.let { populateExistingRequestData(it) }
        }
    }

    /**
     * Suspends until types and reasons are loaded, then starts a collector that narrows the
     * reasons to the chosen type. It returns without waiting for that collector, which runs for
     * the life of viewModelScope.
     */
    private suspend fun subscribeToUi() {
        val newTimeOffData = UseCaseGetNewTimeOffData.getNewTimeOffData(repository, viewModelScope)
        _timeOffTypes.value = newTimeOffData.allTypes
        _reasons.value = newTimeOffData.timeOffReasons + newTimeOffData.entitlementReasons

        viewModelScope.launch {
            selectedType.collect { selected ->
                if (selected == null) return@collect
                // Unpaid time off offers only time-off reasons, and every other type offers
                // entitlement reasons. Example: switching from an entitlement type to
                // UnpaidTimeOff clears the chosen reason unless it is also among the time-off
                // reasons.
                val newReasons = if (selected == NewTimeOffDropdownItem.UnpaidTimeOff) {
                    newTimeOffData.timeOffReasons
                } else {
                    newTimeOffData.entitlementReasons
                }

                if (!newReasons.contains(selectedReason.value)) {
                    _selectedReason.value = null
                }
                _reasons.value = newReasons
            }
        }
    }

    /**
     * Sets the type and the switch visibility synchronously, then fetches the type's date window
     * in the background. Dates already chosen survive only if they still fit the new window.
     */
    fun onTypeSelected(type: NewTimeOffDropdownItem) {
        _selectedType.value = type
        offAllDayForEntireDateRangeVisible.value = shouldShowOffAllDayForDateRangeSwitch(type.requestTypeId)
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            workflowDateRange = UseCaseGetNewTimeOffData.getMinAndMaxDates(
                repository,
                type
            )
            // Drops any first-tap restriction so the picker offers the type's full window again.
            selectableDateRange = workflowDateRange
            if (!isSelectedDateInValidDateRange()) {
                _selectedDateRange.value = null to null
                _formattedDateRange.value = ""
            }
            // updateIndividualDateFields needs a selected type, and one is always set here because
            // the type was stored before launching.
            updateDateRangePickerState()
            updateIndividualDateFields()
        }
    }

    private fun shouldShowOffAllDayForDateRangeSwitch(requestTypeId: Int): Boolean {
        return requestTypeId == EmployeeRequestType.TimeOff.requestType
    }

    /**
     * Replays an existing request through the UI's own handlers, so derived state (reasons, picker
     * window, day list, overlaps) is rebuilt rather than set directly.
     */
    private fun populateExistingRequestData(existingRequest: EmployeeRequest) {
        // Matches on request type. Entitlement types must also have configurationItemId equal to
        // the request's payTypeId, while other types match on requestTypeId alone.
        val selectedType = _timeOffTypes.value.find { type ->
            (type.requestTypeId == existingRequest.requestTypeId?.requestType) && !(type.requestTypeId == EmployeeRequestType.Entitlement.requestType &&
            type.configurationItemId != existingRequest.payTypeId)

        }
        // The date-window fetch inside onTypeSelected is launched rather than awaited, and the
        // reason-narrowing collector runs separately. So reasons.value below may still hold the
        // combined list.
        selectedType?.let { onTypeSelected(it) }

        val selectedReason = reasons.value.find { reason ->
            reason.configurationItemId == existingRequest.reasonCodeId
        }

        selectedReason?.let { onReasonSelected(it) }

        existingRequest.freeTextReason?.let { onCommentsChanged(it) }

        val startDateMillis = existingRequest.startDate?.let { UseCaseGetNewTimeOffData.convertLocalDateToLong(it) }
        val endDateMillis = existingRequest.endDate?.let { UseCaseGetNewTimeOffData.convertLocalDateToLong(it) }

        // Rebuilds allDaysInSelectedRange synchronously, and the loop below depends on that. If no
        // type matched, updateIndividualDateFields throws BusinessLogicError, which the init
        // coroutine's handler turns into a dialog.
        onDateRangeSelected(startDateMillis to endDateMillis)

        // Days are matched to the request's time ranges by dayNum. A day with no match is logged
        // and left without a selection.
        allDaysInSelectedRange.value.forEach { dayUi ->
            val request =
                existingRequest.timeRanges?.firstOrNull { dayUi.dayNum == it.dayNum } ?: run {
                    Timber.e("could not find matching time range in request")
                    return@forEach
                }

            // Unpaid days rebuild a start and end from stored strings, which LocalTime.parse reads
            // as ISO times such as 09:30. Every other type maps the stored duration offset into an
            // Entitlement selection.
            when (this.selectedType.value) {
                NewTimeOffDropdownItem.UnpaidTimeOff -> {
                    val startTime = LocalTime.parse(request.startTime)
                    val endTime = LocalTime.parse(request.endTime)

                    val timeSelection = TimeSelection.Unpaid(
                        formattedValue = DateUtils2.formatTimeRange(startTime, endTime),
                        startTime = startTime,
                        endTime = endTime,
                        startOffset = request.startOffset!!,
                        endOffset = request.endOffset!!
                    )
                    // plus replaces any existing entry for the same day.
                    _timeSelections.value = _timeSelections.value.plus(dayUi to timeSelection)
                }

                else -> {
                    val timeSelection: TimeSelection.Entitlement =
                        UseCaseGetNewTimeOffData.mapDurationFromLogile(request.durationOffset!!)

                    _timeSelections.value = _timeSelections.value.plus(dayUi to timeSelection)
                }
            }
        }
    }

    fun onReasonSelected(reason: NewTimeOffDropdownItem) {
        _selectedReason.value = reason
    }

    fun onCommentsChanged(newComments: String) {
        _comments.value = newComments
    }

    fun setBottomSheetMode(mode: BottomSheetMode) {
        _bottomSheetMode.value = mode
    }

    /**
     * Does nothing when the settings or the help URL are missing. The analytics event is sent only
     * after the browser has been started.
     */
    fun launchHelp() {
        sharedViewModel.ms3AppSettings.value?.let {
            it.timeOffDatesUrl?.let { url ->
                webContentUtil.startExternalBrowser(app.applicationContext, url, true)
                coreAmplitudeManager.sendAtoArticleClicked(AtoArticleClicked.ArticleLocation.TIME_OFF_DATE_PICKER)
            }
        }
    }

    /**
     * After the first tap, the window is narrowed to begin at that date so the second tap cannot
     * fall earlier. Its end comes from the workflow window or, if there is none, from a default
     * computed from firstDate.
     */
    fun onFirstDateSelected(firstDate: Long) {
        selectableDateRange =
            firstDate to (workflowDateRange?.second
                ?: UseCaseGetNewTimeOffData.getDefaultMaxRequestDate(firstDate))
        _selectedDateRange.value = firstDate to null
        updateDateRangePickerState()
    }

    /**
     * The second tap restores the full workflow window. The range is not formatted or committed
     * until onDateRangeSelected.
     */
    fun onSecondDateSelected(firstDate: Long, secondDate: Long) {
        selectableDateRange = workflowDateRange
        _selectedDateRange.value = firstDate to secondDate
        updateDateRangePickerState()
    }

    /**
     * Commits the final range, formats its label and rebuilds the day-dependent state. A type must
     * already be selected, otherwise updateIndividualDateFields throws BusinessLogicError.
     */
    fun onDateRangeSelected(dateRange: Pair<Long?, Long?>) {
        _selectedDateRange.value = dateRange
        _formattedDateRange.value = UseCaseGetNewTimeOffData.formatDateRange(dateRange)
        updateIndividualDateFields()
    }

    /**
     * Checks that a type and a reason are chosen, logs analytics, builds the review snapshot and
     * then triggers navigation. A missing type or reason throws BusinessLogicError.
     */
    fun navigateToReviewRequest() {
        val type = selectedType.value ?: throw BusinessLogicError(
            "attempted to review request without both type and reason"
        )
        val reason = selectedReason.value ?: throw BusinessLogicError(
            "attempted to review request without both type and reason"
        )
        // Smart-casts reason to Configuration so configurationItem can be read for analytics.
        reason as NewTimeOffDropdownItem.Configuration

        // An unknown request type id is logged and reported as TimeOff.
        val requestTypeEnum = EmployeeRequestType.fromRequestTypeId(type.requestTypeId) ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type EmployeeRequestType, but was null instead"))
            EmployeeRequestType.TimeOff
        }

        amplitudeManager.sendTimeOffContinueButtonPressed(
            requestType = requestTypeEnum,
            payTypeId = type.configurationItemId,
            payTypeName = type.label,
            reasonItem = reason.configurationItem,
            startDate = UseCaseGetNewTimeOffData.formatTimeMillisToDateStringForAmplitude(selectedDateRange.value.first ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type Long, but was null instead"))
                0L
            }),
            endDate = UseCaseGetNewTimeOffData.formatTimeMillisToDateStringForAmplitude(selectedDateRange.value.second ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type Long, but was null instead"))
                0L
            }),
            isOverlappingRequest = overlappingRequests.value.isNotEmpty(),
            interactionHistory = sharedViewModel.entitlementInteractionHistory.toCompressedJson()
        )

        // With the switch on for unpaid time off, the days are recomputed from the range with the
        // second argument true, instead of reusing the stored day list.
        val isAllHoursSelectionEnabled =
            selectedType.value == NewTimeOffDropdownItem.UnpaidTimeOff && offAllDayForEntireDateRange.value

        val allDaysInRange = if (isAllHoursSelectionEnabled){
            UseCaseGetNewTimeOffData.getDaysInRangeForAllDaysInSelectedRange(selectedDateRange.value, true)
        } else {
            allDaysInSelectedRange.value
        }

        // Selections are built in one of three ways. With the switch on, unpaid selections come
        // from the day list. With it off, stored Unpaid selections are grouped by week. Any other
        // type groups stored Entitlement selections. Stored entries of the other subtype are
        // filtered out first.
        val selectionsFormatted = if (selectedType.value == NewTimeOffDropdownItem.UnpaidTimeOff) {
            val unpaidTimeOffSelections = if (offAllDayForEntireDateRange.value) {
                val unpaidSelections =
                    UseCaseGetNewTimeOffData.getTimeSelections(allDaysInRange)
                UseCaseGetNewTimeOffData.formatUnpaidTimeOffSelections(unpaidSelections)
            } else {// viewing per week
                UseCaseGetNewTimeOffData.formatUnpaidTimeOffSelectionsByWeek(
                    timeSelections.value.filter { it.value is TimeSelection.Unpaid }
                        .mapValues { it.value as TimeSelection.Unpaid }
                ).map { it as Map<DayInRangeUi, TimeSelection> }
            }

            unpaidTimeOffSelections

        } else {
            UseCaseGetNewTimeOffData.formatEntitlementSelections(
                timeSelections.value.filter { it.value is TimeSelection.Entitlement }
                    .mapValues { it.value as TimeSelection.Entitlement }
            ).map { it as Map<DayInRangeUi, TimeSelection> }

        }


        // The snapshot is written before navigationDestination changes, so it is already in place
        // when the review destination is set.
        sharedViewModel.newTimeOffRequestSharedData.value = NewTimeOffRequestSharedData(
            type = type,
            reason = reason,
            formattedDateRange = formattedDateRange.value,
            days = allDaysInRange,
            timeSelections = selectionsFormatted,
            comment = UseCaseSubmitTimeOffRequest.formatCommentForNetwork(
                comments.value,
                selectionsFormatted,
                type,
                app.applicationContext,
                allDaysInRange
            ),
            hasOverlappingRequests = overlappingRequests.value.isNotEmpty(),
            requestId = existingRequest?.requestId,
            offAllDayForEntireDateRange = offAllDayForEntireDateRange.value && offAllDayForEntireDateRangeVisible.value,
            showSystemAlertMessages =
                UseCaseGetNewTimeOffData.shouldDisplaySystemAlertMessage(
                    selectionsFormatted,
                    type,
                    offAllDayForEntireDateRange.value
                )
        )
        sharedViewModel.navigationDestination.value = NavigationItem.ReviewTimeOffRequest
    }

    /**
     * True when the chosen dates fit the selectable window. With only a start, just the lower
     * bound is checked, and with no start or no window the result is false. Example: with window
     * 1000..5000, (2000, 6000) gives false and (2000, null) gives true.
     */
    private fun isSelectedDateInValidDateRange(): Boolean {
        val selectableStartDate = selectableDateRange?.first ?: return false
        val selectableEndDate = selectableDateRange?.second ?: return false
        val selectedStartDate = selectedDateRange.value.first
        val selectedEndDate = selectedDateRange.value.second
        return if (selectedStartDate == null || selectedEndDate == null) {
            selectedStartDate != null && selectedStartDate >= selectableStartDate
        } else
            selectedStartDate >= selectableStartDate && selectedEndDate <= selectableEndDate
    }

    /**
     * Does nothing while no window is known. Otherwise it rebuilds the picker on the selected
     * start or the window start. Dates inside the inclusive window are selectable, so window
     * 1000..5000 accepts 5000 but not 5001.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun updateDateRangePickerState() {
        selectableDateRange?.let { selectableDates ->
            _dateRangePickerState.value = DateRangePickerState(
                locale = Locale.US,
                initialSelectedStartDateMillis = selectedDateRange.value.first,
                initialSelectedEndDateMillis = selectedDateRange.value.second,
                initialDisplayedMonthMillis = selectedDateRange.value.first
                    ?: selectableDates.first,
                selectableDates = object : SelectableDates {

                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        return utcTimeMillis in selectableDates.first..selectableDates.second
                    }
                }
            )
        }
    }

    /**
     * Recomputes the day list, the overlap list and the surviving per-day selections from the
     * current dates, type and switch. It throws BusinessLogicError without a type. Overlaps and
     * filtering read the newly assigned day list, so they must run after it.
     */
    private fun updateIndividualDateFields() {
        val type = selectedType.value ?: throw BusinessLogicError("attempted to update dates without type")
        val isUnpaidTypeSelected = selectedType.value == NewTimeOffDropdownItem.UnpaidTimeOff
        _allDaysInSelectedRange.value = UseCaseGetNewTimeOffData.getDaysInRange(
            range = selectedDateRange.value,
            isUnpaidTimeOff = isUnpaidTypeSelected,
            offAllDayForEntireDateRange = offAllDayForEntireDateRange.value,
            offAllDayForEntireDateRangeVisible = offAllDayForEntireDateRangeVisible.value
        )

        _overlappingRequests.value = UseCaseGetNewTimeOffData.findOverlappingRequests(
            existingRequests = sharedViewModel.timeOffRequests,
            selectedDates = allDaysInSelectedRange.value,
            editingRequest = existingRequest
        )

        // Sends one analytics event per overlapping request. Each event carries the first and last
        // day of the selected range.
        overlappingRequests.value.forEach {
            commonAmplitudeManager.sendOverlappingWarningDisplayed(
                warningType = if (it.isPending) OverlappingWarningDisplayed.OverlapWarning.PENDING else OverlappingWarningDisplayed.OverlapWarning.APPROVED,
                requestType = EmployeeRequestType.fromRequestTypeId(type.requestTypeId)
                    ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type EmployeeRequestType, but was null instead"))
                        EmployeeRequestType.TimeOff
                    }, payTypeId = type.configurationItemId, payTypeName = type.label,
                startDate = allDaysInSelectedRange.value[0].logileDate,
                endDate = allDaysInSelectedRange.value[allDaysInSelectedRange.value.size - 1].logileDate
            )
        }

        // Keeps only selections for days still in range whose subtype matches the type: Unpaid for
        // unpaid time off and Entitlement otherwise. Example: switching from an entitlement type
        // to unpaid drops every duration selection.
        val timeSelections = _timeSelections.value.toMutableMap()
        val filtered = timeSelections.filter { (selectedDate, selection) ->
            selectedDate in allDaysInSelectedRange.value &&
                    (isUnpaidTypeSelected && selection is TimeSelection.Unpaid ||
                            !isUnpaidTypeSelected && selection is TimeSelection.Entitlement)
        }
        _timeSelections.value = filtered
    }

    /**
     * Remembers the clicked day and opens the sheet for the current type. The time-range sheet is
     * primed with the day's saved times, or midnight to midnight when none exist.
     */
    fun onDayInRangeClicked(dayIndex: Int) {
        if (dayIndex >= allDaysInSelectedRange.value.size) {
            Timber.e("attempted to select an invalid day")
            return
        }
        val dayInRange = allDaysInSelectedRange.value[dayIndex]
        editingDay = dayInRange
        val currentSelection = _timeSelections.value[editingDay]
        if (selectedType.value == NewTimeOffDropdownItem.UnpaidTimeOff) {
            _bottomSheetMode.value = BottomSheetMode.TIME_RANGE_PICKER
            if (currentSelection != null) {
                // For unpaid time off a saved selection is Unpaid, because
                // updateIndividualDateFields filters out the other subtype.
                currentSelection as TimeSelection.Unpaid
                setTimeRangePickerValue(currentSelection.startTime, currentSelection.endTime)
            } else {
                setTimeRangePickerValue(LocalTime.MIDNIGHT, LocalTime.MIDNIGHT)
            }
        } else {
            // The duration sheet is not primed, so durationHour and durationMinute keep their last
            // values.
            _bottomSheetMode.value = BottomSheetMode.DURATION_PICKER
        }
    }

    internal fun onTimeRangeTabSelected(tab: Int) {
        timeRangePickerData.selectedTab.value = tab
    }

    /**
     * Updates the start and its tab label, then re-checks save against the end currently shown.
     */
    internal fun onStartTimeSelected(time: LocalTime) {
        timeRangePickerData.startTime.value = time
        timeRangePickerData.tabStartHour.value = UseCaseGetNewTimeOffData.getFormattedTabHours(time)
        timeRangePickerData.isSaveButtonEnabled.value =
            UseCaseGetNewTimeOffData.isStartTimeBeforeEnd(time, timeRangePickerData.endTime.value)
    }

    /**
     * Switches the sheet to tab 1. Opening the sheet through setTimeRangePickerValue resets it to
     * tab 0.
     */
    internal fun onNextTimeSelected() {
        timeRangePickerData.selectedTab.value = 1
    }

    internal fun onEndTimeSelected(time: LocalTime) {
        val startTime = timeRangePickerData.startTime.value
        // Save is enabled only when the start is before the chosen end. Choosing a new start time
        // re-evaluates this as well.
        timeRangePickerData.isSaveButtonEnabled.value =
            UseCaseGetNewTimeOffData.isStartTimeBeforeEnd(startTime, time)
        timeRangePickerData.endTime.value = time
        timeRangePickerData.tabEndHour.value = UseCaseGetNewTimeOffData.getFormattedTabHours(time)
    }

    /**
     * getDaysInRange takes the switch value, so a change rebuilds the day list, overlaps and
     * filtered selections. It throws BusinessLogicError if no type is chosen yet.
     */
    fun onOffAllDayForEntireDateRangeChanged(offAllDayForEntireDateRangeValue: Boolean) {
        offAllDayForEntireDateRange.value = offAllDayForEntireDateRangeValue
        updateIndividualDateFields()
    }

    /**
     * Only records the values. Nothing is stored for a day until onTimeRangePickerSaved.
     */
    fun onDurationSelected(hours: Int, minutes: Int) {
        durationHour = hours
        durationMinute = minutes
    }

    /**
     * Stores a selection for the day being edited, then closes the sheet. For unpaid time off the
     * selection comes from the time-range sheet, with isOpen passed as isAllDay; otherwise it
     * comes from the last duration. Without an editing day it only logs and leaves the sheet open.
     */
    internal fun onTimeRangePickerSaved(isOpen: Boolean) {
        val editedDay = editingDay ?: run {
            Timber.e("tried to save time range for invalid day")
            return
        }

        if (selectedType.value == NewTimeOffDropdownItem.UnpaidTimeOff)
            UseCaseGetNewTimeOffData.mapUnpaidTimeRange(
                startTime = timeRangePickerData.startTime.value,
                endTime = timeRangePickerData.endTime.value,
                isAllDay = isOpen
            ).apply { _timeSelections.value = _timeSelections.value.plus(editedDay to this) }
        else
            UseCaseGetNewTimeOffData.mapEntitlementDuration(durationHour, durationMinute)
                .apply { _timeSelections.value = _timeSelections.value.plus(editedDay to this) }

        hideTimeRangePicker()
    }

    internal fun onTimeRangePickerCancelled() {
        hideTimeRangePicker()
    }

    /**
     * Clearing editingDay makes any later save a logged no-op until another day is clicked.
     */
    private fun hideTimeRangePicker() {
        editingDay = null
        _bottomSheetMode.value = BottomSheetMode.HIDDEN
    }

    /**
     * Resets the sheet to the first tab and copies both times into their tab labels.
     */
    private fun setTimeRangePickerValue(startTime: LocalTime, endTime: LocalTime) {
        timeRangePickerData.apply {
            selectedTab.value = 0
            this.startTime.value = startTime
            tabStartHour.value = UseCaseGetNewTimeOffData.getFormattedTabHours(startTime)
            this.endTime.value = endTime
            tabEndHour.value = UseCaseGetNewTimeOffData.getFormattedTabHours(endTime)
        }
    }

    /**
     * Callers supply the SharedViewModel through this factory, and Dagger provides the remaining
     * constructor arguments.
     */
    @AssistedFactory
    interface Factory{
        fun create(sharedViewModel: SharedViewModel): NewTimeOffRequestViewModel
    }
}
