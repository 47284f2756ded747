package com.soldavex.msm2.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.MsmAction
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.msm2.UseCaseScheduleOverrides
import com.soldavex.msm2.analytics.MSM2AmplitudeManager
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroupState
import com.soldavex.msm2.models.shiftsettings.ActivitySetting
import com.soldavex.msm2.repository.MSM2Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

// This file shows part 6 of the MSM2ViewModel class. This part sends shift notes, tag,
// highlight, schedule and activity updates to the repository, and looks up a lane assignment.
// Members used here but declared in other parts:
//   val selectedStaffGroups: LiveData<StaffGroupState>
//   val bottomSheetState: LiveData<Msm2BottomSheetState>
//   private fun handleShiftsResult(result: NetworkResult<ShiftsResponse>, detailsViewModel: MSM2ShiftDetailsViewModel? = null)
//   private fun sendTagActionEvent()
//   private fun sendHighlightActionEvent()
@HiltViewModel
class MSM2ViewModel @Inject constructor(
    application: Application,
    private val repository: MSM2Repository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val amplitudeManager: MSM2AmplitudeManager
) : AndroidViewModel(application) {

    /**
     * Errors thrown inside these launches are logged here instead of reaching the default handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }

    private val _location = MutableLiveData<Location>()

    private val _selectedStaffGroups = MutableLiveData<StaffGroupState>()

    private val _shifts = MutableLiveData<List<Shift>>()

    private val _laneAssignments = MutableLiveData<List<LaneAssignment>>()

    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()

    fun updateShiftNotes(shiftId: String, staffGroupdId: String, notes: String) {
        // Nothing is sent until a location is loaded.
        _location.value?.id?.let { locationId ->
            viewModelScope.launch(exceptionHandler) {
                when (val result = repository.updateShiftNotes(shiftId, locationId, staffGroupdId, notes)) {
                    is NetworkResult.Success -> {
                        // The local shift's notes are changed in place, with no refetch, so the
                        // list shows the new text only after the server accepts it.
                        _shifts.value?.first { it.id == shiftId }?.shiftNotes = notes
                    }
                    is NetworkResult.Failure -> {
                        Timber.e(result.error)
                        _networkFailure.value = result
                    }
                }
                // The notes event is sent whether the update succeeded or failed, because it sits
                // after the result handling.
                amplitudeManager.sendAction(
                    MsmAction.MsmActionType.NOTES,
                    selectedStaffGroups.value?.allNames ?: emptyList(),
                    selectedStaffGroups.value?.allIds ?: emptyList()
                )
            }.addToLoadingUtilUntilComplete(loadingUtil)
        }
    }

    private fun updateTags(shift: Shift, tags: List<com.soldavex.msm2.models.shiftsettings.Tag>) {
        _location.value?.id?.let { locNbr ->
            val tagIds = tags.map { it.id }
            val shiftTagIds = shift.shiftTags.map { it.id }
            // Tags selected now but not on the shift yet are added; tags on the shift but no longer selected are removed
            val addTagIds = tagIds - shiftTagIds.toSet()
            // The tag diff works on ids. For example, selected [1, 2, 3] against shift tags [2, 4]
            // adds [1, 3] and removes [4]. If both lists match, both are empty and the request is
            // still sent.
            val removeTagIds = shiftTagIds.filter { !tagIds.contains(it) }
            viewModelScope.launch(exceptionHandler) {
                repository.editShiftTags(
                    shift.id,
                    locNbr,
                    shift.staffGroupId,
                    addTagIds,
                    removeTagIds,
                    shift.lastUpdateId
                ).let { handleShiftsResult(it) }
            }.addToLoadingUtilUntilComplete(loadingUtil)
            // The tag event goes out as soon as the request is launched, before its result is
            // known, so it is counted even if the edit fails.
            sendTagActionEvent()
        }
    }

    private fun updateHighlight(shift: Shift, highlight: com.soldavex.msm2.models.shiftsettings.Highlight?) {
        _location.value?.id?.let { locNbr ->
            viewModelScope.launch(exceptionHandler) {
                val result = repository.updateShiftHighlight(
                    shiftNumber = shift.id,
                    locNbr = locNbr,
                    staffGroupID = shift.staffGroupId,
                    highlight = highlight?.id,
                    lastUpdateId = shift.lastUpdateId
                )
                handleShiftsResult(result)
            }.addToLoadingUtilUntilComplete(loadingUtil)
            // The highlight event is sent at launch time, whatever the request's outcome.
            sendHighlightActionEvent()
        }
    }

    fun updateSchedule(
        detailsViewModel: MSM2ShiftDetailsViewModel
    ) {
        // The location, override segments and shift must all be present, or the call does nothing
        // and gives no feedback.
        _location.value?.id?.let { locNbr ->
            detailsViewModel.overrideSegments.value?.let { override ->
                detailsViewModel.shift.value?.let { shift ->
                    val scheduleOverride = UseCaseScheduleOverrides.mapToOverrides(
                        override,
                        shift.shiftSegments
                    )
                    viewModelScope.launch(exceptionHandler) {
                        repository.updateSchedule(
                            shiftId = shift.id,
                            overrides = scheduleOverride,
                            lastUpdateId = shift.lastUpdateId,
                            locNbr = locNbr,
                            staffGroupId = shift.staffGroupId
                        ).let {
                            Timber.d(it.toString())
                            // The details view model is passed on so that handling the result can
                            // also reach that screen's state.
                            handleShiftsResult(it, detailsViewModel)
                        }
                    }.addToLoadingUtilUntilComplete(loadingUtil)
                }
            }
        }
    }

    /**
     * Sending null for both lane and activity is how a shift is taken off its activity.
     */
    fun onRemoveShift(shiftId: String) {
        updateShiftActivity(
            ShiftActivity(
                shiftNumber = shiftId,
                laneNumber = null,
                activityId = null
            )
        )
    }

    /**
     * Remove/Assign activity to a shift
     **/
    private fun updateShiftActivity(shiftActivity: ShiftActivity) {
        // The activity is only sent when exactly one staff group is selected (singleStaffGroup)
        // and it has an id. Otherwise nothing happens.
        _location.value?.id?.let { locNbr ->
            _selectedStaffGroups.value?.singleStaffGroup?.let { staffGroup ->
                staffGroup.id?.let { staffGroupId ->
                    viewModelScope.launch(exceptionHandler) {
                        val result = repository.updateShiftActivity(
                            locNbr,
                            staffGroupId,
                            shiftActivity
                        )
                        handleShiftsResult(result)
                    }.addToLoadingUtilUntilComplete(loadingUtil)
                }
            }
        }
    }

    fun setCurrentSelectedActivity(activity: ActivitySetting, activityNumber: Int) {
        bottomSheetState.value?.setSelectedActivityAndNumber(Pair(activity, activityNumber))
    }

    fun getCurrentSelectedLaneAssignment(laneId: Int): LaneAssignment? {
        // laneId is stored as a string. Values that are not numeric never match, and the first
        // match wins if ids repeat. It returns null when no assignments are loaded.
        return _laneAssignments.value?.firstOrNull { it.laneId.toIntOrNull() == laneId }
    }
}
