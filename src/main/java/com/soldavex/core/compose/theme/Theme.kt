/*
 * Builds a dark and a light Material palette from DlsColor constants and offers three ways to
 * choose between them. The composable getter follows the system dark theme. appThemeColors and
 * isSystemInDarkMode follow AppCompat's default night mode and fall back to the system
 * configuration. AppTheme takes an explicit flag and installs the chosen palette in MaterialTheme,
 * together with Typography and Shapes.
 */
package com.soldavex.core.compose.theme

import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * darkColors fills every slot not passed here, such as error, onBackground and onSurface, with
 * Material's defaults.
 */
val DarkColorPalette: Colors =
    darkColors(
        primary = DlsColor.Black,
        primaryVariant = DlsColor.White,
        secondary = DlsColor.DarkGrey,
        secondaryVariant = DlsColor.White,
        background = DlsColor.Black,
        surface = DlsColor.Surface,
        onPrimary = DlsColor.White,
        onSecondary = DlsColor.White,
    )

/**
 * Here primary is white, so onPrimary is black to keep text on primary surfaces readable.
 */
val LightColorPalette: Colors =
    lightColors(
        primary = DlsColor.White,
        primaryVariant = DlsColor.DarkGrey,
        secondary = DlsColor.LightGrey2,
        secondaryVariant = DlsColor.MediumGrey2,
        background = DlsColor.White,
        surface = DlsColor.White,
        onPrimary = DlsColor.Black,
        onSecondary = DlsColor.LightGrey3,
    )

@Composable
fun getComposeSystemThemeColors(): Colors {
    return if (isSystemInDarkTheme()) {
        DarkColorPalette
    } else {
        LightColorPalette
    }
}

/** The palettes under the lower-camel names some screens use. */
val darkColorPalette: Colors
    /**
     * The JvmName avoids a clash, because DarkColorPalette and darkColorPalette would both compile
     * to a getter named getDarkColorPalette.
     */
    @JvmName("darkColorPaletteLower") get() = DarkColorPalette
val lightColorPalette: Colors
    @JvmName("lightColorPaletteLower") get() = LightColorPalette

/**
 * [getComposeSystemThemeColors] read as a property, the way most composables use it.
 */
val composeSystemThemeColors: Colors
    /**
     * This getter would otherwise compile to getComposeSystemThemeColors, the same JVM name as the
     * function it calls, so it is given another name.
     */
    @Composable @JvmName("composeSystemThemeColorsProperty") get() = getComposeSystemThemeColors()

val appThemeColors: Colors
    get() {
        // This is not composable, so it reads AppCompat's process-wide setting afresh on each
        // access. Nothing here triggers a recomposition when that setting changes.
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                LightColorPalette
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                DarkColorPalette
            }
            else -> {
                // This branch covers every mode except NO and YES, such as follow-system or
                // unspecified. The mask keeps only the night bits of uiMode, taken from the system
                // Resources rather than from any Activity.
                if (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                    DarkColorPalette
                } else {
                    LightColorPalette
                }
            }
        }
    }

/**
 * Makes the same decision as appThemeColors but returns a Boolean; DlsColorV2.toComposeColor uses
 * it to pick darkMode or lightMode. The two functions must be changed together or they will
 * disagree.
 */
internal fun isSystemInDarkMode(): Boolean {
    return when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> {
            false
        }
        AppCompatDelegate.MODE_NIGHT_YES -> {
            true
        }
        else -> {
            Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }
}

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) DarkColorPalette else LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
