/*
 * Holds the single shared border stroke width of 2 dp.
 */
package com.soldavex.core.compose.styles

import androidx.compose.ui.unit.dp

object BORDER_STROKE {
    val stroke = 2.dp
}
