/*
 * Renders a card that tells the user whether a shift is visible, hidden or removed, with an
 * optional edit button underneath. The status comes from the shift's flags and decides which
 * title, description text and description style the card uses. A null shift, or one with neither
 * flag set, keeps the visible defaults. The edit button appears only when canEdit is true, and it
 * clears keyboard focus before invoking onEdit.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.msm2.R
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.mock.mock

@Composable
fun Msm2ShiftVisibility(
    shift: Shift?,
    canEdit: Boolean,
    onEdit: () -> Unit,
    clearKeyboardFocus: () -> Unit
) {
    // These visible texts and the plain caption style are the defaults that the branches below may
    // replace.
    var titleRes = R.string.msm2_shift_visible
    var descriptionRes = R.string.msm2_shift_visible_description
    var descriptionStyle: TextStyle = dlsCaption()

    // Removed is checked before hidden, so a shift flagged both shows the removed texts; comparing
    // with true makes a null shift match neither branch.
    if(shift?.removed == true) {
        titleRes = R.string.msm2_shift_removed
        descriptionRes = R.string.msm2_shift_removed_description
        // Both non-visible states share the bold orange caption, which sets them apart from the
        // plain visible description.
        descriptionStyle = dlsCaptionBold().copy(color = DlsColor.mealSimpleOrange)
    } else if(shift?.hidden == true) {
        titleRes = R.string.msm2_shift_hidden
        descriptionRes = R.string.msm2_shift_hidden_description
        descriptionStyle = dlsCaptionBold().copy(color = DlsColor.mealSimpleOrange)
    }

    DlsCard {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(titleRes),
                style = dlsBodyBold()
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(descriptionRes),
                textAlign = TextAlign.Center,
                style = descriptionStyle
            )

            if(canEdit) {
                DlsButtonSecondary(stringResource(R.string.msm2_edit)) {
                    // Focus is cleared before onEdit runs, so any open text input loses focus
                    // before the edit action starts.
                    clearKeyboardFocus()
                    onEdit()
                }
            }
        }
    }
}

// region Previews
@Composable
@Preview(showBackground = true)
fun Msm2HideRemoveShiftPreview() {
    // A removed mock exercises the first branch, so the preview shows the removed texts in the
    // orange style.
    val shift = Shift.mock(isRemoved = true)
    AppTheme {
        Msm2ShiftVisibility(
            canEdit = true,
            onEdit = {},
            clearKeyboardFocus = {},
            shift = shift
        )
    }
}
// endregion
