/*
 * Emits the intro text, a 40dp gap and a 1dp divider directly, with no layout of its own, so the
 * caller's container decides how the three are arranged.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.moreresources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsBody

/**
 * The intro text heading the More Resources list, followed by a divider.
 */
@Composable
fun Heading() {
    Text(
        text = "Physical and mental health tools and information available to all Acme Partners",
        style = dlsBody(),
    )
    Spacer(modifier = Modifier.height(40.dp))
    // The color resource lives in the core module, hence the fully qualified R.
    Divider(color = colorResource(com.soldavex.core.R.color.dls_cold_brew_100), thickness = 1.dp)
}
