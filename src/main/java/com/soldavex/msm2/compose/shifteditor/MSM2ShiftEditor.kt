/*
 * Draws a vertical shift timeline at one dp per minute: an hour grid, stacked segment boxes,
 * draggable control rows at segment boundaries, a live current-time marker and a shift-end label.
 * MSM2ShiftEditor works out the timeline start from the first segment and passes it to
 * MSM2ShiftEditorContainer, which keeps its own snapshot list copy of the segments. Each drag step
 * rewrites only that local copy through UseCaseShiftEditor. Releasing a drag, or clicking a
 * reset-period button, rounds the copy and reports it upward through onChange. That call also
 * recomputes the timeline start. The local copy is reloaded from the segments parameter when that
 * parameter changes and when editing is switched off.
 */
package com.soldavex.msm2.compose.shifteditor

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsFootnote
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.DateUtils2
import com.soldavex.msm2.R
import com.soldavex.msm2.models.mock.segmentTestData
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

import java.util.Date

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

val cornerRadius = 20.dp
/**
 * Sets the height of each control row and its round buttons. Half of it (14dp) is the offset
 * controlPosition uses to centre a row on a boundary.
 */
val controlHeight = 28.dp

@Composable
fun MSM2ShiftEditor(
    date: Date?,
    segments: List<ShiftsSegment>,
    isEditing: Boolean = false,
    onChange: (List<ShiftsSegment>) -> Unit,
    onEditSegment: (segment: ShiftsSegment) -> Unit
) {
    // The first composition draws with a timeline start of 0. The effect below replaces it after
    // composition.
    val timeLineStartMinutes = remember { mutableStateOf(0) }

    // The start is recomputed when the segments or the editing mode change. The onChange wrapper
    // below also recomputes it as soon as a committed list is reported, before the parent passes
    // new segments back in.
    LaunchedEffect(segments, isEditing) {
        timeLineStartMinutes.value = UseCaseShiftEditor.calculateTimeLineStart(segments.firstOrNull(), isEditing)
    }

    // A null date falls back to the current date. CurrentTime and the drag validation both measure
    // against this date.
    val startDate = date ?: DateUtils.currentDate

    MSM2ShiftEditorContainer(
        startDate = startDate,
        segments = segments,
        timeLineStartMinutes = timeLineStartMinutes.value,
        isEditing = isEditing,
        onChange = {
            timeLineStartMinutes.value = UseCaseShiftEditor.calculateTimeLineStart(it.firstOrNull(), isEditing)
            onChange(it)
        },
        onEditSegment = onEditSegment
    )
}

