/*
 * Holds one stored composable lambda, created once with the object, that a lazy list can pass as
 * item content.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.moreresources

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.R
import com.soldavex.core.compose.styles.dlsBody

/**
 * Lazy list item showing the resources intro text followed by a divider.
 */
object ComposableSingletonsMoreResources {

    /**
     * The lambda runs inside LazyItemScope, so it must be given to an item call. The 40 dp spacer
     * separates the text from the 1 dp divider, whose color comes from the shared core resources.
     */
    internal val lambda15503287: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = "Physical and mental health tools and information available to all Acme Partners",
            style = dlsBody(),
        )
        Spacer(modifier = Modifier.height(40.dp))
        Divider(
            color = colorResource(R.color.dls_cold_brew_100),
            thickness = 1.dp,
        )
    }
}
