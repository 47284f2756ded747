/*
 * Renders the shift details screen: an information header, a card describing one ScheduleItem, and
 * below it either a comments bottom sheet or an action button. Ms3ShiftDetailsScreen picks these
 * branches from the caller's flag and the shift's fields, then passes the ScheduleItem down to the
 * card. The card's sections read the shift's duration, breaks, segments and comment in a fixed
 * top-to-bottom order. Its store link appears only when a click handler reaches it, and a preview
 * renders the card with mock data inside the app theme.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.PartnerProfileImageRow
import com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.reviewshiftoffer.ModalBottomSheetCommentsAndActionButton
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.mockdata.MockScheduleData
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftDetailsViewModel

/**
 * Emits its three parts as siblings with no layout container of its own, so how they are arranged
 * depends on the parent layout the caller provides.
 */
@Composable
fun Ms3ShiftDetailsScreen(
    viewModel: ShiftDetailsViewModel,
    day: String,
    date: String,
    shift: ScheduleItem,
    onShiftSelectedToPost: (ScheduleItem) -> Unit,
    showCommentsSheet: Boolean,
    onStoreClick: (() -> Unit)? = null,
) {
    // The header's only input is the shift's posted flag.
    ShiftInformationText(
        hasBjDepartment = shift.isPosted
    )
    // The store details link is only offered when the shift has a store location
    Ms3ShiftDetailsCard(
        day = day,
        date = date,
        shift = shift,
        onClick = if (shift.storeLocation != null) onStoreClick else null
    )
    // Exactly one of the two bottom elements is shown; both get the same view model and shift, but
    // only the action button receives onShiftSelectedToPost, so that callback cannot fire while
    // the comments sheet is displayed.
    if (showCommentsSheet)
        ModalBottomSheetCommentsAndActionButton(
            viewModel,
            shift
        )
    else {
        ShiftActionButton(
            shift,
            onShiftSelectedToPost,
            viewModel
        )
    }
}

@Composable
fun Ms3ShiftDetailsCard(
    day: String,
    date: String,
    shift: ScheduleItem,
    onClick: (() -> Unit)? = null,
) {
    // A 1dp light grey border is drawn only in the light theme; in the dark theme the border is
    // null.
    DlsCard(
        border = if (!isSystemInDarkTheme()) BorderStroke(1.dp, color = DlsColor.LightGrey3) else null,
        shape = RoundedCornerShape(16.dp)
    ) {
        Column {
            // The profile row, with a divider and 16dp of space on each side of it, is shown only
            // when profileImageRowUi is non-null, so cards without it start directly with the
            // shift details.
            shift.profileImageRowUi?.let {
                PartnerProfileImageRow(data = it)
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(16.dp))
            }

            ShiftDetails(
                shift,
                day = day,
                date = date
            )

            // Each section is separated by a 16dp spacer, except segments and notes, which sit
            // directly against each other.
            Spacer(modifier = Modifier.height(16.dp))
            TotalShiftTimeCard(shift.totalShiftDuration)

            Spacer(modifier = Modifier.height(16.dp))
            ShiftLunchesAndBreaks(shift)

            Spacer(modifier = Modifier.height(16.dp))
            ShiftSegments(
                shift.segmentsList
            )

            ShiftNotesCard(
                notes = shift.comment
            )
            // A null onClick removes the whole store row; when present, the full-width row with
            // 14dp vertical padding is the click target, not just the icon or text.
            onClick?.let {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 14.dp)
                    .hebClickable { it() }
                ) {
                    Image(
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        painter = painterResource(id = R.drawable.ic_store_details),
                        contentDescription = "Store details icon"
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(id = R.string.view_store_details),
                        style = dlsBody().copy(
                            color = DlsColorV2.PrimaryBase.toLightMode()
                        )
                    )
                }
            }
        }

    }
}

@Composable
@Preview
fun Ms3ShiftDetailsCardPreview() {
    AppTheme {
        // A non-null empty onClick is passed so the store details row appears in the preview.
        Ms3ShiftDetailsCard(
            day = "monday",
            date = "1/29/24",
            shift = MockScheduleData.TEST_SCHEDULE_ITEM,
            onClick = {}
        )
    }
}
