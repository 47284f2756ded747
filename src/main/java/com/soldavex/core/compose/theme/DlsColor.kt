package com.soldavex.core.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors here are fixed ARGB values with no dark mode variant, unlike DlsColorV2 which pairs a
 * light and a dark value per color.
 */
@Deprecated("Please use DlsColorV2 instead")
class DlsColor {
    companion object {
        val CurbSideBlue50: Color = Color(0xFFF2FAFF)
        val CurbSideBlue500: Color = Color(0xFF007DB3)
        val InteractionBlue: Color = Color(0xFF0075CA)
        val InteractionBlueDark: Color = Color(0xFF005FAD)
        val InteractionBlueDarker: Color = Color(0xFF004080)
        val TexasBrownie: Color = Color(0xFF634BAD)
        val CherryPistachio: Color = Color(0xFFC2185F)
        val DarkGrey: Color = Color(0xFF414142)
        val MediumGrey1: Color = Color(0xFFA6A6A6)
        val MediumGrey2: Color = Color(0xFF717172)
        val LightGrey2: Color = Color(0xFFEEECEC)
        val LightGrey3: Color = Color(0xFFD7D7D8)
        val White: Color = Color(0xFFFFFFFF)
        val Black: Color = Color(0xFF000000)
        val RedVelvet: Color = Color(0xFFC12033)
        val MealSimpleOrange: Color = Color(0xFFEF8D29)
        val CarrotCake: Color = Color(0xFFF05523)
        val PrimoPickGreen: Color = Color(0xFF008800)
        val ColdBrew: Color = Color(0xFF212121)
        val ColdBrew500: Color = Color(0xFF9E9E9E)
        /**
         * An alias, not a separate color, so it changes whenever InteractionBlue changes.
         */
        val PrimaryBlue: Color = InteractionBlue
        val SurfaceOne: Color = Color(0xFFFAFAFA)
        val LightBlue: Color = Color(0xFFEAF4FB)
        val Surface: Color = Color(0xFF2C2C2E)

        /**
         * These use the 0 to 255 integer channel constructor with alpha left at fully opaque, not
         * a packed ARGB long.
         */
        val ShiftEditorGrayBlue = Color(221, 240, 255)
        val ShiftEditorGray = Color(127, 127, 127)
        val ShiftEditorPurple = Color(127, 0, 127)

    }
}
