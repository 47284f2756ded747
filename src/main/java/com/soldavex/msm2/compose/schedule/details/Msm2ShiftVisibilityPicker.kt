/*
 * Shows a picker for a shift's visibility, with the choices Visible, Hidden and Removed, plus
 * Cancel and Save buttons. The picker works out the starting state from the shift's removed and
 * hidden flags. It keeps the current choice and a save-enabled flag in remembered state, and draws
 * the three rows through Msm2ShiftVisibilityRow, whose clicks write back into that state. Cancel
 * restores the starting choice before calling onCancelClick, and Save hands the shift and the
 * chosen type to onSaveClick.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlsbutton.DlsButtonNegative
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.dlscard.DlsCardType
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.Msm2ShiftVisibilityType
import com.soldavex.msm2.R
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.mock.mock

@Composable
fun Msm2ShiftVisibilityPicker(shift: Shift?, onCancelClick: () -> Unit, onSaveClick: (Shift?, Msm2ShiftVisibilityType) -> Unit) {
    // Removed wins over hidden, so a shift with both flags set starts as REMOVED. A null shift has
    // neither flag true and starts as VISIBLE.
    val type = if (shift?.removed == true) {
            Msm2ShiftVisibilityType.REMOVED
        } else if (shift?.hidden == true) {
            Msm2ShiftVisibilityType.HIDDEN
        } else {Msm2ShiftVisibilityType.VISIBLE}

    // Save starts disabled because the first selection always equals the shift's current state.
    val isEnabled = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(type) }

    // Saving is only enabled while the selection differs from the shift's current visibility
    fun setVisibility(type: Msm2ShiftVisibilityType, new: Msm2ShiftVisibilityType) {
        selected.value = new
        // Save is enabled only when the choice differs from the starting state. For example, on a
        // hidden shift, tapping Visible enables Save, and tapping Hidden again disables it.
        isEnabled.value = selected.value != type
    }

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.msm2_shift_visibility), style = dlsBodyBold())
        Spacer(Modifier.height(28.dp))

        DlsCard(type = DlsCardType.SMALL) {
            Column(horizontalAlignment = Alignment.Start) {
                val visibleTitle = stringResource(R.string.msm2_shift_visible)
                val visibleHint = stringResource(R.string.msm2_shift_visible_hint)
                val isVisible = selected.value == Msm2ShiftVisibilityType.VISIBLE
                // The lambda is keyed on type because setVisibility compares against the captured
                // starting state. Rebuilding the lambda when type changes keeps that comparison
                // current.
                val onVisibleClick = remember(type) { { setVisibility(type, Msm2ShiftVisibilityType.VISIBLE) } }

                Msm2ShiftVisibilityRow(visibleTitle, visibleHint, isVisible, onVisibleClick)

                Divider()

                val hiddenTitle = stringResource(R.string.msm2_shift_hidden)
                val hiddenHint = stringResource(R.string.msm2_shift_hidden_hint)
                val isHidden = selected.value == Msm2ShiftVisibilityType.HIDDEN
                val onHiddenClick = remember(type) { { setVisibility(type, Msm2ShiftVisibilityType.HIDDEN) } }
                Msm2ShiftVisibilityRow(hiddenTitle, hiddenHint, isHidden, onHiddenClick)

                Divider()

                val removedTitle = stringResource(R.string.msm2_shift_removed)
                val removedHint = stringResource(R.string.msm2_shift_removed_hint)
                val isRemoved = selected.value == Msm2ShiftVisibilityType.REMOVED
                val onRemovedClick = remember(type) { { setVisibility(type, Msm2ShiftVisibilityType.REMOVED) } }
                Msm2ShiftVisibilityRow(removedTitle, removedHint, isRemoved, onRemovedClick)
            }
        }

        // Both buttons take weight(1f), so they split the row width equally with a 16dp gap.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
            DlsButtonNegative(buttonText = stringResource(R.string.msm2_cancel),
                onClick = remember(type, onCancelClick) {
                   {
                       // Cancel resets the selection and disables Save before notifying the
                       // caller. If the picker stays in composition, it shows the shift's current
                       // state again.
                       selected.value = type
                       isEnabled.value = false
                       onCancelClick()
                   }
                },
                modifier = Modifier.weight(1f))

            // selected.value is read when the button is clicked, not when the lambda is
            // remembered, so the latest choice is sent. Save does not reset isEnabled or the
            // selection.
            DlsButton(text = stringResource(R.string.msm2_save), modifier = Modifier.weight(1f), enabled = isEnabled.value,
                onClick = remember(shift, onSaveClick) { { onSaveClick(shift, selected.value)}})
        }
    }
}

/**
 * Draws one tappable option: a title over a grey hint that fills the remaining width, then a check
 * mark or a blank space, then a 10dp end margin.
 */
@Composable
fun Msm2ShiftVisibilityRow(title: String, hint: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 2.dp)
            .hebClickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.padding(PADDINGS.paddingSmall).weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = title, style = dlsBodyBold())
            Text(text = hint, color = DlsColor.mediumGrey2, style = dlsSubCaption())
        }

        // The 24dp spacer matches the default Material icon size. This keeps the text column the
        // same width whether or not the check is shown.
        if (selected) {
            Icon(Icons.Filled.Check, "Selected")
        } else {
            Spacer(Modifier.width(24.dp))
        }

        Spacer(Modifier.width(10.dp))
    }
}


@Preview
@Composable
fun Msm2ShiftVisibilityPickerPreview() {
    // The mock is built with hidden set to true, so the preview opens with Hidden checked unless
    // the mock also marks the shift removed.
    val shift = Shift.mock(hidden = true)
    AppTheme {
        // Both callbacks are remembered no-ops, so the preview passes the picker lambdas that stay
        // stable across recompositions.
        val onCancelClick = remember { {} }
        val onSaveClick = remember { { _: Shift?, _: Msm2ShiftVisibilityType -> } }
        Msm2ShiftVisibilityPicker(shift, onCancelClick, onSaveClick)
    }
}
