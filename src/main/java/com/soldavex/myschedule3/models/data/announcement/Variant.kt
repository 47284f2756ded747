/*
 * Announcement severity, parsed by VariantAdapter and mapped to AnnouncementScheme.
 */
package com.soldavex.myschedule3.models.data.announcement

enum class Variant {
    NEUTRAL,
    PRIMARY,
    WARNING,
    SUCCESS,
    DANGER
}
