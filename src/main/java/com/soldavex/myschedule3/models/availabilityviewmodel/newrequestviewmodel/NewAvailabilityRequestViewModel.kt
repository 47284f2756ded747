/*
 * Backs the form for a new availability request. On creation it loads the request workflow and
 * reason codes from the repository, fills the week dropdowns and prefills the selections from the
 * shared view model's details card. User edits reach the state flows through the on-methods, and
 * four of those flows are combined into continueEnabled. navigateToAvailabilitySelections
 * snapshots the current values and hands the built request details and navigation target back to
 * the shared view model, while failures in launched coroutines surface as dialog info.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.requests.RequestWorkflow
import com.soldavex.myschedule3.models.data.requests.newrequest.RequestTypeSelection
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Only sharedViewModel is supplied at creation time, through Factory; the repository, dispatcher,
 * loading util and application come from injection.
 */
class NewAvailabilityRequestViewModel @AssistedInject constructor(
    @Assisted private val sharedViewModel: SharedViewModel,
    private val repository: MySchedule3Repository,
    internal val defaultDispatcher: CoroutineDispatcher,
    loadingUtil: ViewModelLoadingUtil,
    app: Application
): AndroidViewModel(app) {
    /**
     * Stays null until the init coroutine's repository call returns; prepopulateDetails reads it
     * afterwards, so it must be set before that step.
     */
    private val _requestWorkFlow = MutableStateFlow<RequestWorkflow?>(null)
    /**
     * Plain list rather than a flow, because only the string list derived from it in init reaches
     * the UI.
     */
    private var _requestCodes = listOf<ConfigurationItem>()
    private val _requestCodeUiInfo = MutableStateFlow(listOf<String>())
    /**
     * The ending-week list starts as the same list as this one and is replaced whenever a starting
     * week is chosen.
     */
    internal val _startingweeksUiInfo = MutableStateFlow(listOf<String>())
    internal val _endingWeeksUiInfo = MutableStateFlow(listOf<String>())
    /**
     * PERMANENT is the value until prepopulation or the user picks another type.
     */
    private val _requestSelection = MutableStateFlow(RequestTypeSelection.PERMANENT)
    /**
     * An empty string stands for no week chosen yet.
     */
    internal val _startingWeekSelection = MutableStateFlow("")
    internal val _endingWeekSelection = MutableStateFlow("")
    private val _reasonSelection = MutableStateFlow("")
    private val _comments = MutableStateFlow("")
    /**
     * Recomputed whenever any of the four inputs changes; comments are not an input, so editing
     * them never changes this value. With Lazily, the upstream starts on the first collector, and
     * the value is false until the first combination is computed.
     */
    val continueEnabled: StateFlow<Boolean> = combine(
        _startingWeekSelection,
        _endingWeekSelection,
        _reasonSelection,
        _requestSelection,
    ) { startingWeek, endingWeek, reason, requestSelection ->
        UseCaseNewAvailabilityRequests.getContinueButtonEnabled(
            startingWeek,
            endingWeek,
            reason,
            requestSelection
        )
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * The init job is registered with the same loading util, so this can report loading while that
     * job runs.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    /**
     * NONE means no dialog is shown.
     */
    internal val _dialogInfo = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    /**
     * Each caught exception launches a new coroutine that turns it into dialog info; the callback
     * passed to the handling use case resets the dialog to NONE.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            _dialogInfo.value = UseCaseMs3ExceptionHandling.handleException(exception) {
                _dialogInfo.value = HebDialogInformation.NONE
            }
        }
    }

    init {
        // The steps run in order: workflow, week lists, reason codes, then prepopulation, which
        // reads the workflow set first. If a repository call throws, the remaining steps are
        // skipped and the exception handler shows a dialog.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _requestWorkFlow.value = repository.getAvailabilityRequestWorkflow().also {
                _startingweeksUiInfo.value =
                    UseCaseNewAvailabilityRequests.getDropDownWeekInfo(it)
                // Both dropdowns begin with the same week list.
                _endingWeeksUiInfo.value = _startingweeksUiInfo.value
            }
            _requestCodes =
                repository.getRequestReasonCodes(EmployeeRequestType.Availability)
            _requestCodeUiInfo.value =
                UseCaseNewAvailabilityRequests.getRequestCodes(_requestCodes)

            // analytics information start
            sharedViewModel.availabilityAnalyticsInformation.flowStartTime = LocalDateTime.now()
            // analytics information end

            UseCaseNewAvailabilityRequests.prepopulateDetails(
                sharedViewModel.availabilityRequestDetailsCardInfo.value,
                _requestWorkFlow.value
            ) { selectionStartDate, selectionEndDate, selectionReason, selectionComments, selectionRequestType ->
                _startingWeekSelection.value = selectionStartDate
                _endingWeekSelection.value = selectionEndDate
                _reasonSelection.value = selectionReason
                _comments.value = selectionComments
                _requestSelection.value = selectionRequestType
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Callers build the view model through this factory so each instance receives the shared view
     * model it reads from and writes to.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            sharedViewModel: SharedViewModel
        ): NewAvailabilityRequestViewModel
    }

    fun getRequestCodeUiInfo() = _requestCodeUiInfo

    fun getStartingWeeksUiInfo(): StateFlow<List<String>> = _startingweeksUiInfo

    fun getEndingWeeksUiInfo(): StateFlow<List<String>> = _endingWeeksUiInfo

    fun getRequestSelection(): StateFlow<RequestTypeSelection> = _requestSelection

    fun getStartingWeekSelection(): StateFlow<String> = _startingWeekSelection

    fun getEndingWeekSelection(): StateFlow<String> = _endingWeekSelection

    fun getReasonSelection(): StateFlow<String> = _reasonSelection

    fun getComments(): StateFlow<String> = _comments

    fun getDialogInfo(): StateFlow<HebDialogInformation> = _dialogInfo

    /**
     * Like the other handlers that launch a coroutine, this writes the flow asynchronously on
     * defaultDispatcher, so the new value may not be visible the moment the call returns.
     */
    fun onRequestTypeSelected(selection: RequestTypeSelection) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _requestSelection.value = selection
        }
    }

    /**
     * The use case takes the picked index and label, the current starting-week list and the
     * current ending selection, and returns the new starting selection, a new ending-week list and
     * an ending selection, all three written through the callback.
     */
    fun onStartingWeekChanged(index: Int, updatedWeek: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            UseCaseNewAvailabilityRequests.onStartingWeekChanged(
                index,
                updatedWeek,
                _startingweeksUiInfo.value,
                _endingWeekSelection.value
            ) { selectionStartingWeek, selectionEndingWeeks, selectionEndingWeek ->
                _startingWeekSelection.value = selectionStartingWeek
                _endingWeeksUiInfo.value = selectionEndingWeeks
                _endingWeekSelection.value = selectionEndingWeek
            }
        }
    }

    fun onEndingWeekChanged(updatedWeek: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _endingWeekSelection.value = updatedWeek
        }
    }

    fun onReasonSelected(updatedReason: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _reasonSelection.value = updatedReason
        }
    }

    /**
     * Runs synchronously on the caller's thread with no coroutine or exception handler, unlike the
     * other handlers.
     */
    fun onCommentsChanged(comments: String) {
        UseCaseNewAvailabilityRequests.onCommentsChanged(comments) { _comments.value = it }
    }

    /**
     * Reads a snapshot of every selection plus the shared details card; the use case's callback
     * stores the built request details, destination and availability type on the shared view
     * model, where the next screen can read them.
     */
    fun navigateToAvailabilitySelections() {
        viewModelScope.launch(defaultExceptionHandler + defaultDispatcher) {
            UseCaseNewAvailabilityRequests.goToSelections(
                _requestSelection.value,
                _startingWeekSelection.value,
                _endingWeekSelection.value,
                _reasonSelection.value,
                _comments.value,
                sharedViewModel.availabilityRequestDetailsCardInfo.value
            ) { newRequestDetails, navigationDestination, availabilityType ->
                sharedViewModel.newAvailabilityRequestDetails.value = newRequestDetails
                sharedViewModel.navigationDestination.value = navigationDestination
                sharedViewModel.availabilityTypeSelected.value = availabilityType
            }
        }
    }
}
