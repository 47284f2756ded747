/*
 * Kotlin form of the schema's ImageSize enum. UNKNOWN__ is absent from type and knownValues().
 */
package com.soldavex.partnernetv2.type

import com.apollographql.apollo3.api.EnumType

enum class ImageSize(
  val rawValue: kotlin.String
) {
  SMALL(rawValue = "SMALL"),
  MEDIUM(rawValue = "MEDIUM"),
  LARGE(rawValue = "LARGE"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ImageSize", listOf(
          "SMALL",
          "MEDIUM",
          "LARGE"
        ))

    fun knownValues(): Array<ImageSize> = arrayOf(
          SMALL,
          MEDIUM,
          LARGE,
        )

    /**
     * Linear scan over every constant. An unmatched string such as "XL" returns UNKNOWN__ instead
     * of throwing.
     */
    fun safeValueOf(rawValue: kotlin.String): ImageSize = values().firstOrNull {
          it.rawValue == rawValue } ?: UNKNOWN__
  }
}
