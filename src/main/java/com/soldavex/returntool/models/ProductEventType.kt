package com.soldavex.returntool.models

/**
 * Each event type carries a readable label in description.
 */
enum class ProductEventType(val description: String) {

    /**
     * A product was scanned.
     */
    SCANNED("Product Scanned"),

    /**
     * A product was shelved.
     */
    SHELVED("Product Shelved")

}
