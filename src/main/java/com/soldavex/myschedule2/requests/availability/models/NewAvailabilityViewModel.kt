/*
 * Holds the state of a multi-step form for building a new availability request and sends the
 * finished request through AvailabilityRepository. Each setter stores one answer in LiveData and
 * moves requestStep forward, so the screen can show the next part of the form. On creation, the
 * workflow's allowed date range is loaded, falling back to today through 52 weeks ahead in Central
 * time. createAvailabilityRequest gathers the current values into CreateAvailabilityRequestData.
 * Every network call is tracked by loadingUtil and reports errors to networkResult through the
 * shared exception handler.
 */
package com.soldavex.myschedule2.requests.availability.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.logile.AvailabilityRequest
import com.soldavex.myschedule2.logile.Duration
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.requests.availability.repository.AvailabilityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class NewAvailabilityViewModel @Inject constructor(
    private val availabilityRepository: AvailabilityRepository,
    private val userProfileRepository: UserProfileRepository,
    private val loadingUtil: ViewModelLoadingUtil
) : ViewModel() {
    /**
     * orderNumber sets how far the form has progressed; OPEN_AVAILABILITY and AVAILABILITY_BY_DAY
     * share 3, so the user can switch between them without being treated as moving backward.
     */
    enum class RequestStep(val orderNumber: Int) {
        DURATION_TYPE(0),
        DURATION_RANGE(1),
        REASON_CODE(2),
        OPEN_AVAILABILITY(3),
        AVAILABILITY_BY_DAY(3)
    }

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading()
    private val _requestStep = MutableLiveData<RequestStep>()
    private val _durationType = MutableLiveData<Duration?>()

    private val _selectedWeek = MutableLiveData<Map<String, Date>?>() // value(date) is the chosen week
    private val _openAvailability = MutableLiveData(true)
    private val _weekAvailableTimes = MutableLiveData<Map<String, AvailableTimes>>(initAvailableTimes())
    private val _availabilityReasonCode = MutableLiveData<PicklistEntry?>()

    // Min and max dates allowed; if the workflow doesn't supply them,
    // they default to today and 52 weeks from today
    private val defaultMinDate = LogileDateUtils.getCentralTimeZoneCalendar().time
    /**
     * Lazy, so the Central-time calendar is built only when defaultMaxDate is first read, which
     * already happens during construction through maximumDateAllowed.
     */
    private val defaultMaxDate: Date by lazy {
        val centralCalendar = LogileDateUtils.getCentralTimeZoneCalendar()
        centralCalendar.add(Calendar.WEEK_OF_YEAR, DEFAULT_NUMBER_OF_WEEKS_TO_SHOW)
        centralCalendar.time
    }
    /**
     * Starts at the defaults and is replaced when getRequestWorkflow finishes, so a value read
     * before the workflow loads may still be the default.
     */
    var minimumDateAllowed: Date = defaultMinDate
    var maximumDateAllowed: Date = defaultMaxDate
    /**
     * Assigned from outside; findConflictingRequest only searches this list, so an empty list
     * means no conflict is ever found.
     */
    var availabilityRequests: List<EmployeeRequest> = listOf()

    val durationType: LiveData<Duration?>
        get() = _durationType

    val selectedWeek: LiveData<Map<String, Date>?>
        get() = _selectedWeek

    val openAvailability: LiveData<Boolean>
        get() = _openAvailability

    val weekAvailableTimes: LiveData<Map<String, AvailableTimes>>
        get() = _weekAvailableTimes

    val availabilityReasonCode: LiveData<PicklistEntry?>
        get() = _availabilityReasonCode

    val requestStep: LiveData<RequestStep>
        get() = _requestStep

    val networkResult = SingleLiveEvent<kotlin.Result<String>>()
    /**
     * The handler is given networkResult as a MutableLiveData, so failures from every coroutine
     * launched with it arrive on the same event stream as the success message.
     */
    private val exceptionHandler = LogileWebService.logileAPIExceptionHandler(networkResult as MutableLiveData<kotlin.Result<String>>)

    init {
        getRequestWorkflow()
    }

    fun setDurationType(durationType: Duration) {
        // postValue applies the value later on the main thread, so durationType.value may still
        // hold the old value right after this call.
        _durationType.postValue(durationType)
        advanceSteps(RequestStep.DURATION_TYPE)
    }

    fun setSelectedWeek(week: Map<String, Date>) {
        _selectedWeek.postValue(week)
        advanceSteps(RequestStep.DURATION_RANGE)
    }

    fun setOpenAvailability(openAvailability: Boolean) {
        _openAvailability.postValue(openAvailability)
        val step = if (openAvailability) RequestStep.OPEN_AVAILABILITY else RequestStep.AVAILABILITY_BY_DAY
        advanceSteps(step)
    }

    fun setReasonCode(reasonCode: PicklistEntry) {
        _availabilityReasonCode.postValue(reasonCode)
        advanceSteps(RequestStep.REASON_CODE)
    }

    fun setWeekAvailableTimes(weekAvailableTimes: Map<String, AvailableTimes>) {
        // Set right away with value rather than posted, so it must be called on the main thread.
        _weekAvailableTimes.value = weekAvailableTimes
    }

    fun createAvailabilityRequest() {
        val requestDurationType = durationType.value
        val requestWeek = selectedWeek.value
        val requestOpenAvailability = openAvailability.value
        val requestAvailableTimes = weekAvailableTimes.value
        // The picklist entry's value string is parsed as the numeric reason id; with no reason
        // chosen this is null.
        val requestReason: Int? = availabilityReasonCode.value?.value?.toInt()
        val dataNeeded = CreateAvailabilityRequestData(duration = requestDurationType,
            selectedWeek = requestWeek,
            openAvailability = requestOpenAvailability,
            weekAvailableTimes = requestAvailableTimes,
            reasonCodeId = requestReason)
        viewModelScope.launch(exceptionHandler) {
            val createdRequest = availabilityRepository.createAvailabilityRequest(createAvailabilityRequestData = dataNeeded)
            // A null result from the repository posts nothing, so the screen gets no success
            // message and no error.
            if (createdRequest != null) {
                networkResult.value = kotlin.Result.success("New Request Submitted")
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun getRequestWorkflow() {
        viewModelScope.launch(exceptionHandler) {
            val requestWorkflow = availabilityRepository.getRequestWorkflow()
            minimumDateAllowed = requestWorkflow?.getMinDateAsDate() ?: defaultMinDate
            maximumDateAllowed = requestWorkflow?.getMaxDateAsDate() ?: defaultMaxDate
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun updateAvailabilityRequest(request: AvailabilityRequest) {
        viewModelScope.launch(exceptionHandler) {
            availabilityRepository.updateAvailabilityRequest(request = request)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun deleteAvailabilityRequest(employeeRequest: EmployeeRequest) {
        viewModelScope.launch(exceptionHandler) { availabilityRepository.deleteAvailabilityRequest(request = employeeRequest) }
            .addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * True if open availability is on, or if at least one day in the week map is marked available;
     * a null map with open availability off gives false.
     */
    fun hasAvailability(): Boolean =
        openAvailability.value == true || weekAvailableTimes.value?.any { it.value.isAvailable } == true

    /**
     * Returns the first stored request whose permanent flag matches the chosen duration, whose
     * status is Pending or ActionPending, and that starts on the Monday of the selected week. Any
     * duration other than PERMANENT is matched against non-permanent requests.
     */
    fun findConflictingRequest(): EmployeeRequest? = availabilityRequests.firstOrNull { availabilityRequest ->
        val isCorrectDurationType =
            when (durationType.value) {
                Duration.PERMANENT -> availabilityRequest.isPermanent
                else -> !availabilityRequest.isPermanent
            }
        if (isCorrectDurationType) {
            if (availabilityRequest.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Pending || availabilityRequest.requestStatusId == EmployeeRequest.EmployeeRequestStatus.ActionPending) {
                availabilityRequest.startsMondayOfWeek(selectedWeek.value)
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun advanceSteps(requestStep: RequestStep) {
        // With no step recorded yet, the given step is stored as is, whatever its order.
        val order: Int = _requestStep.value?.orderNumber ?: run {
            _requestStep.postValue(requestStep)
            return
        }
        // The step only moves forward or stays at the same level. For example, at REASON_CODE (2),
        // calling setSelectedWeek passes DURATION_RANGE (1); 2 <= 1 is false, so the step stays at
        // REASON_CODE.
        if (order <= requestStep.orderNumber) {
            _requestStep.postValue(requestStep)
        }
    }

    /**
     * Seeds one default AvailableTimes entry for each weekday name in Monday-first order, so the
     * per-day map always has all seven days before the user edits it.
     */
    private fun initAvailableTimes(): MutableMap<String, AvailableTimes> {
        val availableTimes = mutableMapOf<String, AvailableTimes>()
        DateUtils2.weekdayListMondayFirst.forEach { dayOfWeek -> availableTimes[dayOfWeek] = AvailableTimes.default() }
        return availableTimes
    }

    companion object {
        const val DEFAULT_NUMBER_OF_WEEKS_TO_SHOW = 52
    }
}
