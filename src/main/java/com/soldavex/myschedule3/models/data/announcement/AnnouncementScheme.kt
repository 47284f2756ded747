/*
 * Maps each announcement Variant to a background, border and icon scheme, and turns those into
 * Compose colours when a getter is called. In dark mode fixed surface and border colours replace
 * the entry's own. Each getter calls isSystemInDarkMode, so the result follows the theme in force
 * at that moment.
 */
package com.soldavex.myschedule3.models.data.announcement

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.soldavex.core.R
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.isSystemInDarkMode

enum class AnnouncementScheme(
    private val backgroundColor: DlsColorV2,
    private val borderColor: DlsColorV2,
    @DrawableRes private val icon: Int,
    private val darkModeTint: Color,
) {
    /**
     * Unlike the other entries, the neutral dark-mode tint is built with toLightMode instead of
     * toComposeColor.
     */
    NEUTRAL(DlsColorV2.SurfaceTwo, DlsColorV2.BorderTwo, R.drawable.ic_alert_neutral, DlsColorV2.InkFour.toLightMode()),
    SUCCESS(DlsColorV2.SuccessLighter, DlsColorV2.SuccessDark, R.drawable.ic_alert_success, DlsColorV2.SuccessLight.toComposeColor()),
    PRIMARY(DlsColorV2.PrimaryLighter, DlsColorV2.PrimaryDark, R.drawable.ic_alert_primary, DlsColorV2.PrimaryLight.toComposeColor()),
    WARNING(DlsColorV2.WarningLighter, DlsColorV2.WarningDark, R.drawable.ic_alert_warning_danger, DlsColorV2.WarningLight.toComposeColor()),
    DANGER(DlsColorV2.DangerLighter, DlsColorV2.DangerDark, R.drawable.ic_alert_warning_danger, DlsColorV2.DangerLight.toComposeColor())
    ;

    fun getBackgroundColor(): Color =
        if (isSystemInDarkMode()) DlsColorV2.SurfaceFour.toComposeColor() else backgroundColor.toComposeColor()

    fun getBorderColor(): Color =
        if (isSystemInDarkMode()) DlsColorV2.BorderTwo.toComposeColor() else borderColor.toComposeColor()

    /**
     * In light mode every entry tints with InkOne, so only the drawable differs; WARNING and
     * DANGER share that drawable.
     */
    fun getIcon(): Pair<Int, Color> =
        if (isSystemInDarkMode()) icon to darkModeTint else icon to DlsColorV2.InkOne.toComposeColor()

    companion object {
        // The when covers every Variant with no else branch, so adding a Variant constant will not
        // compile until it is mapped here.
        fun getFromVariant(variant: Variant): AnnouncementScheme {
            return when (variant) {
                Variant.SUCCESS -> SUCCESS
                Variant.PRIMARY -> PRIMARY
                Variant.WARNING -> WARNING
                Variant.DANGER -> DANGER
                Variant.NEUTRAL -> NEUTRAL
            }
        }
    }
}
