/*
 * Bundles a photo URL with price and name strings, all non-null.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

data class ImageData(val photoUrl: String, val price: String, val name: String)
