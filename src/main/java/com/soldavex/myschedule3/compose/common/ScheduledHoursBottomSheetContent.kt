/*
 * Renders one week's hours summary as a Compose column: a header, rows for worked, scheduled and
 * entitlement time, an optional highlighted card, an end-of-week row and an optional caption.
 * ScheduledHoursBottomSheetContent builds each label/value row through ScheduledHoursItem, which
 * puts a bold label on the left and the value on the right. The two nullable inputs pick the card
 * and caption, and projectedOvertime takes precedence over extraHours. All values arrive as
 * preformatted strings, so nothing is calculated here. Four previews cover the cases where
 * neither, one or both nullable inputs are set.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.ProjectedOvertimeData

/**
 * Takes display-ready text rather than durations, so formatting and units belong to the caller. A
 * null extraHours and a null projectedOvertime together show no card and no caption, leaving only
 * the header and four rows.
 */
@Composable
fun ScheduledHoursBottomSheetContent(
    weekHeader: String,
    actualDuration: String,
    scheduledDuration: String,
    entitlementDuration: String,
    extraHours: String?,
    projectedOvertime: ProjectedOvertimeData?,
    hoursByEndOfWeek: String,
) {
    // spacedBy(16.dp) puts 16dp between every child, the zero-height Spacers included, so the
    // vertical rhythm depends on the exact set of children emitted below.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = weekHeader,
            style = dlsTitle3(),
        )

        ScheduledHoursItem(
            modifier = Modifier.padding(horizontal = 8.dp),
            key = stringResource(R.string.youve_worked),
            value = actualDuration,
        )

        ScheduledHoursItem(
            modifier = Modifier.padding(horizontal = 8.dp),
            key = stringResource(R.string.youre_scheduled_for),
            value = scheduledDuration,
        )

        ScheduledHoursItem(
            modifier = Modifier.padding(horizontal = 8.dp),
            key = stringResource(R.string.total_entitlements),
            value = entitlementDuration,
        )

        // Overtime is checked before extra hours, so when both are non-null only the danger card
        // is shown and extraHours is ignored, as the Both preview demonstrates.
        if (projectedOvertime != null) {
            // The outline comes from a border modifier with an 8dp rounded shape in the DANGER
            // border colour, and the container fill uses the same scheme's background colour, so
            // the two stay visually paired.
            Card(
                modifier = Modifier.border(
                    1.dp,
                    AlertScheme.DANGER.borderColor.toComposeColor(),
                    RoundedCornerShape(8.dp),
                ),
                colors = CardDefaults.cardColors(containerColor = AlertScheme.DANGER.backgroundColor.toComposeColor()),
            ) {
                // Unlike the plain rows, this row gets 4dp of vertical padding so its text does
                // not touch the card's border.
                ScheduledHoursItem(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    key = stringResource(R.string.projected_overtime),
                    value = projectedOvertime.duration,
                )
            }
        } else if (extraHours != null) {
            // Same card layout as the overtime branch, but in WARNING colours and reached only
            // when projectedOvertime is null.
            Card(
                modifier = Modifier.border(
                    1.dp,
                    AlertScheme.WARNING.borderColor.toComposeColor(),
                    RoundedCornerShape(8.dp),
                ),
                colors = CardDefaults.cardColors(containerColor = AlertScheme.WARNING.backgroundColor.toComposeColor()),
            ) {
                ScheduledHoursItem(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    key = stringResource(R.string.extra_hours_you_worked),
                    value = extraHours,
                )
            }
        }

        ScheduledHoursItem(
            modifier = Modifier.padding(horizontal = 8.dp),
            key = stringResource(R.string.hours_by_end_of_the_week),
            value = hoursByEndOfWeek,
        )

        // Uses the same precedence as the card above, so the caption always matches the card that
        // was drawn.
        if (projectedOvertime != null) {
            val text = buildAnnotatedString {
                append(stringResource(R.string.talk_to_your_manager_about_overtime_and_your_remaining_hours_this_week))
                append(" ")
                // Only the appended "see more" phrase carries the link and the primary colour. The
                // manager sentence and the separating space stay plain, and tapping the link opens
                // projectedOvertime.overtimeUrl.
                withLink(link = LinkAnnotation.Url(url = projectedOvertime.overtimeUrl)) {
                    withStyle(style = SpanStyle(color = DlsColorV2.PrimaryBase.toComposeColor())) {
                        append(stringResource(R.string.see_more_about_hours_and_overtime))
                    }
                }
            }
            // Although it has zero height, this Spacer is still a child of the spacedBy column, so
            // it adds a second 16dp gap, giving 32dp between the end-of-week row and the caption.
            Spacer(modifier = Modifier.height(0.dp))
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = text,
                style = dlsCaption(),
            )
        } else if (extraHours != null) {
            // Gives the same 32dp separation in the extra-hours case as in the overtime case.
            Spacer(modifier = Modifier.height(0.dp))
            Text(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = stringResource(R.string.please_work_your_scheduled_number_of_hours_unless_you_have_agreement_from_your_manager_to_work_moreless_),
                style = dlsCaption(),
            )
        }
    }
}

