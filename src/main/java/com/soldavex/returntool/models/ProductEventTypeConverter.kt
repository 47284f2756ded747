/*
 * Maps ProductEventType values to and from two display strings in both directions; null input and
 * any string other than the two exact, case-sensitive constants map to null.
 */
package com.soldavex.returntool.models

class ProductEventTypeConverter {

    companion object {
        const val PRODUCT_SCANNED = "Product Scanned"
        const val PRODUCT_SHELVED = "Product Shelved"
    }

    fun fromProductEventType(productEventType: ProductEventType?) = when (productEventType) {
        ProductEventType.SCANNED -> PRODUCT_SCANNED
        ProductEventType.SHELVED -> PRODUCT_SHELVED
        null -> null
    }

    fun fromString(productEventString: String) = when (productEventString) {
        PRODUCT_SCANNED -> ProductEventType.SCANNED
        PRODUCT_SHELVED -> ProductEventType.SHELVED
        else -> null
    }

}
