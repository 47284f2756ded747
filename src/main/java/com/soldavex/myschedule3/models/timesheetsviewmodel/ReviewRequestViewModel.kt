/*
 * Backs the screen that reviews an entitlement request before it is sent. On creation it copies
 * the entered comment and hours map from the shared view model into state flows the screen reads.
 * submitRequest builds the request from the shared view model's selections through
 * UseCaseReviewRequest, sends it through the repository, logs an analytics event and then
 * publishes a one-button confirmation through dialogInfo. If that coroutine fails, its exception
 * handler publishes an error dialog instead. The loading utility tracks the job until it
 * completes.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.extensions.unwrapWithWarning
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.bottomtabs.TimesheetsAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built through Factory so the caller supplies the SharedViewModel, which holds every input this
 * review reads and is partly reset once the confirmation is acknowledged.
 */
class ReviewRequestViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val zalbetiaManager: ZalbetiaManager,
    private val amplitudeManager: TimesheetsAmplitudeManager
) : AndroidViewModel(app) {
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): ReviewRequestViewModel
    }

    companion object {
        /**
         * Passed to unwrapWithWarning as the alternative reason value for the analytics event, so
         * the event can still be built from timesheetsSelectedReason.
         */
        private val INVALID_CONFIG_ITEM = ConfigurationItem(
            id = 0,
            code = "INVALID",
            description = "INVALID",
            configType = "INVALID"
        )
    }

    /**
     * returns live data for the utility that will control displaying a full screen loading indicator.
     */
    val isLoading = loadingUtil.isLoading()

    /**
     * NONE means no dialog; success and error paths both replace this value, and their callbacks
     * set it back to NONE.
     */
    private val _dialogInfo = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInfo: StateFlow<HebDialogInformation> get() = _dialogInfo
    private val defaultExceptionHandler =
        CoroutineExceptionHandler { _, e ->
            viewModelScope.launch(defaultDispatcher) {
                // UseCaseMs3ExceptionHandling turns the exception into dialog information, and the
                // lambda it receives resets the dialog to NONE.
                _dialogInfo.value = UseCaseMs3ExceptionHandling.handleException(e) {
                    _dialogInfo.value = HebDialogInformation.NONE
                }
            }
        }

    /**
     * contains the comment that was entered, formatted for display
     */
    private val _comments = MutableStateFlow("")
    val comments get() = _comments

    private val _formattedHoursMap = MutableStateFlow<Map<String, String>>(emptyMap())
    val formattedHoursMap get() = _formattedHoursMap

    /**
     * Both values are read once at construction, so later changes in the shared view model are not
     * reflected here.
     */
    init {
        _comments.value = UseCaseReviewRequest.formatComment(
            sharedViewModel.timesheetsComments
        )

        // An empty map stands in if timesheetsHoursFor cannot be unwrapped.
        _formattedHoursMap.value = sharedViewModel.timesheetsHoursFor.unwrapWithWarning(
            alternativeValue = emptyMap()
        )
    }

    /**
     * submits the benefit request, logs it to Amplitude and then shows a confirmation dialog
     */
    fun submitRequest() {
        // Steps run in order on defaultDispatcher: an exception from building or sending the
        // request skips the analytics call and the confirmation and goes to
        // defaultExceptionHandler instead.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // previousRequestId is null when timesheetRequestDetails holds no request.
            UseCaseReviewRequest.submitEntitlementRequest(
                previousRequestId = sharedViewModel.timesheetRequestDetails.value?.requestId,
                selectedDate = sharedViewModel.timesheetsSelectedDate,
                timesheetsSelectedEntitlement = sharedViewModel.timesheetsSelectedEntitlement,
                timesheetsSelectedReason = sharedViewModel.timesheetsSelectedReason,
                hoursFor = sharedViewModel.timesheetsHoursFor,
                comments = sharedViewModel.timesheetsComments
            ).let {
                repository.submitBenefitRequest(it)
            }

            logRequestToAmplitude()

            // The OK callback clears the dialog, entitlement date and request details. It then
            // selects tab index 1, navigates to the TimeSheets bottom tab, flags the requests for
            // refresh and finally shows the effort survey.
            _dialogInfo.value = HebDialogInformation.OneButtonHebDialogInformation(
                title = app.getString(R.string.your_unscheduled_time_off_request_has_been_submitted),
                body = app.getString(R.string.your_manager_will_review_your_request),
                positiveButtonText = app.getString(com.soldavex.core.R.string.ok),
                positiveButtonCallback = {
                    _dialogInfo.value = HebDialogInformation.NONE
                    sharedViewModel.addEntitlementDate = null
                    sharedViewModel.timesheetRequestDetails.value = null
                    sharedViewModel.timeSheetsTabSelected.value = 1
                    sharedViewModel.navigationDestination.value =
                        NavigationItem.BottomNavigation.TimeSheets
                    sharedViewModel.shouldRefreshTimesheetsRequest = true
                    zalbetiaManager.showSurvey(
                        ZalbetiaSurvey.REQUESTING_TIMESHEET_ENTITLEMENT_EFFORT
                    )
                }

            )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Reads the same shared selections used for the request. The reason and start date fall back
     * to INVALID_CONFIG_ITEM and "INVALID_DATE", and endDate is null because only one date is
     * selected.
     */
    private fun logRequestToAmplitude() {
        amplitudeManager.sendEntitlementRequestSent(
            requestType = EmployeeRequestType.Entitlement,
            payTypeId = sharedViewModel.timesheetsSelectedEntitlement?.id,
            payTypeName = sharedViewModel.timesheetsSelectedEntitlement?.description,
            reasonItem = sharedViewModel.timesheetsSelectedReason.unwrapWithWarning(
                alternativeValue = INVALID_CONFIG_ITEM
            ),
            startDate = sharedViewModel.timesheetsSelectedDate.unwrapWithWarning("INVALID_DATE"),
            endDate = null,
            interactionHistory = sharedViewModel.entitlementInteractionHistory.toCompressedJson(),
        )
    }
}
