package com.soldavex.myproducts.repository

/**
 * Represents summary product information for a specific product.
 */
data class ProductInformation(
    val id: String,
    val fullDisplayName: String,
    val location: String,
    val imageUrl: String,
    val isEbtEligible: Boolean
)
