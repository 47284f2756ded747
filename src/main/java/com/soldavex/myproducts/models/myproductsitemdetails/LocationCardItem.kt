package com.soldavex.myproducts.models.myproductsitemdetails

/**
 * All fields are display text, so capacity is shown as given.
 */
data class LocationCardItem(
    val primaryOrSecondaryLocationText: String,
    val description: String,
    val psaText: String,
    val capacity: String
) {
    companion object {
        // The placeholder card shown when the item has no shelf location
        fun getEmpty() = LocationCardItem("", "", "", "")
    }
}
