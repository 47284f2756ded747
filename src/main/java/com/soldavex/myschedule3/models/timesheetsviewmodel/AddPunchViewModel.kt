/*
 * Backs the form for adding or editing punch requests, keeping the punch cards in the shared view
 * model's punchCardsData. Each picker callback copies that list, replaces one card and writes the
 * list back. On creation it starts separate coroutines on defaultDispatcher that load the punch
 * types, the allowed date range, the cards to edit or a first blank card, and the stores and
 * departments. One collector recomputes reviewEnabled whenever the cards change, and another
 * compares them with initialPunchCardsData to ask before leaving unsaved edits. A picker's target
 * card is stored in cardIndexForDateSelection or cardIndexForTimeSelection when the picker opens
 * and read when a value is chosen.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.TimesheetdetailsEntryFrom
import com.soldavex.myschedule3.models.common.PunchCardData
import com.soldavex.myschedule3.models.common.PunchesBottomSheetState
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.LocalConfigurationItem
import com.soldavex.myschedule3.models.data.PunchesDepartment
import com.soldavex.myschedule3.models.data.PunchesStore
import com.soldavex.myschedule3.models.data.employeeDetails.EmployeeFocus
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchDetailsData
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The shared view model is passed in at creation through Factory, and the other constructor values
 * come from the Dagger graph.
 */
class AddPunchViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    internal val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
) : AndroidViewModel(app) {

    /**
     * This is the position in punchCardsData that the next date pick is written to.
     * onDateFieldClicked sets it and onDateSelected reads it.
     */
    private var cardIndexForDateSelection: Int = 0
    /**
     * The time, location and department pickers all share this target position.
     * onSelectHoursClicked, onLocationEntryClicked and onDepartmentEntryClicked set it, and the
     * matching save or selection handlers read it. getPunchLocations also checks it against the
     * card count.
     */
    private var cardIndexForTimeSelection: Int = 0

    /**
     * This is the loading flag from loadingUtil. The location load and each location selection are
     * registered with it through addToLoadingUtilUntilComplete.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()
    /**
     * This holds the dialog to show, and NONE hides it. Both buttons of the exit confirmation set
     * it back to NONE.
     */
    internal val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialog: StateFlow<HebDialogInformation> = _dialog

    /**
     * It logs an exception thrown by a job launched with it. That job stops at the failing step
     * and keeps whatever state it had already set.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * These are the punch types offered in the picker, already filtered by the app settings and
     * sorted. The list stays empty until getConfigurationItems finishes.
     */
    private val _punchTypes = MutableStateFlow<List<LocalConfigurationItem>>(emptyList())
    val punchTypes: StateFlow<List<LocalConfigurationItem>> = _punchTypes

    /**
     * This says which picker sheet is open, and NONE closes it. Each save or selection handler
     * sets it back to NONE.
     */
    private val _bottomSheetState = MutableStateFlow(PunchesBottomSheetState.NONE)
    val bottomSheetState: StateFlow<PunchesBottomSheetState> = _bottomSheetState

    /**
     * This is the text typed in the location or department search. onSearchTextChanged filters
     * both lists with it.
     */
    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText

    /**
     * This is the full store list as the repository returned it, without the home store label.
     * Searching filters this list.
     */
    private var locations = emptyList<PunchesStore>()
    /**
     * This is the store whose departments are loaded. It starts as the labelled home store when
     * one matches and is replaced when the user picks a location.
     */
    private var selectedLocation: PunchesStore? = null
    /**
     * This is the employee's focus entry flagged as home. Its focusOrg picks the home store and
     * its orgId picks the home department.
     */
    private var homeStore: EmployeeFocus? = null
    /**
     * These are the selected store's departments as returned, still carrying the prefix that
     * removeStorePrefix strips for display.
     */
    private var departments = emptyList<PunchesDepartment>()
    /**
     * It is set to the home department when one is found and cleared when the location changes.
     */
    private var selectedDepartment: PunchesDepartment? = null
    /**
     * This is the last value reported by the time picker. It reaches a card only in
     * onTimePickerSaved, so it starts at midnight and carries over from one card to the next.
     */
    private var timePickerState = LocalTime.of(0, 0)

    /**
     * These are the stores shown in the location picker: the labelled home store first when found,
     * then the rest in response order, or else the search matches.
     */
    private val _filteredLocations = MutableStateFlow<List<PunchesStore>>(emptyList())
    val filteredLocations: StateFlow<List<PunchesStore>> = _filteredLocations

    /**
     * These are the departments shown in the picker, with the store prefix removed and the
     * labelled home department first when found.
     */
    private val _filteredDepartments = MutableStateFlow<List<PunchesDepartment>>(emptyList())
    val filteredDepartments: StateFlow<List<PunchesDepartment>> = _filteredDepartments

    /**
     * The whole state object is replaced when the workflow range arrives, so the sheet has to read
     * the current value rather than keep the first one.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private val _datePickerState: MutableStateFlow<DatePickerState> =
        MutableStateFlow(DatePickerState(locale = Locale.US))
    @OptIn(ExperimentalMaterial3Api::class)
    val datePickerState: MutableStateFlow<DatePickerState> = _datePickerState

    /**
     * It is true only when every card has a type, a time and a valid date and the timed cards are
     * in clock order. The card collector in init sets it.
     */
    internal val _reviewEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val reviewEnabled: StateFlow<Boolean> = _reviewEnabled

    /**
     * These are the pending punch requests for the date being added, taken once from the shared
     * view model at creation.
     */
    private val _pendingPunches =
        MutableStateFlow<List<TimesheetRequestsCardInfo>>(emptyList())
    val pendingPunches: StateFlow<List<TimesheetRequestsCardInfo>> = _pendingPunches

    /**
     * The calls below launch their own coroutines in this order, but those coroutines may finish
     * in any order.
     */
    init {
        viewModelScope.launch(defaultDispatcher) {
            // It keeps only the shared pending requests whose date getPendingPunchesForDate
            // accepts for the add date. A null add date is passed as an empty string.
            _pendingPunches.value =
                sharedViewModel.pendingPunchesRequest
                    .filter {
                        val date = it.date
                        UseCaseTimesheetDetails.getPendingPunchesForDate(
                            date,
                            addPunchDate = sharedViewModel.addPunchDate ?: "",
                        )
                    }
        }

        getConfigurationItems()

        getDatePickerRange()

        // This fills punchCardsData either from the request being edited or with one blank card
        // for the add date.
        prePopulatePunchDataForEditing()

        // This loads the stores, then the departments for the chosen store, and may fill in the
        // store and department of each card.
        getPunchLocations()

        // This copy runs at once, so it can happen before prePopulatePunchDataForEditing's
        // coroutine has set the cards. Both branches of that coroutine set the baseline again
        // afterwards.
        sharedViewModel.initialPunchCardsData.value = sharedViewModel.punchCardsData.value

        viewModelScope.launch(defaultDispatcher) {
            // collectLatest drops a check still in progress when a newer card list arrives, so
            // reviewEnabled follows the latest list.
            sharedViewModel.punchCardsData.collectLatest { punchCards ->

                Timber.d("Punch cards updated $punchCards")

                // A card counts as complete when it has a punch type id and a non-empty time. all
                // returns true for an empty list.
                val allCardsHaveTypeAndTime =
                    punchCards.all { it.selectedPunchTypeId != null && !it.selectedPunchTime.isNullOrEmpty() }

                // A missing date is passed to validatePunchDate as an empty string, so that
                // function decides whether it fails.
                val dateValid = punchCards.all {
                    UseCaseTimesheetDetails.validatePunchDate(it.selectedPunchDate ?: "")
                }

                // Cards without a selected date or time are skipped. The joined text must match the
                // pattern exactly, for example a date as the picker stores it followed by a time
                // like 9:30am.
                val timesInClockInOrder = punchCards.map { card ->
                    card.selectedPunchDate?.takeUnless { card.selectedPunchTime.isNullOrEmpty() }?.let { date ->
                        val dateAndTime = date + " " + card.selectedPunchTime
                        // parseCaseInsensitive lets the lower-case am or pm written by
                        // getTimePickerSelectedString match the ma field. Text that doesn't fit
                        // the pattern throws DateTimeParseException.
                        LocalDateTime.parse(
                            dateAndTime,
                            DateTimeFormatterBuilder().parseCaseInsensitive()
                                .appendPattern("M/d/yyyy h:mma").toFormatter(Locale.ENGLISH)
                        )
                    }
                }.filterNotNull()

                // Only cards that have a date and a time take part in the order check.
                val punchesAreInOrder =
                    UseCaseTimesheetDetails.validatePunchesInOrder(timesInClockInOrder)

                // Review is enabled only when all three checks pass.
                _reviewEnabled.value =
                    allCardsHaveTypeAndTime && dateValid && punchesAreInOrder
            }
        }

        // This runs in this view model's scope, so it stops collecting once this form is left.
        viewModelScope.launch(defaultDispatcher) {
            // Back presses raise the shared flag, and the dialog appears only when the current
            // cards differ from the baseline, compared as list equality.
            sharedViewModel.showDialogOnBackClick.collectLatest {
                if (it && sharedViewModel.punchCardsData.value != sharedViewModel.initialPunchCardsData.value) {
                    // Lowering the flag before the dialog is shown lets the next back press raise
                    // it again. The Exit button closes the dialog and navigates to the timesheets
                    // tab with the entry point set to TIMESHEET, while Cancel only closes it.
                    sharedViewModel.showDialogOnBackClick.update { false }
                    _dialog.value =
                        HebDialogInformation.TwoButtonHebDialogInformation(
                            title = app.getString(R.string.exit_without_saving),
                            body = app.getString(R.string.if_you_leave_your_changes_wont_be_saved__do_you_still_want_to_exit),
                            negativeButtonText = app.getString(com.soldavex.core.R.string.cancel),
                            positiveButtonText = app.getString(R.string.exit),
                            negativeButtonCallback = { _dialog.value = HebDialogInformation.NONE },
                            positiveButtonCallback = {
                                _dialog.value = HebDialogInformation.NONE
                                sharedViewModel.timesheetDetailsEntryFrom =
                                    TimesheetdetailsEntryFrom.TIMESHEET
                                sharedViewModel.navigationDestination.value =
                                    NavigationItem.BottomNavigation.TimeSheets
                            },
                        )
                }
            }
        }
    }

    /**
     * This fetches the punch workflow, warns when the add date falls outside it, and limits the
     * date picker to the workflow range.
     */
    private fun getDatePickerRange() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val response = repository.getRequestWorkflow(EmployeeRequestType.Punch.requestType, null)
            // The workflow's minDate text is turned into a Long that the picker's range check
            // compares as epoch milliseconds.
            val minDateMilli = DateUtils2.extractDateFromLogileTime(response.minDate)
            // With no maxDate, the upper bound is the current time plus 365 × 86,400,000 =
            // 31,536,000,000 ms.
            val maxDateMilli = response.maxDate?.let {
                DateUtils2.extractDateFromLogileTime(it)
            } ?: (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(DAYS_IN_YEAR))

            // A null add date also fails this check, which shows the dialog below.
            if (!isPunchDateWithinWorkFlow(
                    response.minDate,
                    response.maxDate,
                    sharedViewModel.addPunchDate
                )
            ) {
                // Its only button navigates to the timesheets tab. The picker range is still
                // updated after the dialog is set.
                _dialog.value = HebDialogInformation.OneButtonHebDialogInformation(
                    title = app.getString(R.string.punch_request_cant_be_placed),
                    body = app.getString(R.string.payroll_has_closed_for_last_week_please_work_with_your_location_admin_to_correct_your_punches_as_soon_as_possible),
                    positiveButtonText = app.getString(com.soldavex.core.R.string.ok),
                    positiveButtonCallback = {
                        sharedViewModel.navigationDestination.value =
                            NavigationItem.BottomNavigation.TimeSheets
                    }
                )
            }

            updateDatePickerState(
                startDateMillis = minDateMilli,
                endDateMillis = maxDateMilli
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    private fun updateDatePickerState(startDateMillis: Long, endDateMillis: Long) {
        // A new state is built instead of changing the old one, so any previously selected date is
        // dropped. The captured bounds include both ends: a day is offered only if its UTC
        // milliseconds lie between startDateMillis and endDateMillis.
        _datePickerState.value = DatePickerState(
            locale = Locale.US,
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    return utcTimeMillis in startDateMillis..endDateMillis
                }
            }
        )
    }

    /**
     * This loads every punch type configuration item and keeps only those listed in the app
     * settings' punchTypes text. Without settings the list stays empty.
     */
    private fun getConfigurationItems() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val items = repository.getConfigurationItems(PUNCH_TYPE_CONFIGURATION_ITEMS)
            val filteredList = filterPunchTypesList(
                sharedViewModel.ms3AppSettings.value?.punchTypes,
                items,
            )
            _punchTypes.value = filteredList
        }
    }

    /**
     * It writes the chosen type's id, description and formatted description into the card. The
     * card is found by cardIndex but replaced at list position index, so the two have to match.
     * When no card has that index, nothing changes.
     */
    fun onPunchTypeSelected(configurationItem: LocalConfigurationItem, index: Int) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            val punchData = sharedViewModel.punchCardsData.value.find {
                it.cardIndex == index
            }
            punchData?.let {
                val updatedPunchData = sharedViewModel.punchCardsData.value.toMutableList()
                updatedPunchData[index] = it.copy(
                    selectedPunchType = configurationItem.formattedDescription,
                    selectedPunchTypeId = configurationItem.id,
                    selectedPunchTypeDescription = configurationItem.description
                )
                sharedViewModel.punchCardsData.value = updatedPunchData
            }
        }
    }

    fun setBottomSheetState(bottomSheetState: PunchesBottomSheetState) {
        _bottomSheetState.value = bottomSheetState
    }

    /**
     * Clearing the previous selection makes the sheet open with no date highlighted, while the
     * state object and its range are kept.
     */
    fun onDateFieldClicked(index: Int) {
        cardIndexForDateSelection = index
        _datePickerState.value.selectedDateMillis = null
        _bottomSheetState.value = PunchesBottomSheetState.DATE_PICKER
    }

    /**
     * This only records the target card and opens the hour sheet. The time is written when
     * onTimePickerSaved runs.
     */
    fun onSelectHoursClicked(cardIndex: Int) {
        viewModelScope.launch(defaultExceptionHandler) {
            cardIndexForTimeSelection = cardIndex
            _bottomSheetState.value = PunchesBottomSheetState.HOUR_PICKER
        }
    }

    /**
     * The milliseconds are cut to whole seconds and read as a UTC date, matching the UTC day the
     * picker reports. For example, 86,400,000 ms becomes second 86,400, the day after the epoch.
     */
    fun onDateSelected(dateMillis: Long) {
        val fromDate = LocalDateTime.ofEpochSecond(
            TimeUnit.SECONDS.convert(dateMillis, TimeUnit.MILLISECONDS),
            0,
            ZoneOffset.UTC
        ).toLocalDate()

        _bottomSheetState.value = PunchesBottomSheetState.NONE

        // The card at cardIndexForDateSelection is replaced with a copy that holds the readable
        // date. The list is reassigned so that collectors receive a new value.
        val formattedDate = DateUtils2.formatDateToReadableString(fromDate)
        val updatedList = sharedViewModel.punchCardsData.value.toMutableList()
        updatedList[cardIndexForDateSelection] = updatedList[cardIndexForDateSelection].copy(
            selectedPunchDate = formattedDate
        )
        sharedViewModel.punchCardsData.value = updatedList
    }

    /**
     * This only remembers the wheel's value, and no card changes here.
     */
    fun onTimeSelected(time: LocalTime) {
        viewModelScope.launch(defaultExceptionHandler) {
            timePickerState = time
        }
    }

    /**
     * It writes the remembered time to the target card both as lower-case text, for example
     * 9:30am, and as a LocalTime, then closes the sheet.
     */
    fun onTimePickerSaved() {
        viewModelScope.launch(defaultExceptionHandler) {
            _bottomSheetState.value = PunchesBottomSheetState.NONE
            val formattedTime = getTimePickerSelectedString(timePickerState)
            val updatedList = sharedViewModel.punchCardsData.value.toMutableList()
            updatedList[cardIndexForTimeSelection] =
                updatedList[cardIndexForTimeSelection].copy(
                    selectedPunchTime = formattedTime,
                    selectedTimeLocalTime = timePickerState
                )
            sharedViewModel.punchCardsData.value = updatedList
        }
    }

    /**
     * The new card copies the date, store and department from the last card, so only its type and
     * time are left to fill in. last() throws when there are no cards.
     */
    fun addAdditionalPunchCard() {
        val selectedStore = sharedViewModel.punchCardsData.value.last().selectedStore
        val selectedDept = sharedViewModel.punchCardsData.value.last().selectedDept
        val selectedDeptId = sharedViewModel.punchCardsData.value.last().selectedDeptId
        val selectedPunchDate = sharedViewModel.punchCardsData.value.last().selectedPunchDate

        // With three cards, the new card gets cardIndex 3 and cardCount 4, which keeps cardIndex
        // equal to its list position.
        sharedViewModel.punchCardsData.update { updatedCards ->
            updatedCards.toMutableList().apply {
                add(
                    PunchCardData(
                        cardIndex = sharedViewModel.punchCardsData.value.size,
                        cardCount = sharedViewModel.punchCardsData.value.size + 1,
                        selectedPunchDate = selectedPunchDate,
                        selectedStore = selectedStore,
                        selectedDept = selectedDept,
                        selectedDeptId = selectedDeptId
                    )
                )
            }
        }
    }

    /**
     * This loads the employee and the store list, puts the labelled home store first, and then
     * loads its departments. isLoading covers this job, while the department request runs in a job
     * of its own.
     */
    private fun getPunchLocations() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val employeeDetail = repository.getEmployeeDetail()
            val storesResponse = repository.getPunchLocations()

            // firstOrNull picks the first focus flagged as home. Without a focus list, homeStore
            // stays null.
            homeStore = employeeDetail.focusList?.firstOrNull { it.homeFocus }
            val formattedLocationList = mutableListOf<PunchesStore>()
            // partition keeps response order in both halves. Only the first match is added as the
            // home store, and any further matches are left out of the list.
            val (homeStoreName, otherStoreNames) = storesResponse
                .partition {
                    // The home store is the one whose id in parentheses matches the employee's
                    // home focusOrg. Without a home focus no store is the home store.
                    homeStore != null && getLocationId(it.name) == getLocationId(homeStore?.focusOrg ?: "")
                }

            if (homeStoreName.isNotEmpty()) {
                formattedLocationList.add(formatHomeStoreLocation(homeStoreName[0]))
                // The label is appended after the name, so getLocationId still finds the id inside
                // the first pair of parentheses.
                selectedLocation = formatHomeStoreLocation(homeStoreName[0])
            }

            formattedLocationList.addAll(otherStoreNames)
            // Search works on this unlabelled response, so search results show the home store
            // without its label and not moved first.
            locations = storesResponse
            _filteredLocations.value = formattedLocationList

            // When the bounds check passes, every card's store is set to the selected name, or to
            // an empty string when no home store matched. The cards are changed in place, so the
            // flow emits no new list for this change.
            if (sharedViewModel.punchCardsData.value.isNotEmpty()) {
                val storeExists =
                    sharedViewModel.punchCardsData.value.size > cardIndexForTimeSelection && cardIndexForTimeSelection >= 0
                if (storeExists) {
                    sharedViewModel.punchCardsData.value.onEach {
                        it.selectedStore = selectedLocation?.name ?: ""
                    }
                }
            }

            // This has to run after the store is known, because getPunchDepartments reads
            // selectedLocation. With no home store, getLocationId throws and the handler logs the
            // error.
            getPunchDepartments()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Location picking uses cardIndexForTimeSelection as its target card.
     */
    fun onLocationEntryClicked(index: Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _bottomSheetState.value = PunchesBottomSheetState.LOCATION_PICKER
            cardIndexForTimeSelection = index
        }
    }

    fun onDepartmentEntryClicked(index: Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _bottomSheetState.value = PunchesBottomSheetState.DEPT_PICKER
            cardIndexForTimeSelection = index
        }
    }

    /**
     * The picked name is looked up in the filtered list, so the home store matches by its labelled
     * name. Changing the store clears the card's department and reloads the departments for the
     * new store.
     */
    fun onLocationSelected(locationName: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            selectedLocation = _filteredLocations.value.find { it.name == locationName }

            val currentCardData = sharedViewModel.punchCardsData.value.find {
                it.cardIndex == cardIndexForTimeSelection
            }

            currentCardData?.let {
                val updatedList = sharedViewModel.punchCardsData.value.toMutableList()
                updatedList[cardIndexForTimeSelection] =
                    it.copy(
                        selectedStore = selectedLocation?.name ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        },
                        selectedDept = "",
                        selectedDeptId = null
                    )
                sharedViewModel.punchCardsData.value = updatedList
                // Clearing it means the default-department step in getPunchDepartments runs only
                // if the new store has a home department.
                selectedDepartment = null

                getPunchDepartments()
            }

            _bottomSheetState.value = PunchesBottomSheetState.NONE
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * It requests departments by the selected store's id, so a store named Main (123) is requested
     * as S123. The employee's home department is put first.
     */
    private fun getPunchDepartments() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val formattedDepartmentList = mutableListOf<PunchesDepartment>()
            val locationId = "S${
                getLocationId(selectedLocation?.name) 
            }"

            val departmentsResponse = repository.getPunchDepartments(locationName = locationId)

            val (homeDepartment, otherDepartmentNames) = departmentsResponse
                .partition { homeStore?.orgId == it.id }

            if (homeDepartment.isNotEmpty()) {
                val formattedHomeDepartment = formatHomeDepartment(homeDepartment[0])
                selectedDepartment = formattedHomeDepartment
                formattedDepartmentList.add(formattedHomeDepartment)
            }

            formattedDepartmentList.addAll(otherDepartmentNames)
            departments = departmentsResponse
            // The prefixes are stripped after the home label has been added.
            _filteredDepartments.value =
                removeStorePrefix(formattedDepartmentList)

            if (selectedDepartment != null) {
                // Cards in this store with no department yet get the first filtered department,
                // which is the home department whenever one was found.
                for (cards in listOf(sharedViewModel.punchCardsData, sharedViewModel.initialPunchCardsData)) cards.value = cards.value.map {
                    if (it.selectedStore == selectedLocation?.name && it.selectedDept.isNullOrEmpty()) {
                        it.copy(selectedDept = _filteredDepartments.value.first().name, selectedDeptId = _filteredDepartments.value.first().id)
                    } else {
                        it
                    }
                }
            }
        }
    }

    /**
     * This matches the displayed name, which has the store prefix removed, and the card keeps that
     * short name together with the department id.
     */
    fun onDepartmentSelected(departmentName: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            selectedDepartment = _filteredDepartments.value.find { it.name == departmentName }

            val currentCardData = sharedViewModel.punchCardsData.value.find {
                it.cardIndex == cardIndexForTimeSelection
            }
            currentCardData?.let {
                val updatedList = sharedViewModel.punchCardsData.value.toMutableList()
                updatedList[cardIndexForTimeSelection] =
                    it.copy(
                        selectedDept = selectedDepartment?.name ?: run {
                            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                            ""
                        },
                        selectedDeptId = selectedDepartment?.id
                    )
                sharedViewModel.punchCardsData.value = updatedList
            }

            _bottomSheetState.value = PunchesBottomSheetState.NONE
        }
    }

    /**
     * When a punch request is being edited, it builds one card per existing punch with its type,
     * time, the request date and the request id. Otherwise it adds one blank card for the add
     * date.
     */
    private fun prePopulatePunchDataForEditing() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val timesheetDetails = sharedViewModel.timesheetRequestDetails.value
            val punchDetailsList: List<PunchDetailsData>? = timesheetDetails?.punchDetailsList

            if (timesheetDetails != null &&
                timesheetDetails.requestTypeId == EmployeeRequestType.Punch &&
                !punchDetailsList.isNullOrEmpty()
            ) {

                // The request date is read as M/d/yyyy and rewritten in the readable form that the
                // cards use.
                val punchDate = LocalDate.parse(
                    timesheetDetails.date,
                    DateTimeFormatter.ofPattern("M/d/yyyy")
                )

                val reformatPunchDate = DateUtils2.formatDateToReadableString(punchDate)

                // h:mma expects upper-case AM or PM, so stored times such as 9:30am are
                // upper-cased before parsing.
                val sdf = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)

                val preExistingPunchCardData = punchDetailsList.mapIndexed { index, punchData ->
                    PunchCardData(
                        cardIndex = index,
                        cardCount = index + 1,
                        selectedPunchType = punchData.punchLabel,
                        selectedPunchTypeId = punchData.punchType,
                        selectedPunchTime = punchData.punchTime,
                        selectedPunchDate = reformatPunchDate,
                        // the request's one comment goes to the first card only (the cards' comments are joined on submit)
                        comments = if (index == 0) timesheetDetails.freeTextReason ?: "" else "",
                        existingRequestId = timesheetDetails.requestId,
                        selectedTimeLocalTime = LocalTime.parse(punchData.punchTime.uppercase(), sdf)
                    )
                }

                sharedViewModel.punchCardsData.value = preExistingPunchCardData.toMutableList()

                // Storing two separate list copies keeps edits to the current list from changing
                // the baseline that the back-press check compares against.
                sharedViewModel.initialPunchCardsData.value = preExistingPunchCardData.toMutableList()
            } else {
                // Pre-populate the first card with the date the punch is added for
                val addDate = LocalDate.parse(
                    sharedViewModel.addPunchDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )

                // addPunchDate has to be yyyy-MM-dd text. If parsing throws, the handler logs it
                // and no card is added.
                val reformatAddDate = DateUtils2.formatDateToReadableString(addDate)

                // Adds the first card to the existing list; the baseline follows it.
                sharedViewModel.punchCardsData.value += PunchCardData(
                    cardIndex = 0,
                    // the first card is labelled 1
                    cardCount = 1,
                    selectedPunchDate = reformatAddDate
                )
                // The baseline is the same list object, so the back-press check sees no change
                // until a card is edited.
                sharedViewModel.initialPunchCardsData.value = sharedViewModel.punchCardsData.value
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on the response lists. Blank text restores the
     * full response lists, which carry no home labels and keep response order.
     */
    fun onSearchTextChanged(searchText: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _searchText.value = searchText
            if (searchText.isNotBlank()) {
                _filteredLocations.value = locations.filter {
                    it.name.lowercase().contains(searchText.lowercase())
                }

                _filteredDepartments.value =
                    removeStorePrefix(
                        departments.filter { it.name.lowercase().contains(searchText.lowercase()) }
                    )
            } else {
                _filteredLocations.value = locations
                _filteredDepartments.value = removeStorePrefix(departments)
            }

        }
    }

    /**
     * It keeps the text after the first ')' as the name, so (12)Bakery becomes Bakery. A name
     * without ')' is kept whole, because indexOf returns -1 and the start index becomes 0.
     */
    private fun removeStorePrefix(deptList: List<PunchesDepartment>): List<PunchesDepartment> {
        return deptList.map { department ->
            val data = department.name.substring(
                startIndex = department.name.indexOf(')') + 1,
                endIndex = department.name.length
            )
            department.copy(
                name = data
            )
        }
    }

    /**
     * It returns the text between the first '(' and the first ')', so Main (123) gives 123. A null
     * name throws BusinessLogicError, and a name without ')' makes substring throw.
     */
    private fun getLocationId(locationName: String?): String {
        val locName = locationName ?: throw BusinessLogicError("Selected store was null")
        val startIndex = locName.indexOf('(') + 1
        val endIndex = locName.indexOf(')')
        return locName.substring(startIndex, endIndex)
    }

    /**
     * It appends the localized home store label after a space, and the result is used both for
     * display and as the selected location.
     */
    private fun formatHomeStoreLocation(store: PunchesStore): PunchesStore {
        return store.copy(
            name = store.name + " ${app.applicationContext.getString(R.string.your_home_store)}"
        )
    }

    /**
     * It appends the localized home sub-department label after a space. The prefix is removed
     * later by removeStorePrefix.
     */
    private fun formatHomeDepartment(department: PunchesDepartment): PunchesDepartment {
        return department.copy(
            name = department.name + " ${app.applicationContext.getString(R.string.your_home_subdepartment)}"
        )
    }

    /**
     * It replaces the comments of the card at list position cardIndex inside update, so the edit
     * is applied to the latest list.
     */
    fun onCommentsChanged(comments: String, cardIndex: Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            sharedViewModel.punchCardsData.update { updatedCards ->
                val updatedCardData = updatedCards.toMutableList()
                updatedCardData[cardIndex] = updatedCardData[cardIndex].copy(comments = comments)
                updatedCardData
            }
        }
    }

    /**
     * It removes the card and renumbers the ones after it in place, so cardIndex keeps matching
     * list position. For example, removing index 1 of four cards gives the two that followed
     * indexes 1 and 2 and counts 2 and 3.
     */
    fun removePunchCardAt(index: Int) {
        sharedViewModel.punchCardsData.update { updatedCards ->
            val updatedCardData = updatedCards.toMutableList()
            updatedCardData.removeAt(index)
            // renumber the cards that followed the removed one
            for (position in index until updatedCardData.size) {
                val punchCardData = updatedCardData[position]
                punchCardData.cardIndex = position
                punchCardData.cardCount = position + 1
            }
            updatedCardData
        }
    }

    /**
     * Both shared lists are emptied, so the next form's blank-card branch adds its card to an
     * empty list.
     */
    override fun onCleared() {
        super.onCleared()
        sharedViewModel.punchCardsData.value = mutableListOf()
        sharedViewModel.initialPunchCardsData.value = mutableListOf()
    }

    /**
     * The caller passes the SharedViewModel, and Dagger supplies the remaining constructor
     * arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): AddPunchViewModel
    }

    /**
     * It keeps the items whose id is listed in the comma-separated settings text, gives each a
     * formatted description, and sorts them. For example, "1,2,5" keeps ids 1, 2 and 5 in the
     * order 1, 5, 2.
     */
    private fun filterPunchTypesList(
        punchTypes: String?,
        configurationItems: List<ConfigurationItem>
    ): List<LocalConfigurationItem> {
        val punchTypesIntRange = formatPunchTypesToList(punchTypes)

        val formattedConfigurationItems = configurationItems
            .filter {
                punchTypesIntRange?.contains(it.id) == true
            }
            .map { configurationItem ->
                LocalConfigurationItem(
                    id = configurationItem.id,
                    code = configurationItem.code,
                    description = configurationItem.description,
                    configType = configurationItem.configType,
                    formattedDescription = formatDescriptionName(configurationItem.id)
                )
            }
        return sortConfigurationItems(formattedConfigurationItems)
    }

    private fun formatPunchTypesToList(punchTypes: String?): List<Int>? {
        // Each piece must be a plain whole number with no spaces. Otherwise toInt throws, the
        // handler logs it, and the punch types stay empty.
        return punchTypes?.split(",")?.map { it.toInt() }?.toList()
    }

    /**
     * Ids that have no key here get an empty formatted description.
     */
    private fun formatDescriptionName(punchId: Int): String {
        return when (punchId) {
            1 -> "TIME_SHEET_START_SHIFT"
            2 -> "TIME_SHEET_END_SHIFT"
            5 -> "TIME_SHEET_START_LUNCH"
            6 -> "TIME_SHEET_END_LUNCH"
            else -> ""
        }
    }

    private fun sortConfigurationItems(
        formattedConfigurationItems: List<LocalConfigurationItem>
    ): List<LocalConfigurationItem> {
        // sortedBy is stable, so unlisted ids keep their relative order and come before the four
        // known types.
        return formattedConfigurationItems.sortedBy { item ->
            when (item.id) {
                1 -> 1      // TIME_SHEET_START_SHIFT
                5 -> 2      // TIME_SHEET_START_LUNCH
                6 -> 3      // TIME_SHEET_END_LUNCH
                2 -> 4      // TIME_SHEET_END_SHIFT
                else -> 0   // All others
            }
        }
    }

    /**
     * It produces the lower-case text that the cards store, so 14:05 becomes 2:05pm. Validation
     * and editing read it back case-insensitively or after uppercase().
     */
    private fun getTimePickerSelectedString(time: LocalTime): String {
        val formatter = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH)
        val formattedTime = time.format(formatter) // Returns in uppercase AM/PM format
        return formattedTime.lowercase()
    }

    /**
     * It sets the entry point to TIMESHEET and sends navigation to the review screen.
     */
    fun navigateToAddPunchReview() {
        sharedViewModel.timesheetDetailsEntryFrom = TimesheetdetailsEntryFrom.TIMESHEET
        sharedViewModel.navigationDestination.value =
            NavigationItem.TimesheetReviewPunchRequest
    }

    companion object {
        /**
         * This key is passed to the repository to fetch the punch type configuration items.
         */
        const val PUNCH_TYPE_CONFIGURATION_ITEMS = "punchType"

        const val DAYS_IN_YEAR = 365L

        /**
         * It accepts a yyyy-MM-dd date only when that date is on or after the workflow min date,
         * not after today, and no more than 365 days after the max date, or after today when there
         * is no max date.
         */
        private fun isPunchDateWithinWorkFlow(
            minDatePeriod: String,
            maxDatePeriod: String?,
            punchDate: String?
        ): Boolean {
            // A null date counts as outside the workflow.
            if (punchDate == null) {
                return false
            }

            val dateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX")

            // withOffsetSameLocal keeps the local date written in the text and only relabels the
            // offset, so the date part of the text is used as it stands.
            val workflowMinDate = OffsetDateTime.parse(
                minDatePeriod,
                dateTimeFormatter
            ).withOffsetSameLocal(ZoneOffset.UTC).toLocalDate()

            val workflowMaxDate =
                (maxDatePeriod?.let {
                    OffsetDateTime.parse(
                        it,
                        dateTimeFormatter
                    ).withOffsetSameLocal(ZoneOffset.UTC).toLocalDate()
                } ?: LocalDate.now())
                    .plusDays(DAYS_IN_YEAR)

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val pDate = LocalDate.parse(punchDate, formatter)

            // Both ends are inclusive, so a date equal to the min date or to today passes.
            return !(pDate.isBefore(workflowMinDate) || pDate.isAfter(workflowMaxDate) || pDate.isAfter(
                LocalDate.now()
            ))
        }
    }

}
