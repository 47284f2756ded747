/*
 * Renders a shift's notes section as a bold heading over the note text, with a localized
 * placeholder when there is nothing to show. It also exposes the arrow vector used by the
 * posted-shift button.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.myschedule3.R

/** The arrow of the "posted" shift button; the button turns it a quarter turn so it points up. */
internal val PostedArrowIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack

/**
 * The manager's notes on a shift, or the "no manager notes" text when there are none.
 */
@Composable
fun ShiftNotesCard(notes: String?) {
    // Spans the full width with 8 dp above and below only; horizontal spacing is left to the
    // container.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = stringResource(R.string.notes), style = dlsBodyBold())
        // Null, empty and whitespace-only notes all count as none, so notes of "  " show the
        // no-manager-notes text instead of a blank line.
        Text(
            text = notes?.takeIf { it.isNotBlank() } ?: stringResource(R.string.no_manager_notes),
            style = dlsBody()
        )
    }
}
