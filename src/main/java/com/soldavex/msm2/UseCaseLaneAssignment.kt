/*
 * Decides whether an activity counts as a lane, by a case-insensitive lane or checkstand name
 * prefix, and matches it to a lane assignment by number. It also picks the color for a lane count.
 */
package com.soldavex.msm2

import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.shiftsettings.ActivitySetting

object UseCaseLaneAssignment {

    private const val lanePrefixLowercase = "lane"
    private const val checkstandPrefixLowercase = "checkstand"

    /**
     * Contain color used for the count section of the shift item row
     */
    fun getLaneCountColor(count: Int) =
        if (count < 5) {
            DlsColor.interactionBlue
        } else if (count >= 5) {
            DlsColor.redVelvet
        } else {
            DlsColor.interactionBlue
        }

    fun getLaneAssignment(laneAssignments: List<LaneAssignment>, activity: ActivitySetting, activityNumber: Int): LaneAssignment? =
        if (isLaneActivity(activity)) {
            // Lane ids that do not parse as integers never match. For example, id "07" parses to 7
            // and matches activityNumber 7, and the first match wins.
            laneAssignments.firstOrNull { laneAssignment ->
                laneAssignment.laneId.toIntOrNull()?.let { laneNumber ->
                    laneNumber == activityNumber
                } == true
            }
        } else null

    fun isLaneActivity(activity: ActivitySetting): Boolean =
        isLaneActivityName(activity.name)

    /**
     * A null name gives false. "Checkstand 3" matches because the name is lowercased before the
     * prefix test.
     */
    fun isLaneActivityName(activityName: String?): Boolean =
        activityName?.lowercase()?.startsWith(lanePrefixLowercase) == true ||
                activityName?.lowercase()?.startsWith(checkstandPrefixLowercase) == true
}
