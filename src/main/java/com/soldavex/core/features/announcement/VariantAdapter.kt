/*
 * Maps a JSON string to Variant by exact lowercase match. Any other value, including different
 * case, throws an anonymous BusinessLogicError subclass whose message includes the value.
 */
package com.soldavex.core.features.announcement

import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.squareup.moshi.FromJson

class VariantAdapter {
    @FromJson
    fun fromJson(variant: String): Variant {
        return when (variant) {
            "neutral" -> Variant.NEUTRAL
            "primary" -> Variant.PRIMARY
            "warning" -> Variant.WARNING
            "success" -> Variant.SUCCESS
            "danger" -> Variant.DANGER
            else -> { throw object : BusinessLogicError("Variant for in app announcement was an invalid type $variant") {} }
        }
    }
}
