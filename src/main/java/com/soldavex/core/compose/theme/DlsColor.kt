/*
 * Defines a deprecated palette of fixed Compose colors, kept as constants in a companion object
 * and read as DlsColor.Name. Unlike DlsColorV2, no value changes with light or dark mode, so a
 * caller gets the same color in both. Theme.kt builds its Material palettes from these constants,
 * and Type.kt uses one as the button text color. The lower-camel properties hold no colors of
 * their own. Each one forwards on every read to the upper-camel constant of the same name, so both
 * spellings always give the same value.
 */
package com.soldavex.core.compose.theme

import androidx.compose.ui.graphics.Color

@Deprecated("Please use DlsColorV2 instead")
class DlsColor {
    companion object {
        /**
         * Each Long is an ARGB value whose first byte, 0xFF, sets the alpha, so every color given
         * this way is fully opaque.
         */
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
         * Only an alias: it holds the same value as InteractionBlue, so changing InteractionBlue
         * also changes PrimaryBlue.
         */
        val PrimaryBlue: Color = InteractionBlue
        val SurfaceOne: Color = Color(0xFFFAFAFA)
        val LightBlue: Color = Color(0xFFEAF4FB)
        val Surface: Color = Color(0xFF2C2C2E)

        /**
         * These use the Int red, green and blue constructor with components from 0 to 255. Alpha
         * defaults to 255, so these are opaque as well.
         */
        val ShiftEditorGrayBlue = Color(221, 240, 255)
        val ShiftEditorGray = Color(127, 127, 127)
        val ShiftEditorPurple = Color(127, 0, 127)

        /** Lower-camel names of the colors above, as most callers spell them. */
        @get:JvmName("interactionBlueLower") val interactionBlue: Color get() = InteractionBlue
        /**
         * The JvmName is needed because, for example, InteractionBlue and interactionBlue would
         * both compile to a getter named getInteractionBlue. Without a distinct JVM name those two
         * signatures would clash on the JVM.
         */
        @get:JvmName("lightGrey3Lower") val lightGrey3: Color get() = LightGrey3
        @get:JvmName("whiteLower") val white: Color get() = White
        @get:JvmName("darkGreyLower") val darkGrey: Color get() = DarkGrey
        @get:JvmName("redVelvetLower") val redVelvet: Color get() = RedVelvet
        @get:JvmName("mediumGrey2Lower") val mediumGrey2: Color get() = MediumGrey2
        @get:JvmName("blackLower") val black: Color get() = Black
        @get:JvmName("mediumGrey1Lower") val mediumGrey1: Color get() = MediumGrey1
        @get:JvmName("curbSideBlue500Lower") val curbSideBlue500: Color get() = CurbSideBlue500
        @get:JvmName("surfaceOneLower") val surfaceOne: Color get() = SurfaceOne
        @get:JvmName("mealSimpleOrangeLower") val mealSimpleOrange: Color get() = MealSimpleOrange
        @get:JvmName("lightGrey2Lower") val lightGrey2: Color get() = LightGrey2
        @get:JvmName("surfaceLower") val surface: Color get() = Surface
        @get:JvmName("shiftEditorGrayLower") val shiftEditorGray: Color get() = ShiftEditorGray
        @get:JvmName("shiftEditorPurpleLower") val shiftEditorPurple: Color get() = ShiftEditorPurple
        @get:JvmName("primoPickGreenLower") val primoPickGreen: Color get() = PrimoPickGreen
        @get:JvmName("lightBlueLower") val lightBlue: Color get() = LightBlue
        @get:JvmName("coldBrewLower") val coldBrew: Color get() = ColdBrew
    }
}
