/*
 * Groups spacing constants in dp, including the horizontal and vertical insets for scrolling tabs.
 */
package com.soldavex.core.compose.styles

import androidx.compose.ui.unit.dp

object PADDINGS{
    val paddingSmall = 8.dp
    val paddingMedium = 12.dp
    val paddingLarge = 16.dp
    val scrollTabHorizontal = 6.dp
    val scrollTabVertical = 12.dp
}
