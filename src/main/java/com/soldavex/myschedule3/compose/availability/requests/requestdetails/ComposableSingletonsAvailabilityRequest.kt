/*
 * Provides one reusable composable lambda for a lazy list item. It shows a bold, localized
 * "preferred shift length" heading, with a 32dp gap above it and the theme's small padding below.
 * Keeping the spacers inside the lambda lets callers drop the heading into a list without adding
 * their own spacing.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.myschedule3.R

internal object ComposableSingletonsAvailabilityRequest {
    /**
     * The LazyItemScope receiver means this block can be passed wherever a lazy list item body is
     * expected, for example item(content = ...) inside a LazyColumn.
     */
    internal val `lambda$1002786272`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.preferred_shift_length),
            style = dlsBodyBold(),
        )
        Spacer(modifier = Modifier.height(PADDINGS.paddingSmall))
    }
}
