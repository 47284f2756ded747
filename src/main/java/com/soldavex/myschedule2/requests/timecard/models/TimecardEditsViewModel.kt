/*
 * Holds the UI state for an employee's punch and benefit timecard requests and lets the user
 * cancel one. Each operation launches in viewModelScope with exceptionHandler, so failures land in
 * networkResult, and registers its job with loadingUtil so isLoading covers it. The two lists are
 * published through separate LiveData. cancelRequest calls the repository, then relaunches both
 * refreshes before sending analytics and setting requestDeletionSuccess.
 */
package com.soldavex.myschedule2.requests.timecard.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.analytics.Ms2AmplitudeManager
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import java.util.Calendar
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.launch

/**
 * Model for the timecard edits UI
 */
open class TimecardEditsViewModel @Inject constructor(
        private val timecardEditsRepository: TimecardEditsRepository,
        private val loadingUtil: ViewModelLoadingUtil,
        private val sharedPrefsUtil: SharedPrefsUtil,
        private val amplitudeManager: Ms2AmplitudeManager,
) : ViewModel() {
    val networkResult = SingleLiveEvent<Result<String>>()

    /**
     * Failures inside the coroutines below (and the summary's location lookup) are routed through
     * this handler into networkResult instead of crashing the scope.
     */
    protected val exceptionHandler = networkResult.let { LogileWebService.logileAPIExceptionHandler(networkResult = it) }

    private val _punchRequests = MutableLiveData<List<EmployeeRequest>>()
    private val _benefitsRequests = MutableLiveData<List<EmployeeRequest>>()

    val punchRequests: LiveData<List<EmployeeRequest>>
        get() = _punchRequests

    val benefitsRequests: LiveData<List<EmployeeRequest>>
        get() = _benefitsRequests


    fun isLoading() = loadingUtil.isLoading()

    /**
     * Stays null until a cancellation gets past the repository call. It is only ever set to true
     * and never reset here, so a failed cancel leaves the previous value in place.
     */
    var requestDeletionSuccess: Boolean? = null

    /**
     * Gets an employee's punch requests
     */
    fun refreshPunchRequests() {
        viewModelScope.launch(exceptionHandler) {
            // The window starts 100 days before now, computed in Central time. For example, on day
            // 110 of a year it starts on day 10.
            val startDate = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE).apply {
                add(Calendar.DATE, -100)
            }.time
            val result = timecardEditsRepository.getEmployeeRequests(startDate = startDate, type = EmployeeRequestType.Punches)
            // A null result becomes an empty list, so observers always receive a list, ordered
            // with the latest startDate first.
            _punchRequests.postValue(result.orEmpty().sortedByDescending { it.startDate })
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Gets an employee's benefits requests
     */
    fun refreshBenefitRequests() {
        viewModelScope.launch(exceptionHandler) {
            val startDate = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE).apply {
                add(Calendar.DATE, -100)
            }.time
            val result = timecardEditsRepository.getEmployeeRequests(startDate = startDate, type = EmployeeRequestType.Benefits)
            // Uses the same 100-day window and ordering as the punch list, but asks for benefit
            // requests.
            _benefitsRequests.postValue(result.orEmpty().sortedByDescending { it.startDate })
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Cancels an employee's punch or benefit request
     */
    fun cancelRequest(request: EmployeeRequest) {
        viewModelScope.launch(exceptionHandler) {
            // A request without an id fails here before any network call, and the handler reports
            // it.
            val requestId = request.requestId ?: throw Exception("Missing requestId")
            timecardEditsRepository.cancelRequest(requestId)
            // Both refreshes launch their own coroutines and return at once, so the lists may
            // still be loading when the event is sent and the flag is set.
            refreshPunchRequests()
            refreshBenefitRequests()
            // Any other request type sends no analytics event but still counts as a success.
            when {
                request.requestsType == EmployeeRequestType.Punches -> amplitudeManager.sendPunchCancelled()
                request.requestsType == EmployeeRequestType.Benefits -> amplitudeManager.sendEntitlementCancelled()
            }
            requestDeletionSuccess = true
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Whether swiping is enabled on accepted requests, per remote config; defaults to true
     */
    fun enableSwipeOnAcceptedRequests(remoteConfig: FirebaseRemoteConfig): Boolean =
            remoteConfig.getKeysByPrefix("ms2_allow_edit_cancel_requests_ui").run {
                // Checking the key set first means a key absent from remote config yields true,
                // not getBoolean's fallback for it.
                if (contains("ms2_allow_edit_cancel_requests_ui")) {
                    remoteConfig.getBoolean("ms2_allow_edit_cancel_requests_ui")
                } else true
            }
}
