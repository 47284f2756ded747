/*
 * Holds what is needed to show one announcement; dismiss, action and auto-hide are optional.
 */
package com.soldavex.myschedule3.models.data.announcement

data class AnnouncementUiData(
    val id: String,
    val title: String,
    val description: String,
    val dismiss: DismissActionUi?,
    val action: ActionUi?,
    val variant: Variant,
    val autoHideAfterSeconds: Int?
)
