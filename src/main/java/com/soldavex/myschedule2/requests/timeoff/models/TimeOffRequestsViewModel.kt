/*
 * Drives the time-off requests screen: refreshTimeoffRequests loads the request workflow and the
 * employee's requests from TimeOffRepository, then publishes a minimum allowed date and a
 * filtered, sorted request list as LiveData. Each repository call runs in viewModelScope under an
 * exception handler built from networkResult, and is registered with loadingUtil so that isLoading
 * covers work in progress. withinAllowedTime relies on the minimum date set by the most recent
 * refresh, while the mapping and remote-config helpers use no state of their own.
 */
package com.soldavex.myschedule2.requests.timeoff.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.DateUtils2
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.TimeOffRequest
import com.soldavex.myschedule2.requests.timeoff.repository.TimeOffRepository
import com.soldavex.myschedule2.schedule.models.BaseMyScheduleViewModel
import kotlinx.coroutines.launch
import java.util.Calendar
import javax.inject.Inject
import kotlin.Result

class TimeOffRequestsViewModel @Inject constructor(
        private val timeOffRepository: TimeOffRepository,
        private val loadingUtil: ViewModelLoadingUtil,
        private val sharedPrefsUtil: SharedPrefsUtil
) : BaseMyScheduleViewModel() {
    val networkResult = SingleLiveEvent<Result<String>>()
    private val exceptionHandler = LogileWebService.logileAPIExceptionHandler(networkResult)
    /**
     * Starts as an empty list so observers get an empty list, not a missing value, before the
     * first refresh completes.
     */
    private val _timeOffRequestsMutableLiveData = MutableLiveData<List<EmployeeRequest>>().also {
        it.value = emptyList()
    }
    private val _minimumAllowedDate = MutableLiveData<Calendar>()

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading()
    val newTimeOffRequestsLiveData: LiveData<List<EmployeeRequest>> = _timeOffRequestsMutableLiveData
    val minimumAllowedDate: LiveData<Calendar> = _minimumAllowedDate

    fun refreshTimeoffRequests() {
        viewModelScope.launch(exceptionHandler) {
            val requestWorkflow = timeOffRepository.getRequestWorkflow()
            // When this ends up null, for example because the workflow or its minDate is missing,
            // withinAllowedTime falls back to DateUtils2.minDaysForTimeOffRequest.
            _minimumAllowedDate.value = LogileDateUtils.getCalendarFromDateStringWithFormatType("yyyy-MM-dd'T'HH:mm:ssX", requestWorkflow?.minDate)
            _timeOffRequestsMutableLiveData.postValue(
                    timeOffRepository.getNewTimeOffRequests(LogileDateUtils.getCentralTimeZoneCalendar().time).filter {
                        it.requestTypeId == EmployeeRequestType.TimeOff.requestType
                    }.sortedWith(UseCaseTimeOffRequest.timeOffRequestComparator))
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun withinAllowedTime(employeeRequest: EmployeeRequest): Boolean {
        if (employeeRequest.startDate != null) {
            // Both day counts are measured against the current date plus one, and the request
            // passes when the minimum date's count does not exceed the start date's count; for
            // example, a minimum count of 3 against a start count of 5 gives 3 <= 5, which is
            // true.
            val datesBetween = DateUtils.getDaysBetween(employeeRequest.startDate, DateUtils.currentDate) + 1
            if (_minimumAllowedDate.value != null) {
                val requestDatesBetween = DateUtils.getDaysBetween(_minimumAllowedDate.value!!.time, DateUtils.currentDate) + 1
                return requestDatesBetween <= datesBetween
            } else {
                return DateUtils2.minDaysForTimeOffRequest <= datesBetween
            }
        }
        // A request without a start date is never treated as within the allowed time.
        return false
    }

    fun cancelTimeOffRequest(requestId: Int) {
        viewModelScope.launch(exceptionHandler) {
            timeOffRepository.cancelTimeOffRequest(requestId)
            // The list is reloaded only after the cancel call returns; if cancelling throws, no
            // refresh happens and the exception handler receives the error.
            refreshTimeoffRequests()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun mapEmployeeRequestToTimeOffRequest(employeeRequest: EmployeeRequest): TimeOffRequest {
        val requestType = if (TimeOffRequest.isAllDayTimeOffRequest(employeeRequest.timeRanges)) {
            TimeOffRequest.RequestType.DAY
        } else {
            TimeOffRequest.RequestType.HOURS_ONLY
        }
        // A missing end date makes the request end on its start date, and missing time ranges
        // become an empty list; the comments feed both the free-text reason and the review-by
        // date.
        return TimeOffRequest(employeeRequest.requestId,
                employeeRequest.employeeId,
                employeeRequest.startDate,
                employeeRequest.endDate ?: employeeRequest.startDate,
                employeeRequest.reasonCodeId,
                employeeRequest.reasonCodeName,
                TimeOffRequest.formattedFreeTextReason(employeeRequest.comments),
                employeeRequest.isClearDate,
                employeeRequest.timeRanges ?: listOf(),
                TimeOffRequest.getReviewByDate(employeeRequest.comments),
                requestType
        )
    }

    /**
     * Returns the remote boolean only when that exact key appears among the keys with its prefix;
     * if the key is absent, takeIf yields null and the result defaults to true.
     */
    fun enableSwipeOnAcceptedRequests(remoteConfig: FirebaseRemoteConfig) =
            remoteConfig.getKeysByPrefix("ms2_allow_edit_cancel_requests_ui").contains("ms2_allow_edit_cancel_requests_ui")
                    .takeIf { it }?.let {
                        remoteConfig.getBoolean("ms2_allow_edit_cancel_requests_ui")
                    } ?: true
}
