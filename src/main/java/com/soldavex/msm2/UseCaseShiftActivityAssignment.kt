/*
 * Links shifts to numbered activities whose assignment is stored as one "name number" string. The
 * parse functions split that string and match the name against activity settings carried on
 * shifts, and getShiftAssignedToActivity builds the same string to find the owning shift.
 */
package com.soldavex.msm2

import com.soldavex.core.utils.DateUtils
import com.soldavex.msm2.compose.shifteditor.currentMinutes
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.shiftsettings.ActivitySelection
import com.soldavex.msm2.models.shiftsettings.ActivitySetting

object UseCaseShiftActivityAssignment {
    fun getSelectedNameAndNumber(
        activityAssignedToShift: String?,
        availableActivities: List<ActivitySetting>,
    ): ActivitySelection {
        // A parse failure, an unknown activity name or an exception while building the selection
        // all give ActivitySelection.None.
        val (activity, number) = getActivityNameAndNumber(activityAssignedToShift) ?: return ActivitySelection.None
        val activitySetting = availableActivities.firstOrNull { it.name == activity } ?: return ActivitySelection.None
        return try {
            ActivitySelection.ActivityNameAndNumber(
                activitySetting,
                number,
            )
        } catch (e: Exception) {
            ActivitySelection.None
        }
    }

    fun getActivityNameAndNumber(activityNameAndNumber: String?): Pair<String, Int>? {
        return try {
            val fullName = activityNameAndNumber ?: return null
            if (fullName.isBlank()) {
                return null
            }
            // Splitting at the last space lets names contain spaces, so "Gate B 12" gives ("Gate
            // B", 12). With no space the index is -1, so substring throws and the catch returns
            // null, and "Gate B" gives null because "B" is not a number.
            val lastSpacePosition = fullName.lastIndexOf(' ')
            val activity = fullName.substring(0, lastSpacePosition)
            val number = fullName.substring(lastSpacePosition + 1, fullName.length)
            number.toIntOrNull()?.let { activity to it }
        } catch (e: Exception) {
            null
        }
    }

    fun getShiftAssignedToActivity(
        shifts: List<Shift>,
        activity: ActivitySetting,
        activityNumber: Int,
        laneAssignment: LaneAssignment?,
    ): Shift? =
        shifts.firstOrNull { it.activityName == "${activity.name} $activityNumber" }
            ?: shifts.firstOrNull {
                // This fallback applies when no shift has the exact name, and picks the lane's
                // current partner's shift that has started and not ended.
                it.employeeId == laneAssignment?.currentPartnerHistory?.employeeId &&
                    it.isProbablyCurrentShift
            }

    fun getAssignableActivities(
        shiftsFilteredForActivities: List<Shift>,
        unfilteredShifts: List<Shift>,
    ): List<ActivitySetting> {
        // Settings come from the first filtered shift, else the first unfiltered shift, else
        // nothing, and lane activities are then removed.
        val allActivities: List<ActivitySetting> = shiftsFilteredForActivities.firstOrNull()?.settings?.activities
            ?: unfilteredShifts.firstOrNull()?.settings?.activities
            ?: emptyList()
        return allActivities.filterNot { UseCaseLaneAssignment.isLaneActivity(it) }
    }

    private val Shift.isProbablyCurrentShift: Boolean
        get() {
            // A shift without a start time never counts as current.
            val startTime = startTime ?: return false
            val nowTime = currentMinutes(DateUtils.currentDate)
            return actualEndTime == null && startTime < nowTime
        }
    /**
     * Returns null when there are no shifts or settings. Otherwise it returns the activities
     * sorted by name, leaving out those whose quantity is exactly "0".
     */
    fun getActivityList(shifts: List<Shift>): List<ActivitySetting>? =
        shifts.firstOrNull()?.settings?.activities
            ?.sortedBy { it.name }
            ?.filter { it.quantity != "0" }
}
