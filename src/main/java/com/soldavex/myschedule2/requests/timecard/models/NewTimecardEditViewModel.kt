/*
 * Holds the state of a form that either creates a new request or shows a submitted one, for one of
 * two kinds: a timecard punch edit or an entitlement (benefit) request. setPreviousTimecardToEdit
 * runs once and fills the form, either from the earlier request or from the employee's preferred
 * or Logile-derived store and department. Picker and pick-list callbacks then write into the
 * LiveData fields. validForSubmission and validTimecardTimes gate submitRequest, which sends the
 * request matching the selected type and posts the saved request to submitSuccess. Coroutines
 * launched with exceptionHandler report failures through networkResult, and the coroutines that
 * are registered with loadingUtil drive isLoading.
 */
package com.soldavex.myschedule2.requests.timecard.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.ui.viewmodel.PickerDateTime
import com.soldavex.core.ui.viewmodel.PickerTime
import com.soldavex.core.utils.CENTRAL_TIME_ZONE
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.logile.BenefitRequest
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.PunchDetail
import com.soldavex.myschedule2.logile.PunchRequest
import com.soldavex.myschedule2.logile.PunchType
import com.soldavex.myschedule2.logile.UseCaseRequestDateOverlap
import com.soldavex.myschedule2.logile.UseCaseTimeRange
import com.soldavex.myschedule2.logile.logileApiDate
import com.soldavex.myschedule2.logile.repository.LogileRepository
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import com.soldavex.myschedule2.requests.timecard.repository.UseCaseStoreId
import com.soldavex.myschedule2.requests.timeoff.models.MyTimeOffViewModel
import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository
import com.soldavex.myschedule2.ui.DateAndTimePickerDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extends MyTimeOffViewModel, whose myTimeOff value feeds getAvailableHours and getCarryOverHours.
 * A null _previousTimecardToEdit means a new request. A non-null one means the form shows a
 * submitted request, and its requestId turns a submit into an edit.
 */
