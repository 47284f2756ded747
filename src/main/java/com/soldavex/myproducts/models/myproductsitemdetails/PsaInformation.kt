/*
 * Holds the map SVG and display strings for one item location, such as placement, capacity, shelf
 * and size, all non-null.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

data class PsaInformation(
    val svg: String,
    val primaryOrSecondaryText: String,
    val capacity: String,
    val description: String,
    val aisle: String,
    val side: String,
    val section: String,
    val shelf: String,
    val facings: String,
    val depth: String,
    val height: String
)
