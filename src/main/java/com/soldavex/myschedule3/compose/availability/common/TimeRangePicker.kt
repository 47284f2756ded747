package com.soldavex.myschedule3.compose.availability.common

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.soldavex.core.R
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * The button's label is the shared core cancel string, drawn in the primary base color.
 */
@Composable
fun TimeRangePicker(){
    Button(onClick = {}) {
        Text(
            text = stringResource(R.string.cancel),
            color = DlsColorV2.PrimaryBase.toComposeColor(),
        )
    }
}
