/*
 * Renders a table of shift segments: a header row, one row per segment, and a closing "end shift"
 * row built from the last segment. MSM2LegacyShiftEditor hands each segment and the shared
 * validation result to Msm2ShiftDetailsSegmentRow, and hands the final segment to
 * Msm2ShiftDetailsEndShiftRow. The rows hold no state of their own; each one works out from its
 * segment whether its task, start time or end time can be tapped, and calls the matching callback
 * only in that case. A field is editable only when editable is true and the matching actual time
 * is still null. Validation results show as icons in a narrow 15 dp column beside the scheduled
 * time.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.soldavex.core.compose.dlsbutton.DlsTextButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.utils.DateUtils2
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseScheduleOverrides
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

/**
 * A null list and an empty list both show only the header, because forEach and lastOrNull then
 * produce no rows.
 */
@Composable
fun MSM2LegacyShiftEditor(
    list: List<ShiftsSegment>?,
    editable: Boolean = false,
    validation: UseCaseScheduleOverrides.ScheduleOverrideValidation?,
    onEditTask: (segment: ShiftsSegment) -> Unit,
    onEditStartTime: (segment: ShiftsSegment) -> Unit,
    onEditEndTime: (segment: ShiftsSegment) -> Unit
) {
    // The style is read once and shared by all four header cells.
    val dlsCaptionBold = dlsCaptionBold()
    Column(modifier = Modifier.padding(PADDINGS.paddingSmall)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = "Task",
                style = dlsCaptionBold,
                modifier = Modifier.weight(1.5f)
            )

            // This blank header cell sits above the column where rows show the break and lunch
            // icons.
            Text(
                text = "",
                style = dlsCaptionBold,
                modifier = Modifier.weight(1f)
            )

            // With no wrapping and visible overflow, "Scheduled" stays on one line even when its
            // weighted cell is narrower than the word.
            Text(
                text = "Scheduled",
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                style = dlsCaptionBold,
                modifier = Modifier.weight(1.2f)
            )
            // This 15 dp gap matches the width of the validation icon column in every row.
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = "Actual",
                textAlign = TextAlign.Center,
                style = dlsCaptionBold,
                modifier = Modifier.weight(1.1f)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Each segment row gets start-time and task editing only; end-time editing belongs to the
        // closing row below.
        list?.forEach { segment ->
            Msm2ShiftDetailsSegmentRow(
                segment = segment,
                validation = validation,
                editable = editable,
                onEditTask = onEditTask,
                onEditStartTime = onEditStartTime
            )
        }
        // The end row shows the last segment's endTime and actualEndTime. When validation is null,
        // invalidShiftEnd is passed as null, and the end row treats that as no error.
        list?.lastOrNull()?.let {
            Msm2ShiftDetailsEndShiftRow(
                segment = it,
                invalidShiftEnd = validation?.invalidShiftEnd,
                editable = editable,
                onEditEndTime = onEditEndTime
            )
        }

    }
}

/**
 * Draws one segment as task and group name, a break or lunch icon, the scheduled start, validation
 * icons and the actual start.
 */
