/*
 * Backs a screen for one available shift. On creation it copies the shift from the shared view
 * model, then tracks which shift the user picked to bid on. It sends bid and cancel-bid requests
 * through the repository and reports results as dialog state for the UI to show. Confirming a
 * result dialog resets the shared view model's shift, sets its refresh flags and sends it to the
 * Shifts tab. The store details actions send analytics events and start dialer or map intents from
 * the application context.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.ShiftCardStoreDetailsPressed
import com.amplitude.ampli.StoreAddressPressed
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftItem
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The shared view model is passed at creation through Factory, and the other dependencies come
 * from injection. Every screen action reads or writes its availableShiftDetails, its refresh flags
 * or its navigationDestination.
 */
class AvailableShiftDetailsViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val repository : MySchedule3Repository,
    private val loadingUtil : ViewModelLoadingUtil,
    private val defaultDispatcher: CoroutineDispatcher,
    private val shiftsAmplitudeManager : ShiftsAmplitudeManager,
    private val zalbetiaManager: ZalbetiaManager,
    private val commonAmplitudeManager: CommonAmplitudeManager
) : AndroidViewModel(app) {

    /**
     * The init block, postBid and cancelBidConfirmation each pass their job to
     * addToLoadingUtilUntilComplete with this same loadingUtil, so this value comes from those
     * calls.
     */
    val isLoading = loadingUtil.isLoading()

    val dialog : LiveData<HebDialogInformation>
        get() = _dialog

    /**
     * Background coroutines write to it with postValue, and dialog callbacks write to it with
     * value. Setting HebDialogInformation.NONE hides the dialog.
     */
    private val _dialog = MutableLiveData<HebDialogInformation>()

    val availableShift : StateFlow<AvailableShiftItem?>
        get() = _availableShift

    /**
     * Stays null until the init coroutine runs, and stays null if the shared view model held no
     * shift at that moment.
     */
    private val _availableShift = MutableStateFlow<AvailableShiftItem?>(null)

    val selectedShiftToBidOn : StateFlow<AvailableShiftItem?>
        get() = _selectedShiftToBidOn

    /**
     * Set by onShiftSelectedToPost. It is cleared by onShiftDeselectedToPost and by the positive
     * button of the bid-sent and cancel-success dialogs.
     */
    private val _selectedShiftToBidOn = MutableStateFlow<AvailableShiftItem?>(null)

    val showStoreDetailsBottomSheet: StateFlow<Boolean>
        get() = _showStoreDetailsBottomSheet

    /**
     * Starts false. onShowStoreDetailsBottomSheet sets it to true, and
     * onDismissStoreDetailsBottomSheet sets it back to false.
     */
    private val _showStoreDetailsBottomSheet = MutableStateFlow(false)

    /**
     * Default exception handler for unidentified exceptions
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler {_, exception  ->
        viewModelScope.launch(defaultDispatcher) {
            // postValue is used because this handler launches on defaultDispatcher, which need not
            // be the main thread. The dialog built here hides itself through
            // errorDialogDismissCallback when dismissed.
            _dialog.postValue(
                UseCaseMs3ExceptionHandling.handleException(exception) {
                    errorDialogDismissCallback()
                }
            )
        }
    }

    init {
        // Copies the shared value only once, so later changes to
        // sharedViewModel.availableShiftDetails do not reach availableShift. Any exception is
        // turned into an error dialog by defaultExceptionHandler.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler)
            {
                _availableShift.value = sharedViewModel.availableShiftDetails.value
            }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Dagger builds this factory, so a caller only supplies the SharedViewModel.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): AvailableShiftDetailsViewModel
    }

    /**
     * Used to hide the error dialog
     */
    private fun errorDialogDismissCallback() {
        _dialog.value = HebDialogInformation.NONE
    }

    /**
     * The selection is written inside a coroutine on defaultDispatcher, so collectors see it after
     * the launch runs rather than at once.
     */
    fun onShiftSelectedToPost(shiftItem: AvailableShiftItem) {
        viewModelScope.launch(defaultDispatcher){
            _selectedShiftToBidOn.value = shiftItem
        }
    }

    fun onShiftDeselectedToPost(){
        viewModelScope.launch(defaultDispatcher){
            _selectedShiftToBidOn.value = null
            // The survey is requested every time a selection is cleared, after the selection is
            // set to null.
            zalbetiaManager.showSurvey(ZalbetiaSurvey.BIDDING_ON_SHIFTS_EFFORT)
        }
    }

    /**
     * The request runs on defaultDispatcher. If it throws, defaultExceptionHandler shows an error
     * dialog and the refresh flags below are never set.
     */
    fun postBid(postId:Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            val response = repository.postBid(postId)
            // Both refresh flags are set for any completed response, even when hasBid is false.
            sharedViewModel.shouldRefreshAvailableShifts = true
            sharedViewModel.shouldRefreshShiftRequests = true
            // The success dialog appears only when hasBid is true. Otherwise the call ends with no
            // dialog.
            if (response.postShiftObject.hasBid) {
                _dialog.postValue(
                    HebDialogInformation.OneButtonHebDialogInformation(
                        title = "BID_REQUEST_SENT_TITLE",
                        body = "BID_REQUEST_SENT_TEXT",
                        positiveButtonText = "OK"
                    ) {
                        // The confirm callback clears the shared shift and the local selection,
                        // then sends the user to the Shifts tab before hiding the dialog.
                        sharedViewModel.availableShiftDetails.value = null
                        _selectedShiftToBidOn.value = null
                        sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Shifts
                        informationDialogDismissCallback()
                    }
                )
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
        // Runs as soon as the coroutine is launched, so the survey is requested before the bid
        // request has finished.
        zalbetiaManager.showSurvey(ZalbetiaSurvey.BIDDING_ON_SHIFTS_EFFORT)
    }

    private fun cancelBidConfirmation(requestId: Int){
        // There is no defaultDispatcher here, so this coroutine runs on the viewModelScope
        // default, the main dispatcher.
        viewModelScope.launch(defaultExceptionHandler) {
            val response = repository.cancelBid(requestId)
            // Only a "Deleted" status sets the refresh flags and shows the success dialog. Any
            // other status ends with no visible result.
            if(response.requestStatus == "Deleted"){
                sharedViewModel.shouldRefreshAvailableShifts = true
                sharedViewModel.shouldRefreshShiftRequests = true
                _dialog.postValue(
                    HebDialogInformation.OneButtonHebDialogInformation(
                        title = "CANCEL_BID_SUCCESS_TITLE",
                        body = "CANCEL_BID_SUCCESS_TEXT",
                        positiveButtonText = "OK"
                    ){
                        sharedViewModel.availableShiftDetails.value = null
                        _selectedShiftToBidOn.value = null
                        sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.Shifts
                        informationDialogDismissCallback()
                    })
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Only prompts the user. The repository is called later, from the positive button, through
     * cancelBidConfirmation.
     */
    fun cancelBid(requestId: Int?){
        // With a null id, an error dialog is shown and no request is made.
        if (requestId == null) {
            _dialog.postValue(
                HebDialogInformation.OneButtonHebDialogInformation(
                    title = "Error",
                    body = "Missing post requestId",
                    positiveButtonText = "Ok",
                ) {
                    informationDialogDismissCallback()
                })
        } else {
            _dialog.postValue(
                HebDialogInformation.TwoButtonHebDialogInformation(
                    title = "CANCEL_BID_CONFIRMATION_TITLE",
                    body = "CANCEL_BID_CONFIRMATION_TEXT",
                    negativeButtonText = "CANCEL_SHIFT_NEGATIVE_BUTTON",
                    positiveButtonText = "CANCEL_BID_BUTTON_CONFIRMATION",
                    negativeButtonCallback = { informationDialogDismissCallback() },
                    positiveButtonCallback = {
                        informationDialogDismissCallback()
                        cancelBidConfirmation(requestId)
                    }
                )
            )
        }
    }

    private fun informationDialogDismissCallback() {
        _dialog.value = HebDialogInformation.NONE
    }

    /**
     * isSubmitRequest chooses between the request-sent event and the button-pressed event, and
     * both receive the same fields. For example, managerComments of null or "" gives
     * hasManagerComments = false.
     */
    fun sendBidOnAvailableShiftPressed(availableShiftItem: AvailableShiftItem, isSubmitRequest: Boolean) {
        if (isSubmitRequest) {
            shiftsAmplitudeManager.sendBidOnAvailableShiftRequestSent(
                availableShiftId = availableShiftItem.surrenderMasterScheduleId.toString(),
                scheduledOvertimeHours = availableShiftItem.overtimeHoursWithShift,
                chargeStoreNumber = availableShiftItem.storeNumber,
                chargeDeptNumber = availableShiftItem.chargeDeptNumber,
                shiftInHomeStore = availableShiftItem.isShiftInHomeStore,
                shiftInHomeDept = availableShiftItem.isShiftInHomeDept,
                task = availableShiftItem.task,
                hasManagerComments = !availableShiftItem.managerComments.isNullOrEmpty(),
                hasPartnerComments = !availableShiftItem.partnerComments.isNullOrEmpty(),
                leadTimeDays = availableShiftItem.leadTimeDays,
                shiftDuration = availableShiftItem.durationHours,
                startTime = availableShiftItem.startTime,
                endTime = availableShiftItem.endTime,
                locationDistance = availableShiftItem.locationDistance
            )
        } else {
            shiftsAmplitudeManager.sendBidOnAvailableShiftPressed(
                availableShiftId = availableShiftItem.surrenderMasterScheduleId.toString(),
                scheduledOvertimeHours = availableShiftItem.overtimeHoursWithShift,
                chargeStoreNumber = availableShiftItem.storeNumber,
                chargeDeptNumber = availableShiftItem.chargeDeptNumber,
                shiftInHomeStore = availableShiftItem.isShiftInHomeStore,
                shiftInHomeDept = availableShiftItem.isShiftInHomeDept,
                task = availableShiftItem.task,
                hasManagerComments = !availableShiftItem.managerComments.isNullOrEmpty(),
                hasPartnerComments = !availableShiftItem.partnerComments.isNullOrEmpty(),
                leadTimeDays = availableShiftItem.leadTimeDays,
                shiftDuration = availableShiftItem.durationHours,
                startTime = availableShiftItem.startTime,
                endTime = availableShiftItem.endTime,
                locationDistance = availableShiftItem.locationDistance
            )
        }
    }

    fun logBidCancelled(availableShiftItem: AvailableShiftItem) {
        val startTime = availableShiftItem.startTime
        val endTime = availableShiftItem.endTime
        val leadTimeDays = availableShiftItem.leadTimeDays
        val storeNumber = availableShiftItem.storeNumber
        val chargeDept = availableShiftItem.chargeDeptNumber
        val durationHours = availableShiftItem.durationHours
        // The event takes tasks and the shift id as arrays, so each value is wrapped in a
        // one-element array.
        val shiftTask = arrayOf(availableShiftItem.task)
        val shiftContainsManagerNote = !availableShiftItem.managerComments.isNullOrEmpty()
        val shiftContainsPartnerNote = !availableShiftItem.partnerComments.isNullOrEmpty()
        // Despite its name, this holds the surrenderMasterScheduleId as a string and is sent as
        // shiftId.
        val requestType = arrayOf(availableShiftItem.surrenderMasterScheduleId.toString())
        val otHoursWithShift = availableShiftItem.overtimeHoursWithShift
        val locationDistance = availableShiftItem.locationDistance

        shiftsAmplitudeManager.sendBidRequestCanceled(
            shiftChargeStoreNumber = storeNumber,
            shiftDuration = durationHours,
            shiftEndTime = endTime,
            shiftId = requestType,
            shiftLeadTimeInDays = leadTimeDays,
            shiftLocationDistance = locationDistance,
            shiftStartTime = startTime,
            shiftTasks = shiftTask,
            schedOvertimeHours = otHoursWithShift,
            shiftDepartment = chargeDept,
            shiftHasCommentsToPartnerAndManager = shiftContainsPartnerNote,
            shiftHasManagerNotes = shiftContainsManagerNote
        )
    }

    /**
     * The analytics event is sent before the flag is raised. Any exception thrown while sending
     * goes to defaultExceptionHandler, and then the flag stays false.
     */
    fun onShowStoreDetailsBottomSheet() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            commonAmplitudeManager.sendStoreDetailsViewed(ShiftCardStoreDetailsPressed.EntryPoint.AVAILABLE_SHIFTS)
            _showStoreDetailsBottomSheet.value = true
        }
    }

    fun onDismissStoreDetailsBottomSheet() {
        // Written directly on the caller's thread. A MutableStateFlow accepts this from any
        // thread.
        _showStoreDetailsBottomSheet.value = false
    }

    /** Opens the dialer with the shift's store phone number. */
    fun onPhoneNumberClicked() {
        commonAmplitudeManager.sendPhoneNumberPressed()
        // The number is placed into a tel: URI. FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity is started from the Application context, not from an Activity.
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:${availableShift.value?.location?.phoneNumber}")).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                app.startActivity(this)
            } catch (e: ActivityNotFoundException) {
                // With no dialer the tap does nothing beyond the analytics event.
            }
        }
    }

    fun onAddressClicked() {
        commonAmplitudeManager.sendStoreAddressPressed(StoreAddressPressed.EntryPoint.AVAILABLE_SHIFTS)
        // Joins the street address and the city and state with a single space, for example "100
        // Main St" and "Austin, TX" become "100 Main St Austin, TX". This text then becomes the
        // query in a geo: URI.
        val address =
            availableShift.value?.location?.address + " " + availableShift.value?.location?.cityAndState
        val mapIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$address"))
        // Limits the intent to the Google Maps app. resolveActivity returns null when that app
        // cannot handle it, and then nothing is started.
        mapIntent.setPackage("com.google.android.apps.maps")
        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mapIntent.resolveActivity(app.packageManager)
            ?.let {
                app.applicationContext.startActivity(
                    mapIntent
                )
            }
    }

    /**
     * Builds the same dial intent as onPhoneNumberClicked, with the tel: data set after
     * construction. It is also started from the application context with FLAG_ACTIVITY_NEW_TASK.
     */
    fun onPhoneClicked() {
        commonAmplitudeManager.sendPhoneNumberPressed()
        val intent = Intent(Intent.ACTION_DIAL)
        val phoneNumber = availableShift.value?.location?.phoneNumber
        intent.data = Uri.parse("tel:$phoneNumber")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            app.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no dialer the tap does nothing beyond the analytics event.
        }
    }
}
