/*
 * Builds the ordered list of action-sheet choices for one shift row, based on whether the shift is
 * started or ended, what kind of segment is current and next, whether those segments sit outside
 * the shift's displayed staff group, and the row type. The caller takes that list and turns each
 * entry into a label with getTextForActionSheetAction. getApiActionIdForShiftActionSheetAction
 * then maps each entry to an API action, or to null for entries that map to none. A TAGS row gets
 * only hide/remove and cancel, and every list ends with CANCEL.
 */
package com.soldavex.msm2

import com.soldavex.msm2.UseCaseActionSheetActions.ShiftActionSheetAction.*
import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.ShiftRowType
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

object UseCaseActionSheetActions {

    /**
     * Entries appear in the order they are added here. A null row type gets none of the tag,
     * highlight or hide entries, and the hidden-row checks treat it like a visible row.
     */
    fun getShiftActionSheetActions(shift: Shift, shiftRowType: ShiftRowType? = null): List<ShiftActionSheetAction> {
        // True only for SHIFTS, HIDDEN, UPCOMING and ACTIVITY rows, so TAGS and null rows never
        // offer tagging or highlighting.
        val displaySettings = shiftRowType == ShiftRowType.SHIFTS ||
                shiftRowType == ShiftRowType.HIDDEN ||
                shiftRowType == ShiftRowType.UPCOMING ||
                shiftRowType == ShiftRowType.ACTIVITY

        val returnList = mutableListOf<ShiftActionSheetAction>()
        // Reference group for every isOutSideStaffGroup check below.
        val filtered = shift.displayStaffGroup

        // TAGS rows skip all state checks and return exactly two entries.
        if (shiftRowType == ShiftRowType.TAGS) {
            returnList.add(HIDE_OR_REMOVE_SHIFT)
            returnList.add(CANCEL)
            return returnList
        }

        // Starting is offered only while the shift is neither started nor ended and the row is not
        // hidden. If the next segment belongs to another staff group, the outside-group start
        // replaces START_SHIFT.
        if (!shift.isStarted && !shift.isEnded && shiftRowType != ShiftRowType.HIDDEN) {
            if (shift.nextShiftSegment?.isOutSideStaffGroup(filtered) == true) {
                returnList.add(START_TASK_OUTSIDE_STAFF_GROUP)
            } else {
                returnList.add(START_SHIFT)
            }
        }

        // Computed once and shared by both outside-group branches below.
        val hasFutureSegmentInCurrentStaffGroup = shift.hasFutureSegmentInCurrentStaffGroup()

        // If the current segment is outside the group, END_SHIFT is offered when no later segment
        // returns to this group, and the outside-group start otherwise. Only when the current
        // segment is a task or training does the next segment pick one step, checked in order:
        // outside group, task, break (not on hidden rows), then lunch.
        if (shift.currentShiftSegment?.isOutSideStaffGroup(filtered) == true && !hasFutureSegmentInCurrentStaffGroup) {
            returnList.add(END_SHIFT)
        } else if (shift.currentShiftSegment?.isOutSideStaffGroup(filtered) == true && hasFutureSegmentInCurrentStaffGroup) {
            returnList.add(START_TASK_OUTSIDE_STAFF_GROUP)
        } else {
            if (shift.currentShiftSegment?.isTaskOrTraining() == true) {
                if (shift.nextShiftSegment?.isOutSideStaffGroup(filtered) == true) {
                    returnList.add(SEND_TO_NEXT_STAFF_GROUP)
                } else if (shift.nextShiftSegment?.isTaskOrTraining() == true) {
                    returnList.add(START_TASK)
                } else if (shift.nextShiftSegment
                        ?.isBreak() == true && shiftRowType != ShiftRowType.HIDDEN
                ) {
                    returnList.add(START_BREAK)
                } else if (shift.nextShiftSegment?.isLunch() == true) {
                    returnList.add(START_LUNCH)
                }
            }
        }

        // During a break, END_BREAK is offered only if the segment is in the group, but RESTART is
        // offered either way.
        if (shift.currentShiftSegment
                ?.isBreak() == true && shiftRowType != ShiftRowType.HIDDEN
        ) {
            if (shift.currentShiftSegment?.isOutSideStaffGroup(filtered) != true) {
                returnList.add(END_BREAK)
            }
            returnList.add(RESTART)
        }

        // During lunch, END_LUNCH and RESTART are both offered only when the segment is inside the
        // group.
        if (shift.currentShiftSegment
                ?.isLunch() == true && shiftRowType != ShiftRowType.HIDDEN
        ) {
            if (shift.currentShiftSegment?.isOutSideStaffGroup(filtered) != true) {
                if (shift.currentShiftSegment?.isOutSideStaffGroup(filtered) != true) {
                    returnList.add(END_LUNCH)
                }

                returnList.add(RESTART)
            }
        }

        // Backing up needs a shift that has started or ended.
        if (shift.isStarted || shift.isEnded) {
            returnList.add(BACKUP)
        }

        if (shift.isOnLastSegment && shiftRowType != ShiftRowType.HIDDEN) {
            returnList.add(END_SHIFT)
        }

        if (displaySettings) {
            returnList.add(TAG_SHIFT)
            returnList.add(HIGHLIGHT_SHIFT)
        }

        // Requires a non-empty activities setting, a non-ACTIVITY row and a started or ended
        // shift. Activity names starting with lane or checkstand are excluded through
        // UseCaseLaneAssignment.
        if (shift.settings?.activities?.isNotEmpty()==true && shiftRowType != ShiftRowType.ACTIVITY &&
            (shift.isEnded || shift.isStarted) && !UseCaseLaneAssignment.isLaneActivityName(shift.activityName)
        ) {
            returnList.add(CHANGE_ACTIVITY)
        }

        // TAGS rows already returned earlier, so only these three types reach this entry here.
        if (shiftRowType == ShiftRowType.SHIFTS || shiftRowType == ShiftRowType.UPCOMING || shiftRowType == ShiftRowType.ACTIVITY) {
            returnList.add(HIDE_OR_REMOVE_SHIFT)
        }

        // Added last, so it is always the final entry.
        returnList.add(CANCEL)

        return returnList
    }