@Composable
fun Msm2ShiftDetailsSegmentRow(
    segment: ShiftsSegment,
    validation: UseCaseScheduleOverrides.ScheduleOverrideValidation?,
    editable: Boolean? = false,
    onEditTask: (segment: ShiftsSegment) -> Unit,
    onEditStartTime: (segment: ShiftsSegment) -> Unit
) {
    // Break and lunch segments get a grey background so they stand apart from work segments.
    val segmentBackground = if (segment.isBreak() || segment.isLunch()) DlsColor.LightGrey2
    else Color.White
    // A null or false editable flag disables editing. Once an actual start is recorded, the start
    // time is locked: for example, editable true with actualStartTime 480 gives false.
    val editStartTime = editable == true && segment.actualStartTime == null
    // The task name can be changed only when the start time is editable and the segment is a task
    // or training segment.
    val editTask = editStartTime && segment.isTaskOrTraining()

    val textColorForEdit = if (editStartTime) DlsColor.InteractionBlue
    else DlsColor.MediumGrey2

    val textColorTaskField = if (editTask) textColorForEdit
    else DlsColor.MediumGrey2

    // These are vars because removed segments swap in struck-through copies and show a "removed"
    // label instead of the start time.
    var dlsCaption = dlsCaption()
    var dlsSubCaption = dlsSubCaption().copy(lineHeight = 16.sp)
    // A null start time shows as an empty string.
    var minutesTo12hour = DateUtils2.minutesTo12hour(segment.startTime) ?: ""
    if(segment.isRemoved) {
        dlsCaption = dlsCaption.copy(textDecoration = TextDecoration.LineThrough)
        dlsSubCaption = dlsSubCaption.copy(textDecoration = TextDecoration.LineThrough)
        minutesTo12hour = stringResource(R.string.msm2_removed)
    }
    // A dash stands in when no actual start has been recorded.
    val actualTime = DateUtils2.minutesTo12hour(segment.actualStartTime) ?: "-"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(segmentBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .padding(PADDINGS.paddingSmall)
                .weight(1.5f)

        ) {
            // The click handler is always attached, but it forwards to onEditTask only when
            // editTask is true.
            Text(
                text = segment.getTaskNameDisplay(),
                color = textColorTaskField,
                modifier = Modifier
                    .hebClickable {
                        if (editTask) onEditTask(segment)
                    },
                style = dlsCaption
            )
            Text(
                text = segment.staffGroupName,
                color = DlsColor.MediumGrey2,
                style = dlsSubCaption
            )
        }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // show symbols to differentiate between break and lunch
            // Do not show symbols for removed shift configs
            if (!segment.isRemoved) {
                // Removed segments skip this block, so they never show a break or lunch icon.
                if (segment.isBreak()) {
                    val drawableResourceId = R.drawable.ic_break
                    Image(
                        painterResource(drawableResourceId),
                        "Break"
                    )
                } else if (segment.isLunch()) {
                    val drawableResourceId = R.drawable.ic_lunch
                    Image(
                        painterResource(drawableResourceId),
                        "Lunch"
                    )
                }
            }
        }

        // The button's clickable flag gates onEditStartTime, so locked rows ignore taps.
        DlsTextButton(
            modifier = Modifier.weight(1.1f),
            clickable = editStartTime,
            onClick = { onEditStartTime(segment) }) {
            // This calls dlsSubCaption() again instead of using the local copy, so the text gets
            // neither the line-through nor the 16 sp line height, even for removed segments.
            Text(
                text = minutesTo12hour,
                color = textColorForEdit,
                textAlign = TextAlign.Center,
                style = dlsSubCaption()
            )
        }

        // The icons are offset −15 dp so they draw to the left, over the edge of the
        // scheduled-time cell. If a segment is in both invalid lists, both icons share the same
        // spot.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .width(15.dp)
        ) {
            if (validation != null) {
                // Segments are matched by id. A null list makes the any() result null, which fails
                // the == true check, so no icon is shown.
                if (validation.segmentsWithInvalidStartTime?.any { x -> x.id == segment.id } == true) {
                    Icon(
                        Icons.Filled.Info,
                        "Error",
                        modifier = Modifier
                            .size(
                                16.dp
                            )
                            .offset(x = (-15).dp),
                        tint = Color(validation.color)
                    )
                }
                // A segment whose length failed validation gets a warning icon tinted with the
                // validation's colour.
                if (validation.segmentsWithInvalidLength?.any { x -> x.id == segment.id } == true) {
                    Icon(
                        Icons.Filled.Warning,
                        "Error",
                        modifier = Modifier
                            .size(
                                16.dp
                            )
                            .offset(x = (-15).dp),
                        tint = Color(validation.color)
                    )
                }
            }
        }
        // This cell takes weight 1, while the header's Actual cell takes 1.1.
        Text(
            text = actualTime,
            textAlign = TextAlign.Center,
            color = DlsColor.MediumGrey2,
            style = dlsSubCaption(),
            modifier = Modifier.weight(1f)
        )
    }
    // An 11 dp gap follows every segment row.
    Spacer(Modifier.height(11.dp))
}

/**
 * Draws the closing row, which shows the shift's scheduled end time and actual end time on a grey
 * background.
 */
@Composable
fun Msm2ShiftDetailsEndShiftRow(
    segment: ShiftsSegment,
    invalidShiftEnd: Boolean? = false,
    editable: Boolean? = false,
    onEditEndTime: (segment: ShiftsSegment) -> Unit
) {
    // The end time stays editable only until an actual end time is recorded.
    val editEndTime = editable == true && segment.actualEndTime == null

    val dlsCaption = dlsCaption()
    // A null end time shows as an empty string.
    val endTime = DateUtils2.minutesTo12hour(segment.endTime) ?: ""

    val dlsSubCaption = dlsSubCaption().copy(lineHeight = 16.sp)
    val textColorForEdit = if (editEndTime) DlsColor.InteractionBlue
    else DlsColor.MediumGrey2

    val actualTime = DateUtils2.minutesTo12hour(segment.actualEndTime) ?: "-"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(DlsColor.LightGrey2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1.5f)
                .padding(PADDINGS.paddingSmall)
        ) {
            Text(
                text = stringResource(R.string.msms2_end_shift),
                color = DlsColor.MediumGrey2,
                style = dlsCaption
            )
            Text(
                text = segment.staffGroupName,
                color = DlsColor.MediumGrey2,
                style = dlsSubCaption
            )
        }

        // This empty cell keeps the end row's columns lined up with the icon column of the segment
        // rows.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
            )
        }

        // The button is tappable only when editEndTime is true.
        DlsTextButton(
            modifier = Modifier.weight(1.1f),
            clickable = editEndTime,
            onClick = { onEditEndTime(segment) }) {
            Text(
                text = endTime,
                color = textColorForEdit,
                textAlign = TextAlign.Center,
                style = dlsSubCaption()
            )
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .width(15.dp)
        ) {
            // Only an explicit true shows the icon; false or null shows nothing. The tint here is
            // fixed rather than taken from the validation colour.
            if (invalidShiftEnd == true) {
                Icon(
                    Icons.Filled.Info,
                    "Error",
                    modifier = Modifier
                        .size(
                            16.dp
                        )
                        .offset(x = (-15).dp),
                    tint = DlsColor.RedVelvet
                )
            }
        }
        // A dash appears when no actual end time exists.
        Text(
            text = actualTime,
            textAlign = TextAlign.Center,
            color = DlsColor.MediumGrey2,
            style = dlsSubCaption(),
            modifier = Modifier.weight(1f)
        )
    }
    // This keeps the same 11 dp gap as the segment rows.
    Spacer(Modifier.height(11.dp))
}
