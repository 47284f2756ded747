package com.soldavex.myproducts.models

/**
 * Groups a PSAItem with a primary-location flag and an SVG string.
 */
data class ItemDetailsModalInformation(val psaItem: PSAItem, val primaryLocation: Boolean, val svg: String)
