/*
 * Display-ready announcement with optional dismiss and action controls and an optional auto-hide
 * delay in seconds.
 */
package com.soldavex.core.features.announcement

data class AnnouncementUiData(
    val id: String,
    val title: String,
    val description: String,
    val dismiss: DismissActionUi?,
    val action: ActionUi?,
    val variant: Variant,
    val autoHideAfterSeconds: Int?
)
