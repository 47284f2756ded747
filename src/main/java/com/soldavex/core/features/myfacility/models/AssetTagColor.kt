/*
 * Declares three tag colour constants: GREEN, PINK and UNKNOWN.
 */
package com.soldavex.core.features.myfacility.models

enum class AssetTagColor {
    GREEN, PINK, UNKNOWN
}
