package com.soldavex.myschedule3.models.data.preferences

import androidx.compose.ui.graphics.Color

/** Class used to simplify the [Preference] object for display purposes */
data class UserPreferencesUI(val preferredHours: String, val cardBackgroundColor: Color, val cardBorderColor: Color, val cardTextColor: Color, val hourPreferencesSet: Boolean)
