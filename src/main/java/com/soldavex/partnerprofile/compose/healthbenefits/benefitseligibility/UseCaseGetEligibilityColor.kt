/*
 * Maps an eligibility status string to the fill color drawn for it.
 */
package com.soldavex.partnerprofile.compose.healthbenefits.benefitseligibility

import androidx.compose.ui.graphics.Color

object UseCaseGetEligibilityColor {
    const val ELGIBILITY_STATUS_IN_PROGRESS = "Yellow"
    const val ELIGIBILITY_STATUS_COMPLETE = "Green"

    /**
     * Matches case-sensitively against the two constants, so any other value, including an empty
     * string or "green", falls back to transparent.
     */
    fun getEligibilityColor(color: String): Color {
        return when (color) {
            ELIGIBILITY_STATUS_COMPLETE -> Color(0xFFC2F0C2)
            ELGIBILITY_STATUS_IN_PROGRESS -> Color(0xFFFCD131)
            else -> Color.Transparent
        }
    }
}
