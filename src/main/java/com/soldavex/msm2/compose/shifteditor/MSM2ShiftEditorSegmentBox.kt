/*
 * Draws one shift segment as a rounded block of fixed height for the shift editor. SegmentBox
 * picks the fill and the text color from the segment's started and reset-period flags. It then
 * lays out either a reset-period row or one of two task layouts, chosen by the segment's own
 * height(). The task layouts receive the text color and the onEdit callback, and editing is
 * reached only through them when editable is true. The preview renders a mock task segment with
 * editing turned off.
 */
package com.soldavex.msm2.compose.shifteditor

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsFootnote
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.R
import com.soldavex.msm2.models.mock.mock
import com.soldavex.msm2.models.mock.minutes
import com.soldavex.msm2.models.shiftsResponse.ActivityType
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

@Preview
@Composable
fun ShiftEditorSegmentBoxPreview() {
    // Mock task segment for the preview; because editable is false below, the empty edit lambda is
    // never called.
    val segment = ShiftsSegment.mock(
        "1",
        ActivityType.TASK,
        "Delivery",
        minutes(6),
        minutes(6),
        minutes(8),
    )

    MaterialTheme {
        Surface(color = MaterialTheme.colors.background) {
            SegmentBox(
                segment = segment,
                100.dp,
                editable = false,
            ) {
            }
        }
    }
}

@Composable
fun SegmentBox(segment: ShiftsSegment, height: Dp, editable: Boolean, onEditSegment: (ShiftsSegment) -> Unit) {
    val density = LocalDensity.current
    // One stripe period is 10 dp converted to pixels for the current density, and the white line
    // is a third of it; at density 2, sizePx = 20 and linePx ≈ 6.67.
    val sizePx = with(density) { 10.dp.toPx() }
    val linePx = sizePx / 3f

    // Both color stops sit at the same fraction, linePx / (sizePx + linePx) = 0.25 at any density,
    // so the color switches sharply from white to gray-blue with no blend. The gradient runs
    // diagonally to (sizePx + linePx, sizePx + linePx) and TileMode.Repeated repeats it, which
    // gives diagonal stripes that are one quarter white.
    val topBrush = Brush.linearGradient(
        colorStops = arrayOf(
            linePx / (sizePx + linePx) to Color.White,
            linePx / (sizePx + linePx) to DlsColor.ShiftEditorGrayBlue,
        ),
        start = Offset(0f, 0f),
        end = Offset(sizePx + linePx, sizePx + linePx),
        tileMode = TileMode.Repeated,
    )

    // The combined started-and-reset case must be checked first, otherwise a started reset period
    // would fall into the striped branch. Because the branches mix Color and Brush, stripeColor
    // has their common supertype.
    val stripeColor = if (segment.isResetPeriod() && segment.isStarted()) {
        DlsColor.ShiftEditorGrayBlue
    } else if (segment.isStarted()) {
        topBrush
    } else if (segment.isResetPeriod()) {
        DlsColor.InteractionBlue
    } else {
        DlsColor.ShiftEditorGray
    }

    // Started segments get grey text on the striped or gray-blue fill; all others get white text.
    val textColor = if (segment.isStarted()) {
        DlsColor.MediumGrey2
    } else {
        DlsColor.White
    }

    // clip comes before background in the chain, so the fill is cut to the 20 dp rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .height(height)
            .let {
                // background has separate overloads for Color and Brush, so this when smart-casts
                // stripeColor to choose one; any other value leaves the modifier unchanged.
                when (stripeColor) {
                    is Brush -> it.background(stripeColor)
                    is Color -> it.background(stripeColor)
                    else -> it
                }
            },
        verticalArrangement = if (segment.isResetPeriod()) Arrangement.Center else Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A reset period is one vertically centered row with the start time, an icon, and the
        // actual start time, which the weighted Spacer pushes to the right edge.
        if (segment.isResetPeriod()) {
            // A break gets the cafe icon, and any other reset period gets the restaurant icon.
            val icon = if (segment.isBreak()) R.drawable.local_cafe else R.drawable.restaurant
            // The start inset doubles from 18 dp to 36 dp when the box is editable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (editable) 36.dp else 18.dp,
                        top = 0.dp,
                        end = 18.dp,
                        bottom = 0.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Nudge the time up on very short segments.
                Text(
                    segment.getStartTimeFormatted() ?: "",
                    modifier = Modifier.offset(x = 0.dp, y = if (height <= 15.dp) (-2).dp else 0.dp),
                    color = textColor,
                    style = dlsSubCaption(),
                )
                Icon(
                    painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp),
                    tint = textColor,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(segment.getActualStartTimeFormatted(), color = textColor, style = dlsSubCaption())
            }
        } else {
            // The layout is chosen from segment.height(), not from the height parameter; a segment
            // reporting 45 dp gets the one-row small layout, and one reporting 60 dp or more gets
            // the two-row full layout.
            if (segment.height() < 60.dp) {
                TaskSegmentSmall(segment, editable, textColor, onEdit = onEditSegment)
            } else {
                TaskSegmentFull(segment, editable, textColor, onEdit = onEditSegment)
            }
        }
    }
}

/**
 * Single row for short task segments, with start time, task name and staff group spread across the
 * width. The whole row is the click target, but onEdit runs only when editable is true.
 */
@Composable
fun TaskSegmentSmall(segment: ShiftsSegment, editable: Boolean, textColor: Color, onEdit: (ShiftsSegment) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 0.dp)
            .hebClickable {
                if (editable) {
                    onEdit(segment)
                }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(segment.getStartTimeFormatted() ?: "", color = textColor, style = dlsSubCaptionBold())
        Text(segment.getShiftDetailsTaskName(), color = textColor, style = dlsSubCaption())
        Text(segment.staffGroupName, color = textColor, style = dlsSubCaptionBold())
    }
}

/**
 * Two rows for taller task segments: the top row has the start time, an optional pencil and the
 * task name at the right, and the bottom row has the actual start time and the staff group at
 * opposite edges.
 */
@Composable
fun TaskSegmentFull(segment: ShiftsSegment, editable: Boolean, textColor: Color, onEdit: (ShiftsSegment) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 18.dp,
                top = 12.dp,
                end = 18.dp,
                bottom = 0.dp,
            ),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(segment.getStartTimeFormatted() ?: "", color = textColor, style = dlsSubCaptionBold())
        if (editable && segment.actualEndTime == null) { // only show pencil if it is currently active
            Icon(
                painterResource(id = R.drawable.edit),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .hebClickable {
                        // No editable check is needed here, because the pencil is composed only
                        // when editable is true and actualEndTime is null.
                        onEdit(segment)
                    },
                tint = textColor,
            )
        }
        // Takes the free width so the task name sits against the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(segment.getShiftDetailsTaskName(), color = textColor, style = dlsSubCaption())
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 18.dp,
                vertical = 0.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Footnote style keeps the actual start time smaller than the start time above it.
        Text(segment.getActualStartTimeFormatted(), color = textColor, style = dlsFootnote())
        Text(segment.staffGroupName, color = textColor, style = dlsSubCaptionBold())
    }
}
