/*
 * Two composables for the week's hours. One is a summary card whose link calls onClick. The other
 * is a modal sheet with the full breakdown, which the caller opens and closes through show. The
 * sheet only forwards its values to ScheduledHoursBottomSheetContent.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.ProjectedOvertimeData
import com.soldavex.myschedule3.models.data.ScheduledHoursData

/**
 * The current week's hours card on top of the shifts and timesheets lists: hours worked so far,
 * hours scheduled, when the numbers were last updated, and a link (onClick) to the full breakdown.
 */
@Composable
fun ScheduledAndActualHours(scheduledHoursData: ScheduledHoursData, onClick: () -> Unit) {
    // The card has no click of its own; only the link text reacts.
    DlsCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = scheduledHoursData.formattedDateRange, style = dlsCaptionBold())
            ScheduledHoursItem(key = stringResource(R.string.youve_worked), value = scheduledHoursData.actualDuration)
            // Only the first entry of scheduledToWorkPerWeek is shown; an empty list shows an
            // empty value.
            ScheduledHoursItem(
                key = stringResource(R.string.youre_scheduled_for),
                value = scheduledHoursData.scheduledToWorkPerWeek.firstOrNull().orEmpty()
            )
            // A danger banner appears only while the current week has exceptions.
            if (scheduledHoursData.currentWeekHasExceptions) {
                Ms3AlertBanner(text = stringResource(R.string.fix_missed_punches), scheme = AlertScheme.DANGER)
            }
            // lastUpdatedTime is formatted into the string resource.
            Text(
                text = stringResource(R.string.last_updated_today_at, scheduledHoursData.lastUpdatedTime),
                style = dlsCaption()
            )
            // Styled as a link; tapping anywhere on the text calls onClick.
            Text(
                text = stringResource(R.string.see_more_about_hours_and_overtime),
                style = dlsCaptionBold().copy(color = DlsColorV2.PrimaryBase.toComposeColor()),
                modifier = Modifier.hebClickable(onClick = onClick)
            )
        }
    }
}

/**
 * The week's hours breakdown in a modal sheet, shown while show is true; dismissing it calls
 * onDismissRequest(false).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduledHoursBottomSheet(
    show: Boolean,
    onDismissRequest: (Boolean) -> Unit,
    dateRange: String,
    actualHours: String,
    scheduledHours: String,
    entitlementHours: String,
    extraHours: String?,
    overtime: ProjectedOvertimeData?,
    endOfWeekTotal: String,
) {
    // Returning before ModalBottomSheet removes the sheet, so the caller must set show to false in
    // onDismissRequest for the sheet to close.
    if (!show) return
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest(false) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = DlsColorV2.SurfaceOne.toComposeColor(),
    ) {
        // Values pass through under new names; a null extraHours or overtime is passed on as null.
        ScheduledHoursBottomSheetContent(
            weekHeader = dateRange,
            actualDuration = actualHours,
            scheduledDuration = scheduledHours,
            entitlementDuration = entitlementHours,
            extraHours = extraHours,
            projectedOvertime = overtime,
            hoursByEndOfWeek = endOfWeekTotal,
        )
        // Blank space below the breakdown inside the sheet.
        Spacer(Modifier.height(32.dp))
    }
}
