package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.R

/**
 * Composable singletons: reused lambda instances.
 *
 * These are stored as singleton properties so the same lambda instance is used
 * across recompositions.
 */
internal val shiftActionButtonCancelOfferLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.cancel_offer), color = DlsColor.InteractionBlue)
}