@Composable
fun MSM2ShiftEditorContainer(
    startDate: Date,
    segments: List<ShiftsSegment>,
    timeLineStartMinutes: Int, // Minutes since Midnight
    isEditing: Boolean = false,
    onChange: (List<ShiftsSegment>) -> Unit,
    onEditSegment: (segment: ShiftsSegment) -> Unit
) {

    // This is a local working copy. Drag steps write here without reaching the caller until a
    // commit.
    val scheduleState = remember { mutableStateListOf<ShiftsSegment>() }
    // Clearing and refilling keeps the same SnapshotStateList instance, so the derived states
    // below keep observing it.
    LaunchedEffect(segments) {
        scheduleState.clear()
        scheduleState.addAll(segments)
    }
    // Leaving edit mode reloads the caller's segments, which throws away any local drag changes
    // that were never committed.
    LaunchedEffect(isEditing) {
        if (isEditing.not()) {
            scheduleState.clear()
            scheduleState.addAll(segments)
        }
    }

    // The visible end is 90 minutes past the last segment's end, capped at 24 hours after the
    // first start. For example, a first start of 480 and a last end of 1020 give min(1110, 1920) =
    // 1110.
    val timelineEnd = remember {
        derivedStateOf {
            val endTime = (scheduleState.lastOrNull()?.endTime ?: 0) + 90
            val startTime = (scheduleState.firstOrNull()?.startTime ?: 0) + 1440
            minOf(endTime, startTime)
        }
    }

    val lastSegmentEnd = remember {
        derivedStateOf {
            scheduleState.lastOrNull()?.endTime ?: 0
        }
    }

    // The list is empty on the first frame, before the effect fills it, and stays empty if no
    // segments are given. The early return also keeps scheduleState.first() in ShiftEditorControls
    // from running on an empty list.
    if (scheduleState.isEmpty()) {
        Text("Loading...")
        return
    }

    // Box stacks its children at the same top-left corner. Each overlay therefore uses the same
    // minute-to-dp offsets from timeLineStartMinutes.
    Box(modifier = Modifier.padding(10.dp)) {
        TimeLine(timeLineStartMinutes = timeLineStartMinutes, timeLineEndMinutes = timelineEnd.value)
        // Clicks and commits go through updateState, which writes the local list and returns the
        // copy sent to the caller. Drag steps call updateState only, so the caller sees nothing
        // until onCommitChange runs.
        ShiftEditorControls(
            timeLineStartMinutes = timeLineStartMinutes,
            scheduleState = scheduleState.toList(),
            isEditing = isEditing,
            onClick = {
                onChange(scheduleState.updateState(UseCaseShiftEditor.roundToMinimumIntervals(UseCaseShiftEditor.toggleSegmentEnabled(scheduleState, it))))
            },
            onChange = { minutes: Int, index: Int, isResetPeriod: Boolean, connected: Boolean ->
                scheduleState.updateState(UseCaseShiftEditor.calculateAndValidateShiftTimesRelativeToSegment(scheduleState, startDate, timeLineStartMinutes, minutes, index, isResetPeriod, connected))
            },
            onCommitChange = {
                onChange(scheduleState.updateState(UseCaseShiftEditor.roundToMinimumIntervals(scheduleState)))
            },
            onEditSegment = onEditSegment
        )
        CurrentTime(startDate, timeLineStartMinutes)
        // This receives the last segment's end, not timelineEnd, so the label marks where the
        // shift finishes rather than where the grid stops.
        EndTime(timeLineStartMinutes = timeLineStartMinutes, timeLineEndMinutes = lastSegmentEnd.value)
    }
}

/**
 * Overwrites elements in place by index and returns a plain copy. newList must not be longer than
 * this list, or the index assignment throws. Entries past newList's length are left unchanged.
 */
private fun SnapshotStateList<ShiftsSegment>.updateState(newList: List<ShiftsSegment>): List<ShiftsSegment> {
    newList.forEachIndexed { index, shiftsSegment -> this[index] = shiftsSegment }
    return this.toList()
}

/**
 * Converts minutes straight to dp, so 480 to 540 gives 60.dp. Removed segments collapse to zero
 * height.
 */
fun ShiftsSegment.height(): Dp = if (this.isRemoved) 0.dp else (((this.endTime - this.startTime).dp))

