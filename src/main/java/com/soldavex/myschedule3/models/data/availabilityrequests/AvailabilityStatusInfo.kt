/*
 * Maps an employee request status to a label plus light-theme and dark-theme background, border
 * and text colors for display. forStatus is the only place in the shown code that builds an
 * instance, picking colors from a private palette in the companion. Text color falls back to the
 * border color, and dark-mode text falls back to white, unless a status passes its own.
 */
package com.soldavex.myschedule3.models.data.availabilityrequests

import androidx.compose.ui.graphics.Color
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus

/**
 * textColor defaults to whatever is passed as borderColor, so a caller changing only the border
 * also changes the text.
 */
data class AvailabilityStatusInfo(
    val description: String,
    val backgroundColor: Color,
    val borderColor: Color,
    val darkModeBackgroundColor: Color,
    val darkModeBorderColor: Color,
    val textColor: Color = borderColor,
    val darkModeTextColor: Color = White
) {
    /** This is the set of pre-defined colors specifically stored and tweaked for specifically
     * these purposes. */
    companion object {
        /**
         * Only forStatus uses these colors. White also serves as the default for
         * darkModeTextColor.
         */
        private val GreenDark = Color(0xFF006B00)
        private val GreenLighter = Color(0xFFF4FBF4)
        private val YellowDarker = Color(0xFF856600)
        private val YellowDark = Color(0xFFE0B000)
        private val YellowLighter = Color(0xFFFDFAF2)
        private val RedDark = Color(0xFF9D1B2A)
        private val RedLighter = Color(0xFFFBF4F5)
        private val Disabled1 = Color(0xFFF0EFEF)
        private val Border2 = Color(0xFFD8D9D9)
        private val Dark = Color(0xFF202122)
        private val Transparent = Color(0x00000000)
        private val DarkModeGreen = Color(0xFF008A00)
        private val DarkModeYellow = Color(0xFFFCD031)
        private val DarkModeRed = Color(0xFFC11F32)
        private val DarkModeGray = Color(0x28EBEBF5)
        private val White = Color(0xFFFFFFFF)

        /** Returns the description and colors to show for a request status.
         * @param status this is the status of the request that you'd like to have the status info for */
        fun forStatus(status: EmployeeRequestStatus?): AvailabilityStatusInfo =
            when (status) {
                // Approved, Denied and Expired keep the default text colors, so their text matches
                // their border.
                EmployeeRequestStatus.Approved -> AvailabilityStatusInfo(
                    "APPROVED", GreenLighter, GreenDark, Transparent, DarkModeGreen
                )
                EmployeeRequestStatus.Denied -> AvailabilityStatusInfo(
                    "DENIED", RedLighter, RedDark, Transparent, DarkModeRed
                )
                // Pending is the only status that passes Dark, so its text differs from its
                // light-theme border.
                EmployeeRequestStatus.Pending -> AvailabilityStatusInfo(
                    "PENDING_MANAGER_REVIEW", Disabled1, Border2, Transparent, DarkModeGray, Dark
                )
                // Expired shares its yellow background and border with Deleted and Cancelled but
                // keeps the default text color.
                EmployeeRequestStatus.Expired -> AvailabilityStatusInfo(
                    "EXPIRED", YellowLighter, YellowDark, Transparent, DarkModeYellow
                )
                // Deleted and Cancelled build equal objects, both labelled CANCELED, so this info
                // cannot tell them apart.
                EmployeeRequestStatus.Deleted -> AvailabilityStatusInfo(
                    "CANCELED", YellowLighter, YellowDark, Transparent, DarkModeYellow, YellowDarker
                )
                // Null, or any status not matched above, falls to the else branch and throws
                // IllegalArgumentException with no message, so callers must filter those first.
                EmployeeRequestStatus.Cancelled -> AvailabilityStatusInfo(
                    "CANCELED", YellowLighter, YellowDark, Transparent, DarkModeYellow, YellowDarker
                )
                else -> throw IllegalArgumentException()
            }
    }
}
