/*
 * Maps each announcement Variant to the colours and icon used to draw it in Compose. Every entry
 * stores light-mode background and border colours, an icon resource and a tint used only in dark
 * mode. The getters choose between these and fixed dark-mode colours by checking
 * isSystemInDarkMode on each call, so results follow the current mode.
 */
package com.soldavex.core.features.announcement

import androidx.compose.ui.graphics.Color
import com.soldavex.core.R
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.isSystemInDarkMode

enum class AnnouncementScheme(private val backgroundColor: DlsColorV2,
                              private val borderColor: DlsColorV2,
                              private val icon: Int,
                              private val darkModeTint: Color) {

    /**
     * NEUTRAL alone builds its dark-mode tint through toLightMode, while the other entries use
     * toComposeColor.
     */
    NEUTRAL(DlsColorV2.SurfaceTwo, DlsColorV2.BorderTwo, R.drawable.ic_alert_neutral,
        DlsColorV2.InkFour.toLightMode()),
    SUCCESS(DlsColorV2.SuccessLighter, DlsColorV2.SuccessDark, R.drawable.ic_alert_success,
        DlsColorV2.SuccessLight.toComposeColor()),
    PRIMARY(DlsColorV2.PrimaryLighter, DlsColorV2.PrimaryDark, R.drawable.ic_alert_primary,
        DlsColorV2.PrimaryLight.toComposeColor()),
    WARNING(DlsColorV2.WarningLighter, DlsColorV2.WarningDark, R.drawable.ic_alert_warning_danger,
        DlsColorV2.WarningLight.toComposeColor()),
    DANGER(DlsColorV2.DangerLighter, DlsColorV2.DangerDark, R.drawable.ic_alert_warning_danger,
        DlsColorV2.DangerLight.toComposeColor());

    /**
     * Returns the icon with its tint: the entry's own tint in dark mode, otherwise InkOne for
     * every entry.
     */
    fun getIcon(): Pair<Int, Color> {
        return if (isSystemInDarkMode()) {
            icon to darkModeTint
        } else {
            icon to DlsColorV2.InkOne.toComposeColor()
        }
    }

    /**
     * In dark mode every entry shares BorderTwo, so the stored borderColor matters only in light
     * mode; getBackgroundColor works the same way with SurfaceFour.
     */
    fun getBorderColor(): Color {
        return if (isSystemInDarkMode()) {
            DlsColorV2.BorderTwo.toComposeColor()
        } else {
            borderColor.toComposeColor()
        }
    }

    fun getBackgroundColor(): Color {
        return if (isSystemInDarkMode()) {
            DlsColorV2.SurfaceFour.toComposeColor()
        } else {
            backgroundColor.toComposeColor()
        }
    }

    companion object {
        /**
         * The when must cover every Variant case because it is returned, so adding a Variant value
         * without a branch here fails to compile.
         */
        fun getFromVariant(variant: Variant): AnnouncementScheme {
            return when (variant) {
                Variant.NEUTRAL -> NEUTRAL
                Variant.PRIMARY -> PRIMARY
                Variant.WARNING -> WARNING
                Variant.SUCCESS -> SUCCESS
                Variant.DANGER -> DANGER
            }
        }
    }
}
