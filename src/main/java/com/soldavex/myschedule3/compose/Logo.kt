/*
 * One composable that draws the large logo drawable, centered across the available width.
 */
package com.soldavex.myschedule3.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.soldavex.myschedule3.R

/** The company logo at the top of the in-app announcements overlay. */
@Composable
fun Logo() {
    // fillMaxWidth followed by wrapContentWidth centers the icon. Color.Unspecified keeps the
    // drawable's own colors, and the null description marks the icon as decorative.
    Icon(
        painter = painterResource(R.drawable.ic_heb_large_icon),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().wrapContentWidth(),
        tint = Color.Unspecified
    )
}
