/*
 * Builds the Shift models for a schedule by merging each raw shift record with location, staff
 * groups, settings, a resolved profile image URL and lane data. Lane assignments are first cut
 * down to the lane count set in the settings. For each shift, the employee's current lane is the
 * assignment naming them as current partner, and their history lists every lane whose history
 * mentions them. A separate helper rewrites profile image URLs inside lane assignments in place.
 */
package com.soldavex.msm2

import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.models.shiftsResponse.ShiftData
import com.soldavex.msm2.models.shiftsettings.Settings

internal object UseCaseShiftMerge {
    fun mergeShiftsWithSettingsAndLaneAssignments(
        shifts: List<ShiftData>?,
        filteredLocation: Location,
        filteredStaffGroups: List<StaffGroup>,
        settings: Settings,
        allLaneAssignments: List<LaneAssignment>,
        singleStaffGroup: StaffGroup? = null,
        webContentUtil : WebContentUtil,
    ): List<Shift> {
        val laneQuantity = getLaneQuantity(settings)
        // Lane ids that are not numeric count as 0, so they are always kept. With a quantity of 4,
        // lane "5" is dropped, and lanes "3" and "A" stay.
        val laneAssignments = allLaneAssignments.filter { (it.laneId.toIntOrNull() ?: 0) <= laneQuantity }

        return shifts?.map { shiftData ->
            val currentLaneAssignment = laneAssignments.find {
                it.currentPartnerHistory?.employeeId == shiftData.employeeId
            }
            val laneHistory = laneAssignments
                .filter { assignment ->
                    assignment.laneHistory?.any { partner ->
                        partner.employeeId == shiftData.employeeId
                    } == true
                }
                .mapNotNull { assignment -> assignment.laneId.toIntOrNull() }

            Shift(
                shiftData,
                filteredLocation,
                filteredStaffGroups,
                singleStaffGroup ?: StaffGroup(shiftData.staffGroupName, shiftData.staffGroupId ?: ""),
                settings,
                "${webContentUtil.getSalesforceImageUrl(shiftData.profileImageUrl)}",
                currentLaneAssignment,
                laneHistory
            )
        } ?: emptyList()
    }

    fun frontDoorLaneAssignments(
        laneAssignments: List<LaneAssignment>,
        webContentUtil: WebContentUtil
    ): List<LaneAssignment> {
        // Changes the given assignments in place and returns the same list instance.
        laneAssignments.forEach { laneAssignment ->
            laneAssignment.currentPartnerHistory?.let { currentPartner ->
                currentPartner.profileImageURL = "${webContentUtil.getSalesforceImageUrl(currentPartner.profileImageURL)}"
            }
            laneAssignment.laneHistory?.forEach { partner ->
                partner.profileImageURL = "${webContentUtil.getSalesforceImageUrl(partner.profileImageURL)}"
            }
        }
        return laneAssignments
    }

    private fun getLaneQuantity(settings: Settings?): Int {
        val activities = settings?.activities ?: return 0
        // The first lane activity decides; a missing or non-numeric quantity gives 0.
        val laneActivitySetting = activities.find { UseCaseLaneAssignment.isLaneActivityName(it.name) }

        return laneActivitySetting?.quantity?.toIntOrNull() ?: 0
    }
}