    /**
     * START_TASK names the next segment and RESTART names the current one. A null segment or staff
     * group name is rendered by the string template as the text "null".
     */
    fun getTextForActionSheetAction(currentShiftsSegment: ShiftsSegment?, nextShiftSegment: ShiftsSegment?, action: ShiftActionSheetAction, staffGroupName: String?): String {
        return when (action) {
            START_SHIFT -> "Start Shift"
            START_TASK -> "Start ${nextShiftSegment?.getTaskNameDisplay()}"
            START_BREAK -> "Start Break"
            START_LUNCH -> "Start Lunch"
            END_BREAK -> "End Break"
            END_LUNCH -> "End Lunch"
            RESTART -> "Restart ${currentShiftsSegment?.getTaskNameDisplay()}"
            BACKUP -> "Back Up One Segment"
            END_SHIFT -> "End Shift"
            TAG_SHIFT -> "Tag Shift"
            HIGHLIGHT_SHIFT -> "Highlight Shift"
            CHANGE_ACTIVITY -> "Change Activity"
            START_TASK_OUTSIDE_STAFF_GROUP -> "Start $staffGroupName"
            SEND_TO_NEXT_STAFF_GROUP -> "Send to $staffGroupName"
            HIDE_OR_REMOVE_SHIFT -> "Hide/Remove Shift"
            CANCEL -> "Cancel"
        }
    }

    /**
     * Forward moves all share PROGRESS_SHIFT. TAG_SHIFT, HIGHLIGHT_SHIFT, CHANGE_ACTIVITY,
     * HIDE_OR_REMOVE_SHIFT and CANCEL return null.
     */
    fun getApiActionIdForShiftActionSheetAction(action: ShiftActionSheetAction): ActionId? {
        return when (action) {
            START_SHIFT,
            END_SHIFT,
            START_TASK,
            START_BREAK,
            START_LUNCH,
            END_BREAK,
            END_LUNCH,
            START_TASK_OUTSIDE_STAFF_GROUP,
            SEND_TO_NEXT_STAFF_GROUP
            -> ActionId.PROGRESS_SHIFT
            RESTART -> ActionId.RESTART_BREAK
            BACKUP -> ActionId.REGRESS_SHIFT
            else -> null
        }
    }

    /**
     * Declaration order has no effect on display; the list order comes from
     * getShiftActionSheetActions.
     */
    enum class ShiftActionSheetAction {
        START_SHIFT,
        END_SHIFT,
        START_TASK,
        START_BREAK,
        START_LUNCH,
        END_BREAK,
        END_LUNCH,
        RESTART,
        BACKUP,
        TAG_SHIFT,
        HIGHLIGHT_SHIFT,
        CHANGE_ACTIVITY,
        CANCEL,
        START_TASK_OUTSIDE_STAFF_GROUP,
        SEND_TO_NEXT_STAFF_GROUP,
        HIDE_OR_REMOVE_SHIFT
    }
}