@Composable
fun ShiftEditorControls(
    timeLineStartMinutes: Int,
    scheduleState: List<ShiftsSegment>,
    isEditing: Boolean,
    onClick: (ShiftsSegment) -> Unit,
    onChange: (Int, Int, Boolean, Boolean) -> Unit,
    onCommitChange: () -> Unit,
    onEditSegment: (ShiftsSegment) -> Unit
) {
    // Segment boxes are laid out back to back. Each box's top is therefore the sum of the heights
    // of the boxes before it, plus the leading spacer.
    Column(modifier = Modifier.padding(start = 58.dp, top = 10.dp)) {
        scheduleState.forEachIndexed { idx, it ->
            if (idx == 0) {
                // This pushes the first box down to its start time on the timeline. A start of 480
                // against a timeline start of 420 gives 60.dp.
                Spacer(Modifier.height(height = (it.startTime - timeLineStartMinutes).dp))
            }
            SegmentBox(
                    segment = it,
                    height = it.height(),
                    editable = isEditing,
                    onEditSegment = onEditSegment
                )
        }
    }
    // The control overlay uses the same start and top padding as the Column, so its yPos values
    // line up with the segment boxes.
    Box(modifier = Modifier.padding(start = 58.dp, top = 10.dp)) {
        val firstIndex = 0
        val first = scheduleState.first()
        // The first control sits on the first segment's start, independent of the loop below. When
        // the loop also draws a control for index 0, two controls share that index.
        val firstYPos = controlPosition(timeLineStartMinutes, first, true)
        // first control box always exists
        ControlBox(
            index = firstIndex,
            segment = first,
            yPos = firstYPos,
            isEditing = isEditing,
            isResetPeriod = false,
            extendsToNext = true,
            isLast = false,
            onClick = onClick,
            onChange = onChange,
            onCommitChange = onCommitChange
        )
        scheduleState.forEachIndexed { index, segment ->
            val isLast = index == scheduleState.size - 1
            val nextSegment = scheduleState.getOrNull(index + 1)
            // Two neighbouring segments count as connected only when neither is a reset period.
            val connectedToNext = !segment.isResetPeriod() && nextSegment != null && !nextSegment.isResetPeriod()
            // A drawn non-reset segment is always last or connected, so this is false for it. It
            // can be true only for a reset-period segment that is not last.
            val extendsToNext = !isLast && !connectedToNext
            val isResetPeriod = segment.isResetPeriod()

            // A non-reset segment that is followed by a reset period gets no control of its own.
            if (isResetPeriod || (isLast || connectedToNext)) {
                ControlBox(
                    index,
                    segment,
                    controlPosition(timeLineStartMinutes, segment),
                    isEditing,
                    isResetPeriod,
                    extendsToNext,
                    isLast,
                    onClick,
                    onChange,
                    onCommitChange
                )
            }
        }
    }
}

/**
 * The offset is (minutes − timeLineStartMinutes) as dp. Controls are centred on a boundary by
 * subtracting half of controlHeight.
 */
private fun controlPosition(timeLineStartMinutes: Int, segment: ShiftsSegment, isFirst: Boolean = false): Dp {
    val timelineOffset = segment.startTime - timeLineStartMinutes
    return if (isFirst) {
        // Centres the control on the segment's start. For example, 480 − 420 = 60dp, minus 14dp,
        // gives 46dp.
        timelineOffset.dp.minus(controlHeight.div(2))
    } else if (segment.isResetPeriod()) {
        // A removed reset period centres its control on the start. A visible one puts the
        // control's top at the start. If that segment is shorter than the control, the control is
        // raised by half the segment height: a 15-minute segment lifts it by 7.5dp.
        if (segment.isRemoved) timelineOffset.dp.minus(controlHeight.div(2)) else timelineOffset.dp.minus(
            if (segment.height() < controlHeight) segment.height().div(2) else 0.dp)
    } else {
        (segment.endTime - timeLineStartMinutes).dp.minus(controlHeight.div(2))
    }
}

@Composable
fun ControlBox(
    index: Int,
    segment: ShiftsSegment,
    yPos: Dp,
    isEditing: Boolean,
    isResetPeriod: Boolean,
    extendsToNext: Boolean,
    isLast: Boolean,
    onClick: (ShiftsSegment) -> Unit,
    onChange: (Int, Int, Boolean, Boolean) -> Unit,
    onCommitChange: () -> Unit,
) {

    // Measures the row with unchanged constraints and reports its normal size, but places it yPos
    // lower. The offset therefore moves the drawing without changing the space the row takes in
    // the Box.
    val modifier = Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(
            constraints = constraints.copy()
        )
        layout(placeable.width, placeable.height) {
            placeable.place(0, yPos.roundToPx())
        }
    }

    // onDrag truncates the dp delta toward zero, so 2.7 becomes 2. The fourth and fifth arguments
    // fill the slots the container names isResetPeriod and connected with extendsToNext and index
    // == 0.
    ControlRow(
        modifier = modifier,
        segment = segment,
        isEditing = isEditing,
        isLast = isLast,
        isResetPeriod = isResetPeriod,
        onDrag = { onChange(it.toInt(), index, extendsToNext, index == 0) },
        onDragStopped = onCommitChange,
        onClick = { onClick(segment) }
    )
}

