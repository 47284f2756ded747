/*
 * Renders one row of an activity list at the fixed shift-row height. It holds no state and reports
 * every tap through its callbacks, passing the activity and slot number upward so the caller can
 * open the right picker. The partner and time columns, or the fallback text, share the free width
 * by weight, while the badge and the action button take only their own width.
 */
package com.soldavex.msm2.compose.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.R
import com.soldavex.msm2.compose.DEFAULT_SHIFT_ROW_HEIGHT
import com.soldavex.msm2.compose.schedule.row.LanePartnerView
import com.soldavex.msm2.compose.schedule.row.ShiftPartnerView
import com.soldavex.msm2.compose.schedule.row.ShiftRowStartAndEndTimes
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.shiftsettings.ActivitySetting

/**
 * One slot ([number]) of an activity: the slot badge (tap opens the lane plan when the slot has a
 * lane), then either the assigned shift with a remove button, or the lane's last partner and an
 * add button.
 */
@Composable
fun ShiftRowActivity(
    activity: ActivitySetting,
    number: Int,
    shift: Shift?,
    laneAssignment: LaneAssignment?,
    onShowLanePlan: () -> Unit,
    onAddShift: (ActivitySetting, Int) -> Unit,
    onRemoveShift: (Shift) -> Unit,
    onPartnerDetails: (Int, String?) -> Unit,
    onShiftDetails: (Shift) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(DEFAULT_SHIFT_ROW_HEIGHT),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge always shows the slot number, but tapping it is enabled only when
        // laneAssignment is non-null, so a slot without a lane ignores taps.
        LaneBadge(
            number,
            Modifier
                .padding(PADDINGS.paddingSmall)
                .hebClickable(enabled = laneAssignment != null) { onShowLanePlan() }
        )
        if (shift != null) {
            ShiftPartnerView(
                shift = shift,
                onClick = { shift.employeeId?.let { onPartnerDetails(it, shift.profileImageUrl) } },
                modifier = Modifier.weight(1f).fillMaxHeight()
            )
            // Start and end times take the other half of the free width; tapping them, not the
            // partner column, opens shift details.
            ShiftRowStartAndEndTimes(
                shift = shift,
                modifier = Modifier.weight(1f).fillMaxHeight().hebClickable { onShiftDetails(shift) }
            )
            // Remove hands back the whole shift, while the add button below hands back the
            // activity and slot number, because an empty slot has no shift to pass.
            TextButton(onClick = { onRemoveShift(shift) }) {
                Text(stringResource(R.string.msm2_shift_activity_remove), style = dlsCaptionBold())
            }
        } else {
            // LanePartnerView returns Unit, which is non-null, so the ?: fallback runs only when
            // there is no lane assignment or it has no current partner; the activity name then
            // takes the same weight, so the add button keeps its place.
            laneAssignment?.currentPartnerHistory?.let { partner ->
                LanePartnerView(
                    lanePartner = partner,
                    onClick = { onPartnerDetails(partner.employeeId, partner.profileImageURL) },
                    modifier = Modifier.weight(1f)
                )
            } ?: Text(activity.name, modifier = Modifier.weight(1f), style = dlsCaptionBold())
            TextButton(onClick = { onAddShift(activity, number) }) {
                Text(stringResource(R.string.msm2_shift_activity_add), style = dlsCaptionBold())
            }
        }
    }
}
