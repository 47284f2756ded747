/*
 * Moshi converter that turns a lowercase variant string into a Variant. Matching is exact and
 * case-sensitive, so "Warning" or any unknown value throws a BusinessLogicError and never falls
 * back to a default.
 */
package com.soldavex.myschedule3.models.data.announcement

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
            else ->
                throw object : BusinessLogicError("Variant for in app announcement was an invalid type $variant") {}

        }
    }
}