@Composable
fun ControlRow(
    modifier: Modifier = Modifier,
    segment: ShiftsSegment,
    isEditing: Boolean,
    isLast: Boolean,
    isResetPeriod: Boolean,
    onDrag: (Float) -> Unit,
    onDragStopped: () -> Unit,
    onClick: () -> Unit
) {
    // This is the dp size of one pixel. Multiplying a pixel drag delta by it gives dp, which
    // equals minutes on this timeline. For example, at density 2, a 30px drag is 15 minutes.
    val pxToDp = with(LocalDensity.current) { 1f.toDp().value }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(controlHeight)
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(color = Color.Transparent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The add/remove button shows only while editing, on a reset-period segment that is not
        // started. Its icon shows the action a click will take: add when removed, close otherwise.
        if (isEditing && isResetPeriod && !segment.isStarted()) {
            Box(
                modifier = Modifier
                    .size(controlHeight)
                    .clip(CircleShape)
                    .background(color = DlsColor.interactionBlue)
                    .hebClickable { onClick() },
                contentAlignment = Alignment.Center
            ) {
                if (segment.isRemoved) {
                    Icon(
                        painter = painterResource(id = R.drawable.add),
                        contentDescription = "",
                        tint = Color.White
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.close_xs),
                        contentDescription = "",
                        tint = Color.White
                    )
                }
            }
        }
        // A visible reset period leaves a blank gap. Every other row draws a divider line across
        // the boundary.
        if (segment.isRemoved.not() && isResetPeriod) {
            Spacer(Modifier.weight(1f))
        } else {
            Divider(
                modifier = Modifier
                    .weight(1f)
                    .background(DlsColor.interactionBlue)
            )
        }
        if (isEditing && UseCaseShiftEditor.isSegmentTimeEditAllowed(segment, isLast)) {
            // Each vertical drag delta is forwarded as it arrives. onDragStopped then triggers the
            // rounding commit in the container.
            val dragState = rememberDraggableState { onDrag(pxToDp * it) }
            Box(
                modifier = Modifier
                    .size(controlHeight)
                    .clip(CircleShape)
                    .background(color = DlsColor.interactionBlue)
                    .draggable(
                        state = dragState,
                        orientation = Orientation.Vertical,
                        startDragImmediately = true,
                        onDragStopped = { onDragStopped() }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.drag_handle),
                    contentDescription = "",
                    tint = Color.White
                )
            }
        }
    }
}

@Composable
fun TimeLine(timeLineStartMinutes: Int, timeLineEndMinutes: Int) {
    // Integer division floors both ends. The end hour itself gets no row, so 420 to 1110 draws
    // hours 7 through 17.
    val minHour = timeLineStartMinutes.div(60)
    val maxHour = timeLineEndMinutes.div(60)

    Column() {
        for (hour in minHour until maxHour) {
            // The 31dp and 29dp rows together make 60dp per hour, which matches the
            // one-dp-per-minute scale.
            Row(modifier = Modifier.height(31.dp)) {
                Text(text = timeString(hour), style = dlsSubCaption())
                Divider(modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp))
            }
            Row(modifier = Modifier.height(29.dp)) {
                Divider(modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp))
            }
        }
    }
}

private fun timeString(hour: Int): String {
    // Subtracts 24 once, so 25 is shown as 1am for hours running past midnight.
    val adjustedHour = if (hour >= 24) {
        hour.minus(24)
    } else hour
    // Examples: 0 gives 12am, 12 gives 12pm, 17 gives 5pm, 9 gives 9am.
    return when (adjustedHour) {
        0 -> "12am"
        12 -> "12pm"
        in 13..24 -> {
            "${adjustedHour.minus(12)}pm"
        }
        else -> "${adjustedHour}am"
    }
}

