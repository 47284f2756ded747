/*
 * Loads an employee's availability for the published schedule weeks and their availability
 * requests, and exposes both as state flows for the UI to collect. Actions such as cancelling,
 * navigating and analytics go through a SharedViewModel supplied through an assisted factory.
 * Creating the object starts the availability fetch, the workflow and reason-code fetch and the
 * request-list load as separate coroutines on defaultDispatcher. A coroutine launched with
 * defaultExceptionHandler that fails ends up as an error dialog in dialogInfo. Request cards carry
 * callbacks into showCancelRequestConfirmationDialog, which leads to confirming, cancelling and
 * then a canceled dialog that returns to the Availability tab.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.PullToRefresh
import com.amplitude.ampli.RequestScreenViewed
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.AvailabilityAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.EntryPoint
import com.soldavex.myschedule3.models.data.availability.AvailabilityUiInformation
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.DateJsonAdapter
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Only sharedViewModel is passed in by the caller through Factory; the rest come from injection.
 * app serves as the AndroidViewModel application and supplies the week_of string.
 */
class AvailabilityViewModel @AssistedInject constructor(
    @Assisted private val sharedViewModel: SharedViewModel,
    internal val repository: MySchedule3Repository,
    internal val defaultDispatcher: CoroutineDispatcher,
    private val loadingUtil: ViewModelLoadingUtil,
    internal val coreAmplitudeManager: CoreAmplitudeManager,
    private val commonAmplitudeManager: CommonAmplitudeManager,
    private val availabilityAmplitudeManager: AvailabilityAmplitudeManager,
    private val app: Application
) : AndroidViewModel(app) {
    /**
     * Callers build instances through this factory so that the SharedViewModel their screen holds
     * is handed in at run time.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): AvailabilityViewModel
    }

    /**
     * Starts as an empty map and is replaced as a whole each time loadAvailabilityRequests
     * succeeds, so collectors see an empty map until the first load finishes.
     */
    internal val _availabilityRequestsToShow =
        MutableStateFlow<Map<String, List<AvailabilityRequestCardInfo>>>(mapOf())
    val availabilityRequestsToShow = _availabilityRequestsToShow.asStateFlow()

    /**
     * NONE means no dialog is shown; every dialog set in this class gets a dismiss or confirm path
     * that moves it on from the current value.
     */
    internal val _dialogInfo = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInfo: StateFlow<HebDialogInformation> get() = _dialogInfo
    /**
     * Filled by getAvailabilityRequestsWorkflow and stays null until that call succeeds.
     */
    private val _requestWorkFlow: MutableStateFlow<RequestWorkflow?> = MutableStateFlow(null)
    /**
     * Follows the jobs registered with loadingUtil through addToLoadingUtilUntilComplete; jobs
     * launched without that call do not affect it.
     */
    val isLoading = loadingUtil.isLoading()

    /**
     * The handler runs after the failed coroutine has ended, so it launches a fresh coroutine to
     * publish the error dialog, and the dialog's dismiss callback sets NONE again.
     */
    private val defaultExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch(defaultDispatcher) {
                _dialogInfo.value = UseCaseMs3ExceptionHandling.handleException(
                    throwable = exception,
                    errorDialogDismissCallback = { _dialogInfo.value = HebDialogInformation.NONE }
                )
            }
        }
    /**
     * Written only by getEmployeeAvailability; navigateToNewAvailabilityRequest reads the first
     * item of its first entry.
     */
    private val _formattedAvailability: MutableStateFlow<Map<String, List<AvailabilityUiInformation>>> =
        MutableStateFlow(mapOf())
    val formattedAvailability: StateFlow<Map<String, List<AvailabilityUiInformation>>>
        get() = _formattedAvailability

    /**
     * Seeded in init from the card stored in sharedViewModel and stays null when none is stored.
     */
    private val _requestCardInfo = MutableStateFlow<AvailabilityRequestCardInfo.AvailabilityRequestDetails?>(null)
    val requestCardInfo: StateFlow<AvailabilityRequestCardInfo.AvailabilityRequestDetails?> get() = _requestCardInfo
    private val _preferredHoursRequestCardInfo = MutableStateFlow<AvailabilityRequestCardInfo.PreferredHoursRequestDetails?>(null)
    val preferredHoursRequestCardInfo: StateFlow<AvailabilityRequestCardInfo.PreferredHoursRequestDetails?> get() = _preferredHoursRequestCardInfo

    /**
     * The launches return at once, so the card copying below runs before any fetch has finished.
     */
    init {
        getEmployeeAvailability(false)
        getAvailabilityRequestsWorkflow()
        // If a card is stored, the block below replaces this value with a copy whose button points
        // at this instance; if none is stored, it stays null.
        _requestCardInfo.value = sharedViewModel.availabilityRequestDetailsCardInfo.value
        // Rebuild the stored cards so their cancel action targets this view model
        sharedViewModel.availabilityRequestDetailsCardInfo.value?.let { details ->
            _requestCardInfo.value = AvailabilityRequestCardInfo.AvailabilityRequestDetails(
                details.requestId,
                details.title,
                details.reviewStatus,
                details.dateMessage,
                details.status,
                details.requestType,
                details.reason,
                details.dayDetails,
                details.comments,
                details.requestSubmission,
                details.totalHoursForWeek,
                details.reviewerInfo,
                details.originalRequest,
                details.requestTitle,
                details.buttonTitle
            ) { showCancelRequestConfirmationDialog(details.originalRequest) }
        }
        // Copies the stored preferred-hours card field by field so that buttonOnClick opens this
        // instance's cancel confirmation for the same originalRequest.
        sharedViewModel.preferredHoursRequestDetailsCardInfo.value?.let { details ->
            _preferredHoursRequestCardInfo.value = AvailabilityRequestCardInfo.PreferredHoursRequestDetails(
                requestId = details.requestId,
                title = details.title,
                reviewStatus = details.reviewStatus,
                dateMessage = details.dateMessage,
                status = details.status,
                requestType = details.requestType,
                reason = details.reason,
                preferredHoursDayList = details.preferredHoursDayList,
                comments = details.comments,
                requestSubmission = details.requestSubmission,
                reviewerInfo = details.reviewerInfo,
                originalRequest = details.originalRequest,
                requestTitle = details.requestTitle,
                buttonTitle = details.buttonTitle,
                preferredWeeklyHours = details.preferredWeeklyHours,
                preferredWorkDays = details.preferredWorkDays,
                buttonOnClick = { showCancelRequestConfirmationDialog(details.originalRequest) }
            )
        }
        // Passes false, so the first load sends no pull-to-refresh event.
        loadAvailabilityRequests(false)
    }

    /**
     * Sends the pull-to-refresh event only when the user asked for the refresh. Each card gets a
     * cancel callback into showCancelRequestConfirmationDialog. If the load throws, the previous
     * map stays and the handler shows the error dialog.
     */
    fun loadAvailabilityRequests(pullToRefresh: Boolean) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
                if (pullToRefresh) coreAmplitudeManager.sendPullToRefresh("myschedule3", PullToRefresh.View.AVAILABILITY_REQUESTS)
                _availabilityRequestsToShow.value =
                    UseCaseGetAvailabilityRequests.getAvailabilityRequests(repository) { request ->
                        showCancelRequestConfirmationDialog(request)
                    }
            }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Runs on the caller's thread with no coroutine or loading tracking.
     */
    fun sendAvailabilityRequestListViewed() {
        commonAmplitudeManager.sendRequestScreenViewed(requestType = RequestScreenViewed.RequestType.AVAILABILITY)
    }

    /**
     * Each required field falls back to 0 or "" after logging an UnexpectedDataError, so the event
     * is still sent. For example, a null requestId is logged and sent as 0. endDate, payTypeId and
     * payTypeName stay nullable and are passed on without a log.
     */
    private fun sendAvailabilityRequestViewed(request: EmployeeRequest) {
        val requestTypeID = request.requestTypeId?.requestType ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        val requestTypeDescription = request.requestType ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        // Uses the same formatter as the JSON date adapter, so the analytics date matches the
        // format in the API data.
        val startDate = request.startDate?.format(DateJsonAdapter.FORMATTER) ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val endDate = request.endDate?.format(DateJsonAdapter.FORMATTER)
        val reqStatusId = request.requestStatusId?.requestStatusId ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        val requestStatus = request.requestStatus ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val requestReasonId = request.reasonCodeId ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        val requestReason = request.reasonCodeName ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val buildRequestId = request.requestId ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        commonAmplitudeManager.sendRequestDetailsViewed(
            requestId = buildRequestId,
            requestTypeId = requestTypeID,
            requestTypeName = requestTypeDescription,
            startDate = startDate,
            endDate = endDate,
            statusId = reqStatusId,
            statusName = requestStatus,
            reasonCodeId = requestReasonId,
            reasonCodeName = requestReason,
            payTypeId = request.payTypeId,
            payTypeName = request.payTypeName
        )
    }

    /**
     * Confirming runs onRequestSelectedToCancel for this request, and dismissing sets the dialog
     * back to NONE.
     */
    internal fun showCancelRequestConfirmationDialog(selectedRequest: EmployeeRequest) {
        _dialogInfo.value =
            UseCaseCancelAvailabilityRequest.createConfirmationDialog(
                selectedRequest,
                { onRequestSelectedToCancel(selectedRequest) }
            ) { _dialogInfo.value = HebDialogInformation.NONE }
    }

    /**
     * Clears the confirmation dialog before the cancel call so it is not left on screen while
     * loading. On success, cancelRequest is given showRequestCanceledDialog to call. The refresh
     * flag is set only if cancelRequest returns without throwing; otherwise the handler shows the
     * error dialog and the flag stays unchanged.
     */
    private fun onRequestSelectedToCancel(request: EmployeeRequest) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
                _dialogInfo.value = HebDialogInformation.NONE
                UseCaseCancelAvailabilityRequest.cancelRequest(
                    request,
                    repository,
                    commonAmplitudeManager,
                    ::showRequestCanceledDialog
                )
                sharedViewModel.shouldRefreshAvailabilityRequest = true
            }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Runs the two repository calls in order, so if the workflow call throws, the reason codes are
     * never fetched. This job is not registered with loadingUtil.
     */
    private fun getAvailabilityRequestsWorkflow() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _requestWorkFlow.value = repository.getAvailabilityRequestWorkflow()
            sharedViewModel.requestCodes = repository.getRequestReasonCodes(EmployeeRequestType.Availability)
        }
    }

    /**
     * The dialog's action sets the shared navigation destination to the Availability bottom tab.
     */
    internal fun showRequestCanceledDialog() {
        _dialogInfo.value = UseCaseCancelAvailabilityRequest.createRequestCanceledDialog {
            sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Availability
        }
    }

    /**
     * Stores the card before setting the destination so that a view model created for the details
     * screen finds it, as this class's init does. The viewed event is sent after navigation has
     * been requested.
     */
    fun navigateToAvailabilityRequest(availabilityRequestCardInfo: AvailabilityRequestCardInfo.AvailabilityRequestDetails) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            sharedViewModel.availabilityRequestDetailsCardInfo.value = availabilityRequestCardInfo
            sharedViewModel.navigationDestination.value =
                NavigationItem.AvailabilityRequestDetails
            sendAvailabilityRequestViewed(availabilityRequestCardInfo.originalRequest)
        }
    }

    /**
     * Works like navigateToAvailabilityRequest but sends no viewed event for preferred-hours
     * cards.
     */
    fun navigateToPreferredHoursRequest(preferredHoursRequestCardInfo: AvailabilityRequestCardInfo.PreferredHoursRequestDetails) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            sharedViewModel.preferredHoursRequestDetailsCardInfo.value = preferredHoursRequestCardInfo
            sharedViewModel.navigationDestination.value =
                NavigationItem.PreferredHoursRequestDetails
        }
    }

    /**
     * Clears any stored details card so the new-request flow does not start from an old request.
     * The first callback reports the start event with the entry point passed back by the use case.
     * The second callback stores the current availability and analytics info before setting the
     * destination.
     */
    fun navigateToNewAvailabilityRequest(
        entryPoint: EntryPoint
    ) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            sharedViewModel.availabilityRequestDetailsCardInfo.value = null
            UseCaseAvailabilityNavigation.navigateToAvailabilityRequest(
                entryPoint,
                sharedViewModel.availabilityAnalyticsInformation,
                { startEntryPoint ->
                    availabilityAmplitudeManager.sendCreateNewAvailabilityStart(entryPoint = startEntryPoint) },
            ) { navInfo, destination ->
                sharedViewModel.currentAvailabilityDetails.value =
                    try {
                        // first() throws NoSuchElementException when the map or the first week's
                        // list is empty, for example before getEmployeeAvailability has finished.
                        // The catch turns that into an empty list of day details.
                        formattedAvailability.value.entries.first().value.first().dayDetails
                    } catch (e: Exception) {
                        emptyList()
                    }
                sharedViewModel.availabilityAnalyticsInformation = navInfo
                sharedViewModel.navigationDestination.value = destination
            }
        }
    }

    /**
     * The pull-to-refresh event is sent at once on the caller's thread, before the coroutine
     * starts. pullToRefresh is also passed on to the repository. schedule.first() throws when no
     * published weeks come back, so the formatted map keeps its old value and the error dialog
     * appears.
     */
    fun getEmployeeAvailability(pullToRefresh: Boolean) {
        if (pullToRefresh) coreAmplitudeManager.sendPullToRefresh("myschedule3", PullToRefresh.View.MY_AVAILABILITY)
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
                val schedule = repository.getPublishedScheduleWeeks(pullToRefresh)
                val firstSchWeek = schedule.first()
                // Preferred hours are requested only for the first published week's start date.
                val preferredHoursResponse = repository.getEmployeePreferredHours(firstSchWeek.startWeekDate)
                // The lambda returns the schedule already fetched above, so the use case reuses it
                // rather than calling the repository again.
                val availability = UseCaseGetEmployeeAvailability.getEmployeeAvailability(
                    publishedWeekRepoCall = { schedule },
                    getEmployeeScheduleRepoCall = { startDate, endDate -> repository.getAvailability(startDate, endDate) }
                )
                _formattedAvailability.value =
                    UseCaseGetEmployeeAvailability.formatAvailabilityList(
                        publishedWeeks = schedule,
                        availabilityList = availability,
                        weekOfString = app.applicationContext.getString(R.string.week_of),
                        employeePreferredHoursResponse = preferredHoursResponse
                    )
            }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Launched without loadingUtil tracking; if sending throws, the handler shows the error
     * dialog.
     */
    fun logMyAvailabilityViewed() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            availabilityAmplitudeManager.sendMyAvailabilityViewed()
        }
    }
}
