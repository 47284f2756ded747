/*
 * Builds and edits the punch cards for a missed-punch fix request, then hands them to the shared
 * view model for review. Startup loads the request workflow to bound the date picker, then builds
 * one card per timesheet exception of the selected missed punch. The cards live in _punchCards,
 * and every edit writes back to that flow. Each picker is opened in two steps: a click method
 * records the target card index and sets the bottom sheet state, then the matching selection
 * method writes into that index. A collector on _punchCards keeps the review button enabled only
 * while every card is complete.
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
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.LocalConfigurationItem
import com.soldavex.myschedule3.models.data.PunchesDepartment
import com.soldavex.myschedule3.models.data.PunchesStore
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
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
 * Created through the assisted Factory below, because the SharedViewModel is passed in per screen
 * and the other dependencies are injected.
 */
class AddMissedPunchViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    val loadingUtil: ViewModelLoadingUtil,
    val repository: MySchedule3Repository,
    private val defaultDispatcher: CoroutineDispatcher,
    val app: Application
) : AndroidViewModel(app) {

    /**
     * Reflects the coroutines registered with loadingUtil through addToLoadingUtilUntilComplete,
     * which are init and onDepartmentClicked.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()
    /**
     * NONE means no dialog is shown. The exception handler replaces it with an error dialog, and
     * that dialog's dismiss callback sets it back to NONE.
     */
    private val _dialog: MutableStateFlow<HebDialogInformation> = MutableStateFlow(HebDialogInformation.NONE)
    val dialog: StateFlow<HebDialogInformation>
        get() = _dialog
    
    /**
     * Every launch below uses this handler, so a BusinessLogicError thrown inside one becomes an
     * error dialog rather than an uncaught crash. The dialog update is launched on
     * defaultDispatcher because the handler itself is not a coroutine.
     */
    private val defaultExceptionHandler =  CoroutineExceptionHandler{_, exception ->
        viewModelScope.launch(defaultDispatcher){
            _dialog.value = UseCaseMs3ExceptionHandling.handleException(
                throwable = exception,
                errorDialogDismissCallback = { _dialog.value = HebDialogInformation.NONE }
            )
        }
    }

    /**
     * Full list from the repository. _filteredLocations is the list the picker shows, narrowed by
     * search and reset from this list.
     */
    private var locations = listOf<PunchesStore>()
    private val _filteredLocations = MutableStateFlow(listOf<PunchesStore>())
    val filteredLocations: StateFlow<List<PunchesStore>>
        get() = _filteredLocations
    /**
     * Index of the card whose store is being picked. It is set by onLocationsClicked and read by
     * onLocationSelected.
     */
    private var locationIndex: Int = 0

    /**
     * Department list for the store loaded most recently. Names keep the repository's form, and
     * removeStorePrefix is applied only to the filtered copy.
     */
    private var departments = listOf<PunchesDepartment>()
    private val _filteredDepartments = MutableStateFlow(listOf<PunchesDepartment>())
    val filteredDepartment: StateFlow<List<PunchesDepartment>>
        get() = _filteredDepartments
    /**
     * Index of the card whose department is being picked. It is set by onDepartmentClicked and
     * read by onDepartmentSelected.
     */
    private var departmentIndex: Int = 0

    private val _bottomSheetState = MutableStateFlow(PunchesBottomSheetState.NONE)
    val bottomSheetState: StateFlow<PunchesBottomSheetState>
        get() = _bottomSheetState

    /**
     * Set to true after each card edit that is launched below, as a signal that card contents
     * changed.
     */
    val uiInfoUpdated = MutableStateFlow(false)

    /**
     * Null until initCards runs. It stays null if the selected missed punch has no exception list,
     * and in that case the review button stays disabled.
     */
    private val _punchCards: MutableStateFlow<List<PunchCardData>?> = MutableStateFlow(null)
    val punchCards: StateFlow<List<PunchCardData>?>
        get() = _punchCards

    private val _pendingPunches : MutableStateFlow<List<TimesheetRequestsCardInfo>> = MutableStateFlow(emptyList())
    val pendingPunches: StateFlow<List<TimesheetRequestsCardInfo>>
        get() = _pendingPunches

    val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String>
        get() = _searchText

    private val _typeOfPunchList = MutableStateFlow<List<LocalConfigurationItem>>(emptyList())
    val typeOfPunchList: StateFlow<List<LocalConfigurationItem>>
        get() = _typeOfPunchList

    /**
     * Holds the time the picker last reported. It is not applied to a card until onTimePickerSaved
     * runs.
     */
    private var selectedTime: LocalTime = LocalTime.of(0, 0)

    @ExperimentalMaterial3Api
    private val _datePickerState = MutableStateFlow<DatePickerState>(DatePickerState(locale = Locale.US))
    @ExperimentalMaterial3Api
    val datePickerState: MutableStateFlow<DatePickerState>
        get() =_datePickerState

    private val _selectedMissedPunch = MutableStateFlow<TimesheetsList.ExistingTimesheetAndEntitlements?>(null)
    val selectedMissedPunch: StateFlow<TimesheetsList.ExistingTimesheetAndEntitlements?>
        get() = _selectedMissedPunch

    private val _reviewButtonEnabled = MutableStateFlow<Boolean>(false)
    val reviewButtonEnabled: StateFlow<Boolean>
        get() = _reviewButtonEnabled

    /**
     * The steps run in this order so that the date bounds and the selected punch are set before
     * the cards are built. The review check is attached only after the first card list exists.
     */
    init {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler) {
            // The minDate and maxDate of this workflow limit which dates the picker can select.
            val requestWorkflow = repository.getRequestWorkflow(EmployeeRequestType.Punch.requestType, null)

            updateDatePickerState(
                startDateMillis = DateUtils2.extractDateFromLogileTime(requestWorkflow.minDate),
                endDateMillis = if(requestWorkflow.maxDate!=null){
                    DateUtils2.extractDateFromLogileTime(requestWorkflow.maxDate)
                }else{
                    // The fallback allows one year ahead of now: 365 × 24 × 60 × 60 × 1000 =
                    // 31,536,000,000 ms. The L suffixes keep this in Long, because the product is
                    // larger than Int can hold.
                    System.currentTimeMillis() + 365L * 24L * 60L * 60L * 1000L
                }
                )

            // Collect the selected missed punch information
            _selectedMissedPunch.value = sharedViewModel.selectedFixMissedPunch

            // Init the punch cards with data
            initCards()

            // Check if it should enable the review button
            viewModelScope.launch (defaultDispatcher + defaultExceptionHandler) {
                // collectLatest re-runs the check each time a new list is assigned. Edits that
                // mutate a card in place do not emit, so those call shouldEnableReviewButton
                // directly.
                _punchCards.collectLatest {
                    // collectLatest suspends for as long as the scope lives, so it runs in its own
                    // coroutine and the loading entry ends once the cards are built.
                    shouldEnableReviewButton()
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Builds a new state rather than changing the existing one, because the selectable range is
     * fixed when a DatePickerState is created.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun updateDatePickerState(startDateMillis: Long, endDateMillis: Long){
        _datePickerState.value = DatePickerState(
            locale = Locale.US,
            selectableDates = object : SelectableDates {

                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    // Both ends are inclusive, so dates exactly at startDateMillis or
                    // endDateMillis can be selected.
                    return utcTimeMillis >= startDateMillis && utcTimeMillis <= endDateMillis
                }
            }
        )
    }

    /**
     * A null card list gives false. An empty list gives true, because all returns true when there
     * are no elements.
     */
    internal fun shouldEnableReviewButton(){
        _reviewButtonEnabled.value = _punchCards.value?.all {
// A card counts as complete only when it has a punch type, a store, a department, a date, a time
// and comments. A blank string counts as missing for the text fields.
!(it.selectedPunchType == null || it.selectedStore.isBlank() || it.selectedDept.isBlank() || (it.selectedPunchDate.isNullOrBlank()  || it.selectedPunchTime.isNullOrBlank()) ||it.comments.isBlank())
        } ?: false
    }

    /**
     * Punch types load in a separate coroutine, so they can arrive before or after the cards. The
     * rest of this method runs in the caller's coroutine, and errors thrown here reach
     * defaultExceptionHandler.
     */
    private suspend fun initCards(){
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            // Type of punch
            val punchTypes = repository.getConfigurationItems(PUNCH_TYPE_CONFIGURATION_ITEMS)
            // If the settings are null, the filter below produces an empty type list.
            val settings = sharedViewModel.ms3AppSettings.value
            _typeOfPunchList.value = filterPunchTypesList(settings?.punchTypes, punchTypes)
        }


        // Location/Store
        locations = repository.getPunchLocations()
        // The location picker starts out showing every location.
        _filteredLocations.value = locations
        // Only the first exception list entry is used. Each timesheet exception in it becomes one
        // card, in order.
        val missedPunchData = sharedViewModel.selectedFixMissedPunch?.exceptionList?.firstOrNull()?.timesheetExceptionsList
        val storeIds = missedPunchData?.map {
            // Drops the first character of chargeStore, so "S045" becomes "045". This matches the
            // form getLocationId returns. A null chargeStore gives "".
            it.chargeStore?.substring(1)?:""
        }

        // Build a punch card for each missed punch exception
        _punchCards.value = missedPunchData?.mapIndexed{ index: Int, exception ->
            // Determine the PunchesStore based on the storeID
            val store = locations.firstOrNull { getLocationId(it.name) == storeIds?.get(index) }
            // If no location matches, the store name becomes "". getLocationId("") then receives a
            // name with no ")" and its substring call throws.
            val storeName = store?.name ?: run {
                val unexpectedError = UnexpectedDataError("Was expecting object of type String, but was null instead")
                Timber.e(unexpectedError)
                ""
            }

            // Department
            val chargeSubDeptName = exception.chargeSubDeptName

            // Get Department info
            val storeId = "S" + getLocationId(storeName)
            // Departments are reloaded for each card. When the loop ends, departments and
            // _filteredDepartments hold the list for the last card's store.
            departments = repository.getPunchDepartments(storeId)
            _filteredDepartments.value = removeStorePrefix(departments)
            // Compared against the department names as the repository returns them, before any
            // prefix is stripped.
            var chargeSubDeptId = departments.firstOrNull { it.name == chargeSubDeptName }

            // The exception date must be in yyyy-MM-dd form, for example "2021-03-04". Any other
            // form makes LocalDate.parse throw.
            val date = LocalDate.parse(
                exception.date,
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
            val month = DateUtils2.formatDateToReadableString(date)
            // cardIndex is zero-based and cardCount is one-based. The time starts empty, so a card
            // built here is incomplete until a time is saved.
            PunchCardData(
                cardIndex = index,
                cardCount = index+1,
                selectedPunchType = getPunchTextFromId(exception.exceptionTypeId),
                selectedPunchDate = month,
                selectedPunchTime = "",
                selectedStore = store?.name ?: run {
                    val unexpectedError = UnexpectedDataError("Was expecting object of type String, but was null instead")
                    Timber.e(unexpectedError)
                    ""
                },
                selectedDept = chargeSubDeptId?.name ?: run {
                    val unexpectedError = UnexpectedDataError("Was expecting object of type String, but was null instead")
                    Timber.e(unexpectedError)
                    ""
                },
                selectedDeptId = chargeSubDeptId?.id ?: throw BusinessLogicError("Department id was null for submission"),
                selectedPunchTypeId = convertExceptionTypeIdToPunchId(exception.exceptionTypeId) ?:  throw BusinessLogicError("Punch type id was null for submission")
            )
        }
        // Keeps only the pending punch requests that UseCaseTimesheetDetails matches to the
        // selected missed punch's date.
        _pendingPunches.value = sharedViewModel.pendingPunchesRequest.filter{
            UseCaseTimesheetDetails.getPendingPunchesForDate(
                timesheetDate = it.date,
                missedPunchDate = sharedViewModel.selectedFixMissedPunch?.date ?: "",
            )
        }

    }

    /**
     * Maps exception type ids to punch type ids: 9 becomes 5 and 10 becomes 6. Any other id passes
     * through unchanged, and so does null. For example, 1 stays 1.
     */
    fun convertExceptionTypeIdToPunchId(exceptionTypeId: Int?): Int? {
        return when(exceptionTypeId) {
            NO_LUNCH_START_ID -> 5
            NO_LUNCH_END_ID -> 6
            else -> exceptionTypeId
        }
    }

    /**
     * sortedWith is stable, so items with ids outside 1, 2, 5 and 6 all share rank 4 and keep
     * their input order.
     */
    private fun sortConfigurationItems(list: List<LocalConfigurationItem>): List<LocalConfigurationItem> {
        return list.sortedWith { a, b ->
            // [Shift Start, Lunch Start, Lunch End, Shift End, everything else]
            fun typeSortOrder(configurationItem: LocalConfigurationItem?): Int {
                // Gives the order 1, 5, 6, 2. For example, input ids [2, 1, 6, 5] sort to [1, 5,
                // 6, 2].
                return when (configurationItem?.id ) {
                    1 -> 0
                    2 -> 3
                    5 -> 1
                    6 -> 2
                    else -> 4
                }
            }
            typeSortOrder(a).compareTo(typeSortOrder(b))
        }
    }

    private fun formatPunchTypesToList(punchTypes: String?): List<Int>? {
        // "1,2,5" gives [1, 2, 5]. Each entry must be a plain integer with no spaces, because
        // toInt does not trim and throws on anything else. A null input gives null.
        return punchTypes?.split(",")?.map { it.toInt() }
    }

    private fun filterPunchTypesList(
        punchTypes: String?,
        selectedPunchTypes: List<ConfigurationItem>
    ): List<LocalConfigurationItem> {
        // A null target list matches nothing, so the result is empty.
        val targetList = formatPunchTypesToList(punchTypes)
        return sortConfigurationItems(selectedPunchTypes.filter {
            targetList?.contains(it.id) == true
        }.map{
            LocalConfigurationItem(
                id = it.id,
                code = it.code,
                description = it.description,
                configType = it.configType,
                formattedDescription = formatDescriptionName(it.id)
            )
        })
    }

    /**
     * Takes exception type ids (1, 2, 9 and 10), not punch ids. It returns localized labels, and
     * an empty string after logging for any other id.
     */
    private fun getPunchTextFromId(
        id: Int?,
    ): String {
        return when (id) {
            1->{
                return app.getString(R.string.shift_start)
            }
            2->{
                return app.getString(R.string.shift_end)
            }
            9->{
                return app.getString(R.string.lunch_start)
            }
            10->{
                return app.getString(R.string.lunch_end)
            }
            else->{
                val unexpectedError = UnexpectedDataError("Was expecting object of type String, but was null instead")
                Timber.e(unexpectedError)
                ""
            }
        }
    }

    /**
     * Mutates the card in place and then reassigns the same list. StateFlow does not emit when the
     * new value equals the old one, so the review check is called explicitly.
     */
    fun onTypeOfPunchSelectedCallback(configurationItem: LocalConfigurationItem, index: Int) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            val card = _punchCards.value?.get(index) ?: throw BusinessLogicError("Punch Type was null")
            // Stores the description key from formatDescriptionName, not a localized label.
            card.selectedPunchType = formatDescriptionName(configurationItem.id)
            card.selectedPunchTypeId = convertExceptionTypeIdToPunchId(configurationItem.id)
            _punchCards.value =  _punchCards.value
            shouldEnableReviewButton()
            uiInfoUpdated.value = true
        }
    }

    /**
     * Returns the text between the first "(" and the first ")", so "Main (045)" gives "045". If
     * there is no "(", the result starts at index 0. If there is no ")", the end becomes -1 and
     * substring throws.
     */
    private fun getLocationId(fullStoreName: String): String {
        val start = fullStoreName.indexOf('(') + 1
        val end = fullStoreName.indexOf(')')
        return fullStoreName.substring(start, end)
    }

    /**
     * Besides hiding the sheet, this clears the search text and restores both picker lists to
     * their unfiltered contents.
     */
    fun dismissBottomSheet() {
        _searchText.value = ""
        _filteredLocations.value = locations
        _filteredDepartments.value = removeStorePrefix(departments)

        _bottomSheetState.value = PunchesBottomSheetState.NONE
    }

    private var timeIndex = 0
    /**
     * Records which card the next onTimePickerSaved updates.
     */
    fun onTimePickerClicked(index: Int) {
        timeIndex = index
        _bottomSheetState.value = PunchesBottomSheetState.HOUR_PICKER
    }

    fun onTimePickerSelected(time: LocalTime) {
        selectedTime = time
    }

    private var dateIndex = 0
    /**
     * The card list is copied and the card replaced, so the flow emits a new list and the review
     * check re-runs.
     */
    fun onDateSelected( dateMillis: Long) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler) {
            _bottomSheetState.value = PunchesBottomSheetState.NONE

            // Integer division by 1000 drops the sub-second part. Reading the seconds as UTC keeps
            // the picker's millisecond value on the same calendar day in every device time zone.
            val millis = TimeUnit.SECONDS.convert(dateMillis, TimeUnit.MILLISECONDS)
            val ldt = LocalDateTime.ofEpochSecond(millis, 0, ZoneOffset.UTC)
            val selectedDate = ldt.toLocalDate()
            val selectedDateString = DateUtils2.formatDateToReadableString(selectedDate)

            _punchCards.value?.toMutableList()?.let { list ->
                list[dateIndex] = list[dateIndex].copy(selectedPunchDate = selectedDateString)
                _punchCards.value = list
            }

            uiInfoUpdated.value = true
        }
    }

    /**
     * Reads the card index from onTimePickerClicked and the time from onTimePickerSelected, so
     * both should be called first.
     */
    fun onTimePickerSaved() {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            _bottomSheetState.value = PunchesBottomSheetState.NONE

            val formatter = DateTimeFormatter.ofPattern("h:mma")
            // With "h:mma", 13:05 formats as "1:05PM", which becomes "1:05pm" after lowercasing.
            val time = selectedTime.format(formatter).lowercase(Locale.ROOT)

            val card = _punchCards.value?.get(timeIndex) ?: throw BusinessLogicError("Invalid Punch card index selected")
            // Keeps both the display string and the LocalTime value on the card.
            _punchCards.value = _punchCards.value?.toMutableList()?.also { it[timeIndex] = card.copy(selectedPunchTime = time, selectedTimeLocalTime = selectedTime) }
            uiInfoUpdated.value = true
        }
    }

    /**
     * Only records the index and opens the sheet. The card is written by onLocationSelected.
     */
    fun onLocationsClicked(locationIndex: Int) {
        this.locationIndex = locationIndex
        _bottomSheetState.value = PunchesBottomSheetState.LOCATION_PICKER
    }

    fun onDepartmentClicked(departmentIndex: Int) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler) {
            this@AddMissedPunchViewModel.departmentIndex = departmentIndex
            // Builds the id as "S" plus the text inside the parentheses of the card's store, so
            // "Main (045)" gives "S045".
            val storeId = "S" + getLocationId(_punchCards.value?.get(departmentIndex)?.selectedStore ?: run {
                val unexpectedError = UnexpectedDataError("Was expecting object of type String, but was null instead")
                Timber.e(unexpectedError)
                ""
            })
            // Runs while the loading indicator is active. The sheet opens only after the list for
            // this card's store has been loaded.
            departments = repository.getPunchDepartments(storeId)
            _filteredDepartments.value = removeStorePrefix(departments)
            _bottomSheetState.value = PunchesBottomSheetState.DEPT_PICKER
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun onLocationSelected(location: String) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            // Called first so the search is reset before the card changes.
            dismissBottomSheet()

            val card = _punchCards.value?.get(locationIndex) ?: throw BusinessLogicError("Invalid Punch card index selected")
            // A new store makes the old department invalid, so it is cleared with its id.
            _punchCards.value = _punchCards.value?.toMutableList()?.also { it[locationIndex] = card.copy(selectedStore = location, selectedDept = "", selectedDeptId = null) }
            uiInfoUpdated.value = true
        }

    }

    fun onDepartmentSelected(department: String) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            dismissBottomSheet()
            val card = _punchCards.value?.get(departmentIndex) ?: throw BusinessLogicError("Invalid Punch card index selected")
            // The picked name is the unprefixed one the picker shows; no match leaves the id null.
            val matchingDepartment = removeStorePrefix(departments).firstOrNull { it.name == department }
            _punchCards.value = _punchCards.value?.toMutableList()?.also { it[departmentIndex] = card.copy(selectedDept = department, selectedDeptId = matchingDepartment?.id) }
            uiInfoUpdated.value = true
        }
    }

    /**
     * Mutates the card in place without assigning a new list, so no new list is emitted. The
     * review check is called directly for that reason.
     */
    fun onCommentsChanged(comments: String, punchIndex: Int) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            val card = _punchCards.value?.get(punchIndex) ?: throw BusinessLogicError("Invalid Punch card index selected")
            card.comments = comments
            shouldEnableReviewButton()
        }
    }

    /**
     * Matching is a case-insensitive substring search. Departments are matched on their full names
     * before the prefix is stripped, so text that is part of the prefix can also match.
     */
    fun onSearchTextChanged(searchText: String) {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            _searchText.value = searchText
            // Text that is only whitespace counts as blank and restores the full lists.
            if(searchText.isNotBlank()) {
                _filteredLocations.value = locations.filter {
                    it.name.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
                }

                _filteredDepartments.value = removeStorePrefix(
                    departments.filter {
                        it.name.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
                    }
                )
            }
            else {
                // Reset the full list
                _filteredLocations.value = locations
                _filteredDepartments.value = removeStorePrefix(departments)
            }
        }
    }

    /**
     * Copies the data into the shared view model before setting the navigation destination, so the
     * review screen finds the data already in place when it opens.
     */
    fun onReviewClicked() {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler){
            // Add data for submission
            val sharedTimesheetData: TimesheetsList? = sharedViewModel.selectedFixMissedPunch
            sharedViewModel.addPunchOrEntitlementTimesheetsData = sharedTimesheetData
            sharedViewModel.addPunchDate = sharedViewModel.selectedFixMissedPunch?.unformattedDate
            // toMutableList makes a new list, but the cards in it are the same objects as in
            // _punchCards.
            sharedViewModel.punchCardsData.value = _punchCards.value?.toMutableList()
                ?: throw BusinessLogicError("punch cards were null for submission")

            // Navigate to the punch request review page
            sharedViewModel.run{
                timesheetDetailsEntryFrom = TimesheetdetailsEntryFrom.MISSED_PUNCHES
                navigationDestination.value = NavigationItem.TimesheetReviewPunchRequest
            }
        }
    }

    /**
     * update applies the change atomically. When the list is null it is returned unchanged. The
     * list must not be empty, because cards.last() throws on an empty list.
     */
    fun addAdditionalPunchCard() {
        _punchCards.update{ cards ->
            if(cards == null){
                Timber.e("Cannot add additional punch card when data is missing from existing card")
                return@update cards
            }
            cards.toMutableList().apply {
                val count = cards.size
                // The new card copies store, department and date from the last card, so it only
                // needs a type, a time and comments.
                add(
                    PunchCardData(
                    cardIndex = count,
                    cardCount = count + 1,
                    selectedStore = cards.last().selectedStore,
                    selectedDept = cards.last().selectedDept,
                    selectedDeptId = cards.last().selectedDeptId,
                    selectedPunchDate = cards.last().selectedPunchDate
                )
                )
            }
        }
    }

    /**
     * Keeps the text after the first ")", so "(045)Bakery" becomes "Bakery". A name without ")" is
     * left unchanged, because indexOf returns -1 and the start index becomes 0.
     */
    private fun removeStorePrefix(deptList: List<PunchesDepartment>): List<PunchesDepartment> {
        return deptList.map {
            it.copy(name = it.name.substring(it.name.indexOf(')') + 1, it.name.length))
        }
    }

    /**
     * Takes punch ids (1, 2, 5 and 6), not exception ids. The result is both the selectedPunchType
     * value set by onTypeOfPunchSelectedCallback and the formattedDescription of each type item.
     */
    private fun formatDescriptionName(punchId: Int): String {
        return when (punchId) {
            1 -> "TIME_SHEET_START_SHIFT"
            2 -> "TIME_SHEET_END_SHIFT"
            5 -> "TIME_SHEET_START_LUNCH"
            6 -> "TIME_SHEET_END_LUNCH"
            else -> {
                ""
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): AddMissedPunchViewModel
    }

    companion object {
        /**
         * Configuration type requested from the repository to load the punch type list.
         */
        const val PUNCH_TYPE_CONFIGURATION_ITEMS = "punchType"
        private const val NO_SHIFT_START_ID = 1
        private const val NO_SHIFT_END_ID = 2
        private const val NO_LUNCH_START_ID = 9
        private const val NO_LUNCH_END_ID = 10

    }
}
