/*
 * Drives the shift details screen for one day, starting from the day that the SharedViewModel
 * holds when this model is created. The init block publishes that day's shifts and builds a
 * store-details entry for each shift position. The UI reads the dialog, selected-shift,
 * bottom-sheet and store-details StateFlows. Posting and cancelling go through
 * UseCaseShiftActions, whose callbacks write results back into these flows and into the
 * SharedViewModel. Cancelling takes two steps: the button press records shiftToCancel, and the
 * confirmation callback later reads it.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.ShiftCardStoreDetailsPressed
import com.amplitude.ampli.StoreAddressPressed
import com.soldavex.core.analytics.ZalbetiaManager
import com.soldavex.core.analytics.ZalbetiaSurvey
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.storeLocations.models.Location
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.models.common.BottomSheetState
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.common.UseCaseStoreDetails
import com.soldavex.myschedule3.models.data.StoreDetails
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.models.shiftdetailsviewmodel.usecases.UseCaseShiftActions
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
 * The SharedViewModel is passed in at creation through Factory, so this screen and its callers
 * share one instance; the other dependencies are injected.
 */
class ShiftDetailsViewModel @AssistedInject constructor(
    private val app: Application,
    @Assisted val sharedViewModel: SharedViewModel,
    private val repository: MySchedule3Repository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val shiftsAmplitudeManager: ShiftsAmplitudeManager,
    private val zalbetiaManager: ZalbetiaManager,
    private val defaultDispatcher: CoroutineDispatcher,
    private val commonAmplitudeManager: CommonAmplitudeManager,
) : AndroidViewModel(app) {

    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): ShiftDetailsViewModel
    }

    /**
     * Stays true while any job registered through addToLoadingUtilUntilComplete is running: the
     * init load, postShift and cancelPostedShiftConfirmation.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()
    /**
     * Holds the shift between the cancel button press and the user's confirmation; it stays null
     * if confirmation comes without a recorded shift.
     */
    private var shiftToCancel: ScheduleItem? = null

    private val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialog: StateFlow<HebDialogInformation>
        get() = _dialog

    private val _selectedShiftToPost = MutableStateFlow<ScheduleItem?>(null)
    val selectedShiftToPost: StateFlow<ScheduleItem?>
        get() = _selectedShiftToPost

    private val _scheduledItems = MutableStateFlow<List<ScheduleItem>>(emptyList())
    val scheduledItems: StateFlow<List<ScheduleItem>>
        get() = _scheduledItems

    private val _bottomSheetStoreDetails = MutableStateFlow<StoreDetails?>(null)
    val bottomSheetStoreDetails: StateFlow<StoreDetails?> = _bottomSheetStoreDetails.asStateFlow()

    private val _bottomSheet = MutableStateFlow(BottomSheetState.NONE)
    val bottomSheet = _bottomSheet.asStateFlow()

    /**
     * Keys are positions in scheduledItems. A shift with a null storeLocation gets no entry, so
     * lookups for it return null. For example, locations [A, null, B] produce keys 0 and 2 only.
     */
    private val indexToStoreDetailsMap = mutableMapOf<Int, StoreDetails?>()

    /**
     * A coroutine exception handler cannot suspend, so it launches a new coroutine to build the
     * dialog. That dialog's dismiss action resets the dialog flow to NONE.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            val info = UseCaseMs3ExceptionHandling.handleException(exception) {
                informationDialogDismissCallback()
            }
            _dialog.value = info
        }
    }

    /**
     * The sheet switches to STORE_DETAILS even when the index has no map entry; in that case the
     * details flow is set to null.
     */
    fun onShowStoreDetailsBottomSheet(scheduleItemIndex: Int) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            commonAmplitudeManager.sendStoreDetailsViewed(ShiftCardStoreDetailsPressed.EntryPoint.SHIFTS)

            _bottomSheetStoreDetails.value = indexToStoreDetailsMap[scheduleItemIndex]
            _bottomSheet.value = BottomSheetState.STORE_DETAILS
        }
    }

    /**
     * Relies on the list order matching scheduledItems, so that index i here is the same index the
     * UI passes to onShowStoreDetailsBottomSheet.
     */
    private fun getStoreDetails(locations: List<Location?>) {
        locations.forEachIndexed { i, storeLocation ->
            storeLocation?.let {
                indexToStoreDetailsMap[i] = UseCaseStoreDetails.getStoreDetails(it)
            }
        }
    }

    fun onDismissStoreDetailsBottomSheet() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            _bottomSheet.value = BottomSheetState.NONE
        }
    }

    fun onAddressClicked() {
        commonAmplitudeManager.sendStoreAddressPressed(StoreAddressPressed.EntryPoint.SHIFTS)

        // Searches the maps app for the address and the city and state, joined by a space, from
        // the store whose sheet is open.
        val location = Uri.parse("geo:0,0?q=${_bottomSheetStoreDetails.value?.address + " " + _bottomSheetStoreDetails.value?.cityAndState}")
        val mapIntent = Intent(Intent.ACTION_VIEW, location)
        // Limits the intent to that one maps app. If it is not installed, resolveActivity returns
        // null and the tap does nothing beyond the analytics event.
        mapIntent.setPackage("com.google.android.apps.maps")
        // The intent is started from an application context, not an Activity, and that requires
        // NEW_TASK.
        mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        if (mapIntent.resolveActivity(app.packageManager) != null) {
            app.applicationContext.startActivity(mapIntent)
        }
    }

    fun onPhoneNumberClicked() {
        commonAmplitudeManager.sendPhoneNumberPressed()

        Intent(Intent.ACTION_DIAL).apply {
            // Dials the phone number of the store shown in the current bottom sheet.
            data = Uri.parse("tel:${_bottomSheetStoreDetails.value?.phoneNumber}")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                app.startActivity(this)
            } catch (e: ActivityNotFoundException) {
                // With no dialer the tap does nothing beyond the analytics event.
            }
        }
    }

    init {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
                // If the shared day is null, the !! throws inside this coroutine. The handler then
                // turns that exception into an error dialog.
                sharedViewModel.shiftsDayShiftDetails.value!!.let {
                    _scheduledItems.value = it.shifts
                    // The store map is built from scheduledItems just after it is assigned, so map
                    // keys line up with list positions.
                    getStoreDetails(scheduledItems.value.map { it.storeLocation })
                }
            }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun shouldShowDivider(index: Int): Boolean {
        // True for every index except the last, and only when there are at least two shifts. With
        // size 3, indices 0 and 1 give true and 2 gives false. With size 1, it always returns
        // false.
        return scheduledItems.value.size > 1 && index < scheduledItems.value.size - 1
    }

    fun postShift(shift: ScheduleItem, comment: String) {
        // Unlike most launches here, this one adds no dispatcher, so it runs on viewModelScope's
        // default context.
        viewModelScope.launch(defaultExceptionHandler) {
                // Both refresh flags are set before the request, so they stay set even if posting
                // fails.
                sharedViewModel.shouldRefreshMyShifts = true
                sharedViewModel.shouldRefreshShiftRequests = true
                // The callbacks, in order, send the request, log the offer (hasComments is true
                // only when the comment is non-empty), show an error dialog, and apply the
                // successful result.
                UseCaseShiftActions.postShift(
                    shift,
                    { repository.postShift(it.transitionScheduleId, comment) },
                    { logShiftOfferedOrCanceled(it, false, comment.isNotEmpty()) },
                    { _dialog.value = it },
                    { information, day, selectedShift, destination, bottomSheet ->
                        _dialog.value = information
                        sharedViewModel.shiftsDayShiftDetails.value = day
                        _selectedShiftToPost.value = selectedShift
                        destination?.let { sharedViewModel.navigationDestination.value = it }
                        bottomSheet?.let { _bottomSheet.value = it }
                    }
                )
            }.addToLoadingUtilUntilComplete(loadingUtil)
        // The survey call follows launch, so it runs right away rather than after the post
        // finishes.
        zalbetiaManager.showSurvey(ZalbetiaSurvey.POSTING_SHIFT_EFFORT)
    }

    fun cancelOfferButtonPress(shift: ScheduleItem) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // Whichever prompt the use case picks, both branches record the shift and show the
            // dialog. Confirming then runs cancelPostedShiftConfirmation.
            UseCaseShiftActions.cancelPostedShift(
                { cancelPostedShiftConfirmation() },
                { _dialog.value = it },
                { selectedShift, information ->
                    shiftToCancel = selectedShift
                    _dialog.value = information
                },
                { selectedShift, information ->
                    shiftToCancel = selectedShift
                    _dialog.value = information
                },
                shift
            )
        }
    }

    fun onShiftSelectedToPost(shiftItem: ScheduleItem) {
        // Selecting a shift opens the offer sheet for it. onShiftDeselectedToPost undoes both
        // values.
        viewModelScope.launch(defaultDispatcher) {
            _selectedShiftToPost.value = shiftItem
            _bottomSheet.value = BottomSheetState.OFFER_SHIFT
        }
    }

    fun onShiftDeselectedToPost() {
        viewModelScope.launch(defaultDispatcher) {
            _selectedShiftToPost.value = null
            _bottomSheet.value = BottomSheetState.NONE
        }
        // The survey request is made on every deselect, and it runs outside the launched
        // coroutine.
        zalbetiaManager.showSurvey(ZalbetiaSurvey.POSTING_SHIFT_EFFORT)
    }

    private fun cancelPostedShiftConfirmation() {
        viewModelScope.launch(defaultExceptionHandler) {
                // Uses the shift recorded by cancelOfferButtonPress. The delete call's !! throws
                // if that shift has no requestId, and the handler then shows an error dialog.
                UseCaseShiftActions.onShiftOfferCancelled(
                    shiftToCancel,
                    { repository.deleteRequest(it.requestId!!) },
                    { logShiftOfferedOrCanceled(it, true) },
                    { _dialog.value = it },
                    { day, selectedShift, destination, information, bottomSheet ->
                        sharedViewModel.shiftsDayShiftDetails.value = day
                        _selectedShiftToPost.value = selectedShift
                        destination?.let { sharedViewModel.navigationDestination.value = it }
                        information?.let { _dialog.value = it }
                        bottomSheet?.let { _bottomSheet.value = it }
                        // Here the refresh flags are set only in the success callback, unlike
                        // postShift, where they are set before the request.
                        sharedViewModel.shouldRefreshMyShifts = true
                        sharedViewModel.shouldRefreshShiftRequests = true
                    }
                )
            }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    private fun informationDialogDismissCallback() {
        // Used as the dismiss action of dialogs built from exceptions.
        _dialog.value = HebDialogInformation.NONE
    }

    /**
     * isCanceled picks the event. hasComments is sent only with the offered event, while
     * shift.comment != null is sent with both.
     */
    private fun logShiftOfferedOrCanceled(shift: ScheduleItem, isCanceled: Boolean, hasComments: Boolean = false) {
        if (isCanceled) {
            shiftsAmplitudeManager.sendShiftOfferCanceled(
                listOf(shift.shiftId),
                shift.comment != null,
                shift.leadTimeDays,
                shift.rawDuration,
                shift.rawStartTime,
                shift.rawEndTime,
                shift.chargeStoreNumber,
                shift.chargeDeptNumber,
                shift.subDeptName,
                shift.task
            )
        } else {
            shiftsAmplitudeManager.sendShiftOfferedToAll(
                listOf(shift.shiftId),
                shift.comment != null,
                hasComments,
                shift.leadTimeDays,
                shift.rawDuration,
                shift.rawStartTime,
                shift.rawEndTime,
                shift.chargeStoreNumber,
                shift.chargeDeptNumber,
                shift.subDeptName,
                shift.task
            )
        }
    }
}
