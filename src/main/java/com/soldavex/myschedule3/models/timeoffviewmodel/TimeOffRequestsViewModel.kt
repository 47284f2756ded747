/*
 * Backs the time-off requests tab. On creation it loads requests through
 * UseCaseLoadTimeOffRequest, pushes the pending and closed lists into LiveData, and stores the
 * returned result on the shared view model. Failures in that load reach a coroutine exception
 * handler, which posts an error dialog that resets to NONE when dismissed. The navigation methods
 * write the chosen request and the destination into the shared view model, which each instance
 * gets through an assisted factory.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.amplitude.ampli.CreateTimeOffStart
import com.amplitude.ampli.PullToRefresh
import com.amplitude.ampli.RequestScreenViewed
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseNavigation
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class TimeOffRequestsViewModel @AssistedInject constructor(
    @Assisted private val sharedViewModel: SharedViewModel,
    app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val timeOffAmplitudeManager: TimeOffAmplitudeManager,
    private val commonAmplitudeManager: CommonAmplitudeManager,
    private val coreAmplitudeManager: CoreAmplitudeManager,
) : AndroidViewModel(app) {

    /**
     * Dagger supplies every other constructor argument, so callers pass only the shared view model
     * to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): TimeOffRequestsViewModel
    }

    /**
     * Both lists are filled with postValue from the background dispatcher, so observers see them
     * on a later main-thread pass.
     */
    val pendingTimeOffRequests = MutableLiveData<List<TimeOffRequestsUIData>>()
    val closedTimeOffRequests = MutableLiveData<List<TimeOffRequestsUIData>>()

    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    private val _errorDialog = MutableLiveData<HebDialogInformation>()
    val errorDialog: LiveData<HebDialogInformation>
        get() = _errorDialog

    /**
     * This is handed over as the dialog's dismiss callback. It uses setValue, so it has to run on
     * the main thread.
     */
    private fun errorDialogDismissCallback() {
        _errorDialog.value = HebDialogInformation.NONE
    }

    /**
     * The handler gets uncaught exceptions from coroutines launched with it, such as the load in
     * loadTimeOffRequests. It starts a new coroutine and uses postValue because it may run on a
     * background thread.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            _errorDialog.postValue(
                UseCaseMs3ExceptionHandling.handleException(throwable = exception) {
                    errorDialogDismissCallback()
                }
            )
        }
    }

    /**
     * The flag only decides whether a pull-to-refresh analytics event is sent, and both paths
     * reload the same way.
     */
    fun loadTimeOffRequests(pullToRefresh: Boolean) {
        // The job is registered with loadingUtil until it completes, which keeps isLoading true
        // during the fetch.
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            if (pullToRefresh) {
                coreAmplitudeManager.sendPullToRefresh(
                    "myschedule3",
                    view = PullToRefresh.View.TIME_OFF_REQUESTS
                )
            }
            sharedViewModel.timeOffRequests = UseCaseLoadTimeOffRequest.loadTimeOffRequestsForTimeoffTab(
                    ms3Repository = repository,
                    pendingTimeOffRequestCallback = {
                        pendingTimeOffRequests.postValue(it)
                    },
                    closedTimeOffRequestCallback = {
                        closedTimeOffRequests.postValue(it)
                    },
                    ms3AppSettings = sharedViewModel.ms3AppSettings.value
                )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * This runs after the property initializers above it, so defaultExceptionHandler and isLoading
     * already exist when the first load starts.
     */
    init {
        loadTimeOffRequests(false)
    }

    /**
     * Records a request-screen view with the time-off request type.
     */
    fun sendShiftRequestsListViewed() {
        commonAmplitudeManager.sendRequestScreenViewed(requestType = RequestScreenViewed.RequestType.TIME_OFF)
    }

    /**
     * The callback ignores its two arguments and sets the details before the destination, so the
     * details screen finds its request already in place.
     */
    fun navigateToTimeOffRequestDetails(timeOffRequestData: TimeOffRequestsUIData) {
        UseCaseNavigation.navigateToTimeOffRequestDetails(
            timeOffRequestData,
            commonAmplitudeManager,
        ) { _, _ ->
            sharedViewModel.timeOffRequestDetails.value = timeOffRequestData
            sharedViewModel.navigationDestination.value = NavigationItem.TimeOffDetails
        }
    }

    fun navigateToNewTimeOffRequest(source: CreateTimeOffStart.EntryPoint) {
        // Clears any previously selected request before it opens the new-request screen.
        sharedViewModel.timeOffRequestDetails.value = null
        timeOffAmplitudeManager.sendCreateTimeOffStart(source)
        sharedViewModel.navigationDestination.value =
            NavigationItem.NewTimeOffRequest

    }
}