@Composable
fun CurrentTime(date: Date, timeLineMinutes: Int) {
    // The marker is drawn only when date.isYesterday() or date.isToday() holds. For any other date
    // nothing is drawn.
    if (!date.isYesterday() && !date.isToday()) return
    val timeRowHeight = 12.dp
    val shiftTimerInterval = 1.seconds
    // The position is assigned again on every recomposition, so a new timeLineMinutes moves the
    // marker at once instead of waiting for the next tick.
    val yPos = remember { mutableStateOf(timeRowYPos(date, timeLineMinutes, timeRowHeight)) }
    yPos.value = timeRowYPos(date, timeLineMinutes, timeRowHeight)
    val timeString = remember { mutableStateOf(currentTimeFormatted()) }

    // Keyed on the date and timeLineMinutes, so this loop restarts with the current values
    // whenever either one changes.
    LaunchedEffect(date, timeLineMinutes) {
        // The first delay skips an update that would repeat the values just computed during
        // composition.
        delay(shiftTimerInterval)
        while (true) {
            yPos.value = timeRowYPos(date, timeLineMinutes, timeRowHeight)
            timeString.value = currentTimeFormatted()
            delay(shiftTimerInterval)
        }
    }

    Row(
        modifier = Modifier
            .height(timeRowHeight)
            .fillMaxWidth()
            .layout { measurable, constraints ->
                val placeable = measurable.measure(
                    constraints = constraints.copy()
                )
                layout(placeable.width, placeable.height) {
                    // Reading yPos inside the layout block means each tick only re-places the row,
                    // offset by currentMinutes(date) − timeLineMinutes plus half the row height.
                    placeable.place(0, yPos.value.roundToPx())
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .padding(end = 5.dp)
                .drawBehind {
                    // The background extends 4px beyond the text on each side and is shifted 2px
                    // down.
                    drawRoundRect(
                        color = DlsColor.shiftEditorGray,
                        topLeft = Offset(x = -4f,
                            y = 2f),
                        size = Size(width = size.width + 8f,
                            height = size.height + 2f),
                        cornerRadius = CornerRadius(10f)
                    )
                },
            text = timeString.value,
            color = Color.White,
            style = dlsFootnote()
        )
        // Draws the dashes as 10px on and 10px off, starting with no phase offset.
        val dashPath = PathEffect.dashPathEffect(
            floatArrayOf(10f, 10f), 0f)
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)) {
            drawLine(
                color = DlsColor.shiftEditorPurple,
                start = Offset(x = 0f,
                    y = 0f),
                end = Offset(x = size.width,
                    y = 0f),
                pathEffect = dashPath
            )
        }
    }
}

/**
 * Example: currentMinutes of 600 with a timeline start of 420 gives 180dp + 6dp = 186dp.
 */
private fun timeRowYPos(date: Date, timeLineMinutes: Int, timeRowHeight: Dp) =
    currentMinutes(date).minus(timeLineMinutes).dp.plus(timeRowHeight.div(2))

@Composable
fun EndTime(timeLineStartMinutes: Int, timeLineEndMinutes: Int) {
    // The label sits 8dp below the end minute, using the same offset from the timeline start as
    // the other overlays.
    val yPos = (timeLineEndMinutes - timeLineStartMinutes).dp.plus((8).dp)
    val text = "Shift ends at ${DateUtils2.minutesTo12hour(timeLineEndMinutes)}"

    val modifier = Modifier
        .padding(start = 36.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)
        .fillMaxWidth()
        .layout { measurable, constraints ->
            val placeable = measurable.measure(
                constraints = constraints.copy()
            )
            layout(placeable.width, placeable.height) {
                placeable.place(0, yPos.roundToPx())
            }
        }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = DlsColor.shiftEditorGray,
            style = dlsCaptionBold()
        )
    }
}


/**
 * Renders segmentTestData in edit mode with no-op callbacks. Changes therefore stay in the
 * container's local list and are reset when segments change or editing ends.
 */
@Preview(showBackground = true)
@Composable
fun ShiftEditorPreview() {
    val currentDate = DateUtils.currentDate

    MaterialTheme {
        Surface(color = MaterialTheme.colors.background) {
            MSM2ShiftEditor(
                date = currentDate,
                segments = segmentTestData,
                isEditing = true,
                onChange = { },
                onEditSegment = { }
            )
        }
    }
}
