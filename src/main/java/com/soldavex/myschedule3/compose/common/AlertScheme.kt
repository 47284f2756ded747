/*
 * Bundles, for each alert severity, a lighter background color, a darker border color and a base
 * icon color from the DlsColorV2 palette, together with an icon drawable. Callers choose one
 * constant instead of passing four values.
 */
package com.soldavex.myschedule3.compose.common

import com.soldavex.core.R
import com.soldavex.core.compose.theme.DlsColorV2

/**
 * Severity types for alerts, each with its colors and icon
 */
enum class AlertScheme(
    val backgroundColor: DlsColorV2,
    val borderColor: DlsColorV2,
    val iconColor: DlsColorV2,
    val iconResource: Int
) {
    /**
     * Shares its icon drawable with WARNING, so the two are told apart only by their colors.
     */
    DANGER(
        backgroundColor = DlsColorV2.DangerLighter,
        borderColor = DlsColorV2.DangerDark,
        iconColor = DlsColorV2.DangerBase,
        iconResource = R.drawable.ic_alert_warning_danger
    ),
    PRIMARY(
        backgroundColor = DlsColorV2.PrimaryLighter,
        borderColor = DlsColorV2.PrimaryDark,
        iconColor = DlsColorV2.PrimaryBase,
        iconResource = R.drawable.ic_alert_primary
    ),
    WARNING(
        backgroundColor = DlsColorV2.WarningLighter,
        borderColor = DlsColorV2.WarningDark,
        iconColor = DlsColorV2.WarningBase,
        iconResource = R.drawable.ic_alert_warning_danger
    ),
    /**
     * Uses its own success icon, just as PRIMARY uses its own primary icon.
     */
    SUCCESS(
        backgroundColor = DlsColorV2.SuccessLighter,
        borderColor = DlsColorV2.SuccessDark,
        iconColor = DlsColorV2.SuccessBase,
        iconResource = R.drawable.ic_alert_success
    )
}
