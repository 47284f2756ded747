/*
 * Shows the action area of a shift's details screen, picking one of three layouts from the shift's
 * posted flag and pay type. The view-model overload forwards to the callback overload and passes
 * the view model's cancelOfferButtonPress as the cancel handler, so previews can supply plain
 * lambdas instead. A posted shift shows its comment and a grey button that cancels the offer. An
 * unposted shift with pay type 1 shows an offer button, and every other shift shows an
 * informational banner.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.mockdata.MockScheduleData
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftDetailsViewModel

//Composable that renders the action for a shift: offer it up, or cancel an existing offer
@Composable
fun ShiftActionButton(shift: ScheduleItem, onShiftSelectedToPost : (ScheduleItem) -> Unit, viewModel : ShiftDetailsViewModel) {
    // The bound reference calls cancelOfferButtonPress on this viewModel instance whenever the
    // cancel button is tapped.
    ShiftActionButton(shift, onShiftSelectedToPost, viewModel::cancelOfferButtonPress)
}

@Composable
fun ShiftActionButton(shift: ScheduleItem, onShiftSelectedToPost : (ScheduleItem) -> Unit, onShiftSelectedToCancelOffer: (ScheduleItem) -> Unit) {
    // A shift counts as posted only when the flag equals true, and a false flag with any pay type
    // other than 1 falls through to the banner.
    if(shift.isPosted == true) {
        // The theme is read during composition, so the button colour follows the system light or
        // dark setting.
        val actionColor = if (isSystemInDarkTheme()) DlsColor.DarkGrey else DlsColor.LightGrey2
        Text(stringResource(id = R.string.comments_to_partners_and_manager), style = dlsBodyBold(), modifier = Modifier.padding(top = 24.dp, bottom = 4.dp))
        // ifBlank swaps an empty or whitespace-only comment for the no-comments text.
        val comment = shift.requestCommentToManager.ifBlank { stringResource(id = R.string.no_comments) }
        Text(comment, style = dlsCaption())
        Button(
            onClick = { onShiftSelectedToCancelOffer(shift) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            shape = RoundedCornerShape(50), // = 50% percent
            colors = ButtonDefaults.buttonColors(containerColor = actionColor)
        ) {
            // The icon is rotated a quarter turn clockwise.
            Icon(PostedArrowIcon, null, Modifier.rotate(90f))
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = stringResource(id = R.string.offered_to_available_shifts), style = dlsBodyBold())
        }
    }
    else if(shift.isPosted == false && shift.payTypeId == 1){
        DlsButton(
            text = stringResource(id = R.string.offer_up_shift),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            onClick = { onShiftSelectedToPost(shift) },
            style = dlsBody()
        )
    }
    else {
        // This fallback has no click handler, so neither callback can run from here.
        Ms3AlertBanner(
            modifier = Modifier.padding(top = 32.dp),
            text = stringResource(id = R.string.this_type_of_shift_cant_be_offered_to_other_Partners),
            scheme = AlertScheme.PRIMARY
        )
    }
}
@PreviewLightDark
@Composable
fun ShiftActionButtonPreview(){
    val shift = MockScheduleData.TEST_SCHEDULE_ITEM
    // copy changes only the named field, so each variant differs from the mock shift in one
    // property.
    val postedShift = shift.copy(isPosted = true)
    // With pay type 2, this shift reaches the banner as long as the mock is unposted.
    val offUpShift = shift.copy(payTypeId = 2)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        ShiftActionButton(shift,{},{})
        ShiftActionButton(postedShift,{},{})
        ShiftActionButton(offUpShift,{},{})
    }
}
