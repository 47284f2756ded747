/*
 * Maps each visibility choice to the action id for a shift update; VISIBLE both unhides and
 * unremoves.
 */
package com.soldavex.msm2

import com.soldavex.msm2.models.ActionId

object UseCaseShiftVisibility {

    fun getUpdateActionId(visibility: Msm2ShiftVisibilityType): ActionId =
        when (visibility) {
            Msm2ShiftVisibilityType.VISIBLE -> ActionId.UNHIDE_AND_UNREMOVE_SHIFT
            Msm2ShiftVisibilityType.HIDDEN -> ActionId.HIDE_SHIFT
            Msm2ShiftVisibilityType.REMOVED -> ActionId.REMOVE_SHIFT
        }
}
