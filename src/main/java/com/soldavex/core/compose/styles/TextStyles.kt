/*
 * Defines the package-level TextStyle builders for the text scale: body 16 sp, caption 14 sp,
 * sub-caption 12 sp, footnote 10 sp, titles at 28, 22, 20 and 26 sp, and a 16 sp subtitle. A
 * suffix names what changes from the base style. Black swaps the color to
 * appThemeColors.onPrimary, and Bold, Light or a number changes the weight. Most styles pair the
 * font size with a fixed line height. Each builder is a function, so the theme color is read on
 * every call.
 */
package com.soldavex.core.compose.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.appThemeColors

/**
 * Base body style: 16 sp on a 24 sp line, a 1.5 ratio, at regular W400 weight in primaryVariant.
 */
fun dlsBody(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 24.sp
)

/**
 * Same as dlsBody but W900. DlsSpanStyle.dlsBodyBold matches it apart from the line height.
 */
fun dlsBodyBold(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 16.sp,
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Normal,
    lineHeight = 24.sp
)

/**
 * Keeps dlsBody's metrics and changes only the color, to onPrimary.
 */
fun dlsBodyBlack(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 24.sp
)

/**
 * Caption scale: 14 sp on a 20 sp line, which leaves 6 sp of leading.
 */
fun dlsCaption(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 20.sp
)

fun dlsCaptionBlack(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 20.sp
)

fun dlsCaptionBold(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 14.sp,
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Normal,
    lineHeight = 20.sp
)

/**
 * Combines both caption suffixes: W900 weight and onPrimary color.
 */
fun dlsCaptionBoldBlack(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 14.sp,
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Normal,
    lineHeight = 20.sp
)

/**
 * Sub-caption scale: 12 sp on a 16 sp line.
 */
fun dlsSubCaption(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 12.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 16.sp
)

/**
 * Sets FontFamily.SansSerif, which the plain sub-caption styles leave unset. Those take their
 * family from a merged style or the platform default.
 */
fun dlsSubCaptionBlack(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 12.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 16.sp
)

fun dlsSubCaptionBlackSemiBold(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 12.sp,
    fontWeight = FontWeight.W500,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 16.sp
)
/**
 * Weights at 12 sp climb from W400 for the base to W500 for semi-bold, W700 here and W800 for the
 * Bold variants.
 */
fun dlsSubCaption700(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 12.sp,
    fontWeight = FontWeight.W700,
    fontStyle = FontStyle.Normal,
    lineHeight = 16.sp
)

/**
 * Bold here means W800, not the W900 used by the body, caption and footnote Bold styles.
 */
fun dlsSubCaptionBold(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 12.sp,
    fontWeight = FontWeight.W800,
    fontStyle = FontStyle.Normal,
    lineHeight = 16.sp
)

fun dlsSubCaptionBoldBlack(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 12.sp,
    fontWeight = FontWeight.W800,
    fontStyle = FontStyle.Normal,
    lineHeight = 16.sp
)

/**
 * Title pairs are 28/36, 22/30 and 20/26 sp. Each has a W900 default and a W400 Light variant.
 */
fun dlsTitle1(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 28.sp,
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Normal,
    lineHeight = 36.sp
)

fun dlsTitle1Light(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 28.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 36.sp
)

fun dlsTitle2(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 22.sp,
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Normal,
    lineHeight = 30.sp
)

/**
 * This Light variant uses onPrimary, while the other title styles use primaryVariant.
 */
fun dlsTitle2Light(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 22.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 30.sp
)

fun dlsTitle3(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 20.sp,
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Normal,
    lineHeight = 26.sp
)

fun dlsTitle3Light(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 20.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 26.sp
)

/**
 * At 26 sp it is larger than dlsTitle3, with W300 weight and SansSerif. It sets no lineHeight, so
 * line spacing comes from the font's own metrics unless a merged style supplies one.
 */
fun dlsTitle3Grey(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 26.sp,
    fontWeight = FontWeight.W300,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif
)

/**
 * Smallest scale: 10 sp on a 16 sp line, which leaves 6 sp of leading.
 */
fun dlsFootnote(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 10.sp,
    fontWeight = FontWeight.W400,
    fontStyle = FontStyle.Normal,
    lineHeight = 16.sp
)
fun dlsFootnoteBold(): TextStyle = TextStyle(
    color = appThemeColors.primaryVariant,
    fontSize = 10.sp,
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Normal,
    lineHeight = 16.sp
)
/**
 * Takes its color straight from DlsColor.mediumGrey1 rather than appThemeColors. Its line height
 * equals its 16 sp font size.
 */
fun dlsSubtitle1(): TextStyle = TextStyle(
    color = DlsColor.mediumGrey1,
    fontSize = 16.sp,
    fontWeight = FontWeight.W600,
    fontStyle = FontStyle.Normal,
    lineHeight = 16.sp
)
/**
 * Same size and W600 weight as dlsSubtitle1, but with onPrimary color and SansSerif.
 */
fun dlsSubtitle1Black(): TextStyle = TextStyle(
    color = appThemeColors.onPrimary,
    fontSize = 16.sp,
    fontWeight = FontWeight.W600,
    fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif,
    lineHeight = 16.sp
)
