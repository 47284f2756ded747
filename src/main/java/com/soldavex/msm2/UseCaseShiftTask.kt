/*
 * Chooses the task label shown for a shift from its current and next segments. The when branches
 * are tried in order. A known next segment within the staff group overrides everything else.
 * Whenever the upcoming segment leaves the displayed staff group, that group's name is shown
 * instead of a task name.
 */
package com.soldavex.msm2

import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.shiftsResponse.NextSegmentInStaffGroup

internal object UseCaseShiftTask {
    fun getTask(shift: Shift): String?
    {
        val current = shift.currentShiftSegment
        val next = shift.nextShiftSegment
        val displayStaffGroup = shift.displayStaffGroup
        val nextSegmentInStaffGroup = shift.nextSegmentInCurrentStaffGroup

        return when {
            // If the next segment overall leaves the group, its group name is shown instead of
            // this segment's task.
            nextSegmentInStaffGroup is NextSegmentInStaffGroup.Segment ->
                if (next?.isOutSideStaffGroup(displayStaffGroup) == true)
                    nextSegmentInStaffGroup.shiftSegment.staffGroupName
                else
                    nextSegmentInStaffGroup.shiftSegment.getTaskNameDisplay()
            // None gives an empty label, unlike the null returned when no branch matches.
            nextSegmentInStaffGroup is NextSegmentInStaffGroup.None -> ""
            // Before any segment has started, the label describes the upcoming one.
            current == null && next != null ->
                if (next.isOutSideStaffGroup(displayStaffGroup))
                    next.staffGroupName
                else
                    next.getTaskNameDisplay()
            current?.isTaskOrTraining() == true ->
                if (next?.isOutSideStaffGroup(displayStaffGroup) == true)
                    next.staffGroupName
                else
                    current.getTaskNameDisplay()
            // During lunch or a break, the label names what comes next, or is empty when nothing
            // follows.
            current?.isLunch() == true || current?.isBreak() == true -> {
                if (next?.isOutSideStaffGroup(displayStaffGroup) == true)
                    next.staffGroupName
                else
                    next?.getTaskNameDisplay() ?: ""
            }
            else -> null
        }
    }
}
