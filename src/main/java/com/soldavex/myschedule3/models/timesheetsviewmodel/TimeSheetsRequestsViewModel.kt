/*
 * Loads timesheet requests for display as a map of card lists, starting once on creation and again
 * on each call to the load method. After each successful load it copies the flattened requests,
 * along with freshly loaded time off requests, into the shared view model. Any exception thrown
 * while loading is turned into dialog information on the error dialog flow, which the dialog's
 * dismiss callback resets to NONE. Selecting a card stores its details and a title key in the
 * shared view model before setting the navigation destination.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.PullToRefresh
import com.amplitude.ampli.RequestScreenViewed
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseNavigation
import com.soldavex.myschedule3.models.timeoffviewmodel.UseCaseLoadTimeOffRequest
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class TimeSheetsRequestsViewModel @AssistedInject constructor(
    @Assisted public val sharedViewModel: SharedViewModel,
    app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    public val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val commonAmplitudeManager: CommonAmplitudeManager,
) : AndroidViewModel(app) {

    /**
     * Reports true while a load started by loadTimesheetRequests is registered with loadingUtil
     * through addToLoadingUtilUntilComplete.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    private val _errorDialog: MutableStateFlow<HebDialogInformation> =
        MutableStateFlow(HebDialogInformation.NONE)

    /**
     * Starts empty, so collectors see an empty map until the first load finishes.
     */
    private val _timesheetRequests: MutableStateFlow<Map<String, List<TimesheetRequestsCardInfo>>> =
        MutableStateFlow(emptyMap())
    public val timesheetRequests: StateFlow<Map<String, List<TimesheetRequestsCardInfo>>> =
        _timesheetRequests.asStateFlow()

    /**
     * Must stay declared above the init block, because property initializers and init run in
     * source order and the first load already uses this handler. It launches a fresh coroutine to
     * map the throwable into dialog information whose dismiss callback resets the dialog.
     */
    private val defaultExceptionHandler =
        CoroutineExceptionHandler { _: CoroutineContext, exception: Throwable ->
            viewModelScope.launch(defaultDispatcher) {
                val information: HebDialogInformation =
                    UseCaseMs3ExceptionHandling.handleException(
                        exception,
                        errorDialogDismissCallback = { errorDialogDismissCallback() },
                    )
                _errorDialog.value = information
            }
        }

    init {
        // The first load sends no pull to refresh analytics event.
        loadTimesheetRequests(pullToRefresh = false)
    }

    /**
     * Exposes the mutable flow under the read-only StateFlow type.
     */
    public val errorDialog: StateFlow<HebDialogInformation>
        get() = _errorDialog

    private fun errorDialogDismissCallback() {
        _errorDialog.value = HebDialogInformation.NONE
    }

    /**
     * Loads timesheet requests from the API and sets the [_timesheetRequests] var with updated requests
     * @param pullToRefresh indicates if the Pull To Refresh analytics event should be sent
     */
    public fun loadTimesheetRequests(pullToRefresh: Boolean) {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            if (pullToRefresh) {
                coreAmplitudeManager.sendPullToRefresh("myschedule3", PullToRefresh.View.TIMESHEET_REQUESTS)
            }
            // If the use case throws, the following assignments are skipped, the shared view model
            // keeps its earlier lists, and the exception goes to defaultExceptionHandler.
            _timesheetRequests.value = UseCaseGetTimesheetRequests.getTimesheetRequests(
                ms3Repository = repository,
                ms3AppSettings = sharedViewModel.ms3AppSettings.value,
            )

            // Drops the grouping: for example, groups holding 2 and 3 cards give a list of 5
            // original requests.
            sharedViewModel.timesheetRequests = _timesheetRequests.value.values.flatten().map { it.originalRequest }

            sharedViewModel.timeOffRequests = UseCaseLoadTimeOffRequest.loadTimeOffRequestsForTimesheetsTab(
                ms3Repository = repository,
                pendingTimeOffRequestCallback = {
                },
                closedTimeOffRequestCallback = {
                },
                ms3AppSettings = sharedViewModel.ms3AppSettings.value,
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Does some work before navigating to the [NavigationItem.TimesheetRequestDetails] screen, where some
     * analytics might get sent and needed data saved into [SharedViewModel]
     * @param timesheetRequestsCardInfo data extracted from the [timesheetRequests], needed for all other
     * actions based on if/which type of request is selected. See [UseCaseNavigation.navigateToTimesheetRequestDetails]
     * for each type of action being executed
     */
    public fun navigateToTimesheetRequest(timesheetRequestsCardInfo: TimesheetRequestsCardInfo) {
        UseCaseNavigation.navigateToTimesheetRequestDetails(
            timesheetRequestData = timesheetRequestsCardInfo,
            amplitudeManager = commonAmplitudeManager,
        ) { _, _ ->
            sharedViewModel.timesheetRequestDetails.value = timesheetRequestsCardInfo
            // Stores a title key rather than display text: Punch requests get the punch key, and
            // every other type gets the entitlement key.
            sharedViewModel.timesheetRequestDetailsTopBarTitle =
                if (timesheetRequestsCardInfo.requestTypeId == EmployeeRequestType.Punch) {
                    "TIME_OFF_PUNCH_REQUEST"
                } else {
                    "TIME_SHEET_ENTITLEMENT_REQUEST_TITLE"
                }
            // Set last, so the details and title are already in the shared view model when the
            // destination changes.
            sharedViewModel.navigationDestination.value =
                NavigationItem.TimesheetRequestDetails
        }
    }

    /**
     * Sends analytics for a particular view
     */
    public fun sendTimesheetRequestsListViewed() {
        commonAmplitudeManager.sendRequestScreenViewed(
            RequestScreenViewed.RequestType.TIMESHEETS,
        )
    }

    /**
     * Only sharedViewModel is supplied when creating the view model; the other constructor
     * arguments come from injection.
     */
    @AssistedFactory
    public interface Factory {
        public fun create(sharedViewModel: SharedViewModel): TimeSheetsRequestsViewModel
    }
}
