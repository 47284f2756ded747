/*
 * Announcement variants, mapped from lowercase JSON strings by VariantAdapter.
 */
package com.soldavex.core.features.announcement

enum class Variant {
    NEUTRAL,
    PRIMARY,
    WARNING,
    SUCCESS,
    DANGER
}
