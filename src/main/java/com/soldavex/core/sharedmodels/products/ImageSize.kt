/*
 * Three image sizes, with ordinals running from 0 for SMALL to 2 for LARGE.
 */
package com.soldavex.core.sharedmodels.products

enum class ImageSize {
    SMALL,
    MEDIUM,
    LARGE
}
