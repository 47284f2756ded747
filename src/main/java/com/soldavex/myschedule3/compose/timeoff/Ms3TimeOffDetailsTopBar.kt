/*
 * Builds the top bar for a time-off request's detail view: a fixed localized title, a back arrow,
 * and an optional Edit text button. The caller decides through editable whether Edit appears, and
 * both actions only forward taps to the given callbacks.
 */
package com.soldavex.myschedule3.compose.timeoff

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

/** Top bar of a time-off request's details: back, the title, and Edit while the request is editable. */
@Composable
fun Ms3TimeOffDetailsTopBar(editable: Boolean, onEdit: () -> Unit, onBack: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(text = stringResource(R.string.time_off_request), style = dlsSubtitle1Black()) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The description comes from a string resource, so screen readers announce back in
                // the user's language.
                Icon(painterResource(R.drawable.ic_ms3_back_arrow), contentDescription = stringResource(R.string.back))
            }
        },
        actions = {
            if (editable) {
                // When editable is false, the actions slot stays empty and nothing on the right
                // can call onEdit.
                TextButton(onClick = onEdit) { Text(stringResource(R.string.edit), style = dlsBody()) }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = composeSystemThemeColors.background)
    )
}
