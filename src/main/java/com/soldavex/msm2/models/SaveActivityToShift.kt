/*
 * Replaces the shift assigned to an activity in two phases: an optional removal sent straight to
 * the repository, then the new assignment built from the UI event and passed to the view model,
 * followed by an activity action event; the steps run in order within the caller's coroutine.
 */
package com.soldavex.msm2.models

import com.soldavex.msm2.uievent.Msm2BottomSheetUiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SaveActivityToShift(
    private val assignShiftToActivity: Msm2BottomSheetUiEvent.OnSaveActivityToShift.AssignShiftToActivity,
    private val viewModel: MSM2ViewModel,
    private val shiftToRemoveFromActivity: ShiftActivity?,
    private val locationId: String,
    private val staffGroupId: String
) {
    /**
     * Removes the old shift from the activity, then assigns the new shift.
     */
    suspend operator fun invoke(scope: CoroutineScope) {


        val resp = scope.async {

            // With no shift to remove, the async block does nothing and yields null.
            shiftToRemoveFromActivity?.let {
                viewModel.repository.updateShiftActivity(
                    locationId,
                    staffGroupId,
                    it
                )
            }
        }
        // join waits for the removal but does not rethrow its failure.
        resp.join()
        // Waits one second after the removal before sending the new assignment.
        delay(1000)
        // The new ShiftActivity pairs the new shift's id with the selected activity's id and the
        // activity number as a string, so 3 becomes "3".
        val action =
            ShiftActivity(
                assignShiftToActivity.newShift.id,
                assignShiftToActivity.activitySelection.id,
                assignShiftToActivity.activityNumber.toString()
            )
        // Update the shift activity on the view model
        viewModel.updateShiftActivity(action)

        viewModel.sendActivityActionEvent()
    }
}
