/*
 * Renders a scrolling list that groups shift rows under each activity derived from the given
 * shifts. For every activity it shows a bold name header, then one row per slot. Each row first
 * looks up the slot's lane assignment, then uses it to resolve the shift shown in that slot. It
 * forwards the parent's callbacks to each row.
 */
package com.soldavex.msm2.compose.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebCombinedClickable
import com.soldavex.msm2.UseCaseLaneAssignment
import com.soldavex.msm2.UseCaseShiftActivityAssignment
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.shiftsettings.ActivitySetting

@Composable
fun Msm2ActivityList(shifts:List<Shift>,
                     laneAssignments:List<LaneAssignment>,
                     onRemoveShift:(String) -> Unit,
                     onAddShift:(ActivitySetting, Int) -> Unit,
                     onShowLanePlan:(Int) -> Unit,
                     onLongClick:(Shift) -> Unit,
    onPartnerDetails:(cust:Int, shift:String?) -> Unit,
    onShiftDetails: (shift:Shift) -> Unit,
    modifier: Modifier = Modifier
){
    // When getActivityList returns null, the composable returns before building the LazyColumn, so
    // nothing is drawn at all.
    val activitySettings: List<ActivitySetting> =
        UseCaseShiftActivityAssignment.getActivityList(shifts)?: return

    LazyColumn(
        modifier.padding(PADDINGS.paddingMedium),

        content = {
            items(activitySettings)
            { activity:ActivitySetting ->
                Text( activity.name,
                    modifier = Modifier.padding(top = 10.dp),
                    style = dlsCaptionBold(),
                )

                // If the quantity converts to zero or less, the range below is empty and only the
                // header appears. For example, a quantity of 3 gives slots 1, 2 and 3.
                var lineNum=activity.quantity.toInt()

                // one row per slot of the activity, numbered from 1
                for (i in 1..lineNum){
                    val laneAssignment = UseCaseLaneAssignment.getLaneAssignment(laneAssignments,activity,i)

                    // The lane assignment found above is passed in, so which shift fills slot i
                    // depends on it; null means the slot is empty.
                    val shiftRow: Shift? = UseCaseShiftActivityAssignment.getShiftAssignedToActivity(shifts, activity, i, laneAssignment)

                    // The lane-plan callback captures the slot number i, and removal forwards only
                    // the shift's id. Long-click fires only when the slot holds a shift, and the
                    // plain click does nothing.
                    ShiftRowActivity(
                        activity,
                        i,
                        shiftRow,
                        laneAssignment,
                        {onShowLanePlan(i)},
                        onAddShift,
                        {shift-> onRemoveShift(shift.id)},
                        onPartnerDetails,
                        onShiftDetails,
                        Modifier.hebCombinedClickable(
                            onLongClick = {shiftRow?.let {  onLongClick(it) } }
                        ) {}
                    )

                    // Drawn after every slot row, including the last slot of each activity.
                    Divider(color = DlsColor.lightGrey3)
                }

            }
        },

    )
}
