package com.soldavex.myschedule3.compose.timeoff.newrequest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R

// Label shown inside the continue button
internal val continueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.continue_text),
        style = dlsBody(),
        color = DlsColorV2.InkInverse.toComposeColor()
    )
}
