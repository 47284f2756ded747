package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.InteractionHistory
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager
import com.soldavex.myschedule3.models.common.TimeRangePickerData
import com.soldavex.myschedule3.models.data.availability.EmployeePreferredHoursResponse
import com.soldavex.myschedule3.models.data.availability.ErrorMessage
import com.soldavex.myschedule3.models.data.availability.SelectionsDay
import com.soldavex.myschedule3.models.data.availability.SelectionsType
import com.soldavex.myschedule3.models.data.availability.WorkGroupValuesLocal
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Duration
import java.time.LocalTime
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SelectionsViewModel @AssistedInject constructor(
    internal val defaultDispatcher: CoroutineDispatcher,
    @Assisted private val sharedViewModel: SharedViewModel,
    private val availabilityAmplitudeManager: AvailabilityAmplitudeManager,
    private val repository: MySchedule3Repository,
    private val loadingUtil: ViewModelLoadingUtil,
    app: Application,
) : AndroidViewModel(app) {
    /**
     * NONE means no dialog is shown; errorDialogDismissCallback and both exit-dialog buttons reset
     * it to this value.
     */
    internal val _dialogInfo = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInfo: StateFlow<HebDialogInformation> = _dialogInfo

    /**
     * The pair holds the day and the index of the range within that day. It is null when no single
     * range is being edited.
     */
    private val _currentTimePickerDayAndIndex =
        MutableStateFlow<Pair<String, Int>?>(null) // this will determine where to place the updated times in the list

    /**
     * This holds the day and index for the preferred shift length sheet, kept separate from the
     * time range picker position.
     */
    private val _currentPreferredTimeShiftPickerDayAndIndex =
        MutableStateFlow<Pair<String, Int>?>(null)

    /**
     * This is set to true after any change to the selections and is never reset here.
     */
    val uiInfoUpdated = MutableStateFlow(false)

    private val _selectionsUiInformation =
        MutableStateFlow<List<SelectionsDay>>(listOf()) // this will be in charge of rendering out the times/cards on the screen

    val selectionsUiInformation: StateFlow<List<SelectionsDay>> = _selectionsUiInformation

    private val _showPartnerPreferencesBottomSheet = MutableStateFlow(false)
    val showPartnerPreferencesBottomSheet: StateFlow<Boolean> = _showPartnerPreferencesBottomSheet

    internal val _bottomSheetType = MutableStateFlow(BottomSheetType.HIDDEN)
    val bottomSheetType: StateFlow<BottomSheetType> = _bottomSheetType

    val partnerWorkGroupValues = MutableStateFlow<WorkGroupValuesLocal?>(null)

    /**
     * This holds the hour and minute last chosen in the preferred weekly hours picker; it is
     * applied only when onTimeSavedCallback is called.
     */
    private var timePickerHourAndMinute: Pair<Int, Int> = Pair(0, 0)
    val hoursAndMinutesUI = MutableStateFlow<String>("")
    val selectedDaysUI = MutableStateFlow<String>("")
    val totalAvailableHoursUI = MutableStateFlow<String>("")

    var bottomSheetTimeRangeString: String = ""
    var bottomSheetTimeRangePair: Pair<Double?, Double?> = Pair(null, null)

    var selectedPreferredShiftLength: Pair<Int, Int>? = Pair(0, 0)

    // Value of the switch for the preferred shift length time picker
    var preferredShiftHoursToggleValue = false

    val employeePreferredHours = MutableStateFlow<EmployeePreferredHoursResponse?>(null)

    private val _weeklyHoursErrorMessage = MutableStateFlow<ErrorMessage>(ErrorMessage.None())
    val weeklyHoursErrorMessage: StateFlow<ErrorMessage> = _weeklyHoursErrorMessage
    internal val _weeklyDaysErrorMessage = MutableStateFlow<ErrorMessage>(ErrorMessage.None())
    val weeklyDaysErrorMessage: StateFlow<ErrorMessage> = _weeklyDaysErrorMessage

    // number of times an employee has received a warning because their preferred weekly hours
    // go over the hours they made available
    var warningStateCounter = 0

    /**
     * This is recomputed whenever the feature flags, preferred hours text or preferred days text
     * change. The five-second window keeps the upstream alive across brief unsubscribes such as a
     * configuration change.
     */
    val isReviewButtonEnabled: StateFlow<Boolean> =
        combine(
            sharedViewModel.ms3FeatureFlags,
            hoursAndMinutesUI,
            selectedDaysUI
        ) { ff, hours, days ->
            reviewButtonEnabled(ff, days, hours)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    private val interactionHistory = InteractionHistory()

    val pickerViewModel = TimeRangePickerData(
        PickerTabSelectedHandler(this),
        PickerStartTimeSelectedHandler(this),
        PickerNextSelectedHandler(this),
        PickerEndTimeSelectedHandler(this),
        PickerTimePickerSavedHandler(this),
        PickerTimePickerCancelledHandler(this),
        PickerTimeRangesSelectedHandler(this)
    )

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    init {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            try {
                getEmployeeWorkGroupValues()
                getEmployeePreferredHours()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleViewModelException(e)
            }

            // Both fetches above must finish first, because the initial times are built from the
            // work group values and preferred hours they store.
            _selectionsUiInformation.value = UseCaseSelectionsViewModel.getInitialTimes(
                selectionsType = sharedViewModel.availabilityTypeSelected.value,
                currentAvailabilityDetails = sharedViewModel.currentAvailabilityDetails.value,
                preferredHours = employeePreferredHours.value,
                workGroupValues = partnerWorkGroupValues.value
            )

            // On an update request this is the first preferred-weekly-hours entry from the
            // response; otherwise it is 0.0, so no preference is assumed.
            hoursAndMinutesDouble = initTotalAvailableHours(employeePreferredHours.value, sharedViewModel.availabilityTypeSelected.value)

            hoursAndMinutesUI.value = UseCaseSelectionsViewModel.getFormattedPreferredShiftLength(hoursAndMinutesDouble)

            // total available hours is different from preferred weekly hours: it is just the total of all
            // selected time ranges during the week
            totalAvailableHoursUI.value = getTotalAvailableHours(_selectionsUiInformation.value)

            // check if total available hours (ex. 5 hrs) is lower than preferred hours (ex. 10 hrs) if so then display warning
            _weeklyHoursErrorMessage.value = getWeeklyHoursErrorMessage(hoursAndMinutesDouble ?: 0.0, totalAvailableHoursUI.value.toDouble())

            // Grab selected preferred days from upsert (If it is an update request)
            selectedDaysDouble = UseCaseSelectionsViewModel.getPreferedDays(employeePreferredHours.value, sharedViewModel.availabilityTypeSelected.value)
            // If it is an update request, display the preferred days from upsert
            selectedDaysUI.value = selectedDaysDouble?.toString().orEmpty()

            // This collect never completes, so it has to stay the last step of this coroutine;
            // anything placed after it would never run.
            sharedViewModel.availabilitySelectionsBackPressed.buffer().collect {
                if (it) {
                    onBackPressed()
                }
            }
        }
    }

    internal fun errorDialogDismissCallback() {
        _dialogInfo.value = HebDialogInformation.NONE
    }

    internal fun handleViewModelException(throwable: Throwable) {
        _dialogInfo.value = UseCaseMs3ExceptionHandling.handleException(throwable) { errorDialogDismissCallback() }
    }

    /**
     * Only the first entry of the list is used; a null response, a null list or an empty list all
     * give null.
     */
    private fun getFromPreferredHoursResponse(response: EmployeePreferredHoursResponse?): Double? {
        return response?.preferredHoursList?.getOrNull(0)?.preferredWeeklyHours
    }

    // this will be in the case we have an availability request where user already has preferred hours via upsert
    fun initTotalAvailableHours(
        employeePreferredHoursResponse: EmployeePreferredHoursResponse?,
        availabilityTypeSelected: SelectionsType
    ): Double {
        val response = getFromPreferredHoursResponse(employeePreferredHoursResponse)

        if (availabilityTypeSelected is SelectionsType.UpdateCurrentAvailability && response != null) {
            return response
        }

        return 0.0
    }

    /**
     * Sums every start/end range of every day and returns hours, for example 90 minutes becomes
     * "1.50" and 120 minutes becomes "2".
     */
    fun getTotalAvailableHours(timeSelections: List<SelectionsDay>): String {
        var totalAvailableMinutes = 0L

        timeSelections.forEach {
            it.startAndEndTimes.forEach { startEndPair ->
                val start = startEndPair.first
                val end = startEndPair.second
                // An end of midnight means the range runs to the end of the day.
                // Duration.between(start, 00:00) would be negative, so 23:59 is used and one
                // minute added back. For example, 22:00 to 00:00 gives 119 + 1 = 120 minutes.
                if (end == LocalTime.of(0, 0)) {
                    totalAvailableMinutes += Duration.between(start, LocalTime.of(23, 59)).toMinutes() + 1
                } else {
                    totalAvailableMinutes += Duration.between(start, end).toMinutes()
                }
            }
        }

        val hours = totalAvailableMinutes / 60.0

        // whole hours are shown without decimals
        return if (hours % 1 == 0.0) {
            hours.toInt().toString()
        } else {
            String.format(Locale.ROOT, "%.2f", hours)
        }
    }

    // For the start time.
    fun onStartTimeSelected(time: LocalTime) {
        viewModelScope.launch(defaultDispatcher) {
            pickerViewModel.startTime.value = time
            pickerViewModel.tabStartHour.value = UseCaseSelectionsViewModel.getFormattedTabHours(time)

            interactionHistory.addSpinnerInteraction()
        }
    }

    // Open Time picker bottom sheet for multiple days to be selected
    fun onSetTimeRangesForMultipleDaysClicked() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            pickerViewModel.showMultipleDaySelection.value = true
            _bottomSheetType.value = BottomSheetType.TIME_RANGE_PICKER
            availabilityAmplitudeManager.sendChooseSameTimeForMultipleDaysPressed()
        }
    }

    // Stores the days chosen in the multiple day selection of the time picker
    fun onTimeRangesSelectedForMultipleDays(selectedDays: List<Boolean>, index: Int) {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            pickerViewModel.selectedDays.value = selectedDays
        }
    }

    // For the end time.
    fun onEndTimeSelected(time: LocalTime) {
        viewModelScope.launch(defaultDispatcher) {
            pickerViewModel.endTime.value = time
            pickerViewModel.tabEndHour.value = UseCaseSelectionsViewModel.getFormattedTabHours(time)

            val enabled = UseCaseSelectionsViewModel.isSaveButtonEnabled(
                startTime = pickerViewModel.startTime.value,
                endTime = time,
                multipleDaySelectionEnabled = pickerViewModel.showMultipleDaySelection.value,
                multipleDaysAreSelected = checkIfMultipleDaysAreSelected()
            )

            pickerViewModel.isSaveButtonEnabled.value = enabled

            interactionHistory.addSpinnerInteraction()
        }
    }

    // takes index of tab and updates current selectedTab so TimePickerTabs can be recomposed and the user can toggle to the next tab
    fun onTabSelected(tab: Int) {
        viewModelScope.launch(defaultDispatcher) {
            pickerViewModel.selectedTab.value = tab

            // Tab 0 is the start-time tab; any other index is recorded as the end-time tab.
            if (tab == 0) {
                interactionHistory.addTimePickerStartTab()
            } else {
                interactionHistory.addTimePickerEndTab()
            }
        }
    }

    /**
     * Moves the picker to the end-time tab, which is index 1.
     */
    fun onNextSelected() {
        onTabSelected(1)

        interactionHistory.addNextButton()
    }

    // switch toggle gets clicked on/off (false/true), now we have to update the list of Times accordingly and update the UI
    fun onDaySwitchToggled(day: String, enabled: Boolean) {
        viewModelScope.launch(defaultDispatcher) {
            sharedViewModel.availabilityAnalyticsInformation.numberOfInteractions++
            interactionHistory.addDayToggle(day, enabled)

            _selectionsUiInformation.value = UseCaseSelectionsViewModel.onDaySwitchToggled(
                selectionsDayList = _selectionsUiInformation.value,
                day = day,
                enabled = enabled,
                workGroupValues = partnerWorkGroupValues.value,
                preferredHoursForWeek = employeePreferredHours.value,
                selectionsType = sharedViewModel.availabilityTypeSelected.value
            )

            totalAvailableHoursUI.value = getTotalAvailableHours(_selectionsUiInformation.value)
            _weeklyHoursErrorMessage.value = getWeeklyHoursErrorMessage(hoursAndMinutesDouble ?: 0.0, totalAvailableHoursUI.value.toDouble())
        }
    }

    // get the index of the clicked text (start or end time) and the day so that we can change the index to the new time selected from the time picker
    fun onSelectionsClicked(day: String, index: Int) {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            sharedViewModel.availabilityAnalyticsInformation.numberOfInteractions++

            _currentTimePickerDayAndIndex.value = Pair(day, index) // day : Mon and index: 1

            val currentSelectedDay = _selectionsUiInformation.value.firstOrNull { it.day == day }
            val selectedIndex = currentSelectedDay?.startAndEndTimes?.getOrNull(index)

            // An unknown day or an out-of-range index leaves the picker untouched and the sheet
            // closed.
            selectedIndex?.let {
                // Update pickerViewModel with new start and end times
                pickerViewModel.startTime.value = it.first
                pickerViewModel.tabStartHour.value = UseCaseSelectionsViewModel.getFormattedTabHours(it.first)

                pickerViewModel.tabEndHour.value = UseCaseSelectionsViewModel.getFormattedTabHours(it.second)
                pickerViewModel.endTime.value = it.second

                _bottomSheetType.value = BottomSheetType.TIME_RANGE_PICKER

                interactionHistory.addTimeButton(getLatestTimePickerRange())
            }
        }
    }

    /** adds appropriate entries to InteractionHistory and prepares time picker to return to defaults **/
    fun onTimePickerCancelled() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            pickerViewModel.showMultipleDaySelection.value = false
            _bottomSheetType.value = BottomSheetType.HIDDEN
            pickerViewModel.selectedTab.value = 0
            interactionHistory.addCancelButton(getLatestTimePickerRange())
        }
    }

    fun onPartnerPreferencesTimePickerCancelled() {
        _showPartnerPreferencesBottomSheet.value = false
    }

    fun showPartnerPreferencesTimePicker() {
        _showPartnerPreferencesBottomSheet.value = true
    }

    // Gets the preferred shift length when save is pressed
    fun onShiftPreferredTimeSelectedCallback(hour: Int, minutes: Int) {
        selectedPreferredShiftLength = Pair(hour, minutes)
    }

    // Called when the toggle is pressed and saves the value
    fun onPreferredShiftSwitchToggled(switchValue: Boolean) {
        preferredShiftHoursToggleValue = switchValue
    }

    fun showPreferredShiftLengthTimePicker(day: String, index: Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _currentPreferredTimeShiftPickerDayAndIndex.value = Pair(day, index)

            // Getting the Min and Max times to display on the bottom Sheet
            val minMaxTimeRange = partnerWorkGroupValues.value?.minMaxPairsList?.get(index)
            // With no min/max pair the range text and toggle keep their previous values, but the
            // sheet below is still shown.
            minMaxTimeRange?.let {
                bottomSheetTimeRangeString = UseCaseSelectionsViewModel.formatShiftRangeTimesString(minMaxTimeRange.first, minMaxTimeRange.second)
                bottomSheetTimeRangePair = Pair(minMaxTimeRange.first, minMaxTimeRange.second)

                // get selected switch value on the day
                preferredShiftHoursToggleValue = selectionsUiInformation.value[index].preferredShiftSwitchToggle
            }
            _bottomSheetType.value = BottomSheetType.PREFERRED_SHIFT_LENGTH_PICKER
        }
    }

    fun dismissPreferredShiftLengthTimePicker() {
        _bottomSheetType.value = BottomSheetType.HIDDEN
    }

    fun onTimePickerSaved(openAvailabilityEnabled: Boolean = false) {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // The multiple-day path runs only when the multiple-day sheet is shown and at least
            // one day is ticked. Otherwise a single position must have been set by
            // onSelectionsClicked.
            if (checkIfMultipleDaysAreSelected() && pickerViewModel.showMultipleDaySelection.value) {
                val newList = UseCaseSelectionsViewModel.onMultipleDaysTimePickerSaved(
                    selectedDaysList = pickerViewModel.selectedDays.value,
                    previousSelectionsList = _selectionsUiInformation.value,
                    pickerStartTime = pickerViewModel.startTime.value,
                    pickerEndTime = pickerViewModel.endTime.value,
                    partnerWorkGroupValues = partnerWorkGroupValues.value
                )
                uiInfoUpdated.value = true
                _selectionsUiInformation.value = newList

                totalAvailableHoursUI.value = getTotalAvailableHours(_selectionsUiInformation.value)

                // The picker position now points at the last enabled day, so the later analytics
                // range lookups refer to a range that was just saved. It stays null if no day is
                // enabled.
                _currentTimePickerDayAndIndex.value = newList.lastOrNull { it.enabled }?.let { last ->
                    Pair(last.day, newList.indexOf(last))
                }
            } else {
                // Without a position the save cannot be placed. The error ends this coroutine and
                // is only printed by exceptionHandler, so the sheet stays open.
                val indexPair = _currentTimePickerDayAndIndex.value ?: throw BusinessLogicError("No index to place updated times")

                val newList = UseCaseSelectionsViewModel.onTimePickerSaved(
                    dayAndEntryToUpdate = indexPair,
                    previousSelectionsList = _selectionsUiInformation.value,
                    enableOpenAvailability = openAvailabilityEnabled,
                    pickerStartTime = pickerViewModel.startTime.value,
                    pickerEndTime = pickerViewModel.endTime.value
                )

                uiInfoUpdated.value = true
                _selectionsUiInformation.value = newList

                totalAvailableHoursUI.value = getTotalAvailableHours(_selectionsUiInformation.value)

                if (openAvailabilityEnabled) {
                    interactionHistory.addSetToOpenAvailability()
                } else {
                    interactionHistory.addSaveButton(getLatestTimePickerRange())
                }
            }

            // after save button is pressed, tabs default back to start and the sheet is hidden
            pickerViewModel.selectedTab.value = 0
            pickerViewModel.showMultipleDaySelection.value = false
            _bottomSheetType.value = BottomSheetType.HIDDEN
            val count = pickerViewModel.selectedDays.value.count { it == true }
            availabilityAmplitudeManager.sendChooseSameTimeForMultipleDaysSaved(count)
        }
    }

    // Updates the selected values for the preferred shift length picker
    fun onSavePreferredShiftLengthTimePicker() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            // This is set by showPreferredShiftLengthTimePicker and cleared when that sheet is
            // dismissed. Saving after a dismiss throws, and exceptionHandler only prints the
            // error.
            val indexPair =
                _currentPreferredTimeShiftPickerDayAndIndex.value ?: throw BusinessLogicError(
                    "No index to place updated times"
                )

            val newList = UseCaseSelectionsViewModel.onPreferredShiftLengthSaved(
                dayAndEntryToUpdate = indexPair,
                previousSelectionsList = _selectionsUiInformation.value,
                selectedPreferredShiftLength = selectedPreferredShiftLength,
                preferredShiftHoursToggleValue = preferredShiftHoursToggleValue
            )

            uiInfoUpdated.value = true
            _selectionsUiInformation.value = newList

            totalAvailableHoursUI.value = getTotalAvailableHours(_selectionsUiInformation.value)

            _bottomSheetType.value = BottomSheetType.HIDDEN

            val count = pickerViewModel.selectedDays.value.count { it == true }
            availabilityAmplitudeManager.sendChooseSameTimeForMultipleDaysSaved(count)
        }
    }

    /**
     * This is true as soon as any single day is ticked in the multiple-day selection.
     */
    internal fun checkIfMultipleDaysAreSelected(): Boolean {
        val selectedDays = pickerViewModel.selectedDays.value
        val totalSelected = selectedDays.count { it == true }
        return (totalSelected > 0)
    }

    // removes the time selection at the given index of the day from our object
    fun onTrashIconClicked(day: String, index: Int) {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            sharedViewModel.availabilityAnalyticsInformation.numberOfInteractions++
            interactionHistory.addTrashCan(getLatestTimePickerRange())

            val newList = UseCaseSelectionsViewModel.onTrashIconClicked(
                day = day,
                index = index,
                previousSelectionsList = _selectionsUiInformation.value
            )

            uiInfoUpdated.value = true
            _selectionsUiInformation.value = newList

            totalAvailableHoursUI.value = getTotalAvailableHours(_selectionsUiInformation.value)
        }
    }

    fun onAddIconClicked(day: String) {
        viewModelScope.launch(exceptionHandler) {
            sharedViewModel.availabilityAnalyticsInformation.numberOfInteractions++
            interactionHistory.addPlusSign()

            val newList = UseCaseSelectionsViewModel.onAddIconClicked(
                day = day,
                previousSelectionsList = _selectionsUiInformation.value
            )

            uiInfoUpdated.value = true
            // A copy is published so the StateFlow sees a new list instance and emits it.
            _selectionsUiInformation.value = newList.toList()

            totalAvailableHoursUI.value = getTotalAvailableHours(_selectionsUiInformation.value)
        }
    }

    // this will keep track of the state of the Time Picker Bottom Sheet and update our status accordingly based on if we press cancel or leave the screen
    // if I press cancel, currentTimePickerDayAndIndex will be nulled out so when we go back into the sheet, we can start populating the times again
    fun syncBottomSheetState(isSheetVisible: Boolean) {
        // Only the position belonging to the sheet type that was open is cleared, so closing one
        // sheet never discards the other sheet's pending position.
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            if (!isSheetVisible) {
                if (_bottomSheetType.value == BottomSheetType.TIME_RANGE_PICKER) {
                    _currentTimePickerDayAndIndex.value = null
                } else if (_bottomSheetType.value == BottomSheetType.PREFERRED_SHIFT_LENGTH_PICKER) {
                    _currentPreferredTimeShiftPickerDayAndIndex.value = null
                }
                _bottomSheetType.value = BottomSheetType.HIDDEN
            }
        }
    }

    internal fun onBackPressed() {
        _dialogInfo.value =
            HebDialogInformation.TwoButtonHebDialogInformation(
                title = "EXIT_DIALOG_TITLE",
                body = "EXIT_DIALOG_BODY",
                negativeButtonText = "Cancel",
                negativeButtonCallback = {
                    _dialogInfo.value = HebDialogInformation.NONE
                },
                positiveButtonText = "Exit",
                positiveButtonCallback = {
                    // Dismiss before navigating
                    _dialogInfo.value = HebDialogInformation.NONE

                    if (sharedViewModel.availabilityRequestDetailsCardInfo.value == null) {
                        sharedViewModel.navigationDestination.value =
                            NavigationItem.SetupAvailabilityRequest
                    } else {
                        sharedViewModel.navigationDestination.value =
                            NavigationItem.NewAvailabilityRequest
                    }
                }
            )

        sharedViewModel.availabilityAnalyticsInformation.numberOfRanges =
            UseCaseSelectionsViewModel.updateNumOfRangesForAnalytics(_selectionsUiInformation.value)
        // The shared flag is reset so the collector in init does not treat the same back press as
        // pending again.
        sharedViewModel.availabilitySelectionsBackPressed.value = false

        sharedViewModel.availabilityAnalyticsInformation.interactionHistory =
            interactionHistory.toCompressedJson()
    }

    fun onReviewClicked() {
        viewModelScope.launch(defaultDispatcher + exceptionHandler) {
            sharedViewModel.availabilityAnalyticsInformation.numberOfRanges =
                UseCaseSelectionsViewModel.updateNumOfRangesForAnalytics(_selectionsUiInformation.value)
            sharedViewModel.availabilityAnalyticsInformation.interactionHistory =
                interactionHistory.toCompressedJson()

            // put the current time selections into the request model to pass to next screen
            sharedViewModel.newAvailabilityRequestDetails.value =
                sharedViewModel.newAvailabilityRequestDetails.value?.copy(
                    timeSelections = _selectionsUiInformation.value,
                    preferredWorkDays = selectedDaysDouble,
                    preferredWeeklyHours = hoursAndMinutesDouble,
                    selectionsType = sharedViewModel.availabilityTypeSelected.value,
                    warningStateCount = warningStateCounter,
                )
            sharedViewModel.navigationDestination.value = NavigationItem.ReviewAvailabilityRequest

            availabilityAmplitudeManager.sendAvailabilityReviewButtonPressed(
                numberOfInteractions = sharedViewModel.availabilityAnalyticsInformation.numberOfInteractions,
                numberOfRanges = sharedViewModel.availabilityAnalyticsInformation.numberOfRanges,
                selectionsFlowStartType = sharedViewModel.availabilityAnalyticsInformation.getReviewButtonSelectionsFlow(),
                interactionHistory = sharedViewModel.availabilityAnalyticsInformation.interactionHistory,
                interactionHistory2 = null
            )
        }
    }

    // falls back to the first range of Monday when no time picker position is set
    private fun getLatestTimePickerRange(): Pair<LocalTime, LocalTime>? {
        // The range can be null when the day is missing or has no range at that index.
        val indexPair = _currentTimePickerDayAndIndex.value ?: Pair("Mon", 0)

        return _selectionsUiInformation.value.firstOrNull { it.day == indexPair.first }
            ?.startAndEndTimes?.getOrNull(indexPair.second)
    }

    private suspend fun getEmployeeWorkGroupValues() {
        val response = repository.getEmployeeWorkGroupValues()

        partnerWorkGroupValues.value = UseCaseSelectionsViewModel.getFormattedWorkGroupValues(response)
    }
    // get the employees preferred hours for the partner preferences section
    private suspend fun getEmployeePreferredHours() {
        // Preferred hours are requested for the start date of the first published schedule week.
        // first() throws if no weeks are returned, and the caller in init handles it.
        val weekStartDate = repository.getPublishedScheduleWeeks(false).first().startWeekDate

        employeePreferredHours.value = repository.getEmployeePreferredHours(weekStartDate)
    }

    // This will take hour and minute chosen from time picker
    fun onTimeSelectedCallback(hour: Int, minutes: Int) {
        timePickerHourAndMinute = Pair(hour, minutes)
    }

    // When time is saved from preferred shift hours, this is called
    var hoursAndMinutesDouble: Double? = null
    fun onTimeSavedCallback(preferencesToggleValue: Boolean) {
        _showPartnerPreferencesBottomSheet.value = false

        if (!preferencesToggleValue) {
            val hour = timePickerHourAndMinute.first
            val minute = timePickerHourAndMinute.second

            hoursAndMinutesUI.value = when {
                hour == 0 && minute == 0 -> "0 hr 0 min"
                minute == 0 -> "$hour hr"
                hour == 0 -> "$minute min"
                else -> "$hour hr $minute min"
            }

            // The value is stored as decimal hours, for example 1 hr 30 min becomes 1.5.
            val totalHours = hour + (minute / 60.0)
            hoursAndMinutesDouble = totalHours
        } else {
            hoursAndMinutesDouble = null
            hoursAndMinutesUI.value = "NO_PREFERENCE"
        }

        // This parses the string written by getTotalAvailableHours, which is always plain digits
        // with an optional '.'.
        val parseDouble = totalAvailableHoursUI.value.toDouble()

        _weeklyHoursErrorMessage.value = getWeeklyHoursErrorMessage(hoursAndMinutesDouble ?: 0.0, parseDouble)
    }

    /**
     * Returns a warning only when the preferred hours exceed the available hours; equal values
     * give None.
     */
    private fun getWeeklyHoursErrorMessage(selectedHours: Double, availableHours: Double): ErrorMessage {
        return if (selectedHours > availableHours) {
            // need to take in the difference between selectedHours and availableHours and convert to hours
            // lets say I selected 2 hours for my preferred weekly hours but for my availability I only set 1 hr and 30 min.
            // the difference will be 0.5
            // 0.5 * 60 will give us 30.0 minutes which will be our remainder
            // numberOfHours = 0

            val timeDifference = (selectedHours - availableHours) * 60.0

            // The difference is split into hours and minutes. For example, preferred 3.75 and
            // available 1.5 give 135 minutes, which is 2 hrs 15 min.
            val numberOfHours = (timeDifference / 60.0).toInt()
            val remainder = (timeDifference % 60.0).toInt()

            val timeString = when {
                remainder == 0 -> "$numberOfHours hrs"
                numberOfHours == 0 -> "$remainder min"
                else -> "$numberOfHours hrs $remainder min"
            }
            // This counts every time a warning is produced, including the one computed at init and
            // the repeats after each toggle or save while the warning still applies. It is sent
            // with the review request as badWarningCounter.
            warningStateCounter++
            ErrorMessage.SingleAvailabilityHoursError(timeString)
        } else {
            ErrorMessage.None()
        }
    }

    var selectedDaysDouble: Int? = null
    fun onDaysSelectedCallback(days: String) {
        this.viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            if (days.isNotBlank()) {
                // Only the leading token is taken as the count, for example "3 days" gives 3. A
                // non-numeric first token leaves the count null, but the text is still shown.
                val totalDays = days.split(" ").firstOrNull()

                // Ensure totalDays is not null before converting to Int
                selectedDaysDouble = totalDays?.toIntOrNull()
                selectedDaysUI.value = days
            } else {
                selectedDaysDouble = null
                selectedDaysUI.value = ""
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            sharedViewModel: SharedViewModel,
        ): SelectionsViewModel
    }
}
