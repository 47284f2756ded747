/*
 * Holds one Compose Dp constant, 80 dp, for layout spacing.
 */
package com.soldavex.core.compose.styles

import androidx.compose.ui.unit.dp

/** Vertical spacing between blocks of a screen, in dp. */
object SPACING {
    val spacing10xLarge = 80.dp
}
