/*
 * Bundles the preferred-hours text with the background, border and text colors for a card.
 */
package com.soldavex.myschedule2.preferences.repository

import androidx.compose.ui.graphics.Color

data class UserPreferencesUI(
    val preferredHours: String,
    val cardBackgroundColor: Color,
    val cardBorderColor: Color,
    val cardTextColor: Color
)