@Suppress("TooManyFunctions")
class NewTimecardEditViewModel @Inject constructor(
    internal val timecardEditsRepository: TimecardEditsRepository,
    val sharedPrefsUtil: SharedPrefsUtil,
    private val logileRepository: LogileRepository,
    private val loadingUtil: ViewModelLoadingUtil,
    myTimeOffRepository: MyTimeOffRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val useCaseRequestDateOverlap: UseCaseRequestDateOverlap,
    private val amplitudeManager: Ms2AmplitudeManager
) : MyTimeOffViewModel(myTimeOffRepository) {

    /**
     * True while any job registered through addToLoadingUtilUntilComplete is still running. The
     * workflow lookups and both submits register this way.
     */
    val isLoading get() = loadingUtil.isLoading()
    /** Do not use this value for data, use submitSuccess to get the saved [EmployeeRequest] from Logile output*/
    val networkResult = SingleLiveEvent<Result<String?>>()
    /**
     * Built over networkResult, so every coroutine launched with this handler shares that one
     * error channel. The cast compiles because the type arguments are erased. It only succeeds at
     * runtime if SingleLiveEvent is a MutableLiveData.
     */
    private val exceptionHandler = LogileWebService.logileAPIExceptionHandler(networkResult as MutableLiveData<Result<String>>)
    /** success result will contain the saved [EmployeeRequest] from Logile. */
    private val _submitSuccess = SingleLiveEvent<EmployeeRequest>()
    val submitSuccess: LiveData<EmployeeRequest> get() = _submitSuccess
    /**
     * Set once by setPreviousTimecardToEdit. Its requestId chooses between create and edit in both
     * submits and in their analytics events, and it is excluded from the overlap search.
     */
    private var _previousTimecardToEdit: EmployeeRequest? = null
    /**
     * Guards setPreviousTimecardToEdit so that rebuilding the view does not reload the form and
     * overwrite values the user has changed.
     */
    private var formLoaded = false

    companion object {
        const val DEFAULT_ENTITLEMENT_REQUEST_HOURS = 0
        /**
         * Calendar numbers weekdays with Sunday as 1 and Monday as 2. Subtracting this value gives
         * Monday 0 through Saturday 5, and Sunday is mapped separately to LOGILE_SUNDAY_VALUE, 6.
         */
        private const val LOGILE_AND_CALENDAR_DAY_NUM_DIFFERENCE = 2
        private const val MINUTES_IN_AN_HOUR_INT = 60
        private const val LOGILE_SUNDAY_VALUE = 6
        private const val CALENDAR_SUNDAY_VALUE = 1 // Comes from Calendar docs
        /**
         * Used by formatSelectedWeekText for both ends of the week range.
         */
        const val STANDARD_DATE_FORMAT_SHORT_YEAR = "MM/dd/yy"
    }

    /**
     * Chooses which form is active. NONE makes validForSubmission false and turns submitRequest
     * into a no-op.
     */
    enum class SelectedType(val description: String) {
        NONE("no type selected"),
        TIMECARD_EDIT("timecard edit type"),
        ENTITLEMENT("entitlement type")
    }

    private val _selectedType = MutableLiveData<SelectedType>(SelectedType.NONE)
    val selectedTypeLiveData: LiveData<SelectedType> get() = _selectedType

    internal val _searchParamLocation = MutableLiveData<LogileUserTimecardLocation>()
    val searchParamLocation: LiveData<LogileUserTimecardLocation> get() = _searchParamLocation
    private val _searchParamDepartment = MutableLiveData<PicklistEntry?>()
    /**
     * Exposes the mutable LiveData itself rather than a read-only view, and loadSavedDepartment
     * writes through this getter.
     */
    val searchParamDepartment get() = _searchParamDepartment

    /**
     * Each punch stays null until picked or loaded. buildPunchDetails skips null punches, and
     * hasPunchTimeEntered needs at least one to be set.
     */
    internal val _startShiftPunch = MutableLiveData<PickerDateTime>()
    val startShiftPunchLiveData: LiveData<PickerDateTime> get() = _startShiftPunch
    internal val _startLunchPunch = MutableLiveData<PickerDateTime>()
    val startLunchPunchLiveData: LiveData<PickerDateTime> get() = _startLunchPunch
    internal val _endLunchPunch = MutableLiveData<PickerDateTime>()
    val endLunchPunchLiveData: LiveData<PickerDateTime> get() = _endLunchPunch
    internal val _endShiftPunch = MutableLiveData<PickerDateTime>()
    val endShiftPunchLiveData: LiveData<PickerDateTime> get() = _endShiftPunch

    private val _entitlementStartDate = MutableLiveData<PickerDate>()
    val entitlementStartDateLiveData: LiveData<PickerDate> get() = _entitlementStartDate
    private val _entitlementEndDate = MutableLiveData<PickerDate>()
    val entitlementEndDateLiveData: LiveData<PickerDate> get() = _entitlementEndDate
    private val _entitlementHours = MutableLiveData<Double?>()
    val entitlementHoursLiveData: LiveData<Double?> get() = _entitlementHours

    private val _payType = MutableLiveData<PicklistEntry?>()
    val payType: LiveData<PicklistEntry?> get() = _payType

    private val _benefitTypeMaxHours = MutableLiveData<UseCaseTimeRange.BenefitMaxHoursPerWeek?>()
    val benefitTypeMaxHours: LiveData<UseCaseTimeRange.BenefitMaxHoursPerWeek?> get() = _benefitTypeMaxHours

    private val _benefitsReasonCode = MutableLiveData<PicklistEntry>()
    val benefitsReasonCode: LiveData<PicklistEntry> get() = _benefitsReasonCode
    private val _punchReasonCode = MutableLiveData<PicklistEntry?>()
    val punchReasonCode: LiveData<PicklistEntry?> get() = _punchReasonCode

    /**
     * Filled by getBenefitsRequestWorkflow. They fall back to an empty string when the repository
     * returns no workflow.
     */
    private val _benefitsMinimumDateAllowed = MutableLiveData<String?>()
    private val _benefitsMaximumDateAllowed = MutableLiveData<String?>()
    val benefitsMinimumDateAllowed: LiveData<String?> get() = _benefitsMinimumDateAllowed
    val benefitsMaximumDateAllowed: LiveData<String?> get() = _benefitsMaximumDateAllowed
    private val _punchesMinimumDateAllowed = MutableLiveData<String?>()
    /**
     * Read only by getDateTimePickerDialog, which parses it as an ISO-style timestamp with an
     * offset and uses now when it is absent or does not parse.
     */
    private val punchesMinimumDateAllowed: LiveData<String?> get() = _punchesMinimumDateAllowed

    /**
     * Sent as the comments of a benefit request and as freeTextReason of a punch request. A
     * timecard edit cannot be submitted while it is blank.
     */
    var notes = ""

    /**
     * The first and last values in iteration order become the two ends of selectedWeekText.
     * setSelectedWeek therefore needs a non-empty map, because first() throws on an empty one.
     */
    var selectedWeekForBenefits = emptyMap<String, Date>()
    private val _selectedWeekText = MutableLiveData<String?>()
    val selectedWeekText: LiveData<String?> get() = _selectedWeekText
    /**
     * One entry per Logile weekday number in the entitlement range, each holding the hours and
     * minutes asked for that day. mapDatesAndTimeRanges turns it into the time ranges that are
     * submitted.
     */
    private val _separateDayValues = MutableLiveData<List<BenefitRequestTimes>>()
    val separateDayValues: LiveData<List<BenefitRequestTimes>> get() = _separateDayValues
    private val _hoursToBeUsedText = MutableLiveData<String>()
    val hoursToBeUsedText: LiveData<String> get() = _hoursToBeUsedText

    /**
     * A MediatorLiveData only listens to its sources while it has active observers. The overlap
     * check therefore runs on date changes only while a screen observes isOverlappingRequest.
     */
    private val _isOverlappingRequest = MediatorLiveData<Boolean>()
    val isOverlappingRequest: LiveData<Boolean> get() = _isOverlappingRequest
    private val _showOverlappingRequestDialog = SingleLiveEvent<Boolean>()
    val showOverlappingRequestDialog: LiveData<Boolean> get() = _showOverlappingRequestDialog
    /**
     * A non-empty list stops submitBenefitRequest and raises the overlap dialog, unless the caller
     * passes allowOverlappingDates.
     */
    val overlappingRequestDates = MutableLiveData<List<Date>>()

    /**
     * Any change to either entitlement date, including the nulls set by resetBenefitRequestValues,
     * reruns the overlap check.
     */
    init {
        _isOverlappingRequest
            .addSource(entitlementStartDateLiveData) { checkForOverlappingRequests() }
        _isOverlappingRequest
            .addSource(entitlementEndDateLiveData) { checkForOverlappingRequests() }
    }

    /**
     * Loads the form once: this view model belongs to the graph, which holds one form and outlives
     * the pick lists, whose return builds the form's view again.
     */
    fun setPreviousTimecardToEdit(previousRequest: EmployeeRequest?) {
        if (formLoaded) return
        formLoaded = true
        _previousTimecardToEdit = previousRequest
        // A new request has no earlier values, so the form starts from the employee's saved or
        // Logile-derived defaults.
        if (previousRequest == null) {
            loadStoreAndDepartmentDefaultsFromLogile()
            return
        }
        // The store list comes from the repository inside a coroutine. The search runs on
        // Dispatchers.Default, so the result has to go through postValue. If no store matches the
        // request's wfmLocationUnitId, null is posted.
        viewModelScope.launch {
            val locations = timecardEditsRepository.getStoreLocations()
            withContext(Dispatchers.Default) {
                val validLocation = locations.firstOrNull { it.wfmLocationUnitId == previousRequest.wfmLocationUnitId }
                _searchParamLocation.postValue(validLocation)
            }
        }
        // The department comes from the first punch detail. Its label falls back from orgName to
        // the request's department and then to the org id text, so the entry always has a label.
        previousRequest.punchDetails?.firstOrNull()?.let {
            val orgId = it.orgId.toString()
            val departmentName = it.orgName ?: previousRequest.department ?: orgId
            _searchParamDepartment.value = PicklistEntry(departmentName, orgId)
        }
        // Only the Punches request type opens the timecard form. Every other type, and a null
        // type, is shown as an entitlement.
        val requestType = previousRequest.requestTypeId
        if (requestType != null && requestType == EmployeeRequestType.Punches.requestType) {
            populateTimecardEdit(previousRequest)
        } else {
            populateEntitlement(previousRequest)
        }
    }

    /** Use to view the details of any submitted timecard edit or entitlement request */
    fun isExistingEdit() = _previousTimecardToEdit != null

    /**
     * Sets the location only when the repository returns one, so a null result leaves the current
     * value in place.
     */
    private fun loadSavedLocation(
        defaultLocationId: Int? = null,
        defaultLocationNumber: String? = null,
        defaultLocationName: String? = null
    ) {
        logileRepository.getPreferredLocation(defaultLocationId, defaultLocationNumber, defaultLocationName)?.let {
            _searchParamLocation.value = it
        }
    }

    private fun loadSavedDepartment(defaultOrgId: String? = null, defaultOrgName: String? = null) {
        logileRepository.getPreferredDepartment(defaultOrgId, defaultOrgName)?.let {
            searchParamDepartment.value = it
        }
    }

    /**
     * Chains the lookups: employee detail, then a valid job code (the coroutine stops if there is
     * none), then the department from that job's org. It then fetches the parent org, whose name
     * gives the store number used to pick the location. Exceptions go to networkResult through
     * exceptionHandler.
     */
    private fun loadStoreAndDepartmentDefaultsFromLogile() {
         viewModelScope.launch(exceptionHandler) {
             val userEmployeeDetail = timecardEditsRepository.getEmployeeDetail()
             val primaryEmployeeJobCode = UseCaseStoreId.getValidEmployeeJobCode(userEmployeeDetail) ?: return@launch
             loadSavedDepartment(primaryEmployeeJobCode.orgId, primaryEmployeeJobCode.orgName)
             val parentOrg = timecardEditsRepository.getParentOrgDetail(orgId = primaryEmployeeJobCode.orgId)
             parentOrg?.let {
                 val storeNumber = UseCaseStoreId.getWfmLocationUnitId(it.parentOrgName)
                 loadSavedLocation(it.id, storeNumber, it.parentOrgName)
             }
         }
    }

    /**
     * setType posts asynchronously, while the punches are set at once. Only the punches that exist
     * on the request are written, so the others keep their current values.
     */
    private fun populateTimecardEdit(employeeRequest: EmployeeRequest) {
        setType(SelectedType.TIMECARD_EDIT)
        notes = employeeRequest.comments ?: ""
        employeeRequest.startShift?.let {
            _startShiftPunch.value = it
        }
        employeeRequest.startLunch?.let {
            _startLunchPunch.value = it
        }
        employeeRequest.endLunch?.let {
            _endLunchPunch.value = it
        }
        employeeRequest.endShift?.let {
            _endShiftPunch.value = it
        }
    }

    /**
     * Mixes postValue and direct assignment. The posted fields (type, hours, reason and pay type)
     * reach observers later on the main thread than the dates and the max hours. A reason with no
     * id gets an empty string as its value.
     */
    private fun populateEntitlement(employeeRequest: EmployeeRequest) {
        setType(SelectedType.ENTITLEMENT)

        notes = employeeRequest.comments ?: ""
        _entitlementHours.postValue(employeeRequest.entitlementHoursDouble)

        if (employeeRequest.reasonCodeName != null) {
            _benefitsReasonCode.postValue(PicklistEntry(employeeRequest.reasonCodeName, employeeRequest.reasonCodeId?.toString() ?: ""))
        }
        if (!employeeRequest.payTypeName.isNullOrBlank()) {
            _payType.postValue(PicklistEntry(employeeRequest.payTypeName, employeeRequest.payTypeId?.toString() ?: ""))
        }

        employeeRequest.payTypeId?.let {
            _benefitTypeMaxHours.value = UseCaseTimeRange.mapBenefitTypeToMaxAvailableHours(it.toString())
        }

        val startDateCalendar = Calendar.getInstance()
        startDateCalendar.time = employeeRequest.startDate
        // PickerDate takes year, day of month, then month, and the month is Calendar's zero-based
        // MONTH. getDisplayedDateTime sets it back the same way.
        _entitlementStartDate.value = PickerDate(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.DAY_OF_MONTH), startDateCalendar.get(Calendar.MONTH))

        if (employeeRequest.endDate != null) {
            val endDateCalendar = Calendar.getInstance()
            endDateCalendar.time = employeeRequest.endDate
            _entitlementEndDate.value = PickerDate(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.DAY_OF_MONTH), endDateCalendar.get(Calendar.MONTH))
        }
        // A request with no time ranges leaves separateDayValues unchanged.
        if (!employeeRequest.timeRanges.isNullOrEmpty()) {
            populatePreviouslySubmittedTimeRanges(employeeRequest)
        }
    }

    /**
     * Splits each stored duration in minutes into whole hours and the remainder. For example, 150
     * becomes 2 hours and 30 minutes. A null duration becomes 0 and 0.
     */
    private fun populatePreviouslySubmittedTimeRanges(employeeRequest: EmployeeRequest) {
        _separateDayValues.value = employeeRequest.timeRanges?.map { timeRange ->
            BenefitRequestTimes(
                UseCaseTimeRange.dayNameFromDayNum(timeRange.dayNum),
                timeRange.dayNum,
                timeRange.durationMin?.let { it / MINUTES_IN_AN_HOUR_INT } ?: 0,
                timeRange.durationMin?.let { it.mod(MINUTES_IN_AN_HOUR_INT) } ?: 0
            )
        }
    }

    /**
     * Uses postValue, so selectedTypeLiveData.value may still hold the old type right after this
     * call returns on the main thread.
     */
    fun setType(selectedType: SelectedType) {
        _selectedType.postValue(selectedType)
    }

    fun setSelectedWeek(week: Map<String, Date>) {
        selectedWeekForBenefits = week
        _selectedWeekText.value = formatSelectedWeekText()
    }

    enum class Punch {
        START_SHIFT,
        START_LUNCH,
        END_LUNCH,
        END_SHIFT
    }

    /**
     * The lower bound is the punches workflow minimum date, or now. The last argument is the
     * punch's own value, otherwise the closest earlier punch in shift order. For example,
     * END_LUNCH with only the start shift set passes the start shift's time, and START_SHIFT with
     * nothing set passes null. The chosen date and time are posted into the LiveData for that
     * punch.
     */
    fun getDateTimePickerDialog(punch: Punch): DateAndTimePickerDialog {
        val logicalMin = LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", punchesMinimumDateAllowed.value)?.time ?: Date()

        val logicalMax = when (punch) {
            Punch.START_SHIFT -> punchDate(startShiftPunchLiveData)
            Punch.START_LUNCH -> punchDate(startLunchPunchLiveData) ?: punchDate(startShiftPunchLiveData)
            Punch.END_LUNCH -> punchDate(endLunchPunchLiveData) ?: punchDate(startLunchPunchLiveData) ?: punchDate(startShiftPunchLiveData)
            Punch.END_SHIFT -> punchDate(endShiftPunchLiveData) ?: punchDate(endLunchPunchLiveData) ?: punchDate(startLunchPunchLiveData) ?: punchDate(startShiftPunchLiveData)
        }

        return DateAndTimePickerDialog(
            logicalMin.time,
            DateUtils.currentDate.time,
            2,
            logicalMax
        ).apply {
            dateTimeSelectedCallback = (object : DateAndTimePickerDialog.DateTimeSelectedCallback {
                override fun dateTimeSelected(pickerDateTime: PickerDateTime) {
                    when (punch) {
                        Punch.START_SHIFT -> _startShiftPunch.postValue(pickerDateTime)
                        Punch.START_LUNCH -> _startLunchPunch.postValue(pickerDateTime)
                        Punch.END_LUNCH -> _endLunchPunch.postValue(pickerDateTime)
                        Punch.END_SHIFT -> _endShiftPunch.postValue(pickerDateTime)
                    }
                }
            })
        }
    }

    private fun punchDate(data: LiveData<PickerDateTime>) = data.value?.toDate()

    /**
     * Builds the instant in the device's default time zone. The seconds keep the current clock's
     * value but are not shown, giving output like "Tue 05 Mar   02:30 PM" with three spaces
     * between the parts.
     */
    fun getDisplayedDateTime(pickerDateTime: PickerDateTime): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, pickerDateTime.pickerDate.year)
        calendar.set(Calendar.DAY_OF_MONTH, pickerDateTime.pickerDate.dayOfMonth)
        calendar.set(Calendar.MONTH, pickerDateTime.pickerDate.monthOfYear)
        calendar.set(Calendar.HOUR_OF_DAY, pickerDateTime.pickerTime.hourOfDay)
        calendar.set(Calendar.MINUTE, pickerDateTime.pickerTime.minute)
        calendar.set(Calendar.MILLISECOND, 0)
        return SimpleDateFormat("EEE dd MMM", Locale.US).format(calendar.time) + "   " + SimpleDateFormat(
            "hh:mm a",
            Locale.US
        ).format(calendar.time)
    }

    /**
     * Gives text of the form MM/dd/yy - MM/dd/yy, taken from the first and last dates of
     * selectedWeekForBenefits.
     */
    private fun formatSelectedWeekText(): String? {
        val firstDate = selectedWeekForBenefits.values.first()
        val lastDate = selectedWeekForBenefits.values.last()
        return "${DateUtils.formatDateToReadableString(STANDARD_DATE_FORMAT_SHORT_YEAR, firstDate)} - " +
                DateUtils.formatDateToReadableString(STANDARD_DATE_FORMAT_SHORT_YEAR, lastDate)
    }

    /**
     * Returns silently when either date or the day values are missing. A missing pay type is sent
     * as 0, and a pick-list value that is not numeric makes toInt throw here, before anything is
     * launched.
     */
    private fun submitBenefitRequest(allowOverlappingDates: Boolean) {
        val startDate = entitlementStartDateLiveData.value?.toDate() ?: return
        val endDate = entitlementEndDateLiveData.value?.toDate() ?: return
        val separateDayValues = separateDayValues.value ?: return
        val previousTimecardRequest = _previousTimecardToEdit
        val requestId = previousTimecardRequest?.requestId
        val payTypeId = payType.value?.value?.toInt() ?: 0
        val reasonId = benefitsReasonCode.value?.value?.toInt()
        val timeRanges = UseCaseTimeRange.mapDatesAndTimeRanges(separateDayValues)

        // An earlier overlap result blocks the submit and shows the dialog. The caller confirms by
        // calling submitRequest again with allowOverlappingDates set.
        overlappingRequestDates.value?.let {
            if (it.isNotEmpty() && !allowOverlappingDates) {
                _showOverlappingRequestDialog.value = true
                return
            }
        }

        // Cleared so the overlap dialog event is not left set while the submit goes ahead.
        _showOverlappingRequestDialog.value = false

        viewModelScope.launch(exceptionHandler) {
            val employeeId = logileRepository.getEmployeeId()
            with (timecardEditsRepository) {
                submitBenefitRequest(
                    BenefitRequest(
                        requestId,
                        employeeId,
                        startDate.logileApiDate,
                        endDate.logileApiDate,
                        false,
                        reasonId,
                        notes,
                        payTypeId,
                        timeRanges
                    )
                ).let { requestSaved ->
                    _submitSuccess.value = requestSaved
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)

        // Logged as soon as the coroutine is launched, before the repository answers, so the event
        // is sent whether or not the save succeeds.
        if (previousTimecardRequest?.requestId == null) {
            analyticsRepository.logEvent("MS Benefit Requested")
            amplitudeManager.sendEntitlementPlaced()
        } else {
            analyticsRepository.logEvent("MS Benefit Edited")
            amplitudeManager.sendEntitlementEdited()
        }
    }

    /**
     * The punch list is built on the calling thread before the launch. When no department org id
     * is set, buildPunchDetails posts a failure to networkResult and returns an empty list, and
     * that list is what gets submitted.
     */
    private fun submitPunchRequest() {
        val punchDetails = buildPunchDetails()

        viewModelScope.launch(exceptionHandler) {
            val previousTimecardRequest = _previousTimecardToEdit
            val requestId = previousTimecardRequest?.requestId
            val employeeId = logileRepository.getEmployeeId()
            with (timecardEditsRepository) {
                submitPunchRequest(
                    PunchRequest(
                        requestId,
                        employeeId,
                        reasonCodeId = punchReasonCode.value?.value?.toInt(),
                        freeTextReason = notes,
                        punchDetails = punchDetails
                    )
                ).let { requestSaved: EmployeeRequest? ->
                    _submitSuccess.value = requestSaved
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)

        // As with benefits, the create or edit event follows only requestId and is sent before the
        // save finishes.
        if (_previousTimecardToEdit?.requestId == null) {
            analyticsRepository.logEvent("MS Punch Requested")
            amplitudeManager.sendPunchRequested()
        } else {
            analyticsRepository.logEvent("MS Punch Edited")
            amplitudeManager.sendPunchEdited()
        }
    }

    /**
     * The department's org id must parse as an Int. Punches are added in the order start shift,
     * end shift, start lunch, end lunch, and unset punches are skipped. validTimecardTimes calls
     * this too, so validation can also post the missing-department failure.
     */
    private fun buildPunchDetails(): List<PunchDetail> {
        val orgId = searchParamDepartment.value?.value?.toIntOrNull()
        if (orgId == null) {
            networkResult.value = Result.failure(
                Error("Missing orgId in selected punch detail, please reselect department.")
            )
            return listOf()
        } else {
            val punches = ArrayList<PunchDetail>()
            formatPunchDate(startShiftPunchLiveData)?.let {
                punches.add(
                    PunchDetail(
                        PunchType.StartShift.punchType,
                        "Start Shift",
                        it,
                        orgId
                    )
                )
            }
            formatPunchDate(endShiftPunchLiveData)?.let {
                punches.add(
                    PunchDetail(
                        PunchType.EndShift.punchType,
                        "End Shift",
                        it,
                        orgId
                    )
                )
            }
            formatPunchDate(startLunchPunchLiveData)?.let {
                punches.add(
                    PunchDetail(
                        PunchType.StartLunch.punchType,
                        "Start Lunch",
                        it,
                        orgId
                    )
                )
            }
            formatPunchDate(endLunchPunchLiveData)?.let {
                punches.add(
                    PunchDetail(
                        PunchType.EndLunch.punchType,
                        "End Lunch",
                        it,
                        orgId
                    )
                )
            }
            return punches
        }
    }

    /**
     * The Z pattern writes the Central time offset, such as -0600. The result is null only when
     * the LiveData holds no value.
     */
    private fun formatPunchDate(data: LiveData<PickerDateTime>): String? {
        return formatPicker("yyyy-MM-dd'T'HH:mm:ssZ", data.value?.pickerDate, data.value?.pickerTime)
    }

    /**
     * The calendar starts at the current time in Central time. Whichever part is missing, date or
     * time, keeps today's or now's value. Returns null only when both parts are null.
     */
    private fun formatPicker(format: String, date: PickerDate?, time: PickerTime?): String? {
        // The calendar and the formatter share the Central zone, so the picked fields are read and
        // written as Central wall-clock time whatever the device's zone is.
        val calendar = Calendar.getInstance(CENTRAL_TIME_ZONE)
        val hasDate = date != null
        val hasTime = time != null

        date?.let {
            calendar.set(Calendar.YEAR, it.year)
            calendar.set(Calendar.DAY_OF_MONTH, it.dayOfMonth)
            calendar.set(Calendar.MONTH, it.monthOfYear)
        }
        time?.let {
            calendar[Calendar.HOUR_OF_DAY] = it.hourOfDay
            calendar[Calendar.MINUTE] = it.minute
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        }

        if (!hasDate && !hasTime) {
            return null
        }

        // Seconds are zeroed only when a time is given. A date with no time keeps the current
        // time, seconds included.
        return SimpleDateFormat(format, Locale.US).also {
            it.timeZone = CENTRAL_TIME_ZONE
        }.format(calendar.time)
    }

    /**
     * Loads the allowed entitlement date range for the given pay type into the benefits minimum
     * and maximum LiveData.
     */
    fun getBenefitsRequestWorkflow(payTypeId: Int) {
        viewModelScope.launch(exceptionHandler) {
            val requestType = EmployeeRequestType.Benefits.requestType
            val workflow = timecardEditsRepository.getRequestWorkflow(requestType, payTypeId)
            _benefitsMinimumDateAllowed.value = workflow?.minDate ?: ""
            _benefitsMaximumDateAllowed.value = workflow?.maxDate ?: ""
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Loads only the minimum punch date. getDateTimePickerDialog reads it when it builds the
     * picker.
     */
    fun getPunchesRequestWorkflow() {
        viewModelScope.launch(exceptionHandler) {
            val requestType = EmployeeRequestType.Punches.requestType
            val workflow = timecardEditsRepository.getRequestWorkflow(requestType)
            _punchesMinimumDateAllowed.value = workflow?.minDate ?: ""
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * position is matched against dayNumOfWeek, not against a list index. Matching entries are
     * changed in place, and a new list is assigned so observers see a change, then the total text
     * is recomputed.
     */
    fun setHourAndMinutesValuesFromDialogPicker(hours: Int, minutes: Int, position: Int) {
        val currentList = ArrayList<BenefitRequestTimes>()

        _separateDayValues.value?.forEach { values ->
            if (values.dayNumOfWeek == position) {
                values.hours = hours
                values.minutes = minutes
            }
            currentList.add(values)
        }
        _separateDayValues.value = currentList
        _hoursToBeUsedText.value = getTotalTimeToBeUsedForBenefitRequest()
    }

    /**
     * Sums every day in minutes, then splits the total. For example, 2h30 plus 1h45 is 150 plus
     * 105, which is 255 minutes, shown as "4 hours 15 minutes".
     */
    private fun getTotalTimeToBeUsedForBenefitRequest(): String {
        var totalMinutes = 0

        _separateDayValues.value?.forEach { daySpecificTimes ->
            val dayTotalInMinutes = daySpecificTimes.hours * MINUTES_IN_AN_HOUR_INT + daySpecificTimes.minutes
            totalMinutes += dayTotalInMinutes
        }
        return "${totalMinutes / MINUTES_IN_AN_HOUR_INT} hours ${totalMinutes % MINUTES_IN_AN_HOUR_INT} minutes"
    }

    /**
     * A new store clears the department, both in the form and in the saved preference, because the
     * old department may not belong to the new store.
     */
    fun setSearchParamLocation(location: LogileUserTimecardLocation) {
        _searchParamLocation.value = location
        _searchParamDepartment.value = null
        logileRepository.savePreferredLocation(location)
        logileRepository.savePreferredDepartment("", "")
    }

    fun setSearchParamDepartment(picklistItem: PicklistEntry) {
        _searchParamDepartment.value = picklistItem
        logileRepository.savePreferredDepartment(picklistItem.value, picklistItem.label)
    }

    /**
     * Choosing a different pay type clears the dates and per-day values, while choosing the same
     * one keeps them. The max hours always follow the new value.
     */
    fun setSearchParamEntitlements(picklistItem: PicklistEntry) {
        if (_payType.value?.value != picklistItem.value) {
            resetBenefitRequestValues()
        }
        _payType.value = picklistItem
        _benefitTypeMaxHours.value = UseCaseTimeRange.mapBenefitTypeToMaxAvailableHours(picklistItem.value)
    }

    fun setBenefitsReasonCode(picklistItem: PicklistEntry) {
        _benefitsReasonCode.value = picklistItem
    }

    fun setPunchReasonCode(picklistItem: PicklistEntry) {
        _punchReasonCode.value = picklistItem
    }

    /**
     * Setting the dates to null also makes the overlap mediator reset isOverlappingRequest to
     * false.
     */
    private fun resetBenefitRequestValues() {
        _entitlementStartDate.value = null
        _entitlementEndDate.value = null
        _separateDayValues.value = emptyList()
    }

    /**
     * A timecard edit needs notes, at least one punch, a department and a location. An entitlement
     * needs a pay type, a reason and both dates. With no type selected, nothing is valid.
     */
    fun validForSubmission(): Boolean {
        return when (selectedTypeLiveData.value) {
            SelectedType.TIMECARD_EDIT -> {
                !notes.isNullOrBlank() &&
                        hasPunchTimeEntered() &&
                        !(searchParamDepartment.value == null) &&
                        !(searchParamLocation.value == null)
            }
            SelectedType.ENTITLEMENT -> {
                !(payType.value == null) &&
                        !(benefitsReasonCode.value == null) &&
                        !(entitlementStartDateLiveData.value == null) &&
                        !(entitlementEndDateLiveData.value == null)
            }
            else -> false
        }
    }

    /**
     * Only timecard edits get a time check. Any other type counts as valid here.
     */
    fun validTimecardTimes(): Boolean = when (selectedTypeLiveData.value) {
        SelectedType.TIMECARD_EDIT ->  UseCasePunchValidation.isValid(buildPunchDetails())
        else -> true
    }

    /**
     * Both lookups combine myTimeOff from MyTimeOffViewModel with the pay type's value, which must
     * be numeric or toInt throws.
     */
    fun getAvailableHours() = UseCaseAvailableHours.getAvailableHours(
        myTimeOff.value,
        payType.value?.value?.toInt()
    )

    fun getCarryOverHours() = UseCaseAvailableHours.getCarryOverHours(
        myTimeOff.value,
        payType.value?.value?.toInt()
    )

    /**
     * Any single punch is enough to meet this requirement.
     */
    private fun hasPunchTimeEntered() = startShiftPunchLiveData.value != null ||
            startLunchPunchLiveData.value != null ||
            endShiftPunchLiveData.value != null ||
            endLunchPunchLiveData.value != null

    /**
     * Builds one zeroed entry for each Logile weekday number from the start date's weekday to the
     * end date's. For example, Wednesday (Calendar 4, which gives 2) to Friday (6, which gives 4)
     * gives days 2, 3 and 4. Only weekday numbers are compared, so the range is empty when the
     * end's number is below the start's, as from Sunday (6) to Monday (0). A missing start date
     * uses today.
     */
    fun createRequestDaysObjectsList() {
        val selectedStartDate = Calendar.getInstance()
        val selectedEndDate = Calendar.getInstance()

        entitlementStartDateLiveData.value?.let {
            selectedStartDate.time = it.toDate()
        }
        entitlementEndDateLiveData.value?.let {
            selectedEndDate.time = it.toDate()
        }
        // Without an end date there is no range, so the per-day list is emptied.
        if (entitlementEndDateLiveData.value == null) {
            _separateDayValues.value = listOf()
            return
        }
        val weekdayNumForStartDate = if (selectedStartDate.get(Calendar.DAY_OF_WEEK) == CALENDAR_SUNDAY_VALUE) {
            LOGILE_SUNDAY_VALUE
        } else {
            selectedStartDate.get(Calendar.DAY_OF_WEEK).minus(
                LOGILE_AND_CALENDAR_DAY_NUM_DIFFERENCE
            )
        }
        val weekdayNumForEndDate = if (selectedEndDate.get(Calendar.DAY_OF_WEEK) == CALENDAR_SUNDAY_VALUE) {
            LOGILE_SUNDAY_VALUE
        } else {
            selectedEndDate.get(Calendar.DAY_OF_WEEK).minus(
                LOGILE_AND_CALENDAR_DAY_NUM_DIFFERENCE
            )
        }

        val requestedDays: MutableList<BenefitRequestTimes> = ArrayList()
        for (day in weekdayNumForStartDate..weekdayNumForEndDate) {
            requestedDays.add(
                BenefitRequestTimes(
                    UseCaseTimeRange.dayNameFromDayNum(
                        day
                    ), day, 0, 0
                )
            )
        }

        _separateDayValues.value = requestedDays
    }

    fun refreshTotalHoursRequestedTextColor() {
        _hoursToBeUsedText.value = getTotalTimeToBeUsedForBenefitRequest()
    }

    /**
     * With both dates set, this queries pending or approved requests that overlap them, excluding
     * the request being edited, and stores the dates it finds before setting the flag. With either
     * date missing, the flag is set to false and overlappingRequestDates keeps its last value.
     */
    private fun checkForOverlappingRequests() {
        val startDate = entitlementStartDateLiveData.value?.toDate()
        val endDate = entitlementEndDateLiveData.value?.toDate()
        val ignoredRequestId = _previousTimecardToEdit?.requestId

        if (startDate != null && endDate != null) {
            viewModelScope.launch(exceptionHandler) {
                overlappingRequestDates.value = useCaseRequestDateOverlap.getPendingOrApprovedOverlappingTimeOffRequestDates(startDate, endDate, ignoredRequestId)
                _isOverlappingRequest.value = overlappingRequestDates.value?.isNotEmpty() == true
            }
        } else {
            _isOverlappingRequest.value = false
        }
    }

    /**
     * allowOverlappingDates only matters for entitlements. With NONE selected, nothing is sent.
     */
    fun submitRequest(allowOverlappingDates: Boolean) {
        when (selectedTypeLiveData.value) {
            SelectedType.TIMECARD_EDIT -> submitPunchRequest()
            SelectedType.ENTITLEMENT -> submitBenefitRequest(allowOverlappingDates)
            else -> return
        }
    }

    /**
     * Assigning either date triggers the overlap check through the mediator.
     */
    fun setEntitlementStartDate(pickerDate: PickerDate) {
        _entitlementStartDate.value = pickerDate
    }

    fun setEntitlementEndDate(pickerDate: PickerDate?) {
        _entitlementEndDate.value = pickerDate
    }

    fun hasStartAndEndDate(): Boolean {
        return !(_entitlementStartDate.value == null) && !(_entitlementEndDate.value == null)
    }

    /**
     * Compares with PickerDate's equals, so a null selection counts as unchanged only while no
     * start date is set.
     */
    fun hasStartDateChanged(selectedDate: PickerDate?): Boolean {
        return !(selectedDate == _entitlementStartDate.value)
    }

    fun hasEndDateChanged(selectedDate: PickerDate?): Boolean {
        return !(selectedDate == _entitlementEndDate.value)
    }
}
