package com.soldavex.core.compose.theme

import androidx.compose.ui.graphics.Color

/*
Design system colors, each with a light mode and a dark mode value.
Most colors come in the states base, light, lighter, dark and darker.
*/
enum class DlsColorV2(val lightMode: Long, val darkMode: Long) {
    /**
     * Each pair is a packed ARGB long, light mode first then dark mode, with alpha FF so every
     * color is opaque.
     */
    Dark(0xFF202122, 0xFFF7F7F8),
    Light(0xFFFFFFFF, 0xFF1D1E20),
    SurfaceOne(0xFFFAFAFA, 0xFF090A0C),
    SurfaceTwo(0xFFFFFFFF, 0xFF14161A),
    SurfaceThree(0xFFF2F2F2, 0xFF1E2229),
    SurfaceFour(0xFF323334, 0xFF2B303B),
    BorderTwo(0xFFD8D9D9, 0xFF474B52),
    PrimaryLighter(0xFFC8E4F9, 0xFF07203B),
    PrimaryLight(0xFF45A1E3, 0xFF1C5992),
    PrimaryBase(0xFF0077CC, 0xFF198AE6),
    PrimaryDark(0xFF005AA3, 0xFF4FA6EE),
    PrimaryDarker(0xFF003D7A, 0xFF82C3F7),
    InkOne(0xFF323334, 0xFFFFFFFF),
    InkTwo(0xFF737578, 0xFFC0C3C8),
    InkThree(0xFF8F9194, 0xFF878C97),
    InkFour(0xFFFAFAFA, 0xFF686E78),
    InkFive(0xFFFFFFFF, 0xFF2B2D31),
    /**
     * Both values are literals, so they must be edited by hand if InkFive or InkOne change.
     */
    InkInverse(0xFFFFFFFF, 0xFFFFFFFF), // In light mode should be same as inkFive, In dark mode same as inkOne
    SuccessLighter(0xFFF4FBF4, 0xFF0D260D),
    SuccessLight(0xFF32AE32, 0xFF0A610A),
    SuccessBase(0xFF008A00, 0xFF009C00),
    SuccessDark(0xFF006B00, 0xFF28C322),
    SuccessDarker(0xFF004700, 0xFFC0F4BE),
    WarningLighter(0xFFFDFAF2, 0xFF2E220A),
    WarningLight(0xFFF7C95F, 0xFFC28B14),
    WarningBase(0xFFE6A50F, 0xFFF5B319),
    WarningDark(0xFFC88A04, 0xFFFDCF62),
    WarningDarker(0xFF8F5F00, 0xFFFFEBB3),
    DangerLighter(0xFFFBF4F5, 0xFF311115),
    DangerLight(0xFFD94A5B, 0xFF8C2632),
    DangerBase(0xFFC11F32, 0xFFF3465B),
    DangerDark(0xFF9D1B2A, 0xFFFA6677),
    DangerDarker(0xFF6A111B, 0xFFFEC3CF),
    DisabledOne(0xFFF0EFEF, 0xFF5A5553),
    DisabledTwo(0xFFD3D0CF, 0xFFA29C9A),
    /**
     * Copies DangerBase's values at construction, so it always matches DangerBase in both modes.
     */
    RedBase(DangerBase.lightMode, DangerBase.darkMode),
    ;

    /**
     * Resolves the mode on every call from the AppCompat night mode setting, not from the Compose
     * theme, so it can disagree with AppTheme's darkTheme argument.
     */
    fun toComposeColor() = Color(if (isSystemInDarkMode()) darkMode else lightMode)
    fun toLightMode() = Color(lightMode)
    fun toDarkMode() = Color(darkMode)
}
