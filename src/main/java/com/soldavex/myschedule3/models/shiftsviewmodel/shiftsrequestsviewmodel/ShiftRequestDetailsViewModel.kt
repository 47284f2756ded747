/*
 * Backs a screen that shows one shift request and lets the user cancel it. On creation it turns
 * the request focused in the shared view model into UI state. Formatting and cancelling run on the
 * injected dispatcher under one exception handler that turns failures into an error dialog. Both
 * jobs are tied to the loading util, so isLoading covers them. Cancelling goes from a confirmation
 * dialog to the use-case call, which gets a callback that shows a canceled dialog, and then sets
 * refresh flags on the shared view model.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.models.data.ShiftRequestDetailsUi
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * sharedViewModel is marked assisted, so it is passed in through Factory when the view model is
 * built, while every other dependency is injected.
 */
class ShiftRequestDetailsViewModel @AssistedInject constructor(
    private val app: Application,
    private val repository: MySchedule3Repository,
    private val userProfileRepository: UserProfileRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val webContentUtil: WebContentUtil,
    @Assisted val sharedViewModel: SharedViewModel,
    private val loadingUtil: ViewModelLoadingUtil,
    private val shiftsAmplitudeManager: ShiftsAmplitudeManager,
    val defaultDispatcher: CoroutineDispatcher
) : AndroidViewModel(app) {

    /**
     * Stays null until formatting finishes, and stays null for good if formatting throws.
     */
    private val _requestDetailsUi: MutableStateFlow<ShiftRequestDetailsUi?> = MutableStateFlow(null)
    val requestDetailsUi: StateFlow<ShiftRequestDetailsUi?> = _requestDetailsUi

    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    /**
     * NONE means no dialog is shown, and every dialog built here resets the state to NONE on
     * dismiss or decline.
     */
    private val _dialogInformation = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInformation: StateFlow<HebDialogInformation> = _dialogInformation

    /**
     * The handler launches a new coroutine to publish the error dialog, because the failed job can
     * no longer run code. Dismissing that dialog clears the state back to NONE.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, e ->
        viewModelScope.launch(defaultDispatcher) {
            _dialogInformation.value = DefaultExceptionHandlerRemote.Builder(
                throwable = e,
                shouldShowExceptionMessage = true,
                dialogDismissCallback = {
                    _dialogInformation.value = HebDialogInformation.NONE
                }
            ).build().handleException()
        }
    }

    private val _showBottomSheet = MutableStateFlow(false)
    val showBottomSheet = _showBottomSheet.asStateFlow()

    /**
     * Runs once per instance, so the shared view model must already hold a focused request before
     * this view model is created.
     */
    init {
        formatShiftRequestDetails()
    }

    private fun formatShiftRequestDetails() = viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // The focused request is read only once, so a later change of focus does not reformat
            // this screen. A missing request throws here, and the handler shows the error dialog.
            val request = sharedViewModel.focusedShiftRequest.value
                ?: throw IllegalStateException("opened shift request details with no focused request")
            _requestDetailsUi.value = UseCaseFormatShiftRequestDetails.formatRequest(
                request = request,
                repository = repository,
                userProfileRepository = userProfileRepository,
                debugToolPreferences = debugToolPreferences,
                storeLocations = sharedViewModel.storeLocations,
                webContentUtil = webContentUtil,
                startTranslation = app.resources.getString(R.string.start),
                endTranslation = app.resources.getString(R.string.end)
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)

    fun onViewStoreDetailsCallback() {
        _showBottomSheet.value = true
    }

    fun onDismissBottomSheet() {
        _showBottomSheet.value = false
    }

    /**
     * Nothing is cancelled at this point. Only the confirm callback launches cancelRequest with
     * the same request, and declining just hides the dialog.
     */
    fun showCancelRequestConfirmationDialog(request: EmployeeRequest) {
        _dialogInformation.value = UseCaseCancelShiftRequest.createConfirmationDialog(
            request = request,
            onConfirmCancellation = { cancelRequest(request) },
            onCancelCancellation = { _dialogInformation.value = HebDialogInformation.NONE }
        )
    }

    /**
     * Cancels the request.
     */
    private fun cancelRequest(request: EmployeeRequest) = viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // Clears the confirmation dialog before the remote call, so the callback or the error
            // handler can set the next dialog.
            _dialogInformation.value = HebDialogInformation.NONE
            UseCaseCancelShiftRequest.cancelRequest(
                request = request,
                repo = repository,
                shiftsAmplitudeManager = shiftsAmplitudeManager,
                showRequestCanceledDialog = ::showRequestCanceledDialog
            )
            // These flags are set only if cancelRequest returns without throwing. On failure the
            // handler shows an error and the other screens are not told to refresh.
            sharedViewModel.apply {
                shouldRefreshShiftRequests = true
                shouldRefreshAvailabilityRequest = true
                shouldRefreshMyShifts = true
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)

    /**
     * Shows a dialog informing the user that the request was canceled; confirming it navigates to shifts.
     */
    private fun showRequestCanceledDialog() {
        // Uses the formatted UI's originalRequest rather than the request that was cancelled. If
        // formatting has not finished or has failed, no canceled dialog appears.
        val requestDetails = _requestDetailsUi.value
        if (requestDetails?.originalRequest != null) {
            _dialogInformation.value = UseCaseCancelShiftRequest.createRequestCanceledDialog(
                request = requestDetails.originalRequest,
                onConfirm = { sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Shifts }
            )
        }
    }

    /**
     * Hilt/Dagger generates this factory, and the caller supplies the SharedViewModel instance
     * shared with the other screens.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            sharedViewModel: SharedViewModel,
        ): ShiftRequestDetailsViewModel
    }
}