/**
 * Shared by every row in the sheet. The caller's modifier supplies the insets, while the row
 * itself always spans the full width.
 */
@Composable
fun ScheduledHoursItem(
    modifier: Modifier = Modifier,
    key: String,
    value: String,
) {
    // fillMaxWidth is applied before the caller's modifier, so the caller's padding insets the
    // content inside the full-width row. SpaceBetween then pushes the value against the right
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = key,
            style = dlsCaptionBold(),
        )

        Text(
            text = value,
            style = dlsCaption(),
        )
    }
}

/**
 * Baseline case: both nullable inputs are null, so no card and no caption appear.
 */
@Preview
@Composable
fun ScheduledHoursBottomSheetNormalPreview() {
    ScheduledHoursBottomSheetContent(
        weekHeader = "Week of Jan 10–17",
        actualDuration = "15 hr 38 min",
        scheduledDuration = "30 hr",
        entitlementDuration = "32 hr",
        extraHours = null,
        projectedOvertime = null,
        hoursByEndOfWeek = "29 hr 22 min",
    )
}

/**
 * Only extraHours is set, which shows the warning card and the plain caption.
 */
@Preview
@Composable
fun ScheduledHoursBottomSheetExtraPreview() {
    ScheduledHoursBottomSheetContent(
        weekHeader = "Week of Jan 10–17",
        actualDuration = "15 hr 38 min",
        scheduledDuration = "30 hr",
        entitlementDuration = "32 hr",
        extraHours = "1 hr 38 min",
        projectedOvertime = null,
        hoursByEndOfWeek = "29 hr 22 min",
    )
}

/**
 * Only projectedOvertime is set, which shows the danger card and the caption with the link.
 */
@Preview
@Composable
fun ScheduledHoursBottomSheetOvertimePreview() {
    ScheduledHoursBottomSheetContent(
        weekHeader = "Week of Jan 10–17",
        actualDuration = "15 hr 38 min",
        scheduledDuration = "30 hr",
        entitlementDuration = "32 hr",
        extraHours = null,
        projectedOvertime = ProjectedOvertimeData(
            duration = "1 hr 38 min",
            overtimeUrl = "https://example.com/",
        ),
        hoursByEndOfWeek = "29 hr 22 min",
    )
}

/**
 * Both inputs are set, and the output matches the overtime-only preview because projectedOvertime
 * wins over extraHours.
 */
@Preview
@Composable
fun ScheduledHoursBottomSheetBothPreview() {
    ScheduledHoursBottomSheetContent(
        weekHeader = "Week of Jan 10–17",
        actualDuration = "15 hr 38 min",
        scheduledDuration = "30 hr",
        entitlementDuration = "32 hr",
        extraHours = "1 hr 38 min",
        projectedOvertime = ProjectedOvertimeData(
            duration = "1 hr 38 min",
            overtimeUrl = "https://example.com/",
        ),
        hoursByEndOfWeek = "29 hr 22 min",
    )
}
