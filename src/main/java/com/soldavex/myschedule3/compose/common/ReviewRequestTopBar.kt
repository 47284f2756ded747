/*
 * Builds the review screen's centered app bar from Material 3 pieces. The title uses the module's
 * review string, styled with dlsSubtitle1Black in primaryVariant. An icon button fills the
 * navigation slot, and topAppBarColors keeps its defaults except for the container colour.
 */
package com.soldavex.myschedule3.compose.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.appThemeColors
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

/**
 * Centered top bar titled "Review". The back chevron only calls onBackClick, leaving
 * navigation to the caller. The bar takes the system background colour.
 */
@Composable
fun ReviewRequestTopBar(
    onBackClick: () -> Unit
) = CenterAlignedTopAppBar(
    title = {
        Text(
            text = stringResource(R.string.review),
            color = appThemeColors.primaryVariant,
            textAlign = TextAlign.Center,
            style = dlsSubtitle1Black()
        )
    },
    navigationIcon = {
        IconButton(onClick = { onBackClick() }) {
            // The chevron comes from the core module's resources, not this module's R. It is drawn
            // at 16 dp and tinted primary, while the surrounding IconButton keeps its own larger
            // touch area.
            Icon(
                modifier = Modifier.size(size = 16.dp),
                painter = painterResource(id = com.soldavex.core.R.drawable.ic_chevron_left),
                tint = appThemeColors.primary,
                contentDescription = "close icon"
            )
        }
    },
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = composeSystemThemeColors.background,
    )
)
