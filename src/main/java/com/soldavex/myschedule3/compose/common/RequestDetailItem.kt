/*
 * Emits a bold title, a small gap, a caption subtitle and a 24 dp trailing gap straight into the
 * caller's layout with no wrapping container, so the parent decides how they are arranged.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsCaption

@Composable
fun RequestDetailItem(
    title: String,
    subtitle: String
) {
    Text(
        text = title, style = dlsBodyBold()
    )
    Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
    // Only subtitle goes through hebStringResource; title is shown exactly as given.
    Text(text = hebStringResource(subtitle), style = dlsCaption())
    Spacer(modifier = Modifier.height(24.dp))
}
