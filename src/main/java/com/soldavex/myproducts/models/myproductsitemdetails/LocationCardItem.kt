package com.soldavex.myproducts.models.myproductsitemdetails

/**
 * All fields are display text, so capacity is shown as given.
 */
data class LocationCardItem(
    val primaryOrSecondaryLocationText: String,
    val description: String,
    val psaText: String,
    val capacity: String
)
