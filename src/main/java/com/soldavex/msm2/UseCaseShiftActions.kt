/*
 * Picks the next action a user can take on a shift from its current and next segments, then turns
 * that action into display text and an optional icon. getAction walks an ordered list of checks
 * over the segments and the display staff group, and returns one ActionText. The two string
 * functions and the icon function then map that ActionText, and both string functions are
 * exhaustive `when` expressions, so any new ActionText type must be handled in each of them.
 */
package com.soldavex.msm2

import android.content.Context

import com.soldavex.msm2.exceptions.IllegalShiftCombinationException
import com.soldavex.msm2.models.ActionText
import com.soldavex.msm2.models.ActionText.EndBreak
import com.soldavex.msm2.models.ActionText.EndLunch
import com.soldavex.msm2.models.ActionText.EndShift
import com.soldavex.msm2.models.ActionText.NewTask
import com.soldavex.msm2.models.ActionText.SendToNextStaffGroup
import com.soldavex.msm2.models.ActionText.ShiftOver
import com.soldavex.msm2.models.ActionText.StartBreak
import com.soldavex.msm2.models.ActionText.StartLunch
import com.soldavex.msm2.models.ActionText.StartShift
import com.soldavex.msm2.models.ActionText.StartStaffGroup
import com.soldavex.msm2.models.ActionText.StartTask
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.shiftsResponse.NextSegmentInStaffGroup

object UseCaseShiftActions {
    /**
     * Checks run top to bottom, so their order decides the result: an ended shift wins over
     * everything, and a later segment in the current staff group wins over the end-of-shift check.
     * For example, no current segment and a next segment outside a display group named "Dock"
     * gives StartTask("Dock"), while a blank or null name falls back to StartShift.
     */
    fun getAction(shift: Shift): ActionText {
        val (currentSegment, futureSegment) = shift.currentAndNextShiftSegments
        val futureSegmentInCurrentStaffGroup = shift.nextSegmentInCurrentStaffGroup
        return when {
            shift.actualEndTime != null -> {
                ActionText.ShiftOver
            }

            currentSegment == null && futureSegment != null && futureSegment.isOutSideStaffGroup(shift.displayStaffGroup) -> {
                shift.displayStaffGroup.name
                    ?.takeIf { it.isNotBlank() }
                    ?.let { StartTask(it) }
                    ?: StartShift
            }

            currentSegment == null -> {
                StartShift
            }

            // This is tested before futureSegment == null, so StartTask can still be returned when
            // nextSegmentInCurrentStaffGroup reports a segment even though the overall next
            // segment is missing.
            futureSegmentInCurrentStaffGroup is NextSegmentInStaffGroup.Segment -> {
                StartTask(futureSegmentInCurrentStaffGroup.shiftSegment.staffGroupName)
            }

            // Past this branch both segments are non-null, so the later checks call methods on
            // them directly.
            futureSegment == null -> {
                EndShift
            }

            // A current segment outside the displayed staff group leads back to that group while
            // it still has a later segment, and a null group name gives StartTask with an empty
            // string.
            currentSegment.isOutSideStaffGroup(shift.displayStaffGroup) && shift.hasFutureSegmentInCurrentStaffGroup() -> {
                StartTask(shift.displayStaffGroup.name ?: "")
            }

            currentSegment.isTaskOrTraining() && futureSegment.isOutSideStaffGroup(shift.displayStaffGroup) -> {
                SendToNextStaffGroup(futureSegment.staffGroupName)
            }

            // Reached only when the next segment is not outside the display staff group, because
            // the branch above takes the other case.
            currentSegment.isTaskOrTraining() && futureSegment.isTaskOrTraining() -> {
                NewTask
            }

            currentSegment.isTaskOrTraining() && futureSegment.isBreak() -> {
                StartBreak
            }

            currentSegment.isTaskOrTraining() && futureSegment.isLunch() -> {
                StartLunch
            }

            currentSegment.isLunch() -> {
                EndLunch
            }

            currentSegment.isBreak() -> {
                EndBreak
            }

            else -> {
                // Reached when the current segment is not task, training, lunch or break and no
                // earlier branch matched, or when a task or training is followed by a segment of
                // another kind.
                throw IllegalShiftCombinationException(currentSegment, futureSegment)
            }
        }
    }

    /**
     * filteredStaffGroup is read only for StartStaffGroup, whose text uses that group's name
     * rather than a field of the action.
     */
    fun getActionString(
        context: Context,
        filteredStaffGroup: StaffGroup,
        action: ActionText,
    ): String =
        when (action) {
            StartShift -> context.getString(R.string.msm2_start_shift_text)
            EndShift -> context.getString(R.string.msm2_end_shift_text)
            NewTask -> context.getString(R.string.msm2_new_task_text)
            is StartTask -> context.getString(R.string.msm2_start_task_text, action.task)
            StartBreak -> context.getString(R.string.msm2_start_break_text)
            StartLunch -> context.getString(R.string.msm2_start_lunch_text)
            EndLunch -> context.getString(R.string.msm2_end_lunch_text)
            EndBreak -> context.getString(R.string.msm2_end_break_text)
            is SendToNextStaffGroup -> context.getString(
                R.string.msm2_send_to_staffgroup_text,
                action.nextStaffGroupname
            )

            ShiftOver -> context.getString(R.string.msm2_shift_over_text)
            is StartStaffGroup -> context.getString(
                R.string.msm2_start_shift_text_concatenation,
                filteredStaffGroup.name
            )
        }

    /**
     * Same mapping as getActionString, except that shift, break and lunch starts and ends use only
     * the generic start and end strings.
     */
    fun getActionStringForUpcomingRow(
        context: Context,
        filteredStaffGroup: StaffGroup,
        action: ActionText,
    ): String =
        when (action) {
            StartShift -> context.getString(R.string.msm2_start_text)
            EndShift -> context.getString(R.string.msm2_end_text)
            NewTask -> context.getString(R.string.msm2_new_task_text)
            is StartTask -> context.getString(R.string.msm2_start_task_text, action.task)
            StartBreak -> context.getString(R.string.msm2_start_text)
            StartLunch -> context.getString(R.string.msm2_start_text)
            EndLunch -> context.getString(R.string.msm2_end_text)
            EndBreak -> context.getString(R.string.msm2_end_text)
            is SendToNextStaffGroup -> context.getString(
                R.string.msm2_send_to_staffgroup_text,
                action.nextStaffGroupname
            )

            ShiftOver -> context.getString(R.string.msm2_shift_over_text)
            is StartStaffGroup -> context.getString(
                R.string.msm2_start_shift_text_concatenation,
                filteredStaffGroup.name
            )
        }

    /**
     * Only shift, break and lunch actions get an icon, with start and end sharing one, and every
     * other action returns null.
     */
    fun getActionIconResourceId(action: ActionText): Int? =
        when (action) {
            StartShift -> R.drawable.ic_shift_msm2
            EndShift -> R.drawable.ic_shift_msm2
            StartBreak -> R.drawable.ic_break_msm2
            EndBreak -> R.drawable.ic_break_msm2
            StartLunch -> R.drawable.ic_lunch_msm2
            EndLunch -> R.drawable.ic_lunch_msm2
            else -> null
        }
}
